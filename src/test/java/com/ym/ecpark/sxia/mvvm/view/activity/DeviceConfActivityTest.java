/*
 * Reaches DeviceConfActivity from a logged-in phone through the car info screen of terminal
 * 860100000000004, and reads its four feature check boxes as a compact string through states().
 * Tapping a feature applies the server's exclusion and requirement rules. Writing shows WRITTEN,
 * and going back hands RESULT_OK to CarInfoActivity, which then shows the written features. The
 * other commands answer with their own toasts. An empty selection is refused on the device, and
 * the server refuses terminal 860100000000003.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

/** The OBD terminal's features, checked by the server's rules and written; its faults and firmware. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfActivityTest {
    /**
     * The toast shown after any command the server accepts, here after writing the features and
     * after clearing faults.
     */
    private static final String WRITTEN = "指令已下发，请启动车辆后刷新当前页面查看最新信息";
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    /** The configuration of the bound terminal 860100000000004 (国六, 尿素监测, DPF监测; 5 faults). */
    private void open() {
        phone = AppStart.loggedIn();
        phone.type("请输入ESN", "860100000000004");
        phone.tap("查询");
        phone.tap("终端配置");
        assertTrue(phone.activity() instanceof DeviceConfActivity);
    }

    private CheckBox box(String feature) {
        // Expects phone.find to return the CheckBox labelled with the feature text; any other view
        // fails the cast.
        return (CheckBox) phone.find(feature);
    }

    /** "x" checked, "-" unchecked, "/" disabled, for 国六, 国五, 尿素监测 and DPF监测. */
    private String states() {
        StringBuilder states = new StringBuilder();
        for (String feature : new String[]{"国六", "国五", "尿素监测", "DPF监测"}) {
            // Disabled takes precedence over checked, so a disabled box reads "/" whatever its
            // checked state.
            states.append(!box(feature).isEnabled() ? "/" : box(feature).isChecked() ? "x" : "-");
        }
        return states.toString();
    }

    @Test
    public void featuresFollowTheServersRulesAndAreWritten() {
        open();
        // At open, 国六 is checked, 国五 is disabled, and 尿素监测 and DPF监测 are checked.
        assertEquals("x/xx", states());
        phone.tap("国六");
        assertEquals("--xx", states()); // 国五 no longer excluded: kept as it is (3)
        phone.tap("国五");
        assertEquals("/xx-", states()); // 国五 excludes 国六 (4) and the chosen DPF监测 (1)
        phone.tap("写入配置");
        assertEquals(WRITTEN, phone.toast());

        // Kept in a local variable so the finished instance can still be inspected after the phone
        // moves on to the previous screen.
        DeviceConfActivity conf = (DeviceConfActivity) phone.activity();
        conf.onBackPressed();
        // the result goes with the finish, before the screen is destroyed
        assertEquals(Activity.RESULT_OK, shadowOf(conf).getResultCode());
        phone.idle();
        assertTrue(phone.activity() instanceof CarInfoActivity);
        // CarInfoActivity now reflects the written selection: 国五 and 尿素监测 are on, 国六 and DPF监测 are
        // off.
        assertTrue(box("国五").isChecked() && box("尿素监测").isChecked());
        assertFalse(box("国六").isChecked() || box("DPF监测").isChecked());
    }

    @Test
    public void faultsStatusAndUpgradeCommands() {
        open();
        phone.tap("尿素监测");
        assertEquals("x/xx", states()); // required by the chosen DPF监测: checked again (2)
        phone.tap("清除故障码");
        assertEquals(WRITTEN, phone.toast());
        phone.tap("刷新故障码");
        assertEquals("故障码数量已更新", phone.toast());
        // Refreshing after clearing shows a fault count of 0, down from the 5 seen at open.
        assertEquals("0", ((TextView) phone.activity().findViewById(R.id.tvActDeviceConfNum)).getText().toString());
        phone.tap("状态检测");
        assertEquals("指令已下发", phone.toast());
        phone.tap("终端升级");
        assertEquals("下发成功", phone.toast());
        phone.tap("终端升级");
        // A second upgrade finds the terminal already current.
        assertEquals("终端已是最新版本", phone.toast());
    }

    @Test
    public void nothingChosenOrATerminalTheServerRefuses() {
        open();
        // Together these taps leave no feature checked, so writing is refused with a prompt to
        // choose one.
        phone.tap("DPF监测");
        phone.tap("尿素监测");
        phone.tap("国六");
        phone.tap("写入配置");
        assertEquals("请选择终端特性，再操作下发", phone.toast());

        // the unusable terminal 860100000000003 takes no command
        phone.activity().startActivity(new Intent(phone.activity(), DeviceConfActivity.class)
                .putExtra("esn", "860100000000003"));
        phone.waitIdle(0);
        // Checking 油耗统计 makes the selection non-empty, so the refusal below comes from the server.
        phone.tap("油耗统计");
        phone.tap("写入配置");
        assertEquals("终端不可用，指令下发失败", phone.toast());
        phone.tap("清除故障码");
        // Clearing faults on this terminal fails as a request, not as a refused command.
        assertEquals("请求数据失败", phone.toast());
    }
}

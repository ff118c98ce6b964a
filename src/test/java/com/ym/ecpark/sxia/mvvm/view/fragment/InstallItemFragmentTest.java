/*
 * Walks one install check from start to finish. It looks up the ESN, checks the VIN, sets up the
 * oil sensor and the temperature probes, then runs the detection and the install step. Each setup
 * tap is first tried with required input missing, which gives the red field background or the
 * at-least-one-probe toast. It is then tried with valid input, which gives the pairing notice.
 * Going back and looking the same ESN up again shows that the chosen probe is kept across the
 * lookup.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

/** The oil sensor and temperature probes inside the installation check, paired and read back by the detection. */
@RunWith(RobolectricTestRunner.class)
public class InstallItemFragmentTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void sensorsArePairedAndReadBackByTheNextDetection() {
        phone = AppStart.loggedIn();
        phone.type("请输入ESN", "860100000000005");
        phone.tap("查询");
        phone.type("请输入车架号VIN", "LFWSRXRJ3N1000005");
        phone.tap("校验");
        phone.tap("我知道了");

        phone.tap("油感设置");
        // Before any input the tank height field carries the red error background and no pairing
        // notice is shown, so the first tap only marks the missing fields.
        assertEquals(R.drawable.install_input_red_bg, shadowOf(phone.find("油箱高度").getBackground()).getCreatedFromResId());
        assertNull(phone.find("油感正在配对中,请保持车辆在启动状态"));
        phone.tap("csvFmInstallOilFace");
        phone.tap("RS-485");
        phone.type("油箱高度", "60");
        phone.type("油箱容积", "400");
        phone.tap("油感设置");
        assertNotNull(phone.find("油感正在配对中,请保持车辆在启动状态"));
        phone.tap("我知道了");

        phone.tap("温感设置");
        assertEquals("至少选择安装1个温感探头", phone.toast());
        phone.tap("csvFmInstallWarmSensation1");
        phone.tap("探头3");
        phone.tap("温感设置");
        assertNotNull(phone.find("温感正在配对中,请保持车辆在启动状态"));
        phone.tap("我知道了");
        // looked up again, the stored probe is offered to no other slot
        phone.back();
        phone.type("请输入ESN", "860100000000005");
        phone.tap("查询");
        phone.tap("csvFmInstallWarmSensation2");
        // Only the part of describe() before the screen marker is checked. Probe 4 must appear
        // there, and probe 3 must not, because slot 1 already holds it.
        String offered = phone.describe().split("-- screen --")[0];
        assertTrue(offered.contains("探头4") && !offered.contains("探头3"));
        phone.tap("--请选择--");

        phone.tap("检测");
        assertTrue(text("tvOilSenseVolume").matches("\\d+\\.\\d")); // a reading, no longer 未配对
        assertEquals("3号探头", text("viewTvTempSense1"));
        // Confirming needs a state picked in each radio group. With the location picked, the toast
        // names the oil group. With oil picked as well, it names the temperature group.
        phone.tap("rbLocationItem1");
        phone.tap("确定");
        assertEquals("请选择油感油量的状态", phone.toast());
        phone.tap("rbOilSenseItem1");
        phone.tap("确定");
        assertEquals("请选择温感温度的状态", phone.toast());
        phone.tap("rbTempSenseItem1");
        phone.tap("确定");
        phone.tap("安装");
        assertEquals("本设备与车辆【粤B40004】绑定检测成功！请记录详细信息！", text("tvTitleTips"));
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}

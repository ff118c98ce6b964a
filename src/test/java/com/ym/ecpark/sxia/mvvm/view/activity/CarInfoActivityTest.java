/*
 * Opens CarInfoActivity the way a logged-in user does: it types an ESN on the home screen of the
 * phone from AppStart.loggedIn and taps 查询. It checks the OBD terminal 860100000000004's readings
 * and its configuration entry, and the empty device area of 860200000000002. Polling of
 * /api/carinfo/esninfo, counted through the sxia_http log, runs every ten seconds and stops once
 * the screen closes. It also checks the wording chosen for MIL status and torque mode, and
 * unbinding through the scanner together with its refusals.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubs.phone.Phone;

/** Live vehicle data of a bound device, and unbinding it with its scanned code. */
@RunWith(RobolectricTestRunner.class)
public class CarInfoActivityTest {
    private Phone phone;

    @After
    public void shutdown() {
        // Null when a test builds the activity directly without booting a phone, as the wording
        // test does.
        if (phone != null) {
            phone.shutdown();
        }
    }

    private void open(String esn) {
        phone = AppStart.loggedIn();
        phone.type("请输入ESN", esn);
        phone.tap("查询");
        // Fails right away if the lookup led anywhere else, such as the bind flow offered for a
        // free device.
        assertTrue(phone.activity() instanceof CarInfoActivity);
    }

    private String text(int id) {
        return ((TextView) phone.activity().findViewById(id)).getText().toString();
    }

    /**
     * Counts the esninfo requests logged under sxia_http so far; the tests only compare two
     * counts, never absolute numbers.
     */
    private long polls() {
        return ShadowLog.getLogsForTag("sxia_http").stream()
                .filter(log -> log.msg.contains("/api/carinfo/esninfo")).count();
    }

    @Test
    public void anObdTerminalsReadingsRefreshEveryTenSeconds() {
        open("860100000000004");
        assertTrue(phone.find("860100000000004") != null && phone.find("粤B20002") != null);
        assertTrue(phone.find("终端配置") != null);
        // Only the prefix is checked, because the location text also carries more than the
        // latitude.
        assertTrue(text(R.id.tvActCarInfoLocation).startsWith("22.55"));
        assertEquals("未点亮", text(R.id.tvActCarInfoMilStatus));
        assertEquals("V2.1.0", text(R.id.tvFmObdVersion));
        assertEquals("5", text(R.id.tvFmObdFaultNum));
        String speed = text(R.id.tvActCarInfoSpeed);
        String address = text(R.id.tvActCarInfoLocation);

        // Waiting ten seconds brings the next poll, whose answer carries a new speed and location.
        phone.waitIdle(10000);
        assertNotEquals(speed, text(R.id.tvActCarInfoSpeed));
        assertNotEquals(address, text(R.id.tvActCarInfoLocation));
    }

    @Test
    public void otherTerminalsHaveNoConfigurationAndClosingStopsThePolling() {
        open("860200000000002");
        assertNull(phone.find("终端配置"));
        // No device fragment is placed in the content area for this terminal.
        assertEquals(0, ((ViewGroup) phone.activity().findViewById(R.id.flActCarDeviceContent)).getChildCount());
        long polls = polls();
        phone.waitIdle(10000);
        // Exactly one more poll in ten seconds.
        assertEquals(polls + 1, polls());

        phone.tap("完成");
        assertTrue(phone.activity() instanceof HomeActivity);
        // Thirty seconds after closing with 完成 would give three more polls if the timer still ran,
        // but the count stays where it was.
        phone.waitIdle(30000);
        assertEquals(polls + 1, polls());
    }

    @Test
    public void milStatusAndTorqueModeWording() {
        // Each row holds MIL status and torque mode, then the expected MIL text and engine-mode
        // text. Empty and null inputs show placeholders, and an unknown torque value 9 shows 无效.
        String[][] cases = {{"1", "3", "点亮", "转速/扭矩控制"}, {"2", "0", "无效", "超速失效"}, {"", "9", "- -", "无效"},
                {null, null, "- -", "--"}};
        for (String[] c : cases) {
            InstallationInfo info = new InstallationInfo();
            info.setEsn("860100000000004");
            info.setMilStatus(c[0]);
            info.setTorqueModel(c[1]);
            // Built directly with the InstallationInfo as the data extra, so no login or server
            // takes part.
            CarInfoActivity activity = Robolectric.buildActivity(CarInfoActivity.class,
                    new Intent().putExtra("data", info)).setup().get();
            assertEquals(c[2], ((TextView) activity.findViewById(R.id.tvActCarInfoMilStatus)).getText().toString());
            assertEquals(c[3], ((TextView) activity.findViewById(R.id.tvActCarInfoEngineModel)).getText().toString());
        }
    }

    @Test
    public void theScannedCodeUnbindsTheDevice() {
        open("860200000000002");
        phone.tap("解绑设备");
        phone.tap("扫码解绑");
        phone.answerPermission(true);
        assertTrue(phone.activity() instanceof ScanActivity);
        // The scanned code matches the open device's ESN, which the server accepts.
        phone.scan("860200000000002");
        assertEquals("解绑成功", phone.toast());
        assertTrue(phone.activity() instanceof HomeActivity);

        // the device is free again: the lookup offers to bind it
        phone.tap("查询");
        assertTrue(phone.find("下一步") != null);
    }

    @Test
    public void cancelADeniedCameraOrARefusedCodeKeepTheDevice() {
        open("860100000000004");
        phone.tap("解绑设备");
        phone.tap("取消");
        // Cancel closes the unbind dialog without unbinding anything.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        phone.tap("解绑设备");
        phone.tap("扫码解绑");
        phone.answerPermission(false);
        assertTrue(phone.activity() instanceof CarInfoActivity);
        // With the camera denied, the screen and its unbind dialog both stay, so the user can try
        // again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // asked again, granted: the scanner reads a device that is bound to nothing
        phone.tap("扫码解绑");
        phone.answerPermission(true);
        phone.scan("860100000000001");
        // The server refuses a device bound to nothing with 解绑失败, and the screen stays open.
        assertEquals("解绑失败", phone.toast());
        assertTrue(phone.activity() instanceof CarInfoActivity);
        phone.back();
        phone.tap("查询");
        // The original device is still bound, so the lookup opens CarInfoActivity again instead of
        // offering to bind.
        assertTrue(phone.activity() instanceof CarInfoActivity);
    }
}

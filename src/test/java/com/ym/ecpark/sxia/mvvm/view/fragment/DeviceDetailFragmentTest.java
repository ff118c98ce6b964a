/*
 * Drives a logged-in app from the ESN lookup into the install check and reads the OBD terminal
 * panel by view id through text(). It then clears the fault count on the terminal configuration
 * screen and comes back to find the count re-read as 0. Last, it taps refresh and expects the
 * update toast.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

/** The OBD terminal's detail inside the installation check, read again after its configuration and on refresh. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailFragmentTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void showsTheTerminalAndReadsItAgain() {
        phone = AppStart.loggedIn();
        phone.type("请输入ESN", "860100000000005");
        phone.tap("查询");
        assertEquals("V2.2.0", text("tvFmObdVersion"));
        assertEquals("（已升级到最新版本）", text("tvFmObdVersionState"));
        assertEquals("J1939", text("tvFmObdProtocol"));
        assertEquals("1", text("tvFmObdFaultNum"));
        // The feature switch is found by its label and must show as checked while not being
        // editable here.
        CompoundButton feature = (CompoundButton) phone.find("国六");
        assertTrue(feature.isChecked());
        assertFalse(feature.isEnabled());

        phone.tap("终端配置");
        phone.tap("tvActDeviceConfClear");
        phone.back();
        assertEquals("0", text("tvFmObdFaultNum"));
        phone.tap("tvFmDeviceDetailRef");
        assertEquals("终端信息已更新", phone.toast());
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }
}

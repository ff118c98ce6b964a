/*
 * Takes the seeded order of a device whose check failed through the photo page to the result
 * screen, reusing lookUp, record and fromAlbum from the other tests. A failed check makes the
 * remark mandatory, so a submit with all three starred photos is still refused until a reason is
 * typed. The result screen is then checked for its text and the stored state, and both of its
 * buttons are followed.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivityTest.lookUp;
import static com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivityTest.record;
import static com.ym.ecpark.sxia.mvvm.view.activity.RecordInfoActivityTest.fromAlbum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

/** The install result after a failed check is submitted (its remark required), then its two ways on. */
@RunWith(RobolectricTestRunner.class)
public class InstallResultActivityTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void aFailedInstallShowsItsResultThenTheDetailOrANewStart() throws Exception {
        phone = AppStart.loggedIn();
        lookUp(phone, "860100000000008");
        assertEquals("本设备与车辆【京A80008】绑定检测失败！", text("tvTitleTips"));
        // The star marks the remark as required, which the refused submit below enforces.
        assertEquals(View.VISIBLE, phone.find("ivRemarkStar").getVisibility());
        fromAlbum(phone, "车头(车牌)");
        fromAlbum(phone, "铭牌");
        fromAlbum(phone, "设备标签");
        phone.tap("提交");
        assertEquals("备注必须填写", phone.toast());
        phone.type("请记录失败原因", "尿素液位传感器无信号");
        phone.tap("提交");

        assertTrue(phone.activity() instanceof InstallResultActivity);
        assertEquals("太遗憾了!", text("title"));
        assertEquals("我们将对失败原因进行分析!", text("content"));
        // Submitting a failed install leaves the record at state 1.
        assertEquals(1, record("1007").getState());
        phone.tap("btn_show_detail");
        assertTrue(phone.activity() instanceof InstallationDetailActivity);
        // The detail is opened by the record id alone.
        assertEquals("1007", phone.activity().getIntent().getStringExtra("installation_info_id"));
        phone.back();
        phone.tap("btn_to_add");
        assertTrue(phone.activity() instanceof HomeActivity);
    }
}

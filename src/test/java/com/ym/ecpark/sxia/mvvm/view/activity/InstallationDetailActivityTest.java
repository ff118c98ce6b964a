/*
 * Opens records from the records tab and checks the detail screen: the result icon, the rows the
 * template asks for with the record's values, check states and photos. row finds a label by its
 * text and reads the value or state view from the same parent, so each label and its value must
 * share one row layout. The first test edits the server's seeded template through reflection, and
 * the second creates a failed order with photo URLs served by the same server.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.Orders;
import com.ym.ecpark.sxia.R;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubs.phone.Phone;

/** A record's detail, opened from the records tab: the template's rows with the record's values, checks, configs, photos. */
@RunWith(RobolectricTestRunner.class)
public class InstallationDetailActivityTest {
    private Phone phone;

    @Before
    public void logIn() {
        phone = AppStart.loggedIn();
    }

    @After
    public void shutdown() {
        phone.shutdown();
    }

    /** The value, or with state true the check result, on the row of this label. */
    private String row(String key, boolean state) {
        // The label's parent is the row holding both its value and its check state.
        View row = (View) phone.find(key).getParent();
        return ((TextView) row.findViewById(state ? R.id.tvState : R.id.tvValue)).getText().toString();
    }

    private int resultIcon() {
        // Compares the resource the drawable was created from, so the icon can be checked without
        // comparing bitmaps.
        return shadowOf(((ImageView) phone.find("ivInstallResult")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anInstalledRecordShowsItsTemplateRowsConfigsAndChecks() {
        // the template asks for the torque mode, of which this record holds none
        ((JsonObject) ReflectionHelpers.getField(phone.server, "seed")).getAsJsonObject("auth")
                .getAsJsonObject("detectionInfo").addProperty("torqueModel", "1");
        phone.tap("记录");
        // Filters the list to successful installs, then opens the record by its plate.
        phone.tap("tvResultSelect");
        phone.tap("安装成功");
        phone.tap("粤B30003");
        assertEquals(InstallationDetailActivity.class, phone.activity().getClass());
        assertEquals(R.mipmap.install_success, resultIcon());
        assertEquals("860200000000002", row("设备ESN号", false));
        assertEquals("CA4250P66K24T1E6", row("车型型号", false));
        assertEquals("广东省深圳市南山区", row("车籍地", false));
        assertEquals("广东省深圳市南山区", row("备案接入地", false));
        assertNull(phone.find("发动机参考扭矩")); // not asked by the template
        assertEquals("否", row("加装烟感", false));
        assertEquals("RS-232", row("油感接口", false));
        assertEquals("33", row("1号探头", false));
        assertEquals("有", row("J1939协议", false));
        assertEquals("未点亮", row("故障指示灯状态", false));
        assertEquals("已通过", row("NOx排放值(ppm)", true));
        // The template asks for the torque mode and the record holds none, so the row shows 无效.
        assertEquals("无效", row("发动机扭矩模式", false));
        // A large upward fling to reach the end of the list, where the remark is.
        phone.swipe("rvInstallationDetail", -3000);
        assertEquals("备注：安装完成", ((TextView) phone.find("tvRemark")).getText().toString());
    }

    @Test
    public void aFailedRecordShowsItsFailedChecksAndPhotosByTheirCodes() throws Exception {
        String files = phone.server.baseUrl() + "files/";
        // Photos are given as code#url pairs joined by ';'; code 3 is the one shown under the
        // label 铭牌 below.
        Orders.failed(phone, "860100000000002", "粤B77777", "0#" + files + "front.png;3#" + files + "plate.png");
        phone.tap("记录");
        // A pull to refresh, so the list includes the order created after login.
        phone.swipe("swipeRefreshLayout", 300);
        phone.tap("粤B77777");
        assertEquals(R.mipmap.install_failed, resultIcon());
        assertEquals("未通过", row("NOx排放值(ppm)", true));
        assertEquals("已通过", row("定位", true));
        assertNull(phone.find("油感接口")); // no oil sensor configured, the checks still show

        phone.swipe("rvInstallationDetail", -3000);
        phone.tap("铭牌");
        assertEquals("铭牌", ((TextView) phone.find("tvMessage")).getText().toString());
        // Viewed from the detail, the photo preview offers no delete.
        assertNull(phone.find("ivDelete"));
    }
}

/*
 * Tests the records tab against the test server's records for the logged-in user. The result
 * picker, the plate search and the day picker each narrow the list, and rows open the screen for
 * their state. Orders adds records through the API, either before the tab is opened or after it
 * has loaded. rows() counts the adapter's data rather than visible views.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment.installHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.Orders;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.view.activity.CarInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.DeviceConfActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallationDetailActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.RecordInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

/** The records tab: zhangsan's records newest first, filtered by result, plate and day, paged, each row opening by its state. */
@RunWith(RobolectricTestRunner.class)
public class InstallationHistoryFragmentTest {
    private Phone phone;

    @Before
    public void logIn() {
        phone = AppStart.loggedIn();
    }

    @After
    public void shutdown() {
        phone.shutdown();
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    /**
     * Counts the items in the BaseQuickAdapter's data, so rows that are loaded but scrolled off
     * screen still count.
     */
    private int rows() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) phone.find("rvInstallationHistory")).getAdapter()).getData().size();
    }

    @Test
    public void browseTheRecordsByResultAndPlate() {
        phone.tap("记录");
        assertEquals("京A80008", text("tvPlantNumber"));
        assertEquals("ESN: 860100000000008", text("tvEsn"));

        phone.tap("tvResultSelect");
        phone.tap("安装成功");
        assertEquals("安装成功", text("tvResultSelect"));
        assertEquals("粤B30003", text("tvPlantNumber"));
        assertEquals(1, rows());

        // The plate search applies on top of the result filter chosen above, so a plate with no
        // successful record gives the empty notice. Resetting the result to all first lets the
        // lower-case search match 浙A70007.
        phone.type("车牌号", "沪Z");
        phone.tap("搜索");
        assertNotNull(phone.find("暂无记录"));

        phone.tap("tvResultSelect");
        phone.tap("全部结果");
        phone.type("车牌号", "浙a");
        phone.tap("搜索");
        assertEquals("浙A70007", text("tvPlantNumber"));
        assertEquals(1, rows());
    }

    @Test
    public void theDayFilterShowsThatDayAndClearingItShowsAll() throws Exception {
        // The bind call creates the only record dated today, so confirming the default day shows
        // one row. Clearing the day shows all 8: the 7 seeded records plus this one.
        Orders.call(phone, "api/obdsetup/bind", "esn", "860100000000001", "plateNumber", "粤B12345", "emissionStage", "国六");
        phone.tap("记录");
        phone.tap("tvDateSelect");
        phone.tap("确定"); // the wheel opens on today
        assertEquals("粤B12345", text("tvPlantNumber"));
        assertEquals(1, rows());

        phone.tap("tvDateSelect");
        phone.tap("清除");
        assertEquals("全部日期", text("tvDateSelect"));
        assertEquals(8, rows());
    }

    @Test
    public void pullingRefreshesAndScrollingLoadsTwentyAPageToTheEnd() throws Exception {
        phone.tap("记录");
        // Fourteen failed records are added after the tab has loaded, so the list still shows the
        // 7 it loaded until it is pulled. The refresh then fetches the first page of 20 out of 21,
        // newest first.
        for (int i = 0; i < 14; i++) {
            Orders.failed(phone, "860200000000001", "粤B900" + (10 + i), "");
        }
        assertEquals(7, rows());
        phone.swipe("swipeRefreshLayout", 300);
        assertTrue(text("tvPlantNumber").startsWith("粤B900"));
        assertEquals(20, rows());

        // Scrolling to the end loads page two, which holds the single remaining record, making 21
        // in all. After that the end-of-list footer shows.
        phone.swipe("rvInstallationHistory", -4000);
        phone.swipe("rvInstallationHistory", -1000);
        assertEquals(21, rows());
        assertNotNull(phone.find("没有更多了"));
    }

    @Test
    public void aRowOpensTheScreenOfItsState() {
        phone.tap("记录");
        Object[][] opens = {{"粤B30003", InstallationDetailActivity.class}, {"粤B20002", CarInfoActivity.class},
                {"粤B40004", InstallActivity.class}, {"粤B50005", InstallAddCarInfoActivity.class},
                {"京A80008", RecordInfoActivity.class}};
        for (Object[] row : opens) {
            // Searching by the plate without its province character narrows the list to that row
            // before the row is tapped by its full plate text.
            phone.type("车牌号", ((String) row[0]).substring(1));
            phone.tap("搜索");
            phone.tap((String) row[0]);
            Activity opened = phone.activity();
            assertEquals(row[1], opened.getClass());
            if (opened instanceof CarInfoActivity) { // the row carries the device: an OBD terminal shows its part at once
                assertEquals("V2.1.0", ((TextView) opened.findViewById(R.id.tvFmObdVersion)).getText().toString());
                phone.tap("终端配置");
                assertEquals(DeviceConfActivity.class, phone.activity().getClass());
                phone.back();
            }
            phone.back();
        }
    }
}

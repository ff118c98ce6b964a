/*
 * Tests the vehicle details form that opens after looking up a device whose order has finished its
 * check, passed or failed. A Phone logged in through AppStart finds views by id name or by text,
 * and fillEveryRow fills every row the form shows, using the pickers for colour, fuel, date,
 * venting and both addresses. Saves are confirmed by reading the stored record back with record,
 * not just the screen. lookUp, record and network are static so the other install tests can reuse
 * them.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiInstallationHistory;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.utils.DateUtil;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import stubs.phone.Phone;

/** Vehicle details ("信息补充"): the rows the template asks for, their pickers and checks, then the save. */
@RunWith(RobolectricTestRunner.class)
public class InstallAddCarInfoActivityTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    /** Looks a device up on the install tab; its state routes to the next screen. */
    static void lookUp(Phone phone, String esn) {
        phone.type("etFmInstallationEsn", esn);
        phone.tap("ivFmInstallationEsnBtn");
    }

    /** The record as the server keeps it now. */
    static InstallationInfo record(String id) throws Exception {
        return SXApiRequest.getInstance().create(ApiInstallationHistory.class).getRecordDetail(id).execute().body();
    }

    /** Turns the phone's network off (null) or back on. */
    static void network(NetworkInfo info) {
        // Sets the shadow's active network, which is shared state: null makes the app see no
        // connection, and a test that cuts it must pass back the info it captured to restore it.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(info);
    }

    private void fillEveryRow() {
        phone.type("etActInstallAddManufacturerName", "中国重汽");
        // Pickers open on a tap, and the option is then tapped by its text.
        phone.tap("spActInstallAddCarColor");
        phone.tap("黄色");
        phone.type("etActInstallAddEngineModel", "wd615.47");
        phone.type("etActInstallAddEngineOutput", "9.72");
        phone.type("etActInstallAddEnginePower", "247");
        phone.tap("spActInstallAddOilType");
        phone.tap("柴油");
        // The date picker is confirmed at its initial value, today, which is why the saved produce
        // time below is the start of today.
        phone.tap("etActInstallAddDate");
        phone.tap("确定");
        phone.tap("spActInstallAddVenting");
        phone.tap("DOC+SCR");
        phone.type("etActInstallAddBaseQuality", "25000");
        phone.type("etActInstallAddPhone", "13912345678");
        // Both address pickers are confirmed at their initial selection; the register address is
        // picked again later in the first test.
        phone.tap("etActInstallCarAddress");
        phone.tap("完成");
        phone.tap("etActInstallRecordAddress");
        phone.tap("完成");
    }

    @Test
    public void detailsOfAPassedCheckAreSavedAndThePhotoPageOpens() throws Exception {
        phone = AppStart.loggedIn();
        lookUp(phone, "860100000000006");
        assertEquals("本设备与车辆【粤B50005】绑定检测成功！请记录详细信息！", ((TextView) phone.find("tvTitleTips")).getText().toString());
        fillEveryRow();
        // sent to the background: the form is saved to the record, which stays at its step
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(phone.activity(), new Bundle());
        // Idling lets the save request finish before the record is read; the engine model comes
        // back upper-cased, and the state stays at 4.
        phone.idle();
        assertEquals("WD615.47", record("1004").getEngineModel());
        assertEquals(4, record("1004").getState());
        // the register address picked again, a province further down its wheel
        phone.tap("etActInstallCarAddress");
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.options1)).setValue(1);
        phone.tap("完成");
        assertEquals("浙江省杭州市西湖区", ((TextView) phone.find("etActInstallCarAddress")).getText().toString());
        phone.tap("下一步");

        assertTrue(phone.activity() instanceof RecordInfoActivity);
        InstallationInfo saved = record("1004");
        assertEquals(6, saved.getState());
        assertEquals("WD615.47", saved.getEngineModel());
        assertEquals("黄色", saved.getPlateColor());
        assertEquals("DOC+SCR", saved.getGasCleanupWay());
        // Stored in seconds: the start of today in milliseconds divided by 1000.
        assertEquals(DateUtil.getDateStart(new Date()) / 1000L, saved.getProduceTime());
        // The register address is saved as three fields, joined here with slashes to compare in
        // one step.
        assertEquals("浙江省/杭州市/西湖区", saved.getVehicleRegisterProvince() + "/" + saved.getVehicleRegisterCity() + "/" + saved.getVehicleRegisterDistrict());
        assertEquals("广东省", saved.getVehicleRecordProvince());
        // The photo page receives the record as saved, so its version and state must match the
        // stored one.
        InstallationInfo handedOn = (InstallationInfo) phone.activity().getIntent().getSerializableExtra("installation_info");
        assertEquals(saved.getVersion(), handedOn.getVersion());
        assertEquals(6, handedOn.getState());
    }

    @Test
    public void aFailedCheckIsSavedAs7OnlyWithNetworkAndEveryRowFilled() throws Exception {
        phone = AppStart.loggedIn("lisi", "654321");
        lookUp(phone, "860200000000003");
        TextView tips = (TextView) phone.find("tvTitleTips");
        assertEquals("本设备与车辆【浙A60006】绑定检测失败！", tips.getText().toString());
        // The failed-check tip carries a left drawable, and its bounds must be set or it would not
        // be drawn.
        assertNotNull(tips.getCompoundDrawables()[0]);
        assertTrue(tips.getCompoundDrawables()[0].getBounds().width() > 0);

        phone.tap("下一步");
        // The form is checked in order, so the first empty row, the manufacturer, is the one
        // reported.
        assertEquals("请输入车辆生产厂家", phone.toast());
        fillEveryRow();
        // Captured before the network is cut so that the same info can be restored afterwards.
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network(null);
        phone.tap("下一步");
        assertEquals("请先连接网络", phone.toast());
        // Nothing is sent offline: the record stays at state 5.
        assertEquals(5, record("1005").getState());

        network(online);
        phone.tap("下一步");
        assertTrue(phone.activity() instanceof RecordInfoActivity);
        assertEquals(7, record("1005").getState());
    }

    @Test
    public void engineCapacityKeepsTwoDigitsAndTwoDecimals() {
        phone = AppStart.loggedIn();
        lookUp(phone, "860100000000006");
        TextView capacity = (TextView) phone.find("etActInstallAddEngineOutput");
        phone.type("etActInstallAddEngineOutput", "123");
        // At most two digits before the point: typing 123 keeps 12.
        assertEquals("12", capacity.getText().toString());
        // And at most two after it: 1.23456 keeps 1.23.
        phone.type("etActInstallAddEngineOutput", "1.23456");
        assertEquals("1.23", capacity.getText().toString());
        // padded when the field loses focus
        phone.type("etActInstallAddEngineOutput", "7");
        // Typing into the power field moves focus away, which triggers the padding: 7 becomes
        // 7.00, 3.5 becomes 3.50, .5 becomes 0.50.
        phone.type("etActInstallAddEnginePower", "247");
        assertEquals("7.00", capacity.getText().toString());
        phone.type("etActInstallAddEngineOutput", "3.5");
        phone.type("etActInstallAddEnginePower", "247");
        assertEquals("3.50", capacity.getText().toString());
        phone.type("etActInstallAddEngineOutput", ".5");
        phone.type("etActInstallAddEnginePower", "247");
        assertEquals("0.50", capacity.getText().toString());
    }
}

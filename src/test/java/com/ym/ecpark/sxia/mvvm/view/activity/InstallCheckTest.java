/*
 * Walks the installation check screen for seeded orders: VIN entry and its validation, vehicle
 * fields filled from searches and from photos, the detection and its confirmation, and leaving an
 * install from each later step. Each photo is a QR image that Recognizer writes into a per-test
 * temporary folder and that is fed in as the taken picture, so the OCR fields fill from the
 * key=value text it encodes. Each test logs in afresh and shuts the phone down afterwards.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.backend.Recognizer;
import stubs.phone.Phone;

/** The installation check (VIN, vehicle fields, detection and its confirmation, install) and abandoning an install. */
@RunWith(RobolectricTestRunner.class)
public class InstallCheckTest {
    // seeded order 1003 waits for the check on an OBD terminal that reads this VIN
    private static final String ESN = "860100000000005";
    /**
     * The VIN the order 1003 terminal reads; a typed VIN is compared against it.
     */
    private static final String VIN = "LFWSRXRJ3N1000005";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Phone phone;

    @Before
    public void logIn() {
        phone = AppStart.loggedIn();
    }

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void checkRunsFromTheVinToTheInstall() {
        lookUp(ESN);
        // Typed in lower case; the check upper-cases it, as the assertion on tvActInstallVin
        // shows.
        phone.type("请输入车架号VIN", VIN.toLowerCase());
        phone.tap("校验");
        phone.tap("我知道了"); // VIN码配置中
        // The vehicle fields are enabled only once the VIN has been accepted.
        assertTrue(phone.find("车辆所有人").isEnabled());
        phone.type("车辆所有人", "深圳市快运物流有限公司");
        // Before detection has run and been confirmed, the install button is disabled.
        assertFalse(phone.find("tvActInstallBtn").isEnabled());
        phone.tap("检测");
        assertEquals(VIN, text("tvActInstallVin"));
        assertEquals("已通过", text("tvActInstallVinState"));
        // no oil sensor paired: that section is failed for the user
        assertEquals("未配对", text("tvOilSenseVolume"));
        assertFalse(phone.find("rbOilSenseItem1").isEnabled());
        phone.tap("确定");
        // Confirming is refused until the location state is picked.
        assertEquals("请选择定位的状态", phone.toast());
        phone.tap("rbLocationItem1");
        phone.tap("确定");
        phone.tap("安装");
        assertTrue(phone.activity() instanceof InstallAddCarInfoActivity);
        // Confirmed with the oil section failed, the check counts as failed on the next screen.
        assertEquals("本设备与车辆【粤B40004】绑定检测失败！", text("tvTitleTips"));
    }

    @Test
    public void theVinIsMatchedOnTheServerForAnObdTerminalElseSentAsACommand() {
        lookUp(ESN);
        phone.tap("校验");
        // Validation order: empty first, then a 16-character VIN refused for its format, then a
        // well-formed VIN that differs from the one the terminal read.
        assertEquals("请先输入vin", phone.toast());
        phone.type("请输入车架号VIN", "LFWSRXRJ3N100000");
        phone.tap("校验");
        assertEquals("vin码格式错误", phone.toast());
        phone.type("请输入车架号VIN", "LFWSRXRJ1N1000001");
        phone.tap("校验");
        assertEquals("vin码与终端读取的不一致", phone.toast());
        assertFalse(phone.find("车辆所有人").isEnabled());
        phone.back();

        // A device not yet bound: the plate and emission standard dialogs bind it first, this
        // terminal has no config section, and its VIN is sent as a command instead of matched.
        lookUp("860200000000001");
        phone.tap("下一步");
        phone.type("etDlPlateNo", "京A88888");
        phone.tap("dialog_alert_ok_btn");
        phone.tap("国五");
        phone.tap("确定");
        assertNull(phone.find("终端配置"));
        phone.type("请输入车架号VIN", "LGAX3A135N1000007");
        phone.tap("校验");
        assertEquals("指令下发成功", phone.toast());
        assertTrue(phone.find("车辆所有人").isEnabled());
    }

    @Test
    public void vehicleFieldsFillFromServerSearchesAndLicencePhotos() throws Exception {
        lookUp(ESN);
        phone.type("请输入车架号VIN", VIN);
        phone.tap("校验");
        phone.tap("我知道了");
        phone.tap("etActInstallAddCarBrand");
        phone.type("车辆品牌", "东");
        // The brand search filters as the user types: a brand that doesn't contain the typed text
        // is not offered.
        assertNull(phone.find("解放"));
        phone.tap("东风");
        assertEquals("东风", text("etActInstallAddCarBrand"));
        phone.tap("spActInstallAddCarType");
        phone.type("车辆类型", "半挂");
        phone.tap("重型半挂牵引车");
        assertEquals("重型半挂牵引车", text("spActInstallAddCarType"));

        shoot("btnActInstallSmartOCR");
        // Camera permission is asked on first camera use only; the later shots need no answer.
        phone.answerPermission(true);
        // Fields are separated by ';', and each one is key=value for the form field it fills.
        phone.image(qr("vin=LFWSRXRJ3N1000005;owner=深圳市快运物流有限公司;vehicleModel=CA4250P66K24T1E6;engine=E5566778;registerDate=2021-03-15"));
        assertEquals("深圳市快运物流有限公司", text("etActInstallCheckOwner"));
        assertEquals("CA4250P66K24T1E6", text("etActInstallCheckPlateNo"));
        assertEquals("2021-03-15", text("etActInstallRegisterDate"));
        shoot("btnActInstallSmartOCRPageTwo");
        phone.image(qr("plateNum=粤B40004;legalCapacity=2;baseQuality=25000"));
        assertEquals("2", text("etActInstallAddCarPeople"));
        assertEquals("25000", text("etActInstallCheckBaseQuality"));
        shoot("btnActInstallCarTag");
        phone.image(qr("EID-20240601-0099"));
        assertEquals("EID-20240601-0099", text("etActInstallCarTag"));
    }

    @Test
    public void exitingAnInstallDeletesTheOrderAndFreesTheDevice() {
        // from the check, the data entry and the photo record
        for (String esn : new String[]{ESN, "860100000000006", "860100000000007"}) {
            lookUp(esn);
            phone.tap("退出安装");
            assertEquals("退出后本次安装过程记录将作废，需重新安装检测，请谨慎操作。", text("dialog_content"));
            // Confirming the warning deletes the order and returns to Home.
            phone.tap("dialog_alert_ok_btn");
            assertTrue(phone.activity() instanceof HomeActivity);
            lookUp(esn);
            assertEquals(esn, text("tvDlInstallEsn")); // free: the bind dialogs
            phone.tap("取消");
        }
    }

    private void lookUp(String esn) {
        phone.type("请输入ESN", esn);
        phone.tap("查询");
    }

    /** Opens the camera screen of an OCR button, closes its tip and takes the picture. */
    private void shoot(String button) {
        phone.tap(button);
        phone.tap("image_cancel");
        phone.tap("拍照");
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private File qr(String text) throws Exception {
        // Created inside the rule's folder, so the file is removed after each test.
        File file = File.createTempFile("photo", ".png", folder.getRoot());
        Recognizer.writeQrImage(text, file);
        return file;
    }
}

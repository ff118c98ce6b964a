/*
 * Exercises the install tab from HomeActivity in four ways: scanning an ESN into the field,
 * looking devices up and landing on the screen each device's state leads to, binding a device to a
 * plate with an emission stage, and reading the plate from a photo. Each test logs in fresh in
 * logIn() and shuts the phone down afterwards. lookUp() types the ESN into the hinted field and
 * taps query, and text() reads a TextView by id. Plate photos are QR images written by Recognizer
 * into this test's temporary folder, so the recognition path runs from a file.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.mvvm.view.activity.HomeActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.ScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubs.backend.Recognizer;
import stubs.phone.Phone;

/** The install tab: scan an ESN, look the device up and go where its state leads, bind it to a plate. */
@RunWith(RobolectricTestRunner.class)
public class InstallationFragmentTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the images from
     * qr() and the blank photo never outlive their test.
     */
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
    public void scanFillsTheEsnField() {
        phone.tap("扫码");
        phone.answerPermission(true);
        assertTrue(phone.activity() instanceof ScanActivity);
        phone.scan("860100000000001");
        assertTrue(phone.activity() instanceof HomeActivity);
        assertEquals("860100000000001", text("etFmInstallationEsn"));
    }

    @Test
    public void lookupGoesWhereTheDeviceStateLeads() {
        phone.tap("查询");
        // With the field still empty the query is refused with a toast.
        assertEquals("请先输入esn", phone.toast());
        lookUp("860100000000099");
        assertEquals("设备不存在", phone.toast());
        lookUp("860100000000003"); // 1: not usable
        assertEquals("860100000000003", text("tvDlEsnFail"));
        phone.tap("知道了");
        String[][] routes = {{"860100000000004", "CarInfoActivity"}, {"860200000000002", "CarInfoActivity"},
                {"860100000000005", "InstallActivity"}, {"860100000000006", "InstallAddCarInfoActivity"},
                {"860200000000003", "InstallAddCarInfoActivity"}, {"860100000000007", "RecordInfoActivity"},
                {"860100000000008", "RecordInfoActivity"}};
        // The ESN is passed as the assertion message, so a failing route names its device. back()
        // returns to the home tab before the next lookup.
        for (String[] route : routes) {
            lookUp(route[0]);
            assertEquals(route[0], route[1], phone.activity().getClass().getSimpleName());
            phone.back();
        }
    }

    @Test
    public void bindsAFreeDeviceToAPlate() {
        lookUp("860100000000001");
        assertEquals("深圳安装服务中心", text("tvDlInstallTeam"));
        phone.tap("下一步");
        // A lower-case plate is accepted and shown upper-cased in the confirmation text, so
        // 粤b12345 becomes 粤B12345.
        phone.type("etDlPlateNo", "粤b12345");
        phone.tap("dialog_alert_ok_btn");
        assertEquals("本设备将与车辆【粤B12345】进行绑定安装。", text("tvDlDeviceTips"));
        phone.tap("国六");
        phone.tap("确定");
        assertTrue(phone.activity() instanceof InstallActivity);
        assertNotNull(phone.find("粤B12345"));
    }

    @Test
    public void bindRefusesABadPlateATakenPlateAndNoEmissionStage() {
        lookUp("860100000000001");
        phone.tap("下一步");
        // The plate is checked in stages. Five characters keep OK disabled. Six characters enable
        // OK but fail the plate check with a toast. A seven-character plate already bound to
        // another ESN opens a blocking notice.
        phone.type("etDlPlateNo", "粤B123");
        assertFalse(phone.find("dialog_alert_ok_btn").isEnabled());
        phone.type("etDlPlateNo", "粤B1234");
        phone.tap("dialog_alert_ok_btn");
        assertEquals("车牌输入错误，请核对后输入", phone.toast());
        phone.type("etDlPlateNo", "粤b20002");
        phone.tap("dialog_alert_ok_btn");
        assertNotNull(phone.find("车辆 【 粤B20002 】 已被其他设ESN号绑定，请联系销售人员将车辆解绑后再进行安装。"));
        phone.tap("我知道了");
        lookUp("860100000000001");
        phone.tap("下一步");
        phone.type("etDlPlateNo", "粤B12345");
        phone.tap("dialog_alert_ok_btn");
        // Confirming without picking an emission stage gives a toast and stays on HomeActivity.
        phone.tap("确定");
        assertEquals("请先选择排放阶段", phone.toast());
        assertTrue(phone.activity() instanceof HomeActivity);
    }

    @Test
    public void readsThePlateFromACameraOrAnAlbumPhoto() throws Exception {
        // Two different plates make it clear which source filled the field: the camera path must
        // give 粤B67890 and the album path 京A88888.
        File shot = qr("粤B67890");
        File picked = qr("京A88888");
        lookUp("860200000000001");
        phone.tap("下一步");
        phone.tap("ImgScanPlatNo");
        phone.tap("tvCamera");
        assertEquals("车牌拍摄说明", text("txt_tip"));
        phone.tap("image_cancel");
        phone.tap("拍照");
        phone.answerPermission(true);
        phone.image(shot);
        assertEquals("粤B67890", text("etDlPlateNo"));
        phone.tap("ImgScanPlatNo");
        phone.tap("tvSelectFromAlbum");
        phone.image(picked);
        phone.tap("OK");
        assertEquals("京A88888", text("etDlPlateNo"));
    }

    @Test
    public void aPhotoWithoutAPlateGivesTheFailureToasts() throws Exception {
        File blank = folder.newFile("blank.png");
        // A 200 by 120 image with all pixels at zero holds no code, so both paths fail
        // recognition. The camera and album paths give different failure toasts, and the plate
        // field stays empty.
        ImageIO.write(new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB), "png", blank);
        lookUp("860200000000001");
        phone.tap("下一步");
        phone.tap("ImgScanPlatNo");
        phone.tap("tvCamera");
        phone.tap("image_cancel");
        phone.tap("拍照");
        phone.answerPermission(true);
        phone.image(blank);
        assertEquals("车牌识别失败，请按示意图拍摄方式再试一次", phone.toast());
        phone.tap("ImgScanPlatNo");
        phone.tap("tvSelectFromAlbum");
        phone.image(blank);
        phone.tap("OK");
        assertEquals("识别失败", phone.toast());
        assertEquals("", text("etDlPlateNo"));
    }

    private void lookUp(String esn) {
        phone.type("请输入ESN", esn);
        phone.tap("查询");
    }

    private String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    private File qr(String text) throws Exception {
        // createTempFile gives each image its own name in the rule's folder, so two calls in one
        // test cannot overwrite each other.
        File file = File.createTempFile("plate", ".png", folder.getRoot());
        Recognizer.writeQrImage(text, file);
        return file;
    }
}

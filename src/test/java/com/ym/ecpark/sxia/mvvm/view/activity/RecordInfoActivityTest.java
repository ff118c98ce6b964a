/*
 * Tests the photo and remark page reached by looking up a device whose check passed. Slots are
 * found by their label, with #2 and #3 naming later slots that repeat a label; each fill goes
 * through a chooser (camera or album), a cropper confirmed with OK, and an upload. After submit
 * the stored record is read back and its images are listed by code and uploaded file name, in slot
 * order. photo and fromAlbum are shared with the result tests.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivityTest.lookUp;
import static com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivityTest.network;
import static com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivityTest.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ym.ecpark.sxia.AppStart;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.phone.Phone;

/** Photos and remarks ("信息记录"): a slot per photo the template asks for, camera or album, crop, upload, submit. */
@RunWith(RobolectricTestRunner.class)
public class RecordInfoActivityTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    /** A photo file of this many bytes. */
    static File photo(int bytes) throws Exception {
        // Only the size matters to these tests; the content is all zero bytes.
        File file = File.createTempFile("photo", ".jpg");
        // Not inside a rule folder, so it is left for removal when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /** Fills an empty slot from the album: the cropper picks the image, then its OK button. */
    static void fromAlbum(Phone phone, String slot) throws Exception {
        phone.tap(slot);
        phone.tap("从相册选择");
        phone.image(photo(2000));
        phone.tap("OK");
    }

    @Test
    public void photosGoToTheirSlotsAndTheRecordIsSubmitted() throws Exception {
        phone = AppStart.loggedIn();
        lookUp(phone, "860100000000007");
        assertEquals("本设备与车辆【浙A70007】绑定检测成功！请记录详细信息！", ((TextView) phone.find("tvTitleTips")).getText().toString());
        phone.tap("提交");
        // Submitting before any photo is refused because of the starred slots.
        assertEquals("有星星的图片必须上传完整", phone.toast());

        // a camera photo over 1 MB, re-encoded before the crop
        phone.tap("车头(车牌)");
        phone.tap("拍照");
        // The camera permission is asked after 拍照 is chosen, on first camera use.
        phone.answerPermission(true);
        phone.image(photo(1500000));
        phone.tap("OK");
        fromAlbum(phone, "铭牌");
        phone.tap("设备标签");
        phone.tap("拍照");
        phone.image(photo(3000));
        phone.tap("OK");
        // the add slot after the starred ones (code 0, labelled like the first)
        fromAlbum(phone, "车头(车牌)#2");
        assertNotNull(phone.find("车头(车牌)#3"));
        phone.type("etRemark", "设备安装于仪表台下方");
        phone.tap("提交");

        assertEquals("提交成功", phone.toast());
        assertTrue(phone.activity() instanceof InstallResultActivity);
        InstallationInfo saved = record("1006");
        // A passed install, once submitted, ends at state 0.
        assertEquals(0, saved.getState());
        assertEquals("设备安装于仪表台下方", saved.getRemarks());
        List<String> images = new ArrayList<>();
        for (InstallationInfo.Image image : saved.getImgList()) {
            // Keeps only the id-code prefix of each uploaded file name; for example, a path ending
            // in /files/1006-3-something becomes 1006-3, so each upload is checked by the code it
            // was sent with.
            images.add(image.getCode() + ":" + image.getImgPath().replaceAll(".*/files/(1006-\\d+)-.*", "$1"));
        }
        // Starred slots first with codes 0, 3 and 9, then the extra slot, which uses code 0.
        assertEquals("[0:1006-0, 3:1006-3, 9:1006-9, 0:1006-0]", images.toString());
    }

    @Test
    public void aFilledSlotShowsItsPhotoWhereDeleteEmptiesIt() throws Exception {
        phone = AppStart.loggedIn();
        lookUp(phone, "860100000000007");
        // no camera without its permission
        phone.tap("车头(车牌)");
        phone.tap("拍照");
        phone.answerPermission(false);
        // Refusing the permission opens no camera and stays on the page.
        assertTrue(phone.activity() instanceof RecordInfoActivity);
        fromAlbum(phone, "车头(车牌)");
        fromAlbum(phone, "铭牌");
        fromAlbum(phone, "设备标签");
        fromAlbum(phone, "车头(车牌)#2");

        phone.tap("铭牌");
        assertEquals("铭牌", ((TextView) phone.find("tvMessage")).getText().toString());
        phone.tap("ivDelete");
        phone.tap("车头(车牌)#2");
        phone.tap("ivDelete");
        // The image view of that same slot row, which must be empty after the delete.
        ImageView extra = (ImageView) ((View) phone.find("车头(车牌)#2").getParent()).findViewById(R.id.ivDevice);
        assertNull(extra.getDrawable());
        phone.tap("提交");
        assertEquals("有星星的图片必须上传完整", phone.toast());
        // an emptied slot asks for a new photo again
        phone.tap("铭牌");
        assertNotNull(phone.find("从相册选择"));
        phone.back();

        fromAlbum(phone, "铭牌");
        network(null);
        phone.tap("提交");
        // An offline submit is refused, and the record stays at state 6.
        assertEquals("请先连接网络", phone.toast());
        assertEquals(6, record("1006").getState());
    }
}

/*
 * Starts InstallActivity directly with Robolectric against a local BackendServer, after logging in
 * through the API client so that UserManager holds a user. One test hands over the order and the
 * detection template as extras and expects them used as given. The other passes only an esn and
 * waits for the activity to fetch both before checking the same screen. Each test gets its own
 * server, whose base URL is written into GlobalApplication before any request, and stops it
 * afterwards.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiMember;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.utils.JsonUtil;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.view.fragment.DeviceDetailFragment;
import com.ym.ecpark.sxia.mvvm.view.fragment.InstallItemFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** The install check opens with the order and template handed over, or with an esn alone from the history. */
@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {
    // seeded order 1003: an OBD terminal waiting for the check
    private static final String ESN = "860100000000005";
    /**
     * Plate of seeded order 1003, expected somewhere on screen in both modes.
     */
    private static final String PLATE = "粤B40004";

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Must come before the login call below, or the request goes to whatever base URL was set
        // earlier.
        GlobalApplication.mBaseUrl = server.baseUrl();
        String body = SXApiRequest.createRequestBody(ApiMember.PARAMETER_LOGIN, "zhangsan", "123456", "", true);
        // execute() runs the login synchronously, so the user is stored before any activity is
        // built.
        UserManager.getInstance().setUserInfo(SXApiRequest.getInstance().create(ApiMember.class).login(body).execute().body());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensWithOrderAndTemplateFromExtras() {
        InstallationInfo info = new InstallationInfo();
        info.setId("1003");
        info.setEsn(ESN);
        info.setPlateNumber(PLATE);
        info.setVehicleType(1);
        // The template names only vin and speed, so rows for other detections, such as nox, stay
        // hidden.
        InstallAuthBean auth = JsonUtil.fromJson("{\"id\":\"1\",\"detectionInfo\":{\"vin\":\"1\",\"speed\":\"1\"}}", InstallAuthBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("data", auth);
        // setup() takes the activity through create, start and resume; the main looper is then
        // idled so posted work has finished before the checks.
        InstallActivity activity = Robolectric.buildActivity(InstallActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals(ESN, activity.getEsn());
        assertTrue(hasText(activity.findViewById(android.R.id.content), PLATE));
        // handed over from the install tab: no way back, only the exit
        assertEquals(View.GONE, activity.findViewById(R.id.ivTitleLeft).getVisibility());
        // only the detections the template asks for are shown
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlActInstallVin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlActInstallNox).getVisibility());
        FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.actFlInstallItemContent) instanceof InstallItemFragment);
        // When the order is handed over in the extras, no device detail fragment is added.
        assertNull(fragments.findFragmentById(R.id.actFlInstallDeviceContent));
    }

    @Test
    public void opensFromHistoryWithEsnAndFetchesOrderAndTemplate() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstallActivity.class);
        intent.putExtra("esn", ESN);
        InstallActivity activity = Robolectric.buildActivity(InstallActivity.class, intent).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The order and template arrive asynchronously, so this polls: up to 100 rounds of a 50 ms
        // sleep and a looper idle, about five seconds in all, stopping as soon as the item
        // fragment appears. A slower fetch makes the assertions below fail.
        for (int i = 0; i < 100 && fragments.findFragmentById(R.id.actFlInstallItemContent) == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }

        assertTrue(fragments.findFragmentById(R.id.actFlInstallItemContent) instanceof InstallItemFragment);
        // an OBD terminal also gets its detail
        assertTrue(fragments.findFragmentById(R.id.actFlInstallDeviceContent) instanceof DeviceDetailFragment);
        assertTrue(hasText(activity.findViewById(android.R.id.content), PLATE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivTitleLeft).getVisibility());
        // the seeded template asks for nox but not for k
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlActInstallNox).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlActInstallKContaner).getVisibility());
    }

    /**
     * Depth-first search of the view tree: a TextView matches when its text equals text exactly,
     * and contentEquals accepts any CharSequence, styled or not; a ViewGroup matches if any child
     * does.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

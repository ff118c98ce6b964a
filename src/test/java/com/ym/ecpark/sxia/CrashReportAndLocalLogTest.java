/*
 * Checks two effects of starting and using the app. The crash reporter learns the user id, either
 * from a fresh login or from a session stored before the first-run restart. The HTTP traffic is
 * written to the day's log file, with secrets masked, while files past the five days kept are
 * removed. Every test assigns phone, because @After shuts it down.
 */
package com.ym.ecpark.sxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.bugly.crashreport.CrashReport;
import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.CarInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import stubs.phone.Phone;

/** The crash reporter learns the user at start or login; the HTTP log goes to the day's file, kept 5 days. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportAndLocalLogTest {
    private Phone phone;

    @Before
    public void noUserReported() {
        // the reporter is started once per test JVM: forget the user an earlier test set
        CrashReport.setUserId("unknown");
    }

    @After
    public void shutdown() {
        phone.shutdown();
    }

    private static String day(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    @Test
    public void theCrashReporterGetsTheUserAtLogin() {
        phone = AppStart.loggedIn("lisi", "654321");
        // The id the login response gives this account is what the reporter must hold after
        // AppStart returns.
        assertEquals("10002", CrashReport.getUserId());
    }

    @Test
    public void aStartWithAStoredSessionTellsTheReporterAtOnce() {
        phone = Phone.boot();
        LoginModel saved = new LoginModel();
        saved.setUserId("10001");
        saved.setAccount("zhangsan");
        // The token comes from a real login at phone.server, so the stored session is one the
        // server accepts, and the expiry is one hour ahead (3,600,000 ms).
        saved.setToken(phone.server.login("zhangsan", "123456").get("token"));
        saved.setExpireTime(String.valueOf(System.currentTimeMillis() + 3600000));
        UserSharePreferenceUtil.getInstance().setUserInfo(saved);
        // The session is stored before this wait. The restart after the first run then finds it,
        // and the reporter gets the id before any login.
        phone.waitIdle(1000); // the first run's restart: a new start of the app
        assertEquals("10001", CrashReport.getUserId());
    }

    @Test
    public void httpCallsAreLoggedToTheDaysFileWithTheTokenMasked() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log");
        File old = new File(dir, day(-5) + ".log");
        File kept = new File(dir, day(-4) + ".log");
        // mkdirs returns false when the directory already exists, so this check needs a files
        // directory without a log folder.
        assertTrue(dir.mkdirs() && old.createNewFile() && kept.createNewFile());

        phone = AppStart.loggedIn();
        phone.type("请输入ESN", "860100000000004");
        phone.tap("查询");
        assertTrue(phone.activity() instanceof CarInfoActivity);

        String log = new String(Files.readAllBytes(new File(dir, day(0) + ".log").toPath()), StandardCharsets.UTF_8);
        // A request entry is the tag, "request: url = ", then the full URL with its query, then a
        // line that shows the token header as ***.
        assertTrue(log.contains("sxia_http: request: url = " + phone.server.baseUrl()
                + "api/carinfo/esninfo?esn=860100000000004\ntoken = ***\n"));
        // the login's password and the tokens in its answer are masked too
        assertTrue(log.contains("\"password\":\"***\""));
        // The stored live token must not appear anywhere in the file.
        assertFalse(log.contains(UserManager.getInstance().getToken()));
        // the track log goes to logcat only
        assertFalse(log.contains("sxia_track"));
        // Track logs are missing from the file but still reach logcat, so they are produced but
        // kept out of the file.
        assertFalse(ShadowLog.getLogsForTag("sxia_track").isEmpty());
        // The file from five days ago is removed and the one from four days ago stays, the same
        // window as the five days in LogHelperTest.
        assertFalse(old.exists());
        assertTrue(kept.exists());
    }
}

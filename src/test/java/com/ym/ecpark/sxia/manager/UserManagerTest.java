/*
 * Works UserManager through its singleton, which keeps the user in UserSharePreferenceUtil. A
 * login counts only while the stored expireTime, epoch milliseconds held as text, lies ahead of
 * now. The tests store users an hour ahead or a second behind, and check reading the user back,
 * setting null, clearing, and that logout starts LoginActivity from the application context once
 * the main looper runs.
 */
package com.ym.ecpark.sxia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login check MainActivity starts with: a stored user whose token has not expired, kept in UserSharePreferenceUtil. */
@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    /**
     * Every test user has the same id, account and token; only the expiry varies, so it alone
     * decides the login checks.
     */
    private static LoginModel user(String expireTime) {
        LoginModel model = new LoginModel();
        model.setUserId("u1");
        model.setAccount("tech01");
        model.setToken("t-123");
        model.setExpireTime(expireTime);
        return model;
    }

    @Test
    public void aStoredUnexpiredUserIsLoggedIn() {
        UserManager manager = UserManager.getInstance();
        // Relies on Robolectric giving each test fresh preferences, so no user is stored at the
        // start.
        assertFalse(manager.isLogin());
        assertNull(manager.getToken());

        manager.setUserInfo(user(String.valueOf(System.currentTimeMillis() + 3600_000L)));
        assertTrue(manager.isLogin());
        // read back from the preferences, not from memory
        assertEquals("t-123", UserSharePreferenceUtil.getInstance().getUserInfo().getToken());
        assertEquals("tech01", manager.getAccount());

        manager.setUserInfo(null);
        // Setting null leaves the stored user in place: the earlier user's id is still read.
        assertEquals("u1", manager.getUserId());

        manager.clearUserInfo();
        assertFalse(manager.isLogin());
    }

    @Test
    public void aLogoutInSessionOpensTheLoginScreenFromTheApplication() {
        UserManager.getInstance().setUserInfo(user(String.valueOf(System.currentTimeMillis() + 3600_000L)));
        UserManager.getInstance().logout();
        // Idled first, so any work logout queued on the main looper has run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredOrUnreadableExpiryEndsTheLoginAndClearsTheUser() {
        UserManager manager = UserManager.getInstance();
        // An expiry a second in the past makes isLogin false and also removes the stored user.
        manager.setUserInfo(user(String.valueOf(System.currentTimeMillis() - 1000L)));
        assertFalse(manager.isLogin());
        assertNull(UserSharePreferenceUtil.getInstance().getUserInfo());

        // An expiry that is not a number is handled the same way instead of throwing.
        manager.setUserInfo(user("not a time"));
        assertFalse(manager.isLogin());
        assertNull(manager.getUserInfo());
    }
}

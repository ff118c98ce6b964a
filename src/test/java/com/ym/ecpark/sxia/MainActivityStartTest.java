/*
 * Drives the launcher start through Phone and checks each branch. A new version shows a toast and
 * then restarts; a granted permission routes to login or to home, depending on whether a session
 * is stored; a denied permission shows a dialog whose button leaves the app. Every test assigns
 * phone, because @After shuts it down.
 */
package com.ym.ecpark.sxia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.HomeActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.phone.Phone;

/** The start, from the manifest's launcher: first run of a version, the permission check, the route by login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void firstRunOfANewVersionRestartsTheApp() {
        phone = Phone.boot();
        assertTrue(phone.activity() instanceof MainActivity);
        // The first start of a new version stays on MainActivity and only shows this toast.
        assertEquals("应用数据更新完成，请重新手动启动", phone.toast());

        // After the restart the flag is false, so MainActivity asks for the permission instead of
        // restarting again.
        phone.waitIdle(1000);
        // the new process knows the version: no restart, the permission check instead
        assertFalse(GlobalApplication.sFirstRun);
        assertNotNull(shadowOf(phone.activity()).getLastRequestedPermission());
    }

    @Test
    public void grantedAndNotLoggedInOpensLogin() {
        phone = Phone.boot();
        phone.waitIdle(1000);
        phone.answerPermission(true);
        assertTrue(phone.activity() instanceof LoginActivity);
    }

    @Test
    public void grantedWithASavedLoginOpensHome() {
        phone = Phone.boot();
        LoginModel saved = new LoginModel();
        saved.setUserId("10001");
        saved.setAccount("zhangsan");
        // The stored session uses a token issued by phone.server and an expiry one hour ahead, so
        // it counts as a valid login.
        saved.setToken(phone.server.login("zhangsan", "123456").get("token"));
        saved.setExpireTime(String.valueOf(System.currentTimeMillis() + 3600000));
        UserSharePreferenceUtil.getInstance().setUserInfo(saved);
        // The session is written before the restart, so the next start reads it and goes to
        // HomeActivity once the permission is granted.
        phone.waitIdle(1000);
        phone.answerPermission(true);
        assertTrue(phone.activity() instanceof HomeActivity);
    }

    @Test
    public void deniedShowsTheSettingsDialog() {
        phone = Phone.boot();
        phone.waitIdle(1000);
        phone.answerPermission(false);
        // A refusal leaves the app on a dialog, not on the next screen, and the dialog is found
        // through ShadowDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
        phone.tap("前往设置");
        // After the settings button, the app has no current activity.
        assertEquals(null, phone.activity()); // settings opened, the app closed
    }
}

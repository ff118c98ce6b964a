/*
 * Boots the app, answers the startup permission prompt and logs in twice with the same account. A
 * wrong password keeps the same login activity and shows the server's refusal as a toast. The
 * right one opens Home, destroys the login activity and stores the user in UserManager.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ym.ecpark.sxia.manager.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

/** Log in from the start: the server's refusal, then the user stored and Home instead of the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneOpensHome() {
        phone = Phone.boot();
        // Lets startup settle before the permission prompt is answered.
        phone.waitIdle(1000);
        phone.answerPermission(true);
        Activity login = phone.activity();
        phone.type("请输入账号", "lisi");
        phone.type("请输入密码", "123456");
        phone.tap("登录");
        assertEquals("账号或密码错误", phone.toast());
        // Same instance: a refused login neither restarts nor leaves the login screen.
        assertEquals(login, phone.activity());

        phone.type("请输入密码", "654321");
        phone.tap("登录");
        assertTrue(phone.activity() instanceof HomeActivity);
        assertTrue(login.isDestroyed());
        assertEquals("10002", UserManager.getInstance().getUserId());
        assertTrue(UserManager.getInstance().isLogin());
    }
}

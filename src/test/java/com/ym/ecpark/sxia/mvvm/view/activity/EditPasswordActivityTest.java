/*
 * Opens EditPasswordActivity from 我的 on a logged-in phone and types into its three fields, found
 * by their hints. The confirm button is enabled only when all three fields hold at least six
 * characters, whatever order they are typed in. A successful change lands on LoginActivity, where
 * only the new password logs in. A wrong old password keeps the screen open with 原密码错误.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ym.ecpark.sxia.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.phone.Phone;

/** Change the password from Mine: the confirm button's rule, the server's check of the old password, the new one in force. */
@RunWith(RobolectricTestRunner.class)
public class EditPasswordActivityTest {
    private Phone phone;

    @After
    public void shutdown() {
        phone.shutdown();
    }

    private void open() {
        phone = AppStart.loggedIn();
        phone.tap("我的");
        phone.tap("修改密码");
        assertTrue(phone.activity() instanceof EditPasswordActivity);
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() {
        open();
        phone.type("请输入原密码", "123456");
        phone.type("请输入新密码（至少6位）", "qwe78");
        phone.type("请再次输入新密码", "qwe78");
        // Five characters, even when they match in both fields, keep the button disabled.
        assertFalse(phone.find("确认修改").isEnabled());
        phone.type("请输入新密码（至少6位）", "qwe789");
        phone.type("请再次输入新密码", "qwe789");
        phone.tap("确认修改");
        // The change ends the session and opens the login screen.
        assertTrue(phone.activity() instanceof LoginActivity);

        phone.type("请输入账号", "zhangsan");
        phone.type("请输入密码", "123456");
        phone.tap("登录");
        // The old password is refused once the change has gone through.
        assertEquals("账号或密码错误", phone.toast());
        phone.type("请输入密码", "qwe789");
        phone.tap("登录");
        assertTrue(phone.activity() instanceof HomeActivity);
    }

    @Test
    public void theButtonWaitsForAllThreeFieldsInAnyOrderAndAWrongOldPasswordIsRefused() {
        open();
        phone.type("请再次输入新密码", "abcdef");
        phone.type("请输入新密码（至少6位）", "abcdef");
        phone.type("请输入原密码", "12345");
        // An old password of five characters blocks the button too, even though both new fields
        // are valid.
        assertFalse(phone.find("确认修改").isEnabled());
        phone.type("请输入原密码", "1234567");
        assertTrue(phone.find("确认修改").isEnabled());
        phone.tap("确认修改");
        // The button only checks the form; the server rejects 1234567 as the old password.
        assertEquals("原密码错误", phone.toast());
        assertTrue(phone.activity() instanceof EditPasswordActivity);
        phone.type("请再次输入新密码", "abc");
        // Shortening the repeat to three characters disables the button again.
        assertFalse(phone.find("确认修改").isEnabled());
    }
}

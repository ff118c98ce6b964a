/*
 * Calls LoginViewModel.login and EditPasswordViewModel.confirm directly, with callbacks whose
 * succeed() fails the test. Each call must therefore be stopped by a local check and report
 * through fail(). The messages are collected in order, one per call, and compared at the end.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;

import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.mvvm.intef.IEditPassword;
import com.ym.ecpark.sxia.mvvm.intef.ILogin;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword;
import com.ym.ecpark.sxia.mvvm.view.activity.model.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The checks login and password change make before they ask the server, and their messages. */
@RunWith(RobolectricTestRunner.class)
public class AccountInputChecksTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> messages = new ArrayList<>();

    @Test
    public void loginNeedsAccountAndPassword() {
        LoginViewModel viewModel = new LoginViewModel(new ILogin() {
            @Override
            public void succeed(LoginModel loginModel) {
                throw new AssertionError("no request expected");
            }

            @Override
            public void fail(String msg) {
                messages.add(msg);
            }
        }, null);
        // An empty Login fails on the account first. Once the account is set, the password is the
        // next missing field.
        Login login = new Login();
        viewModel.login(login);
        login.setAccount("zhangsan");
        viewModel.login(login);
        assertEquals(Arrays.asList("请输入账号", "请输入密码"), messages);
    }

    @Test
    public void passwordChangeChecksLengthConfirmationAndChange() {
        EditPasswordViewModel viewModel = new EditPasswordViewModel(new IEditPassword() {
            @Override
            public void succeed(BaseResponse baseResponse) {
                throw new AssertionError("no request expected");
            }

            @Override
            public void fail(String msg) {
                messages.add(msg);
            }
        }, null);
        EditPassword editPassword = new EditPassword();
        editPassword.setOldPassword("123456");
        // Three attempts each trip one check. A five-character password is too short. A
        // six-character one with a different confirmation does not match. A matching one equal to
        // the old password is refused.
        editPassword.setNewPassword("abc12");
        editPassword.setConfirmPassword("abc12");
        viewModel.confirm(editPassword);
        editPassword.setNewPassword("abcdef");
        editPassword.setConfirmPassword("abcdeg");
        viewModel.confirm(editPassword);
        editPassword.setNewPassword("123456");
        editPassword.setConfirmPassword("123456");
        viewModel.confirm(editPassword);
        assertEquals(Arrays.asList("密码长度不能少于6位", "两次输入的新密码不一致", "新密码不能与原密码相同"), messages);
    }
}

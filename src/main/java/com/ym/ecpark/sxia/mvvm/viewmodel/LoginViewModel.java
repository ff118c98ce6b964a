/*
 * Checks the login form and sends the login request through ApiMember. Every outcome is reported
 * once to ILogin: succeed gets the parsed LoginModel, and fail gets a message for missing input, a
 * server refusal, an HTTP error or a network error. Nothing is sent unless both the account and
 * the password are non-empty.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import android.text.TextUtils;

import com.ym.ecpark.sxia.api.ApiMember;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.databinding.ActivityLoginBinding;
import com.ym.ecpark.sxia.mvvm.intef.ILogin;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.model.Login;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录：检查账号密码后请求登录，结果交给ILogin
 */
public class LoginViewModel {
    private ILogin iLogin;
    private ActivityLoginBinding loginBinding;

    public LoginViewModel(ILogin iLogin, ActivityLoginBinding loginBinding) {
        this.iLogin = iLogin;
        this.loginBinding = loginBinding;
    }

    /**
     * 登录
     */
    public void login(Login login) {
        // A null form is reported as a missing account, the first check, so the caller always gets
        // a callback.
        if (login == null || TextUtils.isEmpty(login.getAccount())) {
            iLogin.fail("请输入账号");
            return;
        }
        // An empty password is refused locally, so a blank form shows one message at a time, the
        // account one first.
        if (TextUtils.isEmpty(login.getPassword())) {
            iLogin.fail("请输入密码");
            return;
        }
        // No captcha is shown, so an empty kaptcha is sent and skipped.
        String params = SXApiRequest.createRequestBody(ApiMember.PARAMETER_LOGIN,
                login.getAccount(), login.getPassword(), "", true);
        ApiMember apiMember = SXApiRequest.getInstance().create(ApiMember.class);
        Call<LoginModel> call = apiMember.login(params);
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // A body that is present but not successful carries the server's message. A
                // missing body, as on a non-2xx status, falls back to the HTTP reason phrase.
                if (response.body() != null && response.body().isSuccess()) {
                    iLogin.succeed(response.body());
                } else if (response.body() != null) {
                    iLogin.fail(response.body().getMsg());
                } else {
                    iLogin.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Network and conversion failures pass on their exception message as the failure
                // text.
                iLogin.fail(t.getMessage());
            }
        });
    }
}

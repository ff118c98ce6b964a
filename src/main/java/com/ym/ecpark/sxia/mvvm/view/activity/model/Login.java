/*
 * Observable data-binding model for the login form's account and password. Each setter stores its
 * value and then notifies its own BR id, which the @Bindable getters provide.
 */
package com.ym.ecpark.sxia.mvvm.view.activity.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ym.ecpark.sxia.BR;

/**
 * 登录输入
 */
public class Login extends BaseObservable {

    /**
     * 账号
     */
    private String account;

    /**
     * 密码
     */
    private String password;

    @Bindable
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        notifyPropertyChanged(BR.account);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        // Null is stored as given; LoginViewModel.login treats null and empty the same through
        // TextUtils.isEmpty.
        this.password = password;
        notifyPropertyChanged(BR.password);
    }
}

/*
 * Holds the three password fields of the change-password form as an observable data-binding model.
 * Each setter stores its value and then fires its own BR id, so bound views and listeners see the
 * change. The @Bindable getters are what make those BR ids exist.
 */
package com.ym.ecpark.sxia.mvvm.view.activity.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ym.ecpark.sxia.BR;

/**
 * 修改密码输入
 */
public class EditPassword extends BaseObservable {

    /**
     * 原密码
     */
    private String oldPassword;

    /**
     * 新密码
     */
    private String newPassword;

    /**
     * 确认新密码
     */
    private String confirmPassword;

    @Bindable
    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        // The notification comes after the assignment, so a listener that calls the getter during
        // the callback already reads the new value.
        notifyPropertyChanged(BR.oldPassword);
    }

    @Bindable
    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        notifyPropertyChanged(BR.newPassword);
    }

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(BR.confirmPassword);
    }
}

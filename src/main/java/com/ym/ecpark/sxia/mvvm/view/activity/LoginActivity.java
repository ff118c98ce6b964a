/*
 * Login screen. It sets its layout through data binding, then attaches a LoginViewModel and a
 * Login object to the binding and pushes the logo below the action-bar area. The activity
 * implements ILogin. On succeed it stores the returned user data, opens HomeActivity, tags crash
 * reports with the user ID and closes itself. On fail it shows the message as a toast.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.crash.CrashManager;
import com.ym.ecpark.sxia.commons.utils.DisplayUtils;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.databinding.ActivityLoginBinding;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.intef.ILogin;
import com.ym.ecpark.sxia.mvvm.model.LoginModel;
import com.ym.ecpark.sxia.mvvm.view.activity.model.Login;
import com.ym.ecpark.sxia.mvvm.viewmodel.LoginViewModel;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity implements ILogin {

    private ImageView mLogo;
    /**
     * Created in initDataBinding and used in init, so init relies on initDataBinding having run
     * first.
     */
    private ActivityLoginBinding loginBinding;

    @Override
    protected void initDataBinding() {
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    }

    @Override
    protected void init() {
        // The view model receives both the activity, as its ILogin, and the binding it can read
        // views from.
        loginBinding.setLoginViewModel(new LoginViewModel(this, loginBinding));
        loginBinding.setLogin(new Login());
        mLogo = loginBinding.ivActLoginLogo;

        // The cast assumes the logo's parent is a LinearLayout. Any other parent would throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLogo.getLayoutParams();
        // The margin is the action-bar height in pixels plus 45 dp converted to pixels. For
        // example, with a 112 px bar, the margin is 112 plus the converted value.
        layoutParams.topMargin = ImmersionBar.getActionBarHeight(this) + DisplayUtils.dip2px(this, 45.0F);
        mLogo.setLayoutParams(layoutParams);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).transparentBar()
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void succeed(LoginModel loginModel) {
        // The user info is stored before getUserId is called below, so the crash manager is tagged
        // only after this login's data has been handed to the manager.
        UserManager.getInstance().setUserInfo(loginModel);
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        startActivity(intent);
        CrashManager.getInstance().setUserId(UserManager.getInstance().getUserId());
        // Finishes the activity so pressing back from the home screen does not return to login.
        finish();
    }

    @Override
    public void fail(String msg) {
        // The message is shown exactly as the caller supplied it.
        ToastUtil.toastShow(msg);
    }
}

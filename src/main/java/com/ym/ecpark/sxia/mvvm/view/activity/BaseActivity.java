/*
 * Base class for the app's activities. onCreate registers the activity with AppManager, then calls
 * initDataBinding, ButterKnife binding, the immersion bar setup and finally init, so subclasses
 * set their content view in initDataBinding before any views are looked up. onDestroy closes any
 * open progress dialog and removes the activity from AppManager. A single lazily created progress
 * dialog is reused for every show call, and helpers cover header height, binding inflation and
 * starting activities.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.AppManager;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.DisplayUtils;

/**
 *activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Assigned when the instance is constructed, so it points at this activity for its whole life.
     */
    protected Context mContext = this;
    private ImmersionBar mImmersionBar;
    protected ImmersionBar getmImmersionBar(){
        return mImmersionBar;
    }
    private ProgressDialog mProgressDialog;

     /**
      * Called before ButterKnife.bind, so a subclass must set its layout here or bound views will
      * not be found.
      */
     protected abstract void initDataBinding();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any subclass setup runs; onDestroy removes it again.
        AppManager.getInstance().addActivity(this);
        initDataBinding();
        ButterKnife.bind(this);
        initImmersion();
        init();
    }

    protected void initImmersion() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.navigationBarColor(R.color.home_bar)
                .navigationBarColor(R.color.black_333)
                .init();
    }


    @Override
    protected void onDestroy() {
        // A progress dialog still up, e.g. for a pending request, goes with its window.
        dismissProgressDialog();
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    public void showProgressDialog(int resId) {
        showProgressDialog(getResources().getString(resId));
    }

    public void showProgressDialog(String message) {
        // The first call creates the dialog; later calls only change its message, so one dialog
        // instance serves every show call.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtil.createProgressDialog(mContext, message);
        } else {
            mProgressDialog.setMessage(message);
        }
        DialogUtil.show(mProgressDialog);
    }

    public void showProgressDialog() {
        showProgressDialog(R.string.loading);
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            DialogUtil.dismissDialog(mProgressDialog);
        }
    }

    private LinearLayout parentLinearLayout;

    private void initContentView(int layoutResID) {
        ViewGroup viewGroup = findViewById(android.R.id.content);
        viewGroup.removeAllViews();
        parentLinearLayout = new LinearLayout(this);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        viewGroup.addView(parentLinearLayout);
        getLayoutInflater().inflate(layoutResID, parentLinearLayout, true);
    }

    /**
     * Inflates into parentLinearLayout with attachToRoot true, so the new views are added to that
     * container and the generated binding is returned.
     */
    public ViewDataBinding bindView(int layoutId) {
        return DataBindingUtil.inflate(getLayoutInflater(), layoutId, parentLinearLayout, true);
    }

    /**
     * The height is set to the notch height on notched screens, otherwise to the status bar
     * height, plus 74dp converted by DisplayUtils. The view must already have layout params,
     * because they are changed in place.
     */
    public void setStatusHeight(View view) {
        if (ImmersionBar.hasNotchScreen(this)) {
            view.getLayoutParams().height = ImmersionBar.getNotchHeight(this) + DisplayUtils.dip2px(this, 74);
        } else {
            view.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this) + DisplayUtils.dip2px(this, 74);
        }
    }

    /**
     * A null class is ignored without starting anything; the bundle is optional and is added to
     * the intent only when present.
     */
    public void launch(Class<? extends Activity> activityClass, Bundle bundle) {
        if (activityClass != null) {
            Intent intent = new Intent(this, activityClass);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

}

/*
 * Screen for changing the password. Its layout is bound to an EditPassword model and to an
 * EditPasswordViewModel that receives this activity as its IEditPassword callback. On success the
 * user is sent to LoginActivity and this screen finishes; on failure the message is shown as a
 * toast.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.databinding.ActivityEditPasswordBinding;
import com.ym.ecpark.sxia.mvvm.intef.IEditPassword;
import com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword;
import com.ym.ecpark.sxia.mvvm.viewmodel.EditPasswordViewModel;

public class EditPasswordActivity extends BaseActivity implements IEditPassword {

    @BindView(R.id.bar_bg)
    ImageView barBg;
    @BindView(R.id.tvTitleCenter)
    TextView titleTv;
    private ActivityEditPasswordBinding editPasswordBinding;

    @Override
    protected void initDataBinding() {
        editPasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);
    }

    @Override
    protected void init() {
        titleTv.setText("修改密码");
        setStatusHeight(barBg);
        // The view model gets both this callback and the binding, and reports its outcome through
        // succeed or fail.
        editPasswordBinding.setEditPasswordViewModel(new EditPasswordViewModel(this, editPasswordBinding));
        editPasswordBinding.setEditPassword(new EditPassword());
    }

    @Override
    public void succeed(BaseResponse response) {
        // Opens the login screen after a successful change, and finish removes this screen so
        // going back does not return to it.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtil.toastShow(msg);
    }

    @OnClick({R.id.ivTitleLeft})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the title views and the back-icon click handler to the views in the window.
        ButterKnife.bind(this);
    }
}

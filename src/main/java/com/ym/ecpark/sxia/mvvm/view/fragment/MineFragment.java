/*
 * Shows the signed-in user's profile page: an app version label, the name and company fetched from
 * the member API, and rows for logout, password change and update check. init fills the version
 * label first. It then requests user info, but only when a stored user exists, and fills the two
 * text views from a successful body. Logout takes two steps: a confirm dialog calls logout(), and
 * that request's response clears the stored user and replaces the host activity with the login
 * screen. Network failures in both requests are ignored, so the views or session stay as they
 * were.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dialoglib.component.ButtonComponent;
import com.dialoglib.component.core.ComponentDialog;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiMember;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.SystemUtils;
import com.ym.ecpark.sxia.commons.utils.UserSharePreferenceUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.manager.ConfigManager;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.model.UserInfoResponse;
import com.ym.ecpark.sxia.mvvm.view.activity.EditPasswordActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragment extends BaseFragment {
    @BindView(R.id.tvFmMineUserName)
    TextView mUserNameTv;
    @BindView(R.id.tvFmMineCompany)
    TextView mCompanyTv;
    @BindView(R.id.tvFmMineVersion)
    TextView tvFmMineVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    /**
     * Returns before any request when no user info is stored, because the account sent in the
     * query is read from that stored object.
     */
    private void initData() {
        ApiMember memberApi = SXApiRequest.getInstance().create(ApiMember.class);
        if (UserSharePreferenceUtil.getInstance().getUserInfo() == null) {
            return;
        }

        Call<UserInfoResponse> call = memberApi.getUserInfo(UserSharePreferenceUtil.getInstance().getUserInfo().getAccount());
        call.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // A missing body, or one whose success flag is false, leaves the name and company
                // views at their layout defaults.
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                mUserNameTv.setText(response.body().getName());
                mCompanyTv.setText(response.body().getServiceProvider());
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {

            }
        });
    }

    private void initView() {
        tvFmMineVersion.setText("V" + SystemUtils.getVersionName());
    }

    /**
     * Dispatches the three bound rows by view id; any other id matches no case and does nothing.
     */
    @OnClick({R.id.rlFmMineLogout, R.id.rlFmMineEditPassword,R.id.rlFmMineUpdate})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlFmMineLogout:
                // Outside touches are disabled, so the dialog closes only through its cancel or
                // confirm button.
                YmDialogBuilder.builder(getActivity())
                        .setContent(getString(R.string.mine_logout_dialog_content))
                        .seOutSideTouchDismiss(false)
                        .setButtonListener(new ButtonComponent.OnButtonClickListener() {
                            @Override
                            public void onCancelClick(ComponentDialog dialog, View v) {
                                dialog.disMiss();
                            }

                            @Override
                            public void onConfirmClick(ComponentDialog dialog, View v) {
                                // logout() only enqueues the request, so the dialog closes at once
                                // and the screen change happens later in the callback.
                                logout();
                                dialog.disMiss();
                            }
                        }).create().show();
                break;
            case R.id.rlFmMineEditPassword:
                // Without an attached activity there is no context for the Intent, so the click is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                Intent changePasswordIntent = new Intent(getActivity(), EditPasswordActivity.class);
                getActivity().startActivity(changePasswordIntent);
                break;
            case R.id.rlFmMineUpdate:
                ConfigManager.getInstance().checkUpdate(true);
                break;
        }
    }

    private void logout() {
        ApiMember memberApi = SXApiRequest.getInstance().create(ApiMember.class);
        Call<BaseResponse> call = memberApi.logout();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Any non-null body counts as a completed logout, because its success flag is not
                // checked; a null body keeps the session.
                if (response.body() == null) {
                    return;
                }
                // Local user data is cleared before the attachment check, so the session ends even
                // if the fragment was detached while the request ran.
                UserManager.getInstance().clearUserInfo();
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
                // Finishing the host removes it from the back stack, so Back from the login screen
                // does not return here.
                getActivity().finish();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });
    }
}

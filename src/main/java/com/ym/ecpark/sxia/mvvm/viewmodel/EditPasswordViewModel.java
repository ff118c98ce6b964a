/*
 * Runs the change-password flow behind ActivityEditPasswordBinding. Three TextWatchers copy each
 * input into the binding's current EditPassword. confirm then checks that model locally and, only
 * if every check passes, sends the request through ApiMember. Every outcome, local or remote, is
 * reported once to IEditPassword as succeed or fail, except a null model, which is ignored. The
 * binding's EditPassword must be set before typing, or the watchers drop the text.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;

import com.ym.ecpark.sxia.BR;
import com.ym.ecpark.sxia.api.ApiMember;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.databinding.ActivityEditPasswordBinding;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.intef.IEditPassword;
import com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改密码：输入框的内容写入EditPassword，确认时检查后请求修改，结果交给IEditPassword
 */
public class EditPasswordViewModel {
    /**
     * Each watcher writes its field into the bound EditPassword, whose change re-evaluates the
     * confirm button's enabled state (all three longer than 5).
     */
    public TextWatcher oldPasswordTextChanged = new PasswordTextWatcher(BR.oldPassword);
    public TextWatcher newPasswordTextChanged = new PasswordTextWatcher(BR.newPassword);
    public TextWatcher confirmTextChanged = new PasswordTextWatcher(BR.confirmPassword);

    private IEditPassword iEditPassword;
    /**
     * The model is looked up from the binding on each text change, so a model set on the binding
     * later still receives the edits.
     */
    private ActivityEditPasswordBinding editPasswordBinding;

    public EditPasswordViewModel(IEditPassword iEditPassword, ActivityEditPasswordBinding editPasswordBinding) {
        this.iEditPassword = iEditPassword;
        this.editPasswordBinding = editPasswordBinding;
    }

    /**
     * 确认修改
     */
    public void confirm(EditPassword editPassword) {
        // A null model returns without any callback, so the screen gets no feedback in this case.
        if (editPassword == null) {
            return;
        }
        String oldPassword = editPassword.getOldPassword();
        String newPassword = editPassword.getNewPassword();
        // Both the old and the new password need at least 6 characters; for example, an old
        // password of "12345" fails here before any other check. The confirmation needs no length
        // check because it must equal the new password.
        if (oldPassword == null || oldPassword.length() < 6 || newPassword == null || newPassword.length() < 6) {
            iEditPassword.fail("密码长度不能少于6位");
            return;
        }
        // equals is called on newPassword, which is known to be non-null here, so a null
        // confirmation counts as a mismatch instead of throwing.
        if (!newPassword.equals(editPassword.getConfirmPassword())) {
            iEditPassword.fail("两次输入的新密码不一致");
            return;
        }
        // The checks run in order: length, match, then reuse. With old, new and confirm all
        // "abcdef", the first two checks pass and this one fails.
        if (newPassword.equals(oldPassword)) {
            iEditPassword.fail("新密码不能与原密码相同");
            return;
        }
        // The body is built from the stored user id and the two passwords; the confirmation only
        // matters locally.
        String params = SXApiRequest.createRequestBody(ApiMember.PARAMETER_EDIT_PASSWORD,
                UserManager.getInstance().getUserId(), oldPassword, newPassword);
        ApiMember apiMember = SXApiRequest.getInstance().create(ApiMember.class);
        Call<BaseResponse> call = apiMember.editPassword(params);
        // enqueue is asynchronous: confirm returns at once, and the result arrives later through
        // IEditPassword.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The result has three outcomes: a successful body, a body the server marked as
                // failed (its msg is shown), or no parsed body, as with a non-2xx status, where
                // the HTTP reason phrase is shown.
                if (response.body() != null && response.body().isSuccess()) {
                    iEditPassword.succeed(response.body());
                } else if (response.body() != null) {
                    iEditPassword.fail(response.body().getMsg());
                } else {
                    iEditPassword.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network and conversion errors arrive here, and the exception message goes
                // through unchanged, even when it is null.
                iEditPassword.fail(t.getMessage());
            }
        });
    }

    private class PasswordTextWatcher implements TextWatcher {
        private int fieldId;

        PasswordTextWatcher(int fieldId) {
            this.fieldId = fieldId;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            EditPassword editPassword = editPasswordBinding.getEditPassword();
            if (editPassword == null) {
                return;
            }
            // Any id that is neither the old nor the new password is taken as the confirmation
            // field, so only these three ids are passed in.
            if (fieldId == BR.oldPassword) {
                editPassword.setOldPassword(s.toString());
            } else if (fieldId == BR.newPassword) {
                editPassword.setNewPassword(s.toString());
            } else {
                editPassword.setConfirmPassword(s.toString());
            }
        }
    }
}

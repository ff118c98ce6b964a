/*
 * Binds an edit-password screen of three EditText fields and one TextView that works as the submit
 * control. Setting the EditPassword model or EditPasswordViewModel sets bits in mDirtyFlags and
 * requests a rebind; changes reported by the model set finer bits through onFieldChange.
 * executeBindings takes and clears those bits under the lock and attaches the view model's three
 * TextWatchers to the fields. It enables the TextView only when the old, new and confirm passwords
 * are each longer than 5 characters. A click on the TextView reaches _internalCallbackOnClick,
 * which passes the current model to the view model's confirm method.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ym.ecpark.sxia.BR;

/**
 * Implementing the callback Listener lets the click listener built in the constructor call back
 * into _internalCallbackOnClick on this instance.
 */
public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding implements com.ym.ecpark.sxia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id-only views, and its
     * result holds just the five views cast below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * This TextView is the submit control: executeBindings sets its enabled state and click
     * listener, and it has no text binding here.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback6;

    public ActivityEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array mapBindings fills; indices 0 to 4 are cast to
        // the view fields in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register; slot 0 is the only
        // one used, for the EditPassword model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 1);
        // This runs last so the first binding pass finds every view field and mCallback6 already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so the all-ones starting value becomes just
                // 0x20. 0x20 is inside both the 0x3d and 0x22 masks and has its own check, so the
                // next pass recomputes every output and attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work left to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value of the wrong type throws ClassCastException.
        if (BR.editPassword == variableId) {
            setEditPassword((com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword) variable);
        }
        else if (BR.editPasswordViewModel == variableId) {
            setEditPasswordViewModel((com.ym.ecpark.sxia.mvvm.viewmodel.EditPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditPassword(@Nullable com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword EditPassword) {
        // Registering the model in slot 0 lets its property notifications reach onFieldChange. The
        // view model setter does no such registration, so changes inside the view model cause no
        // rebind.
        updateRegistration(0, EditPassword);
        this.mEditPassword = EditPassword;
        synchronized(this) {
            // 0x1 falls only inside the 0x3d mask, so a new model recomputes the enabled state but
            // does not reattach the TextWatchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editPassword);
        super.requestRebind();
    }
    public void setEditPasswordViewModel(@Nullable com.ym.ecpark.sxia.mvvm.viewmodel.EditPasswordViewModel EditPasswordViewModel) {
        this.mEditPasswordViewModel = EditPasswordViewModel;
        synchronized(this) {
            // 0x2 falls only inside the 0x22 mask, so a new view model reattaches the three
            // TextWatchers and leaves the enabled-state logic alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editPasswordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeEditPassword((com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPassword(com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword EditPassword, int fieldId) {
        // _all means the whole model changed. The confirm, new and old passwords set their bits
        // (0x4, 0x8, 0x10). Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.confirmPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.newPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.oldPassword) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. Changes that arrive during this
            // pass therefore set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editPasswordNewPasswordLengthJavaLangStringLength5_motifyBool = false;
        java.lang.String editPasswordConfirmPassword = null;
        int editPasswordOldPasswordLength = 0;
        java.lang.String editPasswordNewPassword = null;
        int editPasswordNewPasswordLength = 0;
        int editPasswordConfirmPasswordLength = 0;
        boolean BoolEditPasswordOldPasswordLengthJavaLangStringLength5_motifyBtn = false;
        com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword editPassword = mEditPassword;
        java.lang.String editPasswordOldPassword = null;
        com.ym.ecpark.sxia.mvvm.viewmodel.EditPasswordViewModel editPasswordViewModel = mEditPasswordViewModel;
        android.text.TextWatcher editPasswordViewModelOldPasswordTextChanged = null;
        android.text.TextWatcher editPasswordViewModelNewPasswordTextChanged = null;
        android.text.TextWatcher editPasswordViewModelConfirmTextChanged = null;
        boolean BoolEditPasswordOldPasswordLengthJavaLangStringLength5 = false;
        boolean BoolEditPasswordConfirmPasswordLengthJavaLangStringLength5 = false;
        boolean motifyBoolBool = false;

        // 0x3d is the model, its three password fields, or invalidateAll's 0x20. A null model or a
        // null old password leaves the length at 0, which fails the > 5 test.
        if ((dirtyFlags & 0x3dL) != 0) {



                if (editPassword != null) {
                    // read editPassword.oldPassword
                    editPasswordOldPassword = editPassword.getOldPassword();
                }


                if (editPasswordOldPassword != null) {
                    // read editPassword.oldPassword.length()
                    editPasswordOldPasswordLength = editPasswordOldPassword.length();
                }


                // read (editPassword.oldPassword.length()) > (5)
                BoolEditPasswordOldPasswordLengthJavaLangStringLength5 = (editPasswordOldPasswordLength) > (5);
            if((dirtyFlags & 0x3dL) != 0) {
                // The old-password result is stored as 0x800 or 0x400 in the local copy, so later
                // blocks can skip reading the other passwords when it fails.
                if(BoolEditPasswordOldPasswordLengthJavaLangStringLength5) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {


                // With a null view model all three watchers stay null, and those nulls are what
                // get passed to addTextChangedListener below.
                if (editPasswordViewModel != null) {
                    // read editPasswordViewModel::oldPasswordTextChanged
                    editPasswordViewModelOldPasswordTextChanged = editPasswordViewModel.oldPasswordTextChanged;
                    // read editPasswordViewModel::newPasswordTextChanged
                    editPasswordViewModelNewPasswordTextChanged = editPasswordViewModel.newPasswordTextChanged;
                    // read editPasswordViewModel::confirmTextChanged
                    editPasswordViewModelConfirmTextChanged = editPasswordViewModel.confirmTextChanged;
                }
        }
        // The new password is read only when the old one passed, in the manner of a short-circuit
        // AND; otherwise its result stays false.
        if ((dirtyFlags & 0x800L) != 0) {


                if (editPassword != null) {
                    // read editPassword.newPassword
                    editPasswordNewPassword = editPassword.getNewPassword();
                }


                if (editPasswordNewPassword != null) {
                    // read editPassword.newPassword.length()
                    editPasswordNewPasswordLength = editPasswordNewPassword.length();
                }


                // read (editPassword.newPassword.length()) > (5)
                editPasswordNewPasswordLengthJavaLangStringLength5_motifyBool = (editPasswordNewPasswordLength) > (5);
        }
        // Example: old "abc123" (6 characters) passes, new "abc" (3) fails, so this is false and
        // sets 0x40. The confirm password is then never read.
        if ((dirtyFlags & 0x3dL) != 0) {


                // read (editPassword.oldPassword.length()) > (5) ? (editPassword.newPassword.length()) > (5) : false
                BoolEditPasswordOldPasswordLengthJavaLangStringLength5_motifyBtn = (BoolEditPasswordOldPasswordLengthJavaLangStringLength5) ? (editPasswordNewPasswordLengthJavaLangStringLength5_motifyBool) : (false);
            if((dirtyFlags & 0x3dL) != 0) {
                if(BoolEditPasswordOldPasswordLengthJavaLangStringLength5_motifyBtn) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x80 is set only when both the old and new passwords passed, so the confirm password is
        // read only in that case.
        if ((dirtyFlags & 0x80L) != 0) {


                if (editPassword != null) {
                    // read editPassword.confirmPassword
                    editPasswordConfirmPassword = editPassword.getConfirmPassword();
                }


                if (editPasswordConfirmPassword != null) {
                    // read editPassword.confirmPassword.length()
                    editPasswordConfirmPasswordLength = editPasswordConfirmPassword.length();
                }


                // read (editPassword.confirmPassword.length()) > (5)
                BoolEditPasswordConfirmPasswordLengthJavaLangStringLength5 = (editPasswordConfirmPasswordLength) > (5);
        }
        // The full condition is that old, new and confirm are each longer than 5, meaning at least
        // six characters; a null string counts as length 0.
        if ((dirtyFlags & 0x3dL) != 0) {


                // read (((editPassword.oldPassword.length()) > (5) ? (editPassword.newPassword.length()) > (5) : false) ? (editPassword.confirmPassword.length()) > (5) : false)
                motifyBoolBool = (BoolEditPasswordOldPasswordLengthJavaLangStringLength5_motifyBtn) ? (BoolEditPasswordConfirmPasswordLengthJavaLangStringLength5) : (false);
            if((dirtyFlags & 0x3dL) != 0) {
                if(motifyBoolBool) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // Each pass that matches 0x22 adds the current watchers to the three fields in
                // order: old, new, confirm.
                this.mboundView1.addTextChangedListener(editPasswordViewModelOldPasswordTextChanged);
                this.mboundView2.addTextChangedListener(editPasswordViewModelNewPasswordTextChanged);
                this.mboundView3.addTextChangedListener(editPasswordViewModelConfirmTextChanged);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // Example: "123456", "abcdef", "abcdef" enables the control; an old password of
                // "12345" disables it whatever the other two hold.
                this.mboundView4.setEnabled(motifyBoolBool);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only 0x20 passes reach this line, as they come from invalidateAll; mCallback6 is a
            // final field, so setting it once gives the same result on every pass.
            this.mboundView4.setOnClickListener(mCallback6);
        }
    }
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // editPasswordViewModel
        com.ym.ecpark.sxia.mvvm.viewmodel.EditPasswordViewModel editPasswordViewModel = mEditPasswordViewModel;
        // editPasswordViewModel != null
        boolean editPasswordViewModelJavaLangObjectNull = false;
        // editPassword
        com.ym.ecpark.sxia.mvvm.view.activity.model.EditPassword editPassword = mEditPassword;



        // Both fields were read into locals once, so the null check and the call use the same
        // references even if a setter runs meanwhile.
        editPasswordViewModelJavaLangObjectNull = (editPasswordViewModel) != (null);
        if (editPasswordViewModelJavaLangObjectNull) {


            // The model is passed as it is, so confirm can receive null when no EditPassword has
            // been set; sourceId is not checked.
            editPasswordViewModel.confirm(editPassword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editPassword
        flag 1 (0x2L): editPasswordViewModel
        flag 2 (0x4L): editPassword.confirmPassword
        flag 3 (0x8L): editPassword.newPassword
        flag 4 (0x10L): editPassword.oldPassword
        flag 5 (0x20L): null
        flag 6 (0x40L): BoolEditPasswordOldPasswordLengthJavaLangStringLength5_motifyBtn == false
        flag 7 (0x80L): BoolEditPasswordOldPasswordLengthJavaLangStringLength5_motifyBtn == true
        flag 8 (0x100L): motifyBoolBool == false
        flag 9 (0x200L): motifyBoolBool == true
        flag 10 (0x400L): BoolEditPasswordOldPasswordLengthJavaLangStringLength5 == false
        flag 11 (0x800L): BoolEditPasswordOldPasswordLengthJavaLangStringLength5 == true
    flag mapping end
    */
}

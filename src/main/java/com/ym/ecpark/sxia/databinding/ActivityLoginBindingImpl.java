/*
 * Keeps the login layout's text fields and click target in step with a Login model and a
 * LoginViewModel. Setters and observed property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and writes the account and password
 * text into the fields. Only a full pass attaches the text watchers and the click listener. Edits
 * flow back through the inverse listeners, and a click goes through mCallback5 to
 * _internalCallbackOnClick.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ym.ecpark.sxia.BR;
import com.ym.ecpark.sxia.R;

/**
 * Binds the login layout: the account and password fields are two-way bound to the Login model,
 * and the login view calls loginViewModel.login(login).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ym.ecpark.sxia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The logo carries no binding tag; it is found by id in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivActLoginLogo, 4);
    }
    // views
    // The root is kept as a plain View, so any root class of activity_login fits.
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Slot 1 shows login.account and writes edits back to it.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Slot 2 does the same for login.password.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Slot 3 starts the login call when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.account
            //         is login.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // login
            com.ym.ecpark.sxia.mvvm.view.activity.model.Login login = mLogin;
            // login != null
            boolean loginJavaLangObjectNull = false;



            // With no Login set the edit is dropped: the field keeps the text, but nothing stores
            // it.
            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {




                // If this causes a rebind, setText skips text equal to what the field already
                // shows, so writing back does not loop.
                login.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of login.password
            //         is login.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // login
            com.ym.ecpark.sxia.mvvm.view.activity.model.Login login = mLogin;
            // login != null
            boolean loginJavaLangObjectNull = false;



            // As with the account field, an edit made while no Login is set is lost.
            loginJavaLangObjectNull = (login) != (null);
            if (loginJavaLangObjectNull) {




                // Password counterpart of the account write-back above.
                login.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the view tree once and fills the slot array that the private constructor
     * unpacks.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 are the tagged views, slot 4 the logo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: local field 0 holds the Login model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            );
        // Each view is captured from its slot, and its binding tag is then cleared once it is no
        // longer needed.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which also attaches the watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4, yet both text masks include 0x10, so a full pass also rewrites
                // both fields.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids make the method return false, so a caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.login == variableId) {
            setLogin((com.ym.ecpark.sxia.mvvm.view.activity.model.Login) variable);
        }
        else if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.ym.ecpark.sxia.mvvm.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogin(@Nullable com.ym.ecpark.sxia.mvvm.view.activity.model.Login Login) {
        // Moves the observation in slot 0 from the old Login to the new one, so only the current
        // model's changes reach onFieldChange.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its login variable changed.
        notifyPropertyChanged(BR.login);
        super.requestRebind();
    }
    public void setLoginViewModel(@Nullable com.ym.ecpark.sxia.mvvm.viewmodel.LoginViewModel LoginViewModel) {
        // Not observed: the click reads mLoginViewModel when it happens.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((com.ym.ecpark.sxia.mvvm.view.activity.model.Login) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin(com.ym.ecpark.sxia.mvvm.view.activity.model.Login Login, int fieldId) {
        // BR._all means the whole object changed, which rereads both fields through flag 0.
        // Returning true asks for a rebind, while an unknown field returns false and changes
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.account) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.password) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change made during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginAccount = null;
        // Read once, so both getters see the same model even if setLogin runs meanwhile.
        com.ym.ecpark.sxia.mvvm.view.activity.model.Login login = mLogin;
        java.lang.String loginPassword = null;

        // 0x1d covers the full pass, login, account and password; a change to loginViewModel alone
        // (0x2) skips every read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x15 = 0x10 | 0x4 | 0x1: a full pass, a new Login or an account change. With a null
            // Login the text becomes null and the field is cleared.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (login != null) {
                        // read login.account
                        loginAccount = login.getAccount();
                    }
            }
            // 0x19 = 0x10 | 0x8 | 0x1, the password counterpart.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (login != null) {
                        // read login.password
                        loginPassword = login.getPassword();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loginAccount);
        }
        // Runs only on a full pass, so the watchers and the listener are attached once and then
        // stay.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            // The watchers write every edit back into the model through the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginPassword);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel
        com.ym.ecpark.sxia.mvvm.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        // login
        com.ym.ecpark.sxia.mvvm.view.activity.model.Login login = mLogin;



        // A click before loginViewModel is set does nothing; login is passed on even when it is
        // null.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {



            loginViewModel.login(login);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): login.account
        flag 3 (0x8L): login.password
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}

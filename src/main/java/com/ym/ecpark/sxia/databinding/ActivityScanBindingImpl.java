/*
 * Concrete scan binding: it captures the root and scanner views and stores the view model without
 * pushing anything into views. Dirty flags follow the usual pattern, but executeBindings only
 * clears them, so a rebind has no visible effect.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ym.ecpark.sxia.BR;
import com.ym.ecpark.sxia.R;

/**
 * Binds the scan layout. No view takes an expression, so the variable is only stored.
 */
public class ActivityScanBindingImpl extends ActivityScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the scanner, found by id because it carries no expression.
        sViewsWithIds.put(R.id.viewActScan, 1);
    }
    // views
    // The root is kept as a plain View, so any root class of activity_scan fits.
    @NonNull
    private final android.view.View mboundView0;
    // listeners

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the scanner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0: nothing is registered for observation, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (com.ym.ecpark.sxia.commons.view.ZXingScanView) bindings[1]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Drops the root's binding tag once it has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks the full pass, though executeBindings has nothing to do for it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.scanViewModel == variableId) {
            setScanViewModel((com.ym.ecpark.sxia.mvvm.viewmodel.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setScanViewModel(@Nullable com.ym.ecpark.sxia.mvvm.viewmodel.ScanViewModel ScanViewModel) {
        // Only stores the value: there is no dirty bit, notifyPropertyChanged or rebind, so
        // observers of this binding are not told.
        this.mScanViewModel = ScanViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits is all a pass does, which leaves hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

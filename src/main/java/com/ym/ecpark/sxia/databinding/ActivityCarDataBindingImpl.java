/*
 * Implements the car-data binding. It maps the inflated layout into a views array, tracks changed
 * inputs in a bit mask and, on each rebind, copies the CarInfo ESN, VIN and address into text
 * views. Setters and CarInfo property notifications only set bits and request a rebind.
 * executeBindings later reads and clears the mask under the object lock and updates only the views
 * whose bits are set. The end and unbind buttons get OnClickListener instances that call back into
 * _internalCallbackOnClick, which forwards to CarInfoViewModel.back or unbindDialog.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ym.ecpark.sxia.BR;
import com.ym.ecpark.sxia.R;

public class ActivityCarDataBindingImpl extends ActivityCarDataBinding implements com.ym.ecpark.sxia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 7 to 32 of the bindings array; slots 0 to 6 are the tagged
     * views that take text expressions or click listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlActCarTopBg, 7);
        sViewsWithIds.put(R.id.ivActCarTopBg, 8);
        sViewsWithIds.put(R.id.flActCarDeviceContent, 9);
        sViewsWithIds.put(R.id.llFmHomeEsnContainer, 10);
        sViewsWithIds.put(R.id.tvActCarInfoVin, 11);
        sViewsWithIds.put(R.id.tvActCarInfoSpeed, 12);
        sViewsWithIds.put(R.id.tvActCarInfoRotate, 13);
        sViewsWithIds.put(R.id.tvActCarInfoNox, 14);
        sViewsWithIds.put(R.id.tvActCarInfoK, 15);
        sViewsWithIds.put(R.id.tvActCarInfoExhaust, 16);
        sViewsWithIds.put(R.id.tvActCarInfoReagent, 17);
        sViewsWithIds.put(R.id.tvActCarInfoCoolantTemp, 18);
        sViewsWithIds.put(R.id.tvActCarInfoEngineFuelFlow, 19);
        sViewsWithIds.put(R.id.tvActCarInfoMilStatus, 20);
        sViewsWithIds.put(R.id.tvActCarInfoEngineTorquePercent, 21);
        sViewsWithIds.put(R.id.tvActCarInfoAirPressure, 22);
        sViewsWithIds.put(R.id.tvActCarInfoMileage, 23);
        sViewsWithIds.put(R.id.tvActCarInfoOilConsumption, 24);
        sViewsWithIds.put(R.id.tvActCarInfoPedal, 25);
        sViewsWithIds.put(R.id.tvActCarInfoEngineModel, 26);
        sViewsWithIds.put(R.id.tvActCarInfoUrea, 27);
        sViewsWithIds.put(R.id.tvActCarInfoUreaSpray, 28);
        sViewsWithIds.put(R.id.tvActCarInfoUreaTotal, 29);
        sViewsWithIds.put(R.id.tvActCarInfoExhaustTem, 30);
        sViewsWithIds.put(R.id.tvActCarInfoInstantaneousOil, 31);
        sViewsWithIds.put(R.id.tvActCarInfoEngineTime, 32);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityCarDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the bindings array size, one slot for each indexed view from 0 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityCarDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for CarInfo, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // These tags served only to locate the views while mapping, so they are cleared here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvActCarEndBtn.setTag(null);
        this.tvActCarInfoLocation.setTag(null);
        this.tvActCarUnbindBtn.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass, which applies the texts and both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x20 is set; every mask in
                // executeBindings includes 0x20, so all texts and both listeners are still
                // refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a fresh 0x20 from invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters. Any other id
        // returns false.
        if (BR.carInfo == variableId) {
            setCarInfo((com.ym.ecpark.sxia.mvvm.view.activity.model.CarInfo) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.ym.ecpark.sxia.mvvm.viewmodel.CarInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarInfo(@Nullable com.ym.ecpark.sxia.mvvm.view.activity.model.CarInfo CarInfo) {
        // Moves the slot 0 property listener from the previous CarInfo to this one, so its later
        // esn, vinNum and address notifications reach onFieldChange.
        updateRegistration(0, CarInfo);
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carInfo);
        // Bit 0x1 is in the masks for all three texts, so a new CarInfo refreshes ESN, VIN and
        // address together; a null CarInfo leaves all three strings null.
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ym.ecpark.sxia.mvvm.viewmodel.CarInfoViewModel Viewmodel) {
        // No observer is registered, and bit 0x2 appears in no mask in executeBindings, so a new
        // view model changes no view; the click handlers read mViewmodel only when a button is
        // pressed.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCarInfo((com.ym.ecpark.sxia.mvvm.view.activity.model.CarInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCarInfo(com.ym.ecpark.sxia.mvvm.view.activity.model.CarInfo CarInfo, int fieldId) {
        // _all means the whole object changed. It gets the same 0x1 flag as setCarInfo,
        // which refreshes all three texts. Unknown field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.esn) {
            // A single-property change sets only its own bit, so executeBindings touches only the
            // matching text view.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.vinNum) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock means a change that lands during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carInfoVinNum = null;
        java.lang.String carInfoEsn = null;
        com.ym.ecpark.sxia.mvvm.view.activity.model.CarInfo carInfo = mCarInfo;
        java.lang.String carInfoAddress = null;
        com.ym.ecpark.sxia.mvvm.viewmodel.CarInfoViewModel viewmodel = mViewmodel;

        // 0x3d is 0x1|0x4|0x8|0x10|0x20, every bit that can change a text; 0x2 (viewmodel) is left
        // out, so a change to the view model alone skips all reads.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x29 = 0x1|0x8|0x20: a new CarInfo, a vinNum change or a full invalidate. For
            // example, an esn change alone gives 0x4, and 0x4 & 0x29 = 0, so the VIN is not
            // reread.
            if ((dirtyFlags & 0x29L) != 0) {

                if (carInfo != null) {
                    // read carInfo.vinNum
                    carInfoVinNum = carInfo.getVinNum();
                }
            }
            // 0x31 = 0x1|0x10|0x20 selects the address.
            if ((dirtyFlags & 0x31L) != 0) {

                if (carInfo != null) {
                    // read carInfo.address
                    carInfoAddress = carInfo.getAddress();
                }
            }
            // 0x25 = 0x1|0x4|0x20 selects the ESN.
            if ((dirtyFlags & 0x25L) != 0) {

                if (carInfo != null) {
                    // read carInfo.esn
                    carInfoEsn = carInfo.getEsn();
                }
            }
        }

        // The write masks mirror the read masks, so a text is set only when its value was just
        // read; with a null CarInfo the value passed is null.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, carInfoEsn);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, carInfoVinNum);
        }
        // Only invalidateAll sets bit 0x20, so the listeners are attached on the first pass and on
        // any later full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvActCarEndBtn.setOnClickListener(mCallback8);
            this.tvActCarUnbindBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActCarInfoLocation, carInfoAddress);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids come from the constructor: 2 is the end button and 1 the unbind button.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.ym.ecpark.sxia.mvvm.viewmodel.CarInfoViewModel viewmodel = mViewmodel;



                // With no view model set, the click is dropped.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.back();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.ym.ecpark.sxia.mvvm.viewmodel.CarInfoViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.unbindDialog();
                }
                break;
            }
        }
    }
    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 0x20 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carInfo
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): carInfo.esn
        flag 3 (0x8L): carInfo.vinNum
        flag 4 (0x10L): carInfo.address
        flag 5 (0x20L): null
    flag mapping end*/
}

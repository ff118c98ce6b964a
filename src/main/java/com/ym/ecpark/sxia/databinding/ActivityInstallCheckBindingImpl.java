/*
 * Binds an installation-check screen to two variables, an InstallCheck model and an
 * InstallViewModel, and turns four view clicks into view-model calls. The setters, and the
 * onFieldChange path for InstallCheck property events, record what changed as bits in mDirtyFlags
 * and then request a rebind. executeBindings later takes and clears those bits under a lock and
 * refreshes only the views that depend on them. The view model is read only when a click arrives,
 * so its bit never drives a view update. Construction must end with invalidateAll, because the
 * click listeners are attached only on bit 0x40.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ym.ecpark.sxia.BR;
import com.ym.ecpark.sxia.R;

/**
 * Also implements the callback Listener interface, so each of the four OnClickListener objects
 * made in the constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ActivityInstallCheckBindingImpl extends ActivityInstallCheckBinding implements com.ym.ecpark.sxia.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to fixed slots in the bindings array that mapBindings fills. Slots 20
     * to 121 are found by id, while slots 0 to 19 are the views the constructor reads by index and
     * whose tags it clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an R.id with a slot index that must equal the position the constructor
        // reads. For example, R.id.slActInstallList lands in slot 20, which the constructor casts
        // to ScrollView. A mismatched index would hand the superclass the wrong view or fail with
        // ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slActInstallList, 20);
        sViewsWithIds.put(R.id.llActInstallEID, 21);
        sViewsWithIds.put(R.id.btnActInstallCarTag, 22);
        sViewsWithIds.put(R.id.llActInstallCheckInstall, 23);
        sViewsWithIds.put(R.id.rgActInstallCheckInstall, 24);
        sViewsWithIds.put(R.id.rbActInstallCheck1, 25);
        sViewsWithIds.put(R.id.licenseTitle, 26);
        sViewsWithIds.put(R.id.btnActInstallSmartOCR, 27);
        sViewsWithIds.put(R.id.llvin, 28);
        sViewsWithIds.put(R.id.tip_img, 29);
        sViewsWithIds.put(R.id.llActInstallAddCarType, 30);
        sViewsWithIds.put(R.id.llActInstallCheckOwner, 31);
        sViewsWithIds.put(R.id.llActInstallAddCarBrand, 32);
        sViewsWithIds.put(R.id.llActInstallCheckPlateNo, 33);
        sViewsWithIds.put(R.id.llActInstallAddEngineNum, 34);
        sViewsWithIds.put(R.id.llActInstallRegisterDate, 35);
        sViewsWithIds.put(R.id.llLicenseSecondPage, 36);
        sViewsWithIds.put(R.id.cllicenseSecond, 37);
        sViewsWithIds.put(R.id.licenseTitle_second, 38);
        sViewsWithIds.put(R.id.btnActInstallSmartOCRPageTwo, 39);
        sViewsWithIds.put(R.id.llActInstallAddCarPeople, 40);
        sViewsWithIds.put(R.id.llActInstallCheckBaseQuality, 41);
        sViewsWithIds.put(R.id.actFlInstallItemContent, 42);
        // From here to the end, each data row takes three consecutive slots: its container, its
        // value text and its state text. For example, rlActInstallVin, tvActInstallVin and
        // tvActInstallVinState take slots 44, 45 and 46, and the last row takes slots 119 to 121.
        sViewsWithIds.put(R.id.llFmHomeEsnContainer, 43);
        sViewsWithIds.put(R.id.rlActInstallVin, 44);
        sViewsWithIds.put(R.id.tvActInstallVin, 45);
        sViewsWithIds.put(R.id.tvActInstallVinState, 46);
        sViewsWithIds.put(R.id.rlActInstallSpeed, 47);
        sViewsWithIds.put(R.id.tvActInstallSpeed, 48);
        sViewsWithIds.put(R.id.tvActInstallSpeedState, 49);
        sViewsWithIds.put(R.id.rlActInstallRotate, 50);
        sViewsWithIds.put(R.id.tvActInstallRotate, 51);
        sViewsWithIds.put(R.id.tvActInstallRotateState, 52);
        sViewsWithIds.put(R.id.rlActInstallLocation, 53);
        sViewsWithIds.put(R.id.tvActInstallLocation, 54);
        sViewsWithIds.put(R.id.tvActInstallLocationState, 55);
        sViewsWithIds.put(R.id.rlActInstallNox, 56);
        sViewsWithIds.put(R.id.tvActInstallNox, 57);
        sViewsWithIds.put(R.id.tvActInstallNoxState, 58);
        sViewsWithIds.put(R.id.rlActInstallKContaner, 59);
        sViewsWithIds.put(R.id.tvActInstallK, 60);
        sViewsWithIds.put(R.id.tvActInstallKState, 61);
        sViewsWithIds.put(R.id.rlActInstallExhaustContaner, 62);
        sViewsWithIds.put(R.id.tvActInstallExhaust, 63);
        sViewsWithIds.put(R.id.tvActInstallExhaustState, 64);
        sViewsWithIds.put(R.id.rlActInstallReagent, 65);
        sViewsWithIds.put(R.id.tvActInstallReagent, 66);
        sViewsWithIds.put(R.id.tvActInstallReagentState, 67);
        sViewsWithIds.put(R.id.rlActInstallCoolantTemp, 68);
        sViewsWithIds.put(R.id.tvActInstallCoolantTemp, 69);
        sViewsWithIds.put(R.id.tvActInstallCoolantTempState, 70);
        sViewsWithIds.put(R.id.rlActInstallEngineFuel, 71);
        sViewsWithIds.put(R.id.tvActInstallEngineFuel, 72);
        sViewsWithIds.put(R.id.tvActInstallEngineFuelState, 73);
        sViewsWithIds.put(R.id.rlActInstallMilStatus, 74);
        sViewsWithIds.put(R.id.tvActInstallMilStatus, 75);
        sViewsWithIds.put(R.id.tvActInstallMilStatusState, 76);
        sViewsWithIds.put(R.id.rlActInstallEngineTorque, 77);
        sViewsWithIds.put(R.id.tvActInstallEngineTorque, 78);
        sViewsWithIds.put(R.id.tvActInstallEngineTorqueState, 79);
        sViewsWithIds.put(R.id.rlActInstallAirPressure, 80);
        sViewsWithIds.put(R.id.tvActInstallAirPressure, 81);
        sViewsWithIds.put(R.id.tvActInstallAirPressureState, 82);
        sViewsWithIds.put(R.id.rlActInstallJ939Container, 83);
        sViewsWithIds.put(R.id.tvActInstallJ1939, 84);
        sViewsWithIds.put(R.id.tvActInstallJ1939State, 85);
        sViewsWithIds.put(R.id.rlActInstallOilContainer, 86);
        sViewsWithIds.put(R.id.tvActInstallOil, 87);
        sViewsWithIds.put(R.id.tvActInstallOilState, 88);
        sViewsWithIds.put(R.id.rlActInstallTempContainer, 89);
        sViewsWithIds.put(R.id.tvActInstallTemp, 90);
        sViewsWithIds.put(R.id.tvActInstallTempState, 91);
        sViewsWithIds.put(R.id.rlActInstallMileageContainer, 92);
        sViewsWithIds.put(R.id.tvActInstallMileage, 93);
        sViewsWithIds.put(R.id.tvActInstallMileageState, 94);
        sViewsWithIds.put(R.id.rlActInstallOilConsumptionContainer, 95);
        sViewsWithIds.put(R.id.tvActInstallOilConsumption, 96);
        sViewsWithIds.put(R.id.tvActInstallOilConsumptionState, 97);
        sViewsWithIds.put(R.id.rlActInstallPedalContainer, 98);
        sViewsWithIds.put(R.id.tvActInstallPedal, 99);
        sViewsWithIds.put(R.id.tvActInstallPedalState, 100);
        sViewsWithIds.put(R.id.rlActInstallEngineModelContainer, 101);
        sViewsWithIds.put(R.id.tvActInstallEngineModel, 102);
        sViewsWithIds.put(R.id.tvActInstallEngineModelState, 103);
        sViewsWithIds.put(R.id.rlActInstallUreaContainer, 104);
        sViewsWithIds.put(R.id.tvActInstallUrea, 105);
        sViewsWithIds.put(R.id.tvActInstallUreaState, 106);
        sViewsWithIds.put(R.id.rlActInstallUreaSprayContainer, 107);
        sViewsWithIds.put(R.id.tvActInstallUreaSpray, 108);
        sViewsWithIds.put(R.id.tvActInstallUreaSprayState, 109);
        sViewsWithIds.put(R.id.rlActInstallUreaTotalContainer, 110);
        sViewsWithIds.put(R.id.tvActInstallUreaTotal, 111);
        sViewsWithIds.put(R.id.tvActInstallUreaTotalState, 112);
        sViewsWithIds.put(R.id.rlActInstallExhaustTemContainer, 113);
        sViewsWithIds.put(R.id.tvActInstallExhaustTem, 114);
        sViewsWithIds.put(R.id.tvActInstallExhaustTemState, 115);
        sViewsWithIds.put(R.id.rlActInstallInstantaneousOilContainer, 116);
        sViewsWithIds.put(R.id.tvActInstallInstantaneousOil, 117);
        sViewsWithIds.put(R.id.tvActInstallInstantaneousOilState, 118);
        sViewsWithIds.put(R.id.rlActInstallEngineTimeContainer, 119);
        sViewsWithIds.put(R.id.tvActInstallEngineTime, 120);
        sViewsWithIds.put(R.id.tvActInstallEngineTimeState, 121);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views in slots 1, 2, 4 and 5 have no superclass field, so this class keeps them itself for
     * executeBindings to update.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The four click listeners are created once and never replaced. The number each one is built
     * with is the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view once and fills a 122-slot array, indices 0 to 121, using
     * sViewsWithIds for slots 20 and up.
     */
    public ActivityInstallCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 122 must cover the highest slot in sViewsWithIds (121) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 122, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the found views to the superclass in the order of its parameters. The 1 is the number
     * of observed local fields, matching the single registration slot 0 that setInstallCheck uses.
     */
    private ActivityInstallCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.ym.ecpark.sxia.mvvm.view.view.BrandSearchSpinner) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[119]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.ScrollView) bindings[20]
            , (com.ym.ecpark.sxia.mvvm.view.view.VehicleClassSearchSpinner) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            );
        // Clears the tag on each view that was taken by index from slots 0 to 19.
        this.actFlInstallDeviceContent.setTag(null);
        this.btnActInstallCheckVin.setTag(null);
        this.etActInstallAddCarBrand.setTag(null);
        this.etActInstallAddCarPeople.setTag(null);
        this.etActInstallAddEngineNum.setTag(null);
        this.etActInstallCarTag.setTag(null);
        this.etActInstallCheckBaseQuality.setTag(null);
        this.etActInstallCheckOwner.setTag(null);
        this.etActInstallCheckPlateNo.setTag(null);
        this.etActInstallCheckVin.setTag(null);
        this.etActInstallRegisterDate.setTag(null);
        // Slot 0 is the root LinearLayout. Its tag is cleared like the others before setRootTag
        // attaches this binding to the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rbActInstallCheck2.setTag(null);
        this.spActInstallAddCarType.setTag(null);
        this.tvActInstallBtn.setTag(null);
        this.tvActInstallCheckBtn.setTag(null);
        // Tags the root view with this binding object.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.ym.ecpark.sxia.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x40, which every view-update mask in executeBindings contains. As a result,
        // the first pass reads all installCheck properties, writes every bound view and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 rather than OR-ing it in. No pending work is lost: every
     * view-update mask includes 0x40, and the only other bit that gets dropped is 0x2, which
     * drives no view update.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and onFieldChange running at the same time
        // as executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true for any set bit, including 0x2 alone, even though that bit causes no view
     * writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. An unknown id returns false and changes nothing. A value of the
     * wrong type for a known id fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel) variable);
        }
        else if (BR.installCheck == variableId) {
            setInstallCheck((com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without registering for its change events. Each click handler reads
     * mViewmodel when the click arrives, so a new view model takes effect on the next click.
     */
    @Override
    public void setViewmodel(@Nullable com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is not part of mask 0x7d in executeBindings, so this flag only marks a
            // pending binding and writes no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Override
    public void setInstallCheck(@Nullable com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck InstallCheck) {
        // Moves the property-change registration at local slot 0 from the previous InstallCheck to
        // this one. After that, its property events reach onFieldChange with localFieldId 0.
        // Passing null leaves nothing registered at that slot.
        updateRegistration(0, InstallCheck);
        this.mInstallCheck = InstallCheck;
        synchronized(this) {
            // Bit 0x1 is in all four installCheck masks (0x45, 0x49, 0x51, 0x61), so a new object
            // refreshes text, visibility, enabled states and the install button.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own bindable properties that installCheck was
        // replaced. super.requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.installCheck);
        super.requestRebind();
    }

    /**
     * Only slot 0 is registered, by setInstallCheck, so any other localFieldId returns false and
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInstallCheck((com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstallCheck(com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck InstallCheck, int fieldId) {
        // _all means the whole object changed, so bit 0x1 refreshes every view that reads
        // installCheck. The other ids each dirty a single property. Unknown ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.installationInfo) {
            // Bit 0x4 matches only mask 0x45, so a new installationInfo rewrites the ten text
            // views and nothing else.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.deviceConfVisible) {
            // Bit 0x8 matches only mask 0x49, the visibility of actFlInstallDeviceContent and
            // mboundView2.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.input) {
            // Bit 0x10 matches only mask 0x51, the enabled state of the nine input controls.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.install) {
            // Bit 0x20 matches only mask 0x61, the enabled state of tvActInstallBtn.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads model values for each dirty group, then it writes views
     * for the same groups. For example, if only BR.input fired, the flags are 0x10. 0x10 & 0x7d is
     * nonzero, but of the inner masks only 0x51 matches, so isInput is read and nine controls
     * change enabled state. Text, visibility and listeners are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being wiped by a clear at the
        // end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, false or 0. When installCheck or its installationInfo is null,
        // these defaults are what reach the views: false disables the inputs and tvActInstallBtn,
        // and a visibility of 0 equals View.VISIBLE.
        java.lang.String installCheckInstallationInfoBaseQuality = null;
        com.ym.ecpark.sxia.mvvm.model.InstallationInfo installCheckInstallationInfo = null;
        java.lang.String installCheckInstallationInfoEngine = null;
        java.lang.String installCheckInstallationInfoEsn = null;
        java.lang.String installCheckInstallationInfoVehicleModel = null;
        com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel viewmodel = mViewmodel;
        boolean installCheckInstall = false;
        int installCheckDeviceConfVisible = 0;
        java.lang.String installCheckInstallationInfoEid = null;
        java.lang.String installCheckInstallationInfoPlateNumber = null;
        java.lang.String installCheckInstallationInfoLegalCapacity = null;
        com.ym.ecpark.sxia.mvvm.view.activity.model.InstallCheck installCheck = mInstallCheck;
        java.lang.String installCheckInstallationInfoVin = null;
        java.lang.String installCheckInstallationInfoOwner = null;
        java.lang.String installCheckInstallationInfoOrgName = null;
        boolean installCheckInput = false;

        // 0x7d is the union of the four installCheck masks, 0x40|0x20|0x10|0x8|0x4|0x1. It leaves
        // out 0x2, so a change to the view model alone reads nothing.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x45 combines the catch-all 0x40, the installationInfo bit 0x4 and the whole-object
            // bit 0x1.
            if ((dirtyFlags & 0x45L) != 0) {

                    // Each nested read is guarded by a null check on its parent, so a missing
                    // installCheck or installationInfo leaves the text locals null instead of
                    // throwing.
                    if (installCheck != null) {
                        // read installCheck.installationInfo
                        installCheckInstallationInfo = installCheck.getInstallationInfo();
                    }


                    if (installCheckInstallationInfo != null) {
                        // read installCheck.installationInfo.baseQuality
                        installCheckInstallationInfoBaseQuality = installCheckInstallationInfo.getBaseQuality();
                        // read installCheck.installationInfo.engine
                        installCheckInstallationInfoEngine = installCheckInstallationInfo.getEngine();
                        // read installCheck.installationInfo.esn
                        installCheckInstallationInfoEsn = installCheckInstallationInfo.getEsn();
                        // read installCheck.installationInfo.vehicleModel
                        installCheckInstallationInfoVehicleModel = installCheckInstallationInfo.getVehicleModel();
                        // read installCheck.installationInfo.eid
                        installCheckInstallationInfoEid = installCheckInstallationInfo.getEid();
                        // read installCheck.installationInfo.plateNumber
                        installCheckInstallationInfoPlateNumber = installCheckInstallationInfo.getPlateNumber();
                        // read installCheck.installationInfo.legalCapacity
                        installCheckInstallationInfoLegalCapacity = installCheckInstallationInfo.getLegalCapacity();
                        // read installCheck.installationInfo.vin
                        installCheckInstallationInfoVin = installCheckInstallationInfo.getVin();
                        // read installCheck.installationInfo.owner
                        installCheckInstallationInfoOwner = installCheckInstallationInfo.getOwner();
                        // read installCheck.installationInfo.orgName
                        installCheckInstallationInfoOrgName = installCheckInstallationInfo.getOrgName();
                    }
            }

            // 0x61 is 0x40|0x20|0x1, the bits after which the install flag must be re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (installCheck != null) {
                        // read installCheck.install
                        installCheckInstall = installCheck.isInstall();
                    }
            }
            // 0x49 is 0x40|0x8|0x1, the bits that affect deviceConfVisible.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (installCheck != null) {
                        // read installCheck.deviceConfVisible
                        installCheckDeviceConfVisible = installCheck.getDeviceConfVisible();
                    }
            }
            // 0x51 is 0x40|0x10|0x1, the bits that affect the input flag.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (installCheck != null) {
                        // read installCheck.input
                        installCheckInput = installCheck.isInput();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {

            // The int goes straight to setVisibility, so getDeviceConfVisible must return one of
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.actFlInstallDeviceContent.setVisibility(installCheckDeviceConfVisible);
            this.mboundView2.setVisibility(installCheckDeviceConfVisible);
        }
        // Listeners are attached only on the catch-all bit because the callback objects never
        // change, so rebinding for model changes skips this step.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnActInstallCheckVin.setOnClickListener(mCallback2);
            // mboundView2 both follows deviceConfVisible and receives callback 1, so it can be
            // clicked only while it is shown.
            this.mboundView2.setOnClickListener(mCallback1);
            this.tvActInstallBtn.setOnClickListener(mCallback4);
            this.tvActInstallCheckBtn.setOnClickListener(mCallback3);
        }
        // All nine input controls share the single isInput value, so they become enabled or
        // disabled together.
        if ((dirtyFlags & 0x51L) != 0) {

            this.etActInstallAddCarBrand.setEnabled(installCheckInput);
            this.etActInstallAddCarPeople.setEnabled(installCheckInput);
            this.etActInstallAddEngineNum.setEnabled(installCheckInput);
            this.etActInstallCheckBaseQuality.setEnabled(installCheckInput);
            this.etActInstallCheckOwner.setEnabled(installCheckInput);
            this.etActInstallCheckPlateNo.setEnabled(installCheckInput);
            this.etActInstallRegisterDate.setEnabled(installCheckInput);
            this.rbActInstallCheck2.setEnabled(installCheckInput);
            this.spActInstallAddCarType.setEnabled(installCheckInput);
        }
        // Each of the ten views takes one getter from installationInfo, as paired below. For
        // example, mboundView1 shows esn, mboundView4 shows orgName and mboundView5 shows
        // plateNumber.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddCarPeople, installCheckInstallationInfoLegalCapacity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddEngineNum, installCheckInstallationInfoEngine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallCarTag, installCheckInstallationInfoEid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallCheckBaseQuality, installCheckInstallationInfoBaseQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallCheckOwner, installCheckInstallationInfoOwner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallCheckPlateNo, installCheckInstallationInfoVehicleModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallCheckVin, installCheckInstallationInfoVin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, installCheckInstallationInfoEsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, installCheckInstallationInfoOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, installCheckInstallationInfoPlateNumber);
        }
        // Only tvActInstallBtn follows isInstall. Because Android does not deliver click events to
        // a disabled view, this gates callback 4 and the call to install.
        if ((dirtyFlags & 0x61L) != 0) {

            this.tvActInstallBtn.setEnabled(installCheckInstall);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the number each listener was built with: 1 is mboundView2 calling turnConf,
        // 2 is btnActInstallCheckVin calling checkVinCode, 3 is tvActInstallCheckBtn calling
        // examine, and 4 is tvActInstallBtn calling install. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // While no view model is set, the click is dropped silently.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.turnConf();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel viewmodel = mViewmodel;



                // As in case 1, the click is ignored while mViewmodel is null.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.checkVinCode();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // examine runs only when a view model is present. tvActInstallCheckBtn has no
                // enabled binding, so this click is never gated by the model.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.examine();
                }
                break;
            }
            case 4: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.ym.ecpark.sxia.mvvm.viewmodel.InstallViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // install is reached only when tvActInstallBtn is enabled through isInstall and a
                // view model is set.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.install();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): installCheck
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): installCheck.installationInfo
        flag 3 (0x8L): installCheck.deviceConfVisible
        flag 4 (0x10L): installCheck.input
        flag 5 (0x20L): installCheck.install
        flag 6 (0x40L): null
    flag mapping end*/
}

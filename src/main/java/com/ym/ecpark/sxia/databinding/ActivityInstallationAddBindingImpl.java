/*
 * Binds the installation-add layout: it locates forty views, twenty-four of them by resource id
 * and the rest by their index in the layout, then copies the string fields of the installCheck
 * object's installation info into fifteen text views. setInstallCheck observes the new object in
 * slot 0, sets dirty bit 0x1 and requests a rebind; a whole-object change notification on that
 * object sets the same bit through onFieldChange. executeBindings later takes and clears the dirty
 * bits under this object's lock and, when bit 0x1 or the initial bit 0x4 is set, reads every
 * string and writes it. setViewmodel only stores its argument, so the view model never affects
 * what is shown.
 */
package com.ym.ecpark.sxia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ym.ecpark.sxia.BR;
import com.ym.ecpark.sxia.R;

public class ActivityInstallationAddBindingImpl extends ActivityInstallationAddBinding  {

    /**
     * Null, so mapBindings resolves no included layouts and the header at index 16 comes back as a
     * plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array; slots 16 to 39 are views
        // found by id, while slots 0 to 15 hold the root and the fifteen views that receive text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inHeader, 16);
        sViewsWithIds.put(R.id.rlTitleTips, 17);
        sViewsWithIds.put(R.id.tvTitleTips, 18);
        sViewsWithIds.put(R.id.llActInstallManufacturerName, 19);
        sViewsWithIds.put(R.id.llActInstallAddCarColor, 20);
        sViewsWithIds.put(R.id.llActInstallAddEngineModel, 21);
        sViewsWithIds.put(R.id.llActInstallAddEngineOutput, 22);
        sViewsWithIds.put(R.id.llActInstallAddEnginePower, 23);
        sViewsWithIds.put(R.id.llActInstallAddEngineTorque, 24);
        sViewsWithIds.put(R.id.llActInstallAddfrom, 25);
        sViewsWithIds.put(R.id.llActInstallAddOilType, 26);
        sViewsWithIds.put(R.id.llActInstallAddEmissionStage, 27);
        sViewsWithIds.put(R.id.llActInstallAddDate, 28);
        sViewsWithIds.put(R.id.etActInstallAddDate, 29);
        sViewsWithIds.put(R.id.llActInstallAddBaseQuality, 30);
        sViewsWithIds.put(R.id.llActInstallAddReagentVolume, 31);
        sViewsWithIds.put(R.id.llActInstallAddVenting, 32);
        sViewsWithIds.put(R.id.llActInstallAddPhone, 33);
        sViewsWithIds.put(R.id.llActInstallAddCarUser, 34);
        sViewsWithIds.put(R.id.llActInstallCarAddress, 35);
        sViewsWithIds.put(R.id.etActInstallCarAddress, 36);
        sViewsWithIds.put(R.id.llActInstallRecordAddress, 37);
        sViewsWithIds.put(R.id.etActInstallRecordAddress, 38);
        sViewsWithIds.put(R.id.tvActInstallBtn, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index 1 has no public field in the base class; it shows the esn value.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Allocates 40 slots, one per index from 0 to 39, and lets mapBindings walk the tree under
     * root to fill them.
     */
    public ActivityInstallationAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityInstallationAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException; 1 is the single observable slot that setInstallCheck registers in.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag each index-located view carried so mapBindings could find it; views
        // located by id are not touched here.
        this.etActInstallAddBaseQuality.setTag(null);
        this.etActInstallAddCarUser.setTag(null);
        this.etActInstallAddEngineModel.setTag(null);
        this.etActInstallAddEngineOutput.setTag(null);
        this.etActInstallAddEnginePower.setTag(null);
        this.etActInstallAddEngineTorque.setTag(null);
        this.etActInstallAddFrom.setTag(null);
        this.etActInstallAddManufacturerName.setTag(null);
        this.etActInstallAddPhone.setTag(null);
        this.etActInstallAddReagentVolume.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.spActInstallAddCarColor.setTag(null);
        this.spActInstallAddEmissionStage.setTag(null);
        this.spActInstallAddOilType.setTag(null);
        this.spActInstallAddVenting.setTag(null);
        // Stores this binding on the root view so later bind calls on the same view find it.
        setRootTag(root);
        // Runs last because the rebind it schedules reads the fields set above; with no
        // installCheck yet, the first pass writes null and leaves all fifteen views empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the all-ones start value becomes 0x4 alone, which is
                // enough because executeBindings tests 0x5 and 0x4 & 0x5 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings to ask, so only this object's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids must match those passed to notifyPropertyChanged; a null variable is passed
     * straight to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids come from BR; a cast fails with ClassCastException if the object passed does not
        // match the variable's type.
        if (BR.installCheck == variableId) {
            setInstallCheck((com.ym.ecpark.sxia.mvvm.view.activity.model.NewInstallCheck) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.ym.ecpark.sxia.mvvm.viewmodel.InstallAddInfoModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInstallCheck(@Nullable com.ym.ecpark.sxia.mvvm.view.activity.model.NewInstallCheck InstallCheck) {
        // Moves the listener in slot 0 from the previous object to the new one, so callbacks from
        // a replaced NewInstallCheck no longer reach onFieldChange; a null argument only
        // unregisters.
        updateRegistration(0, InstallCheck);
        this.mInstallCheck = InstallCheck;
        synchronized(this) {
            // Set under the lock so a concurrent executeBindings either takes the bit in its
            // snapshot or leaves it for the next pass, and the bit is never lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that installCheck changed.
        notifyPropertyChanged(BR.installCheck);
        // Schedules executeBindings rather than running it now, so several setter calls before the
        // next pass lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ym.ecpark.sxia.mvvm.viewmodel.InstallAddInfoModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInstallCheck((com.ym.ecpark.sxia.mvvm.view.activity.model.NewInstallCheck) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks installCheck dirty; a change to a single
     * property returns false and redraws nothing.
     */
    private boolean onChangeInstallCheck(com.ym.ecpark.sxia.mvvm.view.activity.model.NewInstallCheck InstallCheck, int fieldId) {
        // _all means all properties changed
        if (fieldId == BR._all) {
            // Returning true after setting the bit lets the runtime request the rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter running during this pass
        // sets bits for the next pass instead of having them erased here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String installCheckInstallationInfoGasCleanupWay = null;
        java.lang.String installCheckInstallationInfoContactPerson = null;
        java.lang.String installCheckInstallationInfoOwnerPhone = null;
        java.lang.String installCheckInstallationInfoBaseQuality = null;
        java.lang.String installCheckInstallationInfoEngineFactory = null;
        // Read once into a local, so the whole pass uses one object even if setInstallCheck runs
        // meanwhile.
        com.ym.ecpark.sxia.mvvm.view.activity.model.NewInstallCheck installCheck = mInstallCheck;
        java.lang.String installCheckInstallationInfoPlateColor = null;
        java.lang.String installCheckInstallationInfoEngineModel = null;
        com.ym.ecpark.sxia.mvvm.model.InstallationInfo installCheckInstallationInfo = null;
        java.lang.String installCheckInstallationInfoEmissionStage = null;
        java.lang.String installCheckInstallationInfoEsn = null;
        java.lang.String installCheckInstallationInfoEngineTorque = null;
        java.lang.String installCheckInstallationInfoReagentVolume = null;
        java.lang.String installCheckInstallationInfoEnginePower = null;
        java.lang.String installCheckInstallationInfoEngineCapacity = null;
        java.lang.String installCheckInstallationInfoManufacturerName = null;
        java.lang.String installCheckInstallationInfoOilType = null;

        // 0x5 covers bit 0x1 (installCheck set or changed) and bit 0x4 (invalidateAll); bit 0x2
        // alone, for example, gives 0x2 & 0x5 = 0, and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null installCheck leaves installationInfo null, and then every string below
                // stays null.
                if (installCheck != null) {
                    // read installCheck.installationInfo
                    installCheckInstallationInfo = installCheck.getInstallationInfo();
                }


                if (installCheckInstallationInfo != null) {
                    // read installCheck.installationInfo.gasCleanupWay
                    installCheckInstallationInfoGasCleanupWay = installCheckInstallationInfo.getGasCleanupWay();
                    // read installCheck.installationInfo.contactPerson
                    installCheckInstallationInfoContactPerson = installCheckInstallationInfo.getContactPerson();
                    // read installCheck.installationInfo.ownerPhone
                    installCheckInstallationInfoOwnerPhone = installCheckInstallationInfo.getOwnerPhone();
                    // read installCheck.installationInfo.baseQuality
                    installCheckInstallationInfoBaseQuality = installCheckInstallationInfo.getBaseQuality();
                    // read installCheck.installationInfo.engineFactory
                    installCheckInstallationInfoEngineFactory = installCheckInstallationInfo.getEngineFactory();
                    // read installCheck.installationInfo.plateColor
                    installCheckInstallationInfoPlateColor = installCheckInstallationInfo.getPlateColor();
                    // read installCheck.installationInfo.engineModel
                    installCheckInstallationInfoEngineModel = installCheckInstallationInfo.getEngineModel();
                    // read installCheck.installationInfo.emissionStage
                    installCheckInstallationInfoEmissionStage = installCheckInstallationInfo.getEmissionStage();
                    // read installCheck.installationInfo.esn
                    installCheckInstallationInfoEsn = installCheckInstallationInfo.getEsn();
                    // read installCheck.installationInfo.engineTorque
                    installCheckInstallationInfoEngineTorque = installCheckInstallationInfo.getEngineTorque();
                    // read installCheck.installationInfo.reagentVolume
                    installCheckInstallationInfoReagentVolume = installCheckInstallationInfo.getReagentVolume();
                    // read installCheck.installationInfo.enginePower
                    installCheckInstallationInfoEnginePower = installCheckInstallationInfo.getEnginePower();
                    // read installCheck.installationInfo.engineCapacity
                    installCheckInstallationInfoEngineCapacity = installCheckInstallationInfo.getEngineCapacity();
                    // read installCheck.installationInfo.manufacturerName
                    installCheckInstallationInfoManufacturerName = installCheckInstallationInfo.getManufacturerName();
                    // read installCheck.installationInfo.oilType
                    installCheckInstallationInfoOilType = installCheckInstallationInfo.getOilType();
                }
        }
        // Repeats the test so the writes run only when the values were read; when installCheck or
        // its info is null, each setText receives null and the view shows no text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddBaseQuality, installCheckInstallationInfoBaseQuality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddCarUser, installCheckInstallationInfoContactPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddEngineModel, installCheckInstallationInfoEngineModel);
            // engineCapacity goes to the EngineOutput field and, below, engineFactory goes to the
            // From field and contactPerson to the CarUser field; this code alone fixes which value
            // lands where.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddEngineOutput, installCheckInstallationInfoEngineCapacity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddEnginePower, installCheckInstallationInfoEnginePower);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddEngineTorque, installCheckInstallationInfoEngineTorque);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddFrom, installCheckInstallationInfoEngineFactory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddManufacturerName, installCheckInstallationInfoManufacturerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddPhone, installCheckInstallationInfoOwnerPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etActInstallAddReagentVolume, installCheckInstallationInfoReagentVolume);
            // esn goes to the index-1 view, which callers cannot reach through a public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, installCheckInstallationInfoEsn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spActInstallAddCarColor, installCheckInstallationInfoPlateColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spActInstallAddEmissionStage, installCheckInstallationInfoEmissionStage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spActInstallAddOilType, installCheckInstallationInfoOilType);
            // gasCleanupWay fills the Venting view; this is the last of the fifteen writes, one
            // for each string read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spActInstallAddVenting, installCheckInstallationInfoGasCleanupWay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): installCheck
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}

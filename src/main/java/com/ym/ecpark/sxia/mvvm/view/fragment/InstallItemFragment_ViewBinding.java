/*
 * Connects an InstallItemFragment's view fields to views found under a given root view, sends taps
 * on two setting views to the fragment's onClick, and undoes all of this in unbind. The
 * constructor looks up each view by resource id and keeps the two tappable views so that unbind
 * can detach their listeners later. unbind may run only once per binding, because it clears target
 * and a second call throws.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.view.CustomSpinnerView;

public class InstallItemFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private InstallItemFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View oilFeelingSettingView;

  private View warmSensationSettingView;

  public InstallItemFragment_ViewBinding(final InstallItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mWarmSensation1 = Utils.findRequiredViewAsType(source, R.id.csvFmInstallWarmSensation1, "field 'mWarmSensation1'", CustomSpinnerView.class);
    target.mWarmSensation2 = Utils.findRequiredViewAsType(source, R.id.csvFmInstallWarmSensation2, "field 'mWarmSensation2'", CustomSpinnerView.class);
    target.mWarmSensation3 = Utils.findRequiredViewAsType(source, R.id.csvFmInstallWarmSensation3, "field 'mWarmSensation3'", CustomSpinnerView.class);
    target.mWarmSensation4 = Utils.findRequiredViewAsType(source, R.id.csvFmInstallWarmSensation4, "field 'mWarmSensation4'", CustomSpinnerView.class);
    target.mWarmSensation5 = Utils.findRequiredViewAsType(source, R.id.csvFmInstallWarmSensation5, "field 'mWarmSensation5'", CustomSpinnerView.class);
    target.mWarmSensationFace = Utils.findRequiredViewAsType(source, R.id.csvFmInstallWarmSensationFace, "field 'mWarmSensationFace'", CustomSpinnerView.class);
    target.mOilFeelingInterFace = Utils.findRequiredViewAsType(source, R.id.csvFmInstallOilFace, "field 'mOilFeelingInterFace'", CustomSpinnerView.class);
    target.mOilFeelingShape = Utils.findRequiredViewAsType(source, R.id.csvFmInstallOilShape, "field 'mOilFeelingShape'", CustomSpinnerView.class);
    target.mOilFeelingHigh = Utils.findRequiredViewAsType(source, R.id.etFmInstallOilFeelingHigh, "field 'mOilFeelingHigh'", EditText.class);
    target.mOilFeelingSize = Utils.findRequiredViewAsType(source, R.id.etFmInstallOilFeelingSize, "field 'mOilFeelingSize'", EditText.class);
    target.mOilFeelingContainer = Utils.findRequiredViewAsType(source, R.id.llActInstallOilFeeling, "field 'mOilFeelingContainer'", LinearLayout.class);
    target.mWarmSensationContainer = Utils.findRequiredViewAsType(source, R.id.llActInstallWarmSensation, "field 'mWarmSensationContainer'", LinearLayout.class);
    target.mAliaTv1 = Utils.findRequiredViewAsType(source, R.id.tvFmInstallItemAlia1, "field 'mAliaTv1'", TextView.class);
    target.mAliaTv2 = Utils.findRequiredViewAsType(source, R.id.tvFmInstallItemAlia2, "field 'mAliaTv2'", TextView.class);
    target.mAliaTv3 = Utils.findRequiredViewAsType(source, R.id.tvFmInstallItemAlia3, "field 'mAliaTv3'", TextView.class);
    target.mAliaTv4 = Utils.findRequiredViewAsType(source, R.id.tvFmInstallItemAlia4, "field 'mAliaTv4'", TextView.class);
    target.mAliaTv5 = Utils.findRequiredViewAsType(source, R.id.tvFmInstallItemAlia5, "field 'mAliaTv5'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing; the "method 'onClick'" text labels that error.
    view = Utils.findRequiredView(source, R.id.tvActInstallOilFeelingSetting, "method 'onClick'");
    oilFeelingSettingView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both setting views share the fragment's single onClick, so the fragment has to tell them
        // apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFmInstallWarmSensationSetting, "method 'onClick'");
    warmSensationSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are released,
    // so any later unbind call fails fast at the check.
    InstallItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, fragment code that reads these fields gets null and must not use them.
    target.mWarmSensation1 = null;
    target.mWarmSensation2 = null;
    target.mWarmSensation3 = null;
    target.mWarmSensation4 = null;
    target.mWarmSensation5 = null;
    target.mWarmSensationFace = null;
    target.mOilFeelingInterFace = null;
    target.mOilFeelingShape = null;
    target.mOilFeelingHigh = null;
    target.mOilFeelingSize = null;
    target.mOilFeelingContainer = null;
    target.mWarmSensationContainer = null;
    target.mAliaTv1 = null;
    target.mAliaTv2 = null;
    target.mAliaTv3 = null;
    target.mAliaTv4 = null;
    target.mAliaTv5 = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    oilFeelingSettingView.setOnClickListener(null);
    oilFeelingSettingView = null;
    warmSensationSettingView.setOnClickListener(null);
    warmSensationSettingView = null;
  }
}

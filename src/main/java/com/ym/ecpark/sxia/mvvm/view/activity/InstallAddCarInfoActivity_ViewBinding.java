/*
 * Attaches the add-car-info screen's views to InstallAddCarInfoActivity's fields and sends clicks
 * on ten of them to the activity's single onViewClicked(View) handler. The constructor finds each
 * required view under a root view, casts it to its field type and stores it on the target. For
 * each clickable view it also keeps the untyped View in a private field, so unbind can later
 * detach the listener. Bind once, after the content view is set, and unbind once: a second unbind
 * throws IllegalStateException.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class InstallAddCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private InstallAddCarInfoActivity target;

  /**
   * Untyped references to each view that received a click listener. They exist only so unbind can
   * remove the listeners after the typed fields on the target have been cleared.
   */
  private View viewTvTitleRight;

  private View viewSpActInstallAddCarColor;

  private View viewSpActInstallAddOilType;

  private View viewSpActInstallAddEmissionStage;

  private View viewEtActInstallAddDate;

  private View viewSpActInstallAddVenting;

  private View viewEtActInstallCarAddress;

  private View viewEtActInstallRecordAddress;

  private View viewIvTitleLeft;

  private View viewTvActInstallBtn;

  public InstallAddCarInfoActivity_ViewBinding(InstallAddCarInfoActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    // The layout must already be set on the window, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InstallAddCarInfoActivity_ViewBinding(final InstallAddCarInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. A missing ID or a wrong view type
    // throws, and the quoted description string becomes part of the error message.
    target.barBg = Utils.findRequiredViewAsType(source, R.id.bar_bg, "field 'barBg'", ImageView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    // Found untyped first because the same View is needed twice: cast into the target field, and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvTitleRight, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tvTitleRight, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    // Each debouncing listener forwards the clicked view itself, so the activity's one handler
    // must tell clicks apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input field: it is bound but gets no listener, so unbind only nulls it.
    target.etActInstallAddManufacturerName = Utils.findRequiredViewAsType(source, R.id.etActInstallAddManufacturerName, "field 'etActInstallAddManufacturerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spActInstallAddCarColor, "field 'spActInstallAddCarColor' and method 'onViewClicked'");
    target.spActInstallAddCarColor = Utils.castView(view, R.id.spActInstallAddCarColor, "field 'spActInstallAddCarColor'", TextView.class);
    viewSpActInstallAddCarColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etActInstallAddEngineModel = Utils.findRequiredViewAsType(source, R.id.etActInstallAddEngineModel, "field 'etActInstallAddEngineModel'", EditText.class);
    target.etActInstallAddEngineOutput = Utils.findRequiredViewAsType(source, R.id.etActInstallAddEngineOutput, "field 'etActInstallAddEngineOutput'", EditText.class);
    target.etActInstallAddEnginePower = Utils.findRequiredViewAsType(source, R.id.etActInstallAddEnginePower, "field 'etActInstallAddEnginePower'", EditText.class);
    target.etActInstallAddEngineTorque = Utils.findRequiredViewAsType(source, R.id.etActInstallAddEngineTorque, "field 'etActInstallAddEngineTorque'", EditText.class);
    target.etActInstallAddFrom = Utils.findRequiredViewAsType(source, R.id.etActInstallAddFrom, "field 'etActInstallAddFrom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spActInstallAddOilType, "field 'spActInstallAddOilType' and method 'onViewClicked'");
    target.spActInstallAddOilType = Utils.castView(view, R.id.spActInstallAddOilType, "field 'spActInstallAddOilType'", TextView.class);
    viewSpActInstallAddOilType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spActInstallAddEmissionStage, "field 'spActInstallAddEmissionStage' and method 'onViewClicked'");
    target.spActInstallAddEmissionStage = Utils.castView(view, R.id.spActInstallAddEmissionStage, "field 'spActInstallAddEmissionStage'", TextView.class);
    viewSpActInstallAddEmissionStage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the surrounding text inputs, this view is bound as a TextView and wired to the click
    // handler, so its value is entered through onViewClicked rather than typed.
    view = Utils.findRequiredView(source, R.id.etActInstallAddDate, "field 'etActInstallAddDate' and method 'onViewClicked'");
    target.etActInstallAddDate = Utils.castView(view, R.id.etActInstallAddDate, "field 'etActInstallAddDate'", TextView.class);
    viewEtActInstallAddDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etActInstallAddBaseQuality = Utils.findRequiredViewAsType(source, R.id.etActInstallAddBaseQuality, "field 'etActInstallAddBaseQuality'", EditText.class);
    target.etActInstallAddReagentVolume = Utils.findRequiredViewAsType(source, R.id.etActInstallAddReagentVolume, "field 'etActInstallAddReagentVolume'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spActInstallAddVenting, "field 'spActInstallAddVenting' and method 'onViewClicked'");
    target.spActInstallAddVenting = Utils.castView(view, R.id.spActInstallAddVenting, "field 'spActInstallAddVenting'", TextView.class);
    viewSpActInstallAddVenting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etActInstallAddPhone = Utils.findRequiredViewAsType(source, R.id.etActInstallAddPhone, "field 'etActInstallAddPhone'", EditText.class);
    target.etActInstallAddCarUser = Utils.findRequiredViewAsType(source, R.id.etActInstallAddCarUser, "field 'etActInstallAddCarUser'", EditText.class);
    // Bound as a TextView with a click listener, like the date view, rather than as an EditText.
    view = Utils.findRequiredView(source, R.id.etActInstallCarAddress, "field 'etActInstallCarAddress' and method 'onViewClicked'");
    target.etActInstallCarAddress = Utils.castView(view, R.id.etActInstallCarAddress, "field 'etActInstallCarAddress'", TextView.class);
    viewEtActInstallCarAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etActInstallRecordAddress, "field 'etActInstallRecordAddress' and method 'onViewClicked'");
    target.etActInstallRecordAddress = Utils.castView(view, R.id.etActInstallRecordAddress, "field 'etActInstallRecordAddress'", TextView.class);
    viewEtActInstallRecordAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back arrow in the title bar. It shares the same handler as the form views.
    view = Utils.findRequiredView(source, R.id.ivTitleLeft, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.ivTitleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title tip views are bound as fields only. They take no clicks, so unbind just nulls
    // them.
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.tvTitleTips, "field 'tvTitleTips'", TextView.class);
    target.rlTitleTips = Utils.findRequiredViewAsType(source, R.id.rlTitleTips, "field 'rlTitleTips'", RelativeLayout.class);
    // The description mentions only the method: the button is never stored on the activity. Its
    // listener is still tracked here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tvActInstallBtn, "method 'onViewClicked'");
    viewTvActInstallBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local variable before clearing the field, so the activity's fields can still be
    // nulled after this.target becomes null.
    InstallAddCarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references to the old view tree once
    // bindings end.
    target.barBg = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.etActInstallAddManufacturerName = null;
    target.spActInstallAddCarColor = null;
    target.etActInstallAddEngineModel = null;
    target.etActInstallAddEngineOutput = null;
    target.etActInstallAddEnginePower = null;
    target.etActInstallAddEngineTorque = null;
    target.etActInstallAddFrom = null;
    target.spActInstallAddOilType = null;
    target.spActInstallAddEmissionStage = null;
    target.etActInstallAddDate = null;
    target.etActInstallAddBaseQuality = null;
    target.etActInstallAddReagentVolume = null;
    target.spActInstallAddVenting = null;
    target.etActInstallAddPhone = null;
    target.etActInstallAddCarUser = null;
    target.etActInstallCarAddress = null;
    target.etActInstallRecordAddress = null;
    target.ivTitleLeft = null;
    target.tvTitleTips = null;
    target.rlTitleTips = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping the activity reachable, and the untyped fields are used because the target fields
    // are already null.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewSpActInstallAddCarColor.setOnClickListener(null);
    viewSpActInstallAddCarColor = null;
    viewSpActInstallAddOilType.setOnClickListener(null);
    viewSpActInstallAddOilType = null;
    viewSpActInstallAddEmissionStage.setOnClickListener(null);
    viewSpActInstallAddEmissionStage = null;
    viewEtActInstallAddDate.setOnClickListener(null);
    viewEtActInstallAddDate = null;
    viewSpActInstallAddVenting.setOnClickListener(null);
    viewSpActInstallAddVenting = null;
    viewEtActInstallCarAddress.setOnClickListener(null);
    viewEtActInstallCarAddress = null;
    viewEtActInstallRecordAddress.setOnClickListener(null);
    viewEtActInstallRecordAddress = null;
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvActInstallBtn.setOnClickListener(null);
    viewTvActInstallBtn = null;
  }
}

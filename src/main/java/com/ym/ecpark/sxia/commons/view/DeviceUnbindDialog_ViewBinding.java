/*
 * Binds DeviceUnbindDialog's four views. The constructor looks up each id in the inflated layout
 * and stores the type-checked view in the dialog's package-private fields, failing if one is
 * missing. unbind clears them and works once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.ym.ecpark.sxia.commons.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class DeviceUnbindDialog_ViewBinding implements Unbinder {
  private DeviceUnbindDialog target;

  public DeviceUnbindDialog_ViewBinding(DeviceUnbindDialog target, View source) {
    this.target = target;

    target.dialogAlertBtnLineImg = Utils.findRequiredViewAsType(source, R.id.dialog_alert_btn_line_img, "field 'dialogAlertBtnLineImg'", ImageView.class);
    target.dialogAlertCancelBtn = Utils.findRequiredViewAsType(source, R.id.dialog_alert_cancel_btn, "field 'dialogAlertCancelBtn'", TextView.class);
    target.dialogAlertOkBtn = Utils.findRequiredViewAsType(source, R.id.dialog_alert_ok_btn, "field 'dialogAlertOkBtn'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceUnbindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any repeat call.
    this.target = null;

    target.dialogAlertBtnLineImg = null;
    target.dialogAlertCancelBtn = null;
    target.dialogAlertOkBtn = null;
    target.dialogContent = null;
  }
}

/*
 * Dialog body that shows the ESN given by the caller in a failure layout, with one cancel button
 * that closes it.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dialoglib.component.core.DialogBaseComponent;
import com.ym.ecpark.sxia.R;

public class DeviceFailDialog extends DialogBaseComponent {
  private View mView;

  public DeviceFailDialog(Context context, String esn) {
    super(context);
    // Relies on mView being assigned by initView during super(context).
    TextView esnTv = mView.findViewById(R.id.tvDlEsnFail);
    esnTv.setText(esn);
    View cancelTv = mView.findViewById(R.id.dialog_alert_cancel_btn);
    cancelTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getAttachComponentDialog().disMiss();
      }
    });
  }


  @Override
  public View initView(Context context) {
    mView = LayoutInflater.from(context).inflate(R.layout.dialog_device_esn_fail, null);
    return mView;
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}

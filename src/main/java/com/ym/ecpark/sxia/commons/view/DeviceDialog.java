/*
 * Dialog body showing the ESN and organization name of an InstallationInfo. OK asks the fragment
 * to open plate-number input and then closes; cancel only closes.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dialoglib.component.core.DialogBaseComponent;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.view.fragment.InstallationFragment;

public class DeviceDialog extends DialogBaseComponent {
  private View mView;

  public DeviceDialog(Context context, final InstallationFragment installationFragment, final InstallationInfo installationInfo) {
    super(context);
    // mView must already be assigned by initView during super(context), or these lookups fail.
    TextView esnTv = mView.findViewById(R.id.tvDlInstallEsn);
    TextView teamTv = mView.findViewById(R.id.tvDlInstallTeam);
    esnTv.setText(installationInfo.getEsn());
    teamTv.setText(installationInfo.getOrgName());
    View okTv = mView.findViewById(R.id.dialog_alert_ok_btn);
    View cancelTv = mView.findViewById(R.id.dialog_alert_cancel_btn);
    okTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The fragment is asked for the plate-number dialog before this one is dismissed.
        installationFragment.inputPlateNoDialog();
        getAttachComponentDialog().disMiss();
      }
    });
    cancelTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getAttachComponentDialog().disMiss();
      }
    });
  }


  @Override
  public View initView(Context context) {
    // Inflated without a parent, so getLayoutParams supplies full width and content height.
    mView = LayoutInflater.from(context).inflate(R.layout.dialog_device_esn, null);
    return mView;
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }
}

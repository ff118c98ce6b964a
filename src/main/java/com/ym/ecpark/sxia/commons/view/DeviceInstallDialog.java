/*
 * Confirmation body for installing a device on a vehicle: shows organization, ESN and a tip naming
 * the plate, and offers an emission stage in a Spinner. Both buttons share one listener that
 * branches on view id. OK passes the chosen stage text to the InstallCallback and closes, unless
 * the placeholder or an empty item is selected, in which case a toast asks for a choice.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.dialoglib.component.core.DialogBaseComponent;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.view.fragment.InstallationFragment;

public class DeviceInstallDialog extends DialogBaseComponent {
  private Spinner spinner;
  private View mView;
  private InstallationFragment.InstallCallback installCallback;

  public DeviceInstallDialog(Context context, final InstallationInfo installationInfo, InstallationFragment.InstallCallback installCallback) {
    super(context);
    this.installCallback = installCallback;
    View cancelTv = mView.findViewById(R.id.dialog_alert_cancel_btn);
    View okTv = mView.findViewById(R.id.dialog_alert_ok_btn);
    // The listener field's initializer runs right after super(context), before this body, so it is
    // non-null here.
    cancelTv.setOnClickListener(onClickListener);
    okTv.setOnClickListener(onClickListener);
    spinner = mView.findViewById(R.id.spActInstallAddEmissionStage);

    TextView teamTv = mView.findViewById(R.id.tvDlDeviceTeam);
    teamTv.setText(installationInfo.getOrgName());

    TextView esnTv = mView.findViewById(R.id.tvDlDeviceEsn);
    esnTv.setText(installationInfo.getEsn());

    TextView tipsTv = mView.findViewById(R.id.tvDlDeviceTips);
    // The plate number is inserted into the tip sentence as is.
    tipsTv.setText("本设备将与车辆【" + installationInfo.getPlateNumber() + "】进行绑定安装。");
  }

  @Override
  public View initView(Context context) {
    mView = LayoutInflater.from(context).inflate(R.layout.dialog_device_install, null);
    return mView;
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  private View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.dialog_alert_cancel_btn:
          getAttachComponentDialog().disMiss();
          break;
        case R.id.dialog_alert_ok_btn:
          // The selected item's text is exactly what the callback receives, so the spinner entries
          // are the stage values passed on.
          String content = spinner.getSelectedItem().toString();
          // the placeholder item counts as no selection
          if (TextUtils.isEmpty(content) || "--请选择--".equals(content)) {
            ToastUtil.toastShow("请先选择排放阶段");
            return;
          }
          // The callback runs before the dialog closes.
          installCallback.onInstall(content);
          getAttachComponentDialog().disMiss();
          break;
      }
    }
  };

}

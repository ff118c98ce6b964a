/*
 * Dialog body for entering a plate number to bind a device. The next button turns on once the text
 * is long enough. On click the upper-cased text is checked against a plate pattern: a match goes
 * to the fragment's checkPlateNo and closes the dialog, a mismatch shows a toast and keeps it
 * open. The scan icon asks the fragment for its image chooser, and cancel only closes.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dialoglib.component.core.DialogBaseComponent;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallActivity;
import com.ym.ecpark.sxia.mvvm.view.fragment.InstallationFragment;

public class DeviceBindDialog extends DialogBaseComponent {
  private EditText etDlPlateNo;
  private InstallationFragment installationFragment;
  private View mView;
  private TextView nextTv;
  private TextView cancelTv;
  private ImageView ImgScanPlatNo;

  public EditText getEtDlPlateNo() {
    return etDlPlateNo;
  }

  public DeviceBindDialog(Context context,InstallationFragment installationFragment) {
    super(context);
    this.installationFragment=installationFragment;
    // mView must already be assigned by initView during super(context); it has no field
    // initializer, so nothing clears it after the super call.
    etDlPlateNo = mView.findViewById(R.id.etDlPlateNo);
    nextTv = mView.findViewById(R.id.dialog_alert_ok_btn);
    cancelTv = mView.findViewById(R.id.dialog_alert_cancel_btn);
    ImgScanPlatNo = mView.findViewById(R.id.ImgScanPlatNo);
    etDlPlateNo.setTransformationMethod(new InstallActivity.AlphabetReplaceMethod());
    etDlPlateNo.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Next turns on from six characters, while a valid plate needs seven or eight, so the
        // check on click still rejects short input.
        nextTv.setEnabled(s.toString().length() > 5);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    ImgScanPlatNo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(installationFragment!=null){
          installationFragment.showChooseImageDialog();
        }
      }
    });
    nextTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Upper-casing lets lowercase letters pass the A-Z classes of the pattern.
        String plateNo = etDlPlateNo.getText().toString().toUpperCase();
        if (isCarnumberNO(plateNo)) {

          installationFragment.checkPlateNo(plateNo);

        } else {
          ToastUtil.toastShow("车牌输入错误，请核对后输入");
          return;
        }
        // Reached only for a valid plate; an invalid one returns above and the dialog stays open.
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
    mView = LayoutInflater.from(context).inflate(R.layout.dialog_device_bind_vin, null);
    return mView;
  }

  @Override
  public ViewGroup.LayoutParams getLayoutParams() {
    return new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /*********************
   * 车牌匹配
   */
  public boolean isCarnumberNO(String carnumber) {

    // One CJK character in U+4E00 to U+9FA5, one capital letter, then five or six capitals, digits
    // or underscores, 7 or 8 characters in all: "京A12345" matches, "京A1234" and "AA12345" do not.
    String carnumRegex = "[\u4E00-\u9FA5]{1}[A-Z]{1}[A-Z_0-9]{5,6}";
    // 车牌号格式错误
    if (TextUtils.isEmpty(carnumber)) {
      return false;
    } else {
      return carnumber.matches(carnumRegex);
    }
  }

}

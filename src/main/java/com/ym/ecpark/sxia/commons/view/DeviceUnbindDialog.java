/*
 * Confirmation dialog with a cancel and an OK button, built from its own layout. With type 1 it
 * shows exit-install wording, and OK calls back into the host Activity through UnbindInf. With any
 * other type, OK asks for the camera permission and, once it is granted, opens ScanActivity for a
 * result and closes itself. Cancel only closes the dialog. The views are bound in initView, and
 * the constructor uses them right after super(context), so that call must already have run
 * initView.
 */
package com.ym.ecpark.sxia.commons.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dialoglib.component.core.DialogBaseComponent;
import com.easypermission.EasyPermission;
import com.easypermission.GrantResult;
import com.easypermission.PermissionRequestListener;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.view.activity.ScanActivity;

import java.util.Map;

public class DeviceUnbindDialog extends DialogBaseComponent{
    @BindView(R.id.dialog_alert_btn_line_img)
    ImageView dialogAlertBtnLineImg;
    @BindView(R.id.dialog_alert_cancel_btn)
    TextView dialogAlertCancelBtn;
    @BindView(R.id.dialog_alert_ok_btn)
    TextView dialogAlertOkBtn;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    private View mView;
    private Activity mActivity;
    /**
     * Anything but 1 selects the scan path. Field initializers run after super(), so the value
     * that counts is the one the constructor sets.
     */
    private int type = 0;
    @Override
    public View initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_unbind,null);
        ButterKnife.bind(this,mView);
        return mView;
    }

    /**
     * The context must be an Activity, and for type 1 it must also implement UnbindInf, or the
     * casts throw ClassCastException.
     */
    public DeviceUnbindDialog(Context context,int type) {
        super(context);
        mActivity = (Activity) context;
        this.type = type;
        dialogAlertCancelBtn.setOnClickListener(onClickListener);
        dialogAlertOkBtn.setOnClickListener(onClickListener);
        if (type == 1){
            mUnbind = (UnbindInf) mActivity;
            dialogContent.setText("退出后本次安装过程记录将作废，需重新安装检测，请谨慎操作。");
            dialogAlertOkBtn.setText("退出安装");
        }
    }
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * The host Activity implements this for type 1. unbind is its hook for the OK button, and the
     * dialog does not close itself on that path.
     */
    public interface UnbindInf {
        public void unbind();
    }
    public UnbindInf mUnbind;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.dialog_alert_cancel_btn:
                    getAttachComponentDialog().disMiss();
                    break;
                case R.id.dialog_alert_ok_btn:
                    if (type == 1) {
                        if (mUnbind != null) {
                            mUnbind.unbind();
                        }
                    }else {
                        toScanCode();
                    }
                    break;
            }
        }
    };
    /**
     * Asks for CAMERA through EasyPermission on the host Activity. Everything after the request
     * happens in the listener, so this method returns before the user answers.
     */
    public void toScanCode(){
        EasyPermission.with(mActivity)
                .addPermission(Manifest.permission.CAMERA)
                .request(new PermissionRequestListener() {
                    @Override
                    public void onGrant(Map<String, GrantResult> grantResultMap) {
                        // The scanner opens and the dialog closes only when CAMERA is reported as
                        // GRANT. A denial or cancel leaves the dialog open. The Activity gets the
                        // scan back in onActivityResult under ScanActivity.REQUEST_CODE.
                        if (grantResultMap.get(Manifest.permission.CAMERA) != null && grantResultMap.get(Manifest.permission.CAMERA) == GrantResult.GRANT) {
                            Intent intent = new Intent(mActivity, ScanActivity.class);
                            mActivity.startActivityForResult(intent, ScanActivity.REQUEST_CODE);
                            getAttachComponentDialog().disMiss();
                        }

                    }

                    @Override
                    public void onCancel(String permission) {

                    }
                });

    }
}

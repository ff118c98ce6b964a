/*
 * Builds a photo-tip dialog body from car_tip_layout, with a cancel image that dismisses the
 * attached dialog. For three LayerType values it swaps in a matching sample image and title. Views
 * are looked up in the constructor from mView, which only initView assigns. A plate-number format
 * check is also offered.
 */
package com.nornelio.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dialoglib.component.core.DialogBaseComponent;
import com.nornelio.TypeEnum;
import com.nornelio.camera.R;

public class CarTakePhotoTipDialog extends DialogBaseComponent {

    private View mView;
    private ImageView cancelImg,imgTip;
    private TypeEnum.LayerType type;
    private TextView textTip;
    public CarTakePhotoTipDialog(Context context, TypeEnum.LayerType type) {
        super(context);
        // mView must already be non-null here. If initView runs inside super(context), giving
        // mView an initializer would reset it after that call.
        cancelImg = mView.findViewById(R.id.image_cancel);
        imgTip = mView.findViewById(R.id.img_tip);
        textTip = mView.findViewById(R.id.txt_tip);
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAttachComponentDialog().disMiss();
            }
        });
        // Any other type, including null, keeps the layout's default image and text.
        if (type==TypeEnum.LayerType.IDCARD_POSITIVE){
            imgTip.setImageResource(R.drawable.drive_license_first);
            textTip.setText("\u884c\u9a76\u8bc1\u4e3b\u9875\u62cd\u6444\u8bf4\u660e");
        }else if (type == TypeEnum.LayerType.IDCARD_NEGATIVE){
            imgTip.setImageResource(R.drawable.drive_license_sec);
            textTip.setText("\u884c\u9a76\u8bc1\u526f\u9875\u62cd\u6444\u8bf4\u660e");
        }else if (type == TypeEnum.LayerType.CAR_NO_CARD){
            imgTip.setImageResource(R.drawable.car_no);
            textTip.setText("\u8f66\u724c\u62cd\u6444\u8bf4\u660e");
        }

    }

    @Override
    public View initView(Context context) {
        // A null root drops the XML root's layout_ size attributes, and getLayoutParams returns
        // the size instead.
        mView = LayoutInflater.from(context).inflate(R.layout.car_tip_layout, null);
        return mView;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public boolean isCarnumberNO(String carnumber) {
        // 一个汉字 + 一个大写字母 + 5到6位大写字母、数字或下划线
        String carnumRegex = "[\u4E00-\u9FA5]{1}[A-Z]{1}[A-Z_0-9]{5,6}";
        // Null or empty input returns false. matches() needs the whole string to fit, so total
        // length 7 or 8 passes, while 6, 9 or any lowercase letter fails.
        if (TextUtils.isEmpty(carnumber)) return false;
        else return carnumber.matches(carnumRegex);
    }
}

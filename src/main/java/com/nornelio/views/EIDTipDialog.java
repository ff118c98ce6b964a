/*
 * Builds a tip dialog body from car_eid_tip_layout whose cancel image dismisses the attached
 * dialog. Views are looked up in the constructor from mView, which only initView assigns. Nothing
 * on the layout changes by type, and a plate-number format check is offered.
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
import com.nornelio.camera.R;

public class EIDTipDialog extends DialogBaseComponent {

    private View mView;
    private ImageView cancelImg,imgTip;
    private TextView textTip;
    public EIDTipDialog(Context context) {
        super(context);
        // mView must already hold the inflated layout here. If initView runs during
        // super(context), an initializer on mView would overwrite it after that call.
        cancelImg = mView.findViewById(R.id.image_cancel);
        imgTip = mView.findViewById(R.id.img_tip);
        textTip = mView.findViewById(R.id.txt_tip);
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAttachComponentDialog().disMiss();
            }
        });


    }

    @Override
    public View initView(Context context) {
        // Inflating with a null root drops the XML root's layout_ attributes, and getLayoutParams
        // supplies the size.
        mView = LayoutInflater.from(context).inflate(R.layout.car_eid_tip_layout, null);
        return mView;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    public boolean isCarnumberNO(String carnumber) {
        // 一个汉字 + 一个大写字母 + 5到6位大写字母、数字或下划线
        String carnumRegex = "[\u4E00-\u9FA5]{1}[A-Z]{1}[A-Z_0-9]{5,6}";
        // Null or empty returns false. Otherwise the whole string must be one ideograph in range,
        // one uppercase letter, then 5 or 6 of A-Z, 0-9 or underscore.
        if (TextUtils.isEmpty(carnumber)) return false;
        else return carnumber.matches(carnumRegex);
    }
}

/*
 * A check-box row for device settings: it inflates a layout holding one CheckBox and adds setters
 * for its text, read-only styling, a four-way state and an int value that is handed back on each
 * click. The owner calls setValue and setListener so that a click reports the box together with
 * that value. setState sets the icon, the enabled flag and the checked flag together.
 */
package com.ym.ecpark.sxia.mvvm.view.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.StringUtil;

/**
 * describe : 车辆设备管理 复选框View
 */
public class DeviceDetailCheckView extends RelativeLayout {
    private CheckBox mCheckBox ;
    /**
     * Reported with every click; it stays 0 until setValue is called.
     */
    private int value;
    public DeviceDetailCheckView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.view_device_detail_check, this);
        mCheckBox =view.findViewById(R.id.viewDeviceCheck);
    }


    public void setListener(CheckboxOnListener listener) {
        mCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // value is read when the click happens, so a later setValue changes what is
                // reported without registering the listener again.
                listener.onClick(mCheckBox,value);
            }
        });
    }

    public void setText(String txt){
        // Empty text is ignored, so the box keeps whatever label it already shows.
        if(StringUtil.isNotEmpty(txt)) {
            if (mCheckBox != null) {
                mCheckBox.setText(txt);
            }
        }
    }

    public void setStyle(boolean onlyRead){
        if(mCheckBox != null){
            if(onlyRead) {
                mCheckBox.setEnabled(false);
                mCheckBox.setTextColor(getContext().getResources().getColorStateList(R.color.device_detail_txt_bg));
            }else{
                mCheckBox.setEnabled(true);
                mCheckBox.setTextColor(getContext().getResources().getColorStateList(R.color.device_detail_check_txt_bg));
            }
        }
    }

    public void setCheckBox(boolean isCheck){
        mCheckBox.setChecked(isCheck);
    }

    //获取checkbox 是否被点击
    public boolean getChecked(){
        return mCheckBox.isChecked();
    }

    //获取checkbox 是否被禁用
    public boolean getEnabled(){
        return mCheckBox.isEnabled();
    }

    public void setValue(int value){
        this.value = value;
    }

    public void setState(int state){
        if(mCheckBox==null){
            return;
        }
        // State 1 forces unchecked and state 2 forces checked. State 3 keeps the current checked
        // flag and only picks the matching icon. State 4 disables the box without touching its
        // checked flag. Any other number changes nothing.
        switch (state){
            //未设置
            case 1:
                mCheckBox.setButtonDrawable(R.mipmap.icon_check);
                mCheckBox.setEnabled(true);
                mCheckBox.setChecked(false);
                break;
            //添加设置
            case 2:
                mCheckBox.setChecked(true);
                mCheckBox.setButtonDrawable(R.mipmap.icon_checked);
                mCheckBox.setEnabled(true);
                break;
            //删除设置
            case 3:
                //默认值
                if(mCheckBox.isChecked()){
                    mCheckBox.setButtonDrawable(R.mipmap.icon_checked);
                }else{
                    mCheckBox.setButtonDrawable(R.mipmap.icon_check);
                }
                mCheckBox.setEnabled(true);
                break;
            case 4:
                //禁用
                mCheckBox.setButtonDrawable(R.mipmap.icon_sel);
                mCheckBox.setEnabled(false);
                break;
        }
    }

    public interface CheckboxOnListener {
        /**
         * 设置
         */
        void onClick(CheckBox view,int value);
    }
}

/*
 * Adds a tap-to-toggle flashlight control beneath the scan box of a ZBar-based scanner view.
 * During construction, initView reads the box's top offset and width, builds a wrapper tall enough
 * to reach past the box, and bottom-aligns an icon-and-label column inside it. A click handler
 * flips mLightState between the two constants and calls the inherited flashlight methods.
 * updateLightLayout then redraws the icon and text from that state, so the display follows
 * mLightState.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.DeviceUtils;
import com.ym.ecpark.sxia.commons.utils.DisplayUtils;

/**
 * 扫描二维码视图
 */
public class ZXingScanView extends ZBarView {
    private static final int LIGHT_ON = 1;// 灯打开
    private static final int LIGHT_OFF = 2;// 灯关闭

    private LinearLayout mOpenLightLayout;
    private ImageView mIvOpenLight;
    private TextView mTvOpenLight;

    private int mRectHeight;
    private int mTopOffset;

    /**
     * Starts as LIGHT_OFF and is set to it again after the torch-off call in initView; from then
     * on only the click handler changes it.
     */
    private int mLightState = LIGHT_OFF;

    /**
     * 构造函数
     *
     * @param context context
     * @param attrs   attrs
     */
    public ZXingScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView must run after the parent constructor, because it reads mScanBoxView, which the
        // base view supplies.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        mTopOffset = mScanBoxView.getTopOffset();// 获取扫码矩形框的上偏移值
        // The box width is stored as the height, which treats the scan box as square. For example,
        // a top offset of 300px, a box width of 600px and 220dp at density 3 (660px) give a
        // wrapper 1560px tall.
        mRectHeight = mScanBoxView.getRectWidth(); // 扫码矩形宽度

        // 定义控件的布局属性
        RelativeLayout.LayoutParams relativeParams;

        // 定义手电筒观察者布局
        RelativeLayout openLightWrapperLayout = new RelativeLayout(context);
        // 定义手电筒观察者布局的属性
        relativeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, mTopOffset + mRectHeight + DisplayUtils.dip2px(getContext(), 220));

        // 使用带布局参数的addView重载方法，使属性起作用
        addView(openLightWrapperLayout, relativeParams);

        // 居中的线性布局
        mOpenLightLayout = new LinearLayout(getContext());
        // A vertical orientation with horizontal centering puts the icon above its label in one
        // centered column.
        mOpenLightLayout.setOrientation(LinearLayout.VERTICAL);
        mOpenLightLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // 手电筒观察者
        mIvOpenLight = new ImageView(getContext());
        // 控件在布局中的属性
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mOpenLightLayout.addView(mIvOpenLight, linearLayoutParams);

        // 手电筒“轻触开启”文字区域
        mTvOpenLight = new TextView(getContext());
        // Only padding and color are set here; the label's text comes from updateLightLayout.
        mTvOpenLight.setPadding(0, DisplayUtils.dip2px(getContext(), 8), 0, DisplayUtils.dip2px(getContext(), 10));
        mTvOpenLight.setTextColor(getContext().getResources().getColor(R.color.white));

        // 控件在布局中的属性
        linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mOpenLightLayout.addView(mTvOpenLight, linearLayoutParams);

        // 将手电筒布局的属性定义为自适应属性
        relativeParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置手电筒布局处于父窗口的底部
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // 设置手电筒布局在父窗口中央水平居中
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Aligning to the bottom of the tall wrapper is what places the column under the scan box
        // instead of at the top of the view.
        openLightWrapperLayout.addView(mOpenLightLayout, relativeParams);

        // 关闭手电筒
        try {
            // Any error from the torch call is swallowed, and the state is still recorded as off.
            DeviceUtils.setTorchMode(context, false);
        } catch (Throwable throwable) {
        }
        mLightState = LIGHT_OFF;// 关闭手电筒
        // 手电筒布局点击事件
        mOpenLightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The state, and with it the icon and label, changes only after the flashlight
                    // call returns; if that call throws, the catch leaves mLightState and the
                    // display unchanged.
                    if (mLightState == LIGHT_ON) {// 开启状态，点击后变为关闭状态
                        closeFlashlight();
                        mLightState = LIGHT_OFF;
                        updateLightLayout();
                    } else {// 关闭状态，点击后变为开启状态
                        openFlashlight();
                        mLightState = LIGHT_ON;
                        updateLightLayout();
                    }
                } catch (Throwable throwable) {
                }
            }
        });
        // Shows the off-state icon and label at start, matching the state set above.
        updateLightLayout();
        // A ViewGroup skips onDraw by default; clearing this flag lets this view draw.
        setWillNotDraw(false);

    }

    private void updateLightLayout() {
        // Both resources are chosen from mLightState alone, so this must be called after every
        // state change.
        if (mLightState == LIGHT_ON) {// 开启状态，点击后变为关闭状态
            mIvOpenLight.setImageResource(R.mipmap.icon_contetnt_sgl);
            mTvOpenLight.setText(R.string.comm_close_light);
        } else {// 关闭状态，点击后变为开启状态
            mIvOpenLight.setImageResource(R.mipmap.icon_contetnt_sga);
            mTvOpenLight.setText(R.string.comm_open_light);
        }
    }
}

/*
 * Shows the outcome of an installation, using an InstallationInfo that the caller passes as a
 * Serializable extra under mIntentContant. The views are filled in after initDataBinding sets the
 * layout. init then picks a success or failure image and texts from the info's state. Clicks go
 * back, open the installation's detail screen by ID, or return to MainActivity and close this
 * screen.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.ym.ecpark.sxia.MainActivity;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;


/**
 * 安装结果
 */

public class InstallResultActivity extends BaseActivity {
    /**
     * Intent extra key under which callers must put the InstallationInfo read in init.
     */
    public static final String mIntentContant ="INSTALLINFO_FOR_RESULT";
    @BindView(R.id.bar_bg)
    ImageView barBg;
    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.flTitleLeft)
    FrameLayout flTitleLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.image_result)
    ImageView imageResult;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.btn_show_detail)
    TextView btnShowDetail;
    @BindView(R.id.btn_to_add)
    TextView btnToAdd;
    /**
     * Kept from init so the detail click can pass its ID along.
     */
    private InstallationInfo info;

    @Override
    protected void initDataBinding() {
        // The returned binding object is not kept. Views are reached through the @BindView fields
        // instead.
        DataBindingUtil.setContentView(this, R.layout.activity_install_result);
    }

    @Override
    protected void init() {
        tvTitleCenter.setText("安装结果");
        setStatusHeight(barBg);
        info =(InstallationInfo) getIntent().getSerializableExtra(mIntentContant);
        // Only state 0 counts as success. Every other value, including negatives, shows the
        // failure image and texts.
        if(info.getState()==0){
            imageResult.setImageResource(R.mipmap.install_result_success);
            title.setText("恭喜您!");
            content.setText("已完成安装!");

        }else{
            imageResult.setImageResource(R.mipmap.install_result_fail);
            title.setText("太遗憾了!");
            content.setText("我们将对失败原因进行分析!");
        }

    }



    @OnClick({R.id.ivTitleLeft, R.id.btn_show_detail, R.id.btn_to_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;
            case R.id.btn_show_detail:
                Bundle bundle=new Bundle();
                // Only the installation's ID string is passed, under the detail screen's key,
                // rather than the whole object.
                bundle.putString(InstallationDetailActivity.KEY_INSTALLATION_INFO_ID,info.getId());
                launch(InstallationDetailActivity.class,bundle);
                break;
            case R.id.btn_to_add:
                // Opens MainActivity with an empty bundle, then finishes, so pressing back does
                // not return to this result screen.
                launch(MainActivity.class,new Bundle());
                finish();
                break;
        }
    }
}

/*
 * Builds a three-page home screen whose tab labels and pager stay in step. init registers the
 * activity with AppManager, fills the page list and starts a permissions request. The pager
 * adapter, the first tab highlight and the page listener are installed only when that request
 * ends, in either callback. Page changes then select the matching tab, and tab clicks move the
 * pager, so both directions share the index order 0, 1, 2. onDestroy removes the AppManager
 * registration made in init.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiMember;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.AppManager;
import com.ym.ecpark.sxia.commons.utils.DeviceUtils;
import com.ym.ecpark.sxia.commons.view.HomeViewPager;
import com.ym.ecpark.sxia.manager.ConfigManager;
import com.ym.ecpark.sxia.mvvm.view.fragment.InstallationFragment;
import com.ym.ecpark.sxia.mvvm.view.fragment.MineFragment;
import com.ym.ecpark.sxia.mvvm.view.fragment.installHistory.InstallationHistoryFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.tvActInstallationIcon)
    TextView installationIcon;
    @BindView(R.id.tvActRecordIcon)
    TextView recordIcon;
    @BindView(R.id.tvActMineIcon)
    TextView mineIcon;
    @BindView(R.id.vpActHomePager)
    HomeViewPager mPager;

    /**
     * Page list in tab order: index 0 installation, 1 history, 2 mine. The switch statements in
     * onPageSelected and onClick hard-code these indexes, so reordering the list means changing
     * both.
     */
    private ArrayList<Fragment> mFragments;
    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_home);
    }

    @Override
    protected void init() {
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "HomeActivity init HomeActivity = "+this);
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "HomeActivity init getLaunchMode = "+ DeviceUtils.getLaunchMode(this, HomeActivity.class));
        // Paired with setHomeActivity(null) in onDestroy, so the registration lasts only as long
        // as this instance.
        AppManager.getInstance().setHomeActivity(this);
        mFragments = new ArrayList<>();
        mFragments.add(new InstallationFragment());
        mFragments.add(new InstallationHistoryFragment());
        mFragments.add(new MineFragment());
        initData();
    }

    private void initData() {
        ApiMember api = SXApiRequest.getInstance().create(ApiMember.class);

        Call<BaseResponse> call = api.getPermissions();

        // Both callbacks show the screen the same way, so the UI appears whether the request
        // succeeds or fails. The response body is never read. initView touches views, so these
        // callbacks must be delivered on the main thread, and a home screen already destroyed is
        // left alone.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (isDestroyed()) {
                    return;
                }
                initView();
                ConfigManager.getInstance().checkUpdate(false);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                // 获取数据失败后，再展示界面
                initView();
                ConfigManager.getInstance().checkUpdate(false);
            }
        });

    }

    private void initView() {
        // The adapter is set here rather than in init, so the pager shows no pages until the
        // permissions request has answered.
        mPager.setAdapter(new HomeAdapter(getSupportFragmentManager()));
        // With three pages no page is ever more than two away from the current one, so a limit of
        // 3 keeps all three fragments created and attached while tabs are switched.
        mPager.setOffscreenPageLimit(3);
        // The listener is added only after this line, so the starting page 0 never reaches
        // onPageSelected; the first tab is highlighted by hand instead.
        installationIcon.setSelected(true);
        initListener();
    }

    private void initListener() {
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping from page 0 to page 1 gives position 1, so recordIcon becomes
                // the only selected tab; with three pages no position above 2 occurs.
                switch (position) {
                    case 0:
                        tabSelected(installationIcon);
                        break;
                    case 1:
                        tabSelected(recordIcon);
                        break;
                    case 2:
                        tabSelected(mineIcon);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clearing all three before setting one keeps exactly one tab selected, whichever tab was
     * active before.
     */
    private void tabSelected(TextView tv){
        installationIcon.setSelected(false);
        recordIcon.setSelected(false);
        mineIcon.setSelected(false);
        tv.setSelected(true);
    }

    @OnClick({R.id.tvActInstallationIcon, R.id.tvActMineIcon, R.id.tvActRecordIcon})
    void onClick(View view) {
        // Only the pager is moved here; the tab highlight follows through onPageSelected, which
        // runs only when the page actually changes.
        switch (view.getId()) {
            case R.id.tvActInstallationIcon:
                mPager.setCurrentItem(0);
                break;
            case R.id.tvActRecordIcon:
                mPager.setCurrentItem(1);
                break;
            case R.id.tvActMineIcon:
                mPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    /**
     * getItem hands back the instance built in init instead of creating a new one, and getCount
     * follows the list size.
     */
    private class HomeAdapter extends FragmentPagerAdapter {

        public HomeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init.
        AppManager.getInstance().setHomeActivity(null);
        LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "HomeActivity onDestroy ");
    }
}

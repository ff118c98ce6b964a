/*
 * Lists installation records page by page from the installation-history API, filtered by a day, a
 * result state and a typed plate number. Every filter change, search, pull-to-refresh and
 * load-more goes through loadData, which reads the current plate text and sends mDateSelect,
 * mStateSelect and mPageNum. The callback replaces the rows on page 1 and appends them on later
 * pages. mPageNum is shared state: each new query sets it to 1 before loading, load-more
 * increments it, and a failed load-more rolls it back. Tapping a row opens a different screen
 * depending on the record's state.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment.installHistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ym.ecpark.common.log.manager.LogHelper;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiInstallationHistory;
import com.ym.ecpark.sxia.commons.bean.YmTagConstant;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.utils.DateUtil;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.DisplayUtils;
import com.ym.ecpark.sxia.commons.utils.ThreadManager;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.view.CustomLoadMoreView;
import com.ym.ecpark.sxia.commons.view.HeaderViewHelper;
import com.ym.ecpark.sxia.commons.view.ListChoseDialog;
import com.ym.ecpark.sxia.commons.view.SpaceItemDecoration;
import com.ym.ecpark.sxia.commons.wheel.DateTimeWheelDialog;
import com.ym.ecpark.sxia.manager.UserManager;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfoListResponse;
import com.ym.ecpark.sxia.mvvm.view.activity.CarInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallAddCarInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.InstallationDetailActivity;
import com.ym.ecpark.sxia.mvvm.view.activity.RecordInfoActivity;
import com.ym.ecpark.sxia.mvvm.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstallationHistoryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Rows requested per page, sent with every record-list request.
     */
    private static final int PAGE_SIZE = 20;
    @BindView(R.id.bar_bg)
    ImageView barBg;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvDateSelect)
    TextView tvDateSelect;
    @BindView(R.id.tvResultSelect)
    TextView tvResultSelect;
    @BindView(R.id.etInputPlateNumber)
    EditText etInputPlateNumber;
    @BindView(R.id.rvInstallationHistory)
    RecyclerView rvInstallationHistory;
    Unbinder unbinder;
    private HeaderViewHelper mHeaderViewHelper;
    private InstallationHistoryAdapter mHistoryAdapter;
    /**
     * Start of the selected day in epoch seconds; 0 means no date filter and shows the all-dates
     * label.
     */
    private long mDateSelect;
    private int mPageNum = 1;
    /**
     * Server state filter, not a dialog index; 2 is the all-results value and is the starting
     * filter.
     */
    private int mStateSelect = 2;
    private int mPageSize = 1;
    /**
     * Result labels in dialog order; index 5 is the all-results entry, which maps to state 2 in
     * showResultDialog.
     */
    private String[] mSelectItem = {"安装成功", "安装失败", "等待检测", "检测通过", "检测失败", "全部结果"};
    /**
     * Backing rows for the adapter: page 1 replaces its contents and later pages append to it.
     */
    List<InstallationInfo> mInstallDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_installation_history;
    }

    @Override
    protected void init() {
        // Views are set up and the adapter attached before the first request, so the callback has
        // an adapter to fill.
        initView();
        initData();
        loadData();
    }

    private void initView() {
        setStatusHeight(barBg);
        mHeaderViewHelper = new HeaderViewHelper(mViewGroup);
        mHeaderViewHelper.setBackVisibility(View.GONE);

        rvInstallationHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInstallationHistory.addItemDecoration(new SpaceItemDecoration(0, DisplayUtils.dip2px(getContext(), 10)));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current filters, so the callback replaces
                // rows instead of appending them.
                mPageNum = 1;
                loadData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.main_color_blue);
        setTitle("安装记录");
    }

    private void initData() {
        mHistoryAdapter = new InstallationHistoryAdapter();
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InstallationInfo item = mHistoryAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // States 2, 3, 4/5 and 6/7 pass the ESN to their own screen, and state 2 also
                // carries the whole record. States 0 and 1 pass the record id to the detail
                // screen, and any other state does nothing.
                switch (item.getState()) {
                    case 2: {
                        bundle.putString("esn", item.getEsn());
                        bundle.putSerializable("data", item);
                        launch(CarInfoActivity.class, bundle);
                        break;
                    }
                    case 3: {//等待检测
                        bundle.putString("esn", item.getEsn());
                        launch(InstallActivity.class, bundle);
                        break;
                    }
                    case 4:
                    case 5: {//检测通过、检测失败
                        bundle.putString("esn", item.getEsn());
                        launch(InstallAddCarInfoActivity.class, bundle);
                        break;
                    }
                    case 6:
                    case 7: {
                        bundle.putString("esn", item.getEsn());
                        launch(RecordInfoActivity.class, bundle);
                        break;
                    }
                    case 0:
                    case 1: {
                        bundle.putString(InstallationDetailActivity.KEY_INSTALLATION_INFO_ID, item.getId());
                        launch(InstallationDetailActivity.class, bundle);
                        break;
                    }
                }
            }
        });
        mHistoryAdapter.setEnableLoadMore(true);
        mHistoryAdapter.setLoadMoreView(new CustomLoadMoreView());
        mHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before loading so the callback sees mPageNum above 1 and
                // appends; onFailure undoes the increment.
                ThreadManager.post(ThreadManager.THREAD_UI, new Runnable() {
                    @Override
                    public void run() {
                        mPageNum++;
                        loadData();
                    }
                });
            }
        }, rvInstallationHistory);
        // Shown when page 1 returns no list, because setNewData(null) leaves the adapter with no
        // rows.
        mHistoryAdapter.setEmptyView(R.layout.common_empty_view);
        rvInstallationHistory.setAdapter(mHistoryAdapter);
    }

    private void loadData() {
        // The plate text is read at load time, so typing alone sends no query; search, refresh and
        // filter changes pick it up.
        String plateNumber = etInputPlateNumber.getText().toString();
        getInstallationHistory(mDateSelect, mStateSelect, plateNumber, mPageNum, PAGE_SIZE);
    }

    private void getInstallationHistory(long date, int selectState, String plateNumber, int pageNum, int pageSize) {
        ApiInstallationHistory request = SXApiRequest.getInstance().create(ApiInstallationHistory.class);
        String account = UserManager.getInstance().getAccount();
        // Sets the result label before the request is sent by reversing the dialog mapping. State
        // 2 shows index 5, states above 2 shift down one (state 4 shows index 3), and states 0 or
        // 1 use their own index.
        if (selectState <= mSelectItem.length) {
            if (selectState == 2) {
                tvResultSelect.setText(mSelectItem[5]);
            } else if (selectState > 2) {
                tvResultSelect.setText(mSelectItem[selectState - 1]);
            } else {
                tvResultSelect.setText(mSelectItem[selectState]);
            }
        }
        String params = SXApiRequest.createRequestBody(ApiInstallationHistory.PARAMETER_RECORD_LIST,
                account, date, selectState, plateNumber, pageNum, pageSize);
        Call<InstallationInfoListResponse> call = request.getRecordList(params);
        call.enqueue(new Callback<InstallationInfoListResponse>() {
            @Override
            public void onResponse(Call<InstallationInfoListResponse> call, Response<InstallationInfoListResponse> response) {
                // Bound views are nulled if the fragment's view is destroyed while the request
                // runs, so a late response is dropped.
                if (getActivity() == null || mHistoryAdapter == null ||
                        tvDateSelect == null || swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (mInstallDataList == null) {
                        mInstallDataList = new ArrayList<>();
                    }
                    InstallationInfoListResponse body = response.body();
                    if (body == null || body.getList() == null) {
                        // On page 1 an empty body clears the rows so the empty view appears; on
                        // later pages it only ends load-more and keeps the rows loaded.
                        if (mPageNum > 1) {
                            mHistoryAdapter.loadMoreEnd();
                        } else {
                            mHistoryAdapter.setNewData(null);
                        }
                    } else {
                        // Page 1 clears old rows before adding, so a new filter never mixes with
                        // earlier results. Later pages append to the same list given to setNewData
                        // and report whether another page exists.
                        if (mPageNum == 1) {
                            mInstallDataList.clear();
                            mInstallDataList.addAll(body.getList());
                            mHistoryAdapter.setNewData(mInstallDataList);
                        } else {
                            mInstallDataList.addAll(body.getList());
                            if (body.isHasNextPage()) {
                                mHistoryAdapter.loadMoreComplete();
                            } else {
                                mHistoryAdapter.loadMoreEnd();
                            }
                        }
                        mHistoryAdapter.notifyDataSetChanged();
                        // The date label is updated only after a response with a list, and the
                        // stored seconds are turned back into milliseconds for formatting.
                        if (date == 0) {
                            tvDateSelect.setText("全部日期");
                        } else {
                            tvDateSelect.setText(DateUtil.formatDate(date * 1000, DateUtil.FORMAT_YYYYMMDD_SIMPLE));
                        }
                    }
                } else if (mPageNum > 1) {
                    // An unsuccessful HTTP response on a later page ends load-more; on page 1 only
                    // the refresh spinner stops.
                    mHistoryAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(Call<InstallationInfoListResponse> call, Throwable t) {
                if (swipeRefreshLayout == null || mHistoryAdapter == null) {
                    return;
                }
                // Only a failed load-more steps back a page. For example, page 3 failing returns
                // mPageNum to 2, so the next load-more asks for page 3 again; a failed page 1
                // stays at 1.
                if (mHistoryAdapter.isLoading()) {
                    if (mPageNum > 1) {
                        mPageNum--;
                    }
                }
                mHistoryAdapter.loadMoreFail();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtil.toastNetWorkError();
            }
        });
    }

    @Override
    @OnClick({R.id.tvResultSelect, R.id.tvDateSelect, R.id.tvSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch: {
                // Search keeps the date and state filters and restarts from page 1 with the
                // current plate text.
                mPageNum = 1;
                loadData();
                break;
            }
            case R.id.tvDateSelect: {
                showDateDialog();
                break;
            }
            case R.id.tvResultSelect: {
                showResultDialog();
                break;
            }
        }
    }

    private void showDateDialog() {
        DateTimeWheelDialog dialog = new DateTimeWheelDialog(mContext);
        dialog.show();
        dialog.configShowUI(2);
        // The selectable range runs from the epoch to 50 years after now. The wheel starts on
        // today when no date is set, otherwise on the stored day.
        Date startDate = new Date(0);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 50);
        Date endDate = calendar.getTime();
        dialog.setDateArea(startDate, endDate, true);
        if (mDateSelect == 0) {
            dialog.updateSelectedDate(new Date());
        } else {
            dialog.updateSelectedDate(new Date(mDateSelect * 1000));
        }
        // The clear button removes only the date filter, then reloads page 1.
        dialog.findViewById(R.id.tvClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog(dialog);
                mDateSelect = 0;
                mPageNum = 1;
                loadData();
            }
        });
        dialog.setOKButton("确定", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View v, Date selectedDate) {
                if (selectedDate == null) {
                    return false;
                }
                // The day start is divided by 1000 to store seconds, the unit sent to the API and
                // multiplied back for display. A null date returns false without loading.
                long time = DateUtil.getDateStart(selectedDate);
                LogHelper.getInstance().i(YmTagConstant.TAG_TRACK, "InstallationHistoryFragment callBack time = " + time);
                mDateSelect = time / 1000;
                mPageNum = 1;
                loadData();
                DialogUtil.dismissDialog(dialog);
                return true;
            }
        });
    }

    private void showResultDialog() {
        ListChoseDialog.showForCallback(getActivity(), mSelectItem, new ListChoseDialog.CallBack() {
            @Override
            public void callBack(int position) {
                // Maps dialog positions to server states: positions 0 and 1 keep their value,
                // positions 2 to 4 become states 3 to 5, and position 5 becomes state 2 for all
                // results. An unmatched position keeps the previous filter but still reloads.
                switch (position) {
                    case 0:
                        mStateSelect = 0;
                        break;
                    case 1:
                        mStateSelect = 1;
                        break;
                    case 2:
                        mStateSelect = 3;
                        break;
                    case 3:
                        mStateSelect = 4;
                        break;
                    case 4:
                        mStateSelect = 5;
                        break;
                    case 5:
                        mStateSelect = 2;
                        break;
                }
                mPageNum = 1;
                loadData();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds views to this fragment and keeps the Unbinder so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and the network callbacks check for that before
        // touching views.
        unbinder.unbind();
    }


    /**
     * Both title setters do nothing until initView has created the header helper.
     */
    public void setTitle(int resId) {
        if (mHeaderViewHelper != null) {
            mHeaderViewHelper.setTitle(resId);
        }
    }

    public void setTitle(CharSequence text) {
        if (mHeaderViewHelper != null) {
            mHeaderViewHelper.setTitle(text);
        }
    }
}

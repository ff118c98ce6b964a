/*
 * Shows OBD terminal details for the "esn" argument and lets the user refresh them. init requests
 * data only when arguments exist, and initData enqueues getObdConfDetail and fills the views on a
 * successful body. A refresh click sets isClickRef and shows the progress dialog; both callbacks
 * dismiss the dialog and show a result toast only when the flag is set, clearing it each time.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiDeviceConfigure;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.utils.DeviceConfUi;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.model.ObdConfDetailResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车辆信息: 设备
 */
public class DeviceDetailFragment extends BaseFragment {

	@BindView(R.id.tvFmObdVersion)
	TextView mObdVersionTv;
	@BindView(R.id.tvFmObdVersionState)
	TextView mObdVersionStateTv;
	@BindView(R.id.tvFmObdProtocol)
	TextView mObdProtocolTv;
	@BindView(R.id.tvFmObdFaultNum)
	TextView mObdFaultNumTv;
	@BindView(R.id.rlFmDeviceDetailModel1)
	RelativeLayout mFmDeviceDetailModel1;
	@BindView(R.id.rlFmDeviceDetailModel2)
	LinearLayout mFmDeviceDetailModel2;

	private String esn;
	/**
	 * True from a refresh click until the next callback, so automatic loads and update calls stay
	 * silent.
	 */
	private boolean isClickRef = false;
	private ApiDeviceConfigure apiDeviceConfigure;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_device_detail;
	}

	@Override
	protected void init() {

		// Without arguments no request is made and the views keep their layout defaults.
		if (getArguments() != null) {
			esn = getArguments().getString("esn");

			initData();
		}
	}

	private void initData() {

		if (apiDeviceConfigure == null) {
			apiDeviceConfigure = SXApiRequest.getInstance().create(ApiDeviceConfigure.class);
		}

		Call<ObdConfDetailResponse> call = apiDeviceConfigure.getObdConfDetail(esn);
		call.enqueue(new Callback<ObdConfDetailResponse>() {
			@Override
			public void onResponse(Call<ObdConfDetailResponse> call, Response<ObdConfDetailResponse> response) {

				// Dismissed on every response, including loads that never showed a dialog, where
				// the call does nothing.
				dismissProgressDialog();

				if (response == null) {
					return;
				}
				if (response.body() != null && response.body().isSuccess()) {

					if (isClickRef) {
						isClickRef = false;
						ToastUtil.toastShow("终端信息已更新");
					}

					ObdConfDetailResponse detailResponse = response.body();

					ObdConfDetailResponse.ObdVersion version = detailResponse.obdVersion;
					// A null version leaves the earlier version texts unchanged, while protocol
					// and fault count are always overwritten.
					if (version != null) {
						mObdVersionTv.setText(version.currentVersion);
						mObdVersionStateTv.setText(version.newest == 0 ? "（已升级到最新版本）" : "（请启动车辆两分钟后再熄火，等待三分钟完成终端升级）");
					}
					mObdProtocolTv.setText(detailResponse.obdProtocol);
					mObdFaultNumTv.setText(detailResponse.faultCodeNum);
					setConfUi(detailResponse.terminalConfItems);
				} else if (isClickRef) {
					isClickRef = false;
					ToastUtil.toastShow(response.message());
				}
			}

			@Override
			public void onFailure(Call<ObdConfDetailResponse> call, Throwable t) {
				dismissProgressDialog();
				// A failed request after a click shows the throwable's message as the toast.
				if (isClickRef) {
					isClickRef = false;
					ToastUtil.toastShow(t.getMessage());
				}
			}
		});
	}

	private void setConfUi(List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems) {
		if (terminalConfItems != null && terminalConfItems.size() > 0) {
			DeviceConfUi deviceConfUi = new DeviceConfUi(getContext(), null);
			deviceConfUi.setOnlyRead(true);
			mFmDeviceDetailModel1.removeAllViews();
			mFmDeviceDetailModel2.removeAllViews();
			for (int i = 0; i < terminalConfItems.size(); i++) {
				ObdConfDetailResponse.TerminalConfItem confItem = terminalConfItems.get(i);

				// Items with value 1 or 2 fill the first container, all others the second.
				if(confItem.value == 1 || confItem.value == 2) {
				    deviceConfUi.setConfItem1(mFmDeviceDetailModel1, confItem);
                } else {
                    deviceConfUi.setConfItem2(mFmDeviceDetailModel2, confItem);
                }
			}
		}
	}

	public void update() {
		initData();
	}

	@OnClick(R.id.tvFmDeviceDetailRef)
	void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvFmDeviceDetailRef:
				// The flag is set before the request so its callback sees it.
				isClickRef = true;

				showProgressDialog();

				initData();
				break;
		}
	}
}

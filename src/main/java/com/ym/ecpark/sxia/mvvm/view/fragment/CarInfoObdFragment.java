/*
 * Shows OBD terminal details for the device named by the "esn" argument. init reads the argument
 * and initData enqueues getObdConfDetail on a lazily created API service. When the response has a
 * successful body, the callback fills the version, protocol and fault count views and rebuilds the
 * config item containers. update repeats the same request, and failures leave every view as it
 * was.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiDeviceConfigure;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.utils.DeviceConfUi;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.mvvm.model.ObdConfDetailResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarInfoObdFragment extends BaseFragment {
	@BindView(R.id.tvFmObdVersion)
	TextView mObdVersionTv;
	@BindView(R.id.tvFmObdVersionState)
	TextView mObdVersionStateTv;
	@BindView(R.id.tvFmObdProtocol)
	TextView mObdProtocolTv;
	@BindView(R.id.tvFmObdProtocolState)
	TextView mObdProtocolStateTv;
	@BindView(R.id.tvFmObdFaultNum)
	TextView mObdFaultNumTv;
	@BindView(R.id.rlFmDeviceDetailModel1)
	RelativeLayout mFmDeviceDetailModel1;
	@BindView(R.id.rlFmDeviceDetailModel2)
	LinearLayout mFmDeviceDetailModel2;

    /**
     * Stays null when the fragment has no arguments; initData still sends the request with it.
     */
    private String esn;
    /**
     * Created on the first request and reused by every later update.
     */
    private ApiDeviceConfigure apiDeviceConfigure;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info_device;
    }

    @Override
    protected void init() {

        if(getArguments() != null) {
            esn = getArguments().getString("esn");
        }

        initData();
    }

    private void initData() {

        if(apiDeviceConfigure == null) {
            apiDeviceConfigure = SXApiRequest.getInstance().create(ApiDeviceConfigure.class);
        }

        Call<ObdConfDetailResponse> call = apiDeviceConfigure.getObdConfDetail(esn);
        call.enqueue(new Callback<ObdConfDetailResponse>() {
            @Override
            public void onResponse(Call<ObdConfDetailResponse> call, Response<ObdConfDetailResponse> response) {

                // A missing body or an unsuccessful one changes no view.
                if(response.body() != null && response.body().isSuccess()) {

                    ObdConfDetailResponse confDetailResponse = response.body();

                    // The version text and its state note appear only for a non-empty
                    // currentVersion; newest == 0 picks the "already on latest version" note, any
                    // other value the upgrade instructions.
                    if(confDetailResponse.obdVersion != null && StringUtil.isNotEmpty(confDetailResponse.obdVersion.currentVersion)) {
                        mObdVersionTv.setText(confDetailResponse.obdVersion.currentVersion);
                        mObdVersionStateTv.setVisibility(View.VISIBLE);
                        mObdVersionStateTv.setText(confDetailResponse.obdVersion.newest == 0 ? "（已升级到最新版本）" : "（请启动车辆两分钟后再熄火，等待三分钟完成终端升级）");
                    } else {
                        mObdVersionTv.setText("");
                        mObdVersionStateTv.setVisibility(View.GONE);
                    }

                    // The protocol state label is the inverse: it is shown only when the protocol
                    // is empty.
                    if(StringUtil.isNotEmpty(confDetailResponse.obdProtocol)) {
                        mObdProtocolTv.setText(confDetailResponse.obdProtocol);
                        mObdProtocolStateTv.setVisibility(View.GONE);
                    } else {
                        mObdProtocolTv.setText("");
                        mObdProtocolStateTv.setVisibility(View.VISIBLE);
                    }

                    mObdFaultNumTv.setText(confDetailResponse.faultCodeNum);
                    setConfUi(confDetailResponse.terminalConfItems);
                }
            }

            // Failures are ignored and the views keep their earlier values.
            @Override
            public void onFailure(Call<ObdConfDetailResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Lets the host refresh the shown details after the first load.
     */
    public void update(){
        initData();
    }

	private void setConfUi(List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems) {
		// A null or empty list leaves the earlier config views in place; only a non-empty list
		// clears both containers and rebuilds them.
		if (terminalConfItems != null && terminalConfItems.size() > 0) {
			DeviceConfUi deviceConfUi = new DeviceConfUi(getContext(), null);
			deviceConfUi.setOnlyRead(true);
			mFmDeviceDetailModel1.removeAllViews();
			mFmDeviceDetailModel2.removeAllViews();
			for (int i = 0; i < terminalConfItems.size(); i++) {
				ObdConfDetailResponse.TerminalConfItem confItem = terminalConfItems.get(i);

				// Items with value 1 or 2 go to the first container through setConfItem1, all
				// others to the second through setConfItem2, in list order.
				if(confItem.value == 1 || confItem.value == 2) {
				    deviceConfUi.setConfItem1(mFmDeviceDetailModel1, confItem);
                } else {
                    deviceConfUi.setConfItem2(mFmDeviceDetailModel2, confItem);
                }
			}
		}
	}
}

/*
 * Shows and edits the configuration of the device named by the "esn" Intent extra, sending
 * requests through DeviceConfModel and receiving results through the IDeviceConf callbacks. init
 * asks for the current configuration. obdConf then builds the option views in a DeviceConfUi and
 * at once requests the terminal values for the current selection, and getConfTerminal updates the
 * check boxes with them. The buttons refresh or clear fault codes, check status, write the
 * selected configuration or push an upgrade. Each action shows a progress dialog that every
 * callback, onError included, dismisses.
 */
package com.ym.ecpark.sxia.mvvm.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.DeviceConfUi;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.intef.IDeviceConf;
import com.ym.ecpark.sxia.mvvm.model.ObdConfDetailResponse;
import com.ym.ecpark.sxia.mvvm.model.SetObdConfResponse;
import com.ym.ecpark.sxia.mvvm.viewmodel.DeviceConfModel;

import java.util.List;

public class DeviceConfActivity extends BaseActivity implements IDeviceConf {

    @BindView(R.id.rlFmDeviceDetailModel1)
    RelativeLayout mDeviceDetailModel1;
    @BindView(R.id.rlFmDeviceDetailModel2)
    LinearLayout mDeviceDetailModel2;
    @BindView(R.id.tvActDeviceConfNum)
    TextView mFaultsTv;
    @BindView(R.id.bar_bg)
    ImageView barBg;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.ivTitleLeft)
    ImageView ivTitleLeft;

    private String esn;
    /**
     * Stays null when the "esn" extra is missing or empty; every button handler checks it, so in
     * that case the buttons do nothing.
     */
    private DeviceConfModel deviceConfModel;
    /**
     * Created on the first obdConf response and reused after that, so the write button does
     * nothing until the configuration has loaded.
     */
    private DeviceConfUi deviceConfUi;

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_device_conf);
    }

    @Override
    protected void init() {
        tvTitleCenter.setText("终端配置");
        setStatusHeight(barBg);

        esn = getIntent().getStringExtra("esn");
        // Without an ESN, no request is made and no dialog is shown.
        if (StringUtil.isNotEmpty(esn)) {
            deviceConfModel = new DeviceConfModel(esn, this);
            showProgressDialog();
            deviceConfModel.getObdConf();
        }

    }

    @OnClick({R.id.ivTitleLeft, R.id.tvActDeviceConfRef, R.id.tvActDeviceConfClear, R.id.tvActDeviceConfCheck,
            R.id.tvActDeviceConfWrite, R.id.tvActDeviceConfUpgrade})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTitleLeft:
                finish();
                break;
            case R.id.tvActDeviceConfRef:
                if (deviceConfModel != null) {
                    showProgressDialog();
                    deviceConfModel.refFaults();
                }
                break;
            case R.id.tvActDeviceConfClear:
                if (deviceConfModel != null) {
                    showProgressDialog();
                    deviceConfModel.clearFaults();
                }
                break;
            case R.id.tvActDeviceConfCheck:
                if (deviceConfModel != null) {
                    showProgressDialog();
                    deviceConfModel.checkObdStatus();
                }
                break;
            case R.id.tvActDeviceConfWrite:
                if (deviceConfModel != null && deviceConfUi != null) {
                    showProgressDialog();
                    // Sends whatever options are currently selected in the DeviceConfUi.
                    deviceConfModel.writeObd(deviceConfUi.getSelectedValue());
                }

                break;
            case R.id.tvActDeviceConfUpgrade:
                if (deviceConfModel != null) {
                    showProgressDialog();
                    deviceConfModel.upgradeObd();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refFaults(String faultCodeNum) {
        dismissProgressDialog();
        mFaultsTv.setText(faultCodeNum);
        ToastUtil.toastShow("故障码数量已更新");
    }

    @Override
    public void upgradeObd() {
        dismissProgressDialog();
        ToastUtil.toastShow("下发成功");
    }

    @Override
    public void clearFaults() {
        dismissProgressDialog();
        ToastUtil.toastShow("指令已下发，请启动车辆后刷新当前页面查看最新信息");
    }

    @Override
    public void checkState() {
        dismissProgressDialog();
        ToastUtil.toastShow("指令已下发");
    }

    @Override
    public void writeObd() {
        dismissProgressDialog();
        ToastUtil.toastShow("指令已下发，请启动车辆后刷新当前页面查看最新信息");
    }

    @Override
    public void obdConf(SetObdConfResponse response) {
        dismissProgressDialog();
        setConfUi(response);
    }

    @Override
    public void getConfTerminal(List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems) {
        dismissProgressDialog();

        // A null or empty list still dismisses the dialog but leaves the check boxes as they were.
        if (terminalConfItems != null && terminalConfItems.size() > 0) {
            updateTerminalItem(terminalConfItems);
        }
    }

    @Override
    public void onError(String msg) {
        dismissProgressDialog();
        ToastUtil.toastShow(msg);
    }

    private void setConfUi(SetObdConfResponse response) {
        if (deviceConfUi == null) {
            // Whenever DeviceConfUi reports a selection, the listener asks the model for the
            // matching terminal values, which come back through getConfTerminal.
            deviceConfUi = new DeviceConfUi(this, new IConfUi() {
                @Override
                public void onClick(List<Integer> selectedValue) {
                    if (selectedValue != null) {
                        showProgressDialog();
                        deviceConfModel.getConfTerminal(selectedValue);
                    }
                }
            });
            deviceConfUi.setOnlyRead(false);
        }

//      配置数据
        List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems = response.terminalConfItems;
        if (terminalConfItems != null && terminalConfItems.size() > 0) {
            //            动态设置配置
            setTerminalItem(terminalConfItems);
        }
        // The fault-code count from the same response fills the counter that refFaults later
        // updates.
        mFaultsTv.setText(response.faultCodeNum);

        // Follows up at once with a terminal query for the default selection; obdConf has already
        // dismissed the dialog, so this request runs without one.
        deviceConfModel.getConfTerminal(deviceConfUi.getSelectedValue());

    }

    private void setTerminalItem(List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems) {
        // Both containers are cleared first so that a repeated obdConf rebuilds the items instead
        // of duplicating them.
        mDeviceDetailModel1.removeAllViews();
        mDeviceDetailModel2.removeAllViews();
        for (int i = 0; i < terminalConfItems.size(); i++) {
            ObdConfDetailResponse.TerminalConfItem confItem = terminalConfItems.get(i);
            // Items whose value is 1 or 2 go into the first container through setConfItem1; all
            // others go into the second.
            if (confItem.value == 1 || confItem.value == 2)
                deviceConfUi.setConfItem1(mDeviceDetailModel1, confItem);
            else
                deviceConfUi.setConfItem2(mDeviceDetailModel2, confItem);
        }
    }

    private void updateTerminalItem(List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems) {
        deviceConfUi.updateCheckBox(terminalConfItems);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The caller receives RESULT_OK whatever was done on this screen; it is set before any
        // finish sends it.
        setResult(Activity.RESULT_OK);
    }

    /**
     * Callback through which DeviceConfUi reports the current selection as a list of integer
     * values.
     */
    public interface IConfUi {
        void onClick(List<Integer> selectedValue);
    }
}

/*
 * Runs the install-item screen for one device. It reads the device esn, the record id, a
 * permission bean and the saved installation info from the fragment arguments. The oil-sensor and
 * temperature-probe sections are shown only when the permission bean holds a non-empty value for
 * each, and are pre-filled from the saved info. Probe slots draw from a shared pool list, so a
 * probe chosen in one slot is withheld from the others. The two setting buttons turn spinner
 * positions into server codes, check them, post them, and on success write the accepted settings
 * back into installationInfo.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.api.ApiInstall;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.commons.view.CustomSpinnerView;
import com.ym.ecpark.sxia.commons.view.SpinnerDialog;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 安装功能模块
 */
public class InstallItemFragment extends BaseFragment {

    @BindView(R.id.llActInstallOilFeeling)
    public LinearLayout mOilFeelingContainer;//油感
    @BindView(R.id.csvFmInstallOilFace)
    CustomSpinnerView mOilFeelingInterFace;//接口类型
    @BindView(R.id.csvFmInstallOilShape)
    CustomSpinnerView mOilFeelingShape;//油箱形状
    @BindView(R.id.etFmInstallOilFeelingHigh)
    EditText mOilFeelingHigh;//最大油量高度
    @BindView(R.id.etFmInstallOilFeelingSize)
    EditText mOilFeelingSize;//最大油量体积
    @BindView(R.id.llActInstallWarmSensation)
    public LinearLayout mWarmSensationContainer;
    @BindView(R.id.tvFmInstallItemAlia1)
    TextView mAliaTv1;//安装位置1
    @BindView(R.id.tvFmInstallItemAlia2)
    TextView mAliaTv2;//安装位置2
    @BindView(R.id.tvFmInstallItemAlia3)
    TextView mAliaTv3;//安装位置3
    @BindView(R.id.tvFmInstallItemAlia4)
    TextView mAliaTv4;//安装位置4
    @BindView(R.id.tvFmInstallItemAlia5)
    TextView mAliaTv5;//安装位置5
    @BindView(R.id.csvFmInstallWarmSensationFace)
    CustomSpinnerView mWarmSensationFace;
    @BindView(R.id.csvFmInstallWarmSensation1)
    CustomSpinnerView mWarmSensation1;
    @BindView(R.id.csvFmInstallWarmSensation2)
    CustomSpinnerView mWarmSensation2;
    @BindView(R.id.csvFmInstallWarmSensation3)
    CustomSpinnerView mWarmSensation3;
    @BindView(R.id.csvFmInstallWarmSensation4)
    CustomSpinnerView mWarmSensation4;
    @BindView(R.id.csvFmInstallWarmSensation5)
    CustomSpinnerView mWarmSensation5;
    /**
     * Both come from the fragment arguments in init and are sent with every check request.
     */
    private String esn, id;
    private InstallAuthBean installAuthBean;
    /**
     * Holds the probes not yet chosen in any slot; init fills it, and setAliaNames and the slot
     * dialog remove and return entries.
     */
    private List<String> mTempWarmSensationData;//过滤后过得探头列表
    private List<String> mWarmSensationData;//获取到的探头列表
    /**
     * Each successful check replaces its oil or temperature part with the values that were sent.
     */
    public InstallationInfo installationInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_install_item;
    }

    @Override
    protected void init() {
        // init needs the arguments bundle and the auth bean; if either is absent, the calls below
        // throw a NullPointerException.
        esn = getArguments().getString("esn");
        id = getArguments().getString("id");
        installAuthBean = (InstallAuthBean) getArguments().getSerializable("auth");
        installationInfo = (InstallationInfo) getArguments().getSerializable("data");
        if (installAuthBean.getDetectionInfo() != null && StringUtil.isNotEmpty(installAuthBean.getDetectionInfo().getTempSenseTemp())) {
            // Both lists start as copies of the same array. The first stays fixed, so its indexes
            // match spinner positions; the second is the pool of probes still free.
            mWarmSensationData = new ArrayList<>();
            mWarmSensationData.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.warm_sensation_values1)));
            mTempWarmSensationData = new ArrayList<>();
            mTempWarmSensationData.addAll(Arrays.asList(getActivity().getResources().getStringArray(R.array.warm_sensation_values1)));
            mWarmSensationContainer.setVisibility(View.VISIBLE);
            // The face spinner uses a different array from the five probe slots and gets no pool
            // dialog.
            mWarmSensationFace.initData(R.array.warm_sensation_values);
            mWarmSensation1.initData(R.array.warm_sensation_values1);
            mWarmSensation2.initData(R.array.warm_sensation_values1);
            mWarmSensation3.initData(R.array.warm_sensation_values1);
            mWarmSensation4.initData(R.array.warm_sensation_values1);
            mWarmSensation5.initData(R.array.warm_sensation_values1);
            // Saved probes are restored only after both lists exist, because setAliaNames removes
            // restored picks from the pool.
            if (installationInfo.getTempSenseConfInfo() != null) {
                setAliaNames(installationInfo.getTempSenseConfInfo().getTempSenseProbes());
            }
        }
        if (installAuthBean.getDetectionInfo() != null && StringUtil.isNotEmpty(installAuthBean.getDetectionInfo().getOilSenseVolume())) {
            mOilFeelingContainer.setVisibility(View.VISIBLE);
            mOilFeelingInterFace.initData(R.array.oil_feeling_values);
            mOilFeelingInterFace.setOnClick(true);
            mOilFeelingShape.initData(R.array.oil_feeling_values1);
            if (installationInfo.getOilSenseConfInfo() != null) {
                if (StringUtil.isNotEmpty(installationInfo.getOilSenseConfInfo().getInterfaceType())) {
                    // Any stored interface other than exactly "RS-485" is shown as position 2,
                    // which getOilSenseItemId maps to "RS-232".
                    if ("RS-485".equals(installationInfo.getOilSenseConfInfo().getInterfaceType())) {
                        mOilFeelingInterFace.setData(1);
                    } else {
                        mOilFeelingInterFace.setData(2);
                    }
                }
                // Any stored shape text selects position 0; the stored value itself is not
                // matched.
                if (StringUtil.isNotEmpty(installationInfo.getOilSenseConfInfo().getOilTankShape())) {
                    mOilFeelingShape.setData(0);
                }
                mOilFeelingHigh.setText(installationInfo.getOilSenseConfInfo().getOilTankHeight());
                mOilFeelingSize.setText(installationInfo.getOilSenseConfInfo().getOilTankVolume());
            }
        }

        // Runs last, after the spinners are initialised; it hooks up only the five probe slots.
        initListener();
    }

    private void initListener() {
        mWarmSensation1.setOnClickListener(onClickListener);
        mWarmSensation2.setOnClickListener(onClickListener);
        mWarmSensation3.setOnClickListener(onClickListener);
        mWarmSensation4.setOnClickListener(onClickListener);
        mWarmSensation5.setOnClickListener(onClickListener);
    }

    /**
     * Opens a pick dialog over the pool for the clicked slot. Example: with the full list
     * [a,b,c,d], the pool equal to it and the slot at 0, picking pool position 2 sets the slot to
     * 2 and leaves the pool [a,b,d]. Picking position 1 next returns c to the pool as [a,b,d,c],
     * sets the slot to 1, removes b, and sorts the rest.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SpinnerDialog spinnerDialog = new SpinnerDialog(getContext(), mTempWarmSensationData, new SpinnerDialog.OnItemClick() {
                @Override
                public void click(int position) {
                    CustomSpinnerView customSpinnerView = (CustomSpinnerView) v;
                    // The picked pool entry is mapped back to its index in the fixed list, because
                    // the spinner works in fixed-list positions.
                    int tempIndex = mWarmSensationData.indexOf(mTempWarmSensationData.get(position));
                    // This is the probe the slot held before this pick.
                    String tempValue = mWarmSensationData.get(customSpinnerView.getSelectPosition());
                    Log.d("InstallItemFragment", "tempIndex:" + tempIndex);
                    Log.d("InstallItemFragment", tempValue);
                    // The slot's old probe goes back to the pool unless it is already there or the
                    // slot was at position 0.
                    if (mTempWarmSensationData.indexOf(tempValue) == -1 && customSpinnerView.getSelectPosition() != 0) {
                        Log.d("InstallItemFragment", "add:" + tempValue);
                        mTempWarmSensationData.add(tempValue);
                    }
                    customSpinnerView.setData(tempIndex);
                    // Pool position 0 is never removed, so the first entry stays selectable in
                    // every slot. Removing by position still hits the picked entry, because the
                    // add above appends at the end.
                    if (position != 0) {
                        Log.d("InstallItemFragment", "remove:" + position);
                        mTempWarmSensationData.remove(position);
                    }
                    // Sorts in natural string order, so the pool order does not depend on the
                    // order of picks.
                    Collections.sort(mTempWarmSensationData);
                }
            });
            // The cast requires the fragment's context to be an Activity.
            YmDialogBuilder.builder((Activity) getContext())
                    .seOutSideTouchDismiss(false)
                    .setDialogComponent(spinnerDialog)
                    .create()
                    .show();
        }
    };

    /**
     * Positions already taken by probe selectors; warmSensationListener uses each AdapterView's
     * tag as the position that view last accepted.
     */
    private List<Integer> warmSensationPosition = new ArrayList<>();
    private AdapterView.OnItemSelectedListener warmSensationListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Moving back to position 0 frees the view's previous position from the list and
            // resets its tag to 0.
            if (position == 0 && parent.getTag() != null && (int) parent.getTag() != 0) {
                int removeIndex = warmSensationPosition.indexOf(parent.getTag());
                warmSensationPosition.remove(removeIndex);
                parent.setTag(0);
                return;
            }

            // For a position that is not taken, the view's previous position is swapped for the
            // new one when it is found above index 0, and the tag records the new position.
            if (warmSensationPosition.indexOf(position) == -1) {
                if (parent.getTag() != null) {
                    int removeIndex = warmSensationPosition.indexOf(parent.getTag());
                    if (removeIndex > 0) {
                        warmSensationPosition.remove(removeIndex);
                        warmSensationPosition.add(position);
                    }
                }
                parent.setTag(position);
            } else {
                // For a position that is already taken, the view reverts to its last accepted
                // position, or to 0 if it has none.
                if (parent.getTag() != null) {
                    parent.setSelection((Integer) parent.getTag());
                } else {
                    parent.setSelection(0);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Fills the five slots from saved probes by list index: entry 0 goes to slot 1, and so on.
     * Each entry sets the label text and the slot's spinner position from the probe code.
     */
    public void setAliaNames(List<InstallationInfo.TempSenseProbe> aliaNames) {
        HashMap<Integer, TextView> aliaLabels = new HashMap<>();
        aliaLabels.put(0, mAliaTv1);
        aliaLabels.put(1, mAliaTv2);
        aliaLabels.put(2, mAliaTv3);
        aliaLabels.put(3, mAliaTv4);
        aliaLabels.put(4, mAliaTv5);
        HashMap<Integer, CustomSpinnerView> probeSpinners = new HashMap<>();
        probeSpinners.put(0, mWarmSensation1);
        probeSpinners.put(1, mWarmSensation2);
        probeSpinners.put(2, mWarmSensation3);
        probeSpinners.put(3, mWarmSensation4);
        probeSpinners.put(4, mWarmSensation5);
        // Entries beyond the fifth find no label or spinner in the maps and are skipped.
        for (int i = 0; i < aliaNames.size(); i++) {
            if (aliaLabels.get(i) != null) {
                aliaLabels.get(i).setText(aliaNames.get(i).getpName());
            }
            if (probeSpinners.get(i) != null) {
                // A known code already sets the spinner inside getWarmSensationItemNo, and the
                // outer setData repeats it; an empty or unknown code sets position 0.
                probeSpinners.get(i).setData(getWarmSensationItemNo(probeSpinners.get(i), aliaNames.get(i).getpNo()));
                // A stored probe leaves the pool, as a picked one does, so no other slot offers it.
                if (probeSpinners.get(i).getSelectPosition() != 0) {
                    // Removes by value, not by index, because the fixed list gives the probe's
                    // string.
                    mTempWarmSensationData.remove(mWarmSensationData.get(probeSpinners.get(i).getSelectPosition()));
                }
            }
        }
    }

    @OnClick({R.id.tvActInstallOilFeelingSetting, R.id.tvFmInstallWarmSensationSetting})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvActInstallOilFeelingSetting:
                // Tank shape is always sent as "0", so its check never fails. The interface is
                // null unless position 1 or 2 is chosen.
                checkOilFeeling(getOilSenseItemId(mOilFeelingInterFace.getSelectPosition()), "0", mOilFeelingHigh.getText().toString(), mOilFeelingSize.getText().toString());
                break;
            case R.id.tvFmInstallWarmSensationSetting://温感设置
                // Each slot gives a code, or null at position 0, and the interface type is fixed
                // to RS-485.
                checkWarmSensation(getWarmSensationItemId(mWarmSensation1.getSelectPosition()), getWarmSensationItemId(mWarmSensation2.getSelectPosition())
                        , getWarmSensationItemId(mWarmSensation3.getSelectPosition())
                        , getWarmSensationItemId(mWarmSensation4.getSelectPosition())
                        , getWarmSensationItemId(mWarmSensation5.getSelectPosition()), "RS-485");
                break;
        }
    }

    /**
     * 油感传感器的接口类型 1-RS-485 2-RS-232
     */
    private String getOilSenseItemId(int selectPosition) {
        switch (selectPosition) {
            case 1:
                return "RS-485";
            case 2:
                return "RS-232";
        }
        // Position 0, or any other unlisted position, gives null, which checkOilFeeling marks red.
        return null;
    }

    /**
     * index      1 2 3 4 5
     * id          33 34 35 36 37
     */
    private String getWarmSensationItemId(int selectPosition) {
        switch (selectPosition) {
            case 1:
                return "33";
            case 2:
                return "34";
            case 3:
                return "35";
            case 4:
                return "36";
            case 5:
                return "37";
        }
        // Null means the slot has no probe; checkWarmSensation needs at least one non-null code.
        return null;
    }

    /**
     * id          33 34 35 36 37
     * index      1 2 3 4 5
     */
    private int getWarmSensationItemNo(CustomSpinnerView customSpinnerView, String id) {

        // Reverses getWarmSensationItemId. For example, "35" sets the spinner to 3 and returns 3.
        // An empty or unmatched code returns 0 without touching the spinner.
        if (StringUtil.isEmpty(id)) {
            return 0;
        }
        switch (id) {
            case "33":
                customSpinnerView.setData(1);
                return 1;
            case "34":
                customSpinnerView.setData(2);
                return 2;
            case "35":
                customSpinnerView.setData(3);
                return 3;
            case "36":
                customSpinnerView.setData(4);
                return 4;
            case "37":
                customSpinnerView.setData(5);
                return 5;
        }
        return 0;
    }

    /**
     * 安装项目-核对油感设置
     */
    public void checkOilFeeling(String interfaceType, String oilTankShape, String oilTankHeight, String oilTankVolume) {
        // Every field is checked before returning, so all missing fields turn red at once and
        // filled fields get their normal background back.
        boolean isCheck = true;
        if (StringUtil.isEmpty(interfaceType)) {
            mOilFeelingInterFace.setViewBg(R.drawable.install_spinner_red_bg);
            isCheck = false;
        } else {
            mOilFeelingInterFace.setViewBg(R.drawable.install_spinner_bg);
        }
        if (StringUtil.isEmpty(oilTankShape)) {
            mOilFeelingShape.setViewBg(R.drawable.install_spinner_red_bg);
            isCheck = false;
        } else {
            mOilFeelingShape.setViewBg(R.drawable.install_spinner_bg);
        }
        if (StringUtil.isEmpty(oilTankHeight)) {
            mOilFeelingHigh.setBackgroundResource(R.drawable.install_input_red_bg);
            isCheck = false;
        } else {
            mOilFeelingHigh.setBackgroundResource(R.drawable.install_input_bg);
        }
        if (StringUtil.isEmpty(oilTankVolume)) {
            mOilFeelingSize.setBackgroundResource(R.drawable.install_input_red_bg);
            isCheck = false;
        } else {
            mOilFeelingSize.setBackgroundResource(R.drawable.install_input_bg);
        }
        if (!isCheck) {
            return;
        }
        // The request goes out only when all four values pass. The body carries id and esn ahead
        // of the four values.
        ApiInstall apiInstall = SXApiRequest.getInstance().create(ApiInstall.class);
        String params = SXApiRequest.createRequestBody(ApiInstall.PARAMS_CHECK_OILSENSECONF, id, esn, interfaceType, oilTankShape, oilTankHeight, oilTankVolume);
        Call<BaseResponse> call = apiInstall.checkOilsenseconf(params);
        // Results are applied only in the callback, so installationInfo keeps its old oil settings
        // when the call fails or is refused.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A fragment that the user has left has no activity for the dialog below.
                if (response == null || !isAdded()) {
                    return;
                }
                if (response.body() != null && response.body().isSuccess()) {
                    YmDialogBuilder.builder(getActivity())
                            .seOutSideTouchDismiss(false)
                            .setCancelText("我知道了")
                            .setCancelColor(getResources().getColor(R.color.main_blue))
                            .setOkText(null)
                            .setContent("油感正在配对中,请保持车辆在启动状态")
                            .create().show();
                    //配置成功
                    InstallationInfo.OilSenseConf oilSenseConf = new InstallationInfo.OilSenseConf();
                    // Stores the values that were sent, not values echoed by the server.
                    oilSenseConf.setInterfaceType(interfaceType);
                    oilSenseConf.setOilTankHeight(oilTankHeight);
                    oilSenseConf.setOilTankVolume(oilTankVolume);
                    oilSenseConf.setOilTankShape(oilTankShape);
                    installationInfo.setOilSenseConfInfo(oilSenseConf);
                } else {
                    // Without a successful body, the server's message is shown, or the HTTP
                    // status message when there is no body.
                    ToastUtil.toastShow(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network or conversion failure shows the throwable's message.
                ToastUtil.toastShow(t.getMessage());
            }
        });
    }

    public void checkWarmSensation(String probeNo1, String probeNo2, String probeNo3, String probeNo4, String probeNo5, String interfaceType) {
        // Only an all-empty selection is rejected. Any mix of chosen and empty slots is sent, with
        // empty slots passed as null.
        if (StringUtil.isEmpty(probeNo1) && StringUtil.isEmpty(probeNo2) && StringUtil.isEmpty(probeNo3) && StringUtil.isEmpty(probeNo4) && StringUtil.isEmpty(probeNo5)) {
            ToastUtil.toastShow("至少选择安装1个温感探头");
            return;
        }
        ApiInstall apiInstall = SXApiRequest.getInstance().create(ApiInstall.class);
        // Unlike the oil request, the interface type goes last, after the five probe codes.
        String params = SXApiRequest.createRequestBody(ApiInstall.PARAMS_CHECK_TEMPSENSECONF, id, esn, probeNo1, probeNo2, probeNo3, probeNo4, probeNo5, interfaceType);
        Call<BaseResponse> call = apiInstall.checkEmpsenseconf(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A fragment that the user has left has no activity for the dialog below.
                if (response == null || !isAdded()) {
                    return;
                }
                if (response.body() != null && response.body().isSuccess()) {
                    YmDialogBuilder.builder(getActivity())
                            .seOutSideTouchDismiss(false)
                            .setCancelText("我知道了")
                            .setCancelColor(getResources().getColor(R.color.main_blue))
                            .setOkText(null)
                            .setContent("温感正在配对中,请保持车辆在启动状态")
                            .create().show();
                    //配置成功
                    InstallationInfo.TempSenseConfInfo tempSenseConfInfo = new InstallationInfo.TempSenseConfInfo();
                    tempSenseConfInfo.setInterfaceType(interfaceType);
                    // Probes are listed in slot order, each pairing the slot's label text with its
                    // code and an empty third field. Skipped slots leave no entry, so a later
                    // setAliaNames places the saved probes from slot 1 onward.
                    List<InstallationInfo.TempSenseProbe> tempSenseProbes = new ArrayList<>();
                    if (!TextUtils.isEmpty(probeNo1)) {
                        tempSenseProbes.add(new InstallationInfo.TempSenseProbe(mAliaTv1.getText().toString(), probeNo1, ""));
                    }
                    if (!TextUtils.isEmpty(probeNo2)) {
                        tempSenseProbes.add(new InstallationInfo.TempSenseProbe(mAliaTv2.getText().toString(), probeNo2, ""));
                    }
                    if (!TextUtils.isEmpty(probeNo3)) {
                        tempSenseProbes.add(new InstallationInfo.TempSenseProbe(mAliaTv3.getText().toString(), probeNo3, ""));
                    }
                    if (!TextUtils.isEmpty(probeNo4)) {
                        tempSenseProbes.add(new InstallationInfo.TempSenseProbe(mAliaTv4.getText().toString(), probeNo4, ""));
                    }
                    if (!TextUtils.isEmpty(probeNo5)) {
                        tempSenseProbes.add(new InstallationInfo.TempSenseProbe(mAliaTv5.getText().toString(), probeNo5, ""));
                    }
                    tempSenseConfInfo.setTempSenseProbes(tempSenseProbes);
                    installationInfo.setTempSenseConfInfo(tempSenseConfInfo);
                } else {
                    // Same fallback as the oil check: the server's message when there is a body,
                    // otherwise the HTTP status message.
                    ToastUtil.toastShow(response.body() != null ? response.body().getMsg() : response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Shows the failure message; unlike onResponse, this callback does not check
                // whether the fragment is still added.
                ToastUtil.toastShow(t.getMessage());
            }
        });
    }
}

/*
 * Dialog that checks an installation's readings before they are saved. The type list picks which
 * sections to show: 0 is a map centred on the given point with its reverse-geocoded address, 1 is
 * the oil sensor state, and 2 is the temperature sensor state with one row per numbered probe. On
 * OK, each visible section must have a radio choice. That choice and the section's displayed text
 * are written into the given InstallationInfo, which is then handed to the callback; after that
 * the map and geocoder are released and the dialog closes. The constructor reads mView right after
 * super(context), so that call must already have run initView.
 */
package com.ym.ecpark.sxia.commons.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dialoglib.component.core.DialogBaseComponent;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

import java.util.List;

public class LocationMapDialog extends DialogBaseComponent{

    private BaiduMap mBaiDuMap;
    private GeoCoder geoCoder;
    private View mView;
    private MapView mMapView;
    private TextView mAddress;
    private RadioGroup mLocationRadios;
    private RadioGroup mOilSenseRadios;
    private TextView mTvOilSenseVolume;
    private LinearLayout mOilSenseContainer;
    private RadioGroup mTempSenseRadios;
    private RadioButton mOilSenseItem1,mOilSenseItem2,mTempSenseItem1,mTempSenseItem2;
    private LinearLayout mLocationMapContainer;
    /**
     * Set only when type 0 is present; both map setup and geocoding read it.
     */
    private LatLng latLng;
    private TextView mTvTempSenseTempVolume;
    private LinearLayout mTempSenseTempContainer;
    private LinearLayout mTempSenseItemContainer;
    /**
     * The caller's object. OK writes into it in place and passes this same instance to the
     * callback.
     */
    private InstallationInfo info;

    @Override
    public View initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_loaction_map,null);
        return mView;
    }

    /**
     * Values other than 0, 1 and 2 in type are ignored. Each entry is unboxed for the comparison,
     * so a null entry throws NullPointerException. installationInfo must be non-null whenever 1 or
     * 2 is present.
     */
    public LocationMapDialog(Context context, List<Integer> type, InstallationInfo installationInfo, CheckLocationCallback locationCallback, LatLng latLng) {
        super(context);
        this.info = installationInfo;
        this.mLocationMapContainer = mView.findViewById(R.id.llDlLocationMapContainer);
        this.mOilSenseContainer = mView.findViewById(R.id.llOilSenseContainer);
        this.mTempSenseTempContainer = mView.findViewById(R.id.llTempSenseTempContainer);
        this.locationCallback = locationCallback;
        mView.findViewById(R.id.dialog_alert_ok_btn).setOnClickListener(onClickListener);

        for (int i = 0;i<type.size();i++){
            if (type.get(i) == 0){
                mLocationMapContainer.setVisibility(View.VISIBLE);
                this.mMapView = mView.findViewById(R.id.mvDlLocationMap);
                this.mAddress = mView.findViewById(R.id.tvDlLocationAddress);
                this.mLocationRadios = mView.findViewById(R.id.rgLocationRadios);
                // Stored before the two init calls because both of them read this field.
                this.latLng = latLng;
                initBaiDuMap();
                initGeoCoder();
            }else if (type.get(i) == 1){
                mOilSenseContainer.setVisibility(View.VISIBLE);
                this.mOilSenseRadios = mView.findViewById(R.id.rgOilSenseRadios);
                this.mOilSenseItem1 = mView.findViewById(R.id.rbOilSenseItem1);
                this.mOilSenseItem2 = mView.findViewById(R.id.rbOilSenseItem2);
                this.mTvOilSenseVolume = mView.findViewById(R.id.tvOilSenseVolume);
                // Without a pairing, the second option is preselected and the first is disabled,
                // so OK will record flag 1. When paired, nothing is preselected and the user must
                // pick an option before OK passes.
                if (installationInfo.getOilSenseMatch() != 1){
                    mOilSenseRadios.check(R.id.rbOilSenseItem2);
                    mOilSenseItem1.setEnabled(false);
                    mTvOilSenseVolume.setText("未配对");
                    mTvOilSenseVolume.setTextColor(Color.parseColor("#FF3A00"));
                }else {
                    mTvOilSenseVolume.setText(installationInfo.getOilSenseVolume());
                    mTvOilSenseVolume.setTextColor(Color.parseColor("#0269D2"));
                }

            }else if(type.get(i) == 2){
                mTempSenseTempContainer.setVisibility(View.VISIBLE);
                this.mTempSenseRadios = mView.findViewById(R.id.rgTempSenseRadios);
                this.mTempSenseItem1 = mView.findViewById(R.id.rbTempSenseItem1);
                this.mTempSenseItem2 = mView.findViewById(R.id.rbTempSenseItem2);
                this.mTvTempSenseTempVolume = mView.findViewById(R.id.tvTempSenseTempVolume);
                // Same rule as the oil section; only a paired sensor gets probe rows.
                if (installationInfo.getTempSenseMatch() != 1){
                    mTempSenseRadios.check(R.id.rbTempSenseItem2);
                    mTempSenseItem1.setEnabled(false);
                    mTvTempSenseTempVolume.setText("未配对");
                    mTvTempSenseTempVolume.setTextColor(Color.parseColor("#FF3A00"));
                }else {
                    mTvTempSenseTempVolume.setText("已配对");
                    mTvTempSenseTempVolume.setTextColor(Color.parseColor("#0269D2"));
                    mTempSenseItemContainer = mView.findViewById(R.id.llDlTempSenseItemContainer);
                    List<InstallationInfo.TempSenseProbe> tempSenseProbes = installationInfo.getTempSenseConfInfo().getTempSenseProbes();
                    for (int j = 0;j<tempSenseProbes.size();j++){
                        // Probes with an empty number get no row. Each row is inflated with no
                        // parent and filled with the probe's name, number and temperature.
                        if (StringUtil.isNotEmpty(tempSenseProbes.get(j).getpNo())){
                            View view = View.inflate(getContext(), R.layout.view_tempsense_item,null);
                            TextView nameTv = view.findViewById(R.id.viewTvTempSense1);
                            TextView noTv = view.findViewById(R.id.viewTvTempSense2);
                            TextView tempTv = view.findViewById(R.id.viewTvTempSense3);
                            nameTv.setText(tempSenseProbes.get(j).getpName());
                            noTv.setText(tempSenseProbes.get(j).getpNo());
                            tempTv.setText(tempSenseProbes.get(j).getpTemp());
                            mTempSenseItemContainer.addView(view);
                        }
                    }
                }
            }
        }
    }
    /**
     * Sections are checked in the order location, oil, temperature, and a section counts as active
     * only if its container is VISIBLE. The first section with no choice shows a toast and returns
     * with the dialog still open. By then, the values of sections already checked have been
     * written into info.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mLocationMapContainer.getVisibility() == View.VISIBLE){
                if (mLocationRadios.getCheckedRadioButtonId() == -1){
                    ToastUtil.toastShow("请选择定位的状态");
                    return;
                }else {
                    // The first option maps to 0 and any other checked option to 1, so choosing
                    // rbLocationItem2 stores 1.
                    info.setPositionState(mLocationRadios.getCheckedRadioButtonId() == R.id.rbLocationItem1?0:1);
                }
                // Takes whatever the address view shows now. If reverse geocoding has not answered
                // yet or has failed, that is the view's earlier text.
                info.setPosition(mAddress.getText().toString());
            }
            if (mOilSenseContainer.getVisibility() == View.VISIBLE){
                if (mOilSenseRadios.getCheckedRadioButtonId() == -1){
                    ToastUtil.toastShow("请选择油感油量的状态");
                    return;
                }else {
                    info.setOilSenseVolumeFlag(mOilSenseRadios.getCheckedRadioButtonId() == R.id.rbOilSenseItem1?0:1);
                }
                info.setOilSenseVolume(mTvOilSenseVolume.getText().toString());
            }
            if (mTempSenseTempContainer.getVisibility() == View.VISIBLE){
                if (mTempSenseRadios.getCheckedRadioButtonId() == -1){
                    ToastUtil.toastShow("请选择温感温度的状态");
                    return;
                }else {
                    info.setTempSenseTempFlag(mTempSenseRadios.getCheckedRadioButtonId()==R.id.rbTempSenseItem1?0:1);
                }
                info.setTempSenseTemp(mTvTempSenseTempVolume.getText().toString());
            }
            locationCallback.onClick(info);
            // Both are null when type 0 was absent, hence the checks.
            if (mMapView!=null) {
                mMapView.onDestroy();
            }
            if (geoCoder != null){
                geoCoder.destroy();
            }
            getAttachComponentDialog().disMiss();
        }
    };
    /**
     * Turns on the location layer before feeding it latLng, then sets zoom 16 at once and animates
     * the centre to the same point.
     */
    private void initBaiDuMap() {
        mBaiDuMap = mMapView.getMap();
        mBaiDuMap.setMyLocationEnabled(true);
        // Index 2 goes first: removing 1 first would shift the child at 2 down to 1, and the
        // second call would then remove a different view.
        mMapView.removeViewAt(2);
        mMapView.removeViewAt(1);
        MyLocationData locData = new MyLocationData.Builder().
                direction(100).latitude(latLng.latitude).longitude(latLng.longitude).build();
        mBaiDuMap.setMyLocationData(locData);
        LatLng center = new LatLng(latLng.latitude,latLng.longitude);
        MapStatusUpdate moveUpdate = MapStatusUpdateFactory.newLatLng(center);
        MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.zoomTo(16);
        mBaiDuMap.setMapStatus(zoomUpdate);
        mBaiDuMap.animateMapStatus(moveUpdate);
    }

    /**
     * Registers the listener before issuing the request so that the answer has somewhere to go. A
     * null or failed result leaves the address text unchanged; otherwise the text becomes the
     * returned address.
     */
    private void initGeoCoder(){
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {

                    return;
                }

                mAddress.setText(reverseGeoCodeResult.getAddress());
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(latLng)
                .pageNum(0)
                .pageSize(100));
    }
    /**
     * Called only from the OK handler, after validation passes.
     */
    private CheckLocationCallback locationCallback;
    /**
     * onClick receives the constructor's InstallationInfo after the OK handler has filled in the
     * visible sections.
     */
    public interface CheckLocationCallback {
        public void onClick(InstallationInfo info);
    }
    /**
     * Spans the full width, with the height wrapping the content.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}

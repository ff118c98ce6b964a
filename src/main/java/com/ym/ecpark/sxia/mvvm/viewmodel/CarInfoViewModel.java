/*
 * Backs a car-information screen tied to one Activity. It opens the device-unbind dialog, sends
 * the unbind request for a device serial, and turns coordinates into an address through a Baidu
 * GeoCoder created in the constructor. search stores the caller's callback and starts a reverse
 * geocode; the listener from initGeoCoder later hands the address to whichever callback was stored
 * last. back releases the GeoCoder and closes the Activity, so search must not be called after
 * back.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import android.app.Activity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ym.ecpark.sxia.api.ApiCarInfo;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.commons.utils.YmDialogBuilder;
import com.ym.ecpark.sxia.commons.view.DeviceUnbindDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarInfoViewModel {

    private GeoCoder geoCoder;
    private Activity mActivity ;

    private GeoCoderCallback geoCoderCallback ;
    public CarInfoViewModel(Activity mActivity){
        this.mActivity = mActivity;
        initGeoCoder();
    }

    public void unbindDialog(){
        DeviceUnbindDialog deviceUnbindDialog = new DeviceUnbindDialog(mActivity, 0);
        YmDialogBuilder.builder(mActivity)
                .seOutSideTouchDismiss(false)
                .setDialogComponent(deviceUnbindDialog)
                .setRoundRadius(16)
                .create()
                .show();
    }

    /**
     * 解绑obd
     */
    public void unbindObd(String esn){
        ApiCarInfo apiCarInfo = SXApiRequest.getInstance().create(ApiCarInfo.class);
        Call<BaseResponse> call = apiCarInfo.unbindObd(esn);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A missing body counts as failure, just like a body whose isSuccess is false;
                // only success closes the Activity.
                if(response.body() != null && response.body().isSuccess()){
                    ToastUtil.toastShow("解绑成功");
                    mActivity.finish();
                }else{
                    ToastUtil.toastShow("解绑失败");
                }
            }
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtil.toastShow("解绑失败");
            }
        });
    }


    private void initGeoCoder(){
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Null or failed lookups stop here without calling the callback, so the caller
                // gets no reply at all in that case.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //没有检测到结果
                    return;
                }
                if(geoCoderCallback != null){
                    geoCoderCallback.getAddress(reverseGeoCodeResult.getAddress());
                }
            }
        });
    }

    public void back(){
        // The GeoCoder is released before the screen closes; after this, search can no longer be
        // used.
        geoCoder.destroy();
        mActivity.finish();
    }

    /**
     * 逆向查询，经纬度获取地址信息
     */
    public void search(LatLng ptCenter, GeoCoderCallback geoCoderCallback){
        // Overwrites any earlier callback, so if two searches overlap, both results go to the
        // newest callback.
        this.geoCoderCallback = geoCoderCallback;
        geoCoder.reverseGeoCode(
                new ReverseGeoCodeOption().location(ptCenter)
                        // 设置请求参数
                        .pageNum(0).pageSize(100));
    }




    public interface GeoCoderCallback{
        void getAddress(String address);
    }

}

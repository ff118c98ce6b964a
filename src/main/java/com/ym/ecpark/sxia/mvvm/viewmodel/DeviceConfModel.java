/*
 * Sends device-configuration requests for one device serial (esn) through a single Retrofit API
 * object and reports each outcome to the IDeviceConf listener given at construction. Every public
 * method except getConfTerminal does nothing when esn is empty, not even an error callback.
 * Requests run asynchronously through enqueue, so results arrive later in the listener's matching
 * method. Most failures reach onError with ERROR_TIP1, while getObdConf and getConfTerminal stay
 * silent on any failure.
 */
package com.ym.ecpark.sxia.mvvm.viewmodel;

import com.ym.ecpark.sxia.api.ApiDeviceConfigure;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.JsonUtil;
import com.ym.ecpark.sxia.commons.utils.StringUtil;
import com.ym.ecpark.sxia.mvvm.intef.IDeviceConf;
import com.ym.ecpark.sxia.mvvm.model.FaultCodeResponse;
import com.ym.ecpark.sxia.mvvm.model.ObdConfRuleResponse;
import com.ym.ecpark.sxia.mvvm.model.SetObdConfResponse;

import java.io.Serializable;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * describe : obd配置
 */
public class DeviceConfModel {
    private String esn;
    private ApiDeviceConfigure apiDeviceConfigure;
    private IDeviceConf iDeviceConf;
    /**
     * Fixed message passed to onError for network failures, empty bodies and most unsuccessful
     * replies.
     */
    private static final String ERROR_TIP1 = "请求数据失败" ;
    /**
     * Used only by upgradeObd, when its reply has no body.
     */
    private static final String ERROR_TIP2 = "下发失败" ;
    public DeviceConfModel(String esn,IDeviceConf iDeviceConf){
        this.esn = esn;
        this.iDeviceConf = iDeviceConf;
        init();
    }


    private void init(){
        // Built once per model and reused by every request.
        apiDeviceConfigure = SXApiRequest.getInstance().create(ApiDeviceConfigure.class);
    }

    /**
     * 查询已配置的选项
     */
    public void getObdConf(){
        if(StringUtil.isNotEmpty(esn)){
            Call<SetObdConfResponse> call = apiDeviceConfigure.obdConfInfo(esn);
            call.enqueue(new Callback<SetObdConfResponse>() {
                @Override
                public void onResponse(Call<SetObdConfResponse> call, Response<SetObdConfResponse> response) {
                    // Only a successful reply reaches the listener; a failed or empty reply and a
                    // network error are dropped without notice.
                    if(response.body() != null && response.body().isSuccess()){
                        iDeviceConf.obdConf(response.body());
                    }
                }
                @Override
                public void onFailure(Call<SetObdConfResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * 查看故障码数量
     */
    public void refFaults(){
        if(StringUtil.isNotEmpty(esn)) {
            Call<FaultCodeResponse> call = apiDeviceConfigure.obdFaults(esn);
            call.enqueue(new Callback<FaultCodeResponse>() {
                @Override
                public void onResponse(Call<FaultCodeResponse> call, Response<FaultCodeResponse> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        // Passes only the fault-code count from the reply, not the whole body.
                        iDeviceConf.refFaults(response.body().faultCodeNum);
                    }else{
                        iDeviceConf.onError(ERROR_TIP1);
                    }
                }
                @Override
                public void onFailure(Call<FaultCodeResponse> call, Throwable t) {
                    iDeviceConf.onError(ERROR_TIP1);
                }
            });
        }
    }

    /**
     * 指令下发后检测设备状态
     */
    public void checkObdStatus(){
        if(StringUtil.isNotEmpty(esn)) {
            Call<BaseResponse> call = apiDeviceConfigure.detectUpStatus(esn);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        // checkState gets no data; it only signals that the server accepted the
                        // status check.
                        iDeviceConf.checkState();
                    }else{
                        iDeviceConf.onError(ERROR_TIP1);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    iDeviceConf.onError(ERROR_TIP1);
                }
            });
        }
    }

    /**
     * 在线升级
     */
    public void upgradeObd(){
        if(StringUtil.isNotEmpty(esn)) {
            Call<BaseResponse> call = apiDeviceConfigure.upgradeObd(esn);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // An unsuccessful reply shows the server's own message, an empty body shows
                    // ERROR_TIP2, and a network failure ERROR_TIP1.
                    if (response.body() != null) {
                        if (response.body().isSuccess()) {
                            iDeviceConf.upgradeObd();
                        } else {
                            iDeviceConf.onError(response.body().getMsg());
                        }
                    }else{
                        iDeviceConf.onError(ERROR_TIP2);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    iDeviceConf.onError(ERROR_TIP1);
                }
            });
        }
    }

    /**
     * 写入obd设备
     */
    public void writeObd(List<Integer> selectedValue){
        if(StringUtil.isNotEmpty(esn)){
            // An empty or null selection is rejected locally with a message before any request, so
            // writeObdConf never receives an empty list.
            if(selectedValue == null || selectedValue.size() ==0){
                iDeviceConf.onError("请选择终端特性，再操作下发");
                return ;
            }
            WriteValues writeValues = new WriteValues();
            writeValues.esn = esn ;
            writeValues.terminalConfs = selectedValue ;

            // The request body is JsonUtil's serialization of a WriteValues holding this model's
            // esn and the chosen list.
            Call<BaseResponse> call = apiDeviceConfigure.writeObdConf(JsonUtil.toJson(writeValues,WriteValues.class));
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if(response.body() != null){
                        if(response.body().isSuccess()){
                            iDeviceConf.writeObd();
                        }else{
                            // A rejected write shows the server's own message, while a missing
                            // body gives ERROR_TIP1.
                            iDeviceConf.onError(response.body().getMsg());
                        }
                    }else{
                        iDeviceConf.onError(ERROR_TIP1);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    iDeviceConf.onError(ERROR_TIP1);
                }
            });
        }
    }


    /**
     * 清除故障码
     */
    public void clearFaults(){
        if(StringUtil.isNotEmpty(esn)){
            Call<BaseResponse> call = apiDeviceConfigure.clearfaults(esn);
            call.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Clearing is reported as done only for a successful body; every other outcome
                    // gives ERROR_TIP1.
                    if(response.body() !=null && response.body().isSuccess()){
                        iDeviceConf.clearFaults();
                    }else {
                        iDeviceConf.onError(ERROR_TIP1);
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    iDeviceConf.onError(ERROR_TIP1);
                }
            });
        }
    }


    /**
     * Sends the chosen items with no esn check and no esn in the body. Unlike writeObd, a null or
     * empty selection is sent as it is. The rules come back as terminalConfItems.
     */
    public void getConfTerminal(List<Integer> selectedValue){
        ItemValues itemValues = new ItemValues();
        itemValues.itemValues = selectedValue;

        Call<ObdConfRuleResponse> call = apiDeviceConfigure.obdConfRule(JsonUtil.toJson(itemValues,ItemValues.class));
        call.enqueue(new Callback<ObdConfRuleResponse>() {
            @Override
            public void onResponse(Call<ObdConfRuleResponse> call, Response<ObdConfRuleResponse> response) {
                if(response.body() != null && response.body().isSuccess()){
                    // Failures of any kind, including a network error, give the listener no reply.
                    iDeviceConf.getConfTerminal(response.body().terminalConfItems);
                }
            }

            @Override
            public void onFailure(Call<ObdConfRuleResponse> call, Throwable t) {

            }
        });
    }


    /**
     * 写入obdconf参数设置
     */
    private static class WriteValues implements Serializable {
        /**
         * Filled only by writeObd, with the model's esn and a non-empty selection.
         */
        public String esn ;
        public List<Integer> terminalConfs;
    }


    private static class ItemValues implements Serializable{
      /**
       * Holds the selection for getConfTerminal; it may be null or empty, since no check runs
       * before it is filled.
       */
      public List<Integer> itemValues ;
    }


}

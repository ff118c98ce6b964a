/*
 * Wraps the installation screens' network calls. Each method builds a Retrofit service through
 * SXApiRequest, sends its arguments, enqueues the call and reports the outcome as onSuccess or
 * onFail on a caller callback. With a callback present, the methods follow one pattern. A body
 * whose isSuccess is true goes to onSuccess, and a body reporting failure shows its message as a
 * toast. A missing body shows the network error toast, and a transport failure shows the
 * throwable's message. One lazily created instance is shared through getInstance.
 */
package com.ym.ecpark.sxia;

import com.ym.ecpark.sxia.api.ApiCarInfo;
import com.ym.ecpark.sxia.api.ApiConfig;
import com.ym.ecpark.sxia.api.ApiInstall;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.http.respone.BaseResponse;
import com.ym.ecpark.sxia.commons.utils.JsonUtil;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.model.InstallAuthBean;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;
import com.ym.ecpark.sxia.mvvm.model.RecordInstallInfo;
import com.ym.ecpark.sxia.mvvm.model.UploadInstallInfoResponese;
import com.ym.ecpark.sxia.mvvm.model.VehicalInfo;
import com.ym.ecpark.sxia.mvvm.model.address.AddressListResponse;

import retrofit2.Call;
import retrofit2.Response;

public class InstallRequestProxyImpl {
    private static InstallRequestProxyImpl sInstance = null;

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public synchronized static InstallRequestProxyImpl getInstance() {

        if (sInstance == null) {
            // Created on the first call and kept for the life of the process; the class holds no
            // other state, so the single instance is only a shared entry point.
            sInstance = new InstallRequestProxyImpl();
        }
        return sInstance;
    }

    /**
     * object decides the JSON shape: an InstallationInfo or a RecordInstallInfo is serialized with
     * its own class, and null or any other type sends an empty string as the parameter.
     */
    public void uploadInstallInfo(Object object, final CallbackHasPragram<UploadInstallInfoResponese> callback) {
        ApiCarInfo apiCarInfo = SXApiRequest.getInstance().create(ApiCarInfo.class);
        String parms = "";
        if (object != null && object instanceof InstallationInfo) {
            parms = JsonUtil.toJson(object, InstallationInfo.class);
        } else if (object != null && object instanceof RecordInstallInfo) {
            parms = JsonUtil.toJson(object, RecordInstallInfo.class);
        }
        Call<UploadInstallInfoResponese> call = apiCarInfo.setupSave(parms);
        call.enqueue(new retrofit2.Callback<UploadInstallInfoResponese>() {
            @Override
            public void onResponse(Call<UploadInstallInfoResponese> call, Response<UploadInstallInfoResponese> response) {
                // A null response ends the call silently, with no toast and no callback.
                if (response == null) {
                    return;
                }
                // A non-null body whose isSuccess is false counts as a server-side rejection, not
                // a network error.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        if (callback != null) {
                            // With a null callback no toast is shown for a server-reported
                            // failure, while onFailure below shows its toast regardless.
                            ToastUtil.toastShow(response.body().getMsg());
                            callback.onFail();
                        }
                    }
                } else {
                    // A null body, which Retrofit returns for error statuses, ends in the generic
                    // network error toast.
                    if (callback != null) {
                        ToastUtil.toastNetWorkError();
                        callback.onFail();
                    }
                }
            }


            @Override
            public void onFailure(Call<UploadInstallInfoResponese> call, Throwable t) {
                if (callback != null) {
                    callback.onFail();
                }
                // Here onFail runs before the toast; saveVehicleInfo uses the reverse order.
                ToastUtil.toastShow(t.getMessage());
            }
        });

    }

    /**
     * Result contract for calls whose successful body the caller does not need, such as
     * justExitInstall.
     */
    public interface Callback {
        void onSuccess();
        void onFail();
    }

    /**
     * Result contract that hands the parsed response body to the caller on success; onFail carries
     * no detail because each failure path here shows its message as a toast.
     */
    public interface CallbackHasPragram<T> {
        void onSuccess(T o);
        void onFail();
    }


    public void saveVehicleInfo(VehicalInfo vehicalInfo, final CallbackHasPragram<UploadInstallInfoResponese> callback) {
        ApiCarInfo apiCarInfo = SXApiRequest.getInstance().create(ApiCarInfo.class);
        // vehicalInfo is serialized as JSON and sent as one string parameter.
        String param = JsonUtil.toJson(vehicalInfo, VehicalInfo.class);
        Call<UploadInstallInfoResponese> call = apiCarInfo.saveVehicleInfo(param);
        call.enqueue(new retrofit2.Callback<UploadInstallInfoResponese>() {
            @Override
            public void onResponse(Call<UploadInstallInfoResponese> call, Response<UploadInstallInfoResponese> response) {
                if (response == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        if (callback != null) {
                            callback.onSuccess(response.body());
                        }
                    } else {
                        if (callback != null) {
                            ToastUtil.toastShow(response.body().getMsg());
                            callback.onFail();
                        }
                    }
                } else {
                    if (callback != null) {
                        ToastUtil.toastNetWorkError();
                        callback.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadInstallInfoResponese> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
                if (callback != null) {
                    callback.onFail();
                }
            }
        });
    }

    public void requestCarInfo(String sn, final CallbackHasPragram<InstallationInfo> callback){
        final ApiCarInfo apiCarInfo = SXApiRequest.getInstance().create(ApiCarInfo.class);
        final Call<InstallationInfo> call = apiCarInfo.getEsnInfo(sn);
        // The call object is built, but with a null callback it is never enqueued, so no request
        // goes out.
        if (callback == null) {
            return;
        }
        call.enqueue(new retrofit2.Callback<InstallationInfo>() {
            @Override
            public void onResponse(Call<InstallationInfo> call, Response<InstallationInfo> response) {
                if (response == null) {
                    return;
                }
                // The callback was checked for null before enqueue, so these handlers use it
                // without further checks.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        callback.onSuccess(response.body());
                    } else {
                        // Unlike uploadInstallInfo, these handlers fire onFail before the toast.
                        callback.onFail();
                        ToastUtil.toastShow(response.body().getMsg());
                    }
                } else {
                    callback.onFail();
                    ToastUtil.toastNetWorkError();
                }
            }

            @Override
            public void onFailure(Call<InstallationInfo> call, Throwable t) {
                callback.onFail();
                ToastUtil.toastShow(t.getMessage());
            }
        });
    }
    /**
     * Same null-callback rule as requestCarInfo: nothing is enqueued without a callback.
     */
    public void getAuthToPage(String token, final CallbackHasPragram<InstallAuthBean> callback) {
        ApiConfig apiConfig = SXApiRequest.getInstance().create(ApiConfig.class);
        Call<InstallAuthBean> call = apiConfig.getAuth(token);
        if (callback == null) {
            return;
        }
        call.enqueue(new retrofit2.Callback<InstallAuthBean>() {
            @Override
            public void onResponse(Call<InstallAuthBean> call, Response<InstallAuthBean> response) {
                if (response == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onFail();
                        ToastUtil.toastShow(response.body().getMsg());
                    }
                } else {
                    callback.onFail();
                    ToastUtil.toastNetWorkError();
                }
            }

            @Override
            public void onFailure(Call<InstallAuthBean> call, Throwable t) {
                callback.onFail();
                ToastUtil.toastShow(t.getMessage());
            }
        });
    }

    /**
     * id and esn are both sent to deleteInstall; success reports through the parameterless
     * Callback, so the BaseResponse body is not passed on.
     */
    public void justExitInstall(String id, final String esn,  final Callback callback){
        ApiInstall apiInstall = SXApiRequest.getInstance().create(ApiInstall.class);
        Call<BaseResponse> call = apiInstall.deleteInstall(id, esn);
        if (callback == null) {
            return;
        }
        call.enqueue(new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        callback.onSuccess();
                    } else {
                        ToastUtil.toastShow(response.body().getMsg());
                        callback.onFail();
                    }
                } else {
                    ToastUtil.toastNetWorkError();
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
                callback.onFail();
            }
        });
    }
    /**
     * Takes no input; the server's address list arrives in the AddressListResponse passed to
     * onSuccess.
     */
    public void getAddress(final CallbackHasPragram<AddressListResponse> callback){
        ApiInstall apiInstall = SXApiRequest.getInstance().create(ApiInstall.class);
        Call<AddressListResponse> call = apiInstall.getAddress();
        if (callback == null) {
            return;
        }
        call.enqueue(new retrofit2.Callback<AddressListResponse>() {
            @Override
            public void onResponse(Call<AddressListResponse> call, Response<AddressListResponse> response) {
                if (response == null) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        callback.onSuccess(response.body());
                    } else {
                        ToastUtil.toastShow(response.body().getMsg());
                        callback.onFail();
                    }
                } else {
                    ToastUtil.toastNetWorkError();
                    callback.onFail();
                }
            }

            // Transport failures such as no connection or a timeout land here instead of in
            // onResponse.
            @Override
            public void onFailure(Call<AddressListResponse> call, Throwable t) {
                ToastUtil.toastShow(t.getMessage());
                callback.onFail();
            }
        });
    }
}

/*
 * Asks the server whether a newer app version exists and guides the user through updating.
 * checkUpdate can show a loading dialog on the home activity, then startCheckUpdate sends the
 * local version name and package name through a Retrofit call and reports back through a
 * CheckUpdateListener. A successful reply with isNew equal to 1 opens a dismissible dialog, or a
 * blocking one when updateType is 1; either one can start a download from the app market or a
 * browser, chosen by downloadType. mProgressDialog is the only state shared between showing the
 * loading dialog before the asynchronous request and dismissing it in the callbacks.
 */
package com.ym.ecpark.sxia.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ym.ecpark.sxia.GlobalApplication;
import com.ym.ecpark.sxia.api.ApiConfig;
import com.ym.ecpark.sxia.commons.http.NetworkError;
import com.ym.ecpark.sxia.commons.http.SXApiRequest;
import com.ym.ecpark.sxia.commons.utils.ActivityUtils;
import com.ym.ecpark.sxia.commons.utils.AppManager;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.IntentUtil;
import com.ym.ecpark.sxia.commons.utils.SystemUtils;
import com.ym.ecpark.sxia.commons.utils.ToastUtil;
import com.ym.ecpark.sxia.mvvm.model.UpdateInfoBean;

import java.lang.reflect.Field;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigManager {

    private ConfigManager() {

    }

    private static ConfigManager sInstance;

    /**
     * Built lazily on first use; the second null check inside the class lock stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static ConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (ConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * needProgressDialog marks a check the user started: only then is the loading dialog shown,
     * the "already latest" toast given and failures toasted, while a silent check shows nothing
     * unless an update exists. If the home activity is unavailable at the start of a user-started
     * check, no request is sent.
     */
    public void checkUpdate(final boolean needProgressDialog) {
        if (needProgressDialog) {
            Activity activity = AppManager.getInstance().getHomeActivity();
            if (ActivityUtils.isActivityUnavailable(activity)) return;
            showProgressDialog(activity);
        }

        startCheckUpdate(new CheckUpdateListener() {
            @Override
            public void onCheckUpdateSuccess(UpdateInfoBean infoBean) {
                if (needProgressDialog) {
                    //取消loading框
                    dismissProgressDialog();
                }

                if (null == infoBean) {
                    return;
                }
                // The home activity is fetched again because the reply arrives later than the
                // check made before the request.
                Activity activity = AppManager.getInstance().getHomeActivity();
                if (ActivityUtils.isActivityUnavailable(activity)) return;
                // Any isNew value other than 1, such as 0 or an unexpected code, counts as up to
                // date.
                if (infoBean.getIsNew() != 1) {
                    if (needProgressDialog) {
                        ToastUtil.toastShow("已经是最新版本");
                    }
                    return;
                }
                //处理升级相关
                if (infoBean.getUpdateType() == 1) {
                    //强制升级
                    showForceUpdateDialog(activity, infoBean);
                } else {
                    // Every updateType other than 1, such as 0 or 2, gets the optional dialog.
                    showNormalUpdateDialog(infoBean);
                }
            }

            @Override
            public void onCheckUpdateFailed(NetworkError networkError) {
                if (needProgressDialog) {
                    //取消loading框
                    dismissProgressDialog();
                    // Failures from startCheckUpdate always carry a newly built default
                    // NetworkError, so this shows whatever message that default object holds.
                    ToastUtil.toastShow(networkError.getErrorMessage());
                }
            }
        });
    }

    /**
     * When the version name is empty, it returns without sending a request or calling the
     * listener. Otherwise exactly one callback runs: success only for an HTTP-successful reply
     * whose body is non-null and reports isSuccess. A bad status, a missing body, a false success
     * flag or a transport failure each become onCheckUpdateFailed with a default NetworkError, so
     * the cause is not passed on.
     */
    private void startCheckUpdate(final CheckUpdateListener listener) {
        String localVersion = SystemUtils.getVersionName();
        if (TextUtils.isEmpty(localVersion)) return;
        String packageName = SystemUtils.getPackageName(GlobalApplication.getInstance());
        ApiConfig apiService = SXApiRequest.getInstance().create(ApiConfig.class);
        // The body is built from the check-update parameter key followed by the version name and
        // package name, in that order.
        String params = SXApiRequest.createRequestBody(ApiConfig.PARAMS_CHECK_UPDATE, localVersion, packageName);
        Call<UpdateInfoBean> call = apiService.checkUpgrade(params);

        call.enqueue(new Callback<UpdateInfoBean>() {
            @Override
            public void onResponse(Call<UpdateInfoBean> call, Response<UpdateInfoBean> response) {
                if (response != null && response.isSuccessful()) {
                    UpdateInfoBean updateInfoBean = response.body();
                    if (updateInfoBean != null && updateInfoBean.isSuccess()) {
                        if (listener != null) {
                            listener.onCheckUpdateSuccess(updateInfoBean);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCheckUpdateFailed(new NetworkError());
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onCheckUpdateFailed(new NetworkError());
                    }
                }

            }

            @Override
            public void onFailure(Call<UpdateInfoBean> call, Throwable t) {
                if (listener != null) {
                    listener.onCheckUpdateFailed(new NetworkError());
                }
            }
        });

    }

    /**
     * 普通升级提示
     */
    private void showNormalUpdateDialog(final UpdateInfoBean updateInfoBean) {
        // Dismissible by back press or the "not now" button, after which the check simply ends.
        // The home activity is looked up here again instead of being passed in by the caller.
        if (null == updateInfoBean) return;
        final Activity activity = AppManager.getInstance().getHomeActivity();
        if (ActivityUtils.isActivityUnavailable(activity)) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // startDownload receives the home activity that was captured when this dialog was
                // built.
                startDownload(activity, updateInfoBean);
            }
        });
        builder.setMessage(updateInfoBean.getContent());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 开始下载
     */
    private void startDownload(Context context, UpdateInfoBean updateInfoBean) {
        if (context == null || updateInfoBean == null) return;
        // downloadType 1 opens the store page for this app's own package; any other value, such as
        // 0, opens the server-supplied URL in a browser.
        if (updateInfoBean.getDownloadType() == 1) {
            // 打开应用市场
            IntentUtil.startMarket(context, context.getPackageName());
        } else {
            //直接使用浏览器下载
            IntentUtil.startBrowser(context, updateInfoBean.getDownLoadUrl());
        }
    }

    /**
     * 强制升级提示
     */
    public void showForceUpdateDialog(final Activity activity, final UpdateInfoBean updateInfoBean) {
        // Back press and outside touches cannot close it, and it has no negative button, so the
        // update button is the only way on. Unlike the optional path, the activity is used as
        // given and is not checked for availability.
        if (updateInfoBean == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog closes itself after a button click, so once the download starts, the
                // blocking tip dialog takes this one's place.
                startDownload(activity, updateInfoBean);
                showUploadTipDialog(activity);
            }
        });
        builder.setMessage(updateInfoBean.getContent());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * It has no buttons and cannot be cancelled or closed by an outside touch, so it stays over
     * the activity until code dismisses it or the activity goes away.
     */
    public void showUploadTipDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage("正在下载中......\n请在应用市场或者浏览器安装新版本后，可正常使用");
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Uses reflection to reach a field named mShowing declared on the superclass of the dialog's
     * runtime class. If that class has no such field or access is refused, the exception is
     * printed and the dialog is left as it was.
     */
    private void canCloseDialog(DialogInterface dialog, boolean canCloseDialog) {
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            // 设置mShowing变量，控制对话框能否关闭
            field.set(dialog, canCloseDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on first show and reused while the activity stays the same; a new activity, such as
     * a recreated home, gets a new dialog. The message from the first call for it stays.
     */
    protected ProgressDialog mProgressDialog;
    protected void showProgressDialog(Activity activity, String message) {
        if (null == mProgressDialog || mProgressDialog.getOwnerActivity() != activity) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage(message);
            mProgressDialog.setCancelable(true);
        }
        DialogUtil.show(mProgressDialog);
    }
    protected void showProgressDialog(Activity activity) {
        showProgressDialog(activity, "加载中...");
    }
    /**
     * Does nothing if no dialog has been created yet. The field is not cleared, so a later show
     * with the same activity reuses the same dialog.
     */
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) {
            DialogUtil.dismissDialog(mProgressDialog);
        }
    }

}

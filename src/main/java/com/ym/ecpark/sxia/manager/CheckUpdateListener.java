/*
 * Callback pair for a version check: the server's update info on success, or a network error on
 * failure.
 */
package com.ym.ecpark.sxia.manager;

import com.ym.ecpark.sxia.commons.http.NetworkError;
import com.ym.ecpark.sxia.mvvm.model.UpdateInfoBean;

public interface CheckUpdateListener {

	void onCheckUpdateSuccess(UpdateInfoBean infoBean);

	void onCheckUpdateFailed(NetworkError networkError);

}

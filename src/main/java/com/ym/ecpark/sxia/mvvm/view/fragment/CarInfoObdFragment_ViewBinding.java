/*
 * Connects the fields of CarInfoObdFragment to the views in its inflated layout and clears them
 * again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which fails
 * when a view is missing or of another type; the quoted string names the field in that error.
 * unbind drops the target first and then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class CarInfoObdFragment_ViewBinding implements Unbinder {
	private CarInfoObdFragment target;

	public CarInfoObdFragment_ViewBinding(CarInfoObdFragment target, View source) {
		this.target = target;

		target.mObdVersionTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdVersion, "field 'mObdVersionTv'", TextView.class);
		target.mObdVersionStateTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdVersionState, "field 'mObdVersionStateTv'", TextView.class);

		target.mObdProtocolTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdProtocol, "field 'mObdProtocolTv'", TextView.class);
		target.mObdProtocolStateTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdProtocolState, "field 'mObdProtocolStateTv'", TextView.class);
		target.mObdFaultNumTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdFaultNum, "field 'mObdFaultNumTv'", TextView.class);

		// The two config containers are looked up as RelativeLayout and LinearLayout, so the
		// layout's views must have these types.
		target.mFmDeviceDetailModel1 = Utils.findRequiredViewAsType(source, R.id.rlFmDeviceDetailModel1, "field 'mFmDeviceDetailModel1'", RelativeLayout.class);
		target.mFmDeviceDetailModel2 = Utils.findRequiredViewAsType(source, R.id.rlFmDeviceDetailModel2, "field 'mFmDeviceDetailModel2'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		CarInfoObdFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the target before the fields is what makes a repeated unbind fail fast.
		this.target = null;

		target.mObdVersionTv = null;
		target.mObdVersionStateTv = null;
		target.mObdProtocolTv = null;
		target.mObdProtocolStateTv = null;
		target.mObdFaultNumTv = null;
		target.mFmDeviceDetailModel1 = null;
		target.mFmDeviceDetailModel2 = null;
	}
}

/*
 * Connects the fields of DeviceDetailFragment to its layout views and routes clicks on the refresh
 * view to its onClick. Each lookup fails with the quoted field or method name when the view is
 * missing or of another type. The refresh view is kept in refView so unbind can remove its
 * listener. unbind clears the target first, then nulls every field, so a second call throws
 * IllegalStateException.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ym.ecpark.sxia.R;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
	private DeviceDetailFragment target;

	private View refView;

	public DeviceDetailFragment_ViewBinding(DeviceDetailFragment target, View source) {
		this.target = target;

		target.mObdVersionTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdVersion, "field 'mObdVersionTv'", TextView.class);
		target.mObdVersionStateTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdVersionState, "field 'mObdVersionStateTv'", TextView.class);

		target.mObdProtocolTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdProtocol, "field 'mObdProtocolTv'", TextView.class);
		target.mObdFaultNumTv = Utils.findRequiredViewAsType(source, R.id.tvFmObdFaultNum, "field 'mObdFaultNumTv'", TextView.class);
		target.mFmDeviceDetailModel1 = Utils.findRequiredViewAsType(source, R.id.rlFmDeviceDetailModel1, "field 'mFmDeviceDetailModel1'", RelativeLayout.class);
		target.mFmDeviceDetailModel2 = Utils.findRequiredViewAsType(source, R.id.rlFmDeviceDetailModel2, "field 'mFmDeviceDetailModel2'", LinearLayout.class);

		View view;
		view = Utils.findRequiredView(source, R.id.tvFmDeviceDetailRef, "method 'onClick'");
		refView = view;
		// DebouncingOnClickListener drops clicks that follow the first too quickly, so one tap
		// starts one refresh.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		DeviceDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mObdVersionTv = null;
		target.mObdVersionStateTv = null;
		target.mObdProtocolTv = null;
		target.mObdFaultNumTv = null;
		target.mFmDeviceDetailModel1 = null;
		target.mFmDeviceDetailModel2 = null;

		// Removing the listener stops clicks from reaching a fragment whose fields are already
		// null.
		refView.setOnClickListener(null);
		refView = null;
	}
}

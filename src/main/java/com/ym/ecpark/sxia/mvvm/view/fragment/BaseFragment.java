/*
 * Base for the app's fragments, whose lifecycle callbacks fill shared fields in a fixed order.
 * onAttach stores the host activity, onCreate stores the context and sets up the immersive bar,
 * onCreateView inflates the subclass layout, and onActivityCreated binds views with ButterKnife
 * before calling the subclass init. Subclasses supply getLayoutId and init and can use helpers to
 * start activities, show one reused progress dialog and size a header view.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.DialogUtil;
import com.ym.ecpark.sxia.commons.utils.DisplayUtils;

/**
 * 基类Fragment 初始化请在init中。
 */
public abstract class BaseFragment extends Fragment {

	/** 当前Fragment对应的Activity */
	protected Activity mActivity;
	/** 当前Fragment的根View */
	protected View mViewGroup;
	/** 当前Fragment对应Activity的上下文  */
	protected Context mContext;
	/**
	 * 加载Dialog
	 */
	private ProgressDialog mProgressDialog;

	private ImmersionBar mImmersionBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getContext();
		// Runs in onCreate, before any view exists; a subclass can override initImmersion to
		// change the bar setup.
		initImmersion();
	}


	/**
	 * 沉浸状态栏
	 */
	protected void initImmersion() {
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.navigationBarColor(R.color.black_333)
						.init();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mViewGroup = inflater.inflate(getLayoutId(), container, false);
		return mViewGroup;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast assumes the host context is an Activity; any other context throws
		// ClassCastException here.
		mActivity = (Activity) context;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Binding here rather than in onCreateView means bound fields are ready when a subclass
		// init runs; it needs mViewGroup from onCreateView.
		ButterKnife.bind(this, mViewGroup);
		init();
	}

	protected void launch(Class<? extends Activity> activityClass) {
		// When the fragment is detached getActivity is null and nothing is started.
		if (getActivity() != null) {
			Intent intent = new Intent(getContext(), activityClass);
			getActivity().startActivity(intent);
		}
	}

	public void launch(Class<? extends Activity> activityClass, Bundle bundle) {
		if (getActivity() != null) {
			Intent intent = new Intent(getContext(), activityClass);
			// A null bundle starts the activity with no extras.
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			getActivity().startActivity(intent);
		}
	}

	/** 获取布局的Id */
	protected abstract int getLayoutId();

	/** 初始化 */
	protected abstract void init();

	protected void showProgressDialog(int idRes) {
		// The string lookup needs the activity's resources, so a detached fragment shows no
		// dialog.
		if(getActivity() == null) {
			return;
		}
		showProgressDialog(getActivity().getResources().getString(idRes));
	}

	protected void showProgressDialog(String msg) {
		// One dialog is created lazily with mContext and reused, so later calls only change its
		// message.
		if (mProgressDialog == null) {
			mProgressDialog = DialogUtil.createProgressDialog(mContext, msg);
		} else {
			mProgressDialog.setMessage(msg);
		}
		DialogUtil.show(mProgressDialog);
	}

	protected void showProgressDialog() {
		showProgressDialog(R.string.loading);
	}

	protected void dismissProgressDialog() {
		// Does nothing if no dialog was ever created.
		if (mProgressDialog != null) {
			DialogUtil.dismissDialog(mProgressDialog);
		}
	}

	public void setStatusHeight(View view) {
		// Height is the notch height, or the status bar height without a notch, plus 74dp
		// converted to pixels by DisplayUtils.dip2px; the view must already have layout params.
		if (ImmersionBar.hasNotchScreen(this)) {
			view.getLayoutParams().height = (ImmersionBar.getNotchHeight(this)  + DisplayUtils.dip2px(getActivity(), 74.0F));
		} else {
			view.getLayoutParams().height = (ImmersionBar.getStatusBarHeight(this) + DisplayUtils.dip2px(getActivity(), 74.0F));
		}
	}
}

/*
 * Inflates a fixed test layout with no parent and, at creation, sets up a full-screen ImmersionBar
 * with a navigation bar colour and the tbActHome view as the status-bar view.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.ym.ecpark.sxia.R;

public class TestFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, no container's layout params are applied to the inflated view.
        return View.inflate(getActivity(), R.layout.fragment_test, null);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarView(R.id.tbActHome)
                .navigationBarColor(R.color.home_bar)
                .fullScreen(true)
                .init();
    }
}

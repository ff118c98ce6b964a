/*
 * Lets subclasses write only the normal-mode create and bind steps. The final overrides keep
 * search mode on the same path and ignore searchContent.
 */
package com.ixlatec.libsearchspinner.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatec.libsearchspinner.view.BaseSpinnerAdapter;

public abstract class SimpleSpinnerAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseSpinnerAdapter<T, VH> {

    // 搜索条件下的ViewHolder直接交给非搜索条件的方法创建和绑定

    @Override
    final protected VH onCreateSearchViewHolder(ViewGroup parent, int viewType, String searchContent) {
        return onCreateNormalViewHolder(parent, viewType);
    }

    @Override
    final protected void onBindSearchViewHolder(VH holder, int position, String searchContent) {
        onBindNormalViewHolder(holder, position);
    }
}

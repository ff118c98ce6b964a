/*
 * RecyclerView.ViewHolder is abstract, so this adds a concrete subclass that adapters can
 * instantiate or extend.
 */
package com.ixlatec.libsearchspinner.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    /**
     * 此类仅仅作为ViewHolder的子类.
     */
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds a copy of the items SearchSpinner last filtered, together with the search text, and picks
 * one pair of subclass hooks for the whole list at once: the normal pair to create and bind rows,
 * or the search pair. setItems is the only way items and text change, and it redraws every row.
 * Row clicks become adapter positions and go to the listener that SearchSpinner installs in
 * setAdapter.
 */
package com.ixlatec.libsearchspinner.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a SearchSpinner's popup: the items the spinner hands it, drawn by the normal pair of
 * methods, or by the search pair while a search text is entered.
 */
public abstract class BaseSpinnerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int NORMAL_VIEW = 0;
    private static final int SEARCH_VIEW = 1;

    private final List<T> mItems = new ArrayList<>();
    private String mSearchContent = "";
    OnItemClickListener mOnItemClickListener;

    protected abstract VH onCreateNormalViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindNormalViewHolder(VH holder, int position);

    protected abstract VH onCreateSearchViewHolder(ViewGroup parent, int viewType, String searchContent);

    protected abstract void onBindSearchViewHolder(VH holder, int position, String searchContent);

    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * The list is copied, so the caller can clear its own list afterwards (SearchSpinner reuses
     * one). A non-empty searchContent switches every row to the search pair.
     */
    void setItems(List<? extends T> items, String searchContent) {
        mItems.clear();
        mItems.addAll(items);
        mSearchContent = searchContent;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Rows made by the search pair never show as normal rows, nor the other way round.
     */
    @Override
    public int getItemViewType(int position) {
        return mSearchContent.isEmpty() ? NORMAL_VIEW : SEARCH_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = viewType == NORMAL_VIEW ? onCreateNormalViewHolder(parent, viewType)
                : onCreateSearchViewHolder(parent, viewType, mSearchContent);
        // Rows inflated without a parent get full width; views that already carry layout params
        // keep them.
        if (holder.itemView.getLayoutParams() == null) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at creation, because holders are
                // recycled. NO_POSITION, a row being removed, is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Dispatches on the holder's own view type, so a holder made by the search pair is always
        // bound by the search pair.
        if (holder.getItemViewType() == NORMAL_VIEW) {
            onBindNormalViewHolder(holder, position);
        } else {
            onBindSearchViewHolder(holder, position, mSearchContent);
        }
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }
}

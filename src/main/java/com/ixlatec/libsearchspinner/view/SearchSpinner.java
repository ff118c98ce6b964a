/*
 * Keeps every item from setData in mData. After each change of data, filter, adapter or search
 * text, filterItems rebuilds mShownItems and hands it with the search text to the adapter, so
 * positions the adapter reports index mShownItems. The popup Dialog, its EditText and its
 * RecyclerView are built on the first tap and reused after that. A picked item is looked up by
 * position, stored, shown as text and passed to the listener. Setters may come in any order,
 * because filterItems copes with a missing adapter, filter or popup.
 */
package com.ixlatec.libsearchspinner.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner with a search box. A tap (while enabled) opens a popup Dialog with a search field over
 * the list of items; the text typed keeps the items the filter model accepts (all of them while the
 * field is empty). Picking an item closes the popup, shows the item's text from the content model
 * and tells the OnItemSelectedListener. The items come from setData, the rows from the adapter
 * given to setAdapter. The spinner's hint is also the search field's hint.
 */
public class SearchSpinner<T> extends TextView {

    /**
     * The popup's search field; created before initPopupSearchViewTextWatcher is called.
     */
    protected EditText popupSearchView;

    /**
     * All items as given. mShownItems is the filtered subset in the same order, rebuilt by
     * filterItems.
     */
    private final List<T> mData = new ArrayList<>();
    private final List<T> mShownItems = new ArrayList<>();
    /**
     * setAdapter overwrites the adapter's click listener, so the adapter reports clicks only to
     * the last spinner it was given to.
     */
    private BaseSpinnerAdapter<? super T, ?> mAdapter;
    private FilterModel<T> mFilterModel;
    private ContentModel<T> mContentModel;
    private OnItemSelectedListener<T> mOnItemSelectedListener;
    private T mSelectedItem;
    private Dialog mPopup;
    /**
     * mPopup and mPopupList stay null until the first tap; before that, setAdapter only stores the
     * adapter and showPopup attaches it later.
     */
    private RecyclerView mPopupList;

    public SearchSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A plain TextView does not take taps, so without this performClick would never open the
        // popup.
        setClickable(true);
    }

    public void setFilterModel(FilterModel<T> filterModel) {
        mFilterModel = filterModel;
        filterItems();
    }

    public void setContentModel(ContentModel<T> contentModel) {
        mContentModel = contentModel;
    }

    public void setAdapter(BaseSpinnerAdapter<? super T, ?> adapter) {
        mAdapter = adapter;
        adapter.mOnItemClickListener = new BaseSpinnerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter holds the same filtered list, so the position indexes mShownItems:
                // with data [a, b, c] and only c matching, position 0 gives c.
                T item = mShownItems.get(position);
                // The item is stored before the listener runs, so getSelectedItem already returns
                // it inside onItemSelected.
                setSelectedItem(item);
                mPopup.dismiss();
                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onItemSelected(item);
                }
            }
        };
        if (mPopupList != null) {
            mPopupList.setAdapter(adapter);
        }
        filterItems();
    }

    /**
     * Replaces the items; an open popup shows the new ones through the current search text.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        filterItems();
    }

    public T getSelectedItem() {
        return mSelectedItem;
    }

    /**
     * Shows the item's text (empty text for null) without telling the listener.
     */
    public void setSelectedItem(T item) {
        mSelectedItem = item;
        // With no content model set, the text comes from the item's toString through
        // String.valueOf.
        setText(item == null ? "" : mContentModel != null ? mContentModel.content(item) : String.valueOf(item));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public boolean performClick() {
        // super.performClick still runs any OnClickListener and accessibility event. The result is
        // true even while the view is disabled.
        super.performClick();
        if (isEnabled()) {
            showPopup();
        }
        return true;
    }

    private void showPopup() {
        // Built once; later taps only refilter and show the same Dialog, so the text typed last
        // time is still in the field.
        if (mPopup == null) {
            Context context = getContext();
            popupSearchView = new EditText(context);
            popupSearchView.setSingleLine(true);
            // The field copies the spinner's text size in px, its colors and its hint, plus 8dp of
            // padding converted to px.
            initSearchView(getTextSize(), getCurrentTextColor(), getHint() == null ? "" : getHint().toString(),
                    getCurrentHintTextColor(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                            getResources().getDisplayMetrics()));
            popupSearchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    filterItems();
                }
            });
            // Called after the filtering watcher is added, so a subclass watcher runs after it.
            initPopupSearchViewTextWatcher();
            mPopupList = new RecyclerView(context);
            mPopupList.setLayoutManager(new LinearLayoutManager(context));
            mPopupList.setAdapter(mAdapter);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(popupSearchView);
            layout.addView(mPopupList);
            mPopup = new Dialog(context);
            mPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mPopup.setContentView(layout);
            mPopup.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        filterItems();
        mPopup.show();
    }

    private void filterItems() {
        // No popup yet means an empty search, so every item is shown and the adapter uses its
        // normal pair.
        String searchContent = popupSearchView == null ? "" : popupSearchView.getText().toString();
        mShownItems.clear();
        for (T item : mData) {
            // With no filter model set, a non-empty search text keeps every item, but the adapter
            // still switches to the search pair.
            if (searchContent.isEmpty() || mFilterModel == null || mFilterModel.filter(searchContent, item)) {
                mShownItems.add(item);
            }
        }
        if (mAdapter != null) {
            mAdapter.setItems(mShownItems, searchContent);
        }
    }

    /**
     * Styles the popup's search field; the sizes are in px.
     */
    protected void initSearchView(float textSize, int textColor, String hint, int hintColor, float padding) {
        popupSearchView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        popupSearchView.setTextColor(textColor);
        popupSearchView.setHint(hint);
        popupSearchView.setHintTextColor(hintColor);
        // Rounded to whole px: 8dp at density 1.5 is 12.0 px, which becomes 12.
        int p = Math.round(padding);
        popupSearchView.setPadding(p, p, p, p);
    }

    /**
     * Lets a subclass watch the popup's search field (popupSearchView).
     */
    protected void initPopupSearchViewTextWatcher() {
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the Dialog from outliving the window of a view that has been
        // removed.
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Whether an item stays in the list for the search text.
     */
    public interface FilterModel<T> {
        boolean filter(String searchContent, T item);
    }

    /**
     * The text shown for an item once it is picked.
     */
    public interface ContentModel<T> {
        String content(T item);
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }
}

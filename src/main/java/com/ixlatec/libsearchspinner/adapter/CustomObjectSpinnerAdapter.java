/*
 * Adapter whose rows each show one line of text, made from the list item by a caller-supplied
 * Action1 function. Each row is inflated from layout_spinner_item and bound through
 * ObjectViewHolder. Because it extends SimpleSpinnerAdapter, rows in search mode are built and
 * bound the same way. The raw Action1 field means its result has no compile-time type, so binding
 * casts it to String.
 */
package com.ixlatec.libsearchspinner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomObjectSpinnerAdapter<T, T1> extends SimpleSpinnerAdapter<Object, CustomObjectSpinnerAdapter<T, T1>.ObjectViewHolder> {

    private Context mContext;
    private Action1 action1;

    public CustomObjectSpinnerAdapter(Context context, Action1<T, T1> action1) {
        mContext = context;
        this.action1 = action1;
    }

    @Override
    protected ObjectViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ size attributes on the row's XML root are not applied.
        View view = LayoutInflater.from(mContext).inflate(com.ixlatec.libsearchspinner.R.layout.layout_spinner_item, null);
        return new ObjectViewHolder(view);
    }

    @Override
    protected void onBindNormalViewHolder(ObjectViewHolder holder, final int position) { try {
        // A result that is not a String fails this cast. That failure, or an exception from the
        // action itself, falls through to the catch below.
        String textString = (String) action1.action(getItem(position));
        holder.text.setText(textString);
    } catch (Exception e){
        // a row whose text can't be had shows none rather than a recycled item's
        holder.text.setText(null);
    }
    }

    public class ObjectViewHolder extends SimpleViewHolder {

        public TextView text;

        public ObjectViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(com.ixlatec.libsearchspinner.R.id.text);
        }
    }

    public interface Action1<T, R> {
        R action(T t);
    }
}

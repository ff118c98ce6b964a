/*
 * Inflates an address row holding a radio button and name, phone and address labels, then fills
 * the labels from an AddressDelivery through setData.
 */
package com.ym.ecpark.sxia.commons.view.addressDialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.mvvm.model.address.AddressDelivery;

/**
 * Description: AddressItem
 */
public class AddressItem extends LinearLayout {
    private RadioButton radioButton;
    private TextView tvViewAddress;
    private TextView tvViewPhone;
    private TextView tvViewName;

    public AddressItem(Context context) {
        this(context, null);
    }

    public AddressItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this item as root attaches the layout's views to it, so the lookups below
        // search those views.
        View.inflate(context, R.layout.view_address_item, this);

        radioButton = findViewById(R.id.rbViewCheck);

        tvViewName = findViewById(R.id.tvViewName);
        tvViewPhone = findViewById(R.id.tvViewPhone);
        tvViewAddress = findViewById(R.id.tvViewAddress);
    }

    public void setData(AddressDelivery addr) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(addr.area)) {
            // Keeps only the text before the first colon and removes every slash, then the street
            // address is appended; for example, area "A/B:12" with address "Rd 5" shows "ABRd 5".
            // With an empty area, only the address is shown.
            sb.append(addr.area.split(":")[0].replace("/", ""));
        }
        sb.append(addr.address);

        tvViewName.setText(addr.name);
        tvViewPhone.setText(addr.mobile);
        tvViewAddress.setText(sb.toString());
    }

    public void setRadioId(int radioId) {
        // Replaces the layout id, so afterwards findViewById(R.id.rbViewCheck) no longer finds
        // this button.
        radioButton.setId(radioId);
    }
}

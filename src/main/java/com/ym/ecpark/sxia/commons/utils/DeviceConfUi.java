/*
 * Builds one check-box view per terminal configuration item into a given layout and indexes each
 * view by the item's integer value. A click on any view that has the listener attached sends the
 * full list of checked values to the IConfUi callback. updateCheckBox later re-applies selection
 * states from a fresh item list. The read-only flag is read only when each view is built, so it
 * must be set before the setConfItem calls.
 */
package com.ym.ecpark.sxia.commons.utils;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ym.ecpark.sxia.mvvm.model.ObdConfDetailResponse;
import com.ym.ecpark.sxia.mvvm.view.activity.DeviceConfActivity;
import com.ym.ecpark.sxia.mvvm.view.view.DeviceDetailCheckView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceConfUi {
    private Context mContext;
    private DeviceConfActivity.IConfUi iConfUi;
    //只做查询不做选择
    private boolean onlyRead = true;
    //所有选项视图存到这里面，便于提取
    private Map<Integer, DeviceDetailCheckView> checkViewMap = new HashMap<>();

    /**
     * Ignores the clicked box and its value and reports the whole current selection instead.
     */
    private DeviceDetailCheckView.CheckboxOnListener onListener = new DeviceDetailCheckView.CheckboxOnListener() {
        @Override
        public void onClick(CheckBox checkBox, int value) {
            iConfUi.onClick(getSelectedValue());
        }
    };

    public DeviceConfUi(Context context, DeviceConfActivity.IConfUi iConfUi) {
        this.mContext = context;
        this.iConfUi = iConfUi;
    }

    public void setConfItem1(RelativeLayout container, ObdConfDetailResponse.TerminalConfItem item) {
        // A null context leaves the container unchanged and the item unregistered.
        if (mContext == null)
            return;
        DeviceDetailCheckView device_conf_item1 = new DeviceDetailCheckView(mContext);
        device_conf_item1.setText(item.key);
        device_conf_item1.setState(item.selected);
        device_conf_item1.setValue(item.value);
        device_conf_item1.setStyle(onlyRead);
        container.addView(device_conf_item1);
        // The cast holds only after addView, which gives the child params generated by its
        // RelativeLayout container.
        RelativeLayout.LayoutParams viewLayoutParams = (RelativeLayout.LayoutParams) device_conf_item1.getLayoutParams();
        //这里是生硬的处理两个checkbox对齐
        if (container.getChildCount() > 1) {
            // With two or more children the new one is pinned to the right edge with a 50-pixel
            // right margin, while the first child keeps default placement.
            viewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            viewLayoutParams.rightMargin = 50;
            device_conf_item1.setLayoutParams(viewLayoutParams);
        }
        device_conf_item1.setTag(item);
        if (iConfUi != null) {
            device_conf_item1.setListener(onListener);
        }
        // A repeated value replaces the earlier view in the map; that view stays in its container
        // but getSelectedValue and updateCheckBox no longer see it.
        checkViewMap.put(item.value, device_conf_item1);
    }

    public void setConfItem2(LinearLayout container, ObdConfDetailResponse.TerminalConfItem item) {
        if (mContext == null)
            return;
        DeviceDetailCheckView device_conf_item2 = new DeviceDetailCheckView(mContext);
        device_conf_item2.setText(item.key);
        device_conf_item2.setState(item.selected);
        device_conf_item2.setValue(item.value);
        device_conf_item2.setStyle(onlyRead);
        container.addView(device_conf_item2);
        device_conf_item2.setTag(item);
        if (iConfUi != null) {
            device_conf_item2.setListener(onListener);
        }
        checkViewMap.put(item.value, device_conf_item2);
    }

    public List<Integer> getSelectedValue() {
        List<Integer> selectedValue = new ArrayList<>();
        //迭代取出被选中的item的
        Iterator iter = checkViewMap.entrySet().iterator();
        // HashMap order, so the returned values follow neither insertion nor numeric order.
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            int key = (int) entry.getKey();
            DeviceDetailCheckView checkView = (DeviceDetailCheckView) entry.getValue();
            if (checkView.getChecked()) {
                selectedValue.add(key);
            }
        }
        return selectedValue;
    }

    public void updateCheckBox(List<ObdConfDetailResponse.TerminalConfItem> terminalConfItems) {
        // A size mismatch skips the whole update; otherwise each item's value must already be a
        // key, since a missing one makes setState fail with NullPointerException.
        if (checkViewMap.size() != terminalConfItems.size())
            return;
        else {
            for (int i = 0; i < terminalConfItems.size(); i++) {
                DeviceDetailCheckView deviceDetailCheckView = checkViewMap.get(terminalConfItems.get(i).value);
                deviceDetailCheckView.setState(terminalConfItems.get(i).selected);
            }

        }
    }

    public boolean isOnlyRead() {
        return onlyRead;
    }

    public void setOnlyRead(boolean onlyRead) {
        this.onlyRead = onlyRead;
    }
}

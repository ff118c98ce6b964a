/*
 * Binds each installation record to one list row: time, plate number, organisation name and ESN as
 * text, plus a result icon chosen from the record's numeric state. The host fragment supplies the
 * data and handles clicks.
 */
package com.ym.ecpark.sxia.mvvm.view.fragment.installHistory;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.utils.DateUtil;
import com.ym.ecpark.sxia.mvvm.model.InstallationInfo;

public class InstallationHistoryAdapter extends BaseQuickAdapter<InstallationInfo, BaseViewHolder> {

    public InstallationHistoryAdapter() {
        super(R.layout.list_item_installation_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstallationInfo item) {
        // createTime is in seconds, and multiplying by 1000L as a long gives milliseconds without
        // int overflow; for example, 60 becomes 60000.
        helper.setText(R.id.tvTime, DateUtil.formatDate(item.getCreateTime() * 1000L, DateUtil.FORMAT_YYYYMMDD_HHMMSS))
                .setText(R.id.tvPlantNumber, item.getPlateNumber())
                .setText(R.id.tvMotorcade, item.getOrgName())
                .setText(R.id.tvEsn, "ESN: " + item.getEsn());


        ImageView ivResult = helper.getView(R.id.ivResult);
        // States 5 and 7 share the check-failed icon and states 4 and 6 share the check-passed
        // icon. Every state not listed, such as 1 or 2, falls to the install-failed icon.
        switch (item.getState()) {
            case 3:
                ivResult.setImageResource(R.mipmap.install_check_wait);
                break;
            case 0:
                ivResult.setImageResource(R.mipmap.install_success);
                break;
            case 5:
            case 7:
                ivResult.setImageResource(R.mipmap.install_check_fail);
                break;
            case 4:
            case 6:
                ivResult.setImageResource(R.mipmap.install_check_pass);
                break;
            default:
                ivResult.setImageResource(R.mipmap.install_fail);
                break;
        }

    }
}

/*
 * Binds each TempImageInfoBean to one item_image_info row. The add icon is always shown, the star
 * follows isHasStar, and the label text comes from RecordInfoBusinessUtils.getImageText applied to
 * the item's code. The device image depends on the item: type 1 gets no image, and any other type
 * shows a scaled local file, a remote URL loaded without memory cache, or a resource id.
 */
package com.ym.ecpark.sxia.mvvm.view.activity.Adapters;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ym.ecpark.sxia.R;
import com.ym.ecpark.sxia.commons.image.ImageManager;
import com.ym.ecpark.sxia.commons.utils.BitmapUtils;
import com.ym.ecpark.sxia.mvvm.model.TempImageInfoBean;
import com.ym.ecpark.sxia.mvvm.viewmodel.RecordInfoBusinessUtils;

public class RecordInfoAdapter extends BaseQuickAdapter<TempImageInfoBean, BaseViewHolder> {

  public RecordInfoAdapter() {
    super(R.layout.item_image_info);
  }

  @Override
  protected void convert(BaseViewHolder helper, TempImageInfoBean item) {
    helper.setVisible(R.id.ivAdd, true);
    // Both branches set the star's visibility, so a recycled row never keeps the star from the
    // item it showed before.
    if (item.isHasStar()) {
      helper.setVisible(R.id.ivStar, true);
    }else {
      helper.setVisible(R.id.ivStar, false);
    }
    helper.setText(R.id.tvDevice, RecordInfoBusinessUtils.getImageText(item.getCode()));
    if (item.getType() == 1) {
      // Type 1 clears the image outright, so a recycled row does not keep the previous item's
      // picture.
      helper.setImageBitmap(R.id.ivDevice, null);
    } else {
      ImageView ivDevice = helper.getView(R.id.ivDevice);
      // Order: local file, then uploaded URL, then default resource (0 clears a deleted photo).
      if (!TextUtils.isEmpty(item.getLocalPath())) {
        try {
          Bitmap bitmap = BitmapUtils.readOptimizedBitmap(mContext, item.getLocalPath());
          // A null bitmap, or an OutOfMemoryError below, clears a recycled cell's old image.
          ivDevice.setImageBitmap(bitmap);
        } catch (OutOfMemoryError e) {
          e.printStackTrace();
          ivDevice.setImageBitmap(null);
        }
      } else if (!TextUtils.isEmpty(item.getUploadUrl())) {
        // RGB_565 decodes at two bytes per pixel instead of four for ARGB_8888, which halves the
        // bitmap's memory.
        ImageManager.getInstance().displayImageNoMomeryCache(item.getUploadUrl(),ivDevice, Bitmap.Config.RGB_565);
      } else {
        helper.setImageResource(R.id.ivDevice, item.getDefaultId());
      }
    }
  }
}

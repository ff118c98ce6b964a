/*
 * Gives the adapter library's LoadMoreView the footer layout and the ids of its loading, failed
 * and end views, which it switches among by load state.
 */
package com.ym.ecpark.sxia.commons.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ym.ecpark.sxia.R;

public class CustomLoadMoreView extends LoadMoreView {

  @Override
  public int getLayoutId() {
    return R.layout.view_list_load_more;
  }

  @Override
  protected int getLoadingViewId() {
    return R.id.view_list_loading;
  }

  @Override
  protected int getLoadFailViewId() {
    return R.id.view_list_fail;
  }

  @Override
  protected int getLoadEndViewId() {
    return R.id.view_list_end;
  }
}

package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.FindTransIntListBean;

import java.util.List;

public interface FindTransIntListView extends CommonView{

  /**
   * Boxed Boolean, and a null argument throws if the implementer unboxes it.
   */
  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<FindTransIntListBean> data);
  void getMoreDataSuccess(List<FindTransIntListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();
}

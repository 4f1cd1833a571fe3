package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.CreditApplyListBean;

import java.util.List;

public interface CreditApplyListView extends CommonView{

  /**
   * Boxed Boolean, so null is possible, and unboxing it would throw.
   */
  void showRefreshView(Boolean isRefresh);
  void getRefreshDataSuccess(List<CreditApplyListBean> data);
  void getMoreDataSuccess(List<CreditApplyListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();

}

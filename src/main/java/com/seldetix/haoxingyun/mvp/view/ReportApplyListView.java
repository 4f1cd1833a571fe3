package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.ReportApplyListBean;

import java.util.List;

/**
 * Same refresh and more callback shape as the other list views.
 */
public interface ReportApplyListView extends CommonView{

  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<ReportApplyListBean> data);
  void getMoreDataSuccess(List<ReportApplyListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();


}

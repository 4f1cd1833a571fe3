package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.UserInfoListBean;

import java.util.List;

public interface UserInfoListView extends CommonView{

  /**
   * Boxed Boolean, and unboxing a null argument throws NullPointerException.
   */
  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<UserInfoListBean> data);
  void getMoreDataSuccess(List<UserInfoListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();

}

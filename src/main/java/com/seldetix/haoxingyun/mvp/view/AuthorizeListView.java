package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.FuelAuthorizeListBean;
import com.seldetix.haoxingyun.mvp.model.LoginAuthorizeListBean;

import java.util.List;

public interface AuthorizeListView extends CommonView{

  /**
   * Boxed Boolean, so null can be passed, and unboxing it to boolean throws NullPointerException.
   */
  void showRefreshView(Boolean isRefresh);

  /**
   * Fuel and login lists each have their own refresh and more callbacks.
   */
  void getFuelRefreshDataSuccess(List<FuelAuthorizeListBean> data);
  void getFuelMoreDataSuccess(List<FuelAuthorizeListBean> data);

  void getLoginRefreshDataSuccess(List<LoginAuthorizeListBean> data);
  void getLoginMoreDataSuccess(List<LoginAuthorizeListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();
}

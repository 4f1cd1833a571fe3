package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.ShopInfoListBean;

import java.util.List;

public interface ShopInfoListView extends CommonView{

  /**
   * Boxed Boolean, so null must not reach an unboxing implementer.
   */
  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<ShopInfoListBean> data);
  void getMoreDataSuccess(List<ShopInfoListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();



}

package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.VehicleListBean;

import java.util.List;

public interface VehicleListView extends CommonView{

  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<VehicleListBean> data);
  void getMoreDataSuccess(List<VehicleListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();

  /**
   * No argument, so the implementer is not told which vehicle the call concerned.
   */
  void blockUpSuccess();
}

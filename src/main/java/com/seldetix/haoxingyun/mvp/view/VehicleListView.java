package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.VehicleListBean;

import java.util.List;

public interface VehicleListView extends CommonView{

  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<VehicleListBean> data);
  void getMoreDataSuccess(List<VehicleListBean> data);

  /**
   * No argument, so the implementer is not told which vehicle the call concerned.
   */
  void blockUpSuccess();
}

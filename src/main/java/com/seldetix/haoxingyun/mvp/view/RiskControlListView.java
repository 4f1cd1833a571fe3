/*
 * List callbacks that take a raw ResponseBean instead of a typed List, and declare no
 * getMoreDataFail.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.ResponseBean;

public interface RiskControlListView extends CommonView{

  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(ResponseBean data);
  void getMoreDataSuccess(ResponseBean data);


}

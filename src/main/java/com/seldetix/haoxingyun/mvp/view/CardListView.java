/*
 * Callbacks for a card list's refresh indicator and for its refreshed and further pages; it
 * declares no getMoreDataFail.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.CardListBean;

import java.util.List;

public interface CardListView extends CommonView{

  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<CardListBean> data);
  void getMoreDataSuccess(List<CardListBean> data);

}

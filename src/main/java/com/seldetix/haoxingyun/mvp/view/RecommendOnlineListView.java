/*
 * Callbacks for a paged list of RecommendOnlineListBean.ResultsBean items and for two actions that
 * return a raw ResponseBean; it declares no getMoreDataFail.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.RecommendOnlineListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;

import java.util.List;

public interface RecommendOnlineListView extends CommonView{

  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<RecommendOnlineListBean.ResultsBean> data);
  void getMoreDataSuccess(List<RecommendOnlineListBean.ResultsBean> data);

  /**
   * Takes a raw ResponseBean, so implementations read the payload without a type argument.
   */
  void updateRecommSuccess(ResponseBean data);

  void recommendSuccess(ResponseBean data);

}

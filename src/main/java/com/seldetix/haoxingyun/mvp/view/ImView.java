package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.IMCurrentInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMHistoryBean;
import com.seldetix.haoxingyun.mvp.model.ImChatListBean;

import java.util.List;

public interface ImView extends CommonView{

  void getSessionInfoSuccess(IMCurrentInfoBean data);

  void showRefreshView(Boolean isRefresh);
  /**
   * Items are the nested IMHistoryBean.DataBean.ListBean, not the outer IMHistoryBean.
   */
  void getRefreshDataSuccess(List<IMHistoryBean.DataBean.ListBean> data);
  void getUserSessionListSuccess(List<ImChatListBean.DataBean.ListBean> data);

  void getMoreDataSuccess(List<IMHistoryBean.DataBean.ListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();

  /**
   * Carries no data, unlike getMoreDataSuccess.
   */
  void getEndDataSuccess();

}

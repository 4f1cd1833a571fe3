package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.EmergencyContactListBean;

import java.util.List;

public interface EmergencyContactListView extends CommonView{

  void showRefreshView(Boolean isRefresh);

  void getRefreshDataSuccess(List<EmergencyContactListBean> data);
  void getMoreDataSuccess(List<EmergencyContactListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();

  /**
   * No argument, so implementers learn nothing about which contact was removed.
   */
  void deleteContactsSuccess();

}

package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.CardTypeListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;

import java.util.List;

public interface CardCreditView extends CommonView{

  void cardCreditSuccess();

  void cardCreditFail();

  void showRefreshView(Boolean isRefresh);

  /**
   * This and cardTypeListSuccess share a payload type, so only the method called tells them apart.
   */
  void getRefreshDataSuccess(List<CardTypeListBean> data);
  void getMoreDataSuccess(List<CardTypeListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();

  void cardTypeListSuccess(List<CardTypeListBean> data);

  void creditTimeSuccess(InvoiceDayBean data);
}

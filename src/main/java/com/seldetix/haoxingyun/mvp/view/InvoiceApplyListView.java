package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.InvoiceApplyListBean;
import com.seldetix.haoxingyun.mvp.model.InvoiceDayBean;

import java.util.List;

public interface InvoiceApplyListView extends CommonView{

  void showRefreshView(Boolean isRefresh);
  void getRefreshDataSuccess(List<InvoiceApplyListBean> data);
  void getMoreDataSuccess(List<InvoiceApplyListBean> data);
  /** The next page failed to load; the list lets the user ask for it again. */
  void getMoreDataFail();

  void invoiceApplySuccess();

  /**
   * InvoiceDayBean is also used by CardCreditView.creditTimeSuccess, so changing it affects both
   * views.
   */
  void invoiceDaySuccess(InvoiceDayBean data);
}

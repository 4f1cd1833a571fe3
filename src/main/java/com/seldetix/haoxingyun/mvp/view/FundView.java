/*
 * Three callbacks that each deliver a FundBean; it does not extend CommonView.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.FundBean;

public interface FundView {

  void getFundSuccess(FundBean data);
  void getSwitchSuccess(FundBean data);
  void invoiceSwitchSuccess(FundBean data);
}

/*
 * Callbacks for a finished state update and for the FundBean delivered by getLastFuelSuccess.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.FundBean;

public interface ConfirmAuthorizeView extends CommonView {

  void stateUpdateSuccess();
  void getLastFuelSuccess(FundBean data);
}

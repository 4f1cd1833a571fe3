/*
 * Callbacks for an expiration time given as a FundBean, a wait-for-authorization signal, and a
 * OneKeyFuelBean result.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.model.OneKeyFuelBean;

public interface OneKeyFuelView extends CommonView {

  void getExpirationTimeSuccess(FundBean data);

  void waitAuthorize();

  void oneKeyFuelSuccess(OneKeyFuelBean data);

}

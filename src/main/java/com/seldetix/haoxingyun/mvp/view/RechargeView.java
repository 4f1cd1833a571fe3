/*
 * Callbacks for fetching a code, a card transfer, an auth code and the RechargeBean passed to
 * toH5PaySuccess.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.LeaderCodeBean;
import com.seldetix.haoxingyun.mvp.model.RechargeBean;

public interface RechargeView extends CommonView{

  void getCodeSuccess(LeaderCodeBean data);

  void cardTransferSuccess();

  void authCodeSuccess();

  void toH5PaySuccess(RechargeBean data);

}

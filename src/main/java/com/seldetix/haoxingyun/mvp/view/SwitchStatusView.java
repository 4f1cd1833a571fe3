/*
 * Callbacks for a SwitchStatusBean and for the raw ResponseBean of an authority update.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.SwitchStatusBean;

public interface SwitchStatusView extends CommonView {

  void getSwitchSuccess(SwitchStatusBean data);

  void authorityUpdateSuccess(ResponseBean data);
}

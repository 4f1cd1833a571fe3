/*
 * Callbacks for leader login and code retrieval; without CommonView it declares no loginFail.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.LeaderCodeBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;

public interface LeaderLoginView {

  void leaderLoginSuccess(LoginBean data);

  void getCodeSuccess(LeaderCodeBean data);
}

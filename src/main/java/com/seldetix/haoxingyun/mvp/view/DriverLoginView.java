/*
 * Callbacks for driver login: a LoginBean, a wait state, three recent-login outcomes, an upload
 * result and a license list. Unlike most views here it does not extend CommonView, so it has no
 * loginFail.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.LatelyLoginBean;
import com.seldetix.haoxingyun.mvp.model.LicenseListBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;

import java.util.List;

public interface DriverLoginView {

  void loginSuccess(LoginBean data);

  void loginWaitSuccess();

  void latelyLoginSuccess(LatelyLoginBean data);

  void uploadFileSuccess(UploadFileBean data);

  void getLicenseSuccess(List<LicenseListBean> data);

  void latelyLoginFail();

  void latelyLoginReject();


}

/*
 * Callbacks for fleet info in a typed ResponseBean, logout, an IMTokenBean and four lookups that
 * return a DriverInfoBean.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.DriverInfoBean;
import com.seldetix.haoxingyun.mvp.model.FleetInfoBean;
import com.seldetix.haoxingyun.mvp.model.IMTokenBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;

public interface DriverInfoView extends CommonView{

  void getFleetInfoSuccess(ResponseBean<FleetInfoBean> data);

  void quitLoginSuccess();

  void getTokenSuccess(IMTokenBean data);

  /**
   * This method and the next three share the DriverInfoBean type, so only the method called tells
   * their results apart.
   */
  void getBasicVehicleSuccess(DriverInfoBean data);

  void getAboutUsSuccess(DriverInfoBean data);

  void getTelServiceSuccess(DriverInfoBean data);

  void getEmergenceSuccess(DriverInfoBean data);
}

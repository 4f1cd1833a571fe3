/*
 * Single callback delivering violation data wrapped in a ResponseBean typed to ViolationBean.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ViolationBean;

public interface ViolationView extends CommonView {

  void getViolationSuccess(ResponseBean<ViolationBean> data);
}

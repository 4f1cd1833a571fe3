/*
 * Result callbacks for uploading a file and adding a vehicle, plus loginFail inherited from
 * CommonView.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.UploadFileBean;

public interface AddNewCarView extends CommonView {

  void uploadFileSuccess (UploadFileBean data);

  void addVehicleSuccess ();
}

/*
 * Result callbacks for adding an account, loading a picture and uploading a file; extending
 * CommonView adds loginFail.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.PictureBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;

public interface AddManageView extends CommonView {

  void addAccountSuccess (ResponseBean data);

  /**
   * Carries no data, unlike its success counterpart.
   */
  void addAccountFail ();

  void pictureSuccess (PictureBean data);

  void uploadFileSuccess (UploadFileBean data);
}

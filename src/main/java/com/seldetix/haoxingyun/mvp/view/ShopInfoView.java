/*
 * Callbacks for a ShopInfoBean result and for removing or adding a collection.
 */
package com.seldetix.haoxingyun.mvp.view;

import com.seldetix.haoxingyun.mvp.model.ShopInfoBean;

public interface ShopInfoView extends CommonView{

  void getShopInfoSuccess(ShopInfoBean data);

  void deleteCollection();

  void addCollectionSuccess();
}

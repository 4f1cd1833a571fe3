/*
 * Fetches one shop's details and adds or removes that shop from the collection, reporting each
 * outcome to a ShopInfoView. Each of the three methods sends one Api call and wraps a
 * SubscriberListener in MySubscriber, with true as the extra argument. Each listener's
 * onSubscribe, onError and onDialog bodies are empty. In onNext, code "0" calls the matching
 * success method on the view, "3" calls loginFail, and any other code shows a toast. The presenter
 * keeps no state between calls.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ShopInfoBean;
import com.seldetix.haoxingyun.mvp.view.ShopInfoView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ShopInfoPre extends BasePresenter<ShopInfoView> {

    /**
     * The ShopInfoBean is itself the response: it carries the result code and message alongside
     * the shop data, and is forwarded whole.
     */
    public void getShopInfo(String shopId) {
        Api.getShopInfo(shopId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ShopInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopInfoBean value) {
                        // Example: code "3" calls loginFail and shows no toast; code "7" with an
                        // empty message shows ResultInfo's text for "7".
                        switch (value.getResultCode()) {
                            case "0":
                                getView().getShopInfoSuccess(value);
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                                break;
                        }
                    }

                    // Empty, so this listener leaves the view unchanged when a thrown error
                    // arrives.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                }, true));
    }

    /**
     * The request carries only the shop id, and success is reported without any response data.
     */
    public void addCollection(String shopId) {
        Api.addCollection(shopId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        switch (value.getResultCode()) {
                            case "0":
                                // The view learns only that the add worked; it is not given the
                                // response.
                                getView().addCollectionSuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                }, true));
    }

    /**
     * Works like addCollection but calls Api.deleteCollection. On code "0" it calls
     * deleteCollection() on the view.
     */
    public void deleteCollection(String shopId) {
        Api.deleteCollection(shopId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean value) {
                        switch (value.getResultCode()) {
                            case "0":
                                getView().deleteCollection();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                // Falls back to ResultInfo's text for the code only when the
                                // server message is empty.
                                ToastUtil.showToast(TextUtils.isEmpty(value.getMessage()) ? ResultInfo.getResultInfo(value.getResultCode()) : value.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }
                }, true));
    }
}

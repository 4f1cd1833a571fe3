/*
 * Loads the emergency contact list page by page and deletes contacts, reporting each outcome to
 * the attached view. getRefreshData restarts at page 1 and drives the refresh indicator,
 * getMoreData asks for the page after mCurrentPage and steps the counter back when that request
 * fails, and deleteContacts is a one-off call. The two list methods share mCurrentPage. A refresh
 * normally comes first; without one, the counter starts at 0 and the first load-more asks for page
 * 1. Result code "3" in any answer goes to the view's loginFail.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.EmergencyContactListBean;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ResponseListBean;
import com.seldetix.haoxingyun.mvp.view.EmergencyContactListView;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * Paged emergency contact list. mCurrentPage holds the last page loaded.
 */
public class EmergencyContactListPre extends BasePresenter<EmergencyContactListView> {

    /**
     * Starts at 0 as an int field; a refresh sets it to 1, each load-more raises it by one, and a
     * failed load-more lowers it again.
     */
    private int mCurrentPage;

    /**
     * 获取刷新的数据
     */
    public void getRefreshData() {
        // Resetting here means the next getMoreData asks for page 2.
        mCurrentPage = 1;
        Api.getContactsList(mCurrentPage).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<EmergencyContactListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The refresh indicator is shown on subscribe and hidden in onComplete or
                        // onError rather than in onNext, so it is cleared whatever result code
                        // arrives.
                        if (isViewAttached()) {
                            getView().showRefreshView(true);
                        }
                    }

                    @Override
                    public void onNext(ResponseListBean<EmergencyContactListBean> emergencyContactListBeanResponseListBean) {
                        // The screen may be gone by the time the answer comes.
                        if (!isViewAttached()) {
                            return;
                        }
                        // "0" hands the list to the view, "3" goes to loginFail, and any other
                        // code shows the server message or, when that is empty, ResultInfo's text
                        // for the code.
                        switch (emergencyContactListBeanResponseListBean.getResultCode()) {
                            case "0":
                                getView().getRefreshDataSuccess(emergencyContactListBeanResponseListBean.getData());
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(emergencyContactListBeanResponseListBean.getMessage()) ? emergencyContactListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(emergencyContactListBeanResponseListBean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                        // Only these exception families produce a toast; any other error just
                        // hides the refresh indicator without a message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtil.showToast("连接超时，请检查您的网络状态");
                        } else if (e instanceof ConnectException) {
                            ToastUtil.showToast("网络中断，请检查您的网络状态");
                        } else if (e instanceof IllegalStateException) {
                            ToastUtil.showToast("无效状态异常");
                        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                            ToastUtil.showToast("参数解析错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().showRefreshView(false);
                        }
                    }
                });
    }

    /**
     * 获取更多的数据
     */
    public void getMoreData() {
        // The page is advanced before the request and stepped back if the request fails, so each
        // call asks for the next page not yet loaded.
        mCurrentPage++;
        // A snapshot of the page this call asked for, so the callbacks can tell whether the
        // counter still refers to this request. Example: after page 2 loads the counter is 2, this
        // call makes it 3, and a failure steps it back to 2. If a refresh has meanwhile set it to
        // 1, the check 1 == 3 fails and the counter stays at 1.
        final int requestedPage = mCurrentPage;
        Api.getContactsList(mCurrentPage).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseListBean<EmergencyContactListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseListBean<EmergencyContactListBean> emergencyContactListBeanResponseListBean) {
                        // The screen may be gone by the time the answer comes.
                        if (!isViewAttached()) {
                            // The early return also skips the rollbacks below, so when the view is
                            // gone the counter keeps the advanced page.
                            return;
                        }
                        switch (emergencyContactListBeanResponseListBean.getResultCode()) {
                            case "0":
                                getView().getMoreDataSuccess(emergencyContactListBeanResponseListBean.getData());
                                break;
                            case "3":
                                // Failed answers roll back only while the counter still equals
                                // requestedPage; a "0" answer keeps the advanced page as the last
                                // one loaded.
                                if (mCurrentPage == requestedPage) {
                                    mCurrentPage--;
                                }
                                getView().loginFail();
                                break;
                            default:
                                if (mCurrentPage == requestedPage) {
                                    mCurrentPage--;
                                }
                                ToastUtil.showToast(!TextUtils.isEmpty(emergencyContactListBeanResponseListBean.getMessage()) ? emergencyContactListBeanResponseListBean.getMessage() : ResultInfo.getResultInfo(emergencyContactListBeanResponseListBean.getResultCode()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The rollback runs before the view check, so the counter is corrected
                        // even when the screen has been detached; getMoreDataFail is called only
                        // while a view is attached.
                        if (mCurrentPage == requestedPage) {
                            mCurrentPage--;
                        }
                        showErrorToast(e);
                        if (isViewAttached()) {
                            getView().getMoreDataFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void deleteContacts(String id) {
        Api.deleteContacts(id).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<>(new SubscriberListener<ResponseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBean responseBean) {
                        // The screen may be gone by the time the answer comes.
                        if (!isViewAttached()) {
                            return;
                        }
                        // A successful delete tells the view only that it worked; no data comes
                        // back and the list is not reloaded here.
                        switch (responseBean.getResultCode()) {
                            case "0":
                                getView().deleteContactsSuccess();
                                break;
                            case "3":
                                getView().loginFail();
                                break;
                            default:
                                ToastUtil.showToast(!TextUtils.isEmpty(responseBean.getMessage()) ? responseBean.getMessage() : ResultInfo.getResultInfo(responseBean.getResultCode()));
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

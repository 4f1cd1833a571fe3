/*
 * Presenter for the enterprise leader login: getCode asks for an SMS verification code for an
 * account, and leaderLogin signs in with the account, a code and a uuid. Each result goes to
 * LeaderLoginView. The two calls keep no state between them, and the uuid is passed through
 * exactly as the caller gives it.
 */
package com.seldetix.haoxingyun.mvp.presenter;

import android.app.Dialog;
import android.text.TextUtils;

import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.LeaderCodeBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;
import com.seldetix.haoxingyun.mvp.view.LeaderLoginView;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 描述：企业领导登录 P层
 */

public class LeaderLoginPre extends BasePresenter<LeaderLoginView> {
    /**
     * 获取企业登录短信验证码
     */
    public void getCode(String account) {
        // The account is sent unchanged, and on success the full LeaderCodeBean reaches
        // getCodeSuccess.
        Api.getCode(account)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<LeaderCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LeaderCodeBean bean) {
                        //成功
                        if (bean.getResultCode().equals("0")) {
                            getView().getCodeSuccess(bean);
                        } else {
                            // There is no not-logged-in branch here: every code other than "0",
                            // "3" included, ends in a toast of the message or of ResultInfo's text
                            // for the code.
                            ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage())
                                    ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true));
    }

    /**
     * 企业登录
     */
    public void leaderLogin(String account, String code, String uuid) {
        // account, code and uuid go to Api.leaderLogin as given. On "0" the whole LoginBean goes
        // to leaderLoginSuccess, and the presenter stores nothing from it.
        Api.leaderLogin(account, code, uuid)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginBean bean) {
                        //成功
                        if (bean.getResultCode().equals("0")) {
                            getView().leaderLoginSuccess(bean);
                        } else {
                            // Any failing code, whatever its value, gives only a toast; the view
                            // gets no callback to reset its login form.
                            ToastUtil.showToast(TextUtils.isEmpty(bean.getMessage())
                                    ? ResultInfo.getResultInfo(bean.getResultCode()) : bean.getMessage());
                        }
                    }

                    @Override
                    public void onDialog(Dialog dialog) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true));
    }
}

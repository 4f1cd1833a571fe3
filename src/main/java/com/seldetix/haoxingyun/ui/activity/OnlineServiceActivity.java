/*
 * Shows the online service screen from a fixed layout; createPresenter returns null, so no
 * presenter backs this screen.
 */
package com.seldetix.haoxingyun.ui.activity;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;

//在线客服
public class OnlineServiceActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_online_service;
    }
}

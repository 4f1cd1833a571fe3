/*
 * Presenter-less screen that inflates activity_drive_license and then, after the base initView has
 * run, sets the title bar text; it has no other behaviour.
 */
package com.seldetix.haoxingyun.ui.activity;

import butterknife.BindView;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class DriveLicenseActivity extends BaseActivity{


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_drive_license;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("查看行驶证");
    }
}

/*
 * Shows a waiting screen after a login or fuelling request has been sent for approval; initView
 * picks the two message lines from the "whichWait" intent extra, and tapping the back text view
 * closes the screen. No presenter is used.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.widget.TitleLayout;

/**
 * Des： 等待授权界面
 */
public class WaitAuthorizeActivity extends BaseActivity {


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.tv_text2)
    TextView tvText2;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wait_authorize;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        this.titleLayout.setTitle("等待授权");
        // Only the values "login" and "fuel" change the two texts; any other value leaves the
        // layout's default texts in place.
        String whichWait = getIntent().getStringExtra("whichWait");
        if (whichWait.equals("login")){
            tvText1.setText("您的登录请求已发送给车队长");
            tvText2.setText("请等待车队长确认后即可登录使用");
        }
        if (whichWait.equals("fuel")){
            tvText1.setText("您的加油请求已发送给车队长");
            tvText2.setText("请等待车队长确认后即可进行加油");
        }
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}

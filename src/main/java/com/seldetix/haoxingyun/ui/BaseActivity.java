package com.seldetix.haoxingyun.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.util.ActivityCollector;
import com.seldetix.haoxingyun.util.ToastUtil;

/**
 * Base screen: layout from getLayoutRes(), ButterKnife views, presenter from createPresenter()
 * (may be null) attached to this screen, tracking in ActivityCollector, then initView.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;
    protected Context context;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        context = this;
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        ActivityCollector.addActivity(this);
        initView(savedInstanceState);
    }

    protected abstract int getLayoutRes();

    protected abstract P createPresenter();

    /**
     * Screens that need the saved state override this one; the others override initView().
     */
    public void initView(Bundle savedInstanceState) {
        initView();
    }

    public void initView() {
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void showToastLong(String msg) {
        ToastUtil.showToastLong(msg);
    }

    public void openAct(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActStr(Class<?> cls, String key, String value) {
        startActivity(new Intent(this, cls).putExtra(key, value));
    }

    public void openActStr(Class<?> cls, String key1, String value1, String key2, String value2) {
        startActivity(new Intent(this, cls).putExtra(key1, value1).putExtra(key2, value2));
    }

    /**
     * Bound views stay set: subclasses still use them after super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityCollector.removeActivity(this);
    }
}

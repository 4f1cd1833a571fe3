package com.seldetix.haoxingyun.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.util.ToastUtil;

/**
 * Base tab page. Everything happens in onCreateView (some pages override onViewCreated without
 * calling super): inflate getLayoutRes(), bind ButterKnife views, attach the presenter, initView.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        initView(view);
        return view;
    }

    protected abstract int getLayoutRes();

    protected abstract P createPresenter();

    /**
     * Called each time the page is shown again after being hidden (pages are switched by hide/show).
     */
    protected abstract void lazyLoadData();

    public void initView(View view) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoadData();
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    public void showToastLong(String msg) {
        ToastUtil.showToastLong(msg);
    }

    public void openFrag(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void openFragWithStr(Class<?> cls, String key, String value) {
        startActivity(new Intent(getActivity(), cls).putExtra(key, value));
    }

    public void openFragWithStr(Class<?> cls, String key1, String value1, String key2, String value2) {
        startActivity(new Intent(getActivity(), cls).putExtra(key1, value1).putExtra(key2, value2));
    }

    /**
     * Bound views stay set: subclasses still use them after super.onDestroy().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}

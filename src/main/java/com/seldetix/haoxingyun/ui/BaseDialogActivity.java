package com.seldetix.haoxingyun.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;

/**
 * A BaseActivity shown as a dialog (dialog theme from the manifest), as wide as the screen.
 */
public abstract class BaseDialogActivity<V, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

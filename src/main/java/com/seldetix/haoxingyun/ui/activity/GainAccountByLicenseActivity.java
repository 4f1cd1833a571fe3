/*
 * Lists the entries that DriverLoginPre returns for the value in the "carNumber" intent extra and
 * hands the code of the tapped entry back to the caller. initView starts the request, and the
 * presenter answers through getLicenseSuccess, which builds a new adapter each time it runs.
 * Tapping a row puts that row's code in a "code" extra, sets result code 1 and closes the screen.
 * The cancel icon closes the screen without setting a result.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.LatelyLoginBean;
import com.seldetix.haoxingyun.mvp.model.LicenseListBean;
import com.seldetix.haoxingyun.mvp.model.LoginBean;
import com.seldetix.haoxingyun.mvp.model.UploadFileBean;
import com.seldetix.haoxingyun.mvp.presenter.DriverLoginPre;
import com.seldetix.haoxingyun.mvp.view.DriverLoginView;
import com.seldetix.haoxingyun.ui.BaseDialogActivity;
import com.seldetix.haoxingyun.ui.adapter.GainAccountByLicenseAdapter;

import java.util.List;

public class GainAccountByLicenseActivity extends BaseDialogActivity<DriverLoginView, DriverLoginPre> implements DriverLoginView {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rv_cardList)
    RecyclerView rvCardList;

    private GainAccountByLicenseAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        // The request is sent before the layout manager is set, but the list only needs a layout
        // manager by the time getLicenseSuccess attaches an adapter.
        mPresenter.gainAccountByLicense(getIntent().getStringExtra("carNumber"));
        rvCardList.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
    }

    @Override
    protected DriverLoginPre createPresenter() {
        return new DriverLoginPre();
    }

    @Override
    public void latelyLoginSuccess(LatelyLoginBean bean) {

    }

    @Override
    public void latelyLoginFail() {

    }

    @Override
    public void latelyLoginReject() {

    }

    @Override
    public void loginSuccess(LoginBean bean) {

    }

    @Override
    public void loginWaitSuccess() {

    }

    @Override
    public void getLicenseSuccess(List<LicenseListBean> data) {
        adapter = new GainAccountByLicenseAdapter(data);
        rvCardList.setAdapter(adapter);
        // Position i indexes the adapter's current data list. The caller reads the "code" extra in
        // its onActivityResult and can recognise this outcome by result code 1.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent();
            intent.putExtra("code",((LicenseListBean) adapter.getData().get(i)).getCode());
            setResult(1,intent);
            finish();
        });
    }

    @Override
    public void uploadFileSuccess(UploadFileBean bean) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_gain_account_by_license;
    }

    @OnClick({R.id.iv_cancel})
    public void onViewClicked() {
        // setResult is not called on this path, so the caller receives RESULT_CANCELED with no
        // data.
        finish();
    }

}

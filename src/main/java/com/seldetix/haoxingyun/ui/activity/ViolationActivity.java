/*
 * Shows a vehicle's on-site and off-site violations in two lists, each topped by a tappable
 * header. initView reads the license and token extras and asks the presenter for violations.
 * getViolationSuccess then builds one adapter per list from the two collections in the response.
 * Tapping a header shows a notice only when its list is present but empty.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.ViolationBean;
import com.seldetix.haoxingyun.mvp.presenter.ViolationPre;
import com.seldetix.haoxingyun.mvp.view.ViolationView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.adapter.ViolationOffSiteAdapter;
import com.seldetix.haoxingyun.ui.adapter.ViolationSiteAdapter;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.List;

/**
 * 车辆违章页面
 */
public class ViolationActivity extends BaseActivity<ViolationView, ViolationPre> implements ViolationView {
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.rv_violationSite)
    RecyclerView rvViolationSite;
    @BindView(R.id.rv_violationOffSite)
    RecyclerView rvViolationOffSite;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_violation;
    }

    @Override
    protected ViolationPre createPresenter() {
        return new ViolationPre();
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("违章查询");
        // Both extras go straight to the presenter; the activity does nothing else with them.
        String license = getIntent().getStringExtra("license");
        String token = getIntent().getStringExtra("token");

        // Layout managers are set before the request, so the lists can display as soon as adapters
        // are attached.
        rvViolationOffSite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvViolationSite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mPresenter.getViolation(token,license);
    }

    @Override
    public void loginFail() {

    }

    @SuppressLint("InflateParams")
    @Override
    public void getViolationSuccess(ResponseBean<ViolationBean> data) {
        // Two separate inflations are needed because one view can be a header in only one parent
        // at a time; inflating with no parent is why the lint warning is suppressed.
        View firstHeader = LayoutInflater.from(this).inflate(R.layout.layout_violation_header, null);
        View secondHeader = LayoutInflater.from(this).inflate(R.layout.layout_violation_header, null);

        List siteBeans = data.getData().getSite();
        ViolationSiteAdapter adapter = new ViolationSiteAdapter(siteBeans);
        rvViolationSite.setAdapter(adapter);
        TextView tvFirstHeader = firstHeader.findViewById(R.id.title);
        tvFirstHeader.setText("现场违章");
        // The header is added after setAdapter and appears above the violation rows.
        adapter.addHeaderView(firstHeader);
        tvFirstHeader.setOnClickListener(v -> {
            // A null list and a non-empty list do nothing; only a list of size 0 shows the
            // no-on-site-violations toast.
            if (siteBeans != null && siteBeans.size() <= 0) {
                showToast("暂无现场违章");
            }
        });

        // The same steps repeat for off-site violations, with their own header and adapter.
        List offSiteBeans = data.getData().getOffSite();
        ViolationOffSiteAdapter violationOffSiteAdapter = new ViolationOffSiteAdapter(offSiteBeans);
        rvViolationOffSite.setAdapter(violationOffSiteAdapter);
        TextView tvSecondHeader = secondHeader.findViewById(R.id.title);
        tvSecondHeader.setText("非现场违章");
        violationOffSiteAdapter.addHeaderView(secondHeader);
        tvSecondHeader.setOnClickListener(v -> {
            // Same rule as the first header: the toast appears only for a non-null, empty list.
            if (offSiteBeans != null && offSiteBeans.size() <= 0) {
                showToast("暂无非现场违章");
            }
        });
    }
}

/*
 * Shows one of four finance pages at a time in a single content container and keeps a four-item
 * menu in step with that choice. A menu tap goes to onMenuChange, which restyles the tab titles
 * and dividers and then passes the page to switchFragment, which hides the previous page and shows
 * or adds the new one. currentFragment and the four cached page fields are the state shared across
 * these calls, and onViewCreated rebuilds that state after a restore. The presenter's
 * invoice-switch request is sent when the view is initialised and whenever this fragment is shown
 * again, and the reply controls whether the invoice menu entry is visible.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.presenter.FundPre;
import com.seldetix.haoxingyun.mvp.view.FundView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.ElectronicStatementsFragment1;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.InvoiceApplyFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.RiskFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.TurnoverFragment;

public class FinancialManageFragment extends BaseFragment<FundView, FundPre> implements FundView {
    /**
     * Each menu item has a title and divider pair; the selected item uses the selected color with
     * a visible divider, and the other items use the unselected color with their dividers gone.
     */
    @BindView(R.id.tv_fm_financial_manage_menu_turnover)
    TextView mTurnoverTv;
    @BindView(R.id.v_fm_financial_manage_menu_turnover_divider)
    View mTurnoverDivider;
    @BindView(R.id.tv_fm_financial_manage_menu_item_risk)
    TextView mRiskTv;
    @BindView(R.id.v_fm_financial_manage_menu_item_risk_divider)
    View mRiskDivider;
    @BindView(R.id.tv_fm_financial_manage_menu_item_electronic_statements)
    TextView mElectronicStatementsTv;
    @BindView(R.id.v_fm_financial_manage_menu_item_electronic_statements_divider)
    View mElectronicStatementsDivider;
    @BindView(R.id.tv_fm_financial_manage_menu_item_invoice_apply)
    TextView mInvoiceApplyTv;
    @BindView(R.id.v_fm_financial_manage_menu_item_invoice_apply_divider)
    View mInvoiceApplyDivider;
    /**
     * The page now shown in the content container, which the next switch hides; it is null until
     * the first switch, or after a restore that found no visible page.
     */
    private Fragment currentFragment;
    /**
     * The page instances are created on first use and reused afterwards, so going back to a tab
     * shows the same instance instead of building a new one.
     */
    private TurnoverFragment mTurnoverFragment;
    private RiskFragment mRiskFragment;
    private ElectronicStatementsFragment1 mElectronicStatementsFragment;
    private InvoiceApplyFragment invoiceApplyFragment;
    private LeaderHomeActivity activity;
    /**
     * Passed to onMenuChange to select the turnover tab in code, as if the user had tapped it.
     */
    @BindView(R.id.cl_fm_financial_manage_menu_item_turnover)
    View turnoverCl;
    /**
     * Hidden or shown by invoiceSwitchSuccess depending on the presenter's reply.
     */
    @BindView(R.id.cl_fm_financial_manage_menu_item_invoice_apply)
    View invoiceCl;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_financial_manage;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is the Context for every color lookup in onMenuChange; the cast throws
        // ClassCastException if the host is any other activity.
        activity = (LeaderHomeActivity) context;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Selects the turnover tab only on a fresh start. When state is restored, this code
        // preselects no tab; the pages that the fragment manager brought back are picked up, so a
        // tap hides the shown one instead of adding a second copy.
        if (savedInstanceState == null) {
            // onMenuChange reads the bound title and divider views, so these must already be set
            // when this runs.
            onMenuChange(turnoverCl);
        } else if (getFragmentManager() != null) {
            for (Fragment f : getFragmentManager().getFragments()) {
                // Only fragments placed in this fragment's content container carry its id, so
                // other fragments from the same manager are skipped.
                if (f.getId() != R.id.fl_fm_financial_manage_content)
                    continue;
                if (f instanceof TurnoverFragment)
                    mTurnoverFragment = (TurnoverFragment) f;
                else if (f instanceof RiskFragment)
                    mRiskFragment = (RiskFragment) f;
                else if (f instanceof ElectronicStatementsFragment1)
                    mElectronicStatementsFragment = (ElectronicStatementsFragment1) f;
                else if (f instanceof InvoiceApplyFragment)
                    invoiceApplyFragment = (InvoiceApplyFragment) f;
                else
                    continue;
                // The page that is not hidden becomes current, so that the next tap hides it
                // before showing the chosen one.
                if (!f.isHidden())
                    currentFragment = f;
            }
        }
    }

    @Override
    protected FundPre createPresenter() {
        return new FundPre();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The reply arrives later through invoiceSwitchSuccess and does not block view setup.
        mPresenter.invoiceSwitch();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the invoice entry each time this fragment becomes visible again, so a change
        // made while it was hidden appears without recreating it.
        if (!hidden) mPresenter.invoiceSwitch();
    }

    /**
     * Nothing is loaded lazily here; the pages load their own data.
     */
    @Override
    protected void lazyLoadData() {
    }

    @OnClick({R.id.cl_fm_financial_manage_menu_item_turnover, R.id.cl_fm_financial_manage_menu_item_risk, R.id.cl_fm_financial_manage_menu_item_electronic_statements, R.id.cl_fm_financial_manage_menu_item_invoice_apply})
    public void onMenuChange(View v) {
        // Each case sets all four title and divider pairs, so adding a tab means updating every
        // case. For example, tapping risk sets turnover, statements and invoice to unselected and
        // risk to selected.
        switch (v.getId()) {
            case R.id.cl_fm_financial_manage_menu_item_turnover: {
                mTurnoverTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mTurnoverDivider.setVisibility(View.VISIBLE);
                mRiskTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mRiskDivider.setVisibility(View.GONE);
                mElectronicStatementsTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mElectronicStatementsDivider.setVisibility(View.GONE);
                mInvoiceApplyTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mInvoiceApplyDivider.setVisibility(View.GONE);
                // On the first turnover tap the page is created and switchFragment adds it; on
                // later taps the same instance is already added, so it is only shown.
                if (mTurnoverFragment == null) {
                    mTurnoverFragment = new TurnoverFragment();
                }
                switchFragment(mTurnoverFragment);
                break;
            }
            case R.id.cl_fm_financial_manage_menu_item_risk: {
                mTurnoverTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mTurnoverDivider.setVisibility(View.GONE);
                mRiskTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mRiskDivider.setVisibility(View.VISIBLE);
                mElectronicStatementsTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mElectronicStatementsDivider.setVisibility(View.GONE);
                mInvoiceApplyTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mInvoiceApplyDivider.setVisibility(View.GONE);
                if (mRiskFragment == null) {
                    mRiskFragment = new RiskFragment();
                }
                switchFragment(mRiskFragment);
                break;
            }
            case R.id.cl_fm_financial_manage_menu_item_electronic_statements: {
                mTurnoverTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mTurnoverDivider.setVisibility(View.GONE);
                mRiskTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mRiskDivider.setVisibility(View.GONE);
                mElectronicStatementsTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mElectronicStatementsDivider.setVisibility(View.VISIBLE);
                mInvoiceApplyTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mInvoiceApplyDivider.setVisibility(View.GONE);
                if (mElectronicStatementsFragment == null) {
                    mElectronicStatementsFragment = new ElectronicStatementsFragment1();
                }
                switchFragment(mElectronicStatementsFragment);
                break;
            }
            case R.id.cl_fm_financial_manage_menu_item_invoice_apply: {
                mTurnoverTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mTurnoverDivider.setVisibility(View.GONE);
                mRiskTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mRiskDivider.setVisibility(View.GONE);
                mElectronicStatementsTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mElectronicStatementsDivider.setVisibility(View.GONE);
                mInvoiceApplyTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mInvoiceApplyDivider.setVisibility(View.VISIBLE);
                if (invoiceApplyFragment == null) {
                    invoiceApplyFragment = new InvoiceApplyFragment();
                }
                switchFragment(invoiceApplyFragment);
                break;
            }
        }
    }

    /**
     * Uses one transaction, so hiding the old page and showing the new one take effect together.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        // When the fragment has no manager, nothing changes, and currentFragment keeps its old
        // value.
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // A page that is already added is only shown, so its view and state stay; only a new
            // page is added to the container.
            if (fragment.isAdded()) transaction.show(fragment).commit();
                else transaction.add(R.id.fl_fm_financial_manage_content, fragment).commit();
            // currentFragment is updated as soon as the transaction is committed, before it runs,
            // so a fast second tap hides the right page.
            currentFragment = fragment;
        }
    }

    /**
     * Callback from FundView that this fragment leaves empty.
     */
    @Override
    public void getFundSuccess(FundBean fundBean) {

    }

    /**
     * Callback from FundView that this fragment leaves empty.
     */
    @Override
    public void getSwitchSuccess(FundBean fundBean) {

    }

    /**
     * Only the visibility of the invoice menu entry changes here; the selected tab and the page on
     * screen stay as they are.
     */
    @Override
    public void invoiceSwitchSuccess(FundBean fundBean) {
        // "1" shows the invoice menu entry, anything else hides it
        if (fundBean.getInvoiceSwitchAZ().equals("1")) {
            invoiceCl.setVisibility(View.VISIBLE);
        } else {
            invoiceCl.setVisibility(View.GONE);
        }
    }
}

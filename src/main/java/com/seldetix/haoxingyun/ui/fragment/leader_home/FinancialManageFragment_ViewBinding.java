/*
 * Connects the financial manage fragment's fields to views in its inflated layout with Butter
 * Knife helpers, and sends taps on the four menu containers to onMenuChange. The constructor finds
 * each required view, stores it on the fragment and attaches click listeners. It keeps its own
 * references to the four clickable containers so that unbind can detach their listeners later.
 * unbind clears the fragment's view fields and those listeners, and may be called only once.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class FinancialManageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private FinancialManageFragment target;

    /**
     * The four clickable menu containers, kept so unbind can remove their listeners.
     */
    private View view2131165288;
    private View view2131165286;
    private View view2131165287;
    private View view2131165285;

    @UiThread
    public FinancialManageFragment_ViewBinding(final FinancialManageFragment target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type throws at once; the quoted text names the field
        // in that error.
        target.mTurnoverTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_menu_turnover, "field 'mTurnoverTv'", TextView.class);
        target.mTurnoverDivider = Utils.findRequiredView(source, R.id.v_fm_financial_manage_menu_turnover_divider, "field 'mTurnoverDivider'");
        target.mRiskTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_menu_item_risk, "field 'mRiskTv'", TextView.class);
        target.mRiskDivider = Utils.findRequiredView(source, R.id.v_fm_financial_manage_menu_item_risk_divider, "field 'mRiskDivider'");
        target.mElectronicStatementsTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_menu_item_electronic_statements, "field 'mElectronicStatementsTv'", TextView.class);
        target.mElectronicStatementsDivider = Utils.findRequiredView(source, R.id.v_fm_financial_manage_menu_item_electronic_statements_divider, "field 'mElectronicStatementsDivider'");
        target.mInvoiceApplyTv = Utils.findRequiredViewAsType(source, R.id.tv_fm_financial_manage_menu_item_invoice_apply, "field 'mInvoiceApplyTv'", TextView.class);
        target.mInvoiceApplyDivider = Utils.findRequiredView(source, R.id.v_fm_financial_manage_menu_item_invoice_apply_divider, "field 'mInvoiceApplyDivider'");
        // The turnover container is needed both as a field, for selecting it in code, and as a
        // click source, so it is bound both ways.
        view = Utils.findRequiredView(source, R.id.cl_fm_financial_manage_menu_item_turnover, "field 'turnoverCl' and method 'onMenuChange'");
        target.turnoverCl = view;
        view2131165288 = view;
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a double tap calls onMenuChange only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuChange(p0);
            }
        });
        // The invoice container is also bound both ways, because the fragment changes its
        // visibility.
        view = Utils.findRequiredView(source, R.id.cl_fm_financial_manage_menu_item_invoice_apply, "field 'invoiceCl' and method 'onMenuChange'");
        target.invoiceCl = view;
        view2131165286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuChange(p0);
            }
        });
        // The risk and electronic statement containers only get listeners, since the fragment has
        // no fields for them.
        view = Utils.findRequiredView(source, R.id.cl_fm_financial_manage_menu_item_risk, "method 'onMenuChange'");
        view2131165287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuChange(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_fm_financial_manage_menu_item_electronic_statements, "method 'onMenuChange'");
        view2131165285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMenuChange(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancialManageFragment target = this.target;
        // Calling unbind a second time throws instead of failing later on null view references.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after they are released.
        target.mTurnoverTv = null;
        target.mTurnoverDivider = null;
        target.mRiskTv = null;
        target.mRiskDivider = null;
        target.mElectronicStatementsTv = null;
        target.mElectronicStatementsDivider = null;
        target.mInvoiceApplyTv = null;
        target.mInvoiceApplyDivider = null;
        target.turnoverCl = null;
        target.invoiceCl = null;

        // Removing each listener stops its view from holding a reference to the fragment.
        view2131165288.setOnClickListener(null);
        view2131165288 = null;
        view2131165286.setOnClickListener(null);
        view2131165286 = null;
        view2131165287.setOnClickListener(null);
        view2131165287 = null;
        view2131165285.setOnClickListener(null);
        view2131165285 = null;
    }
}

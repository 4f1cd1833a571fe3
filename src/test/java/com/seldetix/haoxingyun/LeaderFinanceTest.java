/*
 * Tests the leader's financial tab: the transaction flow list, the risk-controlled list and its
 * paging, statement applications and invoice applications. Each test logs in, builds the home
 * through a kept controller, taps the financial tab and then one menu item, and waits for that
 * fragment. Seeded server rows are first moved into the last days by recent, and dates are set by
 * pick through each screen's date dialog. A @Before step clears TimeClick's last-click time before
 * every test. The controller field lets the rebuilt-screen test recreate the same activity.
 */
package com.seldetix.haoxingyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetix.haoxingyun.ui.activity.InvoiceApplyListActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.activity.ReportApplyListActivity;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.ElectronicStatementsFragment1;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.InvoiceApplyFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.RiskFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage.TurnoverFragment;
import com.seldetix.haoxingyun.util.TimeClick;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;

/** Jobs L15-L20: transaction flow, risk-controlled transactions, statements and invoices (FinancialManageFragment). */
public class LeaderFinanceTest extends AppTest {
    private LeaderHomeActivity home;
    private ActivityController<LeaderHomeActivity> controller;

    @Before
    public void allowSubmit() throws Exception {
        // setLong on a null target writes the static lastClickTime back to 0, so a click time left
        // by an earlier test does not carry into this one.
        Field last = TimeClick.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Test
    public void l15FlowFilteredByDatesAndType() {
        // Flow rows spaced ten days apart: row i lies 10 * i + 1 days back, so 1, 11, 21 and so
        // on.
        recent("flows", "txnDate", 10);
        View v = open(R.id.cl_fm_financial_manage_menu_item_turnover, TurnoverFragment.class).getView();
        // The period runs from 15 days back to today, which takes in the rows 1 and 11 days old
        // and leaves out the one 21 days old.
        pick(v.findViewById(R.id.rl_fm_financial_manage_start_year_option), 15);
        pick(v.findViewById(R.id.rl_fm_financial_manage_end_date_option), 0);
        click(v.findViewById(R.id.btn_fm_financial_manage_query));
        RecyclerView list = v.findViewById(R.id.rv_fm_financial_manage_turnover_list);
        waitFor(() -> texts(list).contains("加油金额：300.00元"));
        assertFalse(texts(list).contains("加油金额：250.00元"));
        ((Spinner) v.findViewById(R.id.sp_state)).setSelection(1);
        click(v.findViewById(R.id.rl_fm_financial_manage_consumption_option)); // the row round the type keeps it
        // The same period is queried again with the type picked in the spinner.
        click(v.findViewById(R.id.btn_fm_financial_manage_query));
        waitFor(() -> texts(list).contains("充值金额：1000.00元"));
        assertFalse(texts(list).contains("加油金额：300.00元"));
    }

    /** After the screen is rebuilt (a rotation), a menu tap still shows one page, not two. */
    @Test
    public void l15RebuiltScreenShowsOnePageAtATime() {
        // The risk screen is opened and is on show when the activity is recreated.
        open(R.id.cl_fm_financial_manage_menu_item_risk, RiskFragment.class);
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled); // the answers on their way land first
        // recreate on the kept controller destroys and rebuilds the activity, and home is switched
        // to the new instance.
        home = controller.recreate().get();
        click(home.findViewById(R.id.cl_fm_financial_manage_menu_item_turnover));
        // find returns a fragment of the type whether or not it is hidden, so isShown is what
        // tells which page is on screen.
        waitFor(() -> find(TurnoverFragment.class).getView().isShown());
        assertFalse(find(RiskFragment.class).getView().isShown());
    }

    @Test
    public void l16RiskListAndItsNextPage() {
        // Risk rows spaced one day apart: row i is i + 1 days back.
        recent("risks", "txnDate", 1);
        View v = queryRisks(null);
        RecyclerView list = v.findViewById(R.id.rv_fm_financial_manage_risk_list);
        // The first page ends at serial 100210, so 100211 must not be listed yet.
        waitFor(() -> texts(list).contains("终端流水号：100210"));
        assertFalse(texts(list).contains("终端流水号：100211"));
        NestedScrollView scroll = v.findViewById(R.id.scrollView);
        int bottom = scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight();
        // The real route is saved and wrapped: the first call answers code 1 with a busy message,
        // and later calls go to the saved handler.
        ApiServer.Route risks = server.routes.get("riskcontrol/getRiskControlList");
        int[] calls = {0};
        server.routes.put("riskcontrol/getRiskControlList", r -> calls[0]++ == 0 ? ApiServer.res("1", "系统繁忙") : risks.handle(r)); // the first try fails
        scroll.scrollTo(0, bottom);
        waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Scrolling up and back down asks for the same page again, and this time the real route
        // answers.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, bottom); // the same page again
        waitFor(() -> texts(list).contains("终端流水号：100212"));
    }

    @Test
    public void l16PickedPlateFiltersAsCardNo() {
        recent("risks", "txnDate", 1);
        // The plate is picked before querying, and the list must then hold only that plate's card.
        View v = queryRisks("沪A66666");
        RecyclerView list = v.findViewById(R.id.rv_fm_financial_manage_risk_list);
        waitFor(() -> texts(list).contains("终端流水号：100210"));
        assertTrue(texts(list).contains("车队卡号：9100880000000002"));
        assertFalse(texts(list).contains("车队卡号：9100880000000001"));
    }

    @Test
    public void l17l18ApplyForAStatementThenSeeItListed() {
        recent("flows", "txnDate", 10);
        View v = applyStatement(20, 0);
        // Three reports are seeded, so the new application is the fourth row at index 3, with
        // sureState 1.
        waitFor(() -> server.rows("reports").size() == 4);
        Map<String, Object> row = server.rows("reports").get(3);
        assertEquals("fin@example.com", row.get("eamil"));
        assertEquals("1", row.get("sureState"));
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // L18: the statement list.
        click(v.findViewById(R.id.btn_fragment_fm_electronic_statements_list));
        ReportApplyListActivity list = Robolectric.buildActivity(ReportApplyListActivity.class, nextStarted(home)).setup().get();
        waitFor(() -> texts(list.findViewById(R.id.rv_reportList)).contains("接收邮箱:fin@example.com"));
    }

    @Test
    public void l17PeriodWithoutTransactionsIsRefused() {
        recent("flows", "txnDate", 10);
        // A period from 80 to 70 days back, for which the server refuses the application.
        applyStatement(80, 70);
        waitFor(() -> "该时间段内没有交易记录".equals(ShadowToast.getTextOfLatestToast()));
        // The report count stays at its three seeded rows.
        assertEquals(3, server.rows("reports").size());
    }

    @Test
    public void l19PickAStatementAndApplyForItsInvoice() {
        applyInvoice(1);
        // One invoice is seeded, so the new application is the second row.
        waitFor(() -> server.rows("invoices").size() == 2);
        Map<String, Object> invoice = server.rows("invoices").get(1);
        // Row 1 in the picker is R3, and the server marks that report's invoice field as 1.
        assertEquals("R3", invoice.get("reportId"));
        assertEquals("fin@example.com", invoice.get("email"));
        assertEquals("京运物流有限公司", invoice.get("title"));
        assertEquals("1", server.find("reports", "id", "R3").get("invoice"));
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void l19InvoicedStatementIsRefused() {
        // Row 0's statement already has an invoice, so the server refuses it and the invoice count
        // stays at one.
        applyInvoice(0);
        waitFor(() -> "该报表已申请发票".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.rows("invoices").size());
    }

    @Test
    public void l20InvoiceList() {
        // The invoice-list link starts InvoiceApplyListActivity, which is then built from that
        // intent.
        click(invoiceForm().getView().findViewById(R.id.tv_invoiceList));
        Intent start = nextStarted(home);
        assertEquals(InvoiceApplyListActivity.class.getName(), start.getComponent().getClassName());
        InvoiceApplyListActivity list = Robolectric.buildActivity(InvoiceApplyListActivity.class, start).setup().get();
        View rows = list.findViewById(R.id.rv_invoiceList);
        waitFor(() -> texts(rows).contains("抬头:京运物流有限公司"));
        assertTrue(texts(rows).contains("发票类型:纸质发票"));
        assertTrue(texts(rows).contains("发票状态:通过"));
    }

    /** The leader's home on the financial tab, then one of its menu screens. */
    private <T extends Fragment> T open(int menu, Class<T> screen) {
        loginLeader("E1000", "3");
        // The controller is kept so that a test can recreate this same activity later.
        controller = Robolectric.buildActivity(LeaderHomeActivity.class).setup();
        home = controller.get();
        click(home.findViewById(R.id.rl_leader_home_navigation_financial_manage));
        View item = home.findViewById(menu);
        // Waits until the menu item is visible and the turnover fragment has a view, before
        // tapping the item.
        waitFor(() -> item.getVisibility() == View.VISIBLE && find(TurnoverFragment.class) != null);
        click(item);
        waitFor(() -> find(screen) != null);
        return find(screen);
    }

    private <T extends Fragment> T find(Class<T> screen) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Unlike a shown-only lookup, hidden fragments are returned too, as long as they have
            // a view.
            if (screen.isInstance(f) && f.getView() != null) {
                return screen.cast(f);
            }
        }
        return null;
    }

    /** RiskFragment queried for the last 30 days, with a plate picked from VehicleListActivity when given. */
    private View queryRisks(String plate) {
        View v = open(R.id.cl_fm_financial_manage_menu_item_risk, RiskFragment.class).getView();
        if (plate != null) {
            click(v.findViewById(R.id.rl_fm_financial_manage_plate_number_option));
            // The plate pick is answered as result code 2 with the plate in the license extra,
            // without building the vehicle list.
            shadowOf(home).receiveResult(nextStarted(home), 2, new Intent().putExtra("license", plate));
        }
        // The start is set to 30 days back and the end to today.
        pick(v.findViewById(R.id.rl_fm_financial_manage_start_month_option), 30);
        pick(v.findViewById(R.id.rl_fm_financial_manage_end_year_option), 0);
        click(v.findViewById(R.id.btn_fm_financial_manage_query));
        return v;
    }

    private View applyStatement(int fromDaysAgo, int toDaysAgo) {
        View v = open(R.id.cl_fm_financial_manage_menu_item_electronic_statements, ElectronicStatementsFragment1.class).getView();
        pick(v.findViewById(R.id.rl_fragment_fm_electronic_statements_start_time_option), fromDaysAgo);
        pick(v.findViewById(R.id.rl_fragment_fm_electronic_statements_end_time_option), toDaysAgo);
        ((EditText) v.findViewById(R.id.et_fragment_fm_electronic_statements_email)).setText("fin@example.com");
        click(v.findViewById(R.id.btn_fragment_fm_electronic_statements_submit));
        return v;
    }

    /** InvoiceApplyFragment, once its invoiceDay answer is shown. */
    private InvoiceApplyFragment invoiceForm() {
        InvoiceApplyFragment form = open(R.id.cl_fm_financial_manage_menu_item_invoice_apply, InvoiceApplyFragment.class);
        // The form is used only once 90天, the invoiceDay answer, is on the screen.
        waitFor(() -> texts(form.getView()).contains("90天"));
        return form;
    }

    /** The statement picker that InvoiceApplyFragment starts for a result. */
    private ReportApplyListActivity statements() {
        click(invoiceForm().getView().findViewById(R.id.tv_electronicList));
        Intent start = nextStarted(home);
        // The picker is started with sureState 2.
        assertEquals("2", start.getStringExtra("sureState"));
        return Robolectric.buildActivity(ReportApplyListActivity.class, start).setup().get();
    }

    /** Picks the statement at that row (R2, R3 newest first; R1 is not confirmed), hands it back and applies for an electronic invoice. */
    private void applyInvoice(int row) {
        ReportApplyListActivity picker = statements();
        RecyclerView rows = picker.findViewById(R.id.rv_reportList);
        // Two rows are listed, and the one at the given index is tapped.
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(row).performClick();
        View form = find(InvoiceApplyFragment.class).getView();
        // picker.getIntent() is the intent the home started, so the result is matched to that
        // request.
        shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Once a statement is handed back, the chosen-statement section must be visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_almostChoose).getVisibility());
        ((EditText) form.findViewById(R.id.et_title)).setText("京运物流有限公司");
        ((EditText) form.findViewById(R.id.et_electronic_email)).setText("fin@example.com");
        click(form.findViewById(R.id.btn_invoice_submit));
    }

    /** Moves the seeded rows into the last days (row i: i * step + 1 days ago): the screens query recent periods only. */
    private void recent(String section, String field, int step) {
        List<Map<String, Object>> rows = server.rows(section);
        for (int i = 0; i < rows.size(); i++) {
            // With step 10, row 2 gets a time (2 * 10 + 1) * 86400000 ms before now, 21 days back.
            rows.get(i).put(field, ApiServer.time(System.currentTimeMillis() - (i * step + 1) * 86400000L));
        }
    }

    /** Opens a DatePickDialog through its option and confirms the day that many days ago. */
    private static void pick(View option, int daysAgo) {
        click(option);
        View root = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) { // a loading spinner may have come up after it
            // The last showing dialog that holds a DatePicker is used, so a loading dialog that
            // came up after it is skipped.
            if (shown.isShowing() && first(shown.getWindow().getDecorView(), DatePicker.class, null) != null) {
                root = shown.getWindow().getDecorView();
            }
        }
        Calendar day = Calendar.getInstance();
        // Calendar rolls over month and year, so 30 days back from early in a month lands in the
        // previous month.
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        ((DatePicker) first(root, DatePicker.class, null)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The confirm button is found by its text inside that same dialog.
        click(first(root, Button.class, "确定"));
    }

    private static View first(View root, Class<?> type, String text) {
        // A text match casts the view to Button, so a search with text is only made for Button;
        // here it is only used to find the confirm button.
        if (type.isInstance(root) && (text == null || text.equals(((Button) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Connects the activity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by ID, assigns it to the matching activity field, and wires six
 * click targets to onViewClicked through debouncing listeners. It keeps its own references to
 * those six views so that unbind can detach their listeners. unbind nulls every bound field and
 * refuses a second call.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class RecommendOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind, and that null marks the bindings as already
   * cleared.
   */
  private RecommendOnlineActivity target;

  /**
   * The six views that carry click listeners. They are held only so unbind can remove those
   * listeners.
   */
  private View mBtnSubmitView;
  private View mTimeStartView;
  private View mTimeEndView;
  private View mMenuRecommendView;
  private View mMenuListView;
  private View mQueryView;

  @UiThread
  public RecommendOnlineActivity_ViewBinding(RecommendOnlineActivity target) {
    // Uses the window's decor view as the root, so IDs are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOnlineActivity_ViewBinding(RecommendOnlineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the ID is absent or the view has another
    // type. The quoted text names the field in that error.
    target.mRecommendMenuTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_online_menu_recommend_text, "field 'mRecommendMenuTv'", TextView.class);
    target.mRecommendMenuDivider = Utils.findRequiredView(source, R.id.v_recommend_online_menu_recommend_divider, "field 'mRecommendMenuDivider'");
    target.mListMenuTv = Utils.findRequiredViewAsType(source, R.id.tv_recommend_online_menu_list_text, "field 'mListMenuTv'", TextView.class);
    target.mListMenuDivider = Utils.findRequiredView(source, R.id.v_recommend_online_menu_list_divider, "field 'mListMenuDivider'");
    target.svRecommendOnlineList = Utils.findRequiredViewAsType(source, R.id.sv_recommend_online_list, "field 'svRecommendOnlineList'", NestedScrollView.class);
    target.mRecommendCl = Utils.findRequiredViewAsType(source, R.id.cl_recommend_online_recommend, "field 'mRecommendCl'", ConstraintLayout.class);
    target.mRecommendListRv = Utils.findRequiredViewAsType(source, R.id.rv_recommend_online_recommend_list, "field 'mRecommendListRv'", RecyclerView.class);
    target.mEtRecommendOnlineRecommendName = Utils.findRequiredViewAsType(source, R.id.et_recommend_online_recommend_name, "field 'mEtRecommendOnlineRecommendName'", EditText.class);
    target.mEtRecommendOnlineRecommendClientName = Utils.findRequiredViewAsType(source, R.id.et_recommend_online_recommend_client_name, "field 'mEtRecommendOnlineRecommendClientName'", EditText.class);
    target.mEtRecommendOnlineRecommendClientPhone = Utils.findRequiredViewAsType(source, R.id.et_recommend_online_recommend_client_phone, "field 'mEtRecommendOnlineRecommendClientPhone'", EditText.class);
    // The submit button is both a field and a click target. It is found as a plain View for the
    // listener and then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_recommend_online_recommend_submit, "field 'mBtnRecommendOnlineRecommendSubmit' and method 'onViewClicked'");
    target.mBtnRecommendOnlineRecommendSubmit = Utils.castView(view, R.id.btn_recommend_online_recommend_submit, "field 'mBtnRecommendOnlineRecommendSubmit'", Button.class);
    mBtnSubmitView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // so one submit press does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no click handler.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.srRecommendOnlineRecommendList = Utils.findRequiredViewAsType(source, R.id.sr_recommend_online_recommend_list, "field 'srRecommendOnlineRecommendList'", SwipeRefreshLayout.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    // The start and end date labels, like the submit button, are bound as fields and also as click
    // targets.
    view = Utils.findRequiredView(source, R.id.tv_recommend_online_start_time, "field 'tvRecommendOnlineStartTime' and method 'onViewClicked'");
    target.tvRecommendOnlineStartTime = Utils.castView(view, R.id.tv_recommend_online_start_time, "field 'tvRecommendOnlineStartTime'", TextView.class);
    mTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_online_end_time, "field 'tvRecommendOnlineEndTime' and method 'onViewClicked'");
    target.tvRecommendOnlineEndTime = Utils.castView(view, R.id.tv_recommend_online_end_time, "field 'tvRecommendOnlineEndTime'", TextView.class);
    mTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two tab items and the query button only receive clicks. They have no activity field, so
    // only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.cl_recommend_online_menu_item_recommend, "method 'onViewClicked'");
    mMenuRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_recommend_online_menu_item_list, "method 'onViewClicked'");
    mMenuListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recommend_query, "method 'onViewClicked'");
    mQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOnlineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a later call hits the check above.
    this.target = null;

    target.mRecommendMenuTv = null;
    target.mRecommendMenuDivider = null;
    target.mListMenuTv = null;
    target.mListMenuDivider = null;
    target.svRecommendOnlineList = null;
    target.mRecommendCl = null;
    target.mRecommendListRv = null;
    target.mEtRecommendOnlineRecommendName = null;
    target.mEtRecommendOnlineRecommendClientName = null;
    target.mEtRecommendOnlineRecommendClientPhone = null;
    target.mBtnRecommendOnlineRecommendSubmit = null;
    target.titleLayout = null;
    target.srRecommendOnlineRecommendList = null;
    target.spState = null;
    target.tvRecommendOnlineStartTime = null;
    target.tvRecommendOnlineEndTime = null;

    // Removing each listener releases the reference from the view back to the activity; the stored
    // view is then nulled.
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    mTimeStartView.setOnClickListener(null);
    mTimeStartView = null;
    mTimeEndView.setOnClickListener(null);
    mTimeEndView = null;
    mMenuRecommendView.setOnClickListener(null);
    mMenuRecommendView = null;
    mMenuListView.setOnClickListener(null);
    mMenuListView = null;
    mQueryView.setOnClickListener(null);
    mQueryView = null;
  }
}

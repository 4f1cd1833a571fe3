/*
 * Connects ElectronicStatementsFragment1's view fields to its layout. Clicks on the two date rows,
 * the submit button and the list button all go to onViewClicked, which tells them apart by view
 * id. Each clickable view is also kept in a field of its own so unbind can detach its listener.
 * The constructor runs on the UI thread with the inflated layout as source.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.finacial_manage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class ElectronicStatementsFragment1_ViewBinding implements Unbinder {
  private ElectronicStatementsFragment1 target;

  /**
   * Each holds a view whose click listener was set in the constructor, so unbind can remove it.
   */
  private View startTimeOptionClickView;
  private View endTimeOptionClickView;
  private View submitButtonClickView;
  /**
   * The list button is bound only for its click and has no fragment field, so this is the only
   * reference to it.
   */
  private View listButtonClickView;

  @UiThread
  public ElectronicStatementsFragment1_ViewBinding(ElectronicStatementsFragment1 target,
      View source) {
    this.target = target;

    View view;
    target.tvFragmentFmElectronicStatementsStartTimeOption = Utils.findRequiredViewAsType(source, R.id.tv_fragment_fm_electronic_statements_start_time_option, "field 'tvFragmentFmElectronicStatementsStartTimeOption'", TextView.class);
    // findRequiredView throws if the id is absent. castView then checks the same view against
    // RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.rl_fragment_fm_electronic_statements_start_time_option, "field 'rlFragmentFmElectronicStatementsStartTimeOption' and method 'onViewClicked'");
    target.rlFragmentFmElectronicStatementsStartTimeOption = Utils.castView(view, R.id.rl_fragment_fm_electronic_statements_start_time_option, "field 'rlFragmentFmElectronicStatementsStartTimeOption'", RelativeLayout.class);
    startTimeOptionClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession before
    // forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFragmentFmElectronicStatementsEndTimeOption = Utils.findRequiredViewAsType(source, R.id.tv_fragment_fm_electronic_statements_end_time_option, "field 'tvFragmentFmElectronicStatementsEndTimeOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fragment_fm_electronic_statements_end_time_option, "field 'rlFragmentFmElectronicStatementsEndTimeOption' and method 'onViewClicked'");
    target.rlFragmentFmElectronicStatementsEndTimeOption = Utils.castView(view, R.id.rl_fragment_fm_electronic_statements_end_time_option, "field 'rlFragmentFmElectronicStatementsEndTimeOption'", RelativeLayout.class);
    endTimeOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etFragmentFmElectronicStatementsEmail = Utils.findRequiredViewAsType(source, R.id.et_fragment_fm_electronic_statements_email, "field 'etFragmentFmElectronicStatementsEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_fragment_fm_electronic_statements_submit, "field 'btnFragmentFmElectronicStatementsSubmit' and method 'onViewClicked'");
    target.btnFragmentFmElectronicStatementsSubmit = Utils.castView(view, R.id.btn_fragment_fm_electronic_statements_submit, "field 'btnFragmentFmElectronicStatementsSubmit'", Button.class);
    submitButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only a click is bound here; the fragment's switch routes this id to opening the report list.
    view = Utils.findRequiredView(source, R.id.btn_fragment_fm_electronic_statements_list, "method 'onViewClicked'");
    listButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicStatementsFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw the exception above.
    this.target = null;

    // The fragment's view fields are nulled so it holds no views once unbound.
    target.tvFragmentFmElectronicStatementsStartTimeOption = null;
    target.rlFragmentFmElectronicStatementsStartTimeOption = null;
    target.tvFragmentFmElectronicStatementsEndTimeOption = null;
    target.rlFragmentFmElectronicStatementsEndTimeOption = null;
    target.etFragmentFmElectronicStatementsEmail = null;
    target.btnFragmentFmElectronicStatementsSubmit = null;

    // Listeners are removed before each view is dropped, so the views no longer reach the fragment
    // through their click handlers.
    startTimeOptionClickView.setOnClickListener(null);
    startTimeOptionClickView = null;
    endTimeOptionClickView.setOnClickListener(null);
    endTimeOptionClickView = null;
    submitButtonClickView.setOnClickListener(null);
    submitButtonClickView = null;
    listButtonClickView.setOnClickListener(null);
    listButtonClickView = null;
  }
}

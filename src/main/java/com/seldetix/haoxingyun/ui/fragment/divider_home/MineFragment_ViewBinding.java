/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends clicks on seven of
 * them to the fragment's one onViewClicked handler. The constructor looks up each view by resource
 * id inside the given source view and stores it on the target. For each clickable view it also
 * keeps its own reference, so unbind can detach the listener later. unbind works once: it clears
 * the target's fields, removes every listener and drops its references, and a second call throws
 * IllegalStateException.
 */
package com.seldetix.haoxingyun.ui.fragment.divider_home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.RactCornerImg;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these View fields is kept only so unbind can remove the click listener set on it. The
   * fragment's own field for the same view is cleared separately.
   */
  private View loginOutView;

  private View contactView;

  private View violationQueryView;

  private View onlineServiceView;

  private View phoneServiceView;

  private View aboutView;

  private View fuelView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view found here is cast into the target's field, saved for unbind, and given a listener,
    // all in that order. The same pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.tv_fragment_mine_login_out, "field 'tvFragmentMineLoginOut' and method 'onViewClicked'");
    target.tvFragmentMineLoginOut = Utils.castView(view, R.id.tv_fragment_mine_login_out, "field 'tvFragmentMineLoginOut'", TextView.class);
    loginOutView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous click
    // has been handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, so the fragment must tell
        // the rows apart by v's id.
        target.onViewClicked(v);
      }
    });
    // tvCarNumber is bound but gets no listener, so no reference to it is kept for unbind.
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_carNumber, "field 'tvCarNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fragment_mine_contact, "field 'rlFragmentMineContact' and method 'onViewClicked'");
    target.rlFragmentMineContact = Utils.castView(view, R.id.rl_fragment_mine_contact, "field 'rlFragmentMineContact'", RelativeLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_mine_violation_query, "field 'rlFragmentMineViolationQuery' and method 'onViewClicked'");
    target.rlFragmentMineViolationQuery = Utils.castView(view, R.id.rl_fragment_mine_violation_query, "field 'rlFragmentMineViolationQuery'", RelativeLayout.class);
    violationQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_mine_online_service, "field 'rlFragmentMineOnlineService' and method 'onViewClicked'");
    target.rlFragmentMineOnlineService = Utils.castView(view, R.id.rl_fragment_mine_online_service, "field 'rlFragmentMineOnlineService'", RelativeLayout.class);
    onlineServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_mine_phone_service, "field 'rlFragmentMinePhoneService' and method 'onViewClicked'");
    target.rlFragmentMinePhoneService = Utils.castView(view, R.id.rl_fragment_mine_phone_service, "field 'rlFragmentMinePhoneService'", RelativeLayout.class);
    phoneServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_mine_about, "field 'rlFragmentMineAbout' and method 'onViewClicked'");
    target.rlFragmentMineAbout = Utils.castView(view, R.id.rl_fragment_mine_about, "field 'rlFragmentMineAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fragment_mine_fuel, "field 'rlFragmentMineFuel' and method 'onViewClicked'");
    target.rlFragmentMineFuel = Utils.castView(view, R.id.rl_fragment_mine_fuel, "field 'rlFragmentMineFuel'", RelativeLayout.class);
    fuelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView fails if the view with this id in the layout is not a RactCornerImg.
    target.ivFragmentMinePhoto = Utils.findRequiredViewAsType(source, R.id.iv_fragment_mine_photo, "field 'ivFragmentMinePhoto'", RactCornerImg.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and the field nulled before the views are cleared, so a second unbind hits
    // the null check and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views whose layout has gone.
    target.tvFragmentMineLoginOut = null;
    target.tvCarNumber = null;
    target.rlFragmentMineContact = null;
    target.rlFragmentMineViolationQuery = null;
    target.rlFragmentMineOnlineService = null;
    target.rlFragmentMinePhoneService = null;
    target.rlFragmentMineAbout = null;
    target.rlFragmentMineFuel = null;
    target.ivFragmentMinePhoto = null;

    // Each anonymous listener captures target, so removing it also drops that last path from the
    // views back to the fragment.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    violationQueryView.setOnClickListener(null);
    violationQueryView = null;
    onlineServiceView.setOnClickListener(null);
    onlineServiceView = null;
    phoneServiceView.setOnClickListener(null);
    phoneServiceView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    fuelView.setOnClickListener(null);
    fuelView = null;
  }
}

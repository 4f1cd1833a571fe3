/*
 * Looks up the six views PetrolStationCollectActivity declares by id and wires the back and search
 * views to its onViewClicked through debouncing click listeners. It keeps its own references to
 * those two clickable views so unbind can remove their listeners after nulling the activity's
 * fields. unbind works once; a second call throws because target is already null.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class PetrolStationCollectActivity_ViewBinding implements Unbinder {
  private PetrolStationCollectActivity target;

  /**
   * Held only so unbind can detach its click listener; the same holds for tvSearchBtnView.
   */
  private View ivSearchBackBtnView;

  private View tvSearchBtnView;

  @UiThread
  public PetrolStationCollectActivity_ViewBinding(PetrolStationCollectActivity target) {
    // Without a source, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetrolStationCollectActivity_ViewBinding(final PetrolStationCollectActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_search_back_btn, "field 'ivSearchBackBtn' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView.
    target.ivSearchBackBtn = Utils.castView(view, R.id.iv_search_back_btn, "field 'ivSearchBackBtn'", ImageView.class);
    ivSearchBackBtnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks so a quick double tap yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.etSearchPetrolStationName = Utils.findRequiredViewAsType(source, R.id.et_search_petrol_station_name, "field 'etSearchPetrolStationName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onViewClicked'");
    target.tvSearchBtn = Utils.castView(view, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
    tvSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRlPetrolStationCollectList = Utils.findRequiredViewAsType(source, R.id.rv_rl_petrol_station_collect_list, "field 'rvRlPetrolStationCollectList'", RecyclerView.class);
    target.srPetrolStationCollectList = Utils.findRequiredViewAsType(source, R.id.sr_petrol_station_collect_list, "field 'srPetrolStationCollectList'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetrolStationCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a later unbind hits the check above and throws.
    this.target = null;

    target.ivSearchBackBtn = null;
    target.ivSearchIcon = null;
    target.etSearchPetrolStationName = null;
    target.tvSearchBtn = null;
    target.rvRlPetrolStationCollectList = null;
    target.srPetrolStationCollectList = null;

    // Removing the listeners drops their reference to the activity held through target.
    ivSearchBackBtnView.setOnClickListener(null);
    ivSearchBackBtnView = null;
    tvSearchBtnView.setOnClickListener(null);
    tvSearchBtnView = null;
  }
}

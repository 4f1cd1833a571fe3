/*
 * Binds CarListActivity's swipe layout, list, scroll view, status tabs, search box, search icon
 * and title bar to the views under a root. Clicks on the three status tabs and the search icon go
 * to the activity's onViewClicked(View). The four clickable views are also held here so unbind can
 * detach their listeners after it has cleared the activity's fields. unbind can run only once; a
 * second call throws.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

public class CarListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private CarListActivity target;

  private View tvCarListStatusAllView;

  private View tvCarListStatusInUseView;

  private View tvCarListStatusNonUseView;

  private View etCarListSearchBtnView;

  @UiThread
  public CarListActivity_ViewBinding(CarListActivity target) {
    // Binds against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarListActivity_ViewBinding(final CarListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception carrying the description string when the id is missing
    // or the view has a different type.
    target.srCarList = Utils.findRequiredViewAsType(source, R.id.sr_car_list, "field 'srCarList'", SwipeRefreshLayout.class);
    target.mCarListRv = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'mCarListRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_car_list_status_all, "field 'tvCarListStatusAll' and method 'onViewClicked'");
    target.tvCarListStatusAll = Utils.castView(view, R.id.tv_car_list_status_all, "field 'tvCarListStatusAll'", TextView.class);
    tvCarListStatusAllView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_list_status_in_use, "field 'tvCarListStatusInUse' and method 'onViewClicked'");
    target.tvCarListStatusInUse = Utils.castView(view, R.id.tv_car_list_status_in_use, "field 'tvCarListStatusInUse'", TextView.class);
    tvCarListStatusInUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_list_status_non_use, "field 'tvCarListStatusNonUse' and method 'onViewClicked'");
    target.tvCarListStatusNonUse = Utils.castView(view, R.id.tv_car_list_status_non_use, "field 'tvCarListStatusNonUse'", TextView.class);
    tvCarListStatusNonUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box has no listener; the activity reads its text when the search icon is clicked.
    target.et_car_list_search_name = Utils.findRequiredViewAsType(source, R.id.et_car_list_search_name, "field 'et_car_list_search_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_car_list_search_btn, "field 'et_car_list_search_btn' and method 'onViewClicked'");
    target.et_car_list_search_btn = Utils.castView(view, R.id.et_car_list_search_btn, "field 'et_car_list_search_btn'", ImageView.class);
    etCarListSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarListActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on an activity already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srCarList = null;
    target.mCarListRv = null;
    target.scrollView = null;
    target.tvCarListStatusAll = null;
    target.tvCarListStatusInUse = null;
    target.tvCarListStatusNonUse = null;
    target.et_car_list_search_name = null;
    target.et_car_list_search_btn = null;
    target.titleLayout = null;

    // Listeners are removed through the saved views, since the activity's fields were already set
    // to null above.
    tvCarListStatusAllView.setOnClickListener(null);
    tvCarListStatusAllView = null;
    tvCarListStatusInUseView.setOnClickListener(null);
    tvCarListStatusInUseView = null;
    tvCarListStatusNonUseView.setOnClickListener(null);
    tvCarListStatusNonUseView = null;
    etCarListSearchBtnView.setOnClickListener(null);
    etCarListSearchBtnView = null;
  }
}

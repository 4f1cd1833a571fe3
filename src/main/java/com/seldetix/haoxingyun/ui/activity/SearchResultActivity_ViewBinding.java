/*
 * Connects the views of a SearchResultActivity layout to that activity's fields and routes taps on
 * the navigation text to its onViewClicked method. The constructor looks up each id under a root
 * view and stores the view in the target's fields. unbind later clears those fields and the click
 * listener, and it may run only once per binding.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.widget.TitleLayout;

/**
 * 搜索结果页面
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here marks a binding that has already been released.
   */
  private SearchResultActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View tvNavigationView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.tvSearchResultLocation = Utils.findRequiredViewAsType(source, R.id.tv_search_result_location, "field 'tvSearchResultLocation'", TextView.class);
    target.tvSearchResultAddress = Utils.findRequiredViewAsType(source, R.id.tv_search_result_address, "field 'tvSearchResultAddress'", TextView.class);
    // Fetched as a plain View first because the same object is cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onViewClicked'");
    target.tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
    tvNavigationView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_search_result, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Nulling this.target right after this check makes a second unbind throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvSearchResultLocation = null;
    target.tvSearchResultAddress = null;
    target.tvNavigation = null;
    target.mMapView = null;

    // The anonymous listener holds the target activity, so removing it drops the view's link to
    // the activity.
    tvNavigationView.setOnClickListener(null);
    tvNavigationView = null;
  }
}

/*
 * Binds the search screen's views and click handlers into a SearchPetrolStationActivity and undoes
 * that in unbind. The constructor writes each view straight into the activity's package-visible
 * fields and attaches listeners that call its back, search, onFilterChange and DismissPopupMenu
 * methods. unbind nulls those fields and detaches the listeners. Binding must come after the
 * layout is set, and unbind may run only once.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class SearchPetrolStationActivity_ViewBinding implements Unbinder {
    private SearchPetrolStationActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View backBtnView;
    private View searchBtnView;
    private View filterOption1View;
    private View filterOption2View;
    private View popupMenuShapeView;

    @UiThread
    public SearchPetrolStationActivity_ViewBinding(SearchPetrolStationActivity target) {
        // Looks views up under the window's decor view, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchPetrolStationActivity_ViewBinding(final SearchPetrolStationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when no view has the id or the view has another type, naming
        // the field in the message.
        target.petrolStationNameEt = Utils.findRequiredViewAsType(source, R.id.et_search_petrol_station_name, "field 'petrolStationNameEt'", EditText.class);
        target.srPetrolList = Utils.findRequiredViewAsType(source, R.id.sr_petrolList, "field 'srPetrolList'", SwipeRefreshLayout.class);
        target.petrolStationListRv = Utils.findRequiredViewAsType(source, R.id.rv_search_petrol_station_list, "field 'petrolStationListRv'", RecyclerView.class);
        target.smartFilterRv = Utils.findRequiredViewAsType(source, R.id.rv_search_petrol_station_filter_smart_option, "field 'smartFilterRv'", RecyclerView.class);
        target.oilFilterRv = Utils.findRequiredViewAsType(source, R.id.rv_search_petrol_station_filter_oil_option, "field 'oilFilterRv'", RecyclerView.class);
        target.popupMenuFl = Utils.findRequiredViewAsType(source, R.id.fl_search_petrol_station_popup_menu, "field 'popupMenuFl'", FrameLayout.class);
        target.option1 = Utils.findRequiredViewAsType(source, R.id.tv_option_1, "field 'option1'", TextView.class);
        target.option2 = Utils.findRequiredViewAsType(source, R.id.tv_option_2, "field 'option2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search_petrol_station_back_btn, "method 'back'");
        backBtnView = view;
        // Debouncing listeners drop a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_petrol_station_search_btn, "method 'search'");
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        // Both filter headers call onFilterChange with the clicked view, which switches on its id.
        view = Utils.findRequiredView(source, R.id.rl_search_petrol_station_filter_option_1, "method 'onFilterChange'");
        filterOption1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterChange(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search_petrol_station_filter_option_2, "method 'onFilterChange'");
        filterOption2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterChange(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_search_petrol_station_popup_menu_shape, "method 'DismissPopupMenu'");
        popupMenuShapeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.DismissPopupMenu();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPetrolStationActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch these fields, which are now null.
        target.petrolStationNameEt = null;
        target.srPetrolList = null;
        target.petrolStationListRv = null;
        target.smartFilterRv = null;
        target.oilFilterRv = null;
        target.popupMenuFl = null;
        target.option1 = null;
        target.option2 = null;

        // Listeners are removed before the references are dropped, because each one holds the
        // activity through its captured target.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        filterOption1View.setOnClickListener(null);
        filterOption1View = null;
        filterOption2View.setOnClickListener(null);
        filterOption2View = null;
        popupMenuShapeView.setOnClickListener(null);
        popupMenuShapeView = null;
    }
}

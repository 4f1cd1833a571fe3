/*
 * Connects a PetrolStationDetailActivity to its layout. The constructor finds each required view
 * under a root view, casts it and stores it into the activity's fields. It also attaches click
 * listeners to the back button, the collect icon and the location row, and all three pass the
 * clicked view to the activity's single onViewClicked handler. The three clickable views are also
 * kept here so that unbind can detach their listeners after it clears the activity's fields. Call
 * unbind at most once, because a second call throws.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldetix.haoxingyun.R;

public class PetrolStationDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private PetrolStationDetailActivity target;

    /**
     * Kept only so that unbind can remove the listener. The same view is also stored in the
     * activity's back-button field.
     */
    private View backBtnView;

    /**
     * The location row has no field on the activity, so this reference is the only handle unbind
     * has to remove its click listener.
     */
    private View locationView;

    private View collectIconView;

    /**
     * Uses the window's decor view as the search root, so every id below must be found somewhere
     * in the activity's current content.
     */
    @UiThread
    public PetrolStationDetailActivity_ViewBinding(PetrolStationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PetrolStationDetailActivity_ViewBinding(final PetrolStationDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first because the same object is needed twice: it is cast into
        // the activity field and it is given a click listener. If the id is missing, Butter Knife
        // throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.iv_petrol_station_detail_toolbar_back_btn, "field 'ivPetrolStationDetailToolbarBackBtn' and method 'onViewClicked'");
        target.ivPetrolStationDetailToolbarBackBtn = Utils.castView(view, R.id.iv_petrol_station_detail_toolbar_back_btn, "field 'ivPetrolStationDetailToolbarBackBtn'", ImageView.class);
        backBtnView = view;
        // The debouncing listener drops repeated clicks that arrive before the earlier one is
        // handled. The view passed on is the one that was clicked, which is the only thing that
        // tells the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPetrolStationDetailToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_petrol_station_detail_toolbar_title, "field 'tvPetrolStationDetailToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_petrol_station_collect_icon, "field 'ivPetrolStationCollectIcon' and method 'onViewClicked'");
        target.ivPetrolStationCollectIcon = Utils.castView(view, R.id.iv_petrol_station_collect_icon, "field 'ivPetrolStationCollectIcon'", ImageView.class);
        collectIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlPetrolStationDetailToolbar = Utils.findRequiredViewAsType(source, R.id.rl_petrol_station_detail_toolbar, "field 'rlPetrolStationDetailToolbar'", RelativeLayout.class);
        target.ivPetrolStationDetailPoster = Utils.findRequiredViewAsType(source, R.id.iv_petrol_station_detail_poster, "field 'ivPetrolStationDetailPoster'", ImageView.class);
        target.rvPetrolStationDetailOilPriceList = Utils.findRequiredViewAsType(source, R.id.rv_petrol_station_detail_oil_price_list, "field 'rvPetrolStationDetailOilPriceList'", RecyclerView.class);
        target.tvPetrolStationDetailDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_petrol_station_detail_discounts, "field 'tvPetrolStationDetailDiscounts'", TextView.class);
        target.llPetrolStationDetailDiscounts = Utils.findRequiredViewAsType(source, R.id.ll_petrol_station_detail_discounts, "field 'llPetrolStationDetailDiscounts'", LinearLayout.class);
        target.tvPetrolStationDetailDistance = Utils.findRequiredViewAsType(source, R.id.tv_petrol_station_detail_distance, "field 'tvPetrolStationDetailDistance'", TextView.class);
        target.llPetrolStationDetailDistance = Utils.findRequiredViewAsType(source, R.id.ll_petrol_station_detail_distance, "field 'llPetrolStationDetailDistance'", LinearLayout.class);
        // Stored as a plain View with no type check.
        target.vPetrolStationDetailDivider = Utils.findRequiredView(source, R.id.v_petrol_station_detail_divider, "field 'vPetrolStationDetailDivider'");
        target.rlPetrolStationDetail = Utils.findRequiredViewAsType(source, R.id.rl_petrol_station_detail, "field 'rlPetrolStationDetail'", RelativeLayout.class);
        target.ivPetrolStationDetailLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_petrol_station_detail_location_icon, "field 'ivPetrolStationDetailLocationIcon'", ImageView.class);
        target.tvPetrolStationDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_petrol_station_detail_location, "field 'tvPetrolStationDetailLocation'", TextView.class);
        target.ivPetrolStationDetailPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_petrol_station_detail_phone_icon, "field 'ivPetrolStationDetailPhoneIcon'", ImageView.class);
        target.tvPetrolStationDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_petrol_station_detail_phone, "field 'tvPetrolStationDetailPhone'", TextView.class);
        // Bound for its click only. The description names a method and no field, so nothing is
        // written into the activity.
        view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears target before any other work, so a second unbind hits the null check
        // and throws instead of running the clearing again.
        PetrolStationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the activity no
        // longer holds them after unbinding.
        target.ivPetrolStationDetailToolbarBackBtn = null;
        target.tvPetrolStationDetailToolbarTitle = null;
        target.ivPetrolStationCollectIcon = null;
        target.rlPetrolStationDetailToolbar = null;
        target.ivPetrolStationDetailPoster = null;
        target.rvPetrolStationDetailOilPriceList = null;
        target.tvPetrolStationDetailDiscounts = null;
        target.llPetrolStationDetailDiscounts = null;
        target.tvPetrolStationDetailDistance = null;
        target.llPetrolStationDetailDistance = null;
        target.vPetrolStationDetailDivider = null;
        target.rlPetrolStationDetail = null;
        target.ivPetrolStationDetailLocationIcon = null;
        target.tvPetrolStationDetailLocation = null;
        target.ivPetrolStationDetailPhoneIcon = null;
        target.tvPetrolStationDetailPhone = null;

        // Each anonymous listener refers to the activity, so removing the listeners stops the
        // views from keeping the activity reachable.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        collectIconView.setOnClickListener(null);
        collectIconView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}

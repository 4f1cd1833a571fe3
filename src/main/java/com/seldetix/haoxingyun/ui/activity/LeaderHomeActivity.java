/*
 * Hosts a leader home screen with four tabs, each backed by a fragment shown in one shared
 * container. Taps on the navigation items reach OnTabSelect, which repaints the four icon and
 * title pairs and calls addContentLayout to hide every other added fragment and show or add the
 * chosen one. The current tab index is written to the saved-state bundle, and on re-creation the
 * fragments are found again by tag so that none is added twice. A presenter switch result decides
 * whether the added-services tab is visible. The flag hasCheck makes a refresh event go out only
 * when that tab is entered from another tab.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.presenter.FundPre;
import com.seldetix.haoxingyun.mvp.view.FundView;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.fragment.leader_home.AddedServicesFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.BusinessManageFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.EnterpriseInfoFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.FinancialManageFragment;
import com.seldetix.haoxingyun.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeaderHomeActivity extends BaseActivity<FundView, FundPre> implements FundView {

    /**
     * Each tab has an icon and a title; OnTabSelect and the restore branch of initView swap their
     * drawables and colors to mark which tab is selected.
     */
    @BindView(R.id.iv_leader_home_navigation_item_business_management)
    ImageView businessManageIv;
    @BindView(R.id.tv_leader_home_navigation_item_business_management)
    TextView businessManageTv;
    @BindView(R.id.iv_leader_home_navigation_item_financial_management)
    ImageView financialManageIv;
    @BindView(R.id.tv_leader_home_navigation_item_financial_management)
    TextView financialManageTv;
    @BindView(R.id.iv_leader_home_navigation_item_added_services)
    ImageView addedServicesIv;
    @BindView(R.id.tv_leader_home_navigation_item_added_services)
    TextView addedServicesTv;
    @BindView(R.id.iv_leader_home_navigation_item_enterprise_information)
    ImageView enterpriseInfoIv;
    @BindView(R.id.tv_leader_home_navigation_item_enterprise_information)
    TextView enterpriseInfoTv;
    /**
     * The whole added-services navigation item; getSwitchSuccess shows or hides it, and it is also
     * one of the clickable tab items.
     */
    @BindView(R.id.rl_leader_home_navigation_added_services)
    RelativeLayout rlAddServices;

    /**
     * Bundle key under which curIndex survives re-creation.
     */
    private static final String BUNDLE_CACHE_INDEX_KEY = "leader_bundle_cache_index_key";
    /**
     * Prefix for fragment tags; the tab index is appended, giving "leader_fragment_tag0" through
     * "leader_fragment_tag3", and the restore path of initView looks fragments up by the same
     * strings.
     */
    private static final String FRAGMENT_TAG = "leader_fragment_tag";

    /**
     * Positions 0 to 3 hold the business, financial, added-services and enterprise fragments,
     * matching the index passed to addContentLayout, which walks this list to hide the tabs not
     * chosen.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays -1 until addContentLayout has shown a tab or a saved index has been restored.
     */
    private int curIndex = -1;

    /**
     * Kept as fields so that OnTabSelect hands addContentLayout the exact instance stored in
     * fragmentList; after re-creation they point to the FragmentManager's restored instances.
     */
    private BusinessManageFragment mBusinessManageFragment;
    private FinancialManageFragment mFinancialManageFragment;
    private AddedServicesFragment mAddedServicesFragment;
    private EnterpriseInfoFragment mEnterpriseInfoFragment;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // If no tab was ever shown, -1 is saved here, and on restore the switch in initView then
        // matches no case.
        outState.putInt(BUNDLE_CACHE_INDEX_KEY, curIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The switch result arrives in getSwitchSuccess, which decides whether the added-services
        // tab stays visible.
        mPresenter.finSwitch();
        // Used only on a fresh start, where it stands in for a tap so that the business tab
        // becomes the first one shown.
        final RelativeLayout businessManageItem = findViewById(R.id.rl_leader_home_navigation_business_manage);
        // On re-creation the FragmentManager has already re-created the fragments that were added
        // before, so they are reused by tag instead of being added again. A tab that was never
        // opened has no fragment to find, so a new one is made, and addContentLayout adds it on
        // the first visit.
        if (savedInstanceState != null) {
            mBusinessManageFragment = (BusinessManageFragment) getSupportFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG + 0);
            mFinancialManageFragment = (FinancialManageFragment) getSupportFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG + 1);
            mAddedServicesFragment = (AddedServicesFragment) getSupportFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG + 2);
            mEnterpriseInfoFragment = (EnterpriseInfoFragment) getSupportFragmentManager()
                    .findFragmentByTag(FRAGMENT_TAG + 3);
            if (mBusinessManageFragment != null) {
                fragmentList.add(mBusinessManageFragment);
            } else {
                mBusinessManageFragment = new BusinessManageFragment();
                fragmentList.add(mBusinessManageFragment);
            }

            if (mFinancialManageFragment != null) {
                fragmentList.add(mFinancialManageFragment);
            } else {
                mFinancialManageFragment = new FinancialManageFragment();
                fragmentList.add(mFinancialManageFragment);
            }

            if (mAddedServicesFragment != null) {
                fragmentList.add(mAddedServicesFragment);
            } else {
                mAddedServicesFragment = new AddedServicesFragment();
                fragmentList.add(mAddedServicesFragment);
            }

            if (mEnterpriseInfoFragment != null) {
                fragmentList.add(mEnterpriseInfoFragment);
            } else {
                mEnterpriseInfoFragment = new EnterpriseInfoFragment();
                fragmentList.add(mEnterpriseInfoFragment);
            }

            //恢复fragment页面
            //恢复退出前索引
            int index = savedInstanceState.getInt(BUNDLE_CACHE_INDEX_KEY);
            curIndex = index;

            // Only the financial item is set back to unselected here; the selected tab's look is
            // then applied by the switch below.
            financialManageIv.setImageResource(R.drawable.ic_home_financial_manage_unselected);
            financialManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));
            /**
             * 设置选中Tab状态
             */
            switch (index) {
                case 0:
                    hasCheck = false;
                    businessManageIv.setImageResource(R.drawable.ic_home_business_manage_selected);
                    businessManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
                    break;

                case 1:
                    hasCheck = false;
                    financialManageIv.setImageResource(R.drawable.ic_home_financial_manage_selected);
                    financialManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
                    break;

                case 2:
                    hasCheck = true;
                    addedServicesIv.setImageResource(R.drawable.ic_home_added_services_selected);
                    addedServicesTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
                    break;

                case 3:
                    hasCheck = false;
                    enterpriseInfoIv.setImageResource(R.drawable.ic_home_enterprise_information_selected);
                    enterpriseInfoTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
                    break;
            }

        } else {
            // Fresh start: create all four fragments in index order, then select tab 0 as if it
            // had been tapped.
            initFragment();
            OnTabSelect(businessManageItem);
        }

    }

    /**
     * The order of these adds fixes each fragment's index in fragmentList and therefore its tag.
     */
    private void initFragment() {
        mBusinessManageFragment = new BusinessManageFragment();
        mFinancialManageFragment = new FinancialManageFragment();
        mAddedServicesFragment = new AddedServicesFragment();
        mEnterpriseInfoFragment = new EnterpriseInfoFragment();
        fragmentList.add(mBusinessManageFragment);
        fragmentList.add(mFinancialManageFragment);
        fragmentList.add(mAddedServicesFragment);
        fragmentList.add(mEnterpriseInfoFragment);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_leader_home;
    }

    @Override
    protected FundPre createPresenter() {
        return new FundPre();
    }

    @Override
    public void getSwitchSuccess(FundBean bean) {
        // Only the exact string "1" makes the tab visible; any other value removes it from the
        // layout with GONE.
        if (bean.getFinServiceSwitch().equals("1")) {
            //开通增值服务tab栏
            rlAddServices.setVisibility(View.VISIBLE);
        } else {
            rlAddServices.setVisibility(View.GONE);
        }
    }

    /**
     * True only while added services is the current tab; OnTabSelect sets it false for every other
     * tab, so returning to added services counts as a new entry.
     */
    private boolean hasCheck = false;
    @Override
    public void getFundSuccess(FundBean leaderFundResDTO) {

    }

    @Override
    public void invoiceSwitchSuccess(FundBean leaderFundResDTO) {

    }

    /**
     * A single handler serves all four navigation items. Each branch compares the view id, marks
     * its own tab as selected, marks the other three as unselected, and then shows the tab's
     * fragment.
     */
    @OnClick({R.id.rl_leader_home_navigation_business_manage,
            R.id.rl_leader_home_navigation_financial_manage,
            R.id.rl_leader_home_navigation_added_services,
            R.id.rl_leader_home_navigation_enterprise_info})
    public void OnTabSelect(View v) {
        if (R.id.rl_leader_home_navigation_business_manage == v.getId()) {
            hasCheck = false;
            businessManageIv.setImageResource(R.drawable.ic_home_business_manage_selected);
            businessManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));

            financialManageIv.setImageResource(R.drawable.ic_home_financial_manage_unselected);
            financialManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            addedServicesIv.setImageResource(R.drawable.ic_home_added_services_unselected);
            addedServicesTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            enterpriseInfoIv.setImageResource(R.drawable.ic_home_enterprise_info_unselected);
            enterpriseInfoTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            addContentLayout(mBusinessManageFragment, 0);
        }

        if (R.id.rl_leader_home_navigation_financial_manage == v.getId()) {
            hasCheck = false;
            financialManageIv.setImageResource(R.drawable.ic_home_financial_manage_selected);
            financialManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));

            businessManageIv.setImageResource(R.drawable.ic_home_business_manage_unselected);
            businessManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            addedServicesIv.setImageResource(R.drawable.ic_home_added_services_unselected);
            addedServicesTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            enterpriseInfoIv.setImageResource(R.drawable.ic_home_enterprise_info_unselected);
            enterpriseInfoTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            addContentLayout(mFinancialManageFragment, 1);
        }

        if (R.id.rl_leader_home_navigation_added_services == v.getId()) {
            LogUtil.i("LeaderHomeActivity", hasCheck + "======hasCheck");
            //车卡----切换刷新
            if (hasCheck == false) {
                EventBus.getDefault().post("updateCardTypeList");
            }
            hasCheck = true;
            addedServicesIv.setImageResource(R.drawable.ic_home_added_services_selected);
            addedServicesTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));

            businessManageIv.setImageResource(R.drawable.ic_home_business_manage_unselected);
            businessManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            financialManageIv.setImageResource(R.drawable.ic_home_financial_manage_unselected);
            financialManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            enterpriseInfoIv.setImageResource(R.drawable.ic_home_enterprise_info_unselected);
            enterpriseInfoTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            addContentLayout(mAddedServicesFragment, 2);
        }

        if (R.id.rl_leader_home_navigation_enterprise_info == v.getId()) {
            hasCheck = false;
            enterpriseInfoIv.setImageResource(R.drawable.ic_home_enterprise_information_selected);
            enterpriseInfoTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));

            businessManageIv.setImageResource(R.drawable.ic_home_business_manage_unselected);
            businessManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            financialManageIv.setImageResource(R.drawable.ic_home_financial_manage_unselected);
            financialManageTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            addedServicesIv.setImageResource(R.drawable.ic_home_added_services_unselected);
            addedServicesTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));

            addContentLayout(mEnterpriseInfoFragment, 3);
        }


    }


    /**
     * Records the index for onSaveInstanceState, then builds one transaction that hides all other
     * attached fragments and shows or adds the target.
     */
    private void addContentLayout(Fragment fragment, int index) {
        this.curIndex = index;
        String tag = FRAGMENT_TAG + index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment1 : fragmentList) {
            // Fragments that were never added have no view to hide, so they are skipped until
            // their first visit.
            if (fragment1 != fragment && fragment1.isAdded()) {
                transaction.hide(fragment1);
            }
        }
        if (fragment.isAdded()) {
            // Tapping the tab that is already visible leaves the transaction empty apart from the
            // hides of fragments that are already hidden.
            if (fragment.isHidden()) {
                transaction.show(fragment);
            }
        } else {
            // The first visit adds the fragment under its indexed tag, which is what lets initView
            // find it after re-creation; the fade transition applies only to this first add.
            transaction.add(R.id.fl_leader_home_content, fragment, tag);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        // commit schedules the transaction, so the fragment change takes effect after this method
        // returns, not during it.
        transaction.commit();
    }

}

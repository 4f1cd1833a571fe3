/*
 * Shows a three-item menu for authorization, added and balance over a content frame, and keeps one
 * child page for each item in fragmentList. A menu click goes to onMenuChange, which highlights
 * that item and calls addContentLayout with the page and its index. addContentLayout hides every
 * other added page, then adds or shows the chosen one under the tag FRAGMENT_TAG plus the index.
 * curIndex holds the selection and is saved in onSaveInstanceState. On recreation, onViewCreated
 * looks the pages up by tag and highlights the saved item again instead of switching the content.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage.AddManageFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage.AuthorizationFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage.MoneyManageFragment;

import java.util.ArrayList;
import java.util.List;

public class BusinessManageFragment extends Fragment {

    @BindView(R.id.tv_fm_bm_menu_authorization)
    TextView mAuthorizationTv;
    @BindView(R.id.v_fm_bm_menu_authorization_divider)
    View mAuthorizationDivider;
    @BindView(R.id.cl_fm_bm_menu_item_authorization)
    View authorizationCl;

    @BindView(R.id.tv_fm_bm_menu_item_added)
    TextView mAddedTv;
    @BindView(R.id.v_fm_bm_menu_item_added_divider)
    View mAddedDivider;

    @BindView(R.id.tv_fm_bm_menu_item_balance)
    TextView mBalanceTv;
    @BindView(R.id.v_fm_bm_menu_item_balance_divider)
    View mBalanceDivider;


    private LeaderHomeActivity activity;

    private AuthorizationFragment mAuthorizationFragment;
    private AddManageFragment mAddManageFragment;
    private MoneyManageFragment mMoneyManageFragment;

    /**
     * Bundle key that carries curIndex across recreation.
     */
    private static final String BUNDLE_CACHE_INDEX_KEY = "business_bundle_cache_index_key";
    /**
     * Prefix for page tags. Appending the index 0, 1 or 2 gives the tag used both when a page is
     * added and when it is looked up after recreation; for example, index 2 yields
     * business_fragment_tag2.
     */
    private static final String FRAGMENT_TAG = "business_fragment_tag";

    /**
     * -1 until a page is selected. After that it is 0 for authorization, 1 for added and 2 for
     * balance, matching the tag suffixes.
     */
    private int curIndex = -1;
    /**
     * Holds all three pages. addContentLayout walks it to hide the pages not chosen, so the order
     * inside the list does not change the result.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the selection so onViewCreated can highlight it again after recreation.
        outState.putInt(BUNDLE_CACHE_INDEX_KEY, curIndex);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LeaderHomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_manage, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // After recreation, pages the framework restored are found by their tags and reused, so no
        // duplicates are added.
        if (savedInstanceState != null && getFragmentManager() != null){
            mAuthorizationFragment = (AuthorizationFragment) getFragmentManager().findFragmentByTag(FRAGMENT_TAG+0);
            mAddManageFragment = (AddManageFragment) getFragmentManager().findFragmentByTag(FRAGMENT_TAG+1);
            mMoneyManageFragment = (MoneyManageFragment) getFragmentManager().findFragmentByTag(FRAGMENT_TAG+2);
            // A page that was never selected was never added under a tag. In that case a new
            // instance is created, and it is added only when its item is clicked.
            if (mAuthorizationFragment != null)
                fragmentList.add(mAuthorizationFragment);
            else {
                mAuthorizationFragment = new AuthorizationFragment();
                fragmentList.add(mAuthorizationFragment);
            }
            if (mAddManageFragment != null)
                fragmentList.add(mAddManageFragment);
            else {
                mAddManageFragment = new AddManageFragment();
                fragmentList.add(mAddManageFragment);
            }
            if (mMoneyManageFragment != null)
                fragmentList.add(mMoneyManageFragment);
            else {
                mMoneyManageFragment = new MoneyManageFragment();
                fragmentList.add(mMoneyManageFragment);
            }
            // getInt returns 0 when the key is absent, which selects authorization. A saved -1
            // matches no case and leaves every item unhighlighted.
            int cacheIndex = savedInstanceState.getInt(BUNDLE_CACHE_INDEX_KEY);
            curIndex = cacheIndex;

            // Only the saved item is recolored. The manager restores whether each page was shown
            // or hidden, so no transaction is issued here.
            switch (cacheIndex) {
                case 0: {
                    mAuthorizationTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                    mAuthorizationDivider.setVisibility(View.VISIBLE);
                    break;
                }
                case 1: {
                    mAddedTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                    mAddedDivider.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    mBalanceTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                    mBalanceDivider.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }else {
            // On first creation all three pages are built, then authorization is selected as the
            // default.
            initFragment();
            onMenuChange(authorizationCl);
        }

    }

    /**
     * Creates the three pages without adding them; each is added on its first selection.
     */
    private void initFragment() {
        mAuthorizationFragment = new AuthorizationFragment();
        mMoneyManageFragment = new MoneyManageFragment();
        mAddManageFragment = new AddManageFragment();
        fragmentList.add(mAuthorizationFragment);
        fragmentList.add(mMoneyManageFragment);
        fragmentList.add(mAddManageFragment);
    }

    @OnClick({R.id.cl_fm_bm_menu_item_authorization, R.id.cl_fm_bm_menu_item_added, R.id.cl_fm_bm_menu_item_balance})
    public void onMenuChange(View view) {
        // Each case highlights one item, dims the other two and passes that item's page and index,
        // and the index also picks the tag. Unknown ids do nothing.
        switch (view.getId()) {
            case R.id.cl_fm_bm_menu_item_added: {
                mAuthorizationTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mAuthorizationDivider.setVisibility(View.GONE);
                mAddedTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mAddedDivider.setVisibility(View.VISIBLE);
                mBalanceTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mBalanceDivider.setVisibility(View.GONE);
                addContentLayout(mAddManageFragment, 1);
                break;
            }
            case R.id.cl_fm_bm_menu_item_authorization: {
                mAuthorizationTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mAuthorizationDivider.setVisibility(View.VISIBLE);
                mAddedTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mAddedDivider.setVisibility(View.GONE);
                mBalanceTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mBalanceDivider.setVisibility(View.GONE);
                addContentLayout(mAuthorizationFragment, 0);
                break;
            }
            case R.id.cl_fm_bm_menu_item_balance: {
                mAuthorizationTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mAuthorizationDivider.setVisibility(View.GONE);
                mAddedTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mAddedDivider.setVisibility(View.GONE);
                mBalanceTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mBalanceDivider.setVisibility(View.VISIBLE);
                addContentLayout(mMoneyManageFragment, 2);
                break;
            }
        }

    }

    private Fragment currentFragment;

    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            if (currentFragment != null)
                transaction.hide(currentFragment);
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_fm_bm_content, fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
            currentFragment = fragment;
        }
    }

    /**
     * Makes the given page the only visible one in the frame. curIndex and the tag are set first.
     * Then one transaction hides every other added page and either shows this page if it is hidden
     * or adds it with a fade on first use. For example, clicking balance passes index 2, so
     * MoneyManageFragment is added as business_fragment_tag2 and an added authorization page is
     * hidden.
     */
    private void addContentLayout(Fragment fragment, int index) {
        // Set even when the manager is null, so the saved index always follows the last click.
        curIndex = index;
        String tag = FRAGMENT_TAG + index;
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                if (f != fragment){
                    // A page that was never added cannot be hidden, so it is skipped.
                    if (f.isAdded()){
                        transaction.hide(f);
                    }
                }
            }
            if (fragment.isAdded()){
                if (fragment.isHidden()){
                    transaction.show(fragment);
                }
            }else {
                // onViewCreated searches for this tag after recreation.
                transaction.add(R.id.fl_fm_bm_content, fragment, tag);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            }
            // The hides and the show or add are committed together, so the frame switches in a
            // single step.
            transaction.commit();
        }
    }
}

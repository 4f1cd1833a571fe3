/*
 * Shows a two-item menu above a content frame and swaps a financial-service page and a
 * credit-extension page in that frame. A click on a menu row reaches onMenuChange, which recolors
 * the labels, toggles the dividers, creates the chosen page on first use and passes it to
 * switchFragment. switchFragment hides the page held in currentFragment and either adds or shows
 * the chosen one, so a page stays in the fragment manager once created and only its visibility
 * changes. After recreation, onViewCreated takes the page instances back from the manager instead
 * of making new ones, and reLoadFragment rebuilds a page by removing it and running the same
 * switch.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.fragment.leader_home.added_service.CreditExtensionFragment;
import com.seldetix.haoxingyun.ui.fragment.leader_home.added_service.FinancialServiceFragment;

public class AddedServicesFragment extends Fragment {

    @BindView(R.id.tv_fm_added_services_menu_financial_service)
    TextView mFinancialServiceTv;
    @BindView(R.id.v_fm_added_services_online_menu_financial_service_divider)
    View mFinancialServiceDivider;
    @BindView(R.id.tv_fm_added_services_menu_credit_extension)
    TextView mCreditExtensionTv;
    @BindView(R.id.v_fm_added_services_menu_list_divider)
    View mCreditExtensionDivider;
    @BindView(R.id.cl_fm_added_services_menu_item_financial_service)
    ConstraintLayout mFinancialServiceCl;

    /**
     * Host activity, set in onAttach and used only as the Context for color lookups.
     */
    private LeaderHomeActivity activity;

    /**
     * Shared by switchFragment and reLoadFragment; each call begins a new transaction and
     * overwrites this field.
     */
    private FragmentTransaction transaction;
    /**
     * Page visible in the content frame, hidden on the next switch; null before the first switch
     * or after reLoadFragment removes it.
     */
    private Fragment currentFragment;

    /**
     * Created on the first matching menu click, or recovered in onViewCreated after recreation.
     */
    private FinancialServiceFragment mFinancialServiceFragment;
    private CreditExtensionFragment mCreditExtensionFragment;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a LeaderHomeActivity.
        activity = (LeaderHomeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_added_services, container, false);
        // Binding must happen here, because onViewCreated may call onMenuChange, which uses the
        // bound labels and dividers.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // On first creation the financial-service row is selected, which makes that page the
        // default.
        if (savedInstanceState == null) {
            onMenuChange(mFinancialServiceCl);
        } else if (getFragmentManager() != null) {
            for (Fragment f : getFragmentManager().getFragments()) {
                // Skips fragments that sit in other containers of the same manager.
                if (f.getId() != R.id.fl_fm_added_services_content)
                    continue;
                if (f instanceof FinancialServiceFragment)
                    mFinancialServiceFragment = (FinancialServiceFragment) f;
                else if (f instanceof CreditExtensionFragment)
                    mCreditExtensionFragment = (CreditExtensionFragment) f;
                else
                    continue;
                // The page that is not hidden is the visible one, so it becomes currentFragment
                // and the next switch hides it.
                if (!f.isHidden())
                    currentFragment = f;
            }
        }

    }

    @OnClick({R.id.cl_fm_added_services_menu_item_financial_service, R.id.cl_fm_added_services_menu_item_list})
    public void onMenuChange(View view) {
        // Any other view id leaves the menu and the content unchanged.
        switch (view.getId()) {
            case R.id.cl_fm_added_services_menu_item_financial_service:{
                mFinancialServiceTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mFinancialServiceDivider.setVisibility(View.VISIBLE);
                mCreditExtensionTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mCreditExtensionDivider.setVisibility(View.GONE);
                if (mFinancialServiceFragment == null)
                    mFinancialServiceFragment = new FinancialServiceFragment();
                switchFragment(mFinancialServiceFragment);
                break;
            }
            case R.id.cl_fm_added_services_menu_item_list: {
                mFinancialServiceTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_unselected));
                mFinancialServiceDivider.setVisibility(View.GONE);
                mCreditExtensionTv.setTextColor(ContextCompat.getColor(activity, R.color.home_tab_item_title_selected));
                mCreditExtensionDivider.setVisibility(View.VISIBLE);
                if (mCreditExtensionFragment == null)
                    mCreditExtensionFragment = new CreditExtensionFragment();
                switchFragment(mCreditExtensionFragment);
                break;
            }
        }
    }

    /**
     * Nothing happens while getFragmentManager returns null. Otherwise one transaction hides the
     * previous page and adds or shows the target, and commit schedules it to run later.
     */
    private void switchFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            transaction = fm.beginTransaction();
            if (currentFragment != null)
                transaction.hide(currentFragment);
            // A page already in the manager is only shown, so selecting it again does not add a
            // second copy.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_fm_added_services_content, fragment).commit();
            } else {
                transaction.show(fragment).commit();
            }
            // Recorded before the transaction has run, so the next switch hides this page.
            currentFragment = fragment;
        }
    }

    /**
     * Only acts on a page that is already added and only when a manager exists; otherwise it does
     * nothing. The removal commits synchronously, so isAdded is false by the time switchFragment
     * runs, and the page is added to the frame again and becomes visible.
     */
    public void reLoadFragment(Fragment fragment){
        FragmentManager fm = getFragmentManager();
        if (fragment.isAdded() && fm != null){
            // a committed transaction can't be reused, so the removal runs in its own one
            transaction = fm.beginTransaction();
            transaction.remove(fragment).commitNowAllowingStateLoss();
            // Clearing it stops switchFragment from hiding the fragment that was just removed.
            if (currentFragment == fragment)
                currentFragment = null;
            switchFragment(fragment);
        }
    }
}

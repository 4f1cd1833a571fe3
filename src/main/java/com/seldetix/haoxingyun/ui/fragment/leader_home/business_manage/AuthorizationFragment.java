/*
 * Hosts the authorization management screen: two switches turn login and fuel authorization on or
 * off through SwitchStatusPre, and two tab labels swap a LoginAuthorizationFragment or
 * FuelAuthorizationFragment into the fl_authorize_content container. The switch state is loaded
 * with getSwitch when the view is set up, and again whenever an "updateGetSwitch" string arrives
 * over EventBus, which FuelAuthorizationFragment posts on pull-to-refresh. The loginStatus and
 * fuelStatus flags mirror the switches so that each listener can refuse to turn off the last
 * enabled authorization. currentFragment tracks the visible page so that switchFragment can hide
 * it before showing the next one.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.business_manage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.ResponseBean;
import com.seldetix.haoxingyun.mvp.model.SwitchStatusBean;
import com.seldetix.haoxingyun.mvp.presenter.SwitchStatusPre;
import com.seldetix.haoxingyun.mvp.view.SwitchStatusView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.activity.LeaderLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe ： 首页 业务管理 授权管理
 */
public class AuthorizationFragment extends BaseFragment<SwitchStatusView, SwitchStatusPre>implements SwitchStatusView {
    @BindView(R.id.tv_fm_business_manage_record_refuel_item)
    TextView refuelRecordBtn;
    @BindView(R.id.tv_fm_business_manage_record_login_item)
    TextView loginRecordBtn;

    @BindView(R.id.rv_fm_business_manage_record_list)
    RecyclerView recordListRv;
    @BindView(R.id.switch_fuel)
    Switch switchFuel;
    @BindView(R.id.switch_login)
    Switch switchLogin;

    /**
     * Page now shown in fl_authorize_content; switchFragment hides it before showing another page
     * and then replaces it with the target.
     */
    private Fragment currentFragment;
    private LoginAuthorizationFragment loginAuthorizationFragment;
    private FuelAuthorizationFragment fuelAuthorizationFragment;

    /**
     * These flags mirror the two switches; each switch listener reads the other flag to decide
     * whether an off toggle may go ahead.
     */
    private boolean loginStatus;
    private boolean fuelStatus;
    private LeaderHomeActivity activity;

    @Override
    protected SwitchStatusPre createPresenter() {
        return new SwitchStatusPre();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be LeaderHomeActivity or this cast throws ClassCastException; the activity
        // supplies the Context for the colors in onViewClicked.
        activity = (LeaderHomeActivity) context;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_business_manage_authorization;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The login list is the tab shown first when the view is created. After a restore, the
        // pages that the fragment manager brought back are reused rather than added again.
        if (savedInstanceState != null && getFragmentManager() != null) {
            for (Fragment f : getFragmentManager().getFragments()) {
                if (f.getId() != R.id.fl_authorize_content)
                    continue;
                if (f instanceof LoginAuthorizationFragment)
                    loginAuthorizationFragment = (LoginAuthorizationFragment) f;
                else if (f instanceof FuelAuthorizationFragment)
                    fuelAuthorizationFragment = (FuelAuthorizationFragment) f;
                else
                    continue;
                // Only pages in the authorization container are considered; one that is not hidden
                // becomes currentFragment, so the switchFragment call below hides it.
                if (!f.isHidden())
                    currentFragment = f;
            }
        }
        if (loginAuthorizationFragment == null) {
            loginAuthorizationFragment = new LoginAuthorizationFragment();
        }
        // On a fresh start currentFragment is null, so this just adds the login page; after a
        // restore it hides whichever page was visible and shows the login page.
        switchFragment(loginAuthorizationFragment);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registered here and released in onDestroy so that Event can receive refresh requests.
        EventBus.getDefault().register(this);
        //获取授权开关
        mPresenter.getSwitch();
        // The first argument of authorityUpdate is 1 to turn on and 0 to turn off; the second is 1
        // for the login switch and 2 for the fuel switch.
        switchLogin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                loginStatus = true;
                mPresenter.authorityUpdate(1, 1);
            } else {
                loginStatus = false;
                if (!fuelStatus) {
                    // Setting the switch back to checked runs this listener again with isChecked
                    // true, which sets loginStatus back to true and sends authorityUpdate(1, 1).
                    switchLogin.setChecked(true);
                    showToast("不能同时关闭两个授权按钮");
                } else {
                    mPresenter.authorityUpdate(0, 1);
                }
            }
        });

        //加油授权开关
        switchFuel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                fuelStatus = true;
                mPresenter.authorityUpdate(1, 2);
            } else {
                fuelStatus = false;
                if (!loginStatus) {
                    // As with the login switch, reverting runs this listener again with isChecked
                    // true, restoring fuelStatus and sending authorityUpdate(1, 2).
                    switchFuel.setChecked(true);
                    showToast("不能同时关闭两个授权按钮");
                } else {
                    mPresenter.authorityUpdate(0, 2);
                }
            }
        });

    }

    @Override
    protected void lazyLoadData() {

    }

    @OnClick({R.id.tv_fm_business_manage_record_refuel_item, R.id.tv_fm_business_manage_record_login_item})
    public void onViewClicked(View view) {
        // The chosen tab gets the theme color and the item background, and the other gets gary_9
        // and loses its background (resource 0 clears it). Each page object is created on first
        // use and then kept.
        int gary = ContextCompat.getColor(activity, R.color.gary_9);
        int theme = ContextCompat.getColor(activity, R.color.theme_red);
        switch (view.getId()) {
            case R.id.tv_fm_business_manage_record_login_item:
                refuelRecordBtn.setTextColor(gary);
                loginRecordBtn.setTextColor(theme);
                loginRecordBtn.setBackgroundResource(R.drawable.car_list_item_bg);
                refuelRecordBtn.setBackgroundResource(0);
                if (loginAuthorizationFragment == null) {
                    loginAuthorizationFragment = new LoginAuthorizationFragment();
                }
                switchFragment(loginAuthorizationFragment);
                break;
            case R.id.tv_fm_business_manage_record_refuel_item:
                loginRecordBtn.setTextColor(gary);
                refuelRecordBtn.setTextColor(theme);
                refuelRecordBtn.setBackgroundResource(R.drawable.car_list_item_bg);
                loginRecordBtn.setBackgroundResource(0);
                if (fuelAuthorizationFragment == null) {
                    fuelAuthorizationFragment = new FuelAuthorizationFragment();
                }
                switchFragment(fuelAuthorizationFragment);
                break;
        }
    }


    /**
     * Runs one transaction that hides the current page, then adds the target to
     * fl_authorize_content the first time or shows it if it is already added. When the fragment
     * manager is null nothing happens and currentFragment stays unchanged.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.fl_authorize_content, targetFragment).commit();
            } else {
                transaction.show(targetFragment).commit();
            }
            currentFragment = targetFragment;
        }

    }

    @Override
    public void getSwitchSuccess(SwitchStatusBean response) {
        // For either switch, a value other than 0 or 1 leaves the matching switch and flag
        // untouched.
        int loginSwitch = response.getLoginSwitch();
        int fuelSwitch = response.getExamineSwitch();
        // fuelStatus is set before the switches change because setChecked runs the listeners on a
        // state change, and the login listener reads fuelStatus. Example: login 0 and fuel 1 with
        // the login switch checked gives fuelStatus true, so the listener sees fuel on and sends
        // authorityUpdate(0, 1) instead of reverting.
        if (fuelSwitch == 0 || fuelSwitch == 1) {
            fuelStatus = fuelSwitch == 1;
        }
        if (loginSwitch == 1) {
            switchLogin.setChecked(true);
        } else if (loginSwitch == 0) {
            switchLogin.setChecked(false);
        }
        if (fuelSwitch == 1) {
            switchFuel.setChecked(true);
        } else if (fuelSwitch == 0) {
            switchFuel.setChecked(false);
        }

    }

    @Override
    public void authorityUpdateSuccess(ResponseBean response) {

    }

    @Override
    public void loginFail() {
        // A failed login sends the user to LeaderLoginActivity through openFrag.
        openFrag(LeaderLoginActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, then unregisters from EventBus; the isRegistered check covers a
        // view that never reached initView.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 事件接收
    @Subscribe
    public void Event(String message) {
        // Only the "updateGetSwitch" message reloads the switch state; any other string posted on
        // the bus is ignored.
        if (message.equals("updateGetSwitch")) {
            mPresenter.getSwitch();
        }

    }
}

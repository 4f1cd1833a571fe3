/*
 * Runs the driver's home screen: a three-tab bottom bar whose tabs show a petrol-station, a mine
 * and a refuel fragment in one container, indexed 0, 1 and 2. When no address is stored yet, it
 * also requests location permission and takes one location fix, saving it to shared preferences.
 * The petrol and mine tabs switch fragments directly, but the refuel tab first asks the server
 * through justifyCode, whose reply may open another screen, chain into affirmBox and
 * oneKeyRefueling, or show the refuel fragment with a QR code or in a waiting state. Fragments are
 * tagged by index so they can be found again after recreation, where the saved curIndex
 * re-highlights the tab. EventBus strings also move the screen between the refuel and petrol tabs.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.seldetix.haoxingyun.App;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.OneKeyFuelBean;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.fragment.divider_home.MineFragment;
import com.seldetix.haoxingyun.ui.fragment.divider_home.PetrolStationFragment;
import com.seldetix.haoxingyun.ui.fragment.divider_home.RefuelFragment;
import com.seldetix.haoxingyun.util.ActivityCollector;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.SPUtils;
import com.seldetix.haoxingyun.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * @decribe: 司机首页
 */
@RuntimePermissions
public class DriverHomeActivity extends BaseActivity {
    /**
     * Prefix of each fragment's tag; the full tag is this plus the tab index, so the refuel
     * fragment is tagged "driver_fragment_tag2", and initView looks fragments up by the same
     * scheme.
     */
    private static final String FRAGMENT_TAG = "driver_fragment_tag";
    /**
     * Bundle key under which curIndex is saved and read back in initView.
     */
    private static final String BUNDLE_CACHE_INDEX_KEY = "driver_bundle_cache_index_key";
    private RelativeLayout petrolStationLayout, refuelLayout, mineLayout;
    private ImageView petrolStationIcon, refuelIcon, mineIcon;
    private TextView petrolStationTv, refuelTv, mineTv;
    //声明AMapLocationClient类对象
    private AMapLocationClient aMapLocationClient = null;
    /**
     * Index 1 in fragmentList and in tags, even though it is the third tab on the bar.
     */
    private MineFragment mMineFragment;
    private PetrolStationFragment mPetrolStationFragment;
    private RefuelFragment mRefuelFragment;
    /**
     * Holds petrol, mine and refuel in that order; addContentLayout hides every added member other
     * than the one being shown.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stays -1 until a tab is first shown or restored. A saved -1 matches no branch on restore, so no tab is
     * highlighted.
     */
    private int curIndex = -1;
    /**
     * True while the refuel tab is highlighted (set by changeColor or a restored index 2), which
     * makes a tap on the refuel tab do nothing instead of querying the server again; the petrol
     * and mine tabs clear it.
     */
    private boolean hasCheck = false;

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_driver_home;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //保存当前Fragment位置
        outState.putInt(BUNDLE_CACHE_INDEX_KEY, curIndex);
        // The index is written before super so it goes into the same saved state as the fragments.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        petrolStationLayout = (RelativeLayout) findViewById(R.id.rl_home_navigation_petrol_station);
        refuelLayout = (RelativeLayout) findViewById(R.id.rl_home_navigation_refuel);
        mineLayout = (RelativeLayout) findViewById(R.id.rl_home_navigation_mine);
        petrolStationIcon = findViewById(R.id.iv_home_navigation_item_petrol_station);
        refuelIcon = findViewById(R.id.iv_home_navigation_item_refuel);
        mineIcon = findViewById(R.id.iv_home_navigation_item_mine);
        petrolStationTv = findViewById(R.id.tv_home_navigation_item_petrol_station);
        refuelTv = findViewById(R.id.tv_home_navigation_item_refuel);
        mineTv = findViewById(R.id.tv_home_navigation_item_mine);
        petrolStationLayout.setOnClickListener(mOnTabSelectedListener);
        refuelLayout.setOnClickListener(mOnTabSelectedListener);
        mineLayout.setOnClickListener(mOnTabSelectedListener);
        // A non-empty stored address, written by locationListener, means an earlier fix succeeded,
        // so permission and location are skipped on later launches.
        if (TextUtils.isEmpty((String) SPUtils.getSp("aMapAddress", ""))) {
            DriverHomeActivityPermissionsDispatcher.needPerWithPermissionCheck(DriverHomeActivity.this);
        }
        if (savedInstanceState != null) {
            // After recreation the fragment manager has already re-added the fragments it saved,
            // so they are fetched by tag rather than created again; any not found are created new
            // and only added when their tab is first shown.
            mPetrolStationFragment = (PetrolStationFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG + 0);
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG + 1);
            mRefuelFragment = (RefuelFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG + 2);
            if (mPetrolStationFragment != null) {
                fragmentList.add(mPetrolStationFragment);
            } else {
                mPetrolStationFragment = new PetrolStationFragment();
                fragmentList.add(mPetrolStationFragment);
            }
            if (mMineFragment != null) {
                fragmentList.add(mMineFragment);
            } else {
                mMineFragment = new MineFragment();
                fragmentList.add(mMineFragment);
            }
            if (mRefuelFragment != null) {
                fragmentList.add(mRefuelFragment);
            } else {
                mRefuelFragment = new RefuelFragment();
                fragmentList.add(mRefuelFragment);
            }
            // getInt returns 0 when the key is absent, which would highlight the petrol tab.
            int rememberIndex = savedInstanceState.getInt(BUNDLE_CACHE_INDEX_KEY);
            LogUtil.i("DriverHomeActivity", rememberIndex+"=======rememberIndex");
            curIndex = rememberIndex;
            // Only the tab look and hasCheck are restored; no fragment transaction is committed
            // here.
            if (rememberIndex == 0) {
                hasCheck = false;
                petrolStationIcon.setImageResource(R.drawable.ic_home_petrol_station_selected);
                petrolStationTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
            } else if (rememberIndex == 1) {
                hasCheck = false;
                mineIcon.setImageResource(R.drawable.ic_home_mine_selected);
                mineTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
            } else if (rememberIndex == 2) {
                // Marks the refuel tab as already checked, so tapping it again does not re-query
                // the server.
                hasCheck = true;
                refuelIcon.setImageResource(R.drawable.ic_home_refuel_selected);
                refuelTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
            }
        } else {
            // Fresh start: build the three fragments, then run the listener as if the petrol tab
            // were tapped, which shows index 0.
            initFragment();
            mOnTabSelectedListener.onClick(petrolStationLayout);
        }
        // Registered after the views are bound because Event changes them; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initFragment() {
        mPetrolStationFragment = new PetrolStationFragment();
        mMineFragment = new MineFragment();
        mRefuelFragment = new RefuelFragment();
        fragmentList.add(mPetrolStationFragment);
        fragmentList.add(mMineFragment);
        fragmentList.add(mRefuelFragment);
    }

    /**
     * A refuel tap only starts the server check; its highlight and fragment switch happen later in
     * the network callbacks, and not at all if the server sends the user elsewhere.
     */
    private View.OnClickListener mOnTabSelectedListener = view -> {
        if (R.id.rl_home_navigation_petrol_station == view.getId()) {
            setPetrolPage();
        }
        if (R.id.rl_home_navigation_refuel == view.getId() && !hasCheck) {
            justifyCode();
        }
        if (R.id.rl_home_navigation_mine == view.getId()) {
            hasCheck = false;
            petrolStationIcon.setImageResource(R.drawable.ic_home_petrol_station_unselected);
            petrolStationTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));
            refuelIcon.setImageResource(R.drawable.ic_home_refuel_unselected);
            refuelTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));
            mineIcon.setImageResource(R.drawable.ic_home_mine_selected);
            mineTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
            addContentLayout(mMineFragment, 1);
        }
    };

    /**
     * Highlights the petrol tab, greys the other two and shows index 0; also used for the
     * "changePage" event.
     */
    private void setPetrolPage() {
        hasCheck = false;
        petrolStationIcon.setImageResource(R.drawable.ic_home_petrol_station_selected);
        petrolStationTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
        refuelIcon.setImageResource(R.drawable.ic_home_refuel_unselected);
        refuelTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));
        mineIcon.setImageResource(R.drawable.ic_home_mine_unselected);
        mineTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));
        addContentLayout(mPetrolStationFragment, 0);
    }

    /**
     * 加载内容布局Fragment
     */
    private void addContentLayout(Fragment fragment, int index) {
        //记录当前Frament位置
        curIndex = index;
        // The tag is only used when the fragment is added for the first time.
        String tag = FRAGMENT_TAG + index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every other added fragment keeps exactly one visible in the shared container.
        for (Fragment pFragment : fragmentList) {
            if (pFragment != fragment) {
                if (pFragment.isAdded()) {//判断集合中的碎片跟随activity一起运行
                    transaction.hide(pFragment);//碎片隐藏开关
                }
            }
        }
        // An added fragment is just shown if hidden; an unadded one is added with its index tag
        // and a fade.
        if (fragment.isAdded()) {//判断当前碎片跟随activity一起运行移动的碎片跟随者
            if (fragment.isHidden()) {
                transaction.show(fragment);//那么判断当前的碎片是否被隐藏了
            }
        } else {
            transaction.add(R.id.fl_home_content, fragment, tag);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        // Allowing state loss lets this run from network or event callbacks after the state is
        // saved without throwing; such a change can be lost if the activity is then recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reuses the client if one exists, configures a single fix with address, no cache, and hands
     * the result to locationListener.
     */
    private void startLocation() {
        //初始化AMapLocationClient
        if (aMapLocationClient == null) {
            aMapLocationClient = new AMapLocationClient(this.getApplicationContext());
        }
        //设置定位参数
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        // 单次定位，返回地址信息，不使用缓存
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setNeedAddress(true);
        aMapLocationClientOption.setLocationCacheEnable(false);
        aMapLocationClient.setLocationOption(aMapLocationClientOption);
        //设置定位监听
        aMapLocationClient.setLocationListener(locationListener);
        // 启动定位
        aMapLocationClient.startLocation();
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = aMapLocation -> {
        // A null fix or a non-zero error code only shows a toast and stores nothing, so the
        // permission and location step repeats on the next launch.
        if (null == aMapLocation) {
            showToast("定位失败");
        } else if (aMapLocation.getErrorCode() == 0) {
            SPUtils.putSp("aMapLongitude", aMapLocation.getLongitude());
            SPUtils.putSp("aMapLatitude", aMapLocation.getLatitude());
            SPUtils.putSp("aMapProvince", aMapLocation.getProvince());
            SPUtils.putSp("aMapCity", aMapLocation.getCity());
            SPUtils.putSp("aMapCityCode", aMapLocation.getCityCode());
            SPUtils.putSp("aMapDistrict", aMapLocation.getDistrict());
            SPUtils.putSp("aMapAdCode", aMapLocation.getAdCode());
            // This key is the one initView checks to decide whether to locate again.
            SPUtils.putSp("aMapAddress", aMapLocation.getAddress());
            LogUtil.i("DriverHomeActivity", "----------" + aMapLocation.getProvince() + "===" + aMapLocation.getAddress());
        } else {
            showToast("定位失败,错误码:" + aMapLocation.getErrorCode());
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping and destroying the client here drops any fix not yet delivered; startLocation
        // builds a new client next time.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After onStop the client is normally already null; this releases it if not.
        if (aMapLocationClient != null) {
            aMapLocationClient.onDestroy();
            aMapLocationClient = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reached through the dispatcher only when both location permissions are granted.
     */
    @NeedsPermission(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void needPer() {
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which routes it to needPer, askPer or denyPer.
        DriverHomeActivityPermissionsDispatcher.onRequestPermissionsResult(DriverHomeActivity.this, requestCode, grantResults);
    }

    @OnShowRationale(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showPer(PermissionRequest request) {
        // Both buttons call proceed, so the system permission prompt follows whichever is pressed.
        new AlertDialog.Builder(this)
                .setMessage("需要授权定位信息才可正常使用App功能")
                .setTitle("申请定位权限")
                .setPositiveButton("确定", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.proceed())
                .show();
    }

    @OnPermissionDenied(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void denyPer() {
        // Denial closes every activity in ActivityCollector, ending the app.
        ToastUtil.showToastLong("需要授权定位信息才可正常使用App功能");
        ActivityCollector.finishAll();
    }

    @OnNeverAskAgain(value = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void askPer() {
        // Same outcome as a denial, with a message pointing to the system settings.
        showToastLong("您已拒绝授权，如需使用请重新设置");
        ActivityCollector.finishAll();
    }

    /**
     * Asks the server whether one-key refuelling can start. Code "0" with result "abc" shows the
     * refuel tab with qrCode "abc" and posts "imageRefresh1-abc", while code "0" with an empty
     * result opens the apply screen. Code "3" opens login, "9" shows any message and calls
     * affirmBox, "11" shows the waiting state, "14" does nothing, and any other code shows the
     * message or the text from ResultInfo.
     */
    private void justifyCode() {
        if (TextUtils.isEmpty(App.registerationId)) {
            // The push registration id is fetched lazily and kept in the App field for this and
            // oneKeyRefueling.
            App.registerationId = JPushInterface.getRegistrationID(context);
        }
        Api.judgeFuel(App.registerationId).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<OneKeyFuelBean>(new SubscriberListener<OneKeyFuelBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OneKeyFuelBean oneKeyFuelBean) {
                        switch (oneKeyFuelBean.getResultCode()) {
                            case "0":
                                if (TextUtils.isEmpty(oneKeyFuelBean.getResult())) {
                                    openAct(FuelChargeApplyActivity.class);
                                } else {
                                    changeColor();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("qrCode", oneKeyFuelBean.getResult());
                                    setRefuelArguments(bundle);
                                    addContentLayout(mRefuelFragment, 2);
                                    // This activity's Event only reacts to "imageRefresh3-", so
                                    // this string is for other subscribers.
                                    EventBus.getDefault().post("imageRefresh1-" + oneKeyFuelBean.getResult());
                                }
                                break;
                            case "3"://未登录
                                openAct(DriverLoginActivity.class);
                                break;
                            case "9":
                                if (!TextUtils.isEmpty(oneKeyFuelBean.getMessage())) {
                                    showToast(oneKeyFuelBean.getMessage());
                                }
                                // Follows the message with a second request whose answer decides
                                // between refuelling at once and applying again.
                                affirmBox();
                                break;
                            case "11"://一键加油等待请求
                                changeColor();
                                Bundle bundle = new Bundle();
                                bundle.putString("wait", "wait");
                                setRefuelArguments(bundle);
                                addContentLayout(mRefuelFragment, 2);
                                // Posted after the refuel fragment is shown with the "wait"
                                // argument.
                                EventBus.getDefault().post("wait");
                                break;
                            case "14":
                                break;
                            default:
                                if (!TextUtils.isEmpty(oneKeyFuelBean.getMessage())) {
                                    showToast(oneKeyFuelBean.getMessage());
                                } else {
                                    showToast(ResultInfo.getResultInfo(oneKeyFuelBean.getResultCode()));
                                }
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog loadingDialog) {

                    }
                }, true));
    }

    /**
     * Only code "0" with a non-empty result acts: "1" starts oneKeyRefueling, and any other value
     * opens the apply screen; code "0" with an empty result does nothing, and other codes show a
     * message.
     */
    private void affirmBox() {
        Api.affirmBox().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<OneKeyFuelBean>(new SubscriberListener<OneKeyFuelBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OneKeyFuelBean oneKeyFuelBean) {
                        String code = oneKeyFuelBean.getResultCode();
                        switch (code) {
                            case "0":
                                if (!TextUtils.isEmpty(oneKeyFuelBean.getResult())) {
                                    if (oneKeyFuelBean.getResult().equals("1")) {//当前用户重新申请单子，一键加油
                                        oneKeyRefueling();
                                    } else {//当前用户重新申请单子
                                        openAct(FuelChargeApplyActivity.class);
                                    }
                                }
                                break;
                            default:
                                if (!TextUtils.isEmpty(oneKeyFuelBean.getMessage())) {
                                    showToast(oneKeyFuelBean.getMessage());
                                } else {
                                    showToast(ResultInfo.getResultInfo(oneKeyFuelBean.getResultCode()));
                                }
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog loadingDialog) {

                    }
                }, true));
    }

    /**
     * Sends an empty first argument with the registration id. Code "0" shows the QR code from
     * getZfCode or a toast if it is empty, "3" opens login, "11" shows the waiting state and posts
     * "wait2", and other codes show a message.
     */
    private void oneKeyRefueling() {
        if (TextUtils.isEmpty(App.registerationId)) {
            App.registerationId = JPushInterface.getRegistrationID(context);
        }
        Api.oneKeyRefueling("", App.registerationId).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<OneKeyFuelBean>(new SubscriberListener<OneKeyFuelBean>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(OneKeyFuelBean oneKeyFuelBean) {
                        // One bundle serves whichever branch fills it; a fresh one is made for
                        // each reply.
                        Bundle bundle = new Bundle();
                        switch (oneKeyFuelBean.getResultCode()) {
                            case "0":
                                if (!TextUtils.isEmpty(oneKeyFuelBean.getZfCode())) {
                                    changeColor();
                                    bundle.putString("qrCode", oneKeyFuelBean.getZfCode());
                                    setRefuelArguments(bundle);
                                    addContentLayout(mRefuelFragment, 2);
                                    EventBus.getDefault().post("imageRefresh2-" + oneKeyFuelBean.getZfCode());
                                } else {
                                    showToast("二维码不存在");
                                }
                                break;
                            case "3"://未登录
                                openAct(DriverLoginActivity.class);
                                break;
                            case "11"://已申请加油，在等待
                                changeColor();
                                bundle.putString("wait", "wait");
                                setRefuelArguments(bundle);
                                addContentLayout(mRefuelFragment, 2);
                                EventBus.getDefault().post("wait2");
                                break;
                            default:
                                if (!TextUtils.isEmpty(oneKeyFuelBean.getMessage())) {
                                    showToast(oneKeyFuelBean.getMessage());
                                } else {
                                    showToast(ResultInfo.getResultInfo(oneKeyFuelBean.getResultCode()));
                                }
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onDialog(Dialog loadingDialog) {

                    }
                }, true));
    }

    /**
     * The default thread mode runs this on the posting thread, and it changes views, so these
     * strings must be posted from the main thread. "waitFuel" shows the refuel tab in its waiting
     * state, "imageRefresh3-<code>" shows it with the new code, and "changePage" returns to the
     * petrol station tab. Other strings are ignored.
     */
    @Subscribe
    public void Event(String pMsg) {
        if (pMsg.startsWith("imageRefresh3-")) {
            changeColor();
            Bundle bundle = new Bundle();
            // Only the text between the first and second hyphen is kept, so "imageRefresh3-AB-12"
            // gives qrCode "AB".
            bundle.putString("qrCode", pMsg.split("-")[1]);
            setRefuelArguments(bundle);
            addContentLayout(mRefuelFragment, 2);
        }
        // Shows the refuel fragment in its waiting state without posting anything back.
        if (pMsg.equals("waitFuel")) {
            changeColor();
            Bundle bundle = new Bundle();
            bundle.putString("wait", "wait");
            setRefuelArguments(bundle);
            addContentLayout(mRefuelFragment, 2);
        }
        if (pMsg.equals("changePage")) {
            setPetrolPage();
        }
    }

    /**
     * Highlights only the refuel tab and sets hasCheck; it does not switch fragments, so every
     * caller follows it with addContentLayout(mRefuelFragment, 2).
     */
    private void changeColor() {
        hasCheck = true;
        petrolStationIcon.setImageResource(R.drawable.ic_home_petrol_station_unselected);
        petrolStationTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));
        refuelIcon.setImageResource(R.drawable.ic_home_refuel_selected);
        refuelTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_selected));
        mineIcon.setImageResource(R.drawable.ic_home_mine_unselected);
        mineTv.setTextColor(ContextCompat.getColor(this, R.color.home_tab_item_title_unselected));
    }

    /**
     * Arguments cannot be replaced once the fragment's state is saved, so the bundle it holds is
     * refilled then, and a recreated fragment still reads the new values.
     */
    private void setRefuelArguments(Bundle bundle) {
        if (!mRefuelFragment.isStateSaved()) {
            mRefuelFragment.setArguments(bundle);
        } else if (mRefuelFragment.getArguments() != null) {
            mRefuelFragment.getArguments().clear();
            mRefuelFragment.getArguments().putAll(bundle);
        }
    }
}

/*
 * Shows a driver's fueling code in one of two panels. The code panel has a QR code, a partly
 * masked text and, for numeric codes, a CODE_128 barcode; the other panel is a waiting panel. The
 * first code comes from the fragment arguments. Later codes come from server replies (judgeFuel,
 * or the affirmBox then oneKeyRefueling chain) or from EventBus string tags. Each of these sets
 * currentqrCode and calls imageRefresh, which copies it into qrCode before drawing. Tapping the QR
 * code asks the server again, and tapping the barcode opens it full screen. A Handler runnable
 * polls the server every minute while isLive is true, and hiding or destroying the fragment stops
 * it.
 */
package com.seldetix.haoxingyun.ui.fragment.divider_home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.seldetix.haoxingyun.App;
import com.seldetix.haoxingyun.BarCodeUtils;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.Api;
import com.seldetix.haoxingyun.mvp.MySubscriber;
import com.seldetix.haoxingyun.mvp.ResultInfo;
import com.seldetix.haoxingyun.mvp.SubscriberListener;
import com.seldetix.haoxingyun.mvp.model.OneKeyFuelBean;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.BarCodeActivity;
import com.seldetix.haoxingyun.ui.activity.DriverHomeActivity;
import com.seldetix.haoxingyun.ui.activity.DriverLoginActivity;
import com.seldetix.haoxingyun.ui.activity.FuelChargeApplyActivity;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.util.Regexp;
import com.seldetix.haoxingyun.util.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RefuelFragment extends BaseFragment {


    /**
     * Set in onAttach by casting the host context, so a host that is not a DriverHomeActivity
     * fails there with a ClassCastException; here it only serves as the Context for dp2px.
     */
    private DriverHomeActivity activity;

    private ImageView qrCodeIv;
    private TextView tvCode;
    private ImageView barCodeIv;
    /**
     * Draws the barcode once barCodeIv is laid out. imageRefresh swaps it for a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener barCodeLayoutListener;

    @BindView(R.id.ll_showCode)
    LinearLayout llShowCode;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;

    /**
     * Counts judgeFuel answers that reach an attached fragment; it is read only by the log line.
     */
    private int count = 0;
    /**
     * Gate for the polling runnable: onHiddenChanged and onDestroy clear it, so a run that was
     * already queued stops rescheduling itself.
     */
    private boolean isLive = true;
    private long lastClickTime;
    private final int MIN_DELAY_TIME = 2000;// 两次点击间隔不能少于2000ms

    // 当前二维码
    private String currentqrCode;

    /**
     * qrCode is the code being drawn and is overwritten from currentqrCode on each refresh; wait
     * picks the waiting panel only when it equals "wait".
     */
    private String qrCode, wait;


    /**
     * Created on the thread that builds the fragment, and runnable runs on that thread's looper.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            if (isLive) {
                LogUtil.i("RefuelFragment", "Handler===================");
                justifyCode();
                // Re-posts itself for 60000 ms later, so polling goes on until isLive turns false
                // or the callbacks are removed.
                handler.postDelayed(this, 1000 * 60);
            }
        }
    };

    /**
     * 防止快速点击
     */
    private boolean isFastClick() {
        // Example: clicks 1500 ms apart give 1500 < 2000, so flag stays true and the click counts
        // as too fast; at 2000 ms or more it is allowed.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // Updated even for a rejected click, so steady tapping keeps being rejected until a full
        // 2000 ms gap passes.
        lastClickTime = currentClickTime;
        return flag;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DriverHomeActivity) context;
    }

    @Override
    public void initView(View inflate) {
        super.initView(inflate);

        qrCodeIv = inflate.findViewById(R.id.iv_fragment_refuel_qrcode);
        tvCode = inflate.findViewById(R.id.tv_fragment_refuel_barcode);
        barCodeIv = inflate.findViewById(R.id.iv_fragment_refuel_barcode);
        /** 注册成为订阅者 **/
        EventBus.getDefault().register(this);

        // Arguments are optional; without them qrCode and wait stay null, and the code panel is
        // shown with the "二维码不存在" toast.
        if (getArguments() != null) {
            qrCode = getArguments().getString("qrCode");
            wait = getArguments().getString("wait");
        }
        // Only the exact tag "wait" shows the waiting panel; null, empty or any other value draws
        // the code at once.
        if (TextUtils.isEmpty(wait) || !wait.equals("wait")) {// 加油码
            imageRefresh();
            llWait.setVisibility(View.GONE);
            llShowCode.setVisibility(View.VISIBLE);
        } else {// 排队中
            llWait.setVisibility(View.VISIBLE);
            llShowCode.setVisibility(View.GONE);
        }

        // Lets the user force a server check outside the 60 s poll, throttled by isFastClick.
        qrCodeIv.setOnClickListener(v -> {
            if (!isFastClick()) {
                justifyCode();
            } else {
                showToast("点击过于频繁，请稍后再试");
            }
        });
        barCodeIv.setOnClickListener(view -> {
            // Passes the qrCode field as it is at tap time, so BarCodeActivity gets the most
            // recently drawn code.
            if (!TextUtils.isEmpty(qrCode)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BarCodeActivity.class);
                intent.putExtra("qrCode", qrCode);
                startActivity(intent);
            } else {
                ToastUtil.showToast("加油码出错");
            }
        });
    }

    /**
     * 加油码刷新
     */
    private void imageRefresh() {
        LogUtil.i("imageRefresh", currentqrCode + "=================" + qrCode);
        // Once any server reply or event has set currentqrCode, it wins over the code from the
        // arguments.
        if (!TextUtils.isEmpty(currentqrCode))
            qrCode = currentqrCode;
        // Masks all but the first four and last two characters. For "12345678" (length 8) index i
        // is kept when i < 4 or i > 5, giving "1234**78"; codes of 7 characters or fewer are not
        // masked.
        if (!TextUtils.isEmpty(qrCode) && qrCode.length() > 7) {
            StringBuilder sbStars = new StringBuilder();
            for (int i = 0; i < qrCode.length(); i++) {
                char c = qrCode.charAt(i);
                if (i < 4 || i > (qrCode.length() - 3)) {
                    sbStars.append(c);
                } else
                    sbStars.append('*');
            }
            tvCode.setText(sbStars);
        } else
            tvCode.setText(Regexp.checkStr(qrCode));

        // The text line is already set at this point, so an empty code still updates tvCode before
        // the toast and early return.
        if (TextUtils.isEmpty(qrCode)) {
            ToastUtil.showToast("二维码不存在");
            return;
        }
        /** 二维码 **/
        try {
            // A 200 dp square, turned into pixels so the QR code has the same physical size on
            // every screen density.
            int size = dp2px(activity, 200);
            // BarCodeUtils.hints is one map shared by the QR and barcode encodes; both set MARGIN
            // to 0 before encoding.
            BarCodeUtils.hints.put(EncodeHintType.MARGIN, 0);
            Bitmap myBitmap = BarCodeUtils.encodeAsBitmap(qrCode, BarcodeFormat.QR_CODE, size, size, BarCodeUtils.hints);
            qrCodeIv.setImageBitmap(myBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        /** 条形码 **/
        barCodeIv.getViewTreeObserver().removeOnGlobalLayoutListener(barCodeLayoutListener);
        barCodeLayoutListener = () -> {

            // Runs after layout, when barCodeIv has a real width and height. Each call replaces
            // the previous listener, which fires on every layout pass. It reads the qrCode field
            // at that moment.
            try {
                // The optional-sign-then-digits check means a code such as "A123" gets no barcode,
                // and barCodeIv keeps whatever image it had before.
                if (!isInteger(qrCode))
                    return;
                int padding = dp2px(activity, 15);
                BarCodeUtils.hints.put(EncodeHintType.MARGIN, 0);
                // Asks BarCodeUtils for a bar width that fits the view width less 15 dp of padding
                // on each side; the view height is used as the bitmap height.
                int barCodeNoPaddingWidth = BarCodeUtils.getBarCodeNoPaddingWidth(barCodeIv.getWidth() - padding * 2, qrCode, barCodeIv.getWidth());
                Bitmap myBitmapBarcode = BarCodeUtils.encodeAsBitmap(qrCode, BarcodeFormat.CODE_128, barCodeNoPaddingWidth, barCodeIv.getHeight(), BarCodeUtils.hints);
                barCodeIv.setImageBitmap(myBitmapBarcode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        };
        barCodeIv.getViewTreeObserver().addOnGlobalLayoutListener(barCodeLayoutListener);


    }

    /**
     * Rounds to the nearest pixel. Example: at density 2.75, 200 dp gives 550.5, which is
     * truncated to 550; at density 3 it gives 600.5, truncated to 600.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 判断二维码
     */
    private void justifyCode() {
        // The push registration id is fetched once and cached in App.registerationId; every later
        // server call reuses it.
        if (TextUtils.isEmpty(App.registerationId)) {
            App.registerationId = JPushInterface.getRegistrationID(getActivity());
        }

        Api.judgeFuel(App.registerationId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<OneKeyFuelBean>() {
                    @Override
                    public void onNext(OneKeyFuelBean mResponse) {
                        // An answer that comes after the fragment has left its activity is dropped.
                        if (!isAdded())
                            return;
                        // Counted only after the isAdded check, so dropped answers are not
                        // included.
                        count++;
                        LogUtil.i("RefuelFragment", count + "============count");
                        Intent intent = new Intent();
                        switch (mResponse.getResultCode()) {
                            // Result code "0" with a code draws it; "0" with no code opens
                            // FuelChargeApplyActivity instead.
                            case "0":
                                if (!TextUtils.isEmpty(mResponse.getResult())) {
                                    currentqrCode = mResponse.getResult();
                                    imageRefresh();
                                } else {
                                    // 没有二维码 则提示一键加油
                                    intent.setClass(getActivity(), FuelChargeApplyActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case "3"://  如果返回3，重新登录
                                intent.setClass(getActivity(), DriverLoginActivity.class);
                                startActivity(intent);
                                break;
                            // Result code "9" shows any message and then starts the affirmBox
                            // check, which may lead to oneKeyRefueling.
                            case "9"://  如果返回9，提示message 调用affirmBox
                                if (!TextUtils.isEmpty(mResponse.getMessage()))
                                    showToast(mResponse.getMessage());
                                affirmBox();
                                break;
                            case "11"://  已经排队
                                llWait.setVisibility(View.VISIBLE);
                                llShowCode.setVisibility(View.GONE);
                                break;
                            // Result code "14" is ignored without any feedback.
                            case "14":
                                break;
                            // Any other code shows the server message, or the text ResultInfo maps
                            // for that code when there is no message.
                            default:
                                if (!TextUtils.isEmpty(mResponse.getMessage()))
                                    ToastUtil.showToast(mResponse.getMessage());
                                else
                                    ToastUtil.showToast(ResultInfo.getResultInfo(mResponse.getResultCode()));
                        }
                    }

                    // Errors are swallowed here; the next minute's poll or a tap on the QR code
                    // tries again.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog disposable) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                }, true));
    }

    /**
     * 后台确认
     */
    private void affirmBox() {
        Api.affirmBox()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<OneKeyFuelBean>() {
                    @Override
                    public void onNext(OneKeyFuelBean mResponse) {
                        // An answer that comes after the fragment has left its activity is dropped.
                        if (!isAdded())
                            return;
                        switch (mResponse.getResultCode()) {
                            case "0":
                                if (!TextUtils.isEmpty(mResponse.getResult())) {
                                    // A result of "1" requests a code right away through
                                    // oneKeyRefueling; any other non-empty result opens the apply
                                    // screen, and an empty result does nothing.
                                    if (mResponse.getResult().equals("1")) { // 1 则自动加油
                                        oneKeyRefueling();
                                    } else {// 否则提示一键加油
                                        Intent intent = new Intent();
                                        intent.setClass(getActivity(), FuelChargeApplyActivity.class);
                                        startActivity(intent);
                                    }
                                }
                                break;
                            default:
                                if (!TextUtils.isEmpty(mResponse.getMessage()))
                                    showToast(mResponse.getMessage());
                                else
                                    showToast(ResultInfo.getResultInfo(mResponse.getResultCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onDialog(Dialog disposable) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                }, true));
    }

    /**
     * 一键加油
     */
    private void oneKeyRefueling() {

        if (TextUtils.isEmpty(App.registerationId)) {
            App.registerationId = JPushInterface.getRegistrationID(getActivity());
        }

        Api.oneKeyRefueling("", App.registerationId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber(new SubscriberListener<OneKeyFuelBean>() {
                    @Override
                    public void onNext(OneKeyFuelBean mResponse) {
                        // An answer that comes after the fragment has left its activity is dropped.
                        if (!isAdded())
                            return;
                        switch (mResponse.getResultCode()) {
                            case "0":
                                // The new code is read from getZfCode, not from getResult as
                                // judgeFuel does.
                                if (!TextUtils.isEmpty(mResponse.getZfCode())) {
                                    currentqrCode = mResponse.getZfCode();
                                    imageRefresh();
                                } else
                                    showToast("二维码不存在");
                                break;
                            case "11":// 已经排队
                                llWait.setVisibility(View.VISIBLE);
                                llShowCode.setVisibility(View.GONE);
                                break;
                            default:
                                showToast(!TextUtils.isEmpty(mResponse.getMessage()) ? mResponse.getMessage() : ResultInfo.getResultInfo(mResponse.getResultCode()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onDialog(Dialog disposable) {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                }, true));
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first because unregistering an object that is not registered is not a no-op in
        // EventBus.
        if (EventBus.getDefault().isRegistered(this))
            /** 解除注册 **/
            EventBus.getDefault().unregister(this);
        // Clearing isLive and removing callbacks together stops both a queued run and any
        // rescheduling from a run in progress.
        isLive = false;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        ToastUtil.reset();

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("RefuelFragment", "onResume===================");
    }

    /**
     * 接收标签
     */
    @Subscribe
    public void Event(String eventTag) {
        LogUtil.i("imageRefresh", "Event=================" + eventTag);
        // Tags containing "imageRefresh1", "2" or "3" carry the code after the first "-". For
        // example "imageRefresh1-12345678" splits into ["imageRefresh1", "12345678"], giving
        // currentqrCode "12345678", and the code panel replaces the waiting panel.
        if (eventTag.contains("imageRefresh1")) {// 刷新二维码
            currentqrCode = eventTag.split("-")[1];
            llWait.setVisibility(View.GONE);
            llShowCode.setVisibility(View.VISIBLE);
            imageRefresh();
        }
        if (eventTag.contains("imageRefresh2")) {
            currentqrCode = eventTag.split("-")[1];
            llWait.setVisibility(View.GONE);
            llShowCode.setVisibility(View.VISIBLE);
            imageRefresh();
        }
        if (eventTag.contains("imageRefresh3")) {
            currentqrCode = eventTag.split("-")[1];
            llWait.setVisibility(View.GONE);
            llShowCode.setVisibility(View.VISIBLE);
            imageRefresh();
        }
        // Waiting tags are matched exactly, unlike the refresh tags, which only need to contain
        // their marker.
        if (eventTag.equals("wait")) {//排队
            llWait.setVisibility(View.VISIBLE);
            llShowCode.setVisibility(View.GONE);
        }
        if (eventTag.equals("wait2")) {
            llWait.setVisibility(View.VISIBLE);
            llShowCode.setVisibility(View.GONE);
        }
        if (eventTag.equals("wait3")) {
            llWait.setVisibility(View.VISIBLE);
            llShowCode.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops polling. Showing again posts the first poll a full minute later, not at
        // once.
        if (hidden) {
            isLive = false;
            if (handler != null) {
                handler.removeCallbacks(runnable);
                ToastUtil.reset();
            }
        } else {
            isLive = true;
            if (handler != null) {
                handler.postDelayed(runnable, 1000 * 60);
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refuel;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every server call goes straight through Api.
        return null;
    }


    /**
     * Matches an optional "+" or "-" followed by zero or more digits, so "-42" and "" match but
     * "12a" does not.
     */
    private boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

}

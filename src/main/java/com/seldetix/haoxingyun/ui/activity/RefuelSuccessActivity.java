/*
 * Shows the result screen of a finished refuel payment. initView reads the payment details from
 * the launching Intent's string extras and fills the bound text views. It hides rows whose value
 * is empty and, once the barcode view has been laid out, draws the order id as a CODE_128 barcode.
 * The title back arrow, the back text view and the hardware back key each post the string
 * "changePage" on the default EventBus before finishing, so a subscriber can react to leaving this
 * screen.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.BarCodeUtils;
import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.widget.TitleLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RefuelSuccessActivity extends BaseActivity {

    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.tv_cardCode)
    TextView tvCardCode;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cardMoney)
    TextView tvCardMoney;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    @BindView(R.id.ll_orderId)
    LinearLayout llOrderId;
    @BindView(R.id.ll_mid)
    LinearLayout llMid;
    @BindView(R.id.ll_totalMoney)
    LinearLayout llTotalMoney;
    @BindView(R.id.tv_tid)
    TextView tvTid;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, since the screen only displays values handed in through the
        // Intent.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        titleLayout.setTitle("加油成功");
        titleLayout.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post("changePage");
                finish();
            }
        });
        // Any extra may be absent, and getStringExtra then returns null. Amounts are concatenated
        // with a suffix, so a missing amount shows as the text "null" followed by that suffix.
        final String money = getIntent().getStringExtra("money");
        String carNo = getIntent().getStringExtra("carNo");
        final String order_id = getIntent().getStringExtra("order_id");
        String mid = getIntent().getStringExtra("mid");
        String tid = getIntent().getStringExtra("tid");
        String totalMoney = getIntent().getStringExtra("totalMoney");
        String txn_date = getIntent().getStringExtra("txn_date");
        String txn_time = getIntent().getStringExtra("txn_time");

        // The time is shown only when both parts are present. The inserts expect a compact 8-digit
        // date and 6-digit time: "12345678" becomes "1234-56-78", because the second offset counts
        // the first dash, and "123456" becomes "12:34:56".
        if(!(TextUtils.isEmpty(txn_date)||TextUtils.isEmpty(txn_time))){
            StringBuffer sb=new StringBuffer(txn_date);
            sb.insert(4,"-");
            sb.insert(7,"-");
            StringBuffer sb2=new StringBuffer(txn_time);
            sb2.insert(2,":");
            sb2.insert(5,":");
            tvTime.setText(sb.toString()+" "+sb2.toString());
        }
        tvCardCode.setText(carNo);
        tvMoney.setText(totalMoney + "元");
        tvCardMoney.setText(money + "元");
        tvOrderId.setText(order_id);
        tvMid.setText(mid);
        tvTid.setText(tid);

        // The caption shows the order id even when no barcode image is drawn for it.
        tvBarcode.setText(order_id);


        // Each row is hidden on its own. The card code, money and tid rows stay visible even when
        // their value is empty.
        if (TextUtils.isEmpty(order_id)) {
            llOrderId.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mid)) {
            llMid.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(totalMoney)) {
            llTotalMoney.setVisibility(View.GONE);
        }

        // Without an order id there is nothing to encode, so the layout listener is never
        // registered.
        if (TextUtils.isEmpty(order_id)) {
            return;
        }
        final RefuelSuccessActivity activity=this;
        // The view's width and height are zero until layout, so encoding waits for a global layout
        // pass. The listener is never removed, so it encodes again on every later layout of the
        // tree.
        ivBarcode.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            try {
                // Only an optional sign followed by digits is encoded; any other order id leaves
                // the image view empty.
                if (isInteger(order_id)) {
                    int paddingDP = 15;
                    int padding = dp2px(activity, paddingDP);
                    // MARGIN 0 is written into the shared static hints map, so it also applies to
                    // later encodes that use BarCodeUtils.hints.
                    BarCodeUtils.hints.put(EncodeHintType.MARGIN, 0);
                    // The target width is the view width minus 15dp on each side. For example, a
                    // 600px view at density 2 gives a padding of 30 and passes 540 together with
                    // the full 600.
                    int w = BarCodeUtils.getBarCodeNoPaddingWidth(ivBarcode.getWidth() - (padding * 2),order_id , ivBarcode.getWidth());
                    Bitmap bit = BarCodeUtils.encodeAsBitmap(order_id, BarcodeFormat.CODE_128, w, ivBarcode.getHeight(), BarCodeUtils.hints);
                    ivBarcode.setImageBitmap(bit);
                }

            } catch (WriterException e) {
                e.printStackTrace();
            }
        });

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        EventBus.getDefault().post("changePage");
        finish();
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_refuel_success;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same event as the other exits and finishes before returning. All
        // other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("changePage");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Converts dp to pixels, rounding to the nearest value by adding 0.5 before truncating. For
     * example, 15dp at density 2.75 gives 41.25 + 0.5, which truncates to 41.
     */
    public static int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The digit run uses *, so an empty string or a lone "+" or "-" also matches.
     */
    private boolean isInteger(String value) {
        String integerPattern = "^[-\\+]?[\\d]*$";
        return Pattern.matches(integerPattern, value);
    }
}

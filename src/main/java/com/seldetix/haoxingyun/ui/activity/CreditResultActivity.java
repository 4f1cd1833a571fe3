/*
 * Shows the outcome of a submission and picks one of three layouts from the "result" intent extra:
 * "success", "recommendSuccess", or anything else, which is treated as failure. On both success
 * paths it starts a one-second countdown on a Timer, whose ticks update the back-button label on
 * the UI thread. It also posts a finish on a Handler to run after five seconds. The timer, handler
 * and runnable fields are shared by initView, the click handler and onDestroy, which cancel the
 * pending work. No presenter is created.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.widget.TitleLayout;

import java.util.Timer;
import java.util.TimerTask;

public class CreditResultActivity extends BaseActivity{


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.iv_credit_result_image)
    ImageView ivCreditResultImage;
    @BindView(R.id.tv_success_or_fail)
    TextView tvSuccessOrFail;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_success_back)
    TextView tvSuccessBack;
    @BindView(R.id.tv_fail_commit)
    TextView tvFailCommit;
    @BindView(R.id.tv_fail_back)
    TextView tvFailBack;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_credit_result;
    }

    @Override
    public void initView() {
        super.initView();
        // Starting this screen requires a "result" string extra, and only the two exact success
        // strings select a success layout.
        String result = getIntent().getStringExtra("result");
        if (result.equals("success")) {
            titleLayout.setTitle("提交成功");
            ivCreditResultImage.setImageResource(R.drawable.ic_happy);
            tvSuccess.setVisibility(View.VISIBLE);
            tvFailBack.setVisibility(View.GONE);
            tvFailCommit.setVisibility(View.GONE);
            tvSuccessBack.setVisibility(View.VISIBLE);
            tvSuccessOrFail.setText("您的申请已提交成功");

            // Ticks come at 1 s, 2 s, 3 s and so on, showing 4s, 3s, 2s, 1s and 0s, while the
            // posted finish fires at 5 s.
            timer.schedule(task, 1000, 1000);
            // A Handler built with no looper uses the looper of the thread that runs initView.
            handler = new Handler();
            runnable = () -> {
                finish();
            };
            handler.postDelayed(runnable,5000);
        } else if(result.equals("recommendSuccess")){
            titleLayout.setTitle("提交成功");
            ivCreditResultImage.setImageResource(R.drawable.ic_happy);
            tvSuccess.setVisibility(View.VISIBLE);
            tvFailBack.setVisibility(View.GONE);
            tvFailCommit.setVisibility(View.GONE);
            tvSuccessBack.setVisibility(View.VISIBLE);
            tvSuccessOrFail.setText("客户信息已提交成功");
            // Replaces the layout's default text for tvSuccess, which the plain success path
            // leaves as it is.
            tvSuccess.setText("我们会在3个工作日与客户进行联系，请您提醒客户，保持电话畅通");
            timer.schedule(task, 1000, 1000);
            handler = new Handler();
            runnable = () -> {
                finish();
            };
            handler.postDelayed(runnable,5000);
        } else {
            titleLayout.setTitle("提交失败");
            ivCreditResultImage.setImageResource(R.drawable.ic_unhappy);
            // INVISIBLE keeps the view's space in the layout, whereas the buttons use GONE.
            tvSuccess.setVisibility(View.INVISIBLE);
            tvFailBack.setVisibility(View.VISIBLE);
            tvFailCommit.setVisibility(View.VISIBLE);
            tvSuccessBack.setVisibility(View.GONE);
            tvSuccessOrFail.setText("您的申请未能提交成功，请重新提交");
        }
    }

    /**
     * Seconds left on the countdown; it is decremented before it is shown, so the first label
     * reads 4s.
     */
    int recLen = 5;
    /**
     * A TimerTask can be scheduled only once, and a cancelled Timer cannot be reused, so initView
     * schedules the task on only one path per instance.
     */
    Timer timer = new Timer();
    private Handler handler;
    private Runnable runnable;
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // Timer runs the task on its own background thread, so the view updates are posted to
            // the UI thread.
            runOnUiThread(() -> {      // UI thread
                recLen--;
                tvSuccessBack.setText("返回首页（" + recLen + "s）");
                // On the sixth tick recLen reaches -1, which stops the timer and hides the button.
                if (recLen < 0) {
                    timer.cancel();
                    tvSuccessBack.setVisibility(View.GONE);
                }
            });
        }
    };

    @OnClick({R.id.tv_success_back, R.id.tv_fail_commit, R.id.tv_fail_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_success_back:
                finish();
                // The delayed finish is dropped so it does not run again after this explicit
                // finish.
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                break;
            // Both failure buttons only close the screen.
            case R.id.tv_fail_commit:
                finish();
                break;
            case R.id.tv_fail_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending finish and stops the countdown timer so neither runs against a
        // destroyed activity.
        timer.cancel();
        // On the failure path handler is also null, so this check guards both fields.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}

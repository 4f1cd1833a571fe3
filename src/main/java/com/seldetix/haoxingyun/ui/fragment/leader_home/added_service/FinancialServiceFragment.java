/*
 * Shows a financial-service web page inside the leader home screen. initView finds the web view
 * and asks the presenter for the page data. getFundSuccess then configures the web settings, loads
 * the returned URL when it is non-null, and installs a client that cancels loads on certificate
 * errors, blanks the page on load errors and keeps link navigation inside the same view. onAttach
 * casts the host to LeaderHomeActivity, so attaching to any other activity throws
 * ClassCastException.
 */
package com.seldetix.haoxingyun.ui.fragment.leader_home.added_service;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.mvp.model.FundBean;
import com.seldetix.haoxingyun.mvp.presenter.FundPre;
import com.seldetix.haoxingyun.mvp.view.FundView;
import com.seldetix.haoxingyun.ui.BaseFragment;
import com.seldetix.haoxingyun.ui.activity.LeaderHomeActivity;
import com.seldetix.haoxingyun.ui.widget.ProgressWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @描述 增值服务-金融服务
 */
public class FinancialServiceFragment extends BaseFragment<FundView, FundPre> implements FundView {


    private ProgressWebView mWebView;
    private LeaderHomeActivity activity;
    private String urls;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_added_services_financial_service;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The view is looked up before the presenter call, so it is in place by the time
        // getFundSuccess uses it.
        mWebView = (ProgressWebView) view.findViewById(R.id.webView);
        mPresenter.financialService();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LeaderHomeActivity) context;
    }

    @Override
    protected FundPre createPresenter() {
        return new FundPre();
    }


    @Override
    public void getFundSuccess(FundBean fundBean) {
        // Each call applies the settings again and loads whatever URL arrives; a null URL leaves
        // the current page as it is.
        urls = fundBean.getFinancialService();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//此处是设置是否可缩放
        webSettings.setJavaScriptEnabled(true);//设置js交互
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);//支持缩放
        // JavaScript, DOM storage, the database and geolocation are all switched on for the loaded
        // page, and scripts may open windows on their own.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(webSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);//地理信息
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        if (urls != null) {
            mWebView.loadUrl(urls);
        }
        // The client is installed on every callback, replacing any earlier one with the same
        // instance.
        mWebView.setWebViewClient(webViewClient);
    }

    @Override
    public void getSwitchSuccess(FundBean fundBean) {

    }

    @Override
    public void invoiceSwitchSuccess(FundBean fundBean) {

    }

    /**
     * A single client instance is shared across calls; its error handler reloads through the field
     * mWebView rather than the webView parameter.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            //证书有误时不加载
            sslErrorHandler.cancel();
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            //断网或者网络连接超时
            mWebView.loadUrl("about:blank"); // 避免出现默认的错误界面
        }

        // Each link is loaded again in this same view rather than handed to another app; the
        // return value is whatever the base client gives.
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            webView.loadUrl(s);
            return super.shouldOverrideUrlLoading(webView, s);
        }
    };
}

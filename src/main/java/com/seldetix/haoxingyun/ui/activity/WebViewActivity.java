/*
 * Displays a web page in a progress web view, taking the url, title and domain from the launching
 * intent, with JavaScript, storage and zoom turned on. initView configures the settings, exposes a
 * JavaScriptInterface to page scripts under the name "android", loads the url if one was given,
 * then installs webViewClient. That client blanks failed pages, refuses certificate errors and
 * routes links. Non-http links go to other apps through ACTION_VIEW, http(s) links stay in this
 * view, and one payment host is loaded with a Referer header taken from the domain extra.
 */
package com.seldetix.haoxingyun.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import butterknife.BindView;

import com.seldetix.haoxingyun.R;
import com.seldetix.haoxingyun.helper.JavaScriptInterface;
import com.seldetix.haoxingyun.mvp.presenter.BasePresenter;
import com.seldetix.haoxingyun.ui.BaseActivity;
import com.seldetix.haoxingyun.ui.widget.ProgressWebView;
import com.seldetix.haoxingyun.util.LogUtil;
import com.seldetix.haoxingyun.widget.TitleLayout;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：网页展示界面
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Looked up with findViewById rather than bound, so it is set only once initView runs.
     */
    private ProgressWebView mWebView;
    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    /**
     * Used only as the Referer header for the payment host in shouldOverrideUrlLoading; it stays
     * null when the intent has no "domain" extra.
     */
    private String domain;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        mWebView = findViewById(R.id.webView);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        titleLayout.setTitle(title);
        domain = intent.getStringExtra("domain");
        WebSettings settings = mWebView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件
        settings.setJavaScriptEnabled(true);//设置页面支持js
        settings.setUseWideViewPort(true);//设置H5页面适配
        settings.setSupportZoom(true);//设置WebView是否支持变焦
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置允许js自动打开窗口
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存模式
        settings.setGeolocationEnabled(true);//设置JS可定位
        settings.setDomStorageEnabled(true);//设置允许JS可使用HTML5本地存储
        settings.setDatabaseEnabled(true);//设置允许JS可使用HTML5数据库
        //添加android交互类
        mWebView.addJavascriptInterface(new JavaScriptInterface(WebViewActivity.this), "android");

        LogUtil.i("WebViewActivity", "==========" + url + "====");

        // A missing url extra leaves the view empty instead of loading anything.
        if (url != null) {
            mWebView.loadUrl(url);
        }
        //设置webView处理页面的请求
        mWebView.setWebViewClient(webViewClient);

    }

    /**
     * The field initializer runs when the activity is constructed, so the client already exists
     * when initView passes it to setWebViewClient.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        /**
         * 页面加载完成
         * @param webView 当前显示的页面
         * @param s  加载的url地址
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

        }

        /**
         * 开始加载
         * @param webView 当前显示的页面
         * @param s  开始加载的url地址
         * @param bitmap
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);

        }

        /**
         * 错误页面
         * @param webView
         * @param i
         * @param s
         * @param s1
         */
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {

            // Replaces the failed page with a blank one, so the view's built-in error page is not
            // shown.
            mWebView.loadUrl("about:blank"); //避免出现默认的错误界面
        }

        /**
         * 处理https证书错误
         * @param webView  当前loading Ssl请求的页面
         * @param handler
         * @param sslError
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Cancelling refuses any page with a certificate error, so such pages never load here.
            handler.cancel();//证书无效时不继续加载
        }

        /**
         *  处理native APP启动逻辑，非http(s)的url交给系统打开，其余由WebView加载。
         * @param webView
         * @param url
         * @return 始终返回 true
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Any url not starting with "http:" or "https:", such as a "tel:" link, is treated as
            // an app link and handed to the system with ACTION_VIEW.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // startActivity throws when no installed app handles the scheme; the catch
                    // below keeps the page running.
                    webView.getContext().startActivity(intent);
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    e.printStackTrace();

                    // Only these two scheme prefixes get a toast asking the user to check that the
                    // matching app is installed; other failures are only logged.
                    if (url.startsWith("alipay")) {
                        Toast.makeText(webView.getContext(), "请确认是否安装支付宝", Toast.LENGTH_SHORT).show();
                    } else if (url.startsWith("mqqwpa")) {
                        Toast.makeText(webView.getContext(), "请确认是否安装QQ", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Urls for this payment host are loaded with the domain extra as the Referer
                // header; every other http(s) url loads without extra headers.
                if (url.startsWith("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", domain);
                    webView.loadUrl(url, extraHeaders);
                } else {
                    webView.loadUrl(url);
                }
            }
            // Returning true tells the view that this method handled the url itself, so the
            // default navigation is skipped in every branch, including app links that failed to
            // open.
            return true;
        }

    };
}

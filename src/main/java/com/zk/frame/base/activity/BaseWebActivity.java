/*
 * Loads the address from the intent into a JavaScript-enabled WebView once the view is set up, and
 * routes Back through the page history.
 */
package com.zk.frame.base.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zk.frame.R;

/**
 * Shows a web page: the title comes from the "title" extra and the address from "url". Back goes
 * back inside the page history first.
 */
public class BaseWebActivity extends BaseTitleActivity {

    private WebView mWebView;

    @Override
    protected int getLayoutId2() {
        return R.layout.act_base_web;
    }

    @Override
    protected void initTitle() {
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initView2() {
        mWebView = (WebView) findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Needs mWebView from initView2, which must run first.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

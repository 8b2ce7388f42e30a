/*
 * A page with a back bar, a title and a WebView that shows the page named by the url extra. open
 * packs the url and title extras. initView reads both from the current intent, so a subclass can
 * rewrite those extras before calling super.initView.
 */
package com.lorriria.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;

/**
 * A titled page that shows a web address.
 */
public class WebActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.web_view)
    WebView webView;

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText(getIntent().getStringExtra("title"));
        relTopBack.setOnClickListener(v -> finish());
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

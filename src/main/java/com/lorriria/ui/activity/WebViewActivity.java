package com.lorriria.ui.activity;

/**
 * One of the documents that ship with the app: extra "which" "0" is the privacy policy, "1" the
 * registration agreement.
 */
public class WebViewActivity extends WebActivity {

    @Override
    public void initView() {
        if ("0".equals(getIntent().getStringExtra("which"))) {
            getIntent().putExtra("title", "隐私政策").putExtra("url", "file:///android_asset/privacy.html");
        } else {
            getIntent().putExtra("title", "注册协议").putExtra("url", "file:///android_asset/agreement.html");
        }
        super.initView();
    }
}

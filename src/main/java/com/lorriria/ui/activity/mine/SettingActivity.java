/*
 * Settings screen whose rows lead to other screens. initView points every row except back at a
 * single onClick, which picks the destination by view id. The destinations are a web page,
 * contact, privacy policy, registration agreement, personal information and phone change. The
 * logout row opens a confirmation dialog. Confirming it signs out of the EMClient chat client.
 * Only when that sign-out succeeds are the stored token, user id and login name cleared, this
 * screen finished and the login screen opened.
 */
package com.lorriria.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lorriria.R;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.LoginActivity;
import com.lorriria.ui.activity.WebActivity;
import com.lorriria.ui.activity.WebViewActivity;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.views.CommonDialogView;

/**
 * 类描述：设置
 **/
public class SettingActivity extends BasePresenterActivity implements View.OnClickListener {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.rel_set_information)
    RelativeLayout relSetInformation;
    @BindView(R.id.rel_set_phone)
    RelativeLayout relSetPhone;
    @BindView(R.id.tv_set_logout)
    TextView tvSetLogout;
    @BindView(R.id.rel_scc_zcxy)
    RelativeLayout relSccZcxy;
    @BindView(R.id.rel_scc_yszc)
    RelativeLayout relSccYszc;
    @BindView(R.id.rel_set_lxwm)
    RelativeLayout relSetLxwm;
    @BindView(R.id.rel_set_gypt)
    RelativeLayout relSetGypt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("设置");
        relTopBack.setOnClickListener(v -> finish());
        // Each row shares the same handler through a method reference, so adding a row needs both
        // a listener here and a case in onClick.
        relSetInformation.setOnClickListener(this::onClick);
        relSetPhone.setOnClickListener(this::onClick);
        tvSetLogout.setOnClickListener(this::onClick);
        relSccZcxy.setOnClickListener(this::onClick);
        relSccYszc.setOnClickListener(this::onClick);
        relSetLxwm.setOnClickListener(this::onClick);
        relSetGypt.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // The switch uses the clicked view's id; a view with an id not listed below does nothing.
        switch (v.getId()) {
            case R.id.rel_set_gypt://关于平台
                // Opens WebActivity with a fixed address and the title shown on its bar.
                WebActivity.open(this, "http://www.platform.example", "平台介绍");
                break;
            case R.id.rel_set_lxwm://联系我们
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.rel_scc_yszc://隐私政策
                // This row and the next open the same WebViewActivity and differ only in the
                // string extra "which": "0" here, "1" for the registration agreement.
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("which", "0");
                startActivity(intent1);
                break;
            case R.id.rel_scc_zcxy://注册协议
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("which", "1");
                startActivity(intent);
                break;
            case R.id.rel_set_information://个人信息
                startActivity(new Intent(this, InformationActivity.class));
                break;
            case R.id.rel_set_phone://修改手机号
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.tv_set_logout://退出登录
                // The dialog is held in a local so the button callbacks below can dismiss it.
                CommonDialogView dialog = new CommonDialogView(this);
                dialog.setMessage("确定退出登录？").setTitle("提示").setPositive("确定").setNegtive("取消").setSingle(false).setOnClickBottomListener(new CommonDialogView.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The dialog closes first, so it is not left open while the sign-out call
                        // runs.
                        dialog.dismiss();
                        // 调用sdk登出方法
                        EMClient.getInstance().logout(false, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // Empty strings replace the stored token, user id and login name.
                                FastDataUtils.setToken("");
                                FastDataUtils.setUserId("");
                                FastDataUtils.setUserLoginName("");
                                // Finishing before opening the login screen keeps this settings
                                // screen from staying under it.
                                finish();
                                LoginActivity.open(SettingActivity.this);
                            }

                            @Override
                            public void onError(int code, String error) {
                                ToastUtils.show(error);
                            }

                            @Override
                            public void onProgress(int progress, String status) {
                                // Each progress report from the sign-out is shown as a toast with
                                // its status text.
                                ToastUtils.show(status);
                            }
                        });
                    }

                    @Override
                    public void onNegtiveClick() {
                        // Cancel only closes the dialog; nothing else changes.
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }
}

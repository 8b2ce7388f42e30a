/*
 * Code-login screen. It starts a 60-second resend countdown on entry, lets the user request a new
 * code for the stored phone, and sends the typed code through signIn. signIn stores the session
 * and user id and posts FinishEvent, which this screen answers by closing. Every request and the
 * timer are registered through addDisposable.
 */
package com.lorriria.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.bean.LoginBean;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.FinishEvent;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 类描述：输入短信验证码登录
 **/
public class VerificatyCodeActivity extends BasePresenterActivity {
    /**
     * The countdown shows (60) first and (0) last: 61 values one second apart, after which the
     * resend text returns.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_code_phone)
    TextView tvCodePhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code_resend)
    TextView tvCodeResend;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;

    /**
     * The number sent to the server for codes and login. The separate inputPhone extra is only
     * displayed.
     */
    private String phone;

    /**
     * phone is the value the requests use; inputPhone is the value the screen shows after 验证码已发送至.
     */
    public static void open(Context context, String phone, String inputPhone) {
        Intent intent = new Intent(context, VerificatyCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("inputPhone", inputPhone);
        context.startActivity(intent);
    }

    /**
     * Runs a login call. A 200 reply's session is kept under the phone it was made with, then the
     * member's profile gives the id that other screens send, and the login screens close. Any
     * other reply shows its message.
     */
    static Disposable signIn(Observable<LoginBean> login, String phone) {
        // The login reply is checked before anything is stored. A non-200 code becomes an
        // IllegalStateException carrying the server message, which the error handler below shows
        // as is. On 200 the token is stored as tokenHead directly followed by token, with no
        // separator, and the profile request is chained on. These writes happen before observeOn,
        // so they run on whatever thread the login call emits on.
        return login
                .flatMap(bean -> {
                    if (bean.code != 200) {
                        throw new IllegalStateException(bean.message);
                    }
                    FastDataUtils.setToken(bean.data.tokenHead + bean.data.token);
                    FastDataUtils.setUserLoginName(phone);
                    FastDataUtils.setUserPhone(phone);
                    FastDataUtils.setIsLogin(true);
                    return Api.getInstanceGson().getUseInfo(phone);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // A non-200 profile reply only shows its message. The session values stored in
                    // the previous step stay written.
                    if (info.code == 200) {
                        FastDataUtils.setUserId(info.data.id + "");
                        ToastUtils.show("登录成功");
                        EventBus.getDefault().post(new FinishEvent());
                    } else {
                        ToastUtils.show(info.message);
                    }
                }, throwable -> ToastUtils.show(throwable instanceof IllegalStateException ? throwable.getMessage() : "出错了"));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_verificaty_code;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("输入验证码");
        relTopBack.setOnClickListener(v -> finish());
        phone = getIntent().getStringExtra("phone");
        tvCodePhone.setText("验证码已发送至 " + getIntent().getStringExtra("inputPhone"));
        tvCodeResend.setOnClickListener(v -> sendCode());
        tvCodeLogin.setOnClickListener(v -> login());
        countdown();
    }

    private void sendCode() {
        addDisposable(Api.getInstanceGson().getCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // Only a successful send restarts the countdown.
                    if (entity.getCode() == 200) {
                        countdown();
                        ToastUtils.show("发送成功！");
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, throwable -> ToastUtils.show("出错了")));
    }

    private void login() {
        // The input is trimmed, so spaces alone count as empty and no request is sent.
        String code = etCode.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.show("请输入验证码");
            return;
        }
        addDisposable(signIn(Api.getInstanceGson().loginByCode(phone, code), phone));
    }

    /**
     * The resend button is off while the count runs, and offers to send again at its end.
     */
    private void countdown() {
        // Disabled first, so the button cannot start a second, overlapping countdown while this
        // one runs.
        tvCodeResend.setEnabled(false);
        // interval(0, 1, SECONDS) emits tick 0 at once and then one tick per second. take(61)
        // keeps ticks 0 to 60, each shown as 60 minus tick, and completes after tick 60, about 60
        // seconds in. Errors are dropped without changing the button.
        addDisposable(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNT_DOWN_SECONDS + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> tvCodeResend.setText("(" + (COUNT_DOWN_SECONDS - tick) + ")"),
                        throwable -> {
                        }, () -> {
                            tvCodeResend.setEnabled(true);
                            tvCodeResend.setText("重新发送");
                        }));
    }

    /**
     * Closes this screen whenever any FinishEvent arrives, including the one signIn posts after a
     * full login.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }
}

/*
 * Lets a signed-in user change the account's phone number in two taps. Tapping the code view
 * checks the entered number and requests a verification code. A 200 reply starts a countdown that
 * keeps that view disabled until it ends. Tapping confirm posts the user id, code, new number and
 * current login name as JSON. On a 200 reply the stored token, id and login name are cleared and
 * the login screen opens. Requests go through addDisposable, while the countdown's handle is kept
 * in subscription and disposed in onDestroy.
 */
package com.lorriria.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.lorriria.R;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.activity.LoginActivity;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.StringUtils;
import com.lorriria.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 类描述：修改手机号
 **/
public class ModifyPhoneActivity extends BasePresenterActivity {
    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.et_mp_phone)
    EditText etMpPhone;
    @BindView(R.id.et_mp_code)
    EditText etMpCode;
    @BindView(R.id.tv_mp_code)
    TextView tvMpCode;
    @BindView(R.id.tv_mp_ok)
    TextView tvMpOk;
    /**
     * Handle of the countdown started by countdown(), set in onSubscribe; onDestroy disposes it so
     * the timer stops updating tvMpCode after the screen is destroyed.
     */
    private Disposable subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_modifyphone;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("个人信息");
        relTopBack.setOnClickListener(v -> finish());
        tvMpCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs before the format check, and each failure shows its own
                // toast; a code is requested only when the trimmed number is non-empty and passes
                // AppUtils.isMobileNO.
                if (!StringUtils.isEmpty(etMpPhone.getText().toString().trim())) {
                    if (AppUtils.isMobileNO(etMpPhone.getText().toString().trim())) {
                        // The reply is observed on the main thread because its handlers start the
                        // countdown and show toasts.
                        addDisposable(Api.getInstanceGson().getCode(etMpPhone.getText().toString().trim())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(baseEntity -> {
                            // Only code 200 starts the countdown; any other code shows the
                            // server's message, and a failed request shows the generic error
                            // without touching the code view.
                            if (baseEntity.getCode() == 200) {
                                countdown();
                                ToastUtils.show("发送成功！");
                            } else {
                                ToastUtils.show(baseEntity.getMessage());
                            }
                        }, throwable -> ToastUtils.show("出错了")));
                    } else {
                        ToastUtils.show("请输入正确的手机号！");
                    }
                } else {
                    ToastUtils.show("请输入手机号！");
                }
            }
        });
        tvMpOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a put throws, the catch only reads the message, so the body holds the fields
                // added before the failure and is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    // The id and old number come from stored session data; the code and new number
                    // come from the two fields, trimmed.
                    jsonObject.put("id", FastDataUtils.getUserId());
                    jsonObject.put("authCode", etMpCode.getText().toString().trim());
                    jsonObject.put("newTelephone", etMpPhone.getText().toString().trim());
                    jsonObject.put("telephone", FastDataUtils.getUserLoginName());
                } catch (Exception e) {
                    e.getMessage();
                }
                // The JSON text is sent as an application/json body encoded as UTF-8.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                addDisposable(Api.getInstanceGson().setTelephone(requestBody)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(baseEntity -> {
                    // Only when the number was changed (code 200) are the stored token, id and
                    // login name cleared and the login screen opened. The message shows either way.
                    if (baseEntity.getCode() == 200) {
                        FastDataUtils.setToken("");
                        FastDataUtils.setUserId("");
                        FastDataUtils.setUserLoginName("");
                        LoginActivity.open(ModifyPhoneActivity.this);
                    }
                    ToastUtils.show(baseEntity.getMessage());
                }, throwable -> ToastUtils.show("出错了")));
            }
        });
    }

    public void countdown() {
        // Disabled for the whole countdown, so a new code cannot be requested until onComplete
        // re-enables the view.
        tvMpCode.setEnabled(false);
        // interval emits 0, 1, 2… once per second, starting at once. map turns tick n into 60 − n,
        // and take(61) stops after the tick that maps to 0. The view therefore counts 60, 59 … 0
        // over about 60 seconds before onComplete runs.
        Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) {
                return 60 - aLong.intValue();
            }
        }).take(60 + 1).subscribe(new Observer<Integer>() {
            @Override
            public void onComplete() {
                // After the last tick, the view is enabled again and its text changes to the
                // resend label.
                tvMpCode.setEnabled(true);
                tvMpCode.setText("重新发送");
            }

            @Override
            public void onSubscribe(Disposable d) {
                subscription = d;
            }

            @Override
            public void onNext(Integer count) {
                // Runs on the main thread because of observeOn, so the view text can be set
                // directly on each tick.
                tvMpCode.setText(AppUtils.concatString("", "(", count + "", ")"));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // subscription is null when no countdown was ever started; disposing one that has already
        // completed has no effect.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }
}

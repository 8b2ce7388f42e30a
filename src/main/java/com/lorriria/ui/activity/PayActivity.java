/*
 * Takes an order id and amount from the launching intent, shows the amount, and lets the user pay
 * by Alipay or WeChat. Both methods first ask the server for a signed order through Api and then
 * hand it to the matching payment SDK. The Alipay result returns through mHandler and is confirmed
 * with the server by AlipayQuery, while WeChat completion arrives as a PayEvent in onEvent. Either
 * success path opens MyOrderActivity and finishes this screen. orderId, set in initView, is shared
 * by every server call, so initView must run before either pay method.
 */
package com.lorriria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorriria.R;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.ui.alipay.PayResult;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.LoadingUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.wxapi.event.PayEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
*   支付宝 和 微信支付页面
* */

public class PayActivity extends BasePresenterActivity {

    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    public static final String PID = "YOUR_ALIPAY_PID";
    public static final String TARGET_ID = "shop_target";

    @BindView(R.id.rel_top_back)
    RelativeLayout relTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.top_tv_right)
    TextView topTvRight;
    @BindView(R.id.rel_top_right)
    RelativeLayout relTopRight;
    @BindView(R.id.tv_pay_amout)
    TextView tvPayAmout;

    /**
     * WeChat SDK handle, created and registered in initView; payWX sends its request through it.
     */
    private IWXAPI api;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private String payAmout;
    private String orderId;

    @Override
    public void initView() {

        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.ffffff).init();
        tvTopTitle.setText("立即支付");
        relTopBack.setOnClickListener(v -> {
            finish();
        });


        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);

        // The extras are read under the keys "payAmount" and "orderId"; an absent orderId extra
        // leaves null for every later server call.
        payAmout = getIntent().getStringExtra("payAmount");
        orderId = getIntent().getStringExtra("orderId");
        FastDataUtils.setOrderId(orderId);
        // Double.valueOf throws if the extra is absent or not a number, so the launching code must
        // pass a numeric string; AppUtils.getMoney formats the parsed value after the fixed label.
        tvPayAmout.setText("支付金额：￥" + AppUtils.getMoney(Double.valueOf(payAmout)));


    }


    // 支付宝支付
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Handles the Alipay result on the thread that created this handler, so the toast and the
     * follow-up server request run there rather than on the payment thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        // msg.obj is the raw string returned by PayTask.pay; PayResult parses it
                        // to expose the status code.
                        PayResult payResult = new PayResult((String) msg.obj);
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            ToastUtils.show("支付成功");
                            // A success status here is only the client-side result; AlipayQuery
                            // then notifies the server before the screen changes.
                            AlipayQuery();
                        } else {
                            ToastUtils.show("支付失败");

                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        ;
    };


    /**
     * The view argument is not read. The spinner is hidden as soon as the server reply is handled,
     * before the Alipay flow itself ends.
     */
    public void payV2(View view) {

        LoadingUtils.show(this);

        Disposable disposable = Api.getInstanceGson().paySign(orderId) // 支付宝支付生成签名
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // A non-200 code shows the server message; a 200 with null data does nothing
                    // beyond hiding the spinner.
                    if (entity.getCode() == 200) {
                        if (entity.getData() != null) {
                            // PayTask.pay returns only when the payment flow ends, so it runs on a
                            // new thread and passes its result back through mHandler instead of
                            // touching views.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    String result = alipay.pay(entity.getData().toString(), true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 在子线程中发起支付
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                    LoadingUtils.hide();
                }, (e) -> {
                    LoadingUtils.hide();
                    Log.e("error", String.valueOf(e.getMessage()));
                });
        this.addDisposable(disposable);

    }


    /**
     * The view argument is not read. Each signed field from the server reply is copied into a
     * PayReq for WeChat; completion is reported later through onEvent, not here.
     */
    public void payWX(View view) {

        LoadingUtils.show(this);
        Disposable disposable = Api.getInstanceGson().paySignWx(orderId) // 微信支付生成签名
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.code == 200) {
                        if (bean.data != null) {
                            PayReq request = new PayReq();
                            request.appId = bean.data.appid;
                            request.nonceStr = bean.data.noncestr;
                            request.packageValue = bean.data.packageValue;
                            request.partnerId = bean.data.partnerid;
                            request.prepayId = bean.data.prepayid;
                            request.timeStamp = bean.data.timestamp;
                            request.sign = bean.data.sign;
                            // sendReq only hands the request over, so the spinner is hidden right
                            // after, whatever the user then does in WeChat.
                            api.sendReq(request);
                        }
                    } else {
                        ToastUtils.show(bean.message);
                    }
                    LoadingUtils.hide();
                }, (e) -> {
                    LoadingUtils.hide();
                    Log.e("error", String.valueOf(e.getMessage()));
                });
        this.addDisposable(disposable);
    }

    // 支付宝返回值
    private void AlipayQuery() {
        // Reports the order as paid with the flag "1"; no spinner is shown for this request, and
        // on failure the user stays here with a toast or only a log entry.
        Disposable disposable = Api.getInstanceGson().paySuccess(orderId, "1") // 支付宝返回
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        Intent intent = new Intent(PayActivity.this, MyOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, (e) -> {
                    Log.e("error", String.valueOf(e.getMessage()));
                });
        this.addDisposable(disposable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields through PayActivity_ViewBinding; they stay null until this
        // call returns.
        ButterKnife.bind(this);
    }

    /**
     * Runs on the main thread for any PayEvent without checking its contents, and leaves for the
     * order list just like a confirmed Alipay payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        Intent intent = new Intent(this, MyOrderActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_pay;
    }


}

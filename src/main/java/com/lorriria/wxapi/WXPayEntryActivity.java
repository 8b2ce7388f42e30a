/*
 * Receives WeChat payment callbacks: onCreate and onNewIntent hand the launching intent to the
 * SDK, which calls back onResp. A cancel or failure shows a toast and closes the screen. On
 * success the server is asked to record the stored order as paid; then a PayEvent is posted and
 * the screen closes, and it also closes on a server or network error.
 */
package com.lorriria.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorriria.common.Api;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.wxapi.event.PayEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    private IWXAPI api; //微信支付api


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before handleIntent below; onNewIntent reuses this same api instance.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the first launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

        ToastUtils.show(baseReq + "");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Codes other than these three leave the activity open with no message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                ToastUtils.show("用户取消了支付！");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:// 支付成功
                getWXQuery();
                break;
            case BaseResp.ErrCode.ERR_COMM:// 支付失败
                ToastUtils.show("支付失败！");
                finish();
                break;
        }
    }

    private void getWXQuery() {

      // Reports the order id from FastDataUtils with type "2" and handles the reply on the main
      // thread, because the handlers show toasts and finish the activity.
      Api.getInstanceGson()
              .paySuccess(FastDataUtils.getOrderId(),"2")
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(entity -> {
                  if (entity.getCode() == 200){
                      EventBus.getDefault().post(new PayEvent());
                      finish();
                  } else {
                      ToastUtils.show(entity.getMessage());
                      finish();
                  }

              },e -> {
                  Log.e("error",String.valueOf(e.getMessage()));
                  ToastUtils.show("出错了");
                  finish();
              });
    }
}

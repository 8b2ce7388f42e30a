/*
 * Runs the login screen, which works in one of two modes: SMS code, the default, or phone plus
 * password. The phone field's watcher reformats the input as "XXX XXXX XXXX", restores the cursor
 * and keeps a space-free copy in phone. That copy, together with two fill flags, decides whether
 * the login button is lit. A throttled button tap either requests an SMS code, which opens the
 * verification screen on success, or signs in with the password. The mode toggle, the password
 * watcher and the phone watcher all write the same flags, so each must reset them where the others
 * cannot see a change.
 */
package com.lorriria.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.lorriria.R;
import com.lorriria.common.Api;
import com.lorriria.common.base.BasePresenterActivity;
import com.lorriria.event.FinishEvent;
import com.lorriria.utils.AppUtils;
import com.lorriria.utils.FastDataUtils;
import com.lorriria.utils.ToastUtils;
import com.lorriria.utils.ViewUtils;
import com.lorriria.views.EditTextWithDel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BasePresenterActivity{


    @BindView(R.id.et_phone)
    EditTextWithDel etPhone;
    @BindView(R.id.tv_login)
    TextView tvLogin;


    /**
     * Starts in SMS-code mode; only the tvPwdCode toggle changes it.
     */
    private boolean mIsCodeLogin = true;
    /**
     * Set only by the password watcher and by the switch back to code mode. It means the password
     * has at least 6 characters.
     */
    private boolean mPwdFill = false;
    /**
     * True only when the phone has exactly 11 digits once spaces are removed.
     */
    private boolean mPhoneFill = false;
    private String etPwdContent;
    /**
     * phone holds the bare digits sent to the server, e.g. "13812345678". inputPhone keeps the
     * spaced text shown in the field, e.g. "138 1234 5678".
     */
    private String phone,inputPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_pwd_select)
    LinearLayout llPwdSelect;
    @BindView(R.id.image_pwd_check)
    CheckBox imagePwdCheck;
    @BindView(R.id.ll_input_pwd)
    LinearLayout llInputPwd;
    @BindView(R.id.tv_pwd_code)
    TextView tvPwdCode;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, such as the application
     * context.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The views must be bound first, because initListener and everything below dereference
        // them.
        ButterKnife.bind(this);
        initListener();

        // The phone watcher is already attached at this point, so restoring the saved phone here
        // also formats it and sets mPhoneFill.
        etPhone.setText(FastDataUtils.getUserPhone());
        phone = etPhone.getText().toString().trim();
        inputPhone = etPhone.getText().toString().trim();
        //去除格式 例如 XXX XXXX XXXX -》XXXXXXXXXXX
        phone = AppUtils.formatPhoneNum(phone);
        // mIsCodeLogin is always true at this point, so only the first branch runs on start-up.
        if (mIsCodeLogin){
            //验证码登录
            if (TextUtils.isEmpty(phone) || phone.length() != 11){
                ViewUtils.setBottomLight(tvLogin,false);
                mPhoneFill = false;
            }else {
                ViewUtils.setBottomLight(tvLogin,true);
                mPhoneFill = true;
            }
        }else {
            //密码登录
            if (TextUtils.isEmpty(phone) || phone.length() != 11
                    || etPwd.getText().toString().trim().length() < 6){
                ViewUtils.setBottomLight(tvLogin,false);
            }else {
                ViewUtils.setBottomLight(tvLogin,true);
            }
        }



        // throttleFirst ignores further taps for 2 seconds after the first one, which keeps a
        // double tap from sending two SMS or login requests. Errors are only logged, and they end
        // this click subscription.
        addDisposable(RxView.clicks(tvLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (mIsCodeLogin){
                        //获取验证码
                        getLoginSmsCode();
                    }else {
                        pwdLogin();
                    }
                },throwable -> {
                    Log.e("TAG",throwable.toString());
                }));

        // Toggles between the two modes, updating the labels, the password row and the button
        // state from the current flags.
        tvPwdCode.setOnClickListener(view -> {
            if (mIsCodeLogin){
                //登录页切换密码登录页面
                mIsCodeLogin = false;
                tvPwdCode.setText("手机验证码登录");
                llInputPwd.setVisibility(View.VISIBLE);
                tvForgetPwd.setVisibility(View.VISIBLE);
                tvLogin.setText("登录");

                if (mPwdFill && mPhoneFill){
                    ViewUtils.setBottomLight(tvLogin,true);
                }else {
                    ViewUtils.setBottomLight(tvLogin,false);
                }
            }else {
                mIsCodeLogin = true;
                tvPwdCode.setText("账号密码登录");
                llInputPwd.setVisibility(View.GONE);
                tvForgetPwd.setVisibility(View.GONE);
                tvLogin.setText("获取验证码");
                etPwd.setText("");
                // The cleared password is not seen by the watcher in code mode.
                mPwdFill = false;
                if (mPhoneFill){
                    ViewUtils.setBottomLight(tvLogin,true);
                }else {
                    ViewUtils.setBottomLight(tvLogin,false);
                }
            }
        });

        // The checkbox state decides whether the password is masked; the whole row acts as the tap
        // target.
        llPwdSelect.setOnClickListener(view1 -> {
            if (imagePwdCheck.isChecked()){
                //不显示密码
                imagePwdCheck.setSelected(false);
                imagePwdCheck.setChecked(false);
                //设置为暗文
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }else {
                imagePwdCheck.setSelected(true);
                imagePwdCheck.setChecked(true);
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        // "Forgot password" only closes this screen.
        tvForgetPwd.setOnClickListener(view -> {
            finish();
        });
    }

    private void initListener() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end after every password change, including edits made
                // mid-text.
                etPwd.setSelection(charSequence.toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // In code mode the password field is hidden, so its changes must not touch the
                // flags or the button.
                if (mIsCodeLogin){
                    return;
                }
                // An empty password is not filled, so the button goes dark.
                if (editable.length() > 0){
                    // Only warns at 20 characters; this watcher does not cut the text.
                    if (editable.length() >= 20){
                        ToastUtils.show(LoginActivity.this,"密码为6~20位，您输入的密码已经达到了20位！");
                    }
                    etPwdContent = etPwd.getText().toString();
                    if (etPwdContent.length() >= 6){
                        mPwdFill = true;
                    }else {
                        mPwdFill = false;
                    }
                    if (mPwdFill && mPhoneFill){
                        ViewUtils.setBottomLight(tvLogin,true);
                    }else {
                        ViewUtils.setBottomLight(tvLogin,false);
                    }
                }else {
                    mPwdFill = false;
                    ViewUtils.setBottomLight(tvLogin,false);
                }
            }
        });

        etPhone.addTextChangedListener(watcher);

    }



    /**
     * Kept in a field so that onTextChanged can detach and reattach this same instance around its
     * own setText.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null) {
                return;
            }
            // isInsertAction is true when the edit ends before the last character. For example,
            // typing at the very end of "138 123" gives start 7 and count 1 against a new length
            // of 8, which is false.
            boolean isInsertAction = start + count < s.length();//true为在中间位置编辑
            // Reformatting also runs for edits at the end when AppUtils.isNeedSpace accepts the
            // new length.
            boolean isNeedCheckFormat = isInsertAction || AppUtils.isNeedSpace(s.length()) && !isInsertAction;
            //需要时重新按 XXX XXXX XXXX 格式插入空格
            if (isInsertAction || isNeedCheckFormat) {
                // The groups are rebuilt from the bare digits: the first 3, then blocks of 4. For
                // "13812345678": i=0 gives "138", i=3 gives " 1234", i=7 gives " 5678", and i=11
                // ends the loop. A short input such as "13" is taken whole, and the loop stops
                // once i reaches 3.
                String currentText = s.toString().replace(" ", "");

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < currentText.length(); ) {
                    if (i == 0) {//尝试拼接前3位
                        builder.append(currentText.length() > 3 ? currentText.substring(0, 3) : currentText);
                        i += 3;
                    } else if (i > 0) {//尝试每次拼接4位
                        int endIndex = i + 4;
                        builder.append(" ");//拼接空格
                        if (endIndex <= currentText.length()) {
                            builder.append(currentText.substring(i, endIndex));
                        } else {//剩余部分不足4位,一次性拼接剩下的部分
                            builder.append(currentText.substring(i, currentText.length()));
                        }
                        i = endIndex;
                    }
                }
                // Detached during setText; otherwise this watcher would fire again on its own
                // output and recurse.
                etPhone.removeTextChangedListener(watcher);
                etPhone.setText(builder);

                // Only single-character edits mid-text get a computed cursor. Deletion is
                // count==0, and start-before is the index the cursor is worked out from. Every
                // result is clamped to the formatted length, so setSelection never gets an index
                // past the end.
                if (isInsertAction && count <= 1) {
                    if (isInsertAction) {
                        if (count == 0) {//删除字符
                            int selectIndex = start - before;
                            if (AppUtils.isNeedSpace(selectIndex + 1)) {//光标落在空格上时,不后移
                                etPhone.setSelection(selectIndex > 0 ? selectIndex : 0);
                            } else {
                                etPhone.setSelection(selectIndex + 1 > builder.length() ? builder.length() : selectIndex + 1);
                            }
                        } else {//插入单个字符
                            // start-before+count is the position just after the inserted
                            // character. When isNeedSpace accepts it, the cursor skips one more
                            // place, past the space.
                            if (AppUtils.isNeedSpace(start - before + count)) {//光标落在空格上时,index后提1
                                etPhone.setSelection(start - before + count + 1 >= builder.length() ? builder.length() : start - before + count + 1);
                            } else {
                                etPhone.setSelection(start - before + count);
                            }
                        }
                    }
                } else {//在末尾编辑或一次输入多个字符时，光标移到末尾
                    etPhone.setSelection(builder.length());
                }
                // Reattached only inside this branch, because the listener is removed only here.
                etPhone.addTextChangedListener(watcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            //获取输入框内的手机号
            phone = etPhone.getText().toString().trim();
            inputPhone = etPhone.getText().toString().trim();

            //去除格式 例如 XXX XXXX XXXX -》XXXXXXXXXXX
            phone = AppUtils.formatPhoneNum(phone);
            //判断文字变化,验证码登录只会有手机号输入框具有文字变化
            if (phone.length() == 11) {
                mPhoneFill = true;
            }else {
                mPhoneFill = false;
            }
            // In password mode the button needs both flags. In code mode it needs only a valid
            // phone.
            if (mIsCodeLogin){
                //验证码登录
                if (TextUtils.isEmpty(phone) || phone.length() != 11){
                    ViewUtils.setBottomLight(tvLogin,false);
                }else {
                    ViewUtils.setBottomLight(tvLogin,true);
                }
            }else {
                //密码登录
                if (mPwdFill && mPhoneFill){
                    ViewUtils.setBottomLight(tvLogin,true);
                }else {
                    ViewUtils.setBottomLight(tvLogin,false);
                }
            }
        }
    };



    /**
     * Sends the space-free phone and the raw password text; the returned Disposable is tracked by
     * the base activity.
     */
    private void pwdLogin() {
        addDisposable(VerificatyCodeActivity.signIn(Api.getInstanceGson().login(phone, etPwd.getText().toString()), phone));
    }

    /**
     * 验证码登录获取验证码
     */
    private void getLoginSmsCode() {

        // The reply is handled on the main thread. Code 200 opens the verification screen with
        // both phone forms; any other code shows the server's message. A network or parse error
        // shows a generic toast.
        addDisposable(Api.getInstanceGson().getCode(
                phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.getCode() == 200) {
                        VerificatyCodeActivity.open(getCurrentActivity(), phone,inputPhone);
                        ToastUtils.show("发送成功！");
                    } else {
                        ToastUtils.show(entity.getMessage());
                    }
                }, throwable -> {
                    ToastUtils.show("出错了");
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 closes the login screen; result code 2 clears the password field.
        if (resultCode == 1) {
            finish();
        } else if (resultCode == 2) {
            etPwd.setText("");
        }
    }

    /**
     * Any posted FinishEvent closes this screen; it is delivered on the main thread.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }
}

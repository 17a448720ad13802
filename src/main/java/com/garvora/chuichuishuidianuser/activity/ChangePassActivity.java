/*
 * Lets the user whose id is stored under USER_ID set a new password, confirmed by a verification
 * code. On startup, initData fetches that user's profile and puts its mobile number into
 * et_newphone. Tapping sendverycode checks the number, starts a 60-second countdown that disables
 * the button, and requests a code. Tapping button checks the number, code and password, then posts
 * them with the user id. Each request goes through HttpManager with an OnCallBack that hides the
 * loading indicator and reports by toast, and does nothing once context is null; onDestroy cancels
 * the countdown.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.PersonalInfoResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PasswordTextWatcher;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.utils.ZhengZe;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 */
public class ChangePassActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)ImageView back;
    @BindView(R.id.tittle)TextView tittle;
    @BindView(R.id.et_newphone)TextView et_newphone;
    @BindView(R.id.et_pass)EditText et_pass;
    @BindView(R.id.sendverycode)TextView sendverycode;
    @BindView(R.id.ed_verycode)EditText ed_verycode;
    @BindView(R.id.fgx)View fgx;
    /**
     * getVeryCode starts this timer and onDestroy cancels it; it runs 60000 ms in total and ticks
     * every 1000 ms.
     */
    final MyCountDownTimer_Ms myCountDownTimer_ms_verycode = new MyCountDownTimer_Ms(60000,1000);
    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepass;
    }

    @Override
    protected void initView() {
        tittle.setText("修改密码");
        StatusBarUtils.with(this).init();
        // The anonymous subclass overrides the three TextWatcher methods only to call super, so
        // et_pass behaves exactly as PasswordTextWatcher makes it.
        et_pass.addTextChangedListener(new PasswordTextWatcher(et_pass){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    @Override
    protected void initData() {
        // The phone field is filled asynchronously by getPersonalInfo, so it can still be empty if
        // the user taps send before the response arrives.
        StatusBarUtils.with(this).init();
        //获取电话号码
        getPersonalInfo();

    }

    /**
     * Runs only on API 19 and above: it makes the status and navigation bars translucent, shows
     * ll_bar and sets its height to the status bar height. The cast requires ll_bar's parent to be
     * a RelativeLayout, otherwise a ClassCastException is thrown.
     */
    private void initState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            LinearLayout linear_bar= (LinearLayout) findViewById(R.id.ll_bar);
            linear_bar.setVisibility(View.VISIBLE);
            int statusHeight= PubFunction.getStatusBarHeight(this);
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) linear_bar.getLayoutParams();
            params.height=statusHeight;
            linear_bar.setLayoutParams(params);
        }
    }

    /**
     * 修改密码
     */

    private void submitInfo() {
        // Checks run in the order mobile, code, password. The first empty field shows its toast
        // and returns before any request is built or sent.
        Map<String,String> map = new HashMap<>();
        map.put("id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        // Reads the number that getPersonalInfo placed in et_newphone, or whatever the user has
        // since typed there.
        String mobile = et_newphone.getText().toString().trim();
        if(TextUtils.isEmpty(mobile)){
            Toast("请输入新手机号");
            return;
        }
        map.put("mobile",mobile);
        String verycode = ed_verycode.getText().toString().trim();
        if(TextUtils.isEmpty(verycode)){
            Toast("请输入验证码");
            return;
        }
        map.put("verificationCode",verycode);

        String pw = et_pass.getText().toString().trim();
        if(TextUtils.isEmpty(pw)){
            Toast("请输入密码");
            return;
        }

        // Counts the password after trimming. Fewer than 6 characters stops here.
        if(pw.length()<6){
            Toast("请至少输入6位密码");
            return;
        }
        map.put("password",pw);
        // Both callbacks below call dismissLoading, but only while context is non-null.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CHANGPASSWORD, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Only IOEXCEPTION or JSONERROR (data error) and SERVICEERROR (connection failure)
                // produce a toast; any other code just hides the loading indicator.
                if(context!=null){
                    dismissLoading();
                    if(code == ErrorCode.IOEXCEPTION||code == ErrorCode.JSONERROR){
                        Toast( "数据错误");
                    }else if(code == ErrorCode.SERVICEERROR){
                        Toast( "服务器连接失败");
                    }
                }
            }
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(context!=null){
                    dismissLoading();
                    // On success the screen closes; otherwise the server's msg is shown and the
                    // user stays on the screen to retry.
                    if(baseResponse.isSuccess()){
                        Toast(  "修改成功");
                        finish();
                    }else{
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取个人信息（电话号码）
     */
    private void getPersonalInfo() {
        // Sends only the user id. On success, et_newphone is set to the returned mobile, which
        // submitInfo and getVeryCode later read back.
        Map<String,String> map = new HashMap<>();
        map.put("id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPERSONALINFO, context, map, PersonalInfoResponse.class, new OnCallBack<PersonalInfoResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if(context!=null){
                    dismissLoading();
                    Toast( "网络连接失败");
                }
            }

            @Override
            public void onSuccess(PersonalInfoResponse personalInfoResponse) {
                if(context!=null){
                    dismissLoading();
                    if(personalInfoResponse.isSuccess()){
                       String phone =  personalInfoResponse.getDate().getMobile();
                        et_newphone.setText(phone);
                    }else{
                        Toast(personalInfoResponse.getMsg());
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from writing to sendverycode after the
        // activity is destroyed.
        myCountDownTimer_ms_verycode.cancel();
        super.onDestroy();
    }

    /**
     * Drives the resend button: each tick disables it and shows the whole seconds left, and
     * onFinish re-enables it with a resend label.
     */
    private class MyCountDownTimer_Ms extends CountDownTimer {
        public MyCountDownTimer_Ms(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            sendverycode.setClickable(false);
            // Integer division drops the fraction; for example, 42700 ms left shows "42s".
            sendverycode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // 倒计时结束
            sendverycode.setText("重新发送");
            sendverycode.setClickable(true);
        }
    }


    @OnClick({R.id.back, R.id.button,R.id.sendverycode})
    public void onClick(View view) {
        // Butter Knife binds this method only to back, button and sendverycode, so those three ids
        // are the only ones that reach this switch.
        switch (view.getId()) {
            case R.id.sendverycode:
                getVeryCode();
                break;
            //密码修改
            case R.id.button:
                submitInfo();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 发送验证码
     */

    private void getVeryCode() {
        // The number must be non-empty and must pass ZhengZe.isMobile. Either failure shows a
        // toast and returns before the timer starts.
        Map<String,String> map = new HashMap<>();
        String phone = et_newphone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            Toast("请输入手机号");
            return;
        }
        if(!ZhengZe.isMobile(phone)){
            Toast("输入手机号格式不正确");

            return;
        }
        map.put("mobile",phone);
        // type "2" and userType "6" are sent as fixed values; ChangePhoneActivity sends type "1"
        // to the same endpoint.
        map.put("type","2");
        map.put("userType","6");
        // The countdown starts before the request is sent, and neither callback cancels it, so a
        // failed send still keeps the button disabled for the full 60 seconds.
        myCountDownTimer_ms_verycode.start();
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.PERSON_GETVERYCODE, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if(context!=null){
                    dismissLoading();
                    Toast( "网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(context!=null){
                    dismissLoading();
                    if(baseResponse.isSuccess()){
                        Toast( "发送成功");
                    }else{
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

}

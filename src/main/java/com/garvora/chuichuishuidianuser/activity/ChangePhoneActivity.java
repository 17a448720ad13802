/*
 * Lets the user whose id is stored under USER_ID change their mobile number, confirmed by a
 * verification code and their password. Tapping sendverycode checks the number typed in
 * et_newphone, starts a 60-second countdown that disables the button, and requests a code. Tapping
 * button checks that the number, code and password are non-empty, then posts them with the user
 * id. Results come back through OnCallBack handlers that hide the loading indicator and show the
 * outcome by toast, doing nothing once context is null. A successful change closes the screen, and
 * onDestroy cancels the countdown.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.utils.ZhengZe;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码界面
 */
public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)ImageView back;
    @BindView(R.id.title)TextView title;
    @BindView(R.id.et_newphone)EditText et_newphone;
    @BindView(R.id.et_pass)EditText et_pass;
    @BindView(R.id.sendverycode)TextView sendverycode;
    @BindView(R.id.ed_verycode)EditText ed_verycode;
    @BindView(R.id.fgx)View fgx;
    /**
     * getVeryCode starts this timer and onDestroy cancels it; it runs 60000 ms with a tick every
     * 1000 ms.
     */
    final ChangePhoneActivity.MyCountDownTimer_Ms myCountDownTimer_ms_verycode = new ChangePhoneActivity.MyCountDownTimer_Ms(60000,1000);
    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void initView() {
        title.setText("修改号码");
        StatusBarUtils.with(this).init();
    }

    /**
     * Left empty: unlike ChangePassActivity, no profile is fetched here, so et_newphone holds only
     * what the user types.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        myCountDownTimer_ms_verycode.cancel();
        super.onDestroy();
    }

    /**
     * 修改手机号码
     */

    private void submitInfo() {
        // Fields are checked in the order number, code, password, and only for emptiness; the
        // first empty one shows a toast and returns. Unlike getVeryCode, this method applies no
        // format check to the number.
        Map<String,String> map = new HashMap<>();
        map.put("id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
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
        map.put("password",pw);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CHANGEUSERPHONE, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Only IOEXCEPTION or JSONERROR and SERVICEERROR produce a toast; any other
                // failure code just hides the loading indicator.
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
     * Each tick disables sendverycode and shows the whole seconds left (for example, 30900 ms
     * gives "30s"); onFinish re-enables it with a resend label.
     */
    private class MyCountDownTimer_Ms extends CountDownTimer {
        public MyCountDownTimer_Ms(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            sendverycode.setClickable(false);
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
        // Handles the three ids bound by Butter Knife. back closes the screen without sending
        // anything.
        switch (view.getId()) {
            case R.id.sendverycode:
                getVeryCode();
                break;
            //号码修改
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
        // type "1" and userType "6" are sent as fixed values to PERSON_GETVERYCODE;
        // ChangePassActivity sends type "2" to the same endpoint.
        map.put("type","1");
        map.put("userType","6");
        // Starts only after both checks pass, and before the request is sent. Neither callback
        // cancels it, so a failed send still keeps the button disabled for 60 seconds.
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

/*
 * Presents a phone-and-password login screen and sends the user on to MainActivity once a user id
 * is stored in SystemParams. initData skips the screen entirely when USER_ID is already non-empty.
 * Otherwise the button runs login, which checks both fields and posts them to ConstantUrl.LOGIN
 * through HttpManager. On a successful response it saves the returned id under USER_ID, sets it as
 * the JPush alias and opens MainActivity. The eye icon toggles password masking, tracked by
 * iseyeopen, and two links open ChangePassActivity and RegisterActivity. initView and onStart
 * adjust the window bars and the height of the fgx view.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.LoginResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.ScreenUtils;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.eyy)
    ImageView eyy;
    @BindView(R.id.changePass)
    TextView changePass;
    @BindView(R.id.userRegister)
    TextView userRegister;
    @BindView(R.id.button)
    Button button;
    /**
     * Spacer that onStart resizes to the bottom navigation bar height and paints black, but only
     * when a navigation bar is present.
     */
    @BindView(R.id.fgx)
    View fgx;
    /**
     * Tracks whether the password is shown as plain text; it starts false, so the first tap on the
     * eye icon reveals the password.
     */
    boolean iseyeopen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // On API 21 and above, only the navigation bar gets the translucent flag and the status
        // bar is set to transparent directly; on API 19 to 20 both bars use translucent flags
        // instead. Below API 19 the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= flagTranslucentStatus;
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
            }


        }
    }

    @Override
    protected void initData() {
        // A non-empty stored USER_ID counts as already logged in; finish removes this screen so
        // back navigation from MainActivity does not return to it.
        if(!TextUtils.isEmpty(SystemParams.getInstance().getString(ConstantKey.USER_ID))){
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs in onStart, the spacer is sized again each time the activity becomes
        // visible; without a navigation bar its layout height stays as the layout declares it.
        if (PubFunction.hasNavBar(this)) {
            fgx.getLayoutParams().height = ScreenUtils.getBottomStatusHeight(this);
            fgx.setBackgroundColor(Color.parseColor("#000000"));
        }
    }


    /**
     * Both inputs are trimmed before the empty check, so whitespace-only input shows a toast and
     * sends nothing; showLoading runs only after both checks pass, and each callback dismisses it.
     */
    private void login() {
        Map<String, String> map = new HashMap<>();
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast("请输入手机号");
            return;
        }
        map.put("mobile", phone);
        String pw = et_pass.getText().toString().trim();
        if (TextUtils.isEmpty(pw)) {
            Toast("请输入密码");
            return;
        }
        map.put("password", pw);
        // A fixed userType value is sent with every login request alongside the mobile and
        // password fields.
        map.put("userType","6");
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.LOGIN, this, map, LoginResponse.class, new OnCallBack<LoginResponse>() {
            @Override
            public void onFailed(Exception e, int error_level) {
                // Both callbacks return without touching the UI when context is null.
                if(context==null)
                    return;
                dismissLoading();
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if(context==null)
                    return;
                dismissLoading();
                if(loginResponse.isSuccess()){
                    Toast("登录成功");
                    // The id is stored before MainActivity starts, so a later launch of this
                    // activity passes the initData check and skips the login screen.
                    SystemParams.getInstance().setString(ConstantKey.USER_ID,loginResponse.getData().getId());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    JPushInterface.setAlias(context, 1, loginResponse.getData().getId());
                    finish();
                }else {
                    // On a non-success response the server's own message is shown and the user
                    // stays on this screen to retry.
                    Toast(loginResponse.getMsg());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.button, R.id.changePass, R.id.userRegister, R.id.eyy})
    public void onClick(View view) {
        // The @OnClick annotation routes taps on the four listed ids here, and the switch
        // dispatches on the view id.
        switch (view.getId()) {

            case R.id.button:
                login();
                break;

            case R.id.eyy:
                // Switching between PasswordTransformationMethod and
                // HideReturnsTransformationMethod masks or reveals the typed text, and the icon
                // changes along with it.
                if (iseyeopen) {
                    iseyeopen = false;
                    eyy.setImageResource(R.mipmap.eye_off);
                    et_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    iseyeopen = true;
                    eyy.setImageResource(R.mipmap.eye_on);
                    et_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.changePass:
                Intent intent1 = new Intent(this, ChangePassActivity.class);
                startActivity(intent1);
                break;
            case R.id.userRegister:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            default:

        }
    }
}

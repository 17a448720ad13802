/*
 * Runs the user registration screen: the phone, password and SMS verification code are checked
 * locally and then posted with the user's current city. City detection uses the AMap location
 * client, and it starts only after the Android 6.0+ permission check and a check that location
 * services are on; otherwise it resumes from the permission result or the settings-screen result.
 * The register button only submits when the agreement box is ticked and city is non-empty.
 * Requesting a code starts a one-minute countdown that locks the "get code" text, and each network
 * callback checks context before touching the UI.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.pub.PubFunction;
import com.garvora.chuichuishuidianuser.utils.PasswordTextWatcher;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.utils.ZhengZe;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_verycode)
    EditText et_verycode;
    @BindView(R.id.getverycode)
    TextView getverycode;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.userLogin)
    TextView userLogin;
    @BindView(R.id.eyy)
    ImageView eyy;
    @BindView(R.id.fgx)
    View fgx;

    /**
     * Runs for 60000 ms and ticks every 1000 ms; it is started by getVeryCode and drives the label
     * and clickability of getverycode.
     */
    final MyCountDownTimer_Ms myCountDownTimer_ms_verycode = new MyCountDownTimer_Ms(60000, 1000);

    private static final int GPS_REQUEST_CODE = 10;

    //当前所在城市
    private String city = "荆门";
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null)
            {
                // Only fixes with error code 0 change city; a failed fix keeps the previous value,
                // and an empty getCity result would make the register button refuse to submit.
                if (amapLocation.getErrorCode() == 0)
                {
                    city = amapLocation.getCity();
                }

            }
        }
    };

    /**
     * Tracks whether the password is shown in plain text; it starts masked and is flipped by the
     * eye icon.
     */
    private boolean iseyeopen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        // Each override only calls super, so the field behaves exactly as PasswordTextWatcher
        // makes it when bound to et_pass.
        et_pass.addTextChangedListener(new PasswordTextWatcher(et_pass) {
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The client exists only if initLocation ran, which does not happen when permission is
        // refused or location stays off, hence the null check before stopping and destroying it.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        //判断手机系统版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        10001);
            } else {
                //判断是否开启GPS
                if (PubFunction.isLocationEnabled(this)) {
                    // Only reached when permission is already granted and location services are
                    // on; otherwise the dialog's settings intent returns through onActivityResult
                    // with GPS_REQUEST_CODE.
                    initLocation();
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle("定位服务未开启，会影响使用")
                            .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, GPS_REQUEST_CODE);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        } else {
            initLocation();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GPS_REQUEST_CODE) { // 设置完成后返回到原来的界面

            // Only RESULT_CANCELED re-checks whether location is now enabled. Any other code does
            // nothing.
            if (resultCode == RESULT_CANCELED) {
                if (PubFunction.isLocationEnabled(this)) {
                    initLocation();
                } else {
                    Toast("定位没有开启");
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10001 matches the code used in requestPermissions in initData; an interrupted request
        // arrives with an empty grantResults, which the length check sends to the failure toast.
        switch (requestCode) {
            case 10001: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {
                    Toast.makeText(this, "获取定位权限失败，请到系统设置中开读取手机状态权限",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Checks that the phone is non-empty, then that it passes ZhengZe.isMobile, and requests a
     * code only when both pass. The countdown starts before the request and is not cancelled in
     * onFailed, so the code button stays locked for the full minute whatever the outcome.
     */
    private void getVeryCode() {
        Map<String, String> map = new HashMap<>();
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast("请输入手机号");
        } else {
            if (!ZhengZe.isMobile(phone)) {
                Toast("输入手机号格式不正确");
            } else {
                map.put("mobile", phone);
                // The same userType value that submitInfo sends with the registration.
                map.put("userType", "6");
                myCountDownTimer_ms_verycode.start();
                showLoading();
                HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETVERYCODE, this, map,
                        BaseResponse.class, new OnCallBack<BaseResponse>() {
                            @Override
                            public void onFailed(Exception e, int code) {
                                // Returns without dismissing the loading indicator or showing a
                                // toast when context is null.
                                if (context == null) {
                                    return;
                                }
                                dismissLoading();
                                Toast("网络连接失败");
                            }

                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                if (context == null) {
                                    return;
                                }
                                dismissLoading();
                                if (baseResponse.isSuccess()) {
                                    Toast("发送成功");
                                } else {
                                    Toast(baseResponse.getMsg());
                                }
                            }
                        });

            }
        }
    }

    /**
     * Checks the fields in order — phone non-empty, password non-empty, trimmed password at least
     * 6 characters, code non-empty — and only the first failure is toasted. The map fills as the
     * checks pass but is sent only once all of them pass. For example, a password typed as "  abc
     * " trims to 3 characters and is rejected. The phone format is not checked again here.
     */
    private void submitInfo() {
        Map<String, String> map = new HashMap<>();
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast("请输入手机号");
        } else {
            map.put("mobile", phone);
            String pw = et_pass.getText().toString().trim();
            if (TextUtils.isEmpty(pw)) {
                Toast("请输入密码");
            } else {
                if (pw.length() < 6) {
                    Toast("请输入至少6位密码");
                } else {
                    map.put("password", pw);
                    String verycode = et_verycode.getText().toString().trim();
                    if (TextUtils.isEmpty(verycode)) {
                        Toast("请输入验证码");
                    } else {
                        map.put("verificationCode", verycode);
                        map.put("userType", "6");
                        // Either the default city or the latest successful location fix, whichever
                        // is current when the button is pressed.
                        map.put("areaName",city);
                        showLoading();
                        HttpManager.getInstance().getBeanFromNet(ConstantUrl.SUBMITREGISTERINFO, this, map,
                                BaseResponse.class, new OnCallBack<BaseResponse>() {
                                    @Override
                                    public void onFailed(Exception e, int code) {
                                        if (context == null) {
                                            return;
                                        }
                                        dismissLoading();
                                        Toast("网络连接失败");
                                    }

                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        if (context == null) {
                                            return;
                                        }
                                        dismissLoading();
                                        if (baseResponse.isSuccess()) {
                                            Toast("注册成功");
                                            // On success the screen closes; on a server-side
                                            // rejection it stays open and shows the message the
                                            // server returned.
                                            finish();
                                        } else {
                                            Toast(baseResponse.getMsg());
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }


    /****
     * 初始化定位参数
     */
    private void initLocation() {


        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //需要返回地址信息
        mLocationOption.setNeedAddress(true);

        //持续定位，不只获取一次结果
        mLocationOption.setOnceLocation(false);

        //不允许模拟位置
        mLocationOption.setMockEnable(false);

        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);

        // With setOnceLocation(false) and a 1000 ms interval, the listener keeps updating city
        // about every second until onDestroy stops the client.
        mLocationOption.setGpsFirst(true);

        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setWifiScan(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * R.id.ed_verycode is bound here but has no case in the switch, so a tap on it falls through
     * to default and does nothing.
     */
    @OnClick({R.id.eyy, R.id.userLogin, R.id.ed_verycode, R.id.getverycode, R.id.button, R.id.contract})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                // The agreement checkbox is checked before city, so an unticked box always gives
                // the agreement message first.
                if (!checkbox.isChecked()) {
                    Toast("请先同意用户注册协议");
                } else {
                    if(TextUtils.isEmpty(city)){
                        Toast("未获取到当前城市，请查看定位服务是否打开");
                    } else {
                        submitInfo();
                    }

                }
                break;
            case R.id.eyy:
                // PasswordTransformationMethod masks the text, and HideReturnsTransformationMethod
                // shows it as plain text; the icon changes to match.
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
            case R.id.getverycode:
                getVeryCode();
                break;
            case R.id.userLogin:
                // Opens the login screen without finishing this one, so Back returns to
                // registration.
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.contract:
                startActivity(new Intent(RegisterActivity.this, ContractActivity.class));
                break;
            default:
                break;
        }

    }

    /**
     * Each tick makes getverycode unclickable and shows the seconds left; onFinish sets the resend
     * text and makes it clickable again.
     */
    private class MyCountDownTimer_Ms extends CountDownTimer {


        public MyCountDownTimer_Ms(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            getverycode.setClickable(false);
            // Integer division truncates, so 42500 ms remaining is shown as "42s".
            getverycode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            getverycode.setText("重新发送");
            getverycode.setClickable(true);
        }
    }

}

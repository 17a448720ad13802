/*
 * Lets the user change their nickname. initView shows the more_func text view as a save action.
 * Tapping it reads the nickname field, rejects an empty or all-blank value with a toast, and
 * otherwise posts the user id and new name to the changePersonalInfo endpoint. The response
 * callback hides the loading indicator, shows a result toast, and closes the screen only when the
 * server reports success.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.text.TextUtils;
import android.view.View;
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

import java.util.HashMap;
import java.util.Map;

public class SettingNickNameActivity extends BaseActivity {
    /**
     * These fields are assigned by SettingNickNameActivity_ViewBinding, so they must stay
     * non-private.
     */
    @BindView(R.id.more_func)
     TextView more_func;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tittle)
    TextView tittle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settingnickname;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        more_func.setVisibility(View.VISIBLE);
        more_func.setText("保存");
    }

    @Override
    protected void initData() {

    }

    /**
     * The request map pairs the stored USER_ID under id with the new name under name; showLoading
     * runs before sending, so each callback path has to dismiss it.
     */
    private void submitInfo(String nick){
        Map<String,String>map=new HashMap<>();
        map.put("id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("name",nick);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.changePersonalInfo, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // Both callbacks do nothing at all when context is null, including leaving the
                // loading indicator undismissed.
                if (context!=null){
                    dismissLoading();
                    // Only IOEXCEPTION, JSONERROR and SERVICEERROR produce a toast; any other
                    // error code just hides the loader.
                    if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorCode == ErrorCode.SERVICEERROR) {
                        Toast("网络连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context!=null){
                    dismissLoading();
                    if(response.isSuccess()){
                        Toast("修改成功");
                        finish();
                    }else {
                        // On a server-side rejection the screen stays open and shows the server's
                        // message, so the user can edit and retry.
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.more_func})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.more_func:
                // trim turns input such as three spaces into an empty string, which is rejected
                // before any request is made.
                String nick=nickname.getText().toString().trim();
                if (TextUtils.isEmpty(nick)){
                    Toast("请输入昵称");
                    return;
                }
                submitInfo(nick);
                break;
        }
    }
}

/*
 * Shows the user agreement. It sets the title, asks the server for the agreement with an empty
 * parameter map, and renders the returned HTML in a WebView. getLayoutId, initView and initData
 * hand the layout and the two setup steps to BaseActivity. initData starts the request, and its
 * callback either fills the WebView or shows a toast.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ContractResponse;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class ContractActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fgx_2)
    View fgx_2;
    @BindView(R.id.content)
    WebView content;
    @Override
    protected int getLayoutId() {
        // The layout resource is activity_aboutme, so it must provide the back, title, fgx_2 and
        // content ids bound above.
        return R.layout.activity_aboutme;
    }

    @Override
    protected void initView() {
        title.setText("用户协议");
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @OnClick(R.id.back)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    private void getInfo(){
        Map<String,String> map = new HashMap<>();
        // The request carries no parameters, and the response is parsed into ContractResponse
        // before either callback runs.
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETCONTRACT, this, map, ContractResponse.class, new OnCallBack<ContractResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // The callbacks act only while context is non-null; error codes other than the
                // three checked produce no message at all.
                if(context != null){
                    if(errorCode == ErrorCode.IOEXCEPTION||errorCode == ErrorCode.JSONERROR){
                        Toast("数据错误");
                    }else if(errorCode == ErrorCode.SERVICEERROR){
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(ContractResponse Response) {
                if(context != null){
                    if(Response.isSuccess()){
                        // The HTML is loaded with a single-space base URL and utf-8 encoding;
                        // JavaScript and the Chrome client are set on the WebView after this load
                        // call.
                        content.loadDataWithBaseURL(" ", Response.getUserAgreement().getContent(),
                                "text/html", "utf-8", null);
                        content.getSettings().setJavaScriptEnabled(true);
                        content.setWebChromeClient(new WebChromeClient());
                    }else {
                        Toast(Response.getMsg());
                    }
                }
            }
        });
    }
}

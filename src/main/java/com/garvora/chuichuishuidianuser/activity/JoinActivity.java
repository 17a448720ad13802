/*
 * Collects a join request: name, phone, an optional remark and one of three role rows. Submitting
 * sends these with the stored user id to the JOININ endpoint. The @BindView fields and the
 * @OnClick routing are filled in by ButterKnife, and type is the only state that the role rows and
 * submitInfo share. Input is checked locally before any request goes out. A success response
 * closes the screen, while a server-side failure or a network error is shown as a toast.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.QueryZixunResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;

import java.util.HashMap;
import java.util.Map;

public class JoinActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.userphone)
    EditText userphone;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.check_changshang)
    ImageView check_changshang;
    @BindView(R.id.check_jinxiaoshang)
    ImageView check_jinxiaoshang;
    @BindView(R.id.check_fenxiao)
    ImageView check_fenxiao;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;

    /**
     * The joinRole value sent with the request. It starts at "2", the value the ll_changshang row
     * sets, so submitting without tapping a row sends that role.
     */
    private String type="2";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join;
    }

    @Override
    protected void initView() {

        title.setText("加盟");
        PubFunction.initState(this);

        // setNavigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Builds the request map and returns early, sending nothing, when name or phone is blank. Name
     * is checked first, so with both blank only the name prompt appears.
     */
    private void submitInfo()
    {
        Map<String,String> map=new HashMap<String,String>();
        map.put("joinRole",type);
        // The user id is added before validation and whatever the form contains.
        map.put("user.id",SystemParams.getInstance().getString(ConstantKey.USER_ID));
        // Input is trimmed first, so text made only of spaces counts as empty and is rejected. An
        // entry of "  Li " is sent as "Li".
        String un=userName.getText().toString().trim();
        if(TextUtils.isEmpty(un))
        {
            Toast("请输入姓名");
            return;
        }
        else
            map.put("userName",un);

        String phone=userphone.getText().toString().trim();
        if(TextUtils.isEmpty(phone))
        {
            Toast("请输入手机号");
            return;
        }
        else
            map.put("userTel",phone);

        String remarks=remark.getText().toString().trim();
        // A blank remark is left out of the map entirely rather than sent as an empty string.
        if(!TextUtils.isEmpty(remarks))
            map.put("remarks",remarks);

        // Both callbacks dismiss this indicator, but only while context is non-null.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.JOININ, this,  map, QueryZixunResponse.class, new OnCallBack<QueryZixunResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Checks context before any UI work, so nothing is dismissed or shown once it is
                // null.
                if(context!=null) {
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(QueryZixunResponse response) {
                if(context!=null) {
                    dismissLoading();
                    // A parsed response can still report failure. In that case the screen stays
                    // open and shows the server's msg, so the user can correct the form and
                    // resubmit.
                    if(response.isSuccess())
                    {
                        Toast("提交成功");
                        finish();
                    }
                    else
                    {
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * The annotation routes these five ids here. The class also implements View.OnClickListener,
     * so the same method serves any listener set on a view directly.
     */
    @OnClick({R.id.back,R.id.ll_changshang,R.id.ll_jinxiao,R.id.ll_fenxiao,R.id.submit})
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                submitInfo();
                break;
            // Each role row sets type and swaps the three check images so only the tapped row
            // shows the select drawable. The rows set "2", "3" and "4" respectively.
            case R.id.ll_changshang:
                type="2";
                check_changshang.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.select));
                check_jinxiaoshang.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.noselect));
                check_fenxiao.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.noselect));
                break;
            case R.id.ll_jinxiao:
                type="3";
                check_changshang.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.noselect));
                check_jinxiaoshang.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.select));
                check_fenxiao.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.noselect));
                break;
            case R.id.ll_fenxiao:
                type="4";
                check_changshang.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.noselect));
                check_jinxiaoshang.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.noselect));
                check_fenxiao.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.select));
                break;
            default:
                break;
        }
    }
}

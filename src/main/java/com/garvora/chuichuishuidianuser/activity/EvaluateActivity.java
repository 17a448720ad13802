/*
 * Collects ratings for the products of one order and submits them. initData reads orderId from the
 * launching intent and, when it is non-empty, fetches the order's product list into a
 * MyEventAdapter on the RecyclerView. The submit button then turns the adapter's entries into a
 * string and posts them with the user id and order id, closing the screen on success. The adapter
 * is the state shared by the two requests: submitting does nothing until the list request has
 * succeeded and created it.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.MyEventAdapter;
import com.garvora.chuichuishuidianuser.bean.ProductList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.productEvaluatePageReponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fgx)
    View fgx;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.btn)
    Button btn;

    /**
     * Null or empty when the intent lacks it; then no list is loaded and submit does nothing.
     */
    String orderId;
    private MyEventAdapter mMyEventAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        title.setText("订单评价");
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        // The layout manager is set before any adapter arrives, so the list can draw as soon as
        // one is attached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        orderId = getIntent().getStringExtra("orderId");
        if(!TextUtils.isEmpty(orderId)){
            getOrderInfo(orderId);
        }
    }

    @OnClick({R.id.back,R.id.btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                Event(orderId);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /*
        获取订单商品列表
     */
    private void getOrderInfo(String orderId){
        Map<String,String> map = new HashMap<>();
        // The server receives the order id under the key "id".
        map.put("id", orderId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.productEvaluatePage, this,
                map, productEvaluatePageReponse.class, new OnCallBack<productEvaluatePageReponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        // The callbacks act only while context is non-null; error codes other than
                        // the three checked give no message.
                        if(context != null){
                            if(errorCode == ErrorCode.IOEXCEPTION||errorCode == ErrorCode.JSONERROR){
                                Toast("数据错误");
                            }else if(errorCode == ErrorCode.SERVICEERROR){
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(productEvaluatePageReponse response) {
                        if(context != null){
                            if(response.isSuccess()){
                                List<ProductList> list = response.getProductList();
                                // Each successful load builds a new adapter, replacing any earlier
                                // one, and submission reads from whichever adapter is current.
                                mMyEventAdapter = new MyEventAdapter(EvaluateActivity.this,list);
                                recycler_list.setAdapter(mMyEventAdapter);
                            }else {
                                Toast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /*
        提交订单评价
     */
    private void Event(String orderId){
        // Covers a submit tapped before the product list has loaded, or after its request failed.
        if(mMyEventAdapter == null){
            return;
        }
        List<HashMap<String,String>> listHap = mMyEventAdapter.getAll();
        Gson gson = new Gson();
        // Gson writes the list of maps as JSON, then every double quote becomes a single quote, so
        // [{"k":"v"}] is sent as [{'k':'v'}]. Quotes inside values are changed the same way.
        String json = gson.toJson(listHap).replace("\"","'");

        Map<String,String> map = new HashMap<>();
        // userId comes from the stored SystemParams, and the whole rating list travels as one
        // string parameter.
        map.put("userId",SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("orderId",orderId);
        map.put("productEvaluateList",json);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.setProductEvaluate, this,
                map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if(context != null){
                            if(errorCode == ErrorCode.IOEXCEPTION||errorCode == ErrorCode.JSONERROR){
                                Toast("数据错误");
                            }else if(errorCode == ErrorCode.SERVICEERROR){
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if(context != null){
                            if(response.isSuccess()){
                                Toast("评价成功");
                                // The screen closes only when the server reports success;
                                // otherwise its message is shown and the screen stays open for
                                // another attempt.
                                finish();
                            }else {
                                Toast(response.getMsg());
                            }
                        }
                    }
        });
    }
}

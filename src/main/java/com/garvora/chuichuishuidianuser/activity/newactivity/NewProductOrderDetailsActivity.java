/*
 * Shows one order's details, loaded with the id passed in the launching intent, and offers only
 * the actions its status allows. initData reads the id and calls getOrderDetails; that callback
 * fills the text fields and both product lists, and chooses which action rows (pay, cancel, cancel
 * child order, confirm, evaluate) are visible from the child and main order status codes. The
 * actions either post a status change, after which a successful reply reloads the details, or
 * fetch WeChat payment parameters and hand them to the WeChat app. The fields orderid, childid,
 * orderno and phonenum carry values from the load to the click handlers, so childid and phonenum
 * are set only after a successful load.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.activity.EvaluateActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ProductOrderDetailListAdapter;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewOrderDetailsResponse;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.view.MyListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class NewProductOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.needpay)
    TextView needpay;
    @BindView(R.id.rl_needpay)
    RelativeLayout rl_needpay;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.yhq)
    TextView yhq;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.rl_confirm)
    RelativeLayout rl_confirm;
    @BindView(R.id.status_child)
    TextView status_child;
    @BindView(R.id.rl_cancle_child)
    RelativeLayout rl_cancle_child;
    @BindView(R.id.quan)
    TextView quan;
    @BindView(R.id.realmoney)
    TextView realmoney;
    @BindView(R.id.totalmoney)
    TextView totalmoney;
    @BindView(R.id.serviceaddress)
    TextView serviceaddress;
    @BindView(R.id.servicetype)
    TextView servicetype;
    @BindView(R.id.servicetime)
    TextView servicetime;
    @BindView(R.id.name_shifu)
    TextView name_shifu;
    @BindView(R.id.rl_master)
    RelativeLayout rl_master;
    @BindView(R.id.rl_cancle)
    RelativeLayout rl_cancle;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rl_evaluate;
    @BindView(R.id.lv_mainorder)
    MyListView lv_mainorder;
    @BindView(R.id.lv_childorder)
    MyListView lv_childorder;
    @BindView(R.id.ll_childorder)
    LinearLayout ll_childorder;

    /**
     * Main order id read from the intent's "id" extra; it is sent as the id when loading details
     * and when changing the main order's status, and passed to the evaluation screen.
     */
    private String orderid;
    /**
     * Child order id from the last successful load; it stays null until then and is sent as the id
     * when the child order is cancelled.
     */
    private String childid;
    /**
     * Main order number from the last load; here it is only shown in ordernum, since payment takes
     * its number straight from the response.
     */
    private String orderno;
    /**
     * Master's phone number from the last load; CallPhone shows a message instead of dialling when
     * it is null or empty.
     */
    private String phonenum;
    /**
     * Request code sent with the CALL_PHONE permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newproductorderdetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("订单详情");
    }

    @Override
    protected void initData() {
        // If the launching intent has no "id" extra, orderid is null and the details request goes
        // out without a usable id.
        orderid =getIntent().getStringExtra("id");
        getOrderDetails();
    }

    /**
     * Fetches the order by orderid and redraws the screen from the reply. It runs from initData
     * and again after each successful status change. That is why the callback hides rl_needpay
     * first and then sets the action rows again for each status it handles.
     */
    private void getOrderDetails(){
        Map<String,String> map=new HashMap<>();
        map.put("id",orderid);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERORDERDETAILS,this,map,NewOrderDetailsResponse.class,new OnCallBack<NewOrderDetailsResponse>() {
            @Override
            public void onFailed(Exception e,int code) {
                // UI updates in these callbacks run only while context is non-null.
                if(context != null){
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(final NewOrderDetailsResponse newOrderDetailsResponse) {
                if(context != null){
                    dismissLoading();
                    if(newOrderDetailsResponse.isSuccess()){
                        // Kept in fields because the call button, the child cancel and the display
                        // read them after this callback returns.
                        phonenum = newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterTel();
                        orderno = newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderNo();
                        childid=newOrderDetailsResponse.getOrderDetail().getChildOrderId();
                        servicetype.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServiceName());
                        ordernum.setText(orderno);
                        ordertime.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getCreateDate());
                        totalmoney.setText("¥ "+newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderPrice());
                        realmoney.setText("¥ "+newOrderDetailsResponse.getOrderDetail().getUserOrder().getActulPayPrice());
                        // The coupon text is written only when the coupon price is non-empty;
                        // otherwise yhq keeps its earlier text, from the layout or a previous
                        // load.
                        if(!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getCouponPrice())){
                            yhq.setText("-¥ "+newOrderDetailsResponse.getOrderDetail().getUserOrder().getCouponPrice());
                        }
                        serviceaddress.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getConsigneeAddress());
                        servicetime.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServiceTime());
                        // The master row is shown only when the reply carries a master name.
                        if(TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterName())){
                            rl_master.setVisibility(View.GONE);
                        }else{
                            rl_master.setVisibility(View.VISIBLE);
                            name_shifu.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterName());
                        }

                        // The child order section appears only for a non-empty child product list.
                        // Child status "9" labels it 待付款 (awaiting payment) and puts the child
                        // order amount in needpay. Any other value labels it 已付款 (paid).
                        if(newOrderDetailsResponse.getOrderDetail().getChildrenProduct()!=null&&newOrderDetailsResponse.getOrderDetail().getChildrenProduct().size()>0){
                            ll_childorder.setVisibility(View.VISIBLE);
                            if("9".equals(newOrderDetailsResponse.getOrderDetail().getUserOrder().getChildrenOrderStatus())){
                                status_child.setText("待付款");
                                needpay.setText("¥ "+newOrderDetailsResponse.getOrderDetail().getUserOrder().getChildrenOrderMoney());
                            }else {
                                status_child.setText("已付款");
                            }

                            lv_childorder.setAdapter(new ProductOrderDetailListAdapter(NewProductOrderDetailsActivity.this,newOrderDetailsResponse.getOrderDetail().getChildrenProduct()));
                        }else {
                            ll_childorder.setVisibility(View.GONE);
                        }
                        final String status=newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderStatus();

                        String childstatus=newOrderDetailsResponse.getOrderDetail().getUserOrder().getChildrenOrderStatus();
                        // With a null or empty main product list, lv_mainorder keeps whatever
                        // adapter it had before.
                        if(newOrderDetailsResponse.getOrderDetail().getProduct()!=null&&newOrderDetailsResponse.getOrderDetail().getProduct().size()>0){
                            lv_mainorder.setAdapter(new ProductOrderDetailListAdapter(NewProductOrderDetailsActivity.this,newOrderDetailsResponse.getOrderDetail().getProduct()));
                        }
                        // Hidden first so that only the two "9" branches below show the amount
                        // due.
                        rl_needpay.setVisibility(View.GONE);
                        // Child status is checked before main status. For example, main status "6"
                        // with child status "9" shows the child pay and child cancel rows and
                        // hides confirm, so the main order cannot be confirmed while the child
                        // order waits for payment.
                        if("9".equals(childstatus)){
                            rl_cancle.setVisibility(View.GONE);
                            rl_pay.setVisibility(View.VISIBLE);
                            rl_needpay.setVisibility(View.VISIBLE);
                            rl_cancle_child.setVisibility(View.VISIBLE);
                            // OnClick has no rl_pay case. This listener replaces the one
                            // ButterKnife set, so pressing pay uses the child order number
                            // captured from this reply.
                            rl_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getPayInfo(newOrderDetailsResponse.getOrderDetail().getUserOrder().getChildrenOrderNo());
                                }
                            });
                            rl_confirm.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                        }else if("9".equals(status)){
                            rl_needpay.setVisibility(View.VISIBLE);
                            needpay.setText("¥ "+newOrderDetailsResponse.getOrderDetail().getUserOrder().getActulPayPrice());
                            rl_cancle.setVisibility(View.VISIBLE);
                            rl_pay.setVisibility(View.VISIBLE);
                            rl_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getPayInfo(newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderNo());
                                }
                            });
                            rl_confirm.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        }else if("3".equals(status)||"8".equals(status)||"4".equals(status)||"10".equals(status)||"1".equals(status)||"2".equals(status)) {

                            rl_confirm.setVisibility(View.GONE);
                            rl_pay.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                            rl_cancle.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        }else if("6".equals(status)){

                            rl_confirm.setVisibility(View.VISIBLE);
                            rl_pay.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                            rl_cancle.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        }else if("7".equals(status)){
                            rl_confirm.setVisibility(View.GONE);
                            rl_pay.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.VISIBLE);
                            rl_cancle.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        }
                    }else {
                        // On a failed reply the server's message is shown and the screen is left
                        // unchanged.
                        Toast(newOrderDetailsResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Posts orderStatus type for childid to the same endpoint as changeOrderStatus; OnClick only
     * passes "3". On success it shows a message and reloads the details. It needs a prior
     * successful load, because childid is set there.
     */
    private void cancleChildOrder(final String type){
        Map<String,String> map=new HashMap<>();
        map.put("id",childid);
        map.put("orderStatus",type);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CHANGEORDERSTATUS,this,map,BaseResponse.class,new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int code) {
                if(context != null){
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(context != null){
                    dismissLoading();
                    if(baseResponse.isSuccess()){
                        if("3".equals(type)){
                            Toast("子订单取消成功");
                        }else {
                            Toast("订单验收成功");
                        }

                        getOrderDetails();
                    }else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Asks the server for WeChat payment parameters for the given order number, copies them into a
     * PayReq and sends it through the open SDK. The method only starts the payment and does not
     * reload the order afterwards.
     */
    private void getPayInfo(String order){
        Map<String,String> map=new HashMap<>();
        map.put("orderNo",order);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.NEWWECHATPAY,this,map,WechatPayResponse.class,new OnCallBack<WechatPayResponse>() {
            @Override
            public void onFailed(Exception e,int code) {
                if(context != null){
                    dismissLoading();
                    // Only IO/JSON and server error codes produce a message; any other failure
                    // code just closes the loading indicator.
                    if (code==ErrorCode.IOEXCEPTION||code==ErrorCode.JSONERROR){
                        Toast("数据错误");
                    } else if(code==ErrorCode.SERVICEERROR){
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(WechatPayResponse wechatPayResponse) {
                if(context != null){
                    dismissLoading();
                    if(wechatPayResponse.isSuccess()){
                        IWXAPI api= WXAPIFactory.createWXAPI(NewProductOrderDetailsActivity.this,wechatPayResponse.getAppid());
                                PayReq req = new PayReq();
                                req.appId =wechatPayResponse.getAppid();
                                req.partnerId =wechatPayResponse.getPartnerid();
                                req.prepayId = wechatPayResponse.getPrepayid();
                                req.packageValue =  wechatPayResponse.getPackage_();
                                req.nonceStr = wechatPayResponse.getNoncestr();
                                req.timeStamp = wechatPayResponse.getTimestamp();
                                req.sign = wechatPayResponse.getSign();
                                // The app id from the reply is registered before sendReq so that
                                // the request goes out under that id.
                                api.registerApp(wechatPayResponse.getAppid());
                                api.sendReq(req);
                    }else {
                        Toast(wechatPayResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Posts a new status for the main order: "3" from the cancel row, "7" from the confirm row.
     * The message depends only on whether type is "3". A successful reply reloads the details so
     * the rows match the new status.
     */
    private void changeOrderStatus(final String type){
        Map<String,String> map=new HashMap<>();
        map.put("id",orderid);
        map.put("orderStatus",type);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CHANGEORDERSTATUS,this,map,BaseResponse.class,new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int code) {
                if(context != null){
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(context != null){
                    dismissLoading();
                    if(baseResponse.isSuccess()){
                        if("3".equals(type)){
                            Toast("订单取消成功");
                        }else {
                            Toast("订单验收成功");
                        }

                        getOrderDetails();
                    }else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty grantResults, as when the request is interrupted, counts as refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dials phonenum with ACTION_CALL, which places the call directly. It needs the CALL_PHONE
     * permission, so it is reached only after a grant check.
     */
    private void CallPhone() {

        if (TextUtils.isEmpty(phonenum)) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        //意图：想干什么事
        Intent intent = new Intent();
        //设置拨打电话的动作
        intent.setAction(Intent.ACTION_CALL);
        //设置拨打电话的号码，由于界面给予的是String类型，因此需要转化为Uri类型
        Uri data = Uri.parse("tel:" + phonenum);
        //设置拨打电话的数据
        intent.setData(data);
        //开启打电话的意图
        startActivity(intent);
    }

    /**
     * Pay is not handled here; its listener is set in getOrderDetails according to which order is
     * payable.
     */
    @OnClick({R.id.back,R.id.rl_pay,R.id.rl_cancle,R.id.rl_confirm,R.id.rl_evaluate,R.id.rl_cancle_child,R.id.rl_callphone})
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_callphone:
                // Without the permission, the user is sent to this app's settings page when
                // Android advises a rationale; otherwise the permission is requested and the
                // result arrives in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CALL_PHONE)) {
                        Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show();
                        //跳转到系统设置页，让用户打开权限
                        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        settingsIntent.setData(uri);
                        startActivity(settingsIntent);
                    } else {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }
                } else {
                    //已经获取到拨打电话权限
                    CallPhone();
                }
                finish();
                break;
            case R.id.rl_cancle:
                changeOrderStatus("3");
                break;
            case R.id.rl_confirm:
                changeOrderStatus("7");
                break;
            case R.id.rl_cancle_child:
                cancleChildOrder("3");
                break;
            case R.id.rl_evaluate:
                // The evaluation screen gets the main order id under "orderId". This screen then
                // finishes, so going back does not return to it.
                Intent intent=new Intent(this, EvaluateActivity.class);
                intent.putExtra("orderId",orderid);
                startActivity(intent);
                finish();
                break;
        }
    }
}

/*
 * Shows one order's details and lets the user act on it. initView reads the orderStatus and
 * orderNo extras and sets the action and cancel buttons for that status. initData reads the
 * orderId extra and, when it is present, getOrderInfo fills the consignee, shop, product list,
 * prices, times and first gift from the server. Clicks on btn dispatch on the same orderStatus
 * string: 1 fetches payment parameters and hands them to the WeChat Open SDK, 4 confirms receipt
 * and 5 opens evaluation. updateOrderStatus changes the order on the server and, on success,
 * replaces the stored orderStatus so later clicks follow the new state.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.OrderInfoAdapter;
import com.garvora.chuichuishuidianuser.bean.GiftList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.orderInfoResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.addressValue)
    TextView addressValue;
    @BindView(R.id.checkAddress)
    RelativeLayout checkAddress;
    @BindView(R.id.storename)
    TextView storename;
    @BindView(R.id.shopInfo)
    RelativeLayout shopInfo;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.yunfeiMoney)
    TextView yunfeiMoney;
    @BindView(R.id.orderJJ)
    TextView orderJJ;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.develTime)
    TextView develTime;
    @BindView(R.id.orderDesc)
    TextView orderDesc;
    @BindView(R.id.product_pic)
    ImageView product_pic;
    @BindView(R.id.productname)
    TextView productname;
    @BindView(R.id.standard)
    TextView standard;
    @BindView(R.id.product_num)
    TextView product_num;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.fgx)
    View fgx;
    @BindView(R.id.linTime)
    LinearLayout linTime;
    /**
     * Status code string from the launching intent. It drives the button setup in initView and the
     * btn branch in OnClick, and updateOrderStatus overwrites it on success.
     */
    private String orderStatus;
    @BindView(R.id.title)
    TextView tittle;
    /**
     * Order number from the orderNo extra. It is sent only by getPayInfo, while orderId is used
     * for detail lookups and status updates.
     */
    private String orderNo_store;
    @BindView(R.id.linOd)
    LinearLayout linOd;
    @BindView(R.id.linJJ)
    LinearLayout linJJ;
    @BindView(R.id.linfah)
    LinearLayout linfah;
    @BindView(R.id.reaFk)
    RelativeLayout reaFk;
    @BindView(R.id.linPay)
    LinearLayout linPay;
    @BindView(R.id.reaYf)
    RelativeLayout reaYf;
    @BindView(R.id.rea_zp)
    RelativeLayout rea_zp;
    /**
     * Assigned only in finishDialog, where the image click listener checks it before opening
     * MainActivity.
     */
    private Dialog dialog;
    /**
     * Read from the orderId extra in initData and reused by the cancel, confirm and evaluate
     * actions.
     */
    String orderId;
    /**
     * Filled from the detail response and passed to ShopDetails, so it is null if the shop row is
     * clicked before getOrderInfo succeeds.
     */
    String shopId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    protected void initView() {
        tittle.setText("订单详情");
        StatusBarUtils.with(this).init();
        // Both extras may be absent. With an empty status no switch branch runs, and the buttons
        // keep the visibility the layout declares.
        orderStatus = getIntent().getStringExtra("orderStatus");
        orderNo_store = getIntent().getStringExtra("orderNo");
        if (!TextUtils.isEmpty(orderStatus)) {
            // Mapping as coded: 1 shows pay and cancel, 4 shows only confirm-receipt, and 5 shows
            // only evaluate. 2, 3, 6 and 7 hide both buttons, with 2, 3 and 7 still setting a
            // label on the hidden btn. Any other value changes nothing.
            switch (orderStatus) {
                case "1":
                    btn.setText("去支付");
                    btn.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    btn.setText("确认收货");
                    btn.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.GONE);
                    break;
                case "5":
                    btn.setText("去评价");
                    btn.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.GONE);
                    break;
                case "6":
                    btn.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    break;
                case "3":
                    btn.setText("待发货");
                    btn.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    break;
                case "2":
                    btn.setText("已取消");
                    btn.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    break;
                case "7":
                    btn.setText("代下单");
                    btn.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    protected void initData() {
        // The layout manager is set here so the adapter attached later in getOrderInfo can lay out
        // its rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        SystemParams.getInstance().getString(ConstantKey.USER_ID);
        orderId = this.getIntent().getStringExtra("orderId");
        // Without an orderId no request is made and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(orderId)){
            getOrderInfo(orderId);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 完成对话框
     */
    private void finishDialog() {
        // Builds a centered dialog from dialog_fin_item on a transparent window background. Its
        // imgBtn opens MainActivity without dismissing the dialog or finishing this screen.
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_fin_item);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imgBtn = (ImageView) dialog.findViewById(R.id.imgBtn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog != null) {
                    Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });
        dialog.show();
    }

    /**
     * Makes the system bars translucent, OR-ing into the existing flags so they are kept. On
     * Lollipop and later it adds translucent navigation and paints the status bar transparent. On
     * KitKat it adds both translucent status and navigation. Below KitKat it does nothing.
     */
    public static void initState(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }

        }
    }

    /**
     * One handler serves all five annotated ids. The cancel id always posts status 2, whatever the
     * current status is.
     */
    @OnClick({R.id.back, R.id.checkAddress, R.id.shopInfo,R.id.cancel,R.id.btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.checkAddress:
                Intent intent = new Intent(this, MyAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.shopInfo:
                Intent intent1 = new Intent(this, ShopDetails.class);
                // The shop name is taken from the displayed text rather than from the response.
                intent1.putExtra("shopId", shopId);
                intent1.putExtra("shopName", storename.getText().toString());
                startActivity(intent1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                updateOrderStatus(orderId, "2");
                break;
            case R.id.btn:
                // An empty status means initView configured no action, so the click only shows an
                // error toast.
                if (TextUtils.isEmpty(orderStatus)){
                    Toast("订单状态出错");
                    return;
                }
               // Example: with status 4 a click posts 5, and after success orderStatus becomes 5,
               // so the next click opens evaluation. Statuses 2, 3, 6 and 7 fall through without
               // action.
               switch (orderStatus){
                   case "4":
                       updateOrderStatus(orderId,"5");
                       break;
                   case "5":
                       evaluateOnclick(orderId);
                       break;
                   case "1":
                       getPayInfo();
                       break;
                   //已取消
                   case "2":

                       break;
                   //待发货
                   case "3":

                       break;
                   case "6":

                       break;
                   case "7":

                       break;
               }
                break;
            default:
                break;
        }
    }
    private void getPayInfo() {
        // Requests payment parameters for orderNo_store with appType 2. On success it copies the
        // app id, partner id, prepay id, package, nonce, timestamp and signature into a PayReq and
        // sends it through the SDK.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo_store);
        map.put("appType", "2");
        // The loading indicator is dismissed in both callbacks, but only while context is
        // non-null.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETWECHATPAYINFO, OrderDetailActivity.this, map, WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
            @Override
            public void onFailed(Exception error, int code) {
                if (context != null) {
                    dismissLoading();
                    // Only the IO, JSON and server error codes produce a toast, and any other
                    // failure code stays silent.
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }

            }

            @Override
            public void onSuccess(WechatPayResponse response) {
                if (context != null) {
                    dismissLoading();
                    if (response.isSuccess()) {
                        IWXAPI api = WXAPIFactory.createWXAPI(OrderDetailActivity.this, response.getAppid());
                        PayReq req = new PayReq();
                        req.appId = response.getAppid();
                        req.partnerId = response.getPartnerid();
                        req.prepayId = response.getPrepayid();
                        req.packageValue = response.getPackage_();
                        req.nonceStr = response.getNoncestr();
                        req.timeStamp = response.getTimestamp();
                        req.sign = response.getSign();
                        // The app is registered under the same app id the API was created with
                        // before sendReq is called.
                        api.registerApp(response.getAppid());
                        api.sendReq(req);
                    } else {
                    	Toast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获取订单详情
     * @param orderId 订单id
     */
    private void getOrderInfo(String orderId) {
        // Looks the order up by id. Unlike the other two requests, it shows no loading indicator.
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETBUSINCESS, OrderDetailActivity.this, map, orderInfoResponse.class, new OnCallBack<orderInfoResponse>() {
            @Override
            public void onFailed(Exception error, int code) {
                if (context != null) {
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }

            }

            @Override
            public void onSuccess(orderInfoResponse response) {
                if (context != null) {
                    if (response.isSuccess()) {
                        // Every field below is read through getOrderDetail().getUserOrder(), so a
                        // successful response must carry both objects.
                        name.setText(response.getOrderDetail().getUserOrder().getConsigneeName());
                        phone.setText(response.getOrderDetail().getUserOrder().getConsigneeTel());
                        addressValue.setText(response.getOrderDetail().getUserOrder().getConsigneeAddress());
                        storename.setText(response.getOrderDetail().getShopName());
                        shopId=response.getOrderDetail().getShopId();
                        OrderInfoAdapter orderInfoAdapter = new OrderInfoAdapter(OrderDetailActivity.this, response.getOrderDetail().getProduct());
                        recycler_list.setAdapter(orderInfoAdapter);
                        // An empty freight shows ￥0.0. Otherwise the raw string gets the currency
                        // prefix, so 5.00 becomes ￥5.00.
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getTransportPrice())){
                            yunfeiMoney.setText("￥"+response.getOrderDetail().getUserOrder().getTransportPrice());
                        }else {
                            yunfeiMoney.setText("￥0.0");
                        }
                        // The total shown is the actual paid price, printed only when the order
                        // price is non-empty and ￥0.0 otherwise.
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getOrderPrice())){
                            allMoney.setText("￥"+response.getOrderDetail().getUserOrder().getActulPayPrice());
                        }else {
                            allMoney.setText("￥0.0");
                        }
                        // The refusal row appears only when a refuse remark exists.
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getRefuseRemark())){
                            linJJ.setVisibility(View.VISIBLE);
                            orderJJ.setText(response.getOrderDetail().getUserOrder().getRefuseRemark());
                        }else {
                            linJJ.setVisibility(View.GONE);
                        }
                        orderNo.setText(response.getOrderDetail().getUserOrder().getOrderNo());
                        createTime.setText(response.getOrderDetail().getUserOrder().getCreateDate());
                        payTime.setText(response.getOrderDetail().getUserOrder().getPayTime());
                        // Without a deliver time the linfah row is hidden instead of showing empty
                        // text.
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getDeliverTime())){
                            develTime.setText(response.getOrderDetail().getUserOrder().getDeliverTime());
                        }else {
                            linfah.setVisibility(View.GONE);
                        }
                        orderDesc.setText(response.getOrderDetail().getUserOrder().getOrderRemark());
                        // Only the first gift is displayed and any further gifts are ignored. A
                        // null or empty list hides the gift row.
                        if (response.getOrderDetail().getGiftList() != null &&response.getOrderDetail().getGiftList().size()>0 ) {
                            rea_zp.setVisibility(View.VISIBLE);
                            Picasso.with(OrderDetailActivity.this).load(response.getOrderDetail().getGiftList().get(0).getGiftPic()).into(product_pic);
                            productname.setText(response.getOrderDetail().getGiftList().get(0).getProductName());
                            standard.setText("规格:" + response.getOrderDetail().getGiftList().get(0).getProductAttribute());
                            product_num.setText("数量:" + response.getOrderDetail().getGiftList().get(0).getProductNum());
                        } else {
                            rea_zp.setVisibility(View.GONE);
                        }
                    } else {
                    	Toast(response.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Opens EvaluateActivity with the order id and finishes this screen, so going back does not
     * return here.
     */
    public void evaluateOnclick(String orderId) {
        Intent intent = new Intent(OrderDetailActivity.this, EvaluateActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }
    /***
     * 更新订单状态
     * @param id 订单id
     * @param orderStatus 订单状态  2：取消订单  5：确认收货
     */
    private void updateOrderStatus(String id, final String orderStatus) {
        // Shared by cancel (status 2) and confirm receipt (status 5). The parameter is final so
        // the callback can compare and store it.
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("orderStatus", orderStatus);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.updateOrderStatus, OrderDetailActivity.this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception error, int code) {
                if (context != null) {
                    dismissLoading();
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }

            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context != null) {
                    dismissLoading();
                    if (response.isSuccess()) {
                        // The parameter shadows the field, hence the qualified assignment. Storing
                        // it makes the next btn click dispatch on the new status.
                        OrderDetailActivity.this.orderStatus=orderStatus;
                        // Any status other than 2 is reported as a confirmed receipt in the toast
                        // and the button label.
                        if (orderStatus.equals("2")){
                            Toast("订单取消成功");
                            btn.setText("已取消");
                            cancel.setVisibility(View.GONE);
                        }else {
                            Toast("确认收货成功");
                            btn.setText("点击评价");
                        }
                    } else {
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }

}

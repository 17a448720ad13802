/*
 * Shows one order whose total is displayed in points (积分). initView reads the status and order
 * number from the launching intent and sets up the action buttons. initData then reads the order
 * id and fetches the order, filling in the consignee, shop, product list, freight, points total,
 * times and the first gift. Taps go through OnClick, where the single action button acts on the
 * current status: it starts a WeChat payment for "1", marks the order received ("5") for "4", or
 * opens evaluation for "5". getPayInfo, getOrderInfo and updateOrderStatus each post a parameter
 * map through HttpManager and handle the reply in an OnCallBack.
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
import com.garvora.chuichuishuidianuser.adapter.JifenOrderInfoAdapter;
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

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class JifenOrderDetailActivity extends BaseActivity {

    @BindView(R.id.reaYf)
    RelativeLayout reaYf;
    @BindView(R.id.reaFk)
    RelativeLayout reaFk;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.develTime)
    TextView develTime;
    @BindView(R.id.checkAddress)
    RelativeLayout checkAddress;
    @BindView(R.id.orderDesc)
    TextView orderDesc;
    @BindView(R.id.yunfeiMoney)
    TextView yunfeiMoney;
    @BindView(R.id.shopInfo)
    RelativeLayout shopInfo;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.addressValue)
    TextView addressValue;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.storename)
    TextView storename;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.fgx)
    View fgx;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.product_pic)
    ImageView product_pic;
    @BindView(R.id.productname)
    TextView productname;
    @BindView(R.id.standard)
    TextView standard;
    @BindView(R.id.product_num)
    TextView product_num;
    @BindView(R.id.rea_zp)
    RelativeLayout rea_zp;

    @BindView(R.id.payTime)
    TextView payTime;

    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.orderJJ)
    TextView orderJJ;
    @BindView(R.id.linJJ)
    LinearLayout linJJ;
    @BindView(R.id.linOd)
    LinearLayout linOd;
    @BindView(R.id.linPay)
    LinearLayout linPay;
    @BindView(R.id.linTime)
    LinearLayout linTime;

    @BindView(R.id.linfah)
    LinearLayout linfah;


    /**
     * Read from the intent in initData. When it is empty, no order is fetched, and cancel or
     * confirm still send this value as the id.
     */
    String orderId;
    /**
     * Null until getOrderInfo succeeds, so opening the shop before then passes a null shopId
     * extra.
     */
    String shopId;
    /**
     * Compared as strings "1" to "6". Any other value leaves the buttons at their layout defaults
     * and makes a btn tap do nothing.
     */
    private String orderStatus;
    /**
     * Replaced by a new Dialog on every finishDialog call and read again inside that dialog's
     * button listener.
     */
    private Dialog dialog;
    /**
     * Order number from the intent, sent as orderNo when requesting payment parameters. It is
     * separate from the orderNo TextView, which is filled from the server reply.
     */
    private String orderNo_store;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifenorderdetail;
    }

    @Override
    protected void initView() {
        tittle.setText("订单详情");
        StatusBarUtils.with(this).init();
        // The status comes from the launching intent and is not refreshed from the server here,
        // only set to "2" by a successful cancel. The visible buttons and what btn does follow it.
        orderStatus = getIntent().getStringExtra("orderStatus");
        orderNo_store = getIntent().getStringExtra("orderNo");
        // A missing status skips the switch. Statuses other than 4, 5 and 6, including "1", keep
        // btn and cancel as the layout defines them.
        if (!TextUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                // For "4", btn offers confirm receipt, which OnClick turns into a status update to
                // "5"; cancel is hidden.
                case "4":
                    btn.setText("确认收货");
                    btn.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.GONE);
                    break;
                // For "5", btn leads to evaluation and cancel is hidden.
                case "5":
                    btn.setText("去评价");
                    btn.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.GONE);
                    break;
                // For "6", both buttons are hidden, so no status action can be reached from this
                // screen.
                case "6":
                    btn.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    protected void initData() {
        // The vertical list layout must be in place before getOrderInfo attaches the product
        // adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);
        SystemParams.getInstance().getString(ConstantKey.USER_ID);
        orderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderId))
            getOrderInfo(orderId);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds a centred dialog with a transparent background from dialog_fin_item; tapping its
     * image button opens MainActivity.
     */
    private void finishDialog() {
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_fin_item);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); //可设置dialog的位置
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent); //消除边框
        ImageView btn = (ImageView) dialog.findViewById(R.id.imgBtn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    Intent intent = new Intent(JifenOrderDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        dialog.show();
    }

    //状态栏透明
    public static void initState(Activity activity) {
        // Below KitKat nothing changes. On Lollipop and later, translucent navigation is added and
        // the status bar is painted transparent; on KitKat alone, both the translucent status and
        // translucent navigation flags are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // OR-ing with the current flags keeps every flag already set on the window, so
                // only the added bits change.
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
     * The switch below only runs for views that JifenOrderDetailActivity_ViewBinding wires to it,
     * the ids listed in this annotation, so a new case needs its id added in both.
     */
    @OnClick({R.id.checkAddress, R.id.back, R.id.shopInfo, R.id.cancel, R.id.btn})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Uses plain startActivity, so no result comes back and the shown address is not
            // refreshed by it.
            case R.id.checkAddress:
                intent = new Intent(this, MyAddressActivity.class);
                startActivity(intent);

                break;
            case R.id.back:
                finish();
                break;
            case R.id.shopInfo:
                intent = new Intent(this, ShopDetails.class);
                intent.putExtra("shopId", shopId);
                // The shop name is taken from the displayed text, so before the order loads it is
                // whatever text the layout holds.
                intent.putExtra("shopName", storename.getText().toString());
                startActivity(intent);
                break;
            case R.id.cancel:
                // Cancel always requests status "2". On success the field becomes "2", which makes
                // later btn taps inert.
                updateOrderStatus(orderId, "2");
                break;
            case R.id.btn:
                // An empty status means the intent carried none, so the tap only shows a toast.
                if (TextUtils.isEmpty(orderStatus)) {
                    Toast("订单状态出错");
                    return;
                }
                switch (orderStatus) {
                    // Payment is requested by orderNo_store from the intent, not by orderId.
                    case "1":
                        getPayInfo();
                        break;
                    // For "2", "3" and "6" the tap has no effect, which includes an order just
                    // cancelled on this screen.
                    case "2":
                        break;
                    case "3":
                        break;
                    case "4":
                        // Confirming receipt moves the order from "4" to "5"; on success the
                        // screen closes.
                        updateOrderStatus(orderId, "5");
                        break;
                    case "5":
                        evaluateOnclick(orderId);
                        break;
                    case "6":
                        break;
                }
                break;

        }
    }

    /**
     * Requests payment parameters for the order number. On a successful reply it hands them to the
     * WeChat client; otherwise it shows the server message.
     */
    private void getPayInfo() {
        Map params = new HashMap();
        params.put("orderNo", orderNo_store);
        params.put("appType", "2");
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETWECHATPAYINFO, JifenOrderDetailActivity.this, params, WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
            @Override
            public void onFailed(Exception exception, int errCode) {
                // Each callback in this class touches views only while context is non-null.
                if (context != null) {
                    // Only I/O, JSON and service error codes produce a toast; any other errCode
                    // fails with no message.
                    if (errCode == ErrorCode.IOEXCEPTION || errCode == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errCode == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }

                }
            }

            @Override
            public void onSuccess(WechatPayResponse response) {

                if (context != null) {
                    if (response.isSuccess()) {
                        // The API object is created with the app id from the reply, and the same
                        // id is registered with registerApp before sendReq.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(JifenOrderDetailActivity.this, response.getAppid());
                        PayReq request = new PayReq();

                        // Every PayReq field is copied straight from the reply; the sign is passed
                        // through as received, not computed here.
                        request.appId = response.getAppid();
                        request.partnerId = response.getPartnerid();
                        request.prepayId = response.getPrepayid();
                        request.packageValue = response.getPackage_();
                        request.nonceStr = response.getNoncestr();
                        request.timeStamp = response.getTimestamp();
                        request.sign = response.getSign();

                        msgApi.registerApp(response.getAppid());
                        msgApi.sendReq(request);

                    } else {
                        Toast(response.getMsg());
                    }


                }
            }
        });
    }

    /**
     * Fetches the order by id and fills each detail view from the reply, or shows the server
     * message when isSuccess is false.
     */
    private void getOrderInfo(String orderId) {
        Map params = new HashMap();
        params.put("id", orderId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETBUSINCESS, JifenOrderDetailActivity.this, params, orderInfoResponse.class, new OnCallBack<orderInfoResponse>() {
            @Override
            public void onFailed(Exception exception, int errCode) {
                if (context != null) {
                    if (errCode == ErrorCode.IOEXCEPTION || errCode == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errCode == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }

                }
            }

            @Override
            public void onSuccess(orderInfoResponse response) {
                if (context != null) {
                    if (response.isSuccess()) {
                        // Every read goes through getOrderDetail().getUserOrder(), so a successful
                        // reply is expected to carry both objects.
                        name.setText(response.getOrderDetail().getUserOrder().getConsigneeName());
                        phone.setText(response.getOrderDetail().getUserOrder().getConsigneeTel());
                        addressValue.setText(response.getOrderDetail().getUserOrder().getConsigneeAddress());
                        storename.setText(response.getOrderDetail().getShopName());
                        shopId = response.getOrderDetail().getShopId();
                        // A new adapter holding the product list is set on each successful load.
                        recycler_list.setAdapter(new JifenOrderInfoAdapter(JifenOrderDetailActivity.this, response.getOrderDetail().getProduct()));
                        // Freight text "8" gives "¥8元", while an empty or null value gives "¥0元".
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getTransportPrice())) {
                            yunfeiMoney.setText("¥" + response.getOrderDetail().getUserOrder().getTransportPrice() + "元");
                        } else {
                            yunfeiMoney.setText("¥0元");
                        }
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getActulPayPrice())) {
                            // The pay price text is parsed as a decimal and truncated to whole
                            // points: "120.9" shows "120积分" and "0.5" shows "0积分". The text must
                            // be a valid decimal number.
                            BigDecimal payPrice = new BigDecimal(response.getOrderDetail().getUserOrder().getActulPayPrice());
                            int points = payPrice.intValue();
                            allMoney.setText(points + "积分");
                        } else {
                            allMoney.setText("0积分");
                        }
                        // The refusal row toggles both ways: it is shown with the remark when one
                        // exists and hidden otherwise.
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getRefuseRemark())) {
                            linJJ.setVisibility(View.VISIBLE);
                            orderJJ.setText(response.getOrderDetail().getUserOrder().getRefuseRemark());
                        } else {
                            linJJ.setVisibility(View.GONE);
                        }
                        orderNo.setText(response.getOrderDetail().getUserOrder().getOrderNo());
                        createTime.setText(response.getOrderDetail().getUserOrder().getCreateDate());
                        payTime.setText(response.getOrderDetail().getUserOrder().getPayTime());
                        // The delivery row is only ever hidden here. Until this runs, the layout's
                        // default visibility applies.
                        if (!TextUtils.isEmpty(response.getOrderDetail().getUserOrder().getDeliverTime())) {
                            develTime.setText(response.getOrderDetail().getUserOrder().getDeliverTime());
                        } else {
                            linfah.setVisibility(View.GONE);
                        }
                        orderDesc.setText(response.getOrderDetail().getUserOrder().getOrderRemark());

                        // Only the first gift is displayed, even when the list holds more. Picasso
                        // loads its picture asynchronously into product_pic.
                        if (response.getOrderDetail().getGiftList() != null && response.getOrderDetail().getGiftList().size() > 0) {
                            rea_zp.setVisibility(View.VISIBLE);
                            Picasso.with(JifenOrderDetailActivity.this).load(response.getOrderDetail().getGiftList().get(0).getGiftPic()).into(product_pic);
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
     * 评价功能
     *
     * @param id
     */
    public void evaluateOnclick(String id) {
        // Passes the order id to EvaluateActivity and finishes, so pressing back from evaluation
        // does not return to this screen.
        Intent intent = new Intent(this, EvaluateActivity.class);
        intent.putExtra("orderId", id);
        startActivity(intent);
        finish();
    }

    /**
     * The parameter orderStatus shadows the field. Inside, the bare name is the requested status,
     * and the field is reached as JifenOrderDetailActivity.this.orderStatus.
     */
    private void updateOrderStatus(String id, String orderStatus) {
        // Loading is shown before the request, and both callbacks dismiss it before anything else.
        showLoading();
        Map params = new HashMap();
        params.put("id", id);
        params.put("orderStatus", orderStatus);
        // The reply is read only as a BaseResponse, using its success flag and message.
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.updateOrderStatus, JifenOrderDetailActivity.this, params, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception exception, int errCode) {
                if (context != null) {
                    dismissLoading();
                    if (errCode == ErrorCode.IOEXCEPTION || errCode == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errCode == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }

                }
            }

            @Override
            public void onSuccess(BaseResponse response) {

                if (context != null) {
                    dismissLoading();
                    if (response.isSuccess()) {
                        // Branches on the requested status: "2" is handled as a cancel, and every
                        // other value as confirm receipt.
                        if (orderStatus.equals("2")) {
                            Toast("订单取消成功");
                            // Only the cancel path updates the field, so a later btn tap follows
                            // the "2" case.
                            JifenOrderDetailActivity.this.orderStatus = orderStatus;
                            btn.setText("已取消");
                        } else {
                            Toast("确认收货成功");
                            finish();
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

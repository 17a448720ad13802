/*
 * Shows an order-confirmation screen for the cart items passed in the intent, lets the user pick a
 * delivery address, submits the order and then starts a WeChat payment for it. initData filters
 * the incoming shop list down to checked items, builds the comma-joined cart id string carId,
 * renders the list and requests the transport fee, while getDefaultAddress fills addressId and the
 * address views. The submit button needs both userId and addressId; businessOrderSubmit sends
 * carId and addressId, and on success the activity finishes and getPayInfo turns the returned pay
 * order number into a WeChat PayReq. Every network callback acts only while context is non-null.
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
import com.garvora.chuichuishuidianuser.adapter.ShoppingCartAdapter2;
import com.garvora.chuichuishuidianuser.bean.CarListBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.AddressDefaulResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 提交订单类
 */
public class OrderDetailActivity2 extends BaseActivity {

    @BindView(R.id.reaBtn)
    RelativeLayout reaBtn;
    @BindView(R.id.linfah)
    LinearLayout linfah;
    @BindView(R.id.linPay)
    LinearLayout linPay;
    @BindView(R.id.linTime)
    LinearLayout linTime;
    @BindView(R.id.linOd)
    LinearLayout linOd;
    @BindView(R.id.reaYf)
    RelativeLayout reaYf;
    @BindView(R.id.reaFk)
    RelativeLayout reaFk;
    @BindView(R.id.orderDesc)
    TextView orderDesc;
    @BindView(R.id.develTime)
    TextView develTime;//发货时间
    @BindView(R.id.payTime)
    TextView payTime;
    @BindView(R.id.createTime)
    TextView createTime;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.allMoney)
    TextView allMoney;
    @BindView(R.id.yunfeiMoney)
    TextView yunfeiMoney;
    @BindView(R.id.fgx)
    View fgx;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.checkAddress)
    RelativeLayout checkAddress;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.addressValue)
    TextView addressValue;


    @BindView(R.id.storename)
    TextView storename;
    @BindView(R.id.transportfee)
    TextView transportfee;
    @BindView(R.id.realmoney)
    TextView realmoney;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;

    /**
     * Request code for the address picker; onActivityResult only accepts results that carry it.
     */
    private static final int REQUESTCODE = 1;
    private Dialog dialog;
    /**
     * Set either by the default-address response or by the picker result; submit is refused while
     * it is empty.
     */
    private String addressId;
    @BindView(R.id.shopInfo)
    RelativeLayout shopInfo;
    String shopId;//店铺ID
    String userId;
    /**
     * Comma-separated ids of the checked cart items, built in initData and sent as cartIdList to
     * both the fee request and the submit request; it stays null when no item is checked.
     */
    private String carId;
    /**
     * Goods total from the intent as a decimal string; it is shown as is and is the base that the
     * transport fee is added to.
     */
    private String shopMoney ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderdetail2;
    }

    @Override
    protected void initView() {
        tittle.setText("提交订单");
        initState(this);
    }

    @Override
    protected void initData() {
        // The layout manager is set before getShopList attaches the adapter, since a RecyclerView
        // without one lays out no items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_list.setLayoutManager(layoutManager);

        userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        // Without a stored user id no default address is fetched, so addressId stays empty until
        // one is picked.
        if (!TextUtils.isEmpty(userId)) {
            getDefaultAddress(userId);
        }

        ArrayList<CarListBean> shopList = (ArrayList<CarListBean>) getIntent().getSerializableExtra("shopList");
        String shopName = getIntent().getStringExtra("shopName");
        shopMoney = getIntent().getStringExtra("shopMoney");

        // Nothing is rendered or requested when the list is null or empty.
        if (shopList != null && shopList.size() > 0) {

            // Keeps only checked items: each checked id is appended to carId, and each unchecked
            // item is removed in place with j stepped back so the item that slides into slot j is
            // not skipped.
            for (int i = 0; i < shopList.size(); i++) {
                for (int j = 0; j < shopList.get(i).getCartList().size(); j++) {
                    boolean isCheck = shopList.get(i).getCartList().get(j).isCheck();
                    if (isCheck) {
                        // carId starts as null, so concatenation yields a leading "null"; for
                        // checked ids 5 and 8 it becomes "null,5,8".
                        carId = carId + "," + shopList.get(i).getCartList().get(j).getId();
                    } else {
                        shopList.get(i).getCartList().remove(j);
                        j--;
                    }
                }
            }

            // Drops shops left with no items; walking backwards keeps the indexes still to visit
            // unchanged by each removal.
            for (int k = shopList.size() - 1; k >= 0; k--) {
                if (shopList.get(k).getCartList() == null || shopList.get(k).getCartList().size() == 0) {
                    shopList.remove(k);
                }
            }

            // Strips the "null" prefix and then the leading comma: "null,5,8" becomes ",5,8" and
            // then "5,8".
            if (null != carId) {
                carId = carId.replace("null", "");
                carId = carId.substring(1, carId.length());
            }
            getShopList(shopList);
            // The fee request uses the filtered ids; its reply sets transportfee and realmoney.
            getTransportFee(carId);

            storename.setText(shopName);
            // yunfeiMoney shows the goods total, and its text is what businessOrderSubmit later
            // sends as orderPrice.
            yunfeiMoney.setText(shopMoney);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When PubFunction reports a navigation bar, the fgx spacer gets a fixed height of 70
        // pixels and a black fill; otherwise it keeps its layout height.
        if (PubFunction.hasNavBar(this) == true) {
            fgx.getLayoutParams().height = 70;
            fgx.setBackgroundColor(Color.parseColor("#000000"));
        }

    }

    /**
     * Shows a centered dialog on a transparent window whose image button opens MyOrderActivity,
     * dismisses the dialog and finishes this screen.
     */
    private void finishDialog() {
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_fin_item);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imgBtn = (ImageView) dialog.findViewById(R.id.imgBtn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    Intent intent = new Intent(OrderDetailActivity2.this, MyOrderActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show();
    }


    /**
     * 设置状态栏背景状态
     * 状态栏透明，根布局添加属性
     * * android:clipToPadding="true"  android:fitsSystemWindows="true"
     */
    public static void initState(Activity activity) {
        // On Lollipop and later only the translucent-navigation flag is added and the status bar
        // is colored transparent through setStatusBarColor; from KitKat up to Lollipop both
        // translucent status and navigation flags are set instead; below KitKat nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams request = window.getAttributes();
                final int requestNavStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                // Flags are ORed into the existing attributes so other window flags are kept, and
                // setAttributes applies the change.
                request.flags |= requestNavStatus;
                window.setAttributes(request);
                //导航条和通知栏透明
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                //4.4到5.0透明状态栏和导航栏
                Window window = activity.getWindow();
                WindowManager.LayoutParams request = window.getAttributes();
                final int flagRequests = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                request.flags |= flagRequests;
                window.setAttributes(request);
            }
        }
    }


    /**
     * All four bound views route here through the generated binding, and the branch is chosen by
     * view id.
     */
    @OnClick({R.id.back, R.id.reaBtn, R.id.checkAddress, R.id.shopInfo})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.checkAddress:
                // The picker's reply comes back through onActivityResult under REQUESTCODE; the
                // "check" extra is passed as the string "true".
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("check", "true");
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.shopInfo:
                Intent intent1 = new Intent(this, ShopDetails.class);
                // Passes shopId together with the shop name as currently shown in storename.
                intent1.putExtra("shopId", shopId);
                intent1.putExtra("shopName", storename.getText().toString());
                startActivity(intent1);
                break;
            case R.id.reaBtn:
                // Submit requires a stored user id and a chosen address; with no user id the
                // screen sends the user to login and closes.
                if (!TextUtils.isEmpty(userId)) {
                    if (!TextUtils.isEmpty(addressId)) {
                        businessOrderSubmit(userId);
                    } else {
                        Toast("请选择收货地址");
                    }
                } else {
                    Toast("获取用户信息失败,请重新登录");
                    Intent intent2 = new Intent(this, LoginActivity.class);
                    startActivity(intent2);
                    finish();
                }
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUESTCODE with RESULT_OK is handled. All four extras must be non-empty,
        // otherwise the shown address and addressId stay as they are.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {
            String id = data.getStringExtra("id");
            String names = data.getStringExtra("name");
            String tels = data.getStringExtra("tel");
            String addresss = data.getStringExtra("address");
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(names) && !TextUtils.isEmpty(tels) && !TextUtils.isEmpty(addresss)) {
                name.setText(names);
                phone.setText(tels);
                addressValue.setText(addresss);
                addressId = id;
            }
        }
    }

    /**
     * Fetches the user's default address and, on success, fills addressId and the three address
     * views; the shown address joins the region and detail parts with no separator.
     */
    private void getDefaultAddress(String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", userId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERDEFAUL, this, map, AddressDefaulResponse.class, new OnCallBack<AddressDefaulResponse>() {
            @Override
            public void onFailed(Exception e, int type) {
                if (context != null) {
                    // IO and JSON errors show a data-error toast and service errors a connection
                    // toast; any other failure type is silent. The other three requests use the
                    // same mapping.
                    if (type == ErrorCode.IOEXCEPTION || type == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (type == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(AddressDefaulResponse response) {
                if (context != null) {
                    if (response.isSuccess()) {
                        addressId = response.getAddress().getId();
                        name.setText(response.getAddress().getConsigneeName());
                        phone.setText(response.getAddress().getConsigneeTel());
                        addressValue.setText(response.getAddress().getRegionAddress() + response.getAddress().getDetailAddress());
                    } else {
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Requests the transport fee for the given cart ids and shows the payable total as goods total
     * plus fee.
     */
    private void getTransportFee(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("cartIdList", carId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETTRANSPORTFEE, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int type) {
                if (context != null) {
                    if (type == ErrorCode.IOEXCEPTION || type == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (type == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context != null) {
                    if (response.isSuccess()) {
                        String realfee = "";
                        // shopMoney must be a plain decimal string, since the BigDecimal
                        // constructor rejects anything else; an empty fee counts as zero.
                        BigDecimal bg = new BigDecimal(shopMoney);
                        BigDecimal bg1 = new BigDecimal(0);
                        if (TextUtils.isEmpty(response.getTotalTransportPrice())) {
                            bg1 = new BigDecimal(0);
                        } else {
                            bg1 = new BigDecimal(response.getTotalTransportPrice());
                        }

                        // The sum is rounded half-up to two decimals: goods "12.5" and fee "3"
                        // give "15.50"; with an empty fee the total is the goods total alone, for
                        // example "12.50".
                        realfee = bg.add(bg1).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        realmoney.setText(realfee);
                        // The fee label shows the raw server string, not the rounded value.
                        transportfee.setText("¥" + response.getTotalTransportPrice());
                    } else {
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Submits the order with the user, address and cart ids; the loading indicator is dismissed
     * first in both callbacks.
     */
    private void businessOrderSubmit(String userId) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("user.id", userId);
        // orderPrice is read from yunfeiMoney and orderRemark from allMoney, so both carry
        // whatever text those views hold at submit time.
        map.put("orderPrice", yunfeiMoney.getText().toString());
        map.put("consigneeId", addressId);
        map.put("orderRemark", allMoney.getText().toString());
        map.put("cartIdList", carId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.BUSINESSORDER, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int type) {
                if (context != null) {
                    dismissLoading();
                    if (type == ErrorCode.IOEXCEPTION || type == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (type == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (context != null) {
                    dismissLoading();
                    if (response.isSuccess()) {
                        // The activity finishes before the payment request is made; the pay-info
                        // callback still runs and checks context before acting.
                        finish();
                        getPayInfo(response.getPayOrderNo());
                    } else {
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Fetches WeChat payment parameters for the pay order number, with appType fixed to "2", and
     * hands them to the WeChat SDK.
     */
    private void getPayInfo(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("payOrderNo", orderNo);
        map.put("appType", "2");
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETWECHATPAYINFO_Multi, this, map, WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
            @Override
            public void onFailed(Exception e, int type) {
                if (context != null) {
                    if (type == ErrorCode.IOEXCEPTION || type == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (type == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(WechatPayResponse wechatPayResponse) {
                if (context != null) {
                    if (wechatPayResponse.isSuccess()) {
                        // Each PayReq field is copied from the server response unchanged; the app
                        // id is registered with the API before sendReq hands the request to
                        // WeChat.
                        IWXAPI api = WXAPIFactory.createWXAPI(OrderDetailActivity2.this, wechatPayResponse.getAppid());
                        PayReq req = new PayReq();
                        req.appId = wechatPayResponse.getAppid();
                        req.partnerId = wechatPayResponse.getPartnerid();
                        req.prepayId = wechatPayResponse.getPrepayid();
                        req.packageValue = wechatPayResponse.getPackage_();
                        req.nonceStr = wechatPayResponse.getNoncestr();
                        req.timeStamp = wechatPayResponse.getTimestamp();
                        req.sign = wechatPayResponse.getSign();
                        api.registerApp(wechatPayResponse.getAppid());
                        api.sendReq(req);
                    } else {
                        Toast(wechatPayResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Shows the filtered shop list through ShoppingCartAdapter2; called once from initData.
     */
    private void getShopList(ArrayList<CarListBean> shopList) {
        recycler_list.setAdapter(new ShoppingCartAdapter2(this, shopList));
    }
}

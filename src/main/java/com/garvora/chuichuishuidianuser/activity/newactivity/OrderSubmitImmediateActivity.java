/*
 * Lets the user confirm cart items as an order with an address, a service time and an optional
 * coupon, then starts WeChat payment for it. initData reads the item list and total from the
 * launching intent and fetches the default address. The address and coupon screens reply through
 * onActivityResult, which overwrites addressId, benefitId and realMoney. Submitting checks that an
 * address and a time are set and sends the order; on success it closes the screen and requests
 * payment parameters for the returned order number, which are handed to the WeChat SDK. The time
 * picker is the only source of selectedTime.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.activity.MyAddressActivity;
import com.garvora.chuichuishuidianuser.activity.MySalesActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.OrderSubmitAdapter;
import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.AddressDefaulResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.view.MyListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 立即服务，新建立即服务订单
 */
public class OrderSubmitImmediateActivity extends BaseActivity {
    /**
     * These request codes keep the address screen's reply apart from the coupon screen's reply in
     * onActivityResult.
     */
    private static final int REQUESTCODE = 1;
    private static final int REQUESTCODE_BENEFIT = 2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.addressValue)
    TextView addressValue;
    @BindView(R.id.myList)
    MyListView myList;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Set by the default-address lookup or by the address screen; submission stops with a toast
     * while it is empty.
     */
    private String addressId;
    /**
     * Coupon id and amount come from the coupon screen. An empty id means no coupon, and the id is
     * sent only when it is non-empty.
     */
    private String benefitId;
    private String benefitMoney;
    @BindView(R.id.rl_viewall)
    RelativeLayout rl_viewall;
    @BindView(R.id.tv_quan)
    TextView tv_quan;
    @BindView(R.id.product_money)
    TextView product_money;
    @BindView(R.id.benefit_money)
    TextView benefit_money;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_remark)
    EditText tv_remark;
    @BindView(R.id.des_viewall)
    TextView des_viewall;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    /**
     * Items passed in as "shopList"; the id of each one goes into the submitted cartIdList.
     */
    private List<CarShopList> lists;
    private OrderSubmitAdapter madapter;
    /**
     * True while the adapter shows every item; the rl_viewall row toggles it.
     */
    private boolean viewall;
    /**
     * Formatted by getTime; it stays null until the picker confirms a time.
     */
    private String selectedTime;
    /**
     * Both are decimal strings. realMoney starts equal to totalmoney and becomes totalmoney minus
     * the coupon amount once a coupon is chosen.
     */
    private String totalmoney;
    private String realMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neworderdetails;
    }

    @Override
    protected void initView() {
        title.setText("确认订单");
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        // Extras from the launching screen: the item list and its total as a string.
        lists = (List<CarShopList>) getIntent().getSerializableExtra("shopList");
        totalmoney = getIntent().getStringExtra("shopMoney");
        product_money.setText("¥" + totalmoney);
        money.setText("¥" + totalmoney);
        // Without a coupon, the payable amount equals the total, so submitting without touching
        // the coupon row sends the same value for orderPrice and actulPayPrice.
        realMoney = totalmoney;
        // The expand row appears only with more than three items: four items show it and three do
        // not. A null list skips the check.
        if (lists != null) {
            if (lists.size() > 3) {
                rl_viewall.setVisibility(View.VISIBLE);
            }
        }
        myList.setAdapter(madapter = new OrderSubmitAdapter(this, lists));
        // The default address is looked up with the stored user id; a successful reply fills the
        // name, phone and address labels and addressId.
        getAddress(SystemParams.getInstance().getString(ConstantKey.USER_ID));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address is applied only when all four extras are non-empty; otherwise the earlier
        // choice stays.
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            String id = data.getStringExtra("id");
            String names = data.getStringExtra("name");
            String tels = data.getStringExtra("tel");
            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(names) && !TextUtils.isEmpty(tels) && !TextUtils
                    .isEmpty(address)) {
                name.setText(names);
                phone.setText(tels);
                addressValue.setText(address);
                addressId = id;
            }
        }
        else if (requestCode == REQUESTCODE_BENEFIT && resultCode == Activity.RESULT_OK) {
            benefitId = data.getStringExtra("id");
            benefitMoney = data.getStringExtra("money");
            // An empty id is the "don't use a coupon" choice: the label and the total drop the coupon.
            if (TextUtils.isEmpty(benefitId)) {
                benefit_money.setText("不使用");
                money.setText("¥" + totalmoney);
                realMoney = totalmoney;
                return;
            }
            // For example, a total of "100.00" minus a coupon of "20" gives "80.00", because
            // BigDecimal keeps the larger scale of the two. A non-numeric amount makes the
            // constructor throw NumberFormatException.
            benefit_money.setText("- ¥" + benefitMoney);
            BigDecimal bg1 = new BigDecimal(totalmoney);
            BigDecimal bg2 = new BigDecimal(benefitMoney);
            BigDecimal bg = bg1.subtract(bg2);
            money.setText("¥" + bg.toString());
            realMoney = bg.toString();
        }
    }

    /**
     * 获取默认地址
     */
    private void getAddress(String orderId) {
        // The method parameter is sent under the key user.id.
        Map<String, String> map = new HashMap<>();
        map.put("user.id", orderId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERDEFAUL, this, map, AddressDefaulResponse
                .class, new OnCallBack<AddressDefaulResponse>() {
            @Override
            public void onFailed(Exception e, int errorcode) {
                if (context == null) {
                    return;
                }
                // Only these three error codes produce a toast; any other code fails silently.
                if (errorcode == ErrorCode.IOEXCEPTION || errorcode == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (errorcode == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(AddressDefaulResponse addressDefaulResponse) {
                if (context == null) {
                    return;
                }
                // The address text shown joins the region part and the detail part with no
                // separator between them.
                if (addressDefaulResponse.isSuccess()) {
                    addressId = addressDefaulResponse.getAddress().getId();
                    name.setText(addressDefaulResponse.getAddress().getConsigneeName());
                    phone.setText(addressDefaulResponse.getAddress().getConsigneeTel());
                    addressValue.setText(addressDefaulResponse
                        .getAddress()
                        .getRegionAddress() + addressDefaulResponse
                        .getAddress()
                        .getDetailAddress());
                }
                else {
                    Toast(addressDefaulResponse.getMsg());
                }
            }
        });
    }

    /**
     * 设置选择时间
     */
    private void getTimePicker() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The stored value and the label use the same formatted string, so what the user
                // sees is what gets submitted.
                selectedTime = getTime(date);
                tv_time.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "时", "分", "秒")//可以显示标签,也可以设置成""隐藏
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .build();
        pvTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is built on each call and uses the device's default time zone; the
        // pattern yields zero-padded 24-hour times.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 提交商城订单
     */
    private void businessOrderSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        // The address is checked before anything else is read, so with no address this toast shows
        // even if the time is also missing.
        if (TextUtils.isEmpty(addressId)) {
            Toast("请选择地址");
            return;
        }
        else {
            map.put("consigneeId", addressId);
        }
        String remark = tv_remark.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            map.put("orderRemark", remark);
        }
        String cartIdList = "";
        // Builds a comma-separated id list with a trailing comma, which the next line strips: ids
        // a and b become "a,b," and then "a,b". The list must hold at least one item, since for an
        // empty list substring(0, -1) throws.
        for (int i = 0; i < lists.size(); i++) {
            cartIdList = cartIdList + lists.get(i).getId() + ",";
        }
        cartIdList = cartIdList.substring(0, cartIdList.length() - 1);
        map.put("cartIdList", cartIdList);
        map.put("orderPrice", totalmoney);
        map.put("actulPayPrice", realMoney);
        // The time check comes after the map is filled, but returning here still sends nothing.
        if (TextUtils.isEmpty(selectedTime)) {
            Toast("请选择服务时间");
            return;
        }
        else {
            map.put("serviceTime", selectedTime);
        }
        if (!TextUtils.isEmpty(benefitId)) {
            map.put("userCouponId", benefitId);
        }
        // The loading indicator shown here is dismissed in both callbacks, after the context
        // check.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.BUSINESSORDER, this, map, BaseResponse.class, new
                OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorcode) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (errorcode == ErrorCode.IOEXCEPTION || errorcode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        }
                        else if (errorcode == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            // The screen is finished before payment info is requested for the
                            // order number in the reply; the WeChat API below is created with this
                            // activity as its context.
                            finish();
                            getPayInfo(baseResponse.getOrderNo());
                        }
                        else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    // 调用微信支付
    private void getPayInfo(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.NEWWECHATPAY, OrderSubmitImmediateActivity.this, map,
                WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
                    @Override
                    public void onSuccess(WechatPayResponse wechatPayResponse) {
                        if (context == null) {
                            return;
                        }
                        if (wechatPayResponse.isSuccess()) {
                            // The app id from the reply is used three times: to create the API, in
                            // the request, and to register the app before sendReq hands the
                            // request to WeChat.
                            IWXAPI api = WXAPIFactory.createWXAPI(OrderSubmitImmediateActivity.this,
                                    wechatPayResponse.getAppid());
                            PayReq req = new PayReq();
                            req.appId = wechatPayResponse.getAppid();
                            req.partnerId = wechatPayResponse.getPartnerid();
                            req.prepayId = wechatPayResponse.getPrepayid();
                            // getPackage_ fills packageValue; all seven fields are copied from the
                            // server reply as they are.
                            req.packageValue = wechatPayResponse.getPackage_();
                            req.nonceStr = wechatPayResponse.getNoncestr();
                            req.timeStamp = wechatPayResponse.getTimestamp();
                            req.sign = wechatPayResponse.getSign();
                            api.registerApp(wechatPayResponse.getAppid());
                            api.sendReq(req);
                        }
                        else {
                            Toast(wechatPayResponse.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(Exception e, int errorcode) {
                        if (context == null) {
                            return;
                        }
                        if (errorcode == ErrorCode.IOEXCEPTION || errorcode == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        }
                        else if (errorcode == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }
                });
    }

    @OnClick({R.id.back,R.id.checkAddress, R.id.rl_time, R.id.rl_submit, R.id.rl_viewall, R.id.rl_benefit})
    public void OnClick(View view) {
        // Each case matches one id in the @OnClick list. The two screens opened for a result reply
        // through onActivityResult with the request code used here.
        switch (view.getId()) {
            case R.id.checkAddress:
                Intent intent = new Intent(OrderSubmitImmediateActivity.this, MyAddressActivity.class);
                // The "check" extra is passed as the string "true", not as a boolean.
                intent.putExtra("check", "true");
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_submit:
                businessOrderSubmit();
                break;
            case R.id.rl_viewall:
                // Collapsing and expanding flip viewall, the label and the arrow together; the
                // arrow turns to -180 degrees when expanded and back to 0 when collapsed.
                if (viewall) {
                    madapter.viewPart();
                    viewall = false;
                    des_viewall.setText("查看全部");
                    iv_arrow.setRotation(0);
                }
                else {
                    madapter.viewAll();
                    viewall = true;
                    des_viewall.setText("收起");
                    iv_arrow.setRotation(-180);
                }
                break;
            case R.id.rl_time:
                getTimePicker();
                break;
            case R.id.rl_benefit:
                Intent intent_benefit = new Intent(OrderSubmitImmediateActivity.this, MySalesActivity.class);
                startActivityForResult(intent_benefit, REQUESTCODE_BENEFIT);
                break;
        }
    }
}

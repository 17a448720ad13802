/*
 * Shows an order-confirmation screen for items passed in the launching Intent, submits the order,
 * then starts a WeChat payment for it. initData reads the items, total and a flag, shows the total
 * and asks the server for the user's default address. The user may then pick another address, a
 * coupon and a service time through OnClick; those choices land in addressId, benefitId/realMoney
 * and selectedTime. On submit the flag chooses between a one-item request and a cart-ids request.
 * Both need an address and a time, and on success both fetch pay parameters with the returned
 * order number and hand them to the WeChat SDK.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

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
import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOrderSubmitActivity extends BaseActivity {

    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.addressValue)
    TextView addressValue;
    @BindView(R.id.myList)
    MyListView myList;
    @BindView(R.id.rl_viewall)
    RelativeLayout rl_viewall;
    @BindView(R.id.des_viewall)
    TextView des_viewall;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_quan)
    TextView tv_quan;
    @BindView(R.id.tv_remark)
    EditText tv_remark;
    @BindView(R.id.product_money)
    TextView product_money;
    @BindView(R.id.benefit_money)
    TextView benefit_money;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Items to order, read from the "shopList" extra; the direct-purchase path sends only the
     * first one, and the cart path sends the ids of all of them.
     */
    private List<CarShopList> lists;
    /**
     * Pre-coupon total as a decimal string from the "shopMoney" extra; it is sent as orderPrice
     * and is the amount the coupon is subtracted from.
     */
    private String totalmoney;
    /**
     * The value "immediate" routes submit to businessOrderSubmit_NoCart; any other value,
     * including null, routes it to businessOrderSubmit.
     */
    private String mflag;
    /**
     * Consignee id, set by the default-address reply or by a pick from MyAddressActivity; both
     * submit paths refuse to send while it is empty.
     */
    private String addressId;
    private OrderSubmitAdapter madapter;
    /**
     * True while the adapter shows every item; toggled by the view-all row.
     */
    private boolean viewall;
    /**
     * Service time as "yyyy-MM-dd HH:mm:ss" from the picker; both submit paths require it.
     */
    private String selectedTime;
    /**
     * Request codes that tell onActivityResult which screen returned: address pick uses 1, coupon
     * pick uses 2.
     */
    private static final int REQUESTCODE = 1;
    private static final int REQUESTCODE_BENEFIT = 2;
    /**
     * Chosen coupon id; when empty or null, userCouponId is left out of the order request.
     */
    private String benefitId;
    private String benefitMoney;
    /**
     * Amount to pay, sent as actulPayPrice; it equals totalmoney until a coupon is chosen, then it
     * is totalmoney minus the coupon amount.
     */
    private String realMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neworderdetails;
    }

    @Override
    protected void initView() {
        title.setText("确认订单");
        StatusBarUtils.with(this) .init();
    }

    @Override
    protected void initData() {
        lists = (List<CarShopList>) getIntent().getSerializableExtra("shopList");
        totalmoney = getIntent().getStringExtra("shopMoney");
        mflag=getIntent().getStringExtra("flag");
        product_money.setText("¥" + totalmoney);
        money.setText("¥" + totalmoney);
        // No coupon is applied yet, so the amount to pay starts equal to the total.
        realMoney = totalmoney;
        // The view-all row is made visible only when more than three items arrived; otherwise it
        // keeps its layout visibility.
        if (lists!=null&&lists.size() > 3) {
            rl_viewall.setVisibility(View.VISIBLE);
        }
        myList.setAdapter(madapter = new OrderSubmitAdapter(this, lists));
        // The default address arrives asynchronously; until it does, or if the reply fails,
        // addressId stays null and submit only shows the address toast.
        getAddress(SystemParams.getInstance().getString(ConstantKey.USER_ID));
    }

    /**
     * Builds a direct-purchase order for the first item of lists. Address is checked before
     * service time; each failed check only toasts and sends nothing.
     */
    private void businessOrderSubmit_NoCart() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        if (TextUtils.isEmpty(addressId)) {
            Toast("请选择地址");
        } else {
            map.put("consigneeId", addressId);
            String remark = tv_remark.getText().toString();
            if (!TextUtils.isEmpty(remark)) {
                map.put("orderRemark", remark);
            }
            //立即购买的商品转为json
            List<HashMap<String, String>> hashMaps = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("productAttributeId", lists.get(0).getId());
            hashMap.put("productNum", lists.get(0).getProductNum());
            hashMaps.add(hashMap);
            Gson gson = new Gson();
            // Double quotes in the Gson output become single quotes, e.g.
            // [{"productNum":"2","productAttributeId":"7"}] becomes
            // [{'productNum':'2','productAttributeId':'7'}], keys in HashMap order.
            String json = gson.toJson(hashMaps).replace("\"", "'");
            map.put("cartList", json);
            map.put("orderPrice", totalmoney);
            map.put("actulPayPrice", realMoney);
            if (TextUtils.isEmpty(selectedTime)) {
                Toast("请选择服务时间");
            } else {
                map.put("serviceTime", selectedTime);
                if (!TextUtils.isEmpty(benefitId)) {
                    map.put("userCouponId", benefitId);
                }
                // Both callbacks below dismiss the loader, so every reply clears it.
                showLoading();
                HttpManager.getInstance().getBeanFromNet(ConstantUrl.NOCARTORDER, this, map, BaseResponse.class,
                        new OnCallBack<BaseResponse>() {
                            @Override
                            public void onFailed(Exception e, int error) {
                                // context, from BaseActivity, is checked before any UI work in the
                                // callback.
                                if (context != null) {
                                    dismissLoading();
                                    // Only these three error codes show a toast; any other code
                                    // only hides the loader.
                                    if (error == ErrorCode.IOEXCEPTION || error == ErrorCode.JSONERROR) {
                                        Toast("数据错误");
                                    } else if (error == ErrorCode.SERVICEERROR) {
                                        Toast("服务器连接失败");
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (context != null) {
                                    dismissLoading();
                                    if (response.isSuccess()) {
                                        // On success the screen closes and the returned order
                                        // number is passed to getPayInfo to start payment.
                                        finish();
                                        getPayInfo(response.getOrderNo());
                                    } else {
                                        Toast(response.getMsg());
                                    }
                                }
                            }
                        });

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For an address pick, the form and addressId change only when all four extras are
        // non-empty; otherwise the previous address stays.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            String id = data.getStringExtra("id");
            String names = data.getStringExtra("name");
            String tels = data.getStringExtra("tel");
            String addresss = data.getStringExtra("address");
            if (!(TextUtils.isEmpty(id) || TextUtils.isEmpty(names) || TextUtils.isEmpty(tels)
                    || TextUtils.isEmpty(addresss))) {
                name.setText(names);
                phone.setText(tels);
                addressValue.setText(addresss);
                addressId = id;
            }
        } else if (requestCode == REQUESTCODE_BENEFIT && resultCode == RESULT_OK) {
            benefitId = data.getStringExtra("id");
            benefitMoney = data.getStringExtra("money");
            // An empty id is the "don't use a coupon" choice: the label and the total drop the coupon.
            if (TextUtils.isEmpty(benefitId)) {
                benefit_money.setText("不使用");
                money.setText("¥" + totalmoney);
                realMoney = totalmoney;
            } else {
                benefit_money.setText("- ¥" + benefitMoney);
                // Both strings must parse as decimals, or the BigDecimal constructor throws
                // NumberFormatException. Example: totalmoney "58.00" and coupon "10" give 48.00
                // (the larger scale, 2, is kept), which is shown as "¥48.00" and stored in
                // realMoney.
                BigDecimal bg1 = new BigDecimal(totalmoney);
                BigDecimal bg2 = new BigDecimal(benefitMoney);
                BigDecimal bg = bg1.subtract(bg2);
                money.setText("¥" + bg.toString());
                realMoney = bg.toString();
            }
        }
    }


    /**
     * Single handler for the six clickable views, each of which is wired to it by the ButterKnife
     * binding.
     */
    @OnClick({R.id.checkAddress, R.id.rl_time, R.id.rl_benefit, R.id.rl_viewall, R.id.back, R.id.rl_submit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.checkAddress:
                // Started for a result; the reply's id, name, tel and address extras are read in
                // onActivityResult under REQUESTCODE.
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("check", "true");
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_submit:
                //商品立即购买无购物车提交订单
                if("immediate".equals(mflag)){
                    businessOrderSubmit_NoCart();
                }else {
                    businessOrderSubmit();
                }
                break;
            case R.id.rl_viewall:
                // Switches the adapter between viewPart and viewAll, updates the label, and
                // rotates the arrow to -180 when expanded and back to 0 when collapsed.
                if (viewall) {
                    madapter.viewPart();
                    viewall = false;
                    des_viewall.setText("查看全部");
                    iv_arrow.setRotation(0);
                } else {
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
                // The coupon screen's reply is read under REQUESTCODE_BENEFIT from its "id" and
                // "money" extras.
                Intent intent_benefit = new Intent(this, MySalesActivity.class);
                startActivityForResult(intent_benefit, REQUESTCODE_BENEFIT);
                break;
        }
    }

    /**
     * 得到选择地址(默认地址)
     */
    private void getAddress(final String userid) {
        // On success it fills addressId and the consignee fields, joining region and detail
        // address with no separator. Errors only toast, and no loader is shown for this call.
        Map<String, String> map = new HashMap<>();
        map.put("user.id", userid);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERDEFAUL, this, map, AddressDefaulResponse.class,
                new OnCallBack<AddressDefaulResponse>() {


                    @Override
                    public void onFailed(Exception e, int error) {
                        if (context != null) {
                            if (error == ErrorCode.IOEXCEPTION || error == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (error == ErrorCode.SERVICEERROR) {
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
                                addressValue
                                        .setText(response.getAddress().getRegionAddress() + response.getAddress().getDetailAddress());
                            } else {
                                Toast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 选择订单时间
     */
    private void getTimePicker() {
        // The picker shows all six fields from year to second. The chosen Date is formatted into
        // both selectedTime and the label, so the two hold the same string.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectedTime = getTime(date);
                tv_time.setText(getTime(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).build();
        pvTime.show();
    }

    /**
     * Creates a new formatter on each call, using the device's default time zone; HH is 24-hour,
     * so 2:05:09 pm renders as 14:05:09.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Cart order: it uses the same checks and fields as the direct path, but sends the cart ids as
     * one comma-joined string instead of a cartList JSON.
     */
    private void businessOrderSubmit() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        if (TextUtils.isEmpty(addressId)) {
            Toast("请选择地址");
        } else {
            map.put("consigneeId", addressId);
            String remark = tv_remark.getText().toString();
            if (!TextUtils.isEmpty(remark)) {
                map.put("orderRemark", remark);
            }
            String cartIdList = "";
            // Appends every id followed by a comma; e.g. ids 3 and 5 give "3,5,", and the next
            // step trims this to "3,5".
            for (int i = 0; i < lists.size(); i++) {
                cartIdList += lists.get(i).getId() + ",";
            }
            cartIdList = cartIdList.substring(0, cartIdList.length() - 1);
            map.put("cartIdList", cartIdList);
            map.put("orderPrice", totalmoney);
            map.put("actulPayPrice", realMoney);
            if (TextUtils.isEmpty(selectedTime)) {
                Toast("请选择服务时间");
            } else {
                map.put("serviceTime", selectedTime);
                if (!TextUtils.isEmpty(benefitId)) {
                    map.put("userCouponId", benefitId);
                }
                showLoading();
                HttpManager.getInstance().getBeanFromNet(ConstantUrl.BUSINESSORDER, this, map, BaseResponse.class,
                        new OnCallBack<BaseResponse>() {
                            @Override
                            public void onFailed(Exception e, int error) {
                                if (context != null) {
                                    dismissLoading();
                                    if (error == ErrorCode.IOEXCEPTION || error == ErrorCode.JSONERROR) {
                                        Toast("数据错误");
                                    } else if (error == ErrorCode.SERVICEERROR) {
                                        Toast("服务器连接失败");
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                if (context != null) {
                                    dismissLoading();
                                    if (response.isSuccess()) {
                                        finish();
                                        getPayInfo(response.getOrderNo());
                                    } else {
                                        Toast(response.getMsg());
                                    }
                                }
                            }
                        });

            }
        }
    }

    /**
     * Asks the server for WeChat pay parameters for orderNo. On success it copies them field by
     * field into a PayReq and sends that through the SDK; no payment result is handled here.
     */
    private void getPayInfo(final String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.NEWWECHATPAY, this, map, WechatPayResponse.class,
                new OnCallBack<WechatPayResponse>() {
                    @Override
                    public void onFailed(Exception e, int error) {
                        if (context != null) {
                            if (error == ErrorCode.IOEXCEPTION || error == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (error == ErrorCode.SERVICEERROR) {
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(WechatPayResponse response) {
                        if (context != null) {
                            if (response.isSuccess()) {
                                IWXAPI api = WXAPIFactory.createWXAPI(NewOrderSubmitActivity.this, response.getAppid());

                                PayReq request = new PayReq();
                                request.appId = response.getAppid();
                                request.partnerId = response.getPartnerid();
                                request.prepayId = response.getPrepayid();
                                request.packageValue = response.getPackage_();
                                request.nonceStr = response.getNoncestr();
                                request.timeStamp = response.getTimestamp();
                                request.sign = response.getSign();
                                // The app id from the reply is registered with the SDK before
                                // sendReq.
                                api.registerApp(response.getAppid());
                                api.sendReq(request);
                            } else {
                                Toast(response.getMsg());
                            }
                        }
                    }
                });
    }


}

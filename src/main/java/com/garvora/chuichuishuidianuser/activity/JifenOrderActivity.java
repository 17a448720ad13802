/*
 * Shows a product priced in points for confirmation and submits it as an order. initData reads the
 * logged-in user id, and reads the serialized product and the quantity from the launching intent.
 * It fills the product rows and the points total, then asks the server for the user's default
 * address. The shown address and addressId can be replaced through the picker started from
 * checkAddress, whose reply arrives in onActivityResult. Tapping reaBtn submits only when both
 * userId and addressId are set, and a successful reply opens a dialog whose button leads to the
 * order list and closes this screen.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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
import com.garvora.chuichuishuidianuser.bean.AttributesList;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.AddressDefaulResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class JifenOrderActivity extends BaseActivity {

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
    TextView develTime;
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
    @BindView(R.id.product_pic)
    ImageView product_pic;
    @BindView(R.id.productname)
    TextView productname;
    @BindView(R.id.standard)
    TextView standard;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.product_num)
    TextView product_num;

    @BindView(R.id.shopInfo)
    RelativeLayout shopInfo;

    /**
     * Read from SystemParams in initData; when it is empty the submit button sends the user to
     * LoginActivity and closes this screen.
     */
    String userId;
    private AttributesList storebean;
    /**
     * Quantity string from the intent extra "num"; it is parsed as a BigDecimal for the total and
     * sent unchanged as productSum.
     */
    private String num = "";

    /**
     * Consignee id sent with the order. It stays null until the default address loads or the
     * picker returns one, and submit is refused while it is empty.
     */
    private String addressId;

    /**
     * Request code for the address picker. onActivityResult only reacts when this comes back
     * together with RESULT_OK.
     */
    private static final int REQUESTCODE = 1;

    String shopId;
    private String carId;
    /**
     * Assigned each time finishDialog runs; the dialog button's listener reads this field to
     * dismiss it.
     */
    private Dialog dialog;

    @OnClick({R.id.checkAddress, R.id.back, R.id.shopInfo, R.id.reaBtn})
    public void OnClick(View view) {
        switch (view.getId()) {

            case R.id.checkAddress:

                // The extra check=true goes to the address screen, and its reply is handled in
                // onActivityResult under REQUESTCODE.
                Intent intent = new Intent(JifenOrderActivity.this, MyAddressActivity.class);
                intent.putExtra("check", "true");
                startActivityForResult(intent, REQUESTCODE);

                break;

            case R.id.back:
                finish();
                break;
            case R.id.shopInfo:
                Intent intent1 = new Intent(JifenOrderActivity.this, JifenShopActivity.class);
                intent1.putExtra("shopId", shopId);
                // The shop name is whatever storename currently displays.
                intent1.putExtra("shopName", storename.getText().toString());
                startActivity(intent1);

                break;

            case R.id.reaBtn:

                // Login is checked before the address, so a missing user is sent to login even
                // when no address is chosen.
                if (!TextUtils.isEmpty(userId)) {
                    if (TextUtils.isEmpty(addressId)) {
                        Toast("请选择收货地址");
                    } else {
                        businessOrderSubmit(userId);
                    }

                } else {

                    Toast("获取用户信息失败,请重新登录");

                    // Reuses the intent variable declared in the checkAddress case, because all
                    // cases of a switch share one scope; it is assigned here before use.
                    intent = new Intent(JifenOrderActivity.this, LoginActivity.class);
                    startActivity(intent);

                    finish();
                }


                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE) {

            String id = data.getStringExtra("id");
            String names = data.getStringExtra("name");
            String tels = data.getStringExtra("tel");
            String addresss = data.getStringExtra("address");

            // The picked address replaces the shown one only when all four extras are non-empty;
            // otherwise the previous address and addressId stay.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(names)
                    && !TextUtils.isEmpty(tels) && !TextUtils.isEmpty(addresss)) {
                name.setText(names);
                phone.setText(tels);
                addressValue.setText(addresss);


                addressId = id;
            }

        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifenorder;
    }

    @Override
    protected void initView() {
        tittle.setText("提交订单");

        StatusBarUtils.with(this).init();

    }

    @Override
    protected void initData() {

        // The default address lookup runs only for a logged-in user; without it, addressId stays
        // empty until the picker is used.
        userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);

        if (!TextUtils.isEmpty(userId)) {

            getDefaultAddress(userId);

        }

        storebean = (AttributesList) getIntent().getSerializableExtra("product");

        num = getIntent().getStringExtra("num");

         // The unit price is cut to its whole part before multiplying, and the product is cut
         // again by intValue. For example, num "3" with salePrice "12.8" gives 3 × 12 = 36, shown
         // as 36积分, and an empty salePrice counts as zero.
         BigDecimal bg_num= new BigDecimal(num);

         BigDecimal bg_price= TextUtils.isEmpty(storebean.getSalePrice()) ? BigDecimal.ZERO : new BigDecimal(new BigDecimal(storebean.getSalePrice()).intValue());

         int price=bg_num.multiply(bg_price).intValue();

        yunfeiMoney.setText(price+"积分");
        if(!TextUtils.isEmpty(storebean.getAttributePic())){
            Picasso.with(this).load(storebean.getAttributePic()).into(product_pic);
        }

        productname.setText(storebean.getProductName());
        standard.setText(storebean.getGuige());
        // The unit price row shows the same truncated whole number, so 12.8 is shown as 12积分; the
        // row is left untouched when salePrice is empty.
        if(!TextUtils.isEmpty(storebean.getSalePrice())){
            BigDecimal bg= new BigDecimal(storebean.getSalePrice());
            money.setText(bg.intValue()+"积分");
        }

        product_num.setText(num);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * Builds and shows a centered dialog over a transparent window background. Its imgBtn opens
     * MyOrderActivity, dismisses the dialog and finishes this activity, so going back does not
     * return to the submitted order.
     */
    private void finishDialog() {
        dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_fin_item);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        ImageView imageView = (ImageView) dialog.findViewById(R.id.imgBtn);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    Intent intent = new Intent(JifenOrderActivity.this, MyOrderActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            }
        });


        dialog.show();

    }


    /**
     * On API 21 and up, adds only the translucent navigation flag and makes the status bar
     * transparent through setStatusBarColor. On API 19 and 20, which lack that call, it sets both
     * the translucent status and navigation flags; below 19 nothing changes.
     */
    public static void initState(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags |= flagTranslucentNavigation;
                window.setAttributes(lp);


                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | flagTranslucentNavigation);
                window.setAttributes(lp);
            }
        }
    }


    /*
    获取用户的默认地址信息
     */
    private void getDefaultAddress(String userId) {

        Map<String, String> map = new HashMap<>();
        map.put("user.id", userId);

        // Sends user.id to the default-address endpoint, and each callback does nothing once
        // context is null. Failure codes other than IOEXCEPTION, JSONERROR and SERVICEERROR show
        // no message.
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERDEFAUL, this, map, AddressDefaulResponse.class, new OnCallBack<AddressDefaulResponse>() {
            @Override
            public void onFailed(Exception e, int code) {

                if (context != null) {

                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {

                        Toast("数据错误");

                    } else if (code == ErrorCode.SERVICEERROR) {

                        Toast("服务器连接失败");

                    }

                }

            }

            @Override
            public void onSuccess(AddressDefaulResponse response) {
                if (context != null) {

                    if (response.isSuccess()) {

                        // A successful reply always overwrites addressId and the shown fields,
                        // even if the user has already picked an address. The address line joins
                        // the region and the detail with no separator.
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


    /*
    提交积分商品订单
    参数: user.id  consigneeId(收货人ID) productAttributeId   productSum   orderRemark（可选）
     */
    private void businessOrderSubmit(String userId) {

        // The loading indicator is dismissed in both callbacks, but only while context is
        // non-null.
        showLoading();

        Map<String, String> map = new HashMap<>();
        map.put("user.id", userId);
        map.put("consigneeId", addressId);

        // The trimmed text of allMoney is sent as orderRemark, and orderRemark is left out of the
        // request when that text is empty.
        String remarks = allMoney.getText().toString().trim();

        if (!TextUtils.isEmpty(remarks)) {
            map.put("orderRemark", remarks);
        }

        // The order refers to the product attribute by the id of the product object passed in
        // through the intent.
        map.put("productAttributeId", storebean.getId());
        map.put("productSum", num+"");

        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CREATEJIFENORDER, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {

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

                        // Only a successful reply opens the success dialog; otherwise the server's
                        // message is toasted and the screen stays open for another try.
                        finishDialog();

                    } else {

                        Toast(response.getMsg());
                    }
                }
            }
        });

    }

}

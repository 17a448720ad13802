/*
 * Shows one service order fetched by id and lets the user act on it: pay, cancel, confirm, rate,
 * or phone the assigned master. initData reads the order id from the launching Intent and calls
 * getOrderDetails. Its callback fills every view, stores the order number, child order id and
 * master phone in fields, and decides which action buttons are visible from the parent and child
 * order statuses. Cancel and confirm go through changeOrderStatus or cancleChildOrder, and both
 * reload the details when they succeed. Paying requests WeChat prepay data, and rating opens a
 * bottom popup whose confirm button posts the score.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.activity.PicturesActivity;
import com.garvora.chuichuishuidianuser.adapter.PublishNotepicNewAdapter;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ProductOrderDetailListAdapter;
import com.garvora.chuichuishuidianuser.bean.ImageUploadBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewOrderDetailsResponse;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.view.MyListView;
import com.garvora.chuichuishuidianuser.view.ScrollGridView;
import com.garvora.chuichuishuidianuser.view.StarBarCanEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewServiceOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tittle;
    @BindView(R.id.servicetype)
    TextView servicetype;
    @BindView(R.id.ordernum)
    TextView ordernum;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.realmoney)
    TextView realmoney;
    @BindView(R.id.coupon)
    TextView coupon;
    @BindView(R.id.urgent)
    TextView urgent;
    @BindView(R.id.gridview)
    ScrollGridView gridView;
    @BindView(R.id.lv_childorder)
    MyListView lv_childorder;
    @BindView(R.id.ll_childorder)
    LinearLayout ll_childorder;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.serviceaddress)
    TextView serviceaddress;
    @BindView(R.id.stars)
    TextView stars;
    @BindView(R.id.arrivetime)
    TextView arrivetime;
    @BindView(R.id.masterphone)
    TextView masterphone;
    @BindView(R.id.master_ordernum)
    TextView master_ordernum;
    @BindView(R.id.name_shifu)
    TextView name_shifu;
    @BindView(R.id.status_child)
    TextView status_child;
    @BindView(R.id.rl_cancle)
    RelativeLayout rl_cancle;
    @BindView(R.id.rl_confirm)
    RelativeLayout rl_confirm;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rl_evaluate;
    @BindView(R.id.rl_pay)
    RelativeLayout rl_pay;
    @BindView(R.id.fgx)
    View fgx;
    @BindView(R.id.rl_needpay)
    RelativeLayout rl_needpay;
    @BindView(R.id.needpay)
    TextView needpay;
    @BindView(R.id.rl_master)
    RelativeLayout rl_master;
    @BindView(R.id.rl_cancle_child)
    RelativeLayout rl_cancle_child;

    /**
     * orderid comes from the Intent. orderno, childid and phonenum are overwritten by each
     * successful detail load and stay null until the first one arrives.
     */
    private String orderid, orderno, childid, phonenum;
    /**
     * The popup and its inflated content view are created once, on the first rating request, and
     * reused by later calls, so findViewById in showBottonPopupWindow keeps returning the same
     * widgets.
     */
    private PopupWindow popupWindow_bottom;
    private View contentView;
    private StarBarCanEvent starbar;
    /**
     * Request code passed to requestPermissions in OnClick and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newservicedetail;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("服务详情");
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on getOrderDetails having set a PublishNotepicNewAdapter on this
                // grid; it is the only adapter the grid gets in this class.
                PublishNotepicNewAdapter imageAdapter = (PublishNotepicNewAdapter) parent.getAdapter();
                List<ImageUploadBean> imagebeans = imageAdapter.getAllPics();
                // Every picture path is passed, not just the tapped one, so the viewer can page
                // through all of them starting at the tapped position; with three pictures and a
                // tap on the second, imgs has length 3 and index is 1.
                String[] imgs = new String[imagebeans.size()];
                int count = imagebeans.size();
                for (int i = 0; i < count; i++) {
                    imgs[i] = imagebeans.get(i).getAlipath();
                }
                Intent intent = new Intent(NewServiceOrderDetailsActivity.this, PicturesActivity.class);
                intent.putExtra("imgs", imgs);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // If the extra is absent, orderid is null and is still put into the request map as the
        // "id" value, because HashMap accepts null values.
        orderid = getIntent().getStringExtra("id");
        getOrderDetails();
    }

    /**
     * Fetches the order and rebuilds the whole screen from the response. initData calls it once,
     * and changeOrderStatus and cancleChildOrder call it again after a successful change, so every
     * field and visibility set here has to be correct on a repeat load, not only on the first.
     */
    private void getOrderDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderid);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERORDERDETAILS, this, map, NewOrderDetailsResponse.class, new OnCallBack<NewOrderDetailsResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // context comes from BaseActivity; when it is null the callback does nothing, so
                // no view is touched.
                if (context != null) {
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(final NewOrderDetailsResponse newOrderDetailsResponse) {
                if (context != null) {
                    dismissLoading();
                    if (newOrderDetailsResponse.isSuccess()) {
                        // The master's phone is stored even when the master section is hidden
                        // further down, and CallPhone dials whatever value the latest load left
                        // here.
                        phonenum = newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterTel();
                        orderno = newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderNo();
                        servicetype.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServiceName());
                        ordernum.setText(orderno);
                        ordertime.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getCreateDate());
                        // Prices are shown exactly as the server string, with a "¥" prefix and no
                        // number formatting.
                        money.setText("¥" + newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderPrice());
                        realmoney.setText("¥" + newOrderDetailsResponse.getOrderDetail().getUserOrder().getActulPayPrice());
                        // An empty coupon price makes the field show the "未使用" label in #333333
                        // instead of an amount.
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getCouponPrice())) {
                            coupon.setText("¥" + newOrderDetailsResponse.getOrderDetail().getUserOrder().getCouponPrice());
                        } else {
                            coupon.setText("未使用");
                            coupon.setTextColor(Color.parseColor("#333333"));
                        }
                        // Only non-empty slots among the six service picture fields are added, so
                        // grid positions follow the filled slots; with pic1 and pic3 set, the list
                        // holds two entries at positions 0 and 1.
                        List<ImageUploadBean> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic1())) {
                            ImageUploadBean imageUpLoadBean = new ImageUploadBean();
                            imageUpLoadBean.setAlipath(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic1());
                            list.add(imageUpLoadBean);
                        }
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic2())) {
                            ImageUploadBean imageUpLoadBean = new ImageUploadBean();
                            imageUpLoadBean.setAlipath(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic2());
                            list.add(imageUpLoadBean);
                        }
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic3())) {
                            ImageUploadBean imageUpLoadBean = new ImageUploadBean();
                            imageUpLoadBean.setAlipath(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic3());
                            list.add(imageUpLoadBean);
                        }
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic4())) {
                            ImageUploadBean imageUpLoadBean = new ImageUploadBean();
                            imageUpLoadBean.setAlipath(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic4());
                            list.add(imageUpLoadBean);
                        }
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic5())) {
                            ImageUploadBean imageUpLoadBean = new ImageUploadBean();
                            imageUpLoadBean.setAlipath(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic5());
                            list.add(imageUpLoadBean);
                        }
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic6())) {
                            ImageUploadBean imageUpLoadBean = new ImageUploadBean();
                            imageUpLoadBean.setAlipath(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServicePic6());
                            list.add(imageUpLoadBean);
                        }
                        // A new adapter replaces the old one on every load, so the grid never
                        // keeps pictures from an earlier response.
                        gridView.setAdapter(new PublishNotepicNewAdapter(NewServiceOrderDetailsActivity.this, list));
                        remark.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderRemark());
                        serviceaddress.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getConsigneeAddress());
                        // With an empty grade the view keeps its current text, which is the
                        // layout's text or the grade from a previous load.
                        if (!TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterGrade())) {
                            stars.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterGrade());
                        }
                        arrivetime.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getServiceTime());
                        // The master block is shown only when a master name is present; its phone,
                        // name and completed-order count are filled only in that case.
                        if (TextUtils.isEmpty(newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterName())) {
                            rl_master.setVisibility(View.GONE);
                        } else {
                            rl_master.setVisibility(View.VISIBLE);
                            masterphone.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterTel());
                            name_shifu.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getMasterName());
                            // The count is concatenated with the "单" suffix; a null count would
                            // show as "null单".
                            master_ordernum.setText(newOrderDetailsResponse.getOrderDetail().getUserOrder().getAchieveNum() + "单");
                        }
                        // The child status is read once here because both the child section and
                        // the button logic below depend on it.
                        String childstatus = newOrderDetailsResponse.getOrderDetail().getUserOrder().getChildrenOrderStatus();
                        //子订单
                        if (newOrderDetailsResponse.getOrderDetail().getChildrenProduct() != null && newOrderDetailsResponse.getOrderDetail().getChildrenProduct().size() > 0) {
                            ll_childorder.setVisibility(View.VISIBLE);
                            childid = newOrderDetailsResponse.getOrderDetail().getChildOrderId();
                            // For child status "9", needpay shows the child order amount; the
                            // parent branch below may overwrite needpay with its own amount.
                            if ("9".equals(childstatus)) {
                                status_child.setText("待付款");
                                needpay.setText("¥ " + newOrderDetailsResponse.getOrderDetail().getUserOrder().getChildrenOrderMoney());
                            } else {
                                status_child.setText("已付款");
                            }
                            lv_childorder.setAdapter(new ProductOrderDetailListAdapter(NewServiceOrderDetailsActivity.this, newOrderDetailsResponse.getOrderDetail().getChildrenProduct()));

                        } else {
                            ll_childorder.setVisibility(View.GONE);
                        }


                        String status = newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderStatus();
                        // rl_needpay is hidden before the branches so a reload never leaves it
                        // showing from an earlier status; each branch shows it again only where
                        // payment is possible.
                        rl_needpay.setVisibility(View.GONE);
                        // The child status is tested first, so it wins over any parent status.
                        // With parent "6" and child "9", for example, the pay and child-cancel
                        // buttons appear and the confirm button stays hidden.
                        if ("9".equals(childstatus)) {//子订单待付款
                            rl_cancle.setVisibility(View.GONE);
                            rl_pay.setVisibility(View.VISIBLE);
                            rl_needpay.setVisibility(View.VISIBLE);
                            rl_cancle_child.setVisibility(View.VISIBLE);
                            // The pay listener is attached here rather than through @OnClick
                            // because the order number to pay depends on the branch; this branch
                            // pays the child order number.
                            rl_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getPayInfo(newOrderDetailsResponse.getOrderDetail().getUserOrder().getChildrenOrderNo());
                                }
                            });
                            rl_confirm.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                        } else if ("9".equals(status)) {
                            // When the parent status is "9", the amount due is the actual pay
                            // price, and both pay and cancel are offered for the parent order.
                            needpay.setText("¥ " + newOrderDetailsResponse.getOrderDetail().getUserOrder().getActulPayPrice());
                            rl_needpay.setVisibility(View.VISIBLE);
                            rl_cancle.setVisibility(View.VISIBLE);
                            rl_pay.setVisibility(View.VISIBLE);
                            // Setting the listener again on each load replaces the previous one,
                            // so the pay button always uses the parent order number from this
                            // response.
                            rl_pay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getPayInfo(newOrderDetailsResponse.getOrderDetail().getUserOrder().getOrderNo());
                                }
                            });
                            rl_confirm.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        } else if ("3".equals(status) || "8".equals(status) || "4".equals(status) || "10".equals(status) || "1".equals(status) || "2".equals(status) || "5".equals(status)) {
                            rl_confirm.setVisibility(View.GONE);
                            rl_pay.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                            rl_cancle.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        } else if ("6".equals(status)) {
                            // With status "6", only the confirm button shows; tapping it calls
                            // changeOrderStatus("7").
                            rl_confirm.setVisibility(View.VISIBLE);
                            rl_pay.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.GONE);
                            rl_cancle.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        } else if ("7".equals(status)) {
                            // With status "7", only the rating button shows; tapping it opens the
                            // star-rating popup.
                            rl_confirm.setVisibility(View.GONE);
                            rl_pay.setVisibility(View.GONE);
                            rl_evaluate.setVisibility(View.VISIBLE);
                            rl_cancle.setVisibility(View.GONE);
                            rl_cancle_child.setVisibility(View.GONE);
                        }


                    } else {
                        // On a failed response the server message is shown and every view keeps
                        // its previous content.
                        Toast(newOrderDetailsResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Each call rebinds the confirm listener and the star bar to the cached content view, dims the
     * activity window to alpha 0.7, and shows the popup at the bottom. The dismiss listener puts
     * alpha back to 1, whether the popup closes by confirm or by a tap outside.
     */
    public void showBottonPopupWindow() {
        if (popupWindow_bottom == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.item_bottom, null);
            popupWindow_bottom = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
        starbar = (StarBarCanEvent) contentView.findViewById(R.id.shopAddress);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first triggers the alpha reset; the star bar is read afterwards, from
                // the view that stays referenced in the starbar field.
                popupWindow_bottom.dismiss();
                // The float score goes to the server as text, so a mark of 4.0 is sent as "4.0".
                float fen = starbar.getStarMark();
                Event(orderid, String.valueOf(fen));

            }
        });
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow_bottom.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Focusable together with outside-touchable lets a tap outside close the popup, and that
        // close runs the dismiss listener that brightens the window again.
        popupWindow_bottom.setFocusable(true);
        popupWindow_bottom.setOutsideTouchable(true);
        // contentView serves only as the parent argument; the popup is placed full width at the
        // bottom center with no offset.
        popupWindow_bottom.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Posts the rating for orderId together with a fixed orderStatus of "8". On success it toasts
     * and closes the activity instead of reloading. No loading indicator is shown, and failure
     * codes other than the three checked end without any message.
     */
    private void Event(String orderId, String ordergrade) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("orderStatus", "8");
        map.put("orderGrade", ordergrade);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.SERVICECOMMENT, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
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
            public void onSuccess(BaseResponse response) {
                if (context != null) {
                    if (response.isSuccess()) {
                        Toast("评价成功");
                        finish();
                    } else {
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Shows the loading indicator, then asks the server for WeChat prepay parameters for orderNo.
     * On success it copies them into a PayReq and sends it through the WeChat Open SDK. Nothing
     * here waits for the payment result or reloads the order.
     */
    private void getPayInfo(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.NEWWECHATPAY, this, map, WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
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
            public void onSuccess(WechatPayResponse wechatPayResponse) {
                if (context != null) {
                    dismissLoading();
                    if (wechatPayResponse.isSuccess()) {
                        // The server-supplied app id is used for createWXAPI, for the request's
                        // appId and for registerApp, so all three always agree.
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(NewServiceOrderDetailsActivity.this, wechatPayResponse.getAppid());
                        PayReq request = new PayReq();
                        request.appId = wechatPayResponse.getAppid();
                        request.partnerId = wechatPayResponse.getPartnerid();
                        request.prepayId = wechatPayResponse.getPrepayid();
                        // The getter has a trailing underscore because package is a Java keyword.
                        request.packageValue = wechatPayResponse.getPackage_();
                        request.nonceStr = wechatPayResponse.getNoncestr();
                        request.timeStamp = wechatPayResponse.getTimestamp();
                        request.sign = wechatPayResponse.getSign();
                        // registerApp runs before sendReq, so the app is registered with WeChat
                        // before the request is handed over.
                        wxapi.registerApp(wechatPayResponse.getAppid());
                        wxapi.sendReq(request);
                    } else {
                        Toast(wechatPayResponse.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Posts a new status for the parent order: "3" from the cancel button, "7" from the confirm
     * button. The success toast is chosen from type, and getOrderDetails then refreshes the screen
     * so the buttons follow the new status.
     */
    private void changeOrderStatus(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", orderid);
        map.put("orderStatus", type);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CHANGEORDERSTATUS, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        if ("3".equals(type)) {
                            Toast("订单取消成功");
                        } else {
                            Toast("订单验收成功");
                        }
                        getOrderDetails();
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Uses the same status endpoint as changeOrderStatus but sends childid instead of orderid;
     * OnClick only ever passes "3" here.
     */
    private void cancleChildOrder(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", childid);
        map.put("orderStatus", type);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CHANGEORDERSTATUS, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    dismissLoading();
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        if ("3".equals(type)) {
                            Toast("子订单取消成功");
                        } else {
                            Toast("订单验收成功");
                        }
                        getOrderDetails();
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Makes the navigation bar translucent on API 19 and higher. From API 21 it also sets a
     * transparent status bar color, on API 19 and 20 it adds the translucent-status flag instead,
     * and below 19 it changes nothing.
     */
    public static void initState(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // The new flag is ORed into the existing flags so other window flags are kept.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                // grantResults can be empty when the permission dialog is interrupted, so the
                // length is checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone();
                } else {
                    Toast.makeText(this, "授权失败！", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    /**
     * ACTION_CALL dials immediately without opening the dialer, which is why OnClick checks
     * CALL_PHONE first. An empty or null phonenum, as before the first load, stops with a toast.
     */
    private void CallPhone() {
        if (TextUtils.isEmpty(phonenum)) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // 直接拨打师傅电话
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phonenum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * rl_pay is left out of this list because getOrderDetails attaches its listener with the order
     * number to pay.
     */
    @OnClick({R.id.back, R.id.masterphone, R.id.rl_cancle, R.id.rl_evaluate, R.id.rl_confirm, R.id.rl_cancle_child})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.masterphone:
                // If the permission is missing, the call is deferred: requestPermissions returns
                // at once, and onRequestPermissionsResult calls CallPhone only when the permission
                // is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    CallPhone();
                }
                break;
            case R.id.rl_cancle:
                changeOrderStatus("3");
                break;
            case R.id.rl_evaluate:
                showBottonPopupWindow();
                break;
            case R.id.rl_confirm:
                changeOrderStatus("7");
                break;
            case R.id.rl_cancle_child:
                cancleChildOrder("3");
                break;

        }
    }
}

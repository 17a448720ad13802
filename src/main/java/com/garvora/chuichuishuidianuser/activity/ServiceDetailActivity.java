/*
 * Shows one service order, looked up by the "id" extra, and offers the action that fits its
 * status. initData stores that id in orderid and requests the details. The success callback fills
 * the text rows, builds the picture grid, and shows at most one of the cancel, accept, pay or rate
 * buttons based on the status string. Cancel, accept and rate each post orderid with a new status,
 * and finish the screen on success. Pay uses orderno, which only a successful detail load sets, to
 * get WeChat pay parameters for the WeChat SDK. Calling the master asks for CALL_PHONE first if
 * needed.
 */
package com.garvora.chuichuishuidianuser.activity;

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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.PublishNotepicNewAdapter;
import com.garvora.chuichuishuidianuser.bean.ImageUploadBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ServiceOrderDetailsResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.view.ScrollGridView;
import com.garvora.chuichuishuidianuser.view.StarBarCanEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailActivity extends BaseActivity {
    /**
     * Request code for the CALL_PHONE prompt; onRequestPermissionsResult matches it so that only
     * this grant leads to dialing.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @BindView(R.id.back)//返回
            ImageView back;
    @BindView(R.id.title)//标题
            TextView tittle;
    @BindView(R.id.servicetype)//服务类型
            TextView servicetype;
    @BindView(R.id.gridview)
    ScrollGridView gridView;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.urgent)
    TextView urgent;
    @BindView(R.id.serviceaddress)
    TextView serviceaddress;
    @BindView(R.id.rl_mastergrade)
    RelativeLayout rl_mastergrade;
    @BindView(R.id.stars)
    TextView stars;
    /**
     * Not bound to the activity layout; it is looked up again in the popup's contentView each time
     * showBottonPopupWindow runs, and read when confirm is tapped.
     */
    private StarBarCanEvent starbar;//星星点评
    @BindView(R.id.arrivetime)
    TextView arrivetime;
    @BindView(R.id.rl_master)
    RelativeLayout rl_master;
    @BindView(R.id.name_shifu)
    TextView name_shifu;
    @BindView(R.id.masterphone)
    TextView masterphone;
    @BindView(R.id.cancel)//取消订单
            TextView cancel;
    @BindView(R.id.pass)//验收
            TextView pass;
    @BindView(R.id.pay)//支付
            TextView pay;
    @BindView(R.id.evaluate)//点评
            TextView evaluate;
    @BindView(R.id.fgx)
    View fgx;
    /**
     * Created once on the first rating tap and reused after that; contentView is its inflated
     * item_bottom layout.
     */
    private PopupWindow popupWindow_bottom;
    private View contentView;
    /**
     * Order id taken from a successful detail response; it stays null until then, so tapping pay
     * shows a toast and sends no request.
     */
    private String orderno;


    /**
     * Value of the "id" intent extra, sent as "id" by every detail, status-change and rating
     * request; it is null if the extra was absent.
     */
    private String orderid;

    //设置视图layout
    @Override
    protected int getLayoutId() {
        return R.layout.activity_servicedetail;
    }

    @Override
    protected void initView() {
        StatusBarUtils
                .with(this)
                .init();
        tittle.setText("服务详情");
        // Opens the picture viewer with every picture path and the tapped position, so the viewer
        // can start on the tapped one. For example, with three pictures, tapping the second passes
        // index 1.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on getOrderDetails having set this adapter type; before details
                // arrive the grid has no adapter and no items to tap.
                PublishNotepicNewAdapter adapter = (PublishNotepicNewAdapter) parent.getAdapter();
                // 图片地址
                List<ImageUploadBean> allPics = adapter.getAllPics();
                String[] imgStrs = new String[allPics.size()];
                for (int i = 0, len = allPics.size(); i < len; i++) {
                    imgStrs[i] = allPics.get(i).getAlipath();
                }
                // 查看大图页
                Intent intent = new Intent(ServiceDetailActivity.this, PicturesActivity.class);
                intent.putExtra("imgs", imgStrs);
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        orderid = getIntent().getStringExtra("id");
        getOrderDetails(orderid);
    }


    /**
     * 服务订单详情
     */
    private void getOrderDetails(String id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETORDERDETAILS,
                this, map, ServiceOrderDetailsResponse.class,
                new OnCallBack<ServiceOrderDetailsResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        // Each callback here skips all UI work when the activity's context field
                        // is null.
                        if (ServiceDetailActivity.this.context != null) {
                            dismissLoading();
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ServiceOrderDetailsResponse mServiceOrderDetailsResponse) {
                        if (ServiceDetailActivity.this.context != null) {
                            dismissLoading();
                            if (mServiceOrderDetailsResponse.isSuccess()) {
                                // This id becomes orderno, the value the pay button sends to get
                                // payment parameters.
                                orderno = mServiceOrderDetailsResponse.getServiceOrder().getId();
                                servicetype.setText(mServiceOrderDetailsResponse.getServiceOrder().getServiceName());
                                // Adds only the non-empty paths among the six picture slots, in
                                // slot order, so the grid has 0 to 6 items with no gaps. For
                                // example, if only pic1 and pic3 are set, the list has two items
                                // and pic3 is at position 1.
                                List<ImageUploadBean> lists = new ArrayList<>();
                                if (!TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getServicePic1())) {
                                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                                    imageUploadBean.setAlipath(mServiceOrderDetailsResponse.getServiceOrder().getServicePic1());
                                    lists.add(imageUploadBean);
                                }
                                if (!TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getServicePic2())) {
                                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                                    imageUploadBean.setAlipath(mServiceOrderDetailsResponse.getServiceOrder().getServicePic2());
                                    lists.add(imageUploadBean);
                                }
                                if (!TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getServicePic3())) {
                                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                                    imageUploadBean.setAlipath(mServiceOrderDetailsResponse.getServiceOrder().getServicePic3());
                                    lists.add(imageUploadBean);
                                }
                                if (!TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getServicePic4())) {
                                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                                    imageUploadBean.setAlipath(mServiceOrderDetailsResponse.getServiceOrder().getServicePic4());
                                    lists.add(imageUploadBean);
                                }
                                if (!TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getServicePic5())) {
                                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                                    imageUploadBean.setAlipath(mServiceOrderDetailsResponse.getServiceOrder().getServicePic5());
                                    lists.add(imageUploadBean);
                                }
                                if (!TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getServicePic6())) {
                                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                                    imageUploadBean.setAlipath(mServiceOrderDetailsResponse.getServiceOrder().getServicePic6());
                                    lists.add(imageUploadBean);
                                }
                                gridView.setAdapter(new PublishNotepicNewAdapter(ServiceDetailActivity.this, lists));
                                remark.setText(mServiceOrderDetailsResponse.getServiceOrder().getServiceRemark());
                                serviceaddress.setText(mServiceOrderDetailsResponse.getServiceOrder().getConsigneeAddress());
                                // Only "0" counts as not urgent. Any other value, null included,
                                // shows the urgent fee; for example, urgentMoney "20" gives
                                // "是(¥20)".
                                if ("0".equals(mServiceOrderDetailsResponse.getServiceOrder().getIsUrgent())) {
                                    urgent.setText("否");
                                } else {
                                    urgent.setText("是(¥" + mServiceOrderDetailsResponse.getServiceOrder().getUrgentMoney() + ")");
                                }
                                //是否有分数
                                if (!TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getMasterGrade())) {
                                    rl_mastergrade.setVisibility(View.VISIBLE);
                                    stars.setText(mServiceOrderDetailsResponse.getServiceOrder().getMasterGrade() + "分");
                                } else {
                                    rl_mastergrade.setVisibility(View.GONE);
                                }
                                arrivetime.setText(mServiceOrderDetailsResponse.getServiceOrder().getServiceTime());
                                // The master row shows only when a name is present. The phone text
                                // set here is the number CallPhone dials, so with no master that
                                // text stays empty.
                                if (TextUtils.isEmpty(mServiceOrderDetailsResponse.getServiceOrder().getMasterName())) {
                                    rl_master.setVisibility(View.GONE);
                                } else {
                                    rl_master.setVisibility(View.VISIBLE);
                                    masterphone.setText(mServiceOrderDetailsResponse.getServiceOrder().getMasterMobile());
                                    name_shifu.setText(mServiceOrderDetailsResponse.getServiceOrder().getMasterName());
                                }
                                // Each branch sets all four buttons so none stays visible from an
                                // earlier state. Statuses 1, 2 and 5 allow cancel; 3 and 8 show
                                // nothing; 6 allows accept; 9 allows pay. Any other value, null
                                // included, falls to the last branch and shows the rate button.
                                String status = mServiceOrderDetailsResponse.getServiceOrder().getOrderStatus();
                                if ("1".equals(status) || "2".equals(status) || "5".equals(status)) {
                                    cancel.setVisibility(View.VISIBLE);
                                    pass.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    evaluate.setVisibility(View.GONE);
                                } else if ("3".equals(status) || "8".equals(status)) {//已取消,已点评
                                    cancel.setVisibility(View.GONE);
                                    pass.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    evaluate.setVisibility(View.GONE);
                                } else if ("6".equals(status)) {//待验收
                                    cancel.setVisibility(View.GONE);
                                    pass.setVisibility(View.VISIBLE);
                                    pay.setVisibility(View.GONE);
                                    evaluate.setVisibility(View.GONE);
                                } else if ("9".equals(status)) {//待支付
                                    cancel.setVisibility(View.GONE);
                                    pass.setVisibility(View.GONE);
                                    evaluate.setVisibility(View.GONE);
                                    pay.setVisibility(View.VISIBLE);
                                } else {//待点评
                                    cancel.setVisibility(View.GONE);
                                    pass.setVisibility(View.GONE);
                                    pay.setVisibility(View.GONE);
                                    evaluate.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // When the server reports failure, only its message is shown and
                                // the views keep their current content.
                                Toast(mServiceOrderDetailsResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 底部点评弹窗
     */
    public void showBottonPopupWindow() {
        // The popup is built only on first use; later calls reuse the same window and layout.
        if (popupWindow_bottom == null) {
            //设置contentView
            contentView = LayoutInflater.from(ServiceDetailActivity.this).inflate(R.layout.item_bottom, null);
            popupWindow_bottom = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The confirm listener and starbar are set again on each show, which only replaces the
        // previous listener and does not stack a second one.
        TextView confirm = (TextView) contentView.findViewById(R.id.confirm);
        starbar = (StarBarCanEvent) contentView.findViewById(R.id.shopAddress);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the dismiss listener, which restores full window alpha,
                // before the rating is read and sent.
                popupWindow_bottom.dismiss();
                // The star mark is sent as its float text; for example, 4.0f becomes "4.0".
                float fen = starbar.getStarMark();
                Event(orderid, String.valueOf(fen));
            }
        });
        //设置背景色
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 70% alpha while the popup is open; the dismiss listener
        // below sets it back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //设置监听
        popupWindow_bottom.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Focusable plus outside-touchable lets a touch outside the popup or Back close it, and
        // that also runs the alpha restore.
        popupWindow_bottom.setFocusable(true);
        popupWindow_bottom.setOutsideTouchable(true);
        //设置显示位置
        popupWindow_bottom.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sends the rating with status "8", which the detail view treats as a state with no action
     * buttons. Success shows a toast and finishes the screen; a server failure shows its message.
     */
    private void Event(String orderid, String ordergrade) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", orderid);
        map.put("orderStatus", "8");
        map.put("orderGrade", ordergrade);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.SERVICEEVAL,
                this, map, BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (ServiceDetailActivity.this.context != null) {
                            // Only these three error codes show a toast; any other failure code
                            // ends silently.
                            if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (errorCode == ErrorCode.SERVICEERROR) {
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse mBaseResponse) {
                        if (ServiceDetailActivity.this.context != null) {
                            if (mBaseResponse.isSuccess()) {
                                Toast("评价成功");
                                finish();
                            } else {
                                Toast(mBaseResponse.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 获取支付
     */
    private void getPayInfo(String orderNo) {
        // Asks the server for WeChat payment parameters for orderNo; this request shows no loading
        // indicator.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", orderNo);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.PUBLISHSERVICE_PAY,
                this, map, WechatPayResponse.class,
                new OnCallBack<WechatPayResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (ServiceDetailActivity.this.context != null) {
                            if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (errorCode == ErrorCode.SERVICEERROR) {
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(WechatPayResponse mWechatPayResponse) {
                        if (ServiceDetailActivity.this.context != null) {
                            if (mWechatPayResponse.isSuccess()) {
                                // Copies each response field into the matching PayReq field and
                                // registers the app id before sendReq. The payment result is not
                                // handled in this class.
                                IWXAPI api = WXAPIFactory.createWXAPI(ServiceDetailActivity.this, mWechatPayResponse.getAppid());
                                PayReq req = new PayReq();
                                req.appId = mWechatPayResponse.getAppid();
                                req.partnerId = mWechatPayResponse.getPartnerid();
                                req.prepayId = mWechatPayResponse.getPrepayid();
                                req.packageValue = mWechatPayResponse.getPackage_();
                                req.nonceStr = mWechatPayResponse.getNoncestr();
                                req.timeStamp = mWechatPayResponse.getTimestamp();
                                req.sign = mWechatPayResponse.getSign();
                                api.registerApp(mWechatPayResponse.getAppid());
                                api.sendReq(req);
                            } else {
                                Toast(mWechatPayResponse.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 取消订单
     */
    private void changeOrderStatus(String type) {
        // Posts orderid with the given status to the cancel endpoint; the cancel button calls it
        // with "3", which the detail view treats as cancelled.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", orderid);
        map.put("orderStatus", type);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CANCELORDER,
                this, map, BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (ServiceDetailActivity.this.context != null) {
                            dismissLoading();
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (ServiceDetailActivity.this.context != null) {
                            dismissLoading();
                            if (baseResponse.isSuccess()) {
                                Toast("订单取消成功");
                                finish();
                            } else {
                                Toast(baseResponse.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * 订单验收
     */
    private void changeOrderStatus1(String type) {
        // Posts orderid with the given status to the completion endpoint; the accept button passes
        // "7". Loading is shown before the request and dismissed in both callbacks.
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", orderid);
        map.put("orderStatus", type);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.ORDERCOMPLETE,
                this, map, BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (ServiceDetailActivity.this.context != null) {
                            dismissLoading();
                            Toast("网络连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (ServiceDetailActivity.this.context != null) {
                            dismissLoading();
                            if (baseResponse.isSuccess()) {
                                Toast("订单验收成功");
                                finish();
                            } else {
                                Toast(baseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    public static void initState(Activity context) {
        // Below KitKat nothing changes. KitKat sets translucent status and navigation flags.
        // Lollipop and later set only translucent navigation and make the status bar colour
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= flagTranslucentNavigation;
                window.setAttributes(params);
                context.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = context.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(params);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty result array, such as from an interrupted prompt, is handled as a
                // denial.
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
     * 打电话
     */
    private void CallPhone() {
        // The number comes from the masterphone text, which is what the last detail load filled
        // in; empty text shows a toast instead of dialing.
        String phone = masterphone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // ACTION_CALL dials straight away rather than opening the dialer, which is why OnClick
            // checks CALL_PHONE before calling this.
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @OnClick({R.id.back, R.id.cancel, R.id.masterphone, R.id.pass, R.id.evaluate, R.id.pay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Status "3" is the value the detail view treats as cancelled.
            case R.id.cancel:
                changeOrderStatus("3");
                break;
            case R.id.masterphone:
                // When the permission is missing, dialing is deferred until
                // onRequestPermissionsResult reports the grant; otherwise it dials at once.
                if (ContextCompat.checkSelfPermission(ServiceDetailActivity.this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ServiceDetailActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    CallPhone();
                }
                break;
            // Accepting the work sends status "7".
            case R.id.pass:
                changeOrderStatus1("7");
                break;
            case R.id.evaluate:
                showBottonPopupWindow();
                break;
            case R.id.pay:
                // orderno is empty until a detail load succeeds, so this catches a tap before or
                // after a failed load.
                if (TextUtils.isEmpty(orderno)) {
                    Toast("订单号不存在");
                } else {
                    getPayInfo(orderno);
                }
                break;
        }
    }
}

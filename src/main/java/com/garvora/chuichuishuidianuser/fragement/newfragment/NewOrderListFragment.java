/*
 * Shows the current user's orders page by page in a pull-to-refresh list, with the "arg" argument
 * choosing an order status filter. Refresh resets pageNo to 1 and load-more raises it before
 * getOrders posts the user id, optional orderStatus, pageNo and pageSize. The response callback
 * steps pageNo back on failure, builds a new adapter for page 1 or appends for later pages, and
 * switches load-more off on the last page. Each row can ask the fragment to pay an order, which
 * fetches signed WeChat pay fields and hands them to the WeChat SDK. A row can also ask it to
 * phone a number, which first obtains the CALL_PHONE permission.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.newadapter.NewMyOrderAdapter;
import com.garvora.chuichuishuidianuser.bean.newbean.NewOrderBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewOrderListResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewOrderListFragment extends NewBaseFragment {
    /**
     * Holds the "arg" argument read in initData; getOrders maps it to an orderStatus filter.
     */
    private String flag;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    /**
     * The 1-based page that is requested next. It moves before each request and moves back when a
     * later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Derived from the server's count in onSuccess, then compared with pageNo to decide whether
     * load-more stays enabled.
     */
    private int totalPage = 0;
    private NewMyOrderAdapter adapter;
    /**
     * Keeps the number across the permission prompt so onRequestPermissionsResult can dial it.
     */
    private String masterphonenum;
    /**
     * Has the same value as the literal 1 passed to requestPermissions in callPhone, so the result
     * lands in this case.
     */
    private final static int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_neworderlist, null);
    }

    @Override

    public void initUI() {
        // Load-more starts enabled; onSuccess turns it off once the last page has arrived.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);//下拉刷新时间毫秒值
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);//预加载数目
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh always restarts at page 1, and onSuccess then replaces the adapter
                // instead of appending.
                pageNo = 1;
                getOrders();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The increment happens before the request; onFailed or a non-success response
                // steps it back, so the next pull retries the same page.
                pageNo += 1;
                getOrders();
            }
        });
    }

    @Override
    public void initData() {
        // The fragment must be created with arguments. Because this runs after initUI, the refresh
        // listener is already in place before the first load.
        flag = getArguments().getString("arg");
        getOrders();
    }

    private void getOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        // "0", null and any unlisted value send no orderStatus; "1" to "4" send statuses 2, 5, 6
        // and 7.
        if("0".equals(flag)){

        }else if("1".equals(flag)){
            map.put("orderStatus", "2");
        }else if("2".equals(flag)){
            map.put("orderStatus", "5");
        }else if("3".equals(flag)){
            map.put("orderStatus", "6");
        }else if("4".equals(flag)){
            map.put("orderStatus", "7");
        }
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.QUERYORDERLIST, getActivity(), map, NewOrderListResponse.class, new OnCallBack<NewOrderListResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // After onDestroyView, context is null and the views are unbound, so the callback
                // returns before touching them.
                if (context == null)
                    return;
                // Both indicators are stopped because this callback serves refresh and load-more
                // alike.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Undoes the load-more increment; page 1 never goes below 1.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                // The no-data view appears only when nothing is listed yet; an already filled list
                // stays visible and only the toast shows.
                if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
                    rl_nodata.setVisibility(View.VISIBLE);
                }
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(NewOrderListResponse response) {
                if (context == null)
                    return;
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                if (response.isSuccess()) {
                    // totalPage is a ceiling division using the server's page size, not the local
                    // pageSize. For example, count 25 with size 10 gives 2 plus 1 for the
                    // remainder, so 3; count 20 gives 2; and count 7 is below the size, so 1.
                    int count = response.getData().getCount();
                    int pageSize2 = response.getData().getPageSize();
                    if (count < pageSize2) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);//总数不足一页时关闭加载更多
                    } else {
                        if ((count % pageSize2) == 0) {
                            totalPage = count / pageSize2;
                        } else {
                            totalPage = (count / pageSize2) + 1;
                        }
                    }
                    // With 3 pages, reaching page 3 disables load-more, and a refresh back to page
                    // 1 enables it again. A single page at pageNo 1 stays disabled.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);//如果当前页数等于总页数关闭加载更多
                    } else {
                        xRefreshView.setPullLoadEnable(true);//开启加载更多
                    }
                    // Page 1 builds a fresh adapter and drops earlier rows. Later pages append
                    // through addMore on the adapter created by an earlier page-1 response.
                    if (pageNo == 1) {
                        List<NewOrderBean> orderList = response.getData().getList();
                        if (orderList == null || orderList.size() == 0) {
                            recyclerView.setAdapter(null);
                            rl_nodata.setVisibility(View.VISIBLE);
                        } else {
                            rl_nodata.setVisibility(View.GONE);
                        }
                        // The rows report actions here. A pay request goes to getPayInfo. A call
                        // request stores the number and dials at once if CALL_PHONE is granted;
                        // otherwise it asks for the permission and finishes in
                        // onRequestPermissionsResult.
                        adapter = new NewMyOrderAdapter(getActivity(), orderList, new NewMyOrderAdapter.TransDataToFrag() {
                            @Override
                            public void payOrder(String ordernum) {
                                getPayInfo(ordernum);
                            }

                            @Override
                            public void callPhone(String phonenum) {
                                masterphonenum = phonenum;
                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                } else {
                                    CallPhone(phonenum);
                                }
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    } else {
                        rl_nodata.setVisibility(View.GONE);
                        adapter.addMore(response.getData().getList());
                    }
                } else {
                    // On a server-side failure, pageNo rolls back as in onFailed, and the no-data
                    // view is shown even if rows are already listed.
                    if (pageNo > 1) {
                        pageNo -= 1;
                    }
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty grantResults array means the prompt was interrupted, and it is handled
                // as a denial with a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CallPhone(masterphonenum);
                } else {
                    Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    //调用系统dialer拨打电话
    private void CallPhone(String number) {
        // An empty or null number shows a toast instead of starting a call.
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(getActivity(), "号码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // ACTION_CALL places the call directly instead of opening the dialer for confirmation,
            // which is why CALL_PHONE is needed first.
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + number);
            intent.setData(data);
            startActivity(intent);
        }
    }

    private void getPayInfo(String orderNo) {
        Map<String, String> mapParams = new HashMap<String, String>();
        mapParams.put("orderNo", orderNo);
        // Both callbacks dismiss the dialog unless the view is already gone, in which case
        // onDestroyView has closed it.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.NEWWECHATPAY, getActivity(), mapParams, WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null)
                    return;
                dismissLoading();
                // Only these three codes produce a message; any other failure code just closes the
                // dialog.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(WechatPayResponse response) {
                if (context == null)
                    return;
                dismissLoading();
                if (response.isSuccess()) {
                    // The server supplies every signed field, and they are copied unchanged into
                    // PayReq. The app id is registered before sendReq, and the payment outcome is
                    // not observed in this method.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), response.getAppid());
                    PayReq request = new PayReq();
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
                    // Shows the server's msg unchanged.
                    Toast(response.getMsg());
                }
            }
        });
    }
}

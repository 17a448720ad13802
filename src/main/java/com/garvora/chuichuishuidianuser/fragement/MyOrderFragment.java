/*
 * Shows the signed-in user's orders one page at a time, filtered by the status tab passed in the
 * "arg" argument. Page 1 is reloaded on every resume and on pull-down, and load-more adds the next
 * page. getOrderList builds the query from the shared fields pageNo, pageSize and flag. Its
 * callback works out the page count to switch load-more on or off, then either builds a new
 * adapter (page 1) or appends to the current one. The adapter's buttons lead to updateOrderStatus
 * (cancel or confirm, which then reloads page 1), to the evaluation screen, or to getPayInfo,
 * which fetches WeChat payment fields and sends a PayReq through the WeChat SDK.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.EvaluateActivity;
import com.garvora.chuichuishuidianuser.adapter.MyOrderAdapter;
import com.garvora.chuichuishuidianuser.bean.OrderBeans;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.OrderResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.WechatPayResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单列表
 */
public class MyOrderFragment extends BaseFragement {

    /**
     * Tab selector read from the "arg" argument. "0" sends no status filter, and "1" to "4" become
     * server orderStatus "1", "3", "4" and "5" in getOrderList. Any other non-null value also
     * sends no filter.
     */
    private String flag;
    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    private RelativeLayout rl_nodata;
    /**
     * Page to request, starting at 1. Load-more raises it before the request, and a failed request
     * lowers it again so the next attempt asks for the same page.
     */
    private int pageNo = 1;
    /**
     * Page size sent to the server. The response handler uses the server's own pageSize for the
     * page count, not this field.
     */
    private int pageSize = 10;
    /**
     * Holds only the first page's items; later pages go to the adapter through addMore.
     */
    private List<OrderBeans> list;
    private MyOrderAdapter adapter;
    /**
     * Recomputed from the server's count on every successful response.
     */
    private int totalPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorder, container, false);
        // The fragment needs arguments that carry "arg". A null flag would throw at flag.equals in
        // getOrderList.
        flag = getArguments().getString("arg");

        initUI(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resetting to page 1 on each resume rebuilds the list, for example after coming back from
        // EvaluateActivity or the payment screen.
        pageNo = 1;
        getOrderList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initUI(View view) {
        xRefreshView = (XRefreshView) view.findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);

        // Load-more starts enabled. onSuccess turns it off once the last page is loaded.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(400); // 设置刷新中时间长短
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                getOrderList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number goes up before the request. Both failure paths in getOrderList
                // undo this.
                pageNo++;
                getOrderList();
            }

        });
    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {

        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        // flag is compared as "0" first, then each tab is mapped to its server status code. For
        // example, tab "2" sends orderStatus "3".
        if (!flag.equals("0")) {
            if ("1".equals(flag)) {
                map.put("orderStatus", "1");
            } else if ("2".equals(flag)) {
                map.put("orderStatus", "3");
            } else if ("3".equals(flag)) {
                map.put("orderStatus", "4");
            } else if ("4".equals(flag)) {
                map.put("orderStatus", "5");
            }
        }

        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETORDERLIST, getActivity(), map, OrderResponse.class, new OnCallBack<OrderResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Rolls back the load-more increment. Page 1 never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // When context is null, every view update and toast is skipped.
                if (context != null) {
                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                    // The empty view appears only if nothing is listed, so rows already shown stay
                    // visible when a later page fails.
                    if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
                        rl_nodata.setVisibility(View.VISIBLE);
                    }

                    // Only these error codes show a toast; any other code fails silently apart
                    // from stopping the spinners.
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(OrderResponse Response) {
                if (context != null) {
                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                    if (Response.isSuccess()) {
                        // The page count is the ceiling of count / pageSize. For example, count 25
                        // and pageSize 10 give 25 % 10 = 5, so 2 + 1 = 3 pages; count 20 gives 2;
                        // count 7 gives 1 and turns load-more off.
                        int count = Response.getData().getCount();
                        // This local variable hides the field of the same name and comes from the
                        // server response.
                        int pageSize = Response.getData().getPageSize();
                        if (count < pageSize) {
                            totalPage = 1;
                            xRefreshView.setPullLoadEnable(false);
                        } else if (count % pageSize == 0) {
                            totalPage = count / pageSize;
                        } else {
                            totalPage = count / pageSize + 1;
                        }

                        // Load-more stays on only while pages remain. Page 3 of 3 turns it off,
                        // and so does count 0, since it gives totalPage 1 on page 1.
                        if (pageNo == totalPage) {
                            xRefreshView.setPullLoadEnable(false);
                        } else {
                            xRefreshView.setPullLoadEnable(true);
                        }

                        // Page 1 replaces the whole list and wires a fresh adapter with the button
                        // callbacks.
                        if (pageNo == 1) {
                            list = Response.getData().getList();
                            if (list == null || list.size() == 0) {
                                rl_nodata.setVisibility(View.VISIBLE);
                                recyclerView.setAdapter(null);
                            } else {
                                rl_nodata.setVisibility(View.GONE);
                            }
                            adapter = new MyOrderAdapter(getActivity(), list);
                            adapter.setTextClick(new MyOrderAdapter.textClick() {
                                @Override
                                public void cancleOnclick(String id) {
                                    // Cancel sends orderStatus "2" and confirm-receipt sends "5".
                                    // Both go through updateOrderStatus, which reloads page 1 on
                                    // success.
                                    updateOrderStatus(id, "2");
                                }

                                @Override
                                public void confirmOnclick(String id) {
                                    updateOrderStatus(id, "5");
                                }

                                // 立即评价
                                @Override
                                public void evaluateOnclick(int position, String id) {
                                    final Intent intent = new Intent(getActivity(), EvaluateActivity.class);
                                    intent.putExtra("orderId", id);
                                    startActivity(intent);
                                }

                                // 立即支付
                                @Override
                                public void gotoPay(String order) {
                                    // The adapter passes the order number as a string, and it is
                                    // sent as orderNo for the payment request.
                                    getPayInfo(order);
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            rl_nodata.setVisibility(View.GONE);
                            // Later pages are appended to the adapter built when page 1 loaded.
                            adapter.addMore(Response.getData().getList());
                        }
                    } else {
                        // A server-reported failure also rolls back the load-more increment before
                        // the message is shown.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        Toast(Response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 订单支付
     */
    private void getPayInfo(String orderno) {
        // Asks the server for WeChat payment fields for one order, sending appType "2" with it.
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderno);
        map.put("appType", "2");

        // The loading dialog is closed in both callbacks, but only while context is non-null.
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETWECHATPAYINFO, getActivity(), map, WechatPayResponse.class, new OnCallBack<WechatPayResponse>() {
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
            public void onSuccess(WechatPayResponse Response) {
                if (context != null) {
                    dismissLoading();

                    if (Response.isSuccess()) {
                        // The app id from the response is used both to create the API and to
                        // register the app before the request is sent. The payment result is not
                        // handled in this fragment.
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), Response.getAppid());

                        PayReq request = new PayReq();
                        request.appId = Response.getAppid();
                        request.partnerId = Response.getPartnerid();
                        request.prepayId = Response.getPrepayid();
                        request.packageValue = Response.getPackage_();
                        request.nonceStr = Response.getNoncestr();
                        request.timeStamp = Response.getTimestamp();
                        request.sign = Response.getSign();

                        msgApi.registerApp(Response.getAppid());
                        msgApi.sendReq(request);
                    } else {
                        Toast(Response.getMsg());
                    }


                }
            }
        });
    }

    /**
     * 状态切换
     */
    private void updateOrderStatus(String orderId, String type) {
        // Sends the order id and its new status. On success it shows a message and reloads the
        // list from page 1.
        Map<String, String> map = new HashMap<>();
        map.put("id", orderId);
        map.put("orderStatus", type);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CHANGE_ORDERSTATUS, getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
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
            public void onSuccess(BaseResponse Response) {
                if (context != null) {
                    if (Response.isSuccess()) {
                        // Type "2" is a cancel; any other type shows the confirm-receipt message.
                        if (type.equals("2")) {
                            Toast.makeText(context, "订单取消成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "确认收货成功", Toast.LENGTH_SHORT).show();
                        }
                        // Reloads from page 1 so the changed order shows its new state or leaves
                        // the filtered tab.
                        pageNo = 1;
                        getOrderList();
                    } else {
                        Toast(Response.getMsg());
                    }
                }
            }
        });
    }
}

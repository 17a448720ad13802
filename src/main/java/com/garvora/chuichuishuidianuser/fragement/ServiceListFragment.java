/*
 * Shows the signed-in user's service orders one page at a time, filtered by the status tab in the
 * "arg" argument. Page 1 is reloaded on resume and on pull-down, and load-more adds the next page.
 * getOrders builds the query from pageNo, pageSize and flag, and its callback computes the page
 * count and then replaces or appends to a MyServiceAdapter. Rows have no action callbacks here,
 * and a network failure always shows one generic toast.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.MyServiceAdapter;
import com.garvora.chuichuishuidianuser.bean.MyServiceListItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.MyServiceListResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListFragment extends BaseFragement {

    /**
     * flag is compared with "0".equals, so a null flag sends no status filter rather than
     * throwing.
     */
    private String flag; //0 全部  1 待接单  2 待服务  3 待评价  4 已完成
    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    private RelativeLayout rl_nodata;
    /**
     * Page to request, starting at 1. Load-more raises it and onFailed lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MyServiceAdapter adapter;
    private int totalPage = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myorder, container, false);
        // Reuses the order list layout, so it relies on the same xrefreshview, recycler_list and
        // rl_nodata ids.
        flag = getArguments().getString("arg");
        initUI(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets to page 1 and replaces the adapter.
        pageNo = 1;
        getOrders();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initUI(View view) {
        xRefreshView = (XRefreshView) view.findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);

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
                getOrders();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page number goes up before the request. onFailed undoes it.
                pageNo++;
                getOrders();
            }

        });
    }

    /**
     * 获取服务列表
     */
    private void getOrders() {

        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        // The tabs map to server statuses "2", "5", "6" and "7". An unknown tab value sends no
        // filter.
        if (!"0".equals(flag)) {
            if ("1".equals(flag)) {
                //待接单
                map.put("orderStatus", "2");
            } else if ("2".equals(flag)) {
                //待服务
                map.put("orderStatus", "5");
            } else if ("3".equals(flag)) {
                //待评价
                map.put("orderStatus", "6");
            } else if ("4".equals(flag)) {
                //已完成
                map.put("orderStatus", "7");
            }
        }

        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSERVICEORDERS, getActivity(), map, MyServiceListResponse.class, new OnCallBack<MyServiceListResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Rolls back the load-more increment so the same page is asked for again.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (context != null) {
                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                    if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
                        rl_nodata.setVisibility(View.VISIBLE);
                    }
                    // Every failure code gets the same message; the empty view shows when nothing
                    // is listed.
                    Toast("网络连接失败");
                }
            }

            @Override
            public void onSuccess(MyServiceListResponse myServiceListResponse) {
               if (context != null) {
                   xRefreshView.stopLoadMore();
                   xRefreshView.stopRefresh();
                   // A successful flag alone is not enough: the orderList object must also be
                   // present before any paging happens.
                   if (myServiceListResponse.isSuccess() && myServiceListResponse.getOrderList() != null) {
                       int count = myServiceListResponse.getOrderList().getCount();
                       int pageSize = myServiceListResponse.getOrderList().getPageSize();
                       // The page count is the ceiling of count / pageSize. For example, count 15
                       // and pageSize 10 give 15 % 10 = 5, so 1 + 1 = 2 pages. A count below
                       // pageSize means one page and turns load-more off.
                       if (count < pageSize) {
                           totalPage = 1;
                           xRefreshView.setPullLoadEnable(false);
                       } else if (count % pageSize == 0) {
                           totalPage = count / pageSize;
                       } else {
                           totalPage = count / pageSize + 1;
                       }

                       // Load-more is on only while the current page is below the last. For
                       // example, page 2 of 2 turns it off.
                       if (pageNo == totalPage) {
                           xRefreshView.setPullLoadEnable(false);
                       } else {
                           xRefreshView.setPullLoadEnable(true);
                       }

                       // Page 1 replaces the list with a new adapter, even when it is empty.
                       if (pageNo == 1) {
                           List<MyServiceListItemBean.ItemBean> list = myServiceListResponse.getOrderList().getList();
                           if (list == null || list.size() == 0) {
                               recyclerView.setAdapter(null);
                               rl_nodata.setVisibility(View.VISIBLE);
                           } else {
                               rl_nodata.setVisibility(View.GONE);
                           }

                           adapter = new MyServiceAdapter(getActivity(), list);
                           recyclerView.setAdapter(adapter);
                       } else {
                           rl_nodata.setVisibility(View.GONE);
                           // Later pages are appended to the adapter created when page 1 loaded.
                           adapter.addMore(myServiceListResponse.getOrderList().getList());
                       }
                   } else {
                       // An unsuccessful response or a missing orderList shows the empty view.
                       // Unlike onFailed, this branch leaves pageNo unchanged.
                       rl_nodata.setVisibility(View.VISIBLE);
                   }
               }
            }
        });
    }

}

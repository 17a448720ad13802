/*
 * Shows a list of NewsBean items of one type in a pull-to-refresh RecyclerView, where the type
 * comes from the fragment's "arg" argument. onCreateView reads that argument and wires up the
 * refresh view. onResume, pull-to-refresh and load-more all end in getOrders, which posts the type
 * as "newType" and, on success, replaces the whole adapter with a new GuarantAdapter over the
 * returned list. Failures and empty results show a no-data overlay, and both callbacks first check
 * the inherited context field, so nothing touches the views when it is null.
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
import com.garvora.chuichuishuidianuser.adapter.GuarantAdapter;
import com.garvora.chuichuishuidianuser.bean.NewsBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.NewsListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhizhiFragment extends BaseFragement {

    /**
     * Type read from the "arg" argument and sent unchanged as the "newType" request parameter.
     */
    private String flag;
    private RecyclerView recyclerView;
    private XRefreshView xRefreshView;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private GuarantAdapter adapter;
    /**
     * Overlay shown when there is nothing to list; only a successful, non-empty response hides it
     * again.
     */
    private RelativeLayout rl_nodata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhizhi, container, false);
        // Requires the fragment to be created with an arguments Bundle; with none, getArguments()
        // returns null and this line throws before any view is wired.
        flag = getArguments().getString("arg");
        initUI(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload from the first page each time the fragment resumes, so coming back to it always
        // refreshes the list.
        pageNo = 1;
        getOrders();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initUI(View view) {
        xRefreshView = (XRefreshView) view.findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        // Load-more starts enabled but is switched off after the first successful response, so
        // later reloads come from pull-to-refresh or onResume.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);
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
                // Load-more bumps the page counter and then reuses the same request as refresh.
                pageNo++;
                getOrders();
            }
        });
    }

    private void getOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("newType", flag);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.INFOLIST, getActivity(), map, NewsListResponse.class, new OnCallBack<NewsListResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context != null) {
                    // Both indicators are stopped because this response may belong to either a
                    // refresh or a load-more.
                    xRefreshView.stopRefresh();
                    xRefreshView.stopLoadMore();
                    // The overlay appears only if nothing is listed yet, so a failed reload leaves
                    // items already on screen visible.
                    if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
                        rl_nodata.setVisibility(View.VISIBLE);
                    }
                    // Only these three error codes produce a toast; any other code fails silently
                    // apart from the overlay.
                    if (errorCode == ErrorCode.IOEXCEPTION || errorCode == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorCode == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(NewsListResponse helpResponse) {
                if (context != null) {
                    xRefreshView.stopRefresh();
                    xRefreshView.stopLoadMore();
                    if (helpResponse.isSuccess()) {
                        List<NewsBean> list = helpResponse.getNews();
                        if (list == null || list.size() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                        } else {
                            rl_nodata.setVisibility(View.GONE);
                        }
                        // Each success creates a new adapter, so the list always shows exactly the
                        // latest response rather than appending to earlier pages.
                        adapter = new GuarantAdapter(getActivity(), list);
                        recyclerView.setAdapter(adapter);
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        // The server answered but reported failure: show the overlay together with
                        // the server's message.
                        rl_nodata.setVisibility(View.VISIBLE);
                        Toast(helpResponse.getMsg());
                    }

                }
            }
        });
    }
}

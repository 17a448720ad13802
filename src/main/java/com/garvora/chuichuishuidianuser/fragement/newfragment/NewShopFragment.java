/*
 * Shows a two-pane category browser: a left list of top-level kinds, a two-column grid of the
 * chosen kind's subcategories, and a search entry. initData loads the kinds and opens the first
 * one. A broadcast with action newshopfragment and an id extra reloads the kinds and opens the
 * matching one. Picking a kind in the left list calls getSecondDivide, which fills the grid or
 * shows the no-data view. The receiver is registered in initUI and removed in onDestroy, so that
 * unregister depends on initUI having run.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewSearchActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ShopLeftAdapter;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ShopRightAdapter;
import com.garvora.chuichuishuidianuser.bean.newbean.ClassifyItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.HomeAllKindResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.ShopSecondDivideResponse;

import java.util.HashMap;
import java.util.Map;

public class NewShopFragment extends NewBaseFragment {

    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.myRecy)
    RecyclerView myRecy;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    /**
     * Created with the fragment, so the same instance is both registered and unregistered.
     */
    private MyBroadcaster broadcaster = new MyBroadcaster();

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_newshop, null);
    }

    @Override
    public void initUI() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("newshopfragment");
        // Registered on the hosting activity, not the fragment; onDestroy removes it from that
        // activity.
        getActivity().registerReceiver(broadcaster, intentFilter);
        GridLayoutManager layoutManage = new GridLayoutManager(getActivity(), 2);
        myRecy.setLayoutManager(layoutManage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadcaster);
    }

    @Override
    public void initData() {
        // An empty id opens the first kind.
        getAllKindDivide("");
    }

    /**
     * The id only chooses which kind to open and highlight. It is not sent in the request, whose
     * parameter map is empty.
     */
    private void getAllKindDivide(final String id) {
        Map<String, String> map = new HashMap<>();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.ALLKINDDIVIDE, getActivity(), map, HomeAllKindResponse.class, new OnCallBack<HomeAllKindResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(HomeAllKindResponse homeAllKindResponse) {
                if (context == null) {
                    return;
                }
                if (homeAllKindResponse.isSuccess()) {
                    // An empty or missing kind list leaves the screen unchanged.
                    if (homeAllKindResponse.getKindList() != null && homeAllKindResponse.getKindList().size() > 0) {
                        // The grid is cleared and loading is shown here. dismissLoading runs in
                        // both getSecondDivide callbacks, or below when no kind matches the id.
                        myRecy.setAdapter(null);
                        showLoading();
                        // With a non-empty id, the left list is rebuilt only when some kind has
                        // that id. The first match wins, and the id is passed so the adapter can
                        // mark it.
                        if (!TextUtils.isEmpty(id)) {
                            boolean matched = false;
                            for (int i = 0; i < homeAllKindResponse.getKindList().size(); i++) {
                                if (id.equals(homeAllKindResponse.getKindList().get(i).getId())) {
                                    myList.setAdapter(new ShopLeftAdapter(getActivity(), homeAllKindResponse.getKindList(), new ShopLeftAdapter.ItemClickListener() {
                                        @Override
                                        public void onItemClickListener(ClassifyItemBean bean) {
                                            getSecondDivide(bean.getId());
                                        }
                                    }, id));
                                    getSecondDivide(homeAllKindResponse.getKindList().get(i).getId());
                                    matched = true;
                                    break;
                                }
                            }
                            // With no match, the left list keeps its previous adapter while the
                            // grid stays cleared.
                            if (!matched) {
                                dismissLoading();
                            }
                        } else {
                            // Without an id, the adapter receives null and the first kind's
                            // subcategories are loaded.
                            myList.setAdapter(new ShopLeftAdapter(getActivity(), homeAllKindResponse.getKindList(), new ShopLeftAdapter.ItemClickListener() {
                                @Override
                                public void onItemClickListener(ClassifyItemBean bean) {
                                    getSecondDivide(bean.getId());
                                }
                            }, null));
                            getSecondDivide(homeAllKindResponse.getKindList().get(0).getId());
                        }

                    }
                } else {
                    Toast(homeAllKindResponse.getMsg());
                }
            }
        });
    }


    /**
     * Loads one kind's subcategories into the grid and passes the kind id to the grid adapter as
     * well. Loading is dismissed in both callbacks, matching showLoading in getAllKindDivide.
     * Clicks from the left list call this without showLoading.
     */
    private void getSecondDivide(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSECONDDIVIDE, getActivity(), map, ShopSecondDivideResponse.class, new OnCallBack<ShopSecondDivideResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                dismissLoading();
            }

            @Override
            public void onSuccess(ShopSecondDivideResponse shopSecondDivideResponse) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (shopSecondDivideResponse.isSuccess()) {
                    if (shopSecondDivideResponse.getKindList() != null && shopSecondDivideResponse.getKindList().size() > 0) {
                        myRecy.setAdapter(new ShopRightAdapter(getActivity(), shopSecondDivideResponse.getKindList(), id));
                        rl_nodata.setVisibility(View.GONE);
                    } else {
                        // An empty reply clears the grid and shows the no-data view.
                        myRecy.setAdapter(null);
                        rl_nodata.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed reply keeps the current grid and no-data state.
                    Toast(shopSecondDivideResponse.getMsg());
                }
            }
        });
    }


    @OnClick({R.id.rl_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), NewSearchActivity.class));
                break;
        }
    }


    private class MyBroadcaster extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives null, which TextUtils.isEmpty treats like empty, so the first
            // kind opens.
            String id = intent.getStringExtra("id");
            getAllKindDivide(id);
        }
    }
}

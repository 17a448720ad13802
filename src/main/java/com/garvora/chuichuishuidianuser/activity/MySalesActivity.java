/*
 * Lists the user's coupons in a paged pull-to-refresh list and returns the chosen one to the
 * caller. getOrders requests one page of ten. The first page, loaded from initData and on every
 * refresh, replaces the adapter; load-more appends to it. Tapping a coupon returns RESULT_OK with
 * its id and money extras and closes. The more_func button returns the same extras with empty
 * strings.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.MySalesAdapter;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.MySalesResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySalesActivity extends BaseActivity {


    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;   //刷新控件
    @BindView(R.id.more_func)
    TextView more_func;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    private MySalesAdapter adapter;
    /**
     * 1-based page sent with the next request: reset by refresh, raised by load-more, and stepped
     * back if that load fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page count from the last successful response; when pageNo reaches it, load-more is turned
     * off.
     */
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysales;
    }

    @Override
    protected void initView() {
        tittle.setText("优惠券");
        StatusBarUtils.with(this).init();
        // Shows the header's more_func text button, which OnClick answers by returning empty id
        // and money.
        more_func.setText("不使用");
        more_func.setVisibility(View.VISIBLE);
        // Load-more starts enabled; it is switched off once a success shows the last page.
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);//设置静默加载模式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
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
                pageNo++;
                getOrders();
            }
        });
    }

    @Override
    protected void initData() {
        // Loads page 1 once at start; after that, reloads come only from pull-to-refresh.
        getOrders();
    }

    private void getOrders() {
        Map<String, String> map = new HashMap<>();
        // The stored user id is put into the map without the emptiness check the address screen
        // makes.
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.QUERYBENEFITS, this,
                map, MySalesResponse.class, new OnCallBack<MySalesResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context == null) {
                            return;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        // A failed later page steps pageNo back, and the empty view shows only when
                        // no coupon is listed. Every failure shows the same toast, whatever the
                        // code.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                        }
                        Toast("网络连接失败");
                    }

                    @Override
                    public void onSuccess(MySalesResponse mySalesResponse) {
                        if (context == null) {
                            return;
                        }
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        // A success flag without a userCoupon body is treated like a rejected
                        // request: the empty view shows and the server's message is toasted.
                        if (mySalesResponse.isSuccess() && mySalesResponse.getUserCoupon() != null) {
                            // Same page maths as the address list. Example: count 15 with pageSize
                            // 10 gives 15/10+1 = 2 pages; count 30 gives 3; count 4 gives 1.
                            int count = mySalesResponse.getUserCoupon().getCount();
                            int pageSize = mySalesResponse.getUserCoupon().getPageSize();
                            if (count < pageSize) {
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);
                            } else if (count % pageSize == 0) {
                                totalPage = count / pageSize;
                            } else {
                                totalPage = count / pageSize + 1;
                            }
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }
                            // An empty first page clears the current adapter and shows the empty
                            // view. A new adapter over that list is still built and set below.
                            if (pageNo == 1) {
                                final List<MySalesResponse.UserCoupon.CouponBean> list =
                                        mySalesResponse.getUserCoupon().getList();
                                if (list == null || list.size() == 0) {
                                    recyclerView.setAdapter(null);
                                    rl_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    rl_nodata.setVisibility(View.GONE);
                                }
                                adapter = new MySalesAdapter(MySalesActivity.this, list, new MySalesAdapter.ItemClickListener() {
                                    @Override
                                    public void OnItemClickListener(String id, String money) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", id);
                                        intent.putExtra("money", money);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                            } else {
                                rl_nodata.setVisibility(View.GONE);
                                // Later pages are appended to the adapter built for page 1, and
                                // the whole list is redrawn.
                                adapter.addMore(mySalesResponse.getUserCoupon().getList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            rl_nodata.setVisibility(View.VISIBLE);
                            Toast(mySalesResponse.getMsg());

                        }
                    }
                });

    }

    /**
     * back closes without setting a result, while more_func returns RESULT_OK with both extras
     * empty. A caller that receives RESULT_OK must therefore check for empty strings.
     */
    @OnClick({R.id.back, R.id.more_func})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more_func:
                Intent intent = new Intent();
                intent.putExtra("id", "");
                intent.putExtra("money", "");
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }
}

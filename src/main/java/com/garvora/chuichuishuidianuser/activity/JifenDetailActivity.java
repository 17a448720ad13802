/*
 * Shows a paged list of records from GETPOINTDETAIL together with a total from GETPOINT, both
 * requested for the user id stored in SystemParams. onResume resets page to 1 and sends both
 * requests. Pull-down refresh reloads page 1, and load-more increments page before requesting.
 * Each list reply either replaces the adapter (first page) or appends to it. It also recomputes
 * the page count from the reply's total and enables load-more only while pages remain.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.JifenDetailAdapter;
import com.garvora.chuichuishuidianuser.bean.JifenDetailBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.JifenDetailResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.TotalJifenResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JifenDetailActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerView;
    @BindView(R.id.jifen)
    TextView jifen;
    /**
     * page is the 1-based page the next request asks for. pageSize is fixed at 10 and is also used
     * to derive totalPage.
     */
    private int pageSize = 10, page = 1;
    /**
     * Created anew from each first-page reply; replies for later pages are appended to it.
     */
    private JifenDetailAdapter madapter;
    /**
     * Page count from the last successful reply, rounded up from its total count.
     */
    private int totalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifendetail;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(JifenDetailActivity.this).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so returning to this screen discards any extra
        // pages loaded before.
        page = 1;
        getJifenList();
        getWalletInfo();
    }

    @Override
    protected void initData() {
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                getJifenList();

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page is raised before the request is sent; the failure handler lowers it again
                // if that request fails.
                page++;
                getJifenList();
            }
        });
    }

    /**
     * 获取积分记录
     */
    private void getJifenList() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("pageNo", page + "");
        map.put("pageSize", pageSize + "");
        // Captured so the failure handler can tell whether page has moved since this request went
        // out, for example when a refresh has set it back to 1.
        final int requestedPage = page;
        HttpManager.getInstance()
                .getBeanFromNet(ConstantUrl.GETPOINTDETAIL, JifenDetailActivity.this, map, JifenDetailResponse.class, new OnCallBack<JifenDetailResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context != null) {
                            xRefreshView.stopRefresh();
                            xRefreshView.stopLoadMore();
                            dismissLoading();
                            // A failed load-more gives its page back so the next load-more asks
                            // for it again.
                            if (page == requestedPage && requestedPage > 1) {
                                // Example: load-more raises page to 3 and that request fails while
                                // page is still 3, so page becomes 2 and the next load-more asks
                                // for 3 again. If a refresh had set page to 1 in between, page is
                                // left alone, and it is never lowered to 0.
                                page--;
                            }
                            if (code == ErrorCode.IOEXCEPTION ||
                                    code == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (code == ErrorCode.SERVICEERROR) {
                                Toast("网络连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(JifenDetailResponse jifenDetailResponse) {
                        if (context != null) {
                            xRefreshView.stopRefresh();
                            xRefreshView.stopLoadMore();
                            dismissLoading();
                            if (jifenDetailResponse.isSuccess()) {
                                List<JifenDetailBean> templist = jifenDetailResponse.getCcsdUserIntegral().getList();
                                // Whether to replace or append is decided by the page number the
                                // server reports, not by requestedPage.
                                int pageNo = jifenDetailResponse.getCcsdUserIntegral().getPageNo();
                                // Rounds count up to whole pages. Count 25 gives 25 % 10 = 5, so
                                // 25 / 10 + 1 = 3 pages; count 20 gives exactly 2; count 0 gives
                                // 0.
                                if (jifenDetailResponse.getCcsdUserIntegral().getCount() % pageSize == 0) {
                                    totalPage = jifenDetailResponse.getCcsdUserIntegral().getCount() / pageSize;
                                } else {
                                    totalPage = jifenDetailResponse.getCcsdUserIntegral().getCount() / pageSize + 1;
                                }

                                // A reply with pageNo above 1 relies on madapter already existing
                                // from an earlier first-page reply.
                                if (pageNo <= 1) {
                                    madapter = new JifenDetailAdapter(JifenDetailActivity.this, templist);
                                    recyclerView.setAdapter(madapter);
                                } else {
                                    madapter.addMore(templist);
                                }
                                // Load-more stays on only while pages remain. For example, pageNo
                                // 3 of 3 turns it off, and so does any reply when count is 0,
                                // since totalPage is then 0.
                                if (pageNo < totalPage) {
                                    xRefreshView.setPullLoadEnable(true);
                                } else
                                    xRefreshView.setPullLoadEnable(false);
                            } else {
                                Toast(jifenDetailResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Requests the total for the same user id and shows it in jifen. This request does not touch
     * paging or the refresh view.
     */
    private void getWalletInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPOINT, JifenDetailActivity.this, map, TotalJifenResponse.class, new OnCallBack<TotalJifenResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    dismissLoading();
                    if (code == ErrorCode.IOEXCEPTION ||
                            code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("网络连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(TotalJifenResponse totalJifenResponse) {
                if (context != null) {
                    dismissLoading();
                    if (totalJifenResponse.isSuccess()) {
                        jifen.setText(totalJifenResponse.getIntegralSum() + "");
                    } else {
                        Toast(totalJifenResponse.getMsg());
                    }
                }
            }
        });
    }


    @OnClick(R.id.back)
    public void OnClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
        }
    }
}

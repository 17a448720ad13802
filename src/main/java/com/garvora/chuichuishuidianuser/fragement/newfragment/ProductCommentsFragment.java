/*
 * Shows the comments for one product as a paged list with pull-to-refresh and load-more. initUI
 * wires the refresh view's listener and the list layout, and initData reads the product id from
 * the arguments and requests the first page. Every request goes through getProductComments. Its
 * callback stops the refresh animations, works out the page count to switch load-more on or off,
 * and then either replaces the adapter on page one or appends to it. pageNo is shared between the
 * listener and the callback, and it moves before each request is sent.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.ProductDetails_CommentAdapter;
import com.garvora.chuichuishuidianuser.bean.EventListBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.ProductCommentsResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCommentsFragment extends NewBaseFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    private ProductDetails_CommentAdapter adapter;

    private String id;
    /**
     * One-based page to request next. Refresh sets it to 1, load-more raises it before asking, and
     * a failed request lowers it again so the same page is retried.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed from the server's count on every successful response.
     */
    private int totalPage = 0;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_productcomments, null);
    }

    @Override
    public void initUI() {

        // Load-more starts enabled, and each successful response turns it off once the last page
        // is reached.
        xRefreshView.setPullLoadEnable(true);

        recycle.setHasFixedSize(true);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Back to page 1 so the success handler rebuilds the adapter instead of appending
                // to the old rows.
                pageNo = 1;
                getProductComments();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                pageNo++;
                getProductComments();
            }
        });

        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        // Needs an arguments bundle holding "id", and that id is sent unchanged with every page
        // request.
        id = getArguments().getString("id");
        getProductComments();

    }

    private void getProductComments() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETCOMMENTS, getActivity(), map, ProductCommentsResponse.class, new OnCallBack<ProductCommentsResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                // Undo the load-more increment so the next attempt asks for the same page again.
                // Page 1 is never lowered to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (context != null) {
                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                }
            }

            @Override
            public void onSuccess(ProductCommentsResponse response) {
                if (context != null) {
                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                    if (response.isSuccess()) {

                        // count is the total number of comments and pageSize is the server's page
                        // length. With 25 and 10 the remainder is 5, so totalPage is 3. With 20
                        // and 10 it is exactly 2. With 7, or 0, it is 1 and load-more is switched
                        // off at once.
                        int allDataSize = response.getEvaluate().getCount();
                        int pageCount = response.getEvaluate().getPageSize();


                        // 计算总共页数
                        if (allDataSize < pageCount) {
                            totalPage = 1;
                            xRefreshView.setPullLoadEnable(false);
                        } else if (allDataSize % pageCount == 0) {
                            totalPage = allDataSize / pageCount;
                        } else {
                            totalPage = allDataSize / pageCount + 1;
                        }

                        // On page 3 of 3 load-more is disabled. On page 1 of 3 it is enabled
                        // again, which also restores it after a refresh.
                        if (pageNo == totalPage) {
                            xRefreshView.setPullLoadEnable(false);
                        } else {
                            xRefreshView.setPullLoadEnable(true);
                        }

                        // The first page builds a fresh adapter, dropping rows from earlier loads.
                        // Later pages are appended to the adapter made here.
                        if (pageNo == 1) {
                            List<EventListBean> tool = response.getEvaluate().getList();
                            if (tool == null || tool.size() == 0) {
                                recycle.setAdapter(null);
                            }
                            adapter = new ProductDetails_CommentAdapter(getActivity(),tool);
                            recycle.setAdapter(adapter);
                        }else {

                            adapter.addMore(response.getEvaluate().getList());
                        }

                    } else {
                        // The server reported a failure, so its message is shown and the list is
                        // left unchanged.
                        Toast(response.getMsg());
                    }
                }
            }
        });
    }
}

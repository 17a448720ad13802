/*
 * Shows the current user's collected products in a paged list with pull-to-refresh and load-more,
 * and offers a button that clears the whole collection on the server. initView sets up the refresh
 * view and its listener, initData asks for the first page, and each listener callback sets pageNo
 * before calling getProductListByConditions. The fetch callback works out totalPage from the
 * response, replaces the adapter on page 1 and appends to it on later pages, and steps pageNo back
 * when a load fails. The list fetch and clearCollection share the RecyclerView and the no-data
 * view, and each toggles them from its own result.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ShopProductAdapter;
import com.garvora.chuichuishuidianuser.bean.newbean.ProductItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.MyCollectResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */

 public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.more_func)
    TextView more_func;

    /**
     * A new adapter is built for every page-1 success, and later pages are appended to whichever
     * adapter the last page-1 success installed.
     */
    private ShopProductAdapter adapter;

    /**
     * 1-based page to request: a refresh resets it to 1, a load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Sent to the server as the requested page size; the success callback's paging math uses the
     * page size the server returns instead.
     */
    private int pageSize = 10;
    /**
     * Derived from the server's count on each success and compared with pageNo to decide whether
     * load-more stays enabled.
     */
    private int totalPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        tittle.setText("我的收藏");
        more_func.setText("清空");
        more_func.setVisibility(View.VISIBLE);
        xRefreshView.setPullLoadEnable(true);//设置是否可以上拉加载,false为不可以，true为可以
        recycle.setHasFixedSize(true);
        xRefreshView.setPinnedTime(400);//设置下拉刷新头部View存在的时间
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);//设置xRefreshView距离Recyclerview的底部多少个Item时开始加载更多
        xRefreshView.setSilenceLoadMore(true);//默认为false，即显示加载更多进度条；为true，则不显示进度条
        //设置上拉与下拉刷新的监听函数
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo=1;
                getProductListByConditions();
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                pageNo++;
                getProductListByConditions();
            }
        });

        recycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        getProductListByConditions();
    }


    /**
     * Sends pageNo, pageSize and the stored user id to MYCOLLECT, then updates the list, the
     * no-data view and the load-more state from the reply.
     */
    private void getProductListByConditions(){
        Map<String,String> map=new HashMap<>();
        map.put("pageNo",""+pageNo);
        map.put("pageSize",""+pageSize);
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.MYCOLLECT,this, map, MyCollectResponse.class, new OnCallBack<MyCollectResponse>(){
            @Override
            public void onFailed(Exception e,int code) {
                if (context==null){
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Undoes the load-more increment so the next pull asks for the same page again;
                // page 1 is never lowered.
                if (pageNo>1){ pageNo--; }
                // A failure shows the no-data view only when nothing is listed.
                if (recycle.getAdapter() == null || recycle.getAdapter().getItemCount() == 0) {
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(MyCollectResponse productListResponse) {
                if (context==null){
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                // Hidden at first, then shown again below if the first page turns out empty.
                rl_nodata.setVisibility(View.GONE);
                if (productListResponse.isSuccess()){
                    int count=productListResponse.getCollectionList().getCount();
                    // This local shadows the pageSize field, so the page count follows the
                    // server's page size rather than the 10 that was sent.
                    int pageSize=productListResponse.getCollectionList().getPageSize();
                    // The whole collection fits on one page (count 0 included), so load-more is
                    // turned off straight away.
                    if(count<pageSize)
                    {
                        totalPage=1;
                        xRefreshView.setPullLoadEnable(false);//设置是否可以上拉加载,false为不可以，true为可以
                    }
                    else {
                        // Rounds up: count 20 with page size 10 gives 2 pages, while count 23
                        // gives 23/10+1 = 3 pages.
                        if (count%pageSize==0){
                            totalPage=count/pageSize;//设置总条数为10，每页获取5条，得到的就是为2页
                        }else {
                            totalPage=count/pageSize+1;
                        }
                    }
                    // On the last page, for example page 3 of 3, load-more is switched off; on any
                    // earlier page it is switched back on.
                    if (pageNo==totalPage){
                        xRefreshView.setPullLoadEnable(false);
                    }else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 replaces everything shown, which is how a pull-down refresh drops
                    // stale items.
                    if (pageNo==1){
                        List<MyCollectResponse.CollectItemBean> templist= productListResponse.getCollectionList().getList();
                        List<ProductItemBean> list=new ArrayList<>();
                        // Each collect item is mapped to its product; a null or empty page gives
                        // an empty list.
                        if (templist!=null&&templist.size()>0){
                            for (int i=0;i<templist.size();i++){
                                list.add(templist.get(i).getCcsdProduct());
                            }
                        }
                        if (list==null||list.size()==0){
                            rl_nodata.setVisibility(View.VISIBLE);
                            recycle.setAdapter(null);
                        }
                        else {
                            rl_nodata.setVisibility(View.GONE);
                        }
                        // An adapter is installed even for an empty list, so a later page can be
                        // appended to it.
                        adapter = new ShopProductAdapter(MyCollectionActivity.this, list);
                        recycle.setAdapter(adapter);
                    }
                    else {
                        // Later pages are mapped the same way and appended to the existing
                        // adapter.
                        List<MyCollectResponse.CollectItemBean> templist= productListResponse.getCollectionList().getList();
                        List<ProductItemBean> list=new ArrayList<>();
                        if (templist!=null&& templist.size()>0) {
                            for (int i = 0; i < templist.size(); i++) {
                                list.add(templist.get(i).getCcsdProduct());
                            }
                        }
                        rl_nodata.setVisibility(View.GONE);
                        adapter.addMore(list);
                    }
                }
                else {
                    // The server rejected the request, so the page increment is undone and the
                    // server's message is shown.
                    if (pageNo>1){ pageNo--; }
                    Toast(productListResponse.getMsg());
                }
            }
        });
    }


    /**
     * Sends the user id to CLEARCOLLECTION with a loading indicator that is dismissed on both
     * success and failure. On success only the view is emptied; pageNo, totalPage and the adapter
     * field keep their values.
     */
    private void clearCollection(){
        Map<String,String> map=new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.CLEARCOLLECTION, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e,int code) {
                if (context==null){
                    return;
                }
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context==null){
                    return;
                }
                dismissLoading();
                if (baseResponse.isSuccess()){
                    Toast("清空成功");
                    recycle.setAdapter(null);
                    rl_nodata.setVisibility(View.VISIBLE);
                }
                else {
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Back closes the screen; more_func, labelled "清空", starts clearCollection with no
     * confirmation step.
     */
    @OnClick({R.id.back,R.id.more_func})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more_func:
                clearCollection();
                break;
        }
    }
}

/*
 * Searches shop products by keyword page by page and keeps a local, newest-first search history
 * shown as tappable tags. A search starts from escBtn, a tapped history tag or a pull-down
 * refresh; each path sets search_condition and pageNo and then calls searchProduct. searchProduct
 * records the keyword through addHistory, redraws the tags through setDataToFlow and requests one
 * page from the server. Load-more raises pageNo and requests the next page. The response handler
 * compares the page captured at request time with pageNo to drop stale answers, sets whether more
 * pages may load, and either replaces the list adapter or appends to it.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.adapter.SearchAdapter;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ShopProductAdapter;
import com.garvora.chuichuishuidianuser.bean.ProductInfo;
import com.garvora.chuichuishuidianuser.bean.newbean.HistoryBean;
import com.garvora.chuichuishuidianuser.bean.newbean.ProductItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewSearchResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchActivity extends BaseActivity {

    List<ProductInfo> list;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.fgx)
    ImageView fgx;
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.escBtn)
    TextView escBtn;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private SearchAdapter mAdapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private ShopProductAdapter adapter;//商城商品的adapter
    @BindView(R.id.myFlow2)
    TagFlowLayout myFlow2;
    @BindView(R.id.deleteIcon)
    ImageView deleteIcon;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    String shopId;
    /**
     * 1-based number of the page most recently requested; every new search and refresh sets it
     * back to 1.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request; totalPage is computed from the page size the response
     * reports, not from this field.
     */
    private int pageSize = 10;
    /**
     * Last page number derived from the server's count; stays 0 until the first successful
     * response.
     */
    private int totalPage = 0;
    private String search_condition;//搜索的关键字


    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsearch;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        xRefreshView.setPullLoadEnable(true);
        recycle.setHasFixedSize(true);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setSilenceLoadMore(true);
        // Refresh reuses the stored search_condition and does not reread the edit text, so it
        // repeats the last submitted search.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                pageNo = 1;
                searchProduct();
            }

            /**
             * 去加载更多数据
             */
            @Override
            public void onLoadMore(boolean isSilence) {

                // pageNo is raised before the request is sent, and onFailed lowers it again.
                pageNo++;
                searchProduct();
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void initData() {
        // Shows stored history as soon as the screen opens, before any search is made.
        setDataToFlow();
    }

    /**
     * 搜索商品
     */
    private void searchProduct() {
        Map<String, String> map = new HashMap<>();
        // A null or empty keyword sends nothing; both indicators are stopped so a pull or
        // load-more gesture does not keep spinning.
        if (TextUtils.isEmpty(search_condition)) {
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
            Toast("请输入搜索条件");
        } else {
            // History is saved and the tags redrawn before the request goes out, so a keyword is
            // recorded even when the request later fails.
            addHistory(search_condition);
            setDataToFlow();

            // requestPage freezes the page this request asked for, because pageNo can change
            // before the callback runs; for example, a new search resets it to 1 while page 3 is
            // still loading.
            final int requestPage = pageNo;
            // Values are sent as strings: keyword abc on page 2 sends productName=abc, pageNo=2,
            // pageSize=10.
            map.put("productName", search_condition);
            map.put("pageNo", pageNo + "");
            map.put("pageSize", pageSize + "");
            HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETALLPRO, this, map, NewSearchResponse.class, new OnCallBack<NewSearchResponse>() {
                @Override
                public void onFailed(Exception e, int code) {
                    // Only a failed load-more is undone, and only if no newer request has moved
                    // pageNo since: a failed page 3 with pageNo still 3 drops it to 2, while a
                    // failed page 1 leaves pageNo at 1.
                    if (requestPage > 1 && pageNo == requestPage) {
                        pageNo--;
                    }
                    // UI is touched only while context is non-null.
                    if (context != null) {
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        // Error codes other than these three stop the indicators but show no
                        // message.
                        if (code == ErrorCode.IOEXCEPTION
                                || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }
                }

                @Override
                public void onSuccess(NewSearchResponse baseResponse) {
                    // A response for a page other than the current pageNo is stale and returns
                    // before changing the list or the indicators.
                    if (requestPage != pageNo) {
                        return;
                    }
                    if (context != null) {
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        if (baseResponse.isSuccess()) {
                            int count = baseResponse.getProduct().getCount();
                            // This local pageSize shadows the field and comes from the response.
                            int pageSize = baseResponse.getProduct().getPageSize();
                            //求出总页数 totalpage
                            if (count < pageSize) {
                                // A count below one page, including a count of 0, means a single
                                // page, so load-more is switched off at once.
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);
                            } else if (count % pageSize == 0) {
                                totalPage = count / pageSize;
                            } else {
                                totalPage = count / pageSize + 1;
                            }
                            // Load-more stays enabled only while the current page is before the
                            // last: page 2 of 3 keeps it on, page 3 of 3 turns it off.
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);

                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }
                            // Page 1 replaces the list with a fresh adapter; later pages append to
                            // the adapter that page 1 created.
                            if (pageNo == 1) {
                                List<ProductItemBean> list = baseResponse.getProduct().getList();
                                // An empty first page removes the adapter and shows the no-data
                                // view; a non-empty one hides that view again after an earlier
                                // empty result.
                                if (list == null || list.size() == 0) {
                                    recycle.setAdapter(null);
                                    rl_nodata.setVisibility(View.VISIBLE);
                                } else {
                                    rl_nodata.setVisibility(View.GONE);
                                    adapter = new ShopProductAdapter(NewSearchActivity.this, list);//setData第一页数据
                                    recycle.setAdapter(adapter);
                                }

                            } else {
                                adapter.addMore(baseResponse.getProduct().getList());
                            }
                        } else {
                            // When the response reports failure, the server's message is shown and
                            // the current list is left as it was.
                            Toast(baseResponse.getMsg());
                        }
                    }
                }
            });


        }


    }

    /**
     * 将搜索的内容添加到历史记录里面去
     */
    private void addHistory(String conditions) {
        // History is stored as a JSON array of HistoryBean under one SystemParams key; a null or
        // empty string counts as no history.
        String json = SystemParams.getInstance().getString(ConstantKey.SEARCH_HISTORY);
        if (!TextUtils.isEmpty(json)) {

            //获取Type
            Type type = new TypeToken<List<HistoryBean>>() {
            }.getType();
            //使用gson解析
            List<HistoryBean> list = new Gson().fromJson(json, type);
            if (list != null && list.size() > 0) {
                boolean alreadysearch = false;
                // A matching keyword moves to the front: with history [a, b, c] and keyword c,
                // index 2 is removed and re-added at 0, giving [c, a, b].
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equals(conditions)) {
                        HistoryBean bean = new HistoryBean();
                        bean.setName(list.get(i).getName());
                        list.remove(i);
                        list.add(0, bean);
                        alreadysearch = true;
                    }
                }
                //当历史记录里没有该关键字的时候
                if (!alreadysearch) {
                    // A keyword not yet in history is inserted at index 0, keeping the list
                    // newest-first.
                    HistoryBean bean = new HistoryBean();
                    bean.setName(conditions);
                    list.add(0, bean);
                }
                if (list.size() > 10) {
                    for (int i = list.size() - 1; i > 10; i--) {
                        list.remove(i);
                    }
                }
                // The whole list is serialised and written back under the same key on each search.
                String json_new = new Gson().toJson(list);
                SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY, json_new);


            } else {
                // A stored value that parses to null or to an empty list starts a new one-entry
                // history.
                List<HistoryBean> list_new = new ArrayList<>();
                HistoryBean bean = new HistoryBean();
                bean.setName(conditions);
                list_new.add(bean);
                String json_new = new Gson().toJson(list_new);
                SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY, json_new);

            }

        } else {
            // With nothing stored, a one-entry history is saved.
            List<HistoryBean> list_new = new ArrayList<>();
            HistoryBean bean = new HistoryBean();
            bean.setName(conditions);
            list_new.add(bean);
            String json_new = new Gson().toJson(list_new);
            SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY, json_new);

            // This branch also binds the new list to myFlow2 directly.
            myFlow2.setAdapter(new TagAdapter<HistoryBean>(list_new) {
                @Override
                public View getView(FlowLayout parent, int position, HistoryBean o) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv,
                            myFlow2,false);
                    tv.setText(o.getName());
                    return tv;
                }
            });

        }

    }

    /**
     * 把本地的历史记录设置到flowlayout上面去
     */
    private void setDataToFlow() {
        // Each call builds a new TagAdapter from what is currently stored, so the tags follow the
        // latest saved history.
        String json = SystemParams.getInstance().getString(ConstantKey.SEARCH_HISTORY);
        if (!TextUtils.isEmpty(json)) {

            //获取Type
            Type type = new TypeToken<List<HistoryBean>>() {
            }.getType();
            //使用gson解析
            List<HistoryBean> list = new Gson().fromJson(json, type);


            myFlow2.setAdapter(new TagAdapter<HistoryBean>(list) {
                @Override
                public View getView(FlowLayout parent, int position, HistoryBean o) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv,
                            myFlow2,false);
                    tv.setText(o.getName());
                    return tv;
                }
            });

        } else {
            // With no stored history, an empty adapter is bound, which clears any tags shown
            // before.
            List<HistoryBean> list_new = new ArrayList<>();

            myFlow2.setAdapter(new TagAdapter<HistoryBean>(list_new) {
                @Override
                public View getView(FlowLayout parent, int position, HistoryBean o) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv,
                            myFlow2,false);
                    tv.setText(o.getName());
                    return tv;
                }
            });

        }
        // The listener is set again on every call. Tapping a tag reads that tag's name from the
        // current adapter and runs a page-1 search for it, which also moves the name to the front
        // of history.
        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                search_condition= ((HistoryBean) myFlow2.getAdapter().getItem(position)).getName();
                pageNo = 1;
                searchProduct();
                return false;
            }
        });
    }

    @OnClick({R.id.escBtn, R.id.back, R.id.deleteIcon})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back://点击返回上一页
                finish();
                break;
            case R.id.escBtn://点击搜索按钮
                // The text is trimmed, so input of only spaces becomes empty and searchProduct
                // shows the prompt instead of sending a request.
                search_condition = editext.getText().toString().trim();
                pageNo = 1;
                searchProduct();
                break;
            case R.id.deleteIcon:
                // Clearing stores null under the history key; setDataToFlow then reads the key
                // back, and an empty read binds an empty tag list.
                SystemParams.getInstance().setString(ConstantKey.SEARCH_HISTORY, null);
                setDataToFlow();
                break;

        }
    }


}

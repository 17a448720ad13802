/*
 * Shows a paged, filterable product list for one category. initData reads the category ids from
 * the intent and starts four independent requests: one loads products, and three fill the data
 * behind the left (sub-category), middle (sort rule) and right (brand) drop-down popups. A typed
 * name, chosen category, sort rule or confirmed brand set each writes a shared field, resets
 * pageNo to 1 and calls getProductListByConditions, which builds its query from all of those
 * fields. A sequence counter drops stale product responses. A first page replaces the adapter, and
 * later pages append to it.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.graphics.drawable.PaintDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ShopListSelectAdapter;
import com.garvora.chuichuishuidianuser.adapter.newadapter.ShopProductAdapter;
import com.garvora.chuichuishuidianuser.bean.newbean.NewBrandBean;
import com.garvora.chuichuishuidianuser.bean.newbean.ProductItemBean;
import com.garvora.chuichuishuidianuser.bean.newbean.ShopListSelectBean;
import com.garvora.chuichuishuidianuser.bean.newbean.ShopSecondDivideBean;
import com.garvora.chuichuishuidianuser.bean.newbean.SortRuleBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.BrandsResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.ProductListResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.ShopSecondDivideResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.ShopSortRuleResponse;
import com.garvora.chuichuishuidianuser.pub.ScreenUtils;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品列表
 */

public class ProductListActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.rl_middle)
    RelativeLayout rl_middle;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.editext)
    EditText editext;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    //productName 商品名称
    // kindId 分类id
    //orderByType 排序方式
    //brandlist 品牌id集合
    //pageNo 页码
    //pageSize 每页多少数据量
    private String productName;
    /**
     * Category sent as "kindId". It starts from the intent extra "id" and is replaced by the left
     * popup; the "全部" entry there sets it to firstgradeid.
     */
    private String kindId;
    /**
     * Sort rule value chosen in the middle popup; the query leaves it out while it is null or
     * empty.
     */
    private String orderByType;
    /**
     * Brand ids chosen in the right popup, joined with commas into "brandIdList". It is created in
     * initData before any popup can open.
     */
    private List<String> brandlist;
    /**
     * One-based page to request. onLoadMore increments it before requesting, and every filter
     * change resets it to 1 so the response replaces the list instead of appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Recomputed from each successful product response and only compared with pageNo to switch
     * load-more on or off.
     */
    private int totalPage = 0;
    /**
     * Raised on every product request. Each callback keeps its own number and is ignored unless it
     * is still the latest. For example, typing "ab" sends requests 1 and 2; if 1 answers after 2,
     * its rows are dropped.
     */
    private int productRequestSeq = 0;
    /**
     * Each of the three popups and its content view is built on first open and reused on later
     * opens.
     */
    private PopupWindow popupWindow_right;
    private View contentView_right;
    private PopupWindow popupWindow_middle;
    private View contentView_middle;
    private PopupWindow popupWindow_left;
    private View contentView_left;
    /**
     * Filled by getSortRules; the middle button does nothing while this is null or empty.
     */
    private List<SortRuleBean> sortRuleBeans;
    /**
     * Tag layout inside the brand popup; showPopupWindow fetches it again and gives it a new
     * adapter each time it runs.
     */
    private TagFlowLayout myFlow;
    /**
     * Brands from getAllBrands; the right button does nothing until this list is non-empty.
     */
    private List<NewBrandBean> bandName;
    /**
     * Second-level categories under firstgradeid; feeds the left popup and the left button label.
     */
    List<ShopSecondDivideBean> kindList;
    /**
     * Rebuilt for every first-page result, and later pages append into it.
     */
    private ShopProductAdapter adapter;
    /**
     * Parent category id from the intent extra "firstid"; used to request sub-categories and as
     * the id of the "全部" entry.
     */
    private String firstgradeid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productlist;
    }

    @Override
    protected void initView() {
        //透明状态栏
        StatusBarUtils.with(this).init();
        //开启上拉加载
        xRefreshView.setPullLoadEnable(true);
        recycle.setHasFixedSize(true);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        // Load-more runs silently, with a preload count of 4, instead of needing a pull gesture at
        // the bottom.
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1 so the response builds a new adapter rather than
                // appending to the old rows.
                pageNo = 1;
                getProductListByConditions();//请求商品列表
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The response later compares this new page number with totalPage to decide
                // whether load-more stays on.
                pageNo = pageNo + 1;
                getProductListByConditions();//请求商品列表
            }

        });
        recycle.setLayoutManager(new LinearLayoutManager(this));
        editext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a request, and only the newest one is shown because of
                // productRequestSeq. Clearing the text makes productName empty, so the name filter
                // is dropped from the query.
                productName=s.toString();
                pageNo=1;
                getProductListByConditions();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //初始化数据
    @Override
    protected void initData() {
        // The four requests below do not depend on each other and may finish in any order. The
        // popups guard against their lists still being null.
        kindId = getIntent().getStringExtra("id");
        firstgradeid = getIntent().getStringExtra("firstid");
        brandlist = new ArrayList<>();
        getProductListByConditions();//请求商品列表
        getAllBrands();//请求所有品牌
        getSortRules();//请求排序规则
        getSecondDivide();//请求二层分类
    }

    //请求门下商品列表
    private void getProductListByConditions() {
        // kindId, pageNo and pageSize are always sent. productName, brandIdList and orderByType
        // are added only when they have content, so the server applies only the filters that are
        // set.
        Map<String, String> map = new HashMap<>();
        map.put("kindId", kindId);
        if (!TextUtils.isEmpty(productName)) {
            map.put("productName", productName);
        }
        if (brandlist!=null&&brandlist.size()>0){
            // Appends each id with a comma, then cuts the last character. For example, ["3","7"]
            // gives "3,7," and then "3,7". The size check makes sure there is a trailing comma to
            // remove.
            String brandIdList="";
            for(int i=0;i<brandlist.size();i++){
                brandIdList=brandIdList+brandlist.get(i)+",";
            }
            brandIdList=brandIdList.substring(0,brandIdList.length()-1);
            map.put("brandIdList", brandIdList);
        }
        if (!TextUtils.isEmpty(orderByType)) {
            map.put("orderByType", orderByType);
        }
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        // Pre-increment, so the first request is number 1, and the final copy lets both callbacks
        // compare against it.
        final int requestSeq = ++productRequestSeq;
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPRODUCTLISTBYCONDITIONS, this, map, ProductListResponse.class, new OnCallBack<ProductListResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // The callback can arrive after the screen is gone, so UI work is skipped when
                // context is null. A response to an older request is skipped as well.
                if (context == null || requestSeq != productRequestSeq) {
                    return;
                }
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more. On failure the empty-state view is shown even if earlier
                // pages are on screen.
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                rl_nodata.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ProductListResponse productListResponse) {
                if (context == null || requestSeq != productRequestSeq) {
                    return;
                }
                xRefreshView.stopLoadMore();
                xRefreshView.stopRefresh();
                rl_nodata.setVisibility(View.GONE);
                if (productListResponse.isSuccess()) {
                    // Page count comes from the total count and the server's page size. For
                    // example, count 25 and size 10 leave 25 % 10 = 5, giving 3 pages; count 20
                    // gives exactly 2; count 7 is under one page, so totalPage is 1 and load-more
                    // is turned off.
                    int totalNum = productListResponse.getProductList().getCount();
                    int countnum = productListResponse.getProductList().getPageSize();
                    if (totalNum < countnum) {
                        totalPage = 1;
                        xRefreshView.setPullLoadEnable(false);
                    } else if (totalNum % countnum == 0) {
                        totalPage = totalNum / countnum;
                    } else {
                        totalPage = totalNum / countnum + 1;
                    }
                    // Load-more is enabled only while pages remain. With count 25 and size 10,
                    // pages 1 and 2 keep it on, and page 3 turns it off.
                    if (pageNo == totalPage) {
                        xRefreshView.setPullLoadEnable(false);
                    } else {
                        xRefreshView.setPullLoadEnable(true);
                    }
                    // Page 1 builds a fresh adapter, so a filter change throws away the earlier
                    // rows. A null or empty list also shows the empty-state view.
                    if (pageNo == 1) {
                        List<ProductItemBean> productlist = productListResponse.getProductList().getList();
                        if (productlist == null || productlist.size() == 0) {
                            rl_nodata.setVisibility(View.VISIBLE);
                            recycle.setAdapter(null);
                        } else {
                            rl_nodata.setVisibility(View.GONE);
                        }
                        adapter = new ShopProductAdapter(ProductListActivity.this, productlist);
                        recycle.setAdapter(adapter);
                    } else {
                        rl_nodata.setVisibility(View.GONE);
                        // Later pages add their rows to the adapter that page 1 created.
                        adapter.addMore(productListResponse.getProductList().getList());
                    }
                } else {
                    // A server-side failure only shows its message; the indicators were already
                    // stopped above.
                    Toast(productListResponse.getMsg());
                }
            }
        });
    }

    //请求所有品牌
    private void getAllBrands() {
        Map<String, String> map = new HashMap<>();
        // Brands are requested once, for the starting kindId only; picking another category in the
        // left popup does not fetch them again.
        map.put("kindId", kindId);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETALLBRANDS, this, map, BrandsResponse.class, new OnCallBack<BrandsResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // On failure bandName stays null, so the brand button keeps returning early.
                if (context == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(BrandsResponse brandsResponse) {
                if (context == null) {
                    return;
                }
                if (brandsResponse.isSuccess()) {
                    bandName = brandsResponse.getBrand();
                } else {
                    Toast(brandsResponse.getMsg());
                }

            }
        });
    }


    //请求排序规则
    private void getSortRules() {
        // Sort rules are requested with an empty parameter map.
        Map<String, String> map = new HashMap<>();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSORTRULES, this, map, ShopSortRuleResponse.class, new OnCallBack<ShopSortRuleResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(ShopSortRuleResponse shopSortRuleResponse) {
                if (context == null) {
                    return;
                }
                if (shopSortRuleResponse.isSuccess()) {
                    sortRuleBeans = shopSortRuleResponse.getOrderBy();
                } else {
                    Toast(shopSortRuleResponse.getMsg());
                }
            }
        });
    }

    //请求二级分类
    private void getSecondDivide() {
        Map<String, String> map = new HashMap<>();
        // Sub-categories are looked up by the parent id, not by kindId.
        map.put("id", firstgradeid);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSECONDDIVIDE, this, map, ShopSecondDivideResponse.class, new OnCallBack<ShopSecondDivideResponse>() {

            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
                // The loading dialog is closed on both failure and success.
                dismissLoading();
            }

            @Override
            public void onSuccess(ShopSecondDivideResponse shopSecondDivideResponse) {
                if (context == null) {
                    return;
                }
                dismissLoading();
                if (shopSecondDivideResponse.isSuccess()) {
                    kindList = shopSecondDivideResponse.getKindList();
                    if (kindList != null && kindList.size() > 0) {
                        for (int i = 0; i < kindList.size(); i++) {
                            // Finds the entry whose id equals the current kindId and shows its
                            // name as the left button label. If none matches, the label stays as
                            // it was.
                            if (kindId.equals(kindList.get(i).getId())) {
                                tv_left.setText(kindList.get(i).getKindName());
                            }
                        }
                    }
                } else {
                    Toast(shopSecondDivideResponse.getMsg());
                }

            }
        });
    }

    /**
     * Each filter button returns early while its data has not arrived. The first open builds the
     * popup through its show method; later opens dim the window and show the cached popup again,
     * which keeps the earlier list and selection.
     */
    @OnClick({R.id.rl_back, R.id.rl_middle, R.id.rl_right, R.id.rl_left})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_left:
                if (kindList == null || kindList.size() == 0) {
                    return;
                }
                if (popupWindow_left == null) {
                    showleftWindow(rl_left);
                } else {
                    // Dims the activity to 0.7 alpha while the popup is up; the dismiss listener
                    // set when the popup was built puts it back to 1.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                    popupWindow_left.showAsDropDown(rl_left, 0, 0);
                }
                break;
            case R.id.rl_middle:
                if (sortRuleBeans == null || sortRuleBeans.size() == 0) {
                    return;
                }
                if (popupWindow_middle == null) {
                    showBrandWindow(rl_middle);
                } else {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                    popupWindow_middle.showAsDropDown(rl_middle, 0, 0);
                }
                break;
            case R.id.rl_right:
                if (bandName == null || bandName.size() == 0) {
                    return;
                }
                if (popupWindow_right == null) {
                    showPopupWindow(rl_right);
                } else {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.7f;
                    getWindow().setAttributes(lp);
                    popupWindow_right.showAsDropDown(rl_right, 0, 0);
                }
                break;
        }
    }

    /**
     * Builds and shows the brand filter popup. The popup and its content view are created only
     * when missing, but the listeners and the tag adapter are bound each time this runs.
     */
    public void showPopupWindow(View anchor) {
        if (popupWindow_right == null) {
            contentView_right = LayoutInflater.from(this).inflate(R.layout.popupwindow_brand, null);
            int screenHeight = ScreenUtils.getScreenHeight(this);
            int statusHeight = ScreenUtils.getBottomStatusHeight(this);
            int height = screenHeight - statusHeight - PubFunction.dip2px(this, 65);
            popupWindow_right = new PopupWindow(contentView_right, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Confirm applies the current brandlist by reloading from page 1.
        TextView confirm = (TextView) contentView_right.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_right.dismiss();
                pageNo = 1;
                getProductListByConditions();
            }
        });
        TextView recover = (TextView) contentView_right.findViewById(R.id.recover);
        recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset refreshes the tags, replaces brandlist with an empty list, closes the
                // popup and reloads page 1 without any brand filter.
                myFlow.getAdapter().notifyDataChanged();
                brandlist=new ArrayList<>();
                popupWindow_right.dismiss();
                pageNo = 1;
                getProductListByConditions();
            }
        });
        myFlow = (TagFlowLayout) contentView_right.findViewById(R.id.myFlow);
        // Tags follow the order of bandName, so a clicked position maps back to its brand through
        // getItem.
        myFlow.setAdapter(new TagAdapter<NewBrandBean>(bandName) {
            @Override
            public View getView(FlowLayout parent, int position, NewBrandBean newBrandBean) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.search_page_flowlayout_tv,
                                myFlow, false);
                tv.setText(newBrandBean.getBrandName());
                return tv;
            }
        });
        myFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the clicked brand's id and edits brandlist. The selected branch removes
                // the first matching id, and the other branch adds the id. The change only reaches
                // the query when confirm or reset is pressed.
                NewBrandBean bean = (NewBrandBean) myFlow.getAdapter().getItem(position);
                String brandid = bean.getId();
                view.setSelected(true);
                TagView tv = (TagView) parent.getChildAt(position);
                if (tv.isSelected()) {//change unselect
                    tv.setSelected(false);
                    for (int i = 0; i < brandlist.size(); i++) {
                        if (brandid.equals(brandlist.get(i))) {
                            brandlist.remove(i);
                            return true;
                        }
                    }


                    return true;
                } else { //change select
                    tv.setSelected(true);
                    brandlist.add(brandid);
                    return true;
                }
            }
        });
        // The width is forced to the screen width, and the content view is set again on the cached
        // popup.
        popupWindow_right.setWidth(ScreenUtils.getScreenWidth(this));
        popupWindow_right.setTouchable(true);
        popupWindow_right.setContentView(contentView_right);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow_right.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // Focusable and outside-touchable with a background drawable lets a touch outside close
        // the popup, which runs the alpha restore above.
        popupWindow_right.setFocusable(true);
        popupWindow_right.setOutsideTouchable(true);
        popupWindow_right.setBackgroundDrawable(new PaintDrawable());
        popupWindow_right.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Builds and shows the sort-rule popup. Its height is half of the screen height minus the
     * bottom bar minus 65dp. For example, a 1920px screen, no bottom bar and 65dp = 195px at
     * density 3 give (1920 - 195) / 2 = 862px.
     */
    public void showBrandWindow(View anchor) {
        if (popupWindow_middle == null) {
            contentView_middle = LayoutInflater.from(this).inflate(R.layout.view_pop_shopmiddle, null);

            int screenHeight = ScreenUtils.getScreenHeight(this);
            int statusHeight = ScreenUtils.getBottomStatusHeight(this);
            int height = screenHeight - statusHeight - PubFunction.dip2px(this, 65);
            popupWindow_middle = new PopupWindow(contentView_middle, ViewGroup.LayoutParams.MATCH_PARENT, height / 2);
        }
        ListView lv = (ListView) contentView_middle.findViewById(R.id.lv);
        // Rebuilds the rows from sortRuleBeans each time, using the label as the name and the
        // value as the id, with the first rule marked as selected.
        List<ShopListSelectBean> mlist = new ArrayList<>();
        for (int i = 0; i < sortRuleBeans.size(); i++) {
            ShopListSelectBean bean = new ShopListSelectBean();
            bean.setName(sortRuleBeans.get(i).getLabel());
            bean.setId(sortRuleBeans.get(i).getValue());
            if (i == 0) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            mlist.add(bean);
        }
        lv.setAdapter(new ShopListSelectAdapter(this, mlist));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopListSelectAdapter shopListSelectAdapter = (ShopListSelectAdapter) parent.getAdapter();
                shopListSelectAdapter.changeSelect(position);
                // The chosen rule's value becomes orderByType and its label replaces the middle
                // button text, then the list reloads from page 1.
                orderByType = ((ShopListSelectBean) shopListSelectAdapter.getItem(position)).getId();
                popupWindow_middle.dismiss();
                tv_middle.setText(((ShopListSelectBean) shopListSelectAdapter.getItem(position)).getName());
                pageNo = 1;
                getProductListByConditions();
            }
        });
        popupWindow_middle.setWidth(ScreenUtils.getScreenWidth(this));
        popupWindow_middle.setTouchable(true);
        popupWindow_middle.setContentView(contentView_middle);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow_middle.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow_middle.setFocusable(true);
        popupWindow_middle.setOutsideTouchable(true);
        popupWindow_middle.setBackgroundDrawable(new PaintDrawable());
        popupWindow_middle.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Builds and shows the category popup, using the same layout and half-height sizing as the
     * sort popup.
     */
    public void showleftWindow(View anchor) {
        if (popupWindow_left == null) {
            contentView_left = LayoutInflater.from(this).inflate(R.layout.view_pop_shopmiddle, null);

            int screenHeight = ScreenUtils.getScreenHeight(this);
            int statusHeight = ScreenUtils.getBottomStatusHeight(this);
            int height = screenHeight - statusHeight - PubFunction.dip2px(this, 65);
            popupWindow_left = new PopupWindow(contentView_left, ViewGroup.LayoutParams.MATCH_PARENT, height / 2);
        }
        ListView lv = (ListView) contentView_left.findViewById(R.id.lv);
        final List<ShopListSelectBean> mlist = new ArrayList<>();
        for (int i = 0; i < kindList.size(); i++) {
            ShopListSelectBean bean = new ShopListSelectBean();
            bean.setName(kindList.get(i).getKindName());
            bean.setId(kindList.get(i).getId());
            // Marks the entry matching the current kindId so the open list shows the active
            // category.
            if (kindId.equals(kindList.get(i).getId())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
            mlist.add(bean);
        }
        // Puts a "全部" entry at the top whose id is the parent id. Choosing it requests products
        // across the whole parent category.
        ShopListSelectBean bean = new ShopListSelectBean();
        bean.setName("全部");
        bean.setId(firstgradeid);
        bean.setSelected(false);
        mlist.add(0, bean);
        lv.setAdapter(new ShopListSelectAdapter(this, mlist));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopListSelectAdapter shopListSelectAdapter = (ShopListSelectAdapter) parent.getAdapter();
                shopListSelectAdapter.changeSelect(position);
                // Only kindId changes here; brands and sort rules are not requested again for the
                // new category.
                kindId = ((ShopListSelectBean) shopListSelectAdapter.getItem(position)).getId();
                popupWindow_left.dismiss();
                tv_left.setText(((ShopListSelectBean) shopListSelectAdapter.getItem(position)).getName());
                pageNo = 1;
                getProductListByConditions();
            }
        });
        // The content view comes from the constructor, since this popup is built with
        // contentView_left.
        popupWindow_left.setWidth(ScreenUtils.getScreenWidth(this));
        popupWindow_left.setTouchable(true);
        //设置背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow_left.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow_left.setFocusable(true);
        popupWindow_left.setOutsideTouchable(true);
        popupWindow_left.setBackgroundDrawable(new PaintDrawable());
        popupWindow_left.showAsDropDown(anchor, 0, 0);
    }
}

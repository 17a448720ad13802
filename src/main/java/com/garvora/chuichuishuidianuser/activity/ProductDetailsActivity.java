/*
 * Shows one store product in a list (its images, name, price, sales count, detail text and
 * reviews) and lets the user add a chosen attribute and quantity to the cart. On load it fetches
 * the product, then its first page of reviews, and only then builds the list adapter from three
 * beans. Adding starts from the adapter's callback or the submit button. After a login check the
 * product is fetched again for its attribute list, whose values fill a tag picker in a bottom
 * popup. The popup's tag, stock and quantity state lives in fields shared by its listeners, and a
 * successful save refreshes the cart total and closes the popup.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.ProductDetailsAdapter;
import com.garvora.chuichuishuidianuser.bean.AttributesList;
import com.garvora.chuichuishuidianuser.bean.ProductDetailType1Bean;
import com.garvora.chuichuishuidianuser.bean.ProductDetailType2Bean;
import com.garvora.chuichuishuidianuser.bean.ProductDetailType3Bean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.EventResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ProductDetailResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's add-to-cart listener. Network callbacks write into the fields below, so
 * the popup views and attribute fields hold values only after showBottonPopupWindow has run.
 */
public class ProductDetailsActivity extends BaseActivity implements ProductDetailsAdapter.addCar, PopupWindow.OnDismissListener {

    @BindView(R.id.back)
    ImageView back;
    /**
     * Cart total price from getUserCartSum, shown next to the item count in product_num.
     */
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.product_num)
    TextView product_num;
    @BindView(R.id.submit)
    TextView submit;
    private View fgx;
    private RelativeLayout main;
    private XRefreshView xRefreshView;
    private RecyclerView recyclerView;
    /**
     * Review paging values sent by getProductEvaluate; the shown calls never change them, so only
     * page 1 with 10 reviews is requested.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * Beans for the three list rows: pictures, name with price and sales, and detail text with
     * reviews. They are filled in getShopProductDetail and completed in getProductEvaluate before
     * the adapter is built.
     */
    ProductDetailType1Bean productDetailType1Bean;
    ProductDetailType2Bean productDetailType2Bean;
    ProductDetailType3Bean productDetailType3Bean;
    String shopId;
    @BindView(R.id.shopcart)
    ImageView shopcart;
    /**
     * Id of the selected attribute tag, which addCar posts as productAttributeId. While it is
     * empty, the popup's add button only shows a message.
     */
    private String productAttributeId;
    private TextView kuNum, currentPrice;
    /**
     * Stock of the selected attribute as a decimal string; the quantity watcher clamps the typed
     * number to it.
     */
    private String selectedStorage;
    private Button btnAdd;
    private String productNUm;
    private EditText numValue;
    private ImageView currentImg;
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Current quantity watcher, kept so the next showing of the popup can detach it before
     * attaching a new one.
     */
    private TextWatcher numWatcher;
    TagFlowLayout myFlow2;
    /**
     * Tag labels built in getData2 in the same order as attributesList, so a tag's position is
     * also its index in attributesList.
     */
    List<String> bandName2;
    List<AttributesList> attributesList;
    /**
     * Screen size in pixels, refreshed in onStart.
     */
    int screenWidth;
    int scrreenHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_productdetail;
    }

    @Override
    protected void initView() {
        // The store product id comes from the launching Intent; when it is missing or empty,
        // neither the first load nor a pull refresh fetches anything.
        shopId = getIntent().getStringExtra("shopId");
        StatusBarUtils.with(this).init();
        fgx = findViewById(R.id.fgx);
        main = findViewById(R.id.main);
        xRefreshView = findViewById(R.id.xrefreshview);
        recyclerView = findViewById(R.id.recycler_list);
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        //设置静默加载模式
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The refresh header stays pinned 400 ms after a refresh ends.
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The reload is posted 1500 ms later on a Handler created on the main thread, so
                // the header stops first and getShopProductDetail then rebuilds the whole list,
                // reviews included.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        if (!TextUtils.isEmpty(shopId)) {
                            getShopProductDetail(shopId);
                        }
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
    }

    @Override
    protected void initData() {
        // Product and cart requests start independently; the cart total needs a stored user id, so
        // a user who is not logged in gets no cart request.
        if (!TextUtils.isEmpty(shopId)) {
            getShopProductDetail(shopId);
        }
        String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        if (!TextUtils.isEmpty(userId)) {
            getUserCartSum(userId);
        }
    }

    /**
     * Makes the system bars translucent. From Lollipop on it sets the navigation flag plus a
     * transparent status bar color, on KitKat both translucent flags, and below KitKat nothing
     * changes.
     */
    private void initState(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getDisplayMetrics returns the resources' own metrics object, which takes the place of
        // the new one.
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        scrreenHeight = dm.heightPixels;
    }

    /**
     * Back closes this screen, and submit runs the same login-checked add flow as the list's
     * callback.
     */
    @OnClick({R.id.back, R.id.submit, R.id.shopcart})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                addCar();
                break;
            case R.id.shopcart:
                // Finishes the shop and search screens through their static contexts when those
                // are set, then sends the changePageItem broadcast and finishes itself.
                if (ShopDetails.myContext!=null){
                    ((Activity) ShopDetails.myContext).finish();
                }
                if (SearchActivity.mycontext!=null){
                    ((Activity) SearchActivity.mycontext).finish();
                }
                Intent intent = new Intent("changePageItem");
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    /**
     * 获取门店商品详情
     */
    private void getShopProductDetail(String id) {
        // Loads product data for the list. On success it only fills the three beans and chains
        // getProductEvaluate with the same id. The adapter is set there, so a failed review
        // request leaves the previous list, or none, on screen.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, this, map, ProductDetailResponse.class,
                new OnCallBack<ProductDetailResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        // Every callback returns early once the inherited context is null,
                        // skipping dismissLoading and toasts; IO and JSON errors share one
                        // message, and other failure codes show none.
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ProductDetailResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            // Fresh beans on each load, so a pull refresh never mixes old and new
                            // product data.
                            productDetailType1Bean = new ProductDetailType1Bean();
                            productDetailType2Bean = new ProductDetailType2Bean();
                            productDetailType3Bean = new ProductDetailType3Bean();
                            productDetailType3Bean.setContent(baseResponse.getProduct().getProductDetail());
                            productDetailType1Bean.setProductRound1(baseResponse.getProduct().getProductRound1());
                            productDetailType1Bean.setProductRound2(baseResponse.getProduct().getProductRound2());
                            productDetailType1Bean.setProductRound3(baseResponse.getProduct().getProductRound3());
                            productDetailType2Bean.setProductName(baseResponse.getProduct().getProductName());
                            productDetailType2Bean.setMinPrice(baseResponse.getProduct().getMinPrice());
                            productDetailType2Bean.setSaleNum(baseResponse.getProduct().getSaleNum());
                            getProductEvaluate(id);
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 商品评论
     */
    private void getProductEvaluate(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The server key here is pageNO; with the fields unchanged every call asks for page 1 of
        // size 10.
        map.put("pageNO", pageNo + "");
        map.put("pageSize", pageSize + "");
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPRODUCTEVENT, this, map, EventResponse.class,
                new OnCallBack<EventResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(EventResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            // Reviews join the detail bean, then the list gets exactly three rows
                            // in fixed order: pictures, name with price and sales, detail with
                            // reviews. Each successful load replaces the previous adapter with a
                            // new one.
                            productDetailType3Bean.setEvaluate(baseResponse.getEvaluate().getList());
                            List<Object> list = new ArrayList<>();
                            list.add(productDetailType1Bean);
                            list.add(productDetailType2Bean);
                            list.add(productDetailType3Bean);
                            ProductDetailsAdapter adapter = new ProductDetailsAdapter(ProductDetailsActivity.this, list, productDetailType1Bean, productDetailType2Bean, productDetailType3Bean);
                            // Registers this activity so the adapter's add action reaches
                            // addCar().
                            adapter.setAddCarListen(ProductDetailsActivity.this);
                            recyclerView.setAdapter(adapter);
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取购物车里数量及总价
     */
    private void getUserCartSum(String userId) {
        // The server expects the key user.id. On success money shows cartPrice and product_num the
        // count, so cartSum 3 gives 共3件商品.
        Map<String, String> map = new HashMap<>();
        map.put("user.id", userId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERCARSUM, this, map, BaseResponse.class,
                new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            money.setText(baseResponse.getCartPrice() + "");
                            product_num.setText("共" + baseResponse.getCartSum() + "件商品");
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * 添加购物车
     */
    private void addCar(String id) {
        // Posts the user id, the selected attribute id and the quantity text from numValue.
        // Locally only the exact text 0 is rejected; the watcher keeps the field non-empty and no
        // larger than stock.
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productAttributeId", productAttributeId);
        String productNum = numValue.getText().toString();
        if ("0".equals(productNum)) {
            Toast("购买数量不可为0");
        } else {
            map.put("productNum", productNum);
            showLoading();
            HttpManager.getInstance().getBeanFromNet(ConstantUrl.SAVEUSERCAR, this, map, BaseResponse.class,
                    new OnCallBack<BaseResponse>() {
                        @Override
                        public void onFailed(Exception e, int code) {
                            if (context == null) {
                                return;
                            }
                            dismissLoading();
                            if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (code == ErrorCode.SERVICEERROR) {
                                Toast("服务器连接失败");
                            }
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if (context == null) {
                                return;
                            }
                            dismissLoading();
                            // After a save the cart total is fetched again and the popup closes,
                            // which restores window opacity through its dismiss listener.
                            if (baseResponse.isSuccess()) {
                                Toast("添加成功");
                                String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
                                if (!TextUtils.isEmpty(userId)) {
                                    getUserCartSum(userId);
                                }
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                }
                            } else {
                                Toast(baseResponse.getMsg());
                            }
                        }
                    });
        }
    }

    @Override
    public void addCar() {
        // Shared entry for the submit button and the adapter. A logged-in user triggers a fresh
        // product fetch for attributes, so the popup shows current stock and price. Otherwise
        // LoginActivity opens and nothing is added.
        String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        if (!TextUtils.isEmpty(userId)) {
            getShopProductDetails(shopId);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void showBottonPopupWindow(String name) {
        // The popup and its layout are created once, 380 dp high and focusable, and then reused;
        // every call below looks up the views again and replaces all listeners.
        if (popupWindow == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.item_addcar, null);
            // 参数依次是 内容 宽 高 是否有焦点
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(this, 380), true);
        }
        popupWindow.setContentView(contentView);
        btnAdd = contentView.findViewById(R.id.btnAdd);
        myFlow2 = (TagFlowLayout) contentView.findViewById(R.id.myFlow2);
        TextView fgx_2 = (TextView) contentView.findViewById(R.id.fgx_2);
        currentImg = contentView.findViewById(R.id.currentImg);
        kuNum = contentView.findViewById(R.id.kuNum);
        currentPrice = contentView.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian = contentView.findViewById(R.id.jian);
        ImageView add = contentView.findViewById(R.id.add);
        numValue = contentView.findViewById(R.id.numValue);
        // Detach the previous watcher first; otherwise each showing would add another watcher to
        // the same EditText and every edit would run them all.
        numValue.removeTextChangedListener(numWatcher);
        numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                // Clearing the field writes 1, which fires this watcher again with non-empty text.
                if (TextUtils.isEmpty(num)) {
                    numValue.setText("1");
                } else {
                    if (TextUtils.isEmpty(selectedStorage)) {
                        Toast("库存异常");
                    } else {
                        // compareTo returns 1 when the typed amount is larger. With stock 5 and
                        // typed 8 it writes 5, and the re-entrant call sees 5 equal to 5 and
                        // stops.
                        BigDecimal bg_storage = new BigDecimal(selectedStorage);
                        BigDecimal bg_current = new BigDecimal(num);
                        if (bg_current.compareTo(bg_storage) == 1) {
                            Toast("数量大于当前库存，已改为最大库存" + selectedStorage);
                            numValue.setText(selectedStorage);
                        }
                    }
                }
            }
        };
        numValue.addTextChangedListener(numWatcher);
        // One TextView per attribute value from bandName2, in attribute order.
        myFlow2.setAdapter(new TagAdapter<String>(bandName2) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.search_page_flowlayout_tv,
                                myFlow2, false);
                tv.setText(o);
                return tv;
            }
        });

        // Preselects the first attribute so the add button works without a tap; its stock, price,
        // id and picture fill the popup header.
        if (attributesList.size() > 0) {
            myFlow2.getChildAt(0).setSelected(true);
            kuNum.setText("库存:" + attributesList.get(0).getStockNum());
            currentPrice.setText(attributesList.get(0).getSalePrice());
            selectedStorage = attributesList.get(0).getStockNum();
            productAttributeId = attributesList.get(0).getId();
            if (!TextUtils.isEmpty(attributesList.get(0).getAttributePic())) {
                Picasso.with(this).load(attributesList.get(0).getAttributePic()).into(currentImg);
            }
        }

        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the tag that is already selected changes nothing. A different tag takes
                // stock, id, price and image from that index, and resets the quantity to 1 once
                // the new stock is set.
                if (TextUtils.isEmpty(productAttributeId) || !productAttributeId.equals(attributesList.get(position).getId())) {
                    // notifyDataChanged rebuilds the tag views, which clears the old highlight
                    // before the tapped tag is marked.
                    myFlow2.getAdapter().notifyDataChanged();
                    myFlow2.getChildAt(position).setSelected(true);
                    kuNum.setText("库存:" + attributesList.get(position).getStockNum());
                    selectedStorage = attributesList.get(position).getStockNum();
                    // Resetting to 1 runs the watcher against the new stock. With stock 0 it
                    // clamps the field to 0, and addCar then refuses the request.
                    numValue.setText("1");
                    productAttributeId = attributesList.get(position).getId();
                    productNUm = numValue.getText().toString();
                    currentPrice.setText(attributesList.get(position).getSalePrice());
                    if (!TextUtils.isEmpty(attributesList.get(position).getAttributePic())) {
                        Picasso.with(ProductDetailsActivity.this).load(attributesList.get(position).getAttributePic()).into(currentImg);
                    }
                }
                return true;
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a selected attribute id nothing is sent; with one, addCar reads the
                // quantity from numValue itself.
                if (!TextUtils.isEmpty(productAttributeId)) {
                    productNUm = numValue.getText().toString();
                    addCar(shopId);
                } else {
                    Toast("请选择商品属性");
                }
            }
        });

        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1, so the button never lowers the quantity to 0.
                int num = Integer.parseInt(numValue.getText().toString());
                if (num > 1) {
                    num--;
                    numValue.setText(num + "");
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus has no cap here; the watcher lowers any value above stock back to the
                // stock.
                int num = Integer.parseInt(numValue.getText().toString());
                num++;
                numValue.setText(num + "");
            }
        });
        popupWindow.setOnDismissListener(this);
        // 设置点击窗口外边窗口消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Shown at the bottom of the window and centered horizontally; the list view supplies the
        // window to attach to.
        popupWindow.showAtLocation((View) findViewById(R.id.recycler_list), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // A PopupWindow holds one dismiss listener, so this one is what runs on dismiss; it
        // restores the opacity that getData2 lowered to 0.7.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    @Override
    public void onDismiss() {

    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; the new value takes effect only once the
        // attributes are set back on the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 获取商品详情
     */
    private void getShopProductDetails(String id) {
        // Same endpoint and id as getShopProductDetail, but only the attribute list is used, to
        // feed the popup.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, this, map, ProductDetailResponse.class,
                new OnCallBack<ProductDetailResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }

                    @Override
                    public void onSuccess(ProductDetailResponse baseResponse) {
                        if (context == null) {
                            return;
                        }
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            // Stored in the field before the empty check, because the popup and
                            // its tag listener read it by index.
                            attributesList = baseResponse.getProduct().getAttributesList();
                            // The first attribute's name becomes the popup title. An empty list
                            // shows a message instead.
                            if (attributesList.isEmpty()) {
                                Toast("暂无商品属性");
                                return;
                            }
                            getData2(attributesList, baseResponse.getProduct().getAttributesList().get(0).getAttributeName());
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                });
    }

    private void getData2(List<AttributesList> attributesList, String name) {
        // A new label list each time, so values from an earlier fetch never remain. The popup is
        // shown first, then the window is dimmed to 0.7 until dismissal restores it.
        bandName2 = new ArrayList<>();
        for (int i = 0; i < attributesList.size(); i++) {
            bandName2.add(attributesList.get(i).getAttributeValue());
        }
        showBottonPopupWindow(name);
        backgroundAlpha(0.7f);
    }

}

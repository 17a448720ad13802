/*
 * Shows a points-priced product's detail screen and lets a signed-in user pick a variant and
 * quantity before opening the points order screen. The product id arrives as the "shopId" extra;
 * getShopProductDetail fills three section beans and then chains into getProductEvaluate, which
 * adds the reviews and installs the RecyclerView adapter, so the two calls must run in that order.
 * A separate request fills the cart total and count in the bottom bar. Buying starts from the
 * adapter's addCar callback: a second detail fetch supplies attributesList, getData2 builds the
 * index-aligned tag labels in bandName2, and showBottonPopupWindow opens a dimmed bottom popup. In
 * that popup the selected tag keeps selectedStorage, productAttributeId and storebean in step, and
 * the quantity field is held between 1 and the stock.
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
import com.garvora.chuichuishuidianuser.adapter.JifenProductDetailsAdapter;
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

public class JifenProductDetailsActivity extends BaseActivity implements JifenProductDetailsAdapter.addCar, PopupWindow.OnDismissListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.shopcart)
    ImageView shopcart;
    @BindView(R.id.product_num)
    TextView product_num;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Divider view looked up in initView; the popup later uses its own separate divider from the
     * inflated layout.
     */
    private View fgx;
    private RecyclerView recyclerView;
    private XRefreshView xRefreshView;
    /**
     * Page number and page size sent with the reviews request; the screen only ever requests the
     * first page of 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private PopupWindow popupWindow;
    private View contentView;
    private RelativeLayout main;
    private Button btnAdd;
    TagFlowLayout myFlow2;
    private ImageView currentImg;
    private TextView kuNum, currentPrice;
    private EditText numValue;
    private TextWatcher numWatcher;
    /**
     * Stock of the selected attribute, kept as a string; the quantity watcher compares the typed
     * number against it.
     */
    private String selectedStorage;
    /**
     * Id of the selected attribute; when it is empty, the confirm button only shows the "choose an
     * attribute" toast.
     */
    private String productAttributeId;
    private String productNUm;
    String shopId;
    ProductDetailType1Bean productDetailType1Bean;
    ProductDetailType2Bean productDetailType1Bean2;
    ProductDetailType3Bean productDetailType1Bean3;
    /**
     * Tag labels built by getData2 from attributesList, one per attribute in the same order, so a
     * tag position indexes both lists.
     */
    List<String> bandName2;
    List<AttributesList> attributesList;
    int screenWidth;
    int scrreenHeight;
    /**
     * Attribute that is currently selected, with its label set through setGuige; it is passed to
     * the order screen as the "product" extra.
     */
    private AttributesList storebean;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifenproductdetails;
    }

    @Override
    protected void initView() {
        // The product id travels under the "shopId" key, and every detail and review request below
        // sends it as "id".
        shopId = getIntent().getStringExtra("shopId");
        StatusBarUtils.with(this)
                .init();
        fgx = findViewById(R.id.fgx);
        main = (RelativeLayout) findViewById(R.id.main);
        xRefreshView = (XRefreshView) findViewById(R.id.xrefreshview);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        xRefreshView.setPullLoadEnable(true);
        recyclerView.setHasFixedSize(true);
        xRefreshView.setSilenceLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        // Pull-to-refresh waits 1.5 seconds on a new Handler, stops the spinner, then reloads the
        // details, which in turn rebuilds the adapter.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();
                        if (!TextUtils.isEmpty(shopId)){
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
        // Loads the product sections first, which then chain into the reviews. The cart summary is
        // requested only for a stored user id, so a signed-out user sees no totals.
        if (!TextUtils.isEmpty(shopId)) {
            getShopProductDetail(shopId);
        }
        String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        if (!TextUtils.isEmpty(userId)){
            getUserCartSum(userId);
        }

    }

    /**
     * Static helper that acts on any activity. From KitKat onward it makes the navigation bar
     * translucent. On Lollipop and later it also sets a transparent status-bar colour; on KitKat
     * alone it adds the translucent-status flag instead.
     */
    public static void initState(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= flagTranslucentNavigation;
                window.setAttributes(attributes);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= (WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setAttributes(attributes);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The new DisplayMetrics is replaced at once by the resource metrics; width and height are
        // re-read on every start.
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        scrreenHeight = dm.heightPixels;
    }

    @OnClick({R.id.back, R.id.submit, R.id.shopcart})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Product details are fetched again, so the popup always shows the server's
                // current attributes, stock and prices. addCar asks a logged-out user to log in.
                addCar();
                break;
            case R.id.shopcart:
                // Going to the cart closes the shop-detail and search screens if their static
                // context fields are set. It then broadcasts "changePageItem" and closes this
                // screen.
                if (ShopDetails.myContext != null) {
                    ((Activity) ShopDetails.myContext).finish();
                }
                if (SearchActivity.mycontext != null) {
                    ((Activity) SearchActivity.mycontext).finish();
                }
                Intent intent = new Intent("changePageItem");
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    /**
     * First of the two detail requests. On success it builds the image bean (three images), the
     * name/price/sales bean and the content bean. It then calls getProductEvaluate with the same
     * id, so the adapter is only created after the reviews come back.
     */
    private void getShopProductDetail(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, JifenProductDetailsActivity.this, map, ProductDetailResponse.class, new OnCallBack<ProductDetailResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    dismissLoading();
                    // Only I/O or JSON errors and server errors produce a toast; any other failure
                    // code only hides the loading indicator.
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(ProductDetailResponse baseResponse) {
                if (context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        productDetailType1Bean = new ProductDetailType1Bean();
                        productDetailType1Bean2 = new ProductDetailType2Bean();
                        productDetailType1Bean3 = new ProductDetailType3Bean();
                        productDetailType1Bean3.setContent(baseResponse.getProduct().getProductDetail());
                        productDetailType1Bean.setProductRound1(baseResponse.getProduct().getProductRound1());
                        productDetailType1Bean.setProductRound2(baseResponse.getProduct().getProductRound2());
                        productDetailType1Bean.setProductRound3(baseResponse.getProduct().getProductRound3());
                        productDetailType1Bean2.setProductName(baseResponse.getProduct().getProductName());
                        productDetailType1Bean2.setMinPrice(baseResponse.getProduct().getMinPrice());
                        productDetailType1Bean2.setSaleNum(baseResponse.getProduct().getSaleNum());
                        getProductEvaluate(id);
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Requests reviews and, on success, stores them on the content bean created by
     * getShopProductDetail. Calling this first would dereference a null bean. It then installs a
     * fresh adapter whose list holds exactly the three section beans.
     */
    private void getProductEvaluate(String id){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageNO", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPRODUCTEVENT, JifenProductDetailsActivity.this, map, EventResponse.class, new OnCallBack<EventResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    dismissLoading();
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(EventResponse baseResponse) {
                if (context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()){
                        productDetailType1Bean3.setEvaluate(baseResponse.getEvaluate().getList());
                        List<Object> list = new ArrayList<>();
                        list.add(productDetailType1Bean);
                        list.add(productDetailType1Bean2);
                        list.add(productDetailType1Bean3);
                        JifenProductDetailsAdapter adapter = new JifenProductDetailsAdapter(JifenProductDetailsActivity.this,
                                list, productDetailType1Bean, productDetailType1Bean2, productDetailType1Bean3);
                        // Registers this activity for the adapter's add-to-cart callback; that
                        // callback is how the attribute popup gets opened.
                        adapter.setAddCarListen(JifenProductDetailsActivity.this);
                        recyclerView.setAdapter(adapter);
                    }else {
                        Toast(baseResponse.getMsg());
                    }

                }
            }
        });
    }

    /**
     * 获取用户购物车信息
     */
    private void getUserCartSum(final String id) {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERCARSUM, JifenProductDetailsActivity.this, map,
                BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context != null) {
                            dismissLoading();
                            if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (code == ErrorCode.SERVICEERROR) {
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context != null) {
                            dismissLoading();
                            if (baseResponse.isSuccess()) {
                                BigDecimal bg = new BigDecimal(baseResponse.getCartPrice());
                                money.setText(bg+"");
                                product_num.setText("共" + baseResponse.getCartSum() + "件商品");
                            } else {
                                Toast(baseResponse.getMsg());
                            }
                        }
                    }
                });
    }
    /**
     * 添加购物车
     */
    private void addCar(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productAttributeId", productAttributeId);
        map.put("productNum", productNUm);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.SAVEUSERCAR, JifenProductDetailsActivity.this, map,
                BaseResponse.class, new OnCallBack<BaseResponse>() {
                    @Override
                    public void onFailed(Exception e, int code) {
                        if (context != null) {
                            dismissLoading();
                            if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                                Toast("数据错误");
                            } else if (code == ErrorCode.SERVICEERROR) {
                                Toast("服务器连接失败");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (context != null) {
                            dismissLoading();
                            if (baseResponse.isSuccess()) {
                                Toast("添加成功");
                                String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
                                if (!TextUtils.isEmpty(userId)){
                                    getUserCartSum(userId);
                                }
                                if (popupWindow != null){
                                    popupWindow.dismiss();
                                }
                            } else {
                                Toast(baseResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Callback from the adapter. A signed-in user gets a fresh attribute fetch that ends by
     * opening the popup; without a user id it opens LoginActivity instead.
     */
    @Override
    public void addCar() {
        String userId = SystemParams.getInstance().getString(ConstantKey.USER_ID);
        if (!TextUtils.isEmpty(userId)) {
            getShopProductDetails(shopId);
        }else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The popup and its content view are created on the first call only and reused afterwards, at
     * full width and 380dp high. Views are looked up again and listeners rebound on every call, so
     * each opening reflects the latest attributesList and bandName2.
     */
    public void showBottonPopupWindow(String name) {
        if (popupWindow == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.item_addcar, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(this, 380), true);
        }
        btnAdd = (Button) contentView.findViewById(R.id.btnAdd);
        myFlow2 = (TagFlowLayout) contentView.findViewById(R.id.myFlow2);
        TextView fgx_2 = (TextView) contentView.findViewById(R.id.fgx_2);
        currentImg = (ImageView) contentView.findViewById(R.id.currentImg);
        View fgx = contentView.findViewById(R.id.fgx_1);
        fgx.setVisibility(View.INVISIBLE);
        kuNum = (TextView) contentView.findViewById(R.id.kuNum);
        currentPrice = (TextView) contentView.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian = (ImageView) contentView.findViewById(R.id.jian);
        ImageView add = (ImageView) contentView.findViewById(R.id.add);
        numValue = (EditText) contentView.findViewById(R.id.numValue);
        // Removing the previous watcher keeps exactly one watcher on the reused EditText;
        // otherwise each opening would add another clamp check and its toast.
        if (numWatcher != null) {
            numValue.removeTextChangedListener(numWatcher);
        }
        numValue.addTextChangedListener(numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String num = editable.toString();
                if (TextUtils.isEmpty(num)) {
                    numValue.setText("1");
                } else {
                    if (TextUtils.isEmpty(selectedStorage)) {
                        Toast("库存异常");
                    } else {
                        BigDecimal bg_storage = new BigDecimal(selectedStorage);
                        BigDecimal bg_current = new BigDecimal(num);
                        // BigDecimal.compareTo returns only -1, 0 or 1, so this checks for
                        // strictly greater than the stock.
                        if (bg_current.compareTo(bg_storage) == 1) {
                            Toast("数量大于当前库存，已改为最大库存" + selectedStorage);
                            numValue.setText(selectedStorage);
                        }
                    }
                }
            }
        });

        myFlow2.setAdapter(new TagAdapter<String>(bandName2) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv, myFlow2, false);
                tv.setText(s);
                return tv;
            }
        });
        // With at least one attribute, the first tag is preselected and its stock, price, id,
        // image and label are loaded. With none, the fields from any earlier selection remain.
        if (attributesList.size() > 0) {
            myFlow2.getChildAt(0).setSelected(true);
            kuNum.setText("库存:" + attributesList.get(0).getStockNum());
            if (TextUtils.isEmpty(attributesList.get(0).getSalePrice())){
                currentPrice.setText("0积分");
            }else {
                // Prices are shown as whole points: intValue drops the fraction, so a sale price
                // of "12.80" displays as "12积分".
                BigDecimal bg = new BigDecimal(attributesList.get(0).getSalePrice());
                currentPrice.setText(bg.intValue() + "积分");
            }

            selectedStorage = attributesList.get(0).getStockNum();
            productAttributeId = attributesList.get(0).getId();
            storebean = attributesList.get(0);
            storebean.setGuige(bandName2.get(0));
            if (!TextUtils.isEmpty(attributesList.get(0).getAttributePic())) {
                Picasso.with(this).load(attributesList.get(0).getAttributePic()).into(currentImg);
            }
        }

        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the tag that is already selected changes nothing. Any other tag switches
                // stock, price, image and id to that position, and resets the quantity to 1 once
                // the new stock is set.
                if (TextUtils.isEmpty(productAttributeId) || !productAttributeId.equals(attributesList.get(position).getId())) {
                    // Refreshes the tag views before the tapped position is marked selected, so
                    // only that tag appears selected.
                    myFlow2.getAdapter().notifyDataChanged();
                    myFlow2.getChildAt(position).setSelected(true);
                    kuNum.setText("库存:" + attributesList.get(position).getStockNum());
                    if (TextUtils.isEmpty(attributesList.get(position).getSalePrice())){
                        currentPrice.setText("0积分");
                    }else {
                        BigDecimal bg = new BigDecimal(attributesList.get(position).getSalePrice());
                        currentPrice.setText( bg.intValue()+ "积分");
                    }
                    productAttributeId = attributesList.get(position).getId();
                    storebean = attributesList.get(position);
                    storebean.setGuige(bandName2.get(position));
                    // Stock must be updated before the quantity is reset, because setText below
                    // runs the watcher against it.
                    selectedStorage = attributesList.get(position).getStockNum();
                    numValue.setText("1");
                    // The watcher has already run synchronously, so this reads the clamped value.
                    // For an attribute with stock "0", the "1" is clamped to "0", and the confirm
                    // button then refuses it.
                    productNUm = numValue.getText().toString();
                    if (!TextUtils.isEmpty(attributesList.get(position).getAttributePic())) {
                        Picasso.with(JifenProductDetailsActivity.this).load(attributesList.get(position).getAttributePic()).into(currentImg);
                    }
                }

                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(productAttributeId)) {
                    productNUm = numValue.getText().toString();
                    if ("0".equals(productNUm)){
                        Toast("购买数量不可为0");
                    }else {
                        Intent intent = new Intent(JifenProductDetailsActivity.this, JifenOrderActivity.class);
                        intent.putExtra("productAttributeId", productAttributeId);
                        intent.putExtra("ShopName", "积分商城");
                        intent.putExtra("num", productNUm);
                        intent.putExtra("product", storebean);
                        startActivity(intent);
                    }

                } else {
                    Toast("请选择商品属性");
                }
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parsing works because the watcher refills an empty field with "1". The minus
                // button never goes below 1.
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
                // Plus has no upper bound of its own; the watcher caps it. At stock 3, going from
                // 3 to 4 shows the toast and puts back 3.
                int num = Integer.parseInt(numValue.getText().toString());
                num++;
                numValue.setText(num + "");
            }
        });
        popupWindow.setOnDismissListener(this);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored to the recycler's window at the bottom centre, so the popup slides over the
        // bottom of the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.recycler_list), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        // This listener replaces the one set earlier on the same popup, since a PopupWindow keeps
        // one dismiss listener. Dismissing therefore restores full window opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


    }

    /**
     * Changes the alpha of the whole activity window: 0.7 dims it behind the popup, and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Second detail request, used only for buying. It keeps the product's attribute list and
     * passes the first attribute's name as the popup title, or "" when the list is empty.
     */
    private void getShopProductDetails(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, JifenProductDetailsActivity.this, map, ProductDetailResponse.class, new OnCallBack<ProductDetailResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    dismissLoading();
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(ProductDetailResponse baseResponse) {
                if (context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        attributesList = baseResponse.getProduct().getAttributesList();
                        getData2(attributesList,
                                attributesList.isEmpty() ? "" : ((AttributesList) attributesList.get(0)).getAttributeName());
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Builds bandName2 from each attribute's value in list order, so a tag position maps to the
     * same index in attributesList. It then shows the popup and dims the window; the popup's
     * dismiss listener undoes the dim.
     */
    private void getData2(List<AttributesList> attributesList, String name) {
        bandName2 = new ArrayList<>();
        for (int i = 0; i < attributesList.size(); i++) {
            bandName2.add(attributesList.get(i).getAttributeValue());
        }
        showBottonPopupWindow(name);
        backgroundAlpha(0.7f);
    }

    /**
     * Required by PopupWindow.OnDismissListener. The popup's last listener is the anonymous one in
     * showBottonPopupWindow, which restores the window alpha.
     */
    @Override
    public void onDismiss() {


    }
}

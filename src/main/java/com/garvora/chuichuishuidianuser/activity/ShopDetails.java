/*
 * Shows one shop's goods and lets the user put them in the cart. Opening it with a shop id in the
 * intent fetches the shop's brands and kinds. The first kind's products fill the right-hand list,
 * and tapping a kind on the left or confirming brand tags in the top popup reloads that list. A
 * product's add button calls back into add(), which loads the product's attributes and opens a
 * bottom popup where the user picks an attribute and an amount before the cart request is sent.
 * The fields kindId, brandlist, attributesList, productAttributeId and selectedStorage carry the
 * current choices between these steps, and every network reply is applied only while the inherited
 * context field is non-null.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.ShopDetails_left;
import com.garvora.chuichuishuidianuser.adapter.ShopDetails_right;
import com.garvora.chuichuishuidianuser.bean.AttributesList;
import com.garvora.chuichuishuidianuser.bean.BrandBean;
import com.garvora.chuichuishuidianuser.bean.KindBean;
import com.garvora.chuichuishuidianuser.bean.ProductInfo;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BrandResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.KindBeanResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ProductDetailResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ProductResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the product adapter's addCar callback, so the adapter can report which row's add
 * button was pressed through add(int).
 */
public class ShopDetails extends BaseActivity implements View.OnClickListener, ShopDetails_right.addCar {
    /**
     * Brand filter popup shown under the title bar; it is built on first use and kept for later
     * taps.
     */
    private PopupWindow popupWindow_up;
    /**
     * Attribute and amount popup for adding to the cart; its content view is inflated once and
     * reused on every opening.
     */
    private PopupWindow popupWindow_bottom;
    @BindView(R.id.brandBtn)
    TextView brandBtn;
    @BindView(R.id.fgx_)
    View fgx_;
    @BindView(R.id.titleFgx)
    View titleFgx;
    @BindView(R.id.myRecy)
    RecyclerView myRecy;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.seach)
    ImageView seach;
    @BindView(R.id.callPhone)
    ImageView callPhone;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.product_num)
    TextView product_num;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Id of the brand tag tapped last; it is only used to update brandlist.
     */
    String brandId;
    // 窗口的宽度
    int screenWidth;
    String shopId;
    /**
     * Kind currently shown on the right; the brand popup's confirm and reset buttons reload
     * products for it.
     */
    String kindId;
    TagFlowLayout myFlow;
    int len = 0;
    private View contentView_up;
    private View contentView;
    private TextView flowlayout_tv;
    private Button btnAdd;
    private ImageView currentImg;
    TextView kuNum, currentPrice;
    // 窗口的高度
    int scrreenHeight;
    private ShopDetails_left adapterLeft;
    private int currentClick = 0;
    List<BrandBean> listBran;
    List<KindBean> listKind;
    /**
     * Brand names in the same order as listBran, so tag position i maps to listBran.get(i).
     */
    List<String> bandName;
    /**
     * Attribute values in the same order as attributesList, so tag position i maps to
     * attributesList.get(i).
     */
    List<String> bandName2;
    /**
     * Products of the last loaded page; the position passed to add(int) indexes into it.
     */
    List<ProductInfo> list;
    List<AttributesList> attributesList;
    TagFlowLayout myFlow2;
    private ShopDetails_right adapterRight;
    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy.
     */
    public static Context myContext;
    /**
     * Stock of the selected attribute, kept as text; the amount watcher uses it as the upper
     * bound.
     */
    private String selectedStorage;
    /**
     * Ids of the checked brands, sent joined by commas when products are loaded; an empty list
     * means no brand filter.
     */
    private List<String> brandlist = new ArrayList<>();
    /**
     * Id of the chosen attribute; the add-to-cart button refuses to send while it is empty.
     */
    private String productAttributeId;
    private String productNUm;
    /**
     * Paging values sent with every product request; nothing in this class changes them from 1 and
     * 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    EditText numValue;
    /**
     * Kept so the previous watcher can be removed before a new one is added, because the amount
     * field belongs to the reused popup view and would otherwise stack watchers.
     */
    private TextWatcher numWatcher;
    private String tel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopdetails;
    }

    @Override
    protected void initView() {
        // Set here and cleared in onDestroy only when it still points at this instance.
        myContext = this;

        callPhone.setVisibility(View.VISIBLE);
        seach.setVisibility(View.VISIBLE);
        // Search and phone are wired by hand rather than through @OnClick, but both still end up
        // in onClick below.
        seach.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        // Shop id, name and phone come from the starting intent; without a shop id no brands,
        // kinds or products are requested.
        shopId = getIntent().getStringExtra("shopId");
        String shopName = getIntent().getStringExtra("shopName");
        tel = getIntent().getStringExtra("Tel");
        if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(shopId)) {
            getShopBrands(shopId);
            title.setText(shopName);
            getAllKind(shopId);
        }
        myRecy.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a kind loads its products and rebuilds the left adapter with the tapped position
        // so that row can be shown as selected.
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentClick = position;
                kindId = listKind.get(position).getId();
                getAllProduct(shopId, listKind.get(position).getId());
                adapterLeft = new ShopDetails_left(ShopDetails.this, listKind, position);
                myList.setAdapter(adapterLeft);
                adapterLeft.notifyDataSetChanged();
            }
        });
        // Cart totals are loaded even when no shop id was given.
        getUserCartSum();
    }

    /**
     * 购物车数量，金额
     */
    private void getUserCartSum() {
        // Sends the stored user id; on success the bottom bar shows the cart's total price and
        // item count. It runs at start and again after each successful add.
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETUSERCARSUM, ShopDetails.this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    // IO and JSON errors show a data error and server errors a connection failure;
                    // any other error type only hides the loading view.
                    if (errorType == ErrorCode.IOEXCEPTION || errorType == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorType == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        money.setText(baseResponse.getCartPrice() + "");
                        product_num.setText("共" + baseResponse.getCartSum() + "件商品");
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Screen size is read on each start, before the user can open the brand popup, which uses
        // screenWidth as its width.
        super.onStart();
        // 测量屏幕大小
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        scrreenHeight = dm.heightPixels;
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if no newer instance has already replaced it.
        if (myContext == this) {
            myContext = null;
        }
        super.onDestroy();
    }

    public void showPopupWindow(View view) {
        if (listBran == null || bandName == null) {
            return;
        }

        // Only the popup and its view are cached; the buttons, tag adapter and tag listener below
        // are set up again on each call.
        if (null == popupWindow_up) {
            contentView_up = LayoutInflater.from(this).inflate(R.layout.popupwindow_brand, null);
            popupWindow_up = new PopupWindow(contentView_up, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // listBran and bandName come from the getShopBrands response. Until it arrives both are
        // null, and the popup does nothing.
        len = listBran.size();
        TextView confirm = (TextView) contentView_up.findViewById(R.id.confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow_up.dismiss();
                // Reloads products of the current kind, filtered by whatever brandlist now holds.
                getAllProduct(shopId, kindId);
            }
        });
        TextView recover = (TextView) contentView_up.findViewById(R.id.recover);
        recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing the tags clears their highlight, and the brand filter is emptied
                // before reloading, so the list goes back to the kind alone.
                myFlow.getAdapter().notifyDataChanged();
                brandlist = new ArrayList<>();
                popupWindow_up.dismiss();
                getAllProduct(shopId, kindId);
            }
        });

        myFlow = (TagFlowLayout) contentView_up.findViewById(R.id.myFlow);
        // One tag per brand name, in listBran order.
        myFlow.setAdapter(new TagAdapter<String>(bandName) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(ShopDetails.this.context).inflate(R.layout.search_page_flowlayout_tv, myFlow, false);
                tv.setText(o);
                return tv;
            }
        });
        myFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Keeps brandlist equal to the chosen brand ids. A tag read as selected is cleared
                // and its id removed at its first match; otherwise it is marked and its id
                // appended. The filter only takes effect when confirm is tapped.
                brandId = listBran.get(position).getId();
                view.setSelected(true);
                TagView tv = (TagView) parent.getChildAt(position);
                if (tv.isSelected()) {
                    tv.setSelected(false);
                    for (int i = 0; i < brandlist.size(); i++) {
                        if (brandId.equals(brandlist.get(i))) {
                            brandlist.remove(i);
                            return true;
                        }
                    }
                } else {
                    tv.setSelected(true);
                    brandlist.add(brandId);
                }
                return true;
            }
        });

        popupWindow_up.setWidth(screenWidth);
        popupWindow_up.setTouchable(true);
        popupWindow_up.setContentView(contentView_up);
        popupWindow_up.setFocusable(true);
        popupWindow_up.setOutsideTouchable(true);
        // The background drawable, together with outside touch, lets a tap outside the popup close
        // it.
        PaintDrawable dw = new PaintDrawable();
        popupWindow_up.setBackgroundDrawable(dw);
        popupWindow_up.showAsDropDown(view, 0, 0);
    }

    public void showBottonPopupWindow(String name) {
        // Bottom popup is full width and 380dp tall.
        if (null == popupWindow_bottom) {
            contentView = LayoutInflater.from(this).inflate(R.layout.item_addcar, null);
            popupWindow_bottom = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(this, 380));
        }
        // Views are looked up again from the reused content view on each opening, and the fields
        // then point at the current product's widgets.
        myFlow2 = (TagFlowLayout) contentView.findViewById(R.id.myFlow2);
        btnAdd = (Button) contentView.findViewById(R.id.btnAdd);
        TextView fgx_2 = (TextView) contentView.findViewById(R.id.fgx_2);
        currentImg = (ImageView) contentView.findViewById(R.id.currentImg);
        kuNum = (TextView) contentView.findViewById(R.id.kuNum);
        currentPrice = (TextView) contentView.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian = (ImageView) contentView.findViewById(R.id.jian);
        ImageView add = (ImageView) contentView.findViewById(R.id.add);
        numValue = (EditText) contentView.findViewById(R.id.numValue);
        if (numWatcher != null) {
            numValue.removeTextChangedListener(numWatcher);
        }
        numWatcher = new TextWatcher() {

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // 数量为空时重置为1，超过库存时改为最大库存
                                                String num = s.toString();
                                                if (TextUtils.isEmpty(num)) {
                                                    numValue.setText("1");
                                                } else if (TextUtils.isEmpty(selectedStorage)) {
                                                    Toast("库存异常");
                                                } else {
                                                    // For example, with stock "5", typing "8" compares
                                                    // greater, shows the toast and sets "5". That runs
                                                    // the watcher again, which finds 5 equal to 5 and
                                                    // stops. An empty field becomes "1" the same way.
                                                    BigDecimal bg_storage = new BigDecimal(selectedStorage);
                                                    BigDecimal bg_current = new BigDecimal(num);
                                                    if (bg_current.compareTo(bg_storage) == 1) {
                                                        Toast("数量大于当前库存，已改为最大库存"+selectedStorage);
                                                        numValue.setText(selectedStorage);
                                                    }
                                                }
                                            }
                                        }
        ;
        numValue.addTextChangedListener(numWatcher);
        // One tag per attribute value, in attributesList order.
        myFlow2.setAdapter(new TagAdapter<String>(bandName2) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(ShopDetails.this.context).inflate(R.layout.search_page_flowlayout_tv, myFlow2, false);
                tv.setText(o);
                return tv;
            }
        });
        // Preselects the first attribute, filling stock, id, price and picture from index 0, so
        // the user can add straight away without tapping a tag.
        if (attributesList.size() > 0) {
            myFlow2.getChildAt(0).setSelected(true);
            kuNum.setText("库存:" + attributesList.get(0).getStockNum());
            selectedStorage = attributesList.get(0).getStockNum();
            productAttributeId = attributesList.get(0).getId();
            currentPrice.setText(attributesList.get(0).getSalePrice());
            if(!TextUtils.isEmpty(attributesList.get(0).getAttributePic())){
                Picasso.with(this).load(attributesList.get(0).getAttributePic()).into(currentImg);
            }
        }
        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the attribute that is already selected does nothing. Choosing another
                // one redraws the tags so only the new one is highlighted, and takes stock, price,
                // id and picture from the same index. The amount is reset to 1 once the new stock
                // is set.
                if (TextUtils.isEmpty(productAttributeId) || (!productAttributeId.equals(attributesList.get(position).getId()))) {
                    myFlow2.getAdapter().notifyDataChanged();
                    myFlow2.getChildAt(position).setSelected(true);
                    kuNum.setText("库存:" + attributesList.get(position).getStockNum());
                    selectedStorage = attributesList.get(position).getStockNum();
                    numValue.setText("1");
                    currentPrice.setText(attributesList.get(position).getSalePrice());
                    productAttributeId = attributesList.get(position).getId();
                    productNUm = numValue.getText().toString();
                    if (!TextUtils.isEmpty(attributesList.get(position).getAttributePic())) {
                        Picasso.with(ShopDetails.this).load(attributesList.get(position).getAttributePic()).into(currentImg);
                    }
                }

                return true;
            }
        });
        // Adds the amount shown in the field to the cart for the chosen attribute.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 加入购物车
                if (!TextUtils.isEmpty(productAttributeId)) {
                    productNUm = numValue.getText().toString();
                    addCar("");
                } else {
                    Toast("请选择商品属性");
                }
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements only above 1, so the minus button never takes the amount below 1.
                String pNum = numValue.getText().toString();
                int cout = Integer.parseInt(pNum);
                if (cout > 1) {
                    cout--;
                    productNUm = cout + "";
                    numValue.setText(cout + "");
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments without checking stock here. The watcher caps the result: with stock
                // 5 and amount 5, a tap writes "6" and the watcher sets it back to "5" with a
                // toast.
                String pNum = numValue.getText().toString();
                int cout = Integer.parseInt(pNum);
                cout++;
                productNUm = cout + "";
                numValue.setText(cout + "");
            }
        });
        // Dims the activity to 70% while the bottom popup is open; the dismiss listener restores
        // full opacity however the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow_bottom.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        popupWindow_bottom.setFocusable(true);
        popupWindow_bottom.setOutsideTouchable(true);
        // Shown at the bottom centre of the activity's root view.
        popupWindow_bottom.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    @OnClick({R.id.brandBtn, R.id.back, R.id.shopcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brandBtn:
                // The first tap builds the brand popup. Later taps reshow the cached one as it
                // stands, keeping its earlier tags and brand choices.
                if (null == popupWindow_up) {
                    showPopupWindow(titleFgx);
                } else {
                    popupWindow_up.showAsDropDown(titleFgx, 0, 0);
                }

                break;
            case R.id.back:
                finish();
                break;
            // Sends the changePageItem broadcast and closes this screen; any receiver registered
            // for that action handles it.
            case R.id.shopcart:
                Intent intent1 = new Intent();
                intent1.setAction("changePageItem");
                sendBroadcast(intent1);
                finish();
                break;
            case R.id.seach:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.callPhone:
                if (!TextUtils.isEmpty(tel)) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    startActivity(dialIntent);
                } else {
                    Toast("商家没有留下电话号码");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void add(int position) {
        // Called by the product adapter with the row position. It loads that product's attributes,
        // which then open the bottom popup.
        getShopProductDetail(list.get(position).getId());
    }

    private void getShopBrands(String id) {
        Map<String, String> map = new HashMap<>();
        // Requests the shop's brands; on success listBran and the parallel bandName list are
        // filled, which enables the brand popup.
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPALLBRAND, ShopDetails.this, map, BrandResponse.class, new OnCallBack<BrandResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (errorType == ErrorCode.IOEXCEPTION || errorType == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorType == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(BrandResponse baseResponse) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        listBran = baseResponse.getBrand();
                        getData(listBran);
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    private void getAllKind(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPALLKIND, ShopDetails.this, map, KindBeanResponse.class, new OnCallBack<KindBeanResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (errorType == ErrorCode.IOEXCEPTION || errorType == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorType == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(KindBeanResponse baseResponse) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        listKind = baseResponse.getKind();
                        // The adapter is built even for an empty kind list, but it is attached and
                        // the first kind's products requested only when at least one kind exists.
                        adapterLeft = new ShopDetails_left(ShopDetails.this, listKind, 0);
                        if (listKind.size() > 0) {
                            kindId = listKind.get(0).getId();
                            getAllProduct(shopId, listKind.get(0).getId());
                            myList.setAdapter(adapterLeft);
                        }
                        adapterLeft.notifyDataSetChanged();
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 获得指定商家指定分类下的商品
     *
     * @param id     商家id
     * @param kindId 分类id
     */

    private void getAllProduct(String id, String kindId) {
        // Builds the product query from the shop id, the optional brand filter, the optional kind
        // and the paging values.
        Map<String, String> map = new HashMap<>();
        map.put("shopId", id);
        // Joins the brand ids and drops the trailing comma: ["3","7"] becomes "3,7," and is sent
        // as "3,7".
        if (brandlist.size() > 0) {
            String brands = "";
            for (int i = 0; i < brandlist.size(); i++) {
                brands += brandlist.get(i) + ",";
            }
            if (brands.length() > 0) {
                String temp = brands.substring(0, (brands.length() - 1));
                map.put("brandIdList", temp);
            }
        }
        if (!TextUtils.isEmpty(kindId)) {
            map.put("kindId", kindId);
        }
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");

        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GATALLPRODUCT, ShopDetails.this, map, ProductResponse.class, new OnCallBack<ProductResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (errorType == ErrorCode.IOEXCEPTION || errorType == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorType == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(ProductResponse baseResponse) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        // Each reply replaces the product list and its adapter. The add callback
                        // is attached through getAll() before the adapter goes on the
                        // RecyclerView.
                        list = baseResponse.getProduct().getList();
                        adapterRight = new ShopDetails_right(ShopDetails.this, list);
                        getAll();
                        myRecy.setAdapter(adapterRight);
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }


    private void getAll() {
        adapterRight.setAddCar(this);
    }

    private void getData(List<BrandBean> list) {
        // Rebuilds the brand names from scratch, one per brand, in the same order.
        bandName = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bandName.add(list.get(i).getBrandName());
        }
    }

    private void getData2(List<AttributesList> attributesList, String name) {
        // Fills the attribute values in attributesList order, then opens the bottom popup with the
        // given name as its heading.
        bandName2 = new ArrayList<>();
        for (int i = 0; i < attributesList.size(); i++) {
            bandName2.add(attributesList.get(i).getAttributeValue());
        }
        showBottonPopupWindow(name);
    }


    private void getShopProductDetail(String id) {
        // Emptied before the request so an earlier product's attributes are not left in place
        // while the new ones load.
        attributesList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, ShopDetails.this, map, ProductDetailResponse.class, new OnCallBack<ProductDetailResponse>() {
            @Override
            public void onFailed(Exception e, int errorType) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (errorType == ErrorCode.IOEXCEPTION || errorType == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (errorType == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(ProductDetailResponse baseResponse) {
                if (ShopDetails.this.context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {

                        attributesList = baseResponse.getProduct().getAttributesList();
                        // The popup opens only when the product has attributes; its heading is the
                        // first attribute's name.
                        if (attributesList != null && attributesList.size() > 0) {
                            getData2(attributesList, attributesList.get(0).getAttributeName());
                        }
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    private void addCar(String id) {
        // Sends the user id, the chosen attribute id and the amount from the field; an amount of
        // exactly "0" is refused before any request.
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productAttributeId", productAttributeId);
        String productNum = numValue.getText().toString();
        if ("0".equals(productNum)) {
            Toast("购买数量不可为0");
        } else {
            map.put("productNum", productNum);
            showLoading();
            HttpManager.getInstance().getBeanFromNet(ConstantUrl.SAVEUSERCAR, ShopDetails.this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                @Override
                public void onFailed(Exception e, int errorType) {
                    if (ShopDetails.this.context != null) {
                        dismissLoading();
                        if (errorType == ErrorCode.IOEXCEPTION || errorType == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (errorType == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }
                }

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    if (ShopDetails.this.context != null) {
                        dismissLoading();
                        if (baseResponse.isSuccess()) {
                            Toast("添加成功");
                            // On success the popup closes, which also restores the window opacity,
                            // and the cart totals are refreshed.
                            popupWindow_bottom.dismiss();
                            getUserCartSum();
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                }
            });
        }
    }
}

/*
 * Runs a points shop screen: a left list of product kinds, a right list of products, a brand
 * filter popup that drops down under the title, and a bottom popup for choosing a product
 * attribute and quantity before going to the order screen. initData starts the brand and kind
 * requests. A successful kind response loads the products of the first kind, and tapping a kind
 * reloads products for it. The right adapter's add callback fetches the product's attributes,
 * fills bandName2 and opens the bottom popup. Kind, brand filter, selected attribute, stock and
 * quantity live in fields shared by these steps, so the popups read whatever the last request
 * stored.
 */
package com.garvora.chuichuishuidianuser.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.adapter.JifenShopDetails_right;
import com.garvora.chuichuishuidianuser.adapter.ShopDetails_left;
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
 * Implements JifenShopDetails_right.addCar so the right adapter can report which product row asked
 * to add, handled by add(int).
 */
public class JifenShopActivity extends BaseActivity implements View.OnClickListener ,JifenShopDetails_right.addCar{

    @BindView(R.id.brandBtn)
    TextView brandBtn;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.callPhone)
    ImageView callPhone;
    @BindView(R.id.seach)
    ImageView seach;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.myRecy)
    RecyclerView myRecy;
    @BindView(R.id.shopcart)
    ImageView shopcart;
    @BindView(R.id.fgx_)
    View fgx_;
    @BindView(R.id.rl_shopcart)
    RelativeLayout rl_shopcart;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.titleFgx)
    View titleFgx;
    private ShopDetails_left adapterLeft;
    private JifenShopDetails_right adapterRight;
    private PopupWindow popupWindow_up;
    private TextView flowlayout_tv;
    private Button  btnAdd;
    private PopupWindow popupWindow_bottom;
    private View contentView_up;
    private View contentView;
    String shopId;
    private String shopName,tel;
    int screenWidth,scrreenHeight;
    /**
     * Index of the kind last tapped in the left list.
     */
    private int currentClick = 0;
    String kindId;
    /**
     * Attributes of the product whose bottom popup is open; index i matches index i of bandName2
     * and of the tags in myFlow2.
     */
    List<AttributesList> attributesList;
    TagFlowLayout  myFlow2;
    List<ProductInfo> list;
    List<KindBean> listKind;
    List<BrandBean> listBran;
    /**
     * bandName holds brand names in the same order as listBran, so a tag position in the brand
     * popup indexes listBran directly; bandName2 holds attribute values in the same order as
     * attributesList.
     */
    List<String> bandName,bandName2;
    private TextView fgx_1;
    /**
     * selectedStorage is the stock string of the chosen attribute and is the upper bound the
     * quantity watcher enforces; productAttributeId marks the chosen attribute; productNUm is the
     * quantity string sent onward.
     */
    private String selectedStorage,productAttributeId,productNUm;
    String brandId;
    TextView kuNum,currentPrice;
    EditText numValue;
    /**
     * Kept so the previous watcher can be removed before a new one is added, since the popup's
     * EditText is reused between openings.
     */
    private TextWatcher numWatcher;
    private ImageView currentImg;
    TagFlowLayout myFlow;
    int len=0;
    /**
     * Brand ids ticked in the brand popup; getAllProduct joins them into the brandIdList
     * parameter.
     */
    private List<String> brandlist = new ArrayList<>();
    /**
     * Sent with every product request; nothing in this class changes pageNo or pageSize, so each
     * request asks for page 1 with 10 items.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * The attribute currently picked in the bottom popup, with its display value stored through
     * setGuige; it is passed whole to the order screen.
     */
    private AttributesList storebean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopdetails;
    }

    @Override
    protected void initView() {
        // Call and cart controls are hidden and search is shown. seach and callPhone get their
        // listener here because the @OnClick binding on onClick covers only brandBtn and back.
        callPhone.setVisibility(View.GONE);
        seach.setVisibility(View.VISIBLE);
        shopcart.setVisibility(View.GONE);
        rl_shopcart.setVisibility(View.GONE);
        seach.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        StatusBarUtils.with(this).init();
    }

    @Override
    protected void initData() {
        // The shop id is set in code rather than read from the intent, so the empty check below
        // never takes its empty branch.
        shopId="e6f08818774e4794a2aec0b7eb3e9914";
        shopName=getIntent().getStringExtra("shopName");
        tel=getIntent().getStringExtra("Tel");
        if(TextUtils.isEmpty(shopId)||TextUtils.isEmpty(shopId)){
        }else {
            // The brand and kind requests run at the same time, each calling showLoading and
            // dismissLoading on its own.
            getShopBrands(shopId);
            title.setText("积分商城");
            getAllKind(shopId);//获取种类
        }
        myRecy.setLayoutManager(new LinearLayoutManager(this));
        // A tap saves the kind id, so the brand popup's confirm and reset buttons reload this same
        // kind. It then reloads products for the kind and rebuilds the left adapter with the
        // tapped position.
        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentClick = position;
                kindId=listKind.get(position).getId();
                getAllProduct(shopId,listKind.get(position).getId());
                adapterLeft = new ShopDetails_left(JifenShopActivity.this, listKind, position);
                myList.setAdapter(adapterLeft);
                adapterLeft.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The screen size is read on every start; screenWidth later sets the brand popup's width.
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        scrreenHeight=dm.heightPixels;
    }
    //商店品牌
    public void showPopupWindow(View v) {
        if (listBran == null) {
            return;
        }
        if (null == popupWindow_up) {
            contentView_up = LayoutInflater.from(this).inflate(R.layout.popupwindow_brand, null);
            popupWindow_up = new PopupWindow(contentView_up, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        len=listBran.size();
        TextView confirm = (TextView) contentView_up.findViewById(R.id.confirm);
        // Confirm closes the popup and reloads products for the current kind, filtered by whatever
        // is now in brandlist.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow_up.dismiss();
                getAllProduct(shopId,kindId);
            }
        });
        TextView recover = (TextView) contentView_up.findViewById(R.id.recover);
        // Reset redraws the tags, which clears their selected look, and swaps brandlist for an
        // empty list, so the reload that follows sends no brand filter.
        recover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myFlow.getAdapter().notifyDataChanged();
                brandlist=new ArrayList<>();
                popupWindow_up.dismiss();
                getAllProduct(shopId,kindId);
            }
        });
        myFlow= (TagFlowLayout) contentView_up.findViewById(R.id.myFlow);
        myFlow.setAdapter(new TagAdapter<String>(bandName) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv, myFlow, false);
                tv.setText(s);
                return tv;
            }
        });
        // brandId comes from listBran at the tapped position, which matches bandName's order. If
        // the tag view reads as selected, it is cleared and the first matching id is removed from
        // brandlist. Otherwise it is selected and the id appended. Every path returns true, so the
        // layout's own selection handling is not used.
        myFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                brandId=listBran.get(position).getId();
                view.setSelected(true);
                TagView tv = (TagView) parent.getChildAt(position);
                if(tv.isSelected()){
                    tv.setSelected(false);
                    for(int i=0;i<brandlist.size();i++){
                        if(brandId.equals(brandlist.get(i))){
                            brandlist.remove(i);
                            return true;
                        }
                    }
                    return true;
                }else {
                    tv.setSelected(true);
                    brandlist.add(brandId);
                    return true;
                }
            }
        });
        // Width is the full screen width captured in onStart. A background drawable is set so that
        // touches outside the popup dismiss it.
        popupWindow_up.setWidth(screenWidth);
        popupWindow_up.setTouchable(true);
        popupWindow_up.setContentView(contentView_up);
        popupWindow_up.setFocusable(true);
        popupWindow_up.setOutsideTouchable(true);
        popupWindow_up.setBackgroundDrawable(new PaintDrawable());
        popupWindow_up.showAsDropDown(v, 0, 0);
    }

    /**
     * Expects getData2 to have filled bandName2 from attributesList first. The popup is built once
     * at 380dp tall; its child views are looked up again on every opening.
     */
    public void showBottonPopupWindow(String name) {
        if (null == popupWindow_bottom) {
            contentView = LayoutInflater.from(this).inflate(R.layout.item_addcar, null);
            popupWindow_bottom = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(this, 380), true);
        }
        popupWindow_bottom.setContentView(contentView);
        myFlow2= (TagFlowLayout) contentView.findViewById(R.id.myFlow2);
        fgx_1 = (TextView) contentView.findViewById(R.id.fgx_1);
        fgx_1.setVisibility(View.INVISIBLE);
        btnAdd = (Button) contentView.findViewById(R.id.btnAdd);
        final TextView fgx_2 = (TextView) contentView.findViewById(R.id.fgx_2);
        currentImg = (ImageView) contentView.findViewById(R.id.currentImg);
        kuNum = (TextView) contentView.findViewById(R.id.kuNum);
        currentPrice = (TextView) contentView.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian=(ImageView)contentView.findViewById(R.id.jian);
        ImageView add=(ImageView)contentView.findViewById(R.id.add);
        numValue = (EditText) contentView.findViewById(R.id.numValue);
        // Without removing the old watcher, each opening would add another listener to the same
        // EditText and the stock check would run several times per edit.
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

            // An emptied field is set to "1", which fires this method again with a non-empty
            // value. Otherwise the typed amount is compared with selectedStorage, and a larger one
            // is replaced by the stock. Example: stock "5" and input "8" gives a toast and the
            // text becomes "5"; the re-entry then compares 5 with 5 and leaves it.
            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                if (TextUtils.isEmpty(num)) {
                    numValue.setText("1");
                } else {
                    if(TextUtils.isEmpty(selectedStorage)){Toast("库存异常");}else {
                        BigDecimal bg_storage=new BigDecimal(selectedStorage);
                        BigDecimal bg_current=new BigDecimal(num);
                        // compareTo returns 1 only when the quantity is strictly greater than the
                        // stock, so a quantity equal to the stock is kept.
                        if (bg_current.compareTo(bg_storage)==1) {//比较数量与库存大小
                            Toast("数量大于当前库存，已改为最大库存"+selectedStorage);
                            numValue.setText(selectedStorage);
                        }
                    }
                }
            }
        };
        numValue.addTextChangedListener(numWatcher);
        myFlow2.setAdapter(new TagAdapter<String>(bandName2) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv, myFlow2, false);
                tv.setText(s);
                return tv;
            }
        });
        // The first attribute is preselected: its tag is marked, its stock and price are shown,
        // and it becomes the selected attribute for the order. The price is cut to its integer
        // part before the points label is added, so "99.50" shows as 99.
        if(attributesList.size()>0){
            myFlow2.getChildAt(0).setSelected(true);
            kuNum.setText("库存:" + attributesList.get(0).getStockNum());
            BigDecimal bg=new BigDecimal(attributesList.get(0).getSalePrice());
            currentPrice.setText( bg.intValue()+"积分");
            selectedStorage = attributesList.get(0).getStockNum();
            productAttributeId = attributesList.get(0).getId();
            storebean = attributesList.get(0);
            storebean.setGuige(bandName2.get(0));
            if(!TextUtils.isEmpty(attributesList.get(0).getAttributePic())){
                Picasso.with(this).load(attributesList.get(0).getAttributePic()).into(currentImg);
            }
        }
        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Acts only when no attribute is chosen yet or a different one is tapped; tapping
                // the current tag changes nothing. notifyDataChanged rebuilds the tags, which
                // drops the old highlight before the tapped child is marked.
                if(TextUtils.isEmpty(productAttributeId)||!productAttributeId.equals(attributesList.get(position).getId())){
                    myFlow2.getAdapter().notifyDataChanged();
                    myFlow2.getChildAt(position).setSelected(true);
                    String guige = ((TextView) view).getText().toString();
                    storebean = attributesList.get(position);
                    storebean.setGuige(guige);
                    kuNum.setText("库存:" + attributesList.get(position).getStockNum());
                    BigDecimal bg=new BigDecimal(attributesList.get(position).getSalePrice());
                    currentPrice.setText( bg.intValue()+"积分");
                    selectedStorage = attributesList.get(position).getStockNum();
                    // The quantity is reset once the new stock is set, so it is checked against it.
                    numValue.setText("1");
                    // Taken after the reset above, so productNUm is "1", or the stock if the
                    // watcher lowered it.
                    productAttributeId = attributesList.get(position).getId();
                    productNUm = numValue.getText().toString();
                    if(!TextUtils.isEmpty(attributesList.get(position).getAttributePic())){
                        Picasso.with(JifenShopActivity.this).load(attributesList.get(position).getAttributePic()).into(currentImg);
                    }
                }
                return true;
            }
        });

        // Needs a chosen attribute. The quantity is read again from the field, and only the exact
        // text "0" is refused. The order screen gets the attribute id, shop name, quantity string
        // and the whole selected attribute object.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(productAttributeId)||storebean==null){
                    Toast("请选择商品属性");
                }else {
                    productNUm = numValue.getText().toString();
                    if("0".equals(productNUm)){
                        Toast("购买数量不可为0");
                    }else {
                        Intent intent = new Intent(JifenShopActivity.this, JifenOrderActivity.class);
                        intent.putExtra("productAttributeId", productAttributeId);
                        intent.putExtra("ShopName", shopName);
                        intent.putExtra("num", productNUm);
                        intent.putExtra("product",storebean);
                        startActivity(intent);
                    }
                }
            }
        });
        // Lowers the quantity but never below 1; at 1 a tap does nothing. The field's text is
        // parsed as an int.
        jian.setOnClickListener(new View.OnClickListener() {//数量减
            @Override
            public void onClick(View view) {
                int num=Integer.parseInt(numValue.getText().toString());
                if(num>1){
                    num--;
                    productNUm=num+"";
                    numValue.setText(num+"");
                }
            }
        });
        // Raises the quantity with no check here; the watcher then caps it. Example: stock 3 and
        // the field at 3 gives 4, after which the watcher shows a toast and puts back 3, while
        // productNUm keeps "4" until the add button re-reads the field.
        add.setOnClickListener(new View.OnClickListener() {//数量加
            @Override
            public void onClick(View view) {
                int num=Integer.parseInt(numValue.getText().toString());
                    num++;
                    productNUm=num+"";
                    numValue.setText(num+"");
            }
        });

        // The activity window is dimmed to 0.7 alpha while the popup is open, and the dismiss
        // listener below puts it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow_bottom.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        popupWindow_bottom.setFocusable(true);
        popupWindow_bottom.setOutsideTouchable(true);
        // Shown at the bottom centre of the view with id main, so that view must exist in the
        // activity layout.
        popupWindow_bottom.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick({R.id.brandBtn, R.id.back})
    @Override
    public void onClick(View view) {
        // Once the brand popup exists it is simply shown again under titleFgx, keeping its earlier
        // tag state and listeners. If brands had not loaded on the first tap, showPopupWindow
        // returns without creating it, and the next tap tries again.
        switch (view.getId()) {
            case R.id.brandBtn:
                if (popupWindow_up == null) {
                    showPopupWindow(titleFgx);
                } else {
                    popupWindow_up.showAsDropDown(titleFgx, 0, 0);
                }
                break;
            case R.id.back:
                finish();
                break;
            // Opens search with this screen's shop id.
            case R.id.seach:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
            case R.id.callPhone:
                if (TextUtils.isEmpty(tel)) {
                    Toast("商家没有留下电话号码");
                } else {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    startActivity(dialIntent);
                }
                break;
        }
    }

    /**
     * position indexes the product list from the latest getAllProduct response, the same list the
     * right adapter was built from.
     */
    @Override
    public void add(int position) {
        getShopProductDetail(list.get(position).getId());
    }

    //获取品牌
    private void getShopBrands(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPALLBRAND, this, map, BrandResponse.class, new OnCallBack<BrandResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) return;
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BrandResponse baseResponse) {
                if (context == null) return;
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    listBran = baseResponse.getBrand();
                    getData(listBran);
                } else {
                    Toast(baseResponse.getMsg());
                }
            }
        });

    }

    //加载种类
    private void getAllKind(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPALLKIND, this, map, KindBeanResponse.class, new OnCallBack<KindBeanResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) return;
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(KindBeanResponse baseResponse) {
                if (context == null) return;
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    listKind = baseResponse.getKind();
                    if (listKind == null || listKind.size() == 0) {
                        rl_nodata.setVisibility(View.VISIBLE);
                    } else {
                        rl_nodata.setVisibility(View.GONE);
                    }
                    adapterLeft = new ShopDetails_left(JifenShopActivity.this, listKind, 0);
                    if(listKind != null && listKind.size()>0){
                        kindId=listKind.get(0).getId();
                        getAllProduct(shopId,listKind.get(0).getId());//获取商品(左侧第一个种类)
                        myList.setAdapter(adapterLeft);
                    }

                    adapterLeft.notifyDataSetChanged();
                } else {
                    Toast(baseResponse.getMsg());
                }
            }
        });

    }

    //获取商品
    private void getAllProduct(String id,String kindId) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", id);
        if(brandlist.size()>0){
            String all="";
            for (int i = 0; i <brandlist.size() ; i++) {
                all+=brandlist.get(i)+",";
            }
            if(all.length()>0){
                String temp=all.substring(0,all.length()-1);
                map.put("brandIdList",temp);
            }
        }
        if(!TextUtils.isEmpty(kindId)){
            map.put("kindId", kindId);
        }
        map.put("pageNo", pageNo+"");
        map.put("pageSize", pageSize+"");
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GATALLPRODUCT, this, map, ProductResponse.class, new OnCallBack<ProductResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) return;
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ProductResponse baseResponse) {
                if (context == null) return;
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    // Each response replaces the product list and builds a fresh right adapter.
                    // getAll registers this activity as its add callback before the adapter is
                    // attached. The no-data view follows whether the new list is empty.
                    list = baseResponse.getProduct().getList();
                    if (list == null || list.size() == 0) {
                        rl_nodata.setVisibility(View.VISIBLE);
                    } else {
                        rl_nodata.setVisibility(View.GONE);
                    }
                    adapterRight = new JifenShopDetails_right(JifenShopActivity.this, list);
                    getAll();
                    myRecy.setAdapter(adapterRight);
                } else {
                    Toast(baseResponse.getMsg());
                    rl_nodata.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Without this registration the adapter has no target for its add callback, and add(int) is
     * never reached.
     */
    private void getAll() {
            adapterRight.setAddCar(this);
    }

    /**
     * Builds names in listBran order so that brand tag positions line up with listBran indexes.
     */
    private void getData(List<BrandBean> list) {
        bandName=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++){
            bandName.add(list.get(i).getBrandName());
        }
    }

    /**
     * Collects attribute values in list order for the popup tags, then opens the bottom popup with
     * the given name as its heading.
     */
    private void getData2( List<AttributesList> attributesList,String name) {
        bandName2=new ArrayList<>();
        for(int i=0;i<attributesList.size();i++){
            bandName2.add(attributesList.get(i).getAttributeValue());
        }
        showBottonPopupWindow(name);
    }

    //请求商品属性
    private void getShopProductDetail(String id) {
        attributesList=new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, this, map, ProductDetailResponse.class, new OnCallBack<ProductDetailResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) return;
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(ProductDetailResponse baseResponse) {
                if (context == null) return;
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    attributesList = baseResponse.getProduct().getAttributesList();
                    if (attributesList != null && attributesList.size() > 0) {
                        getData2(attributesList, attributesList.get(0).getAttributeName());
                    }
                } else {
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Sends the stored user id, the chosen attribute and productNUm as they stand in the fields;
     * the id parameter is not put into the request.
     */
    private void addCar(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productAttributeId", productAttributeId);
        map.put("productNum", productNUm);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.SAVEUSERCAR, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) return;
                dismissLoading();
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context == null) return;
                // productAttributeId is cleared before the success check, so after any response
                // the next tag tap counts as a new selection. The popup is dismissed only on
                // success.
                productAttributeId=null;
                dismissLoading();
                if (baseResponse.isSuccess()) {
                    Toast("添加成功");
                    popupWindow_bottom.dismiss();
                } else {
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }
}

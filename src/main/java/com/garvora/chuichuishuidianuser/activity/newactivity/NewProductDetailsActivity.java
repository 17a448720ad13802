/*
 * Shows one product's detail screen and lets the user favourite it or add it to the cart. initData
 * reads the product id, fetches the details, and starts location once permission allows. The first
 * location fix looks up the nearest station. getShopProductDetails loads a product's attributes,
 * and getData2 opens one of two bottom popups with the same layout. One popup serves this product
 * and is reached with position -1. The other serves a recommended product and is reached with its
 * list position. Each popup has its own set of fields, and addCar uses the position to decide
 * which popup to close. Two tabs switch fragments in the lower pane.
 */
package com.garvora.chuichuishuidianuser.activity.newactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.BaseActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.RelaventProductAdapter;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.AttributesList;
import com.garvora.chuichuishuidianuser.bean.newbean.NewProductDetailsBean;
import com.garvora.chuichuishuidianuser.bean.newbean.StationBean;
import com.garvora.chuichuishuidianuser.fragement.newfragment.ProductCommentsFragment;
import com.garvora.chuichuishuidianuser.fragement.newfragment.ProductDescriptionFragment;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.NewProductDetailsResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ProductDetailResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NearLocationResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.utils.PubFunction;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.garvora.chuichuishuidianuser.view.MyListView;
import com.garvora.chuichuishuidianuser.view.SlideDetailsLayout;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class NewProductDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.tv_goods_config)
    TextView tv_goods_config;
    @BindView(R.id.rl_cursor)
    View rl_cursor;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.sv_goods_info)
    ScrollView sv_goods_info;
    @BindView(R.id.ll_pull_up)
    LinearLayout ll_pull_up;

    @BindView(R.id.yq_first_view)
    ImageCycleView yq_first_view;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.soldcount)
    TextView soldcount;
    @BindView(R.id.tv_new_price)
    TextView tv_new_price;
    @BindView(R.id.ll_relativeproduct)
    LinearLayout ll_relativeproduct;
    @BindView(R.id.lv_remommendproduct)
    MyListView lv_remommendproduct;

    /**
     * Taken from the "id" intent extra. It is sent with the details, favourite, unfavourite and
     * this-product add-to-cart requests, and it is passed to both fragments as their "id"
     * argument.
     */
    private String productId;
    @BindView(R.id.ll_nearstation)
    LinearLayout ll_nearstation;
    @BindView(R.id.iv_station)
    ImageView iv_station;
    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.commentsandorders)
    TextView commentsandorders;
    @BindView(R.id.station_address)
    TextView station_address;


    @BindView(R.id.fl_content)
    FrameLayout fl_content;


    /**
     * Tag labels built by getData2, one per attribute in list order, so a tag's position also
     * indexes attributesList. The _service fields mirror these for the recommended-product popup.
     */
    List<String> bandName2;//商品属性数据
    List<String> bandName2_service;
    /**
     * Attributes from the last getShopProductDetails call for this product; tag positions, stock
     * and price are read from it.
     */
    List<AttributesList> attributesList;
    List<AttributesList> attributesList_service;

    /**
     * Each popup and its content view is inflated once on first show and reused; later shows only
     * rebind the views and listeners.
     */
    private PopupWindow popupWindow, popupWindow_service;
    private View contentView, contentView_service;
    private TagFlowLayout myFlow2, myFlow2_service;
    private ImageView currentImg, currentImg_service;//选中属性的图片
    private TextView kuNum, kuNum_service;
    private TextView currentPrice, currentPrice_service;//选中属性的价格
    //选中属性
    private String productAttributeId, productAttributeId_service;
    private EditText numValue;
    private EditText numValue_service;
    /**
     * The last watcher added to each quantity box is kept so the next show can remove it before
     * adding a fresh one.
     */
    private TextWatcher numWatcher, numWatcher_service;
    private Button btnAdd;//加入购物车

    /**
     * Stock of the chosen attribute as a string; it caps the quantity typed in the popup.
     */
    private String selectedStorage, selectedStorage_service;
    /**
     * X offset where the cursor animation last ended; the next animation starts from here.
     */
    private float fromX;

    /**
     * Index of the active tab: 0 for the description fragment, 1 for the comments fragment.
     */
    private int nowIndex;
    private List<TextView> tabTextList;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ProductDescriptionFragment productDescriptionFragment;
    private ProductCommentsFragment productCommentsFragment;
    private Fragment nowFragment;
    private FragmentManager fragmentManager;
    //定位
    private String lat;
    private String lng;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Set on the first successful location fix; it makes sure getNearStation runs only once per
     * screen.
     */
    private boolean locatesuccess = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_newproductdetails;
    }

    @Override
    protected void initView() {
        StatusBarUtils.with(this).init();
        title.setText("商品详情");

        // The back-to-top button starts hidden and is shown only while the detail slide is open.
        fab_up_slide.hide();
        sv_switch.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.OPEN) {
                    fab_up_slide.show();
                } else {
                    fab_up_slide.hide();
                }
            }
        });

        // Tapping a recommended product loads that product's attributes into the service popup.
        // The list position travels with it so addCar can mark that row in the adapter.
        lv_remommendproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                RelaventProductAdapter adapter = (RelaventProductAdapter) parent.getAdapter();
                NewProductDetailsBean item = (NewProductDetailsBean) adapter.getItem(position);


                getShopProductDetails(item.getId(), "service", position);
            }
        });
        //切换tab
        tabTextList = new ArrayList<>();
        tabTextList.add(tv_goods_detail);
        tabTextList.add(tv_goods_config);

        sv_switch.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                if (status == SlideDetailsLayout.Status.OPEN) {
                    fab_up_slide.show();
                } else {
                    fab_up_slide.hide();
                }
            }
        });
    }

    @Override
    protected void initData() {
        productId = getIntent().getStringExtra("id");
        getProductDetails();
        // Runtime permission checks exist only from Android M. Older versions start location
        // directly because install-time grants apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] needpermission = checkPermissions();
            if (needpermission != null && needpermission.length > 0) {
                // Request code 101 is the one onRequestPermissionsResult matches; location starts
                // only after a grant arrives there.
                requestPermissions(needpermission, 101);
            } else {
                initLoc();
            }
        } else {
            initLoc();
        }

        // Both fragments get the same bundle, so each loads data for this productId.
        Bundle bd = new Bundle();
        bd.putString("id", productId);

        productDescriptionFragment = new ProductDescriptionFragment();
        productDescriptionFragment.setArguments(bd);
        productCommentsFragment = new ProductCommentsFragment();
        productCommentsFragment.setArguments(bd);

        fragmentList.add(productDescriptionFragment);
        fragmentList.add(productCommentsFragment);
        nowFragment = productDescriptionFragment;
        fragmentManager = getSupportFragmentManager();
        // The first fragment is put in with replace. Later switches use hide/show in
        // switchFragment, so each fragment keeps its view once added.
        fragmentManager.beginTransaction().replace(R.id.fl_content, nowFragment).commitAllowingStateLoss();

    }

    /**
     * Returns only the permissions not yet granted, or null when none are missing; initData treats
     * null and an empty array alike as nothing to request.
     */
    private String[] checkPermissions() {
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            list.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        String[] ss = null;
        if (list != null && list.size() > 0) {
            int count = list.size();
            ss = new String[count];
            for (int i = 0; i < count; i++) {
                ss[i] = list.get(i);
            }
        }
        return ss;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Only coarse location is ever requested, so index 0 is its result; a refusal or
                // an empty result, as when the request is interrupted, leads to the settings
                // dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLoc();
                } else {
                    showMissingPermissionDialog();
                }
                break;
        }
    }


    /**
     * Builds the location client, registers the listener and starts continuous updates; the
     * listener calls getNearStation once.
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Location updates keep arriving every 2000ms. The flag lets only the first
                // successful fix set lat/lng and query the nearest station.
                if (!locatesuccess && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    locatesuccess = true;
                    lat = aMapLocation.getLatitude() + "";
                    lng = aMapLocation.getLongitude() + "";
                    getNearStation();
                }
            }
        });
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        // Continuous high-accuracy mode with mock locations disabled; only the first successful
        // result is used, per the listener above.
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates and releases the client so no fix arrives after the screen is gone; the
        // null check covers the case where permission was never granted and initLoc never ran.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * Offers to open this app's system settings page so the user can grant location by hand;
     * cancelling just closes the dialog and leaves location off.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                });

        // Not cancelable, so back or an outside tap cannot close it; the user has to pick one of
        // the two buttons.
        builder.setCancelable(false);

        builder.show();
    }


    /**
     * Fetches the product for the current user and fills the upper pane. On a failed request
     * nothing is shown; on a response whose success flag is false the server message is toasted.
     */
    private void getProductDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("id", productId);
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPRODUCTDETAILS, this, map, NewProductDetailsResponse.class, new OnCallBack<NewProductDetailsResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(NewProductDetailsResponse newProductDetailsResponse) {
                if (context != null) {
                    if (newProductDetailsResponse.isSuccess()) {
                        //轮播图
                        ArrayList<ADInfo> list = new ArrayList<>();
                        // The server reports favourite state as the string "1"; the selected state
                        // of iv_collect is what the favourite button later reads to choose
                        // favourite or unfavourite.
                        if ("1".equals(newProductDetailsResponse.getProduct().getIsCollection())) {
                            iv_collect.setSelected(true);
                        } else {
                            iv_collect.setSelected(false);
                        }
                        // Up to three carousel images, one per non-empty productRound field, kept
                        // in field order; with all three empty the carousel gets an empty list.
                        if (!TextUtils.isEmpty(newProductDetailsResponse.getProduct().getProductRound1())) {
                            list.add(new ADInfo("", newProductDetailsResponse.getProduct().getProductRound1(), "", ""));
                        }
                        if (!TextUtils.isEmpty(newProductDetailsResponse.getProduct().getProductRound2())) {
                            list.add(new ADInfo("", newProductDetailsResponse.getProduct().getProductRound2(), "", ""));
                        }
                        if (!TextUtils.isEmpty(newProductDetailsResponse.getProduct().getProductRound3())) {
                            list.add(new ADInfo("", newProductDetailsResponse.getProduct().getProductRound3(), "", ""));
                        }
                        yq_first_view.setImageResources(list, new ImageCycleView.ImageCycleViewListener() {
                            @Override
                            public void displayImage(ADInfo info, ImageView imageView) {
                                // URLs containing "http" are loaded from the network; otherwise
                                // the ADInfo resource id is loaded. The ADInfos built above carry
                                // only a URL.
                                if (info.getUrl().contains("http")) {
                                    Picasso.with(NewProductDetailsActivity.this).load(info.getUrl()).into(imageView);
                                } else {
                                    Picasso.with(NewProductDetailsActivity.this).load(info.getResourceId()).into(imageView);
                                }

                            }

                            @Override
                            public void onImageClick(ADInfo info, int postion, View imageView) {
                            }
                        });


                        tv_goods_title.setText(newProductDetailsResponse.getProduct().getProductName());
                        soldcount.setText("已售" + newProductDetailsResponse.getProduct().getSaleNum());
                        // The price label shows the product's minimum price, since the exact price
                        // depends on which attribute is picked later in the popup.
                        tv_new_price.setText(newProductDetailsResponse.getProduct().getMinPrice());

                        // The related section is shown only when the list is non-null and
                        // non-empty; otherwise it is hidden so no empty header remains.
                        if (newProductDetailsResponse.getProduct().getRelevantProductList() != null && newProductDetailsResponse.getProduct().getRelevantProductList().size() > 0) {
                            ll_relativeproduct.setVisibility(View.VISIBLE);
                            lv_remommendproduct.setAdapter(new RelaventProductAdapter(newProductDetailsResponse.getProduct().getRelevantProductList(), NewProductDetailsActivity.this));

                        } else {
                            ll_relativeproduct.setVisibility(View.GONE);
                        }

                    } else {
                        Toast(newProductDetailsResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Queries the nearest station for the first location fix. A null station hides the block; a
     * failed request leaves it as the layout set it.
     */
    private void getNearStation() {
        Map<String, String> map = new HashMap<>();
        map.put("latitude", lat);
        map.put("longitude", lng);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETNEARSTATION, this, map, NearLocationResponse.class, new OnCallBack<NearLocationResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(NearLocationResponse nearLocationResponse) {
                if (context != null) {
                    if (nearLocationResponse.isSuccess()) {
                        StationBean bean = nearLocationResponse.getOffice();
                        if (bean != null) {
                            ll_nearstation.setVisibility(View.VISIBLE);
                            // The station picture loads only when a URL is present, with tu04
                            // shown if loading fails; an empty URL leaves the view untouched.
                            if (!TextUtils.isEmpty(bean.getOfficePic())) {
                                Picasso.with(NewProductDetailsActivity.this).load(bean.getOfficePic()).error(R.mipmap.tu04).into(iv_station);
                            }
                            tv_station_name.setText(bean.getName());
                            commentsandorders.setText("总订单：" + bean.getOrderNum());
                            station_address.setText(bean.getAddress());
                        } else {
                            ll_nearstation.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
    }


    /**
     * Adds the product to the user's favourites; only a successful response marks iv_collect
     * selected, so a failure leaves the button as it was.
     */
    private void collectProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productId", productId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.COLLECTPRODUCTS, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                } else {
                    dismissLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        iv_collect.setSelected(true);

                        Toast("收藏成功");
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Removes the product from favourites; success clears the selected state so the next tap adds
     * it back.
     */
    private void deleteCollectProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productId", productId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.DELETECOLLECT, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                } else {
                    dismissLoading();
                }

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (context != null) {
                    dismissLoading();
                    if (baseResponse.isSuccess()) {
                        iv_collect.setSelected(false);
                        Toast("已取消收藏");
                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }


    /**
     * Loads attributes for the given product id. The "service" flag feeds the recommended-product
     * popup; any other flag feeds this product's popup. A failure toasts only for IO/JSON errors
     * and server errors, while other codes just close the loading dialog.
     */
    private void getShopProductDetails(String productId, final String flag, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", productId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, this, map, ProductDetailResponse.class, new OnCallBack<ProductDetailResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context == null) {
                    return;
                } else {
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

                        if ("service".equals(flag)) {
                            attributesList_service = baseResponse.getProduct().getAttributesList();
                            // The popup header shows the first attribute's name, or "" when the
                            // product has no attributes.
                            getData2(attributesList_service, attributesList_service.isEmpty() ? "" : attributesList_service.get(0).getAttributeName(), flag, position);
                        } else {
                            attributesList = baseResponse.getProduct().getAttributesList();
                            getData2(attributesList, attributesList.isEmpty() ? "" : attributesList.get(0).getAttributeName(), flag, position);
                        }


                    } else {
                        Toast(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Turns the attribute list into tag labels, opens the matching popup and dims the window to
     * 70% opacity; the popup's dismiss listener restores full opacity.
     */
    private void getData2(List<AttributesList> attributesList, String attributeName, String flag, int position) {
        if ("service".equals(flag)) {
            bandName2_service = new ArrayList<>();
            for (int i = 0; i < attributesList.size(); i++) {
                bandName2_service.add(attributesList.get(i).getAttributeValue());
            }
            showBottonPopupWindow_Service(attributeName, position);
            backgroundAlpha(0.7f);
        } else {
            bandName2 = new ArrayList<>();
            for (int i = 0; i < attributesList.size(); i++) {
                bandName2.add(attributesList.get(i).getAttributeValue());
            }
            showBottonPopupWindow(attributeName, position);
            backgroundAlpha(0.7f);
        }

    }

    /**
     * Opens the attribute and quantity picker for this product. The watcher, tag adapter, tag
     * click handler and buttons are all rebound on every show so they refer to the current
     * attributesList and position.
     */
    public void showBottonPopupWindow(String name, final int position) {
        // Height is 380dp converted to pixels; the true flag makes the popup focusable so the
        // quantity box can take keyboard input.
        if (popupWindow == null) {
            contentView = LayoutInflater.from(this).inflate(
                    R.layout.item_addcar, null);
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(this, 380), true);
        }
        popupWindow.setContentView(contentView);

        Button btnAdd = (Button) contentView.findViewById(R.id.btnAdd);
        myFlow2 = (TagFlowLayout) contentView.findViewById(R.id.myFlow2);
        TextView fgx_2 = contentView.findViewById(R.id.fgx_2);
        currentImg = contentView.findViewById(R.id.currentImg);
        kuNum = contentView.findViewById(R.id.kuNum);
        currentPrice = contentView.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian = contentView.findViewById(R.id.jian);
        ImageView add = contentView.findViewById(R.id.add);
        numValue = contentView.findViewById(R.id.numValue);
        // The content view is reused, so without this removal every show would stack another
        // watcher on the same box.
        numValue.removeTextChangedListener(numWatcher);
        numValue.addTextChangedListener(numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An emptied box is set back to "1". Otherwise the number is compared with the stock.
            // With stock "5" and "8" typed, compareTo returns 1, the user is told, and the text
            // becomes "5". That setText runs the watcher again, and with "5" compareTo returns 0,
            // so it stops there. BigDecimal is used so the strings compare as numbers.
            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                if (TextUtils.isEmpty(num)) {
                    numValue.setText("1");
                } else {
                    if (TextUtils.isEmpty(selectedStorage)) {
                        Toast("库存异常");
                    } else {
                        BigDecimal bg_storage = new BigDecimal(selectedStorage);
                        BigDecimal bg_current = new BigDecimal(num);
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
                TextView tv = (TextView) LayoutInflater.from(context).inflate(
                        R.layout.search_page_flowlayout_tv, myFlow2, false);
                tv.setText(s);
                return tv;
            }
        });

        // The first attribute is preselected: its stock, price, id and picture are shown. With no
        // attributes nothing is preselected, and the earlier productAttributeId stays as it was.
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

        // Clicking the tag already chosen does nothing. Any other tag rebuilds the tag views
        // through notifyDataChanged, and only then highlights the clicked child, because the
        // rebuild would clear a highlight set before it.
        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!TextUtils.isEmpty(productAttributeId) && productAttributeId.equals(attributesList.get(position).getId())) {
                    return true;
                } else {
                    myFlow2.getAdapter().notifyDataChanged();
                    myFlow2.getChildAt(position).setSelected(true);
                    kuNum.setText("库存:" + attributesList.get(position).getStockNum());
                    selectedStorage = attributesList.get(position).getStockNum();
                    // The quantity is reset after selectedStorage changes. The watcher therefore
                    // checks "1" against the stock of the new attribute.
                    numValue.setText("1");//购买数量默认为1
                    productAttributeId = attributesList.get(position).getId();
                    currentPrice.setText(attributesList.get(position).getSalePrice());
                    if (!TextUtils.isEmpty(attributesList.get(position).getAttributePic())) {
                        Picasso.with(NewProductDetailsActivity.this).load(attributesList.get(position).getAttributePic()).into(currentImg);
                    }
                }
                return true;
            }
        });

        // Add needs a chosen attribute id; the typed quantity goes to addCar together with the
        // position that opened this popup.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(productAttributeId)) {
                    try {
                        addCar(productAttributeId, numValue.getText().toString(), position);
                    } catch (JSONException e) {
                        Toast("数据错误");
                        e.printStackTrace();
                    }
                } else {
                    Toast("请选择商品属性");
                }

            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watcher refills an emptied box with "1", so the text is a number here. Minus
                // stops at 1.
                int num = Integer.parseInt(numValue.getText().toString());
                if (num > 1) {
                    num = num - 1;
                    numValue.setText("" + num);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper bound here; with stock 3 and quantity 3, it writes "4" and the
                // watcher resets it to "3".
                int num = Integer.parseInt(numValue.getText().toString());

                    num = num + 1;
                    numValue.setText("" + num);

            }
        });
        // Outside touches close the popup, and it sits at the bottom centre of the window, placed
        // relative to rl_bottom.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation((View) findViewById(R.id.rl_bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Same picker for a recommended product, built from the _service fields and its own popup
     * instance so its state stays apart from this product's popup.
     */
    public void showBottonPopupWindow_Service(String name, final int position) {
        if (popupWindow_service == null) {
            contentView_service = LayoutInflater.from(this).inflate(
                    R.layout.item_addcar, null);
            popupWindow_service = new PopupWindow(contentView_service,
                    ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(this, 380), true);
        }
        popupWindow_service.setContentView(contentView_service);

        Button btnAdd = (Button) contentView_service.findViewById(R.id.btnAdd);
        myFlow2_service = (TagFlowLayout) contentView_service.findViewById(R.id.myFlow2);
        TextView fgx_2 = contentView_service.findViewById(R.id.fgx_2);
        currentImg_service = contentView_service.findViewById(R.id.currentImg);
        kuNum_service = contentView_service.findViewById(R.id.kuNum);
        currentPrice_service = contentView_service.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian = contentView_service.findViewById(R.id.jian);
        ImageView add = contentView_service.findViewById(R.id.add);
        numValue_service = contentView_service.findViewById(R.id.numValue);
        numValue_service.removeTextChangedListener(numWatcher_service);
        numValue_service.addTextChangedListener(numWatcher_service = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString();
                if (TextUtils.isEmpty(num)) {
                    numValue_service.setText("1");
                } else {
                    if (TextUtils.isEmpty(selectedStorage_service)) {
                        Toast("库存异常");
                    } else {
                        BigDecimal bg_storage = new BigDecimal(selectedStorage_service);
                        BigDecimal bg_current = new BigDecimal(num);
                        if (bg_current.compareTo(bg_storage) == 1) {
                            Toast("数量大于当前库存，已改为最大库存" + selectedStorage_service);
                            numValue_service.setText(selectedStorage_service);
                        }
                    }
                }
            }
        });
        myFlow2_service.setAdapter(new TagAdapter<String>(bandName2_service) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(
                        R.layout.search_page_flowlayout_tv, myFlow2_service, false);
                tv.setText(s);
                return tv;
            }
        });
        // The id is cleared before preselecting, so a recommended product with no attributes
        // leaves no id from an earlier product, and Add shows the prompt.
        productAttributeId_service = null;
        if (attributesList_service.size() > 0) {
            myFlow2_service.getChildAt(0).setSelected(true);
            kuNum_service.setText("库存:" + attributesList_service.get(0).getStockNum());
            currentPrice_service.setText(attributesList_service.get(0).getSalePrice());
            selectedStorage_service = attributesList_service.get(0).getStockNum();
            productAttributeId_service = attributesList_service.get(0).getId();
            if (!TextUtils.isEmpty(attributesList_service.get(0).getAttributePic())) {
                Picasso.with(this).load(attributesList_service.get(0).getAttributePic()).into(currentImg_service);
            }
        }

        myFlow2_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!TextUtils.isEmpty(productAttributeId_service) && productAttributeId_service.equals(attributesList_service.get(position).getId())) {
                    return true;
                } else {
                    // Rebuild first, then mark the clicked tag; the rebuild would clear a
                    // highlight set before it. The quantity is reset once the new stock is set.
                    myFlow2_service.getAdapter().notifyDataChanged();
                    myFlow2_service.getChildAt(position).setSelected(true);
                    kuNum_service.setText("库存:" + attributesList_service.get(position).getStockNum());
                    selectedStorage_service = attributesList_service.get(position).getStockNum();
                    numValue_service.setText("1");//购买数量默认为1
                    productAttributeId_service = attributesList_service.get(position).getId();
                    currentPrice_service.setText(attributesList_service.get(position).getSalePrice());
                    if (!TextUtils.isEmpty(attributesList_service.get(position).getAttributePic())) {
                        Picasso.with(NewProductDetailsActivity.this).load(attributesList_service.get(position).getAttributePic()).into(currentImg_service);
                    }
                }
                return true;
            }
        });

        // The position here is the recommended row's index, at least 0, which addCar uses to mark
        // that row and close this popup.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(productAttributeId_service)) {
                    try {
                        addCar(productAttributeId_service, numValue_service.getText().toString(), position);
                    } catch (JSONException e) {
                        Toast("数据错误");
                        e.printStackTrace();
                    }
                } else {
                    Toast("请选择商品属性");
                }

            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(numValue_service.getText().toString());
                if (num > 1) {
                    num = num - 1;
                    numValue_service.setText("" + num);
                }
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(numValue_service.getText().toString());
                num = num + 1;
                numValue_service.setText("" + num);

            }
        });
        popupWindow_service.setFocusable(true);
        popupWindow_service.setOutsideTouchable(true);
        popupWindow_service.showAtLocation((View) findViewById(R.id.rl_bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow_service.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sends one cart entry, attribute id plus quantity, as a JSON list in the cartList field. A
     * position of at least 0 means the call came from the recommended-product popup; -1 means this
     * product's popup.
     */
    private void addCar(String attributeId, String productNum, final int position) throws JSONException {
        // Only the exact text "0" is rejected here; the popup watcher and the minus button keep
        // the value at 1 or more in normal use.
        if ("0".equals(productNum)) {
            Toast("购买数量不可为0");
        } else {
            List<HashMap<String, String>> hashMaps = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("productAttributeId", attributeId);
            hashMap.put("productNum", productNum);
            hashMaps.add(hashMap);
            // Gson writes double quotes, and they are turned into single quotes. An entry such as
            // {"productNum":"2"} becomes {'productNum':'2'}. Key order within an entry follows
            // HashMap iteration.
            String json = new Gson().toJson(hashMaps).replace("\"", "'");
            Map<String, String> map = new HashMap<>();
            map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
            map.put("cartList", json);
            showLoading();
            HttpManager.getInstance().getBeanFromNet(ConstantUrl.SAVEUSERCAR, this, map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                @Override
                public void onFailed(Exception e, int code) {
                    if (context == null) {
                        return;
                    } else {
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
                            // For a recommended product the adapter marks that row as selected and
                            // the service popup closes. For this product the main popup closes.
                            if(position>=0){
                                RelaventProductAdapter adapter = (RelaventProductAdapter) lv_remommendproduct.getAdapter();
                                adapter.setSelected(position);
                                popupWindow_service.dismiss();
                            }else {
                                popupWindow.dismiss();
                            }

                            // The main popup, once created, is also dismissed after any successful
                            // add; dismissing a popup that is not showing has no effect.
                            if(popupWindow!=null){
                                popupWindow.dismiss();
                            }
                        } else {
                            Toast(baseResponse.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Sets the whole activity window's opacity; 0.7 dims it behind an open popup and 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /*
     * 将切换的特效应用到底部线条上
     */
    private void scrollCursor() {
        // Moves the tab underline from its last position to nowIndex times the cursor width. With
        // a 200px cursor, going from tab 0 to tab 1 animates from 0 to 200, and fromX becomes 200.
        // fillAfter keeps the line at its end point, and the active tab text turns bgColor while
        // the other turns _333.
        TranslateAnimation anim = new TranslateAnimation(fromX,
                nowIndex * rl_cursor.getWidth(), 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(50);
        fromX = nowIndex * rl_cursor.getWidth();
        rl_cursor.startAnimation(anim);
        for (int i = 0; i < tabTextList.size(); i++) {
            tabTextList.get(i).setTextColor(
                    i == nowIndex ? getResources().getColor(R.color.bgColor)
                            : getResources().getColor(R.color._333));
        }

    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment and
     * adds the target on first use or shows it later. Callers must set nowFragment afterwards,
     * because this method only compares against it.
     */
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (nowFragment != toFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!toFragment.isAdded()) {
                fragmentTransaction.hide(fromFragment).add(R.id.fl_content,
                        toFragment).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
        }
    }

    @OnClick({R.id.back, R.id.rl_collect, R.id.rl_addcart, R.id.ll_pull_up, R.id.fab_up_slide, R.id.ll_goods_detail, R.id.ll_goods_config, R.id.ll_comment})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_collect:
                // The favourite button reads iv_collect's selected state, which getProductDetails
                // and the two favourite requests keep in step with the server.
                if (iv_collect.isSelected()) {
                    deleteCollectProduct();
                } else {
                    collectProduct();
                }
                break;
            case R.id.rl_addcart:
                // Opens this product's picker; the flag is not "service" and position -1 tells
                // addCar to close the main popup.
                getShopProductDetails(productId, "addcart", -1);

                break;
            case R.id.ll_pull_up:
                sv_switch.smoothOpen(true);
                break;
            case R.id.fab_up_slide:
                // Scrolls the info pane back to the top and closes the detail slide; the slide
                // listener then hides this button.
                sv_goods_info.smoothScrollTo(0, 0);
                sv_switch.smoothClose(true);
                break;
            // Each tab sets nowIndex before scrollCursor uses it, then swaps fragments and records
            // the new current one.
            case R.id.ll_goods_detail:
                nowIndex = 0;
                scrollCursor();
                switchFragment(nowFragment, productDescriptionFragment);
                nowFragment = productDescriptionFragment;
                break;
            case R.id.ll_goods_config:
                nowIndex = 1;
                scrollCursor();
                switchFragment(nowFragment, productCommentsFragment);
                nowFragment = productCommentsFragment;
                break;
        }
    }
}

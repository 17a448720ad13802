/*
 * Shows one product's page inside its host activity, using the id from the launching intent. It
 * loads the product's details, collection state, carousel images and related products, and finds
 * the user's location once to show the nearest station. A lower panel switches between a
 * description child fragment and a comments child fragment. Add-to-cart, buy-now and taps on
 * related products each fetch that product's attribute list and open a bottom popup for choosing
 * an attribute and quantity. The main product and related products use two separate popups, each
 * with its own fields, so their views and selections never mix. From a popup the choice is either
 * saved to the cart through addCar or, in buy-now mode, sent straight to order submission with a
 * computed total.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.Manifest;
import android.content.Context;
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
import com.garvora.chuichuishuidianuser.activity.newactivity.NewOrderSubmitActivity;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewProductDetails2Activity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.RelaventProductAdapter;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.AttributesList;
import com.garvora.chuichuishuidianuser.bean.CarShopList;
import com.garvora.chuichuishuidianuser.bean.CcsdProductAttributeBean;
import com.garvora.chuichuishuidianuser.bean.newbean.NewProductDetailsBean;
import com.garvora.chuichuishuidianuser.bean.newbean.StationBean;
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
import com.garvora.chuichuishuidianuser.view.ImageCycleView;
import com.garvora.chuichuishuidianuser.view.MyListView;
import com.garvora.chuichuishuidianuser.view.SlideDetailsLayout;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * ButterKnife fills the bound views from activity_newproductdetails. The plain fields hold the tab
 * state and two matching sets of popup state: unsuffixed names for the main product, names ending
 * in _service for a related product.
 */
public class NewProductDetailsFragment extends NewBaseFragment {



    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.yq_first_view)
    ImageCycleView yq_first_view;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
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
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_pull_up)
    LinearLayout ll_pull_up;
    @BindView(R.id.sv_goods_info)
    ScrollView sv_goods_info;
    @BindView(R.id.tv_station_name)
    TextView tv_station_name;
    @BindView(R.id.commentsandorders)
    TextView commentsandorders;
    @BindView(R.id.iv_station)
    ImageView iv_station;
    @BindView(R.id.station_address)
    TextView station_address;
    @BindView(R.id.ll_nearstation)
    LinearLayout ll_nearstation;
    @BindView(R.id.tv_goods_config)
    TextView tv_goods_config;
    @BindView(R.id.tv_goods_detail)
    TextView tv_goods_detail;
    @BindView(R.id.rl_cursor)
    View rl_cursor;

    /**
     * Read from the intent extra "id" in initData. It is used for the details request, both
     * collect requests, the child fragments' arguments and the main product's attribute request,
     * so it must be set before any of them run.
     */
    private String productId;
    /**
     * Filled in initData in tab order, description first and comments second.
     */
    private  List<Fragment> fragmentList=new ArrayList<>();
    /**
     * The child fragment now visible in fl_content. switchFragment compares against it, so callers
     * must set it to the target after each switch.
     */
    private Fragment nowFragment;
    private ProductDescriptionFragment productDescriptionFragment;
    private FragmentManager fragmentManager;
    private ProductCommentsFragment productCommentsFragment;
    /**
     * Index 0 is the detail tab and index 1 the config tab, matching the values nowIndex takes in
     * OnClick.
     */
    private List<TextView> tabTextList;
    /**
     * The x offset where the cursor animation last ended, used as the start of the next one. It
     * begins at 0, under the first tab.
     */
    private float fromX;
    private int nowIndex;
    private View contentView,contentView_service;
    private TagFlowLayout myFlow2,myFlow2_service;
    private TextView kuNum,kuNum_service;
    private TextView currentPrice,currentPrice_service;
    private ImageView currentImg,currentImg_service;
    private PopupWindow popupWindow,popupWindow_service;
    /**
     * Stock figure of the chosen attribute, updated on the default selection and on every tag
     * change.
     */
    private String selectedStorage,selectedStorage_service;
    private EditText numValue,numValue_service;
    /**
     * Each watcher is kept so the next popup opening can remove it before adding a new one; the
     * EditText is reused, and without the removal the watchers would pile up.
     */
    private TextWatcher numWatcher,numWatcher_service;
    /**
     * Id of the chosen attribute. While it is null or empty the popup's button shows a toast
     * asking for a selection and sends nothing.
     */
    private String productAttributeId,productAttributeId_service;

    /**
     * The attribute lists from the latest attribute request, one per popup. Tag positions index
     * straight into these lists.
     */
    List<AttributesList> attributesList,attributesList_service;
    /**
     * One label per attribute value, in the same order as the matching attribute list, so a tag
     * position picks the same entry in both.
     */
    List<String> bandName2,bandName2_service; //顶部的内容
    /**
     * Set in onAttach; used to lock the host's vp_content while the details panel is open.
     */
    public NewProductDetails2Activity activity;

    @Override
    public void onAttach(Context context) {
        // The cast fails with a ClassCastException unless the host is NewProductDetails2Activity,
        // so this fragment can only live in that activity.
        super.onAttach(context);
        activity= (NewProductDetails2Activity) context;
    }

    @Override
    public View inflateView(LayoutInflater inflater) {
        // Inflated with a null root, so no parent container's LayoutParams are applied to the
        // layout's root view.
        return inflater.inflate(R.layout.activity_newproductdetails,null);
    }

    @Override
    public void initUI() {
        // The floating button starts hidden and only appears while the slide panel is open, where
        // it scrolls back up and closes it.
        title.setText("商品详情");
        fab_up_slide.hide();
        sv_switch.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                // While the lower details panel is open, paging in the host's vp_content is
                // switched off and the up button is shown; any other status undoes both.
                if(status== SlideDetailsLayout.Status.OPEN){
                    fab_up_slide.show();
                    activity.vp_content.setNoScroll(true);
                }else {
                    fab_up_slide.hide();
                    activity.vp_content.setNoScroll(false);

                }
            }
        });
        lv_remommendproduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a related product opens the related-product popup with flag "service".
                // The list position is passed along so a successful add can mark that row, and
                // immediate is false, so that popup always takes the cart path.
                RelaventProductAdapter adapter= (RelaventProductAdapter) parent.getAdapter();
                NewProductDetailsBean bean= (NewProductDetailsBean) adapter.getItem(position);
                getShopProductDetails(((NewProductDetailsBean)adapter.getItem(position)).getId(),"service",position,false);
            }
        });

        // The order here must match nowIndex: position 0 is tv_goods_detail and position 1 is
        // tv_goods_config.
        tabTextList = new ArrayList<>();
        tabTextList.add(tv_goods_detail);
        tabTextList.add(tv_goods_config);
    }

    @Override
    public void initData() {
        // The id is read first because both getProductDetails and the child fragments' Bundle
        // depend on it.
        productId=getActivity().getIntent().getStringExtra("id");
        getProductDetails();
        // Runtime permission checks exist only from Android M on. Older versions grant the
        // permission at install, so location starts at once.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            String[] needpermission=checkPermissions();
            // checkPermissions returns null once the permission is granted, so the null test is
            // what sends this branch to initLoc.
            if(needpermission!=null&&needpermission.length>0){
                //执行权限请求
                requestPermissions(needpermission,101);
            }else {
                initLoc();
            }
        }else {
            initLoc();
        }

        // One Bundle carries the product id to both child fragments.
        Bundle bd=new Bundle();
        bd.putString("id",productId);

        productDescriptionFragment=new ProductDescriptionFragment();
        productDescriptionFragment.setArguments(bd);

        productCommentsFragment=new ProductCommentsFragment();
        productCommentsFragment.setArguments(bd);
        fragmentList.add(productDescriptionFragment);
        fragmentList.add(productCommentsFragment);

        // The description fragment is put in with replace. Later switches use hide and show, so it
        // already counts as added when the comments tab is first chosen.
        nowFragment=productDescriptionFragment;
        fragmentManager= getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fl_content,nowFragment).commitAllowingStateLoss();
    }
    /**
     * Collects each permission that is not granted yet; only coarse location is checked. It
     * returns null when nothing is missing, for example when location is already granted, and a
     * one-element array when it is not.
     */
    private String[] checkPermissions(){
        List<String> list=new ArrayList<>();

        String permission_location=Manifest.permission.ACCESS_COARSE_LOCATION;
        int location=ContextCompat.checkSelfPermission(getActivity(),permission_location);
        if(location!= PackageManager.PERMISSION_GRANTED){
            list.add(permission_location);
        }
        int count;
        String[] permissions=null;
        // A non-empty list is copied into an array of exactly its size; an empty list leaves the
        // result null.
        if(list!=null&&list.size()>0&&((count=list.size())>0)){
            permissions=new String[count];
            for(int i=0;i<count;i++){
                permissions[i]=list.get(i);
            }
        }
        return permissions;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101, the one used in initData, is handled. Only the first result is
        // read because just one permission is requested.
        switch (requestCode){
            case 101:
                // An empty grantResults array, which the platform delivers when the request is
                // interrupted, neither starts location nor shows the dialog.
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    initLoc();
                }else if(grantResults.length>0){
                    showMissingPermissionDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created in initLoc and released in onDestroy. It stays null when location never starts,
     * which is why onDestroy checks for null.
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    private String lat ;// 纬度
    private String lng ; // 经度

    /**
     * Never reset in this class, so the nearest-station request runs at most once for each
     * fragment instance.
     */
    private boolean locatesuccess=false;

    private void initLoc(){
        //初始化client
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位监听，只处理第一次定位结果
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is not single-shot, so it is stopped after the first successful
                // update. The flag lets only that one set lat and lng and query the nearest
                // station; any update already queued is ignored.
                if(!locatesuccess&&aMapLocation!=null&&aMapLocation.getErrorCode()==0) {
                    // The flag is set before stopLocation, so an update that arrives while the
                    // client is stopping is dropped by the check above.
                    locatesuccess=true;
                    mLocationClient.stopLocation();

                    // Coordinates are kept as strings because getNearStation puts them straight
                    // into the string request map.
                    lat = aMapLocation.getLatitude()+"";// 纬度
                    lng = aMapLocation.getLongitude()+""; // 经度
                    getNearStation();
                }
            }
        });
        // Location repeats every 2000 ms in high-accuracy mode until the listener stops it after
        // the first good result, so a slow first fix is retried on its own.
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否单次定位
        mLocationOption.setOnceLocation(false);
        //设置是否主动刷新wifi
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // The location client is released here and the field set to null, so the check above it
        // also holds if onDestroy runs again.
        super.onDestroy();
        if(mLocationClient!=null){
            mLocationClient.onDestroy();
            mLocationClient=null;
        }
    }
    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled, so the user has to choose cancel or settings. Settings
        // opens this app's details screen, built from its own package name, where the permission
        // can be granted.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 关闭对话框
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:"
                                + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }
    private void getProductDetails(){
        // The user id goes along with the product id. A returned isCollection of "1" marks the
        // collect icon as selected, and any other value clears it.
        Map<String,String> map=new HashMap<>();
        map.put("id",productId);
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETPRODUCTDETAILS, getActivity(), map, NewProductDetailsResponse.class, new OnCallBack<NewProductDetailsResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Each network callback in this class returns at once when the base class's
                // context field is null, so no view or toast is touched then.
                if(context==null){
                    return;
                }
                // Only these three error codes give a toast; any other failure code passes
                // silently.
                if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                    Toast("数据错误");
                } else if (code == ErrorCode.SERVICEERROR) {
                    Toast("服务器连接失败");
                }
            }

            @Override
            public void onSuccess(NewProductDetailsResponse newProductDetailsResponse) {
                if(context==null){
                    return;
                }
                if(newProductDetailsResponse.isSuccess()){
                    // Each carousel image field is added only when it is non-empty, so the
                    // carousel gets between zero and three entries.
                    ArrayList<ADInfo> infos=new ArrayList<>();
                    if("1".equals(newProductDetailsResponse.getProduct().getIsCollection())){
                        iv_collect.setSelected(true);
                    }else {
                        iv_collect.setSelected(false);
                    }
                    if(!TextUtils.isEmpty(newProductDetailsResponse.getProduct().getProductRound1())) {
                        infos.add(new ADInfo("", newProductDetailsResponse.getProduct().getProductRound1(), "", ""));
                    }
                    if(!TextUtils.isEmpty(newProductDetailsResponse.getProduct().getProductRound2())) {
                        infos.add(new ADInfo("", newProductDetailsResponse.getProduct().getProductRound2(), "", ""));
                    }
                    if(!TextUtils.isEmpty(newProductDetailsResponse.getProduct().getProductRound3())) {
                        infos.add(new ADInfo("", newProductDetailsResponse.getProduct().getProductRound3(), "", ""));
                    }
                    yq_first_view.setImageResources(infos, new ImageCycleView.ImageCycleViewListener() {
                        @Override
                        public void onImageClick(ADInfo adInfo, int position, View imageView) {

                        }

                        @Override
                        public void displayImage(ADInfo imageURL, ImageView imageView) {
                            // Entries whose URL contains "http" load from the network; all others
                            // load by resource id.
                            if(imageURL.getUrl().contains("http")) {
                                Picasso.with(getActivity()).load(imageURL.getUrl()).into(imageView);
                            }else {
                                Picasso.with(getActivity()).load(imageURL.getResourceId()).into(imageView);
                            }
                        }
                    });
                    tv_goods_title.setText(newProductDetailsResponse.getProduct().getProductName());
                    soldcount.setText("已售"+newProductDetailsResponse.getProduct().getSaleNum());
                    tv_new_price.setText(newProductDetailsResponse.getProduct().getMinPrice());
                    // The related-products block is shown only for a non-empty list; a null or
                    // empty list hides it.
                    if(newProductDetailsResponse.getProduct().getRelevantProductList()!=null&&newProductDetailsResponse.getProduct().getRelevantProductList().size()>0) {
                        ll_relativeproduct.setVisibility(View.VISIBLE);
                        RelaventProductAdapter relaventProductAdapter = new RelaventProductAdapter(newProductDetailsResponse.getProduct().getRelevantProductList(), getActivity());
                        lv_remommendproduct.setAdapter(relaventProductAdapter);
                    }else {
                        ll_relativeproduct.setVisibility(View.GONE);
                    }

                }else {
                    Toast(newProductDetailsResponse.getMsg());
                }
            }
        });
    }

    /**
     * Runs only after a successful location fix has set lat and lng. A failed request is ignored
     * without any message.
     */
    private void getNearStation(){
        Map<String,String> map=new HashMap<>();
        map.put("latitude",lat);
        map.put("longitude",lng);

        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETNEARSTATION, getActivity(), map, NearLocationResponse.class, new OnCallBack<NearLocationResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if(context==null){
                    return;
                }
            }

            @Override
            public void onSuccess(NearLocationResponse nearLocationResponse) {
                if(context==null){
                    return;
                }
                if(nearLocationResponse.isSuccess()){
                    StationBean officeListBean=nearLocationResponse.getOffice();
                    // A response with no office hides the station block. The image, name, order
                    // count and address are all set inside the picture check below, and a failed
                    // image load falls back to R.mipmap.tu04.
                    if(officeListBean!=null) {
                        ll_nearstation.setVisibility(View.VISIBLE);
                        if(!TextUtils.isEmpty(officeListBean.getOfficePic())){
                            Picasso.with(getActivity()).load(officeListBean.getOfficePic()).error(R.mipmap.tu04).into(iv_station);
                            tv_station_name.setText(officeListBean.getName());
                            commentsandorders.setText("总订单："+officeListBean.getOrderNum());
                            station_address.setText(officeListBean.getAddress());
                        }
                    }else {
                        ll_nearstation.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The collect icon's selected state is the only record of whether the product is collected,
     * and OnClick reads it to choose between this method and deleteCollectProduct. It changes only
     * after the server confirms.
     */
    private void collectProduct(){
        Map<String,String> map=new HashMap<>();
        map.put("user.id",SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productId",productId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.COLLECTPRODUCTS, getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if(context==null){
                    return;
                }
                dismissLoading();
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(context==null){
                    return;
                }
                dismissLoading();
                if(baseResponse.isSuccess()){
                    iv_collect.setSelected(true);
                    Toast("收藏成功");
                }else {
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Mirror of collectProduct. The icon is cleared only on a successful response; a failure
     * leaves it as it was.
     */
    private void deleteCollectProduct(){
        Map<String,String> map=new HashMap<>();
        map.put("user.id",SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("productId",productId);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.DELETECOLLECT, getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if(context==null){
                    return;
                }
                dismissLoading();

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if(context==null){
                    return;
                }
                dismissLoading();

                if(baseResponse.isSuccess()){
                    iv_collect.setSelected(false);
                    Toast("已取消收藏");
                }else {
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }


    /**
     * flag "service" fills the related-product fields and popup, and any other value fills the
     * main ones. position is -1 for the main product and the list index for a related one;
     * immediate selects the buy-now path. The loading view shown here is hidden in both callbacks.
     */
    private void getShopProductDetails(String id, final String flag, final int position,final boolean immediate) {
        Map<String, String> map = new HashMap<>();
        map.put("id",id);
        showLoading();
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPPRODUCTDETAIL, getActivity(), map, ProductDetailResponse.class, new OnCallBack<ProductDetailResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if(context==null){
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
                if(context==null){
                    return;
                }
                dismissLoading();
                // An unsuccessful response only shows its message; no popup opens.
                if (baseResponse.isSuccess()) {
                    if("service".equals(flag)) {
                        attributesList_service=baseResponse.getProduct().getAttributesList();
                        // The first attribute's name, if there is one, becomes the heading shown in
                        // fgx_2.
                        getData2(attributesList_service,attributesList_service.isEmpty()?"":attributesList_service.get(0).getAttributeName(),flag,position,immediate);
                    }
                    else {
                        attributesList = baseResponse.getProduct().getAttributesList();
                        getData2(attributesList, attributesList.isEmpty() ? "" : attributesList.get(0).getAttributeName(), flag, position, immediate);
                    }
                } else {
                    Toast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Rebuilds the tag labels from the attribute values in list order, opens the matching popup,
     * then dims the window to 0.7. The popup's dismiss listener restores full brightness.
     */
    private void getData2(List<AttributesList> attributesList,String name,String flag,int position,boolean immediate) {
        if("service".equals(flag)){
            bandName2_service = new ArrayList<>();
            for (int i = 0; i < attributesList.size(); i++) {
                bandName2_service.add(attributesList.get(i).getAttributeValue());
            }
            showBottonPopupWindow_Service(name,position,immediate);
            backgroundAlpha(0.7f);
        }
        else {
            bandName2 = new ArrayList<>();
            for (int i = 0; i < attributesList.size(); i++) {
                bandName2.add(attributesList.get(i).getAttributeValue());
            }
            showBottonPopupWindow(name,position,immediate);
            backgroundAlpha(0.7f);
        }
    }

    /**
     * pop
     */
    public void showBottonPopupWindow(String name,int position,boolean immediate) {
        // 利用layoutInflater获得View
        if(popupWindow==null) {
            // The popup and its view are built once, 380dp tall, and reused on later openings.
            // That is why every view below is looked up again and every listener registered again
            // each time.
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.item_addcar, null);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(getActivity(),380), true);
        }
        popupWindow.setContentView(contentView);
        Button btnAdd = (Button) contentView.findViewById(R.id.btnAdd);
        myFlow2 = (TagFlowLayout) contentView.findViewById(R.id.myFlow2);
        TextView fgx_2 = (TextView) contentView.findViewById(R.id.fgx_2);
        currentImg = (ImageView) contentView.findViewById(R.id.currentImg);
        kuNum = (TextView) contentView.findViewById(R.id.kuNum);
        currentPrice = (TextView) contentView.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian = (ImageView) contentView.findViewById(R.id.jian);
        ImageView add = (ImageView) contentView.findViewById(R.id.add);
        numValue = (EditText) contentView.findViewById(R.id.numValue);
        // The previous watcher is removed before a new one is added; otherwise each opening would
        // leave one more watcher on the same EditText.
        numValue.removeTextChangedListener(numWatcher);
        numValue.addTextChangedListener(numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptied text is put back to "1", so the minus and plus handlers and the total
                // below do not read an empty string.
                String num = s.toString();
                if (TextUtils.isEmpty(num)) {
                    numValue.setText(1 + "");
                }
            }

        });

        // A fresh adapter over the newly built labels rebuilds the tag views for the current
        // attribute list.
        myFlow2.setAdapter(new TagAdapter<String>(bandName2) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv, myFlow2, false);
                tv.setText(s);
                return tv;
            }
        });


        // The first attribute is preselected: its tag is highlighted and its price, stock, id and
        // picture become current, so the user can confirm without tapping a tag. An empty list
        // selects nothing here.
        if (attributesList.size() > 0) {
            myFlow2.getChildAt(0).setSelected(true);

            currentPrice.setText(attributesList.get(0).getSalePrice());
            selectedStorage = attributesList.get(0).getStockNum();
            productAttributeId = attributesList.get(0).getId();
            if (!TextUtils.isEmpty(attributesList.get(0).getAttributePic())) {
                Picasso.with(getActivity()).load(attributesList.get(0).getAttributePic()).into(currentImg);
            }

        }

        myFlow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the tag that is already selected changes nothing. A new choice refreshes
                // the tags so the old highlight goes away. Only then is the tapped tag selected,
                // since the refresh builds new tag views and would drop an earlier selection. The
                // quantity is reset to 1 once the new stock is set, so it is checked against it.
                if (TextUtils.isEmpty(productAttributeId) || !productAttributeId.equals(attributesList.get(position).getId())) {
                    myFlow2.getAdapter().notifyDataChanged();
                    myFlow2.getChildAt(position).setSelected(true);
                    selectedStorage = attributesList.get(position).getStockNum();
                    numValue.setText(1 + "");
                    productAttributeId = attributesList.get(position).getId();
                    currentPrice.setText(attributesList.get(position).getSalePrice());
                    if (!TextUtils.isEmpty(attributesList.get(position).getAttributePic())) {
                        Picasso.with(getActivity()).load(attributesList.get(position).getAttributePic()).into(currentImg);
                    }

                }
                return true;
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buy-now path, once an attribute is selected: it is copied into a one-item list
                // and passed to NewOrderSubmitActivity with the total and flag "immediate".
                // Nothing is added to the cart, and the method returns here.
                if(immediate&&!TextUtils.isEmpty(productAttributeId)){
                    // The one-item list holds a CarShopList whose nested attribute bean copies the
                    // chosen entry's picture, name, value, price and sale count. The entry is
                    // found by matching productAttributeId.
                    List<CarShopList> list=new ArrayList<>();
                    CarShopList bean=new CarShopList();
                    CcsdProductAttributeBean ccsdProductAttributeBean=new CcsdProductAttributeBean();
                    for (int i=0;i<attributesList.size();i++ ) {
                        if(productAttributeId.equals(attributesList.get(i).getId())) {
                            ccsdProductAttributeBean.setAttributePic(attributesList.get(i).getAttributePic());
                            ccsdProductAttributeBean.setProductName(attributesList.get(i).getProductName());
                            ccsdProductAttributeBean.setAttributeValue(attributesList.get(i).getAttributeValue());
                            ccsdProductAttributeBean.setSalePrice(attributesList.get(i).getSalePrice());
                            ccsdProductAttributeBean.setSaleNum(attributesList.get(i).getSaleNum());
                            bean.setId(attributesList.get(i).getId());
                            break;
                        }
                    }
                        bean.setCcsdProductAttribute(ccsdProductAttributeBean);
                    list.add(bean);
                    // The total is price times quantity in BigDecimal, so no binary rounding
                    // creeps in. For example, price "12.50" and quantity "3" give the string
                    // "37.50".
                    BigDecimal bg1 = new BigDecimal(ccsdProductAttributeBean.getSalePrice());
                    String num = numValue.getText().toString().trim();
                    bean.setProductNum(num);
                    BigDecimal bg2 = new BigDecimal(num);
                    String money=bg1.multiply(bg2).toString();
                    Intent intent=new Intent(getActivity(), NewOrderSubmitActivity.class);
                    intent.putExtra("shopList",(Serializable) list);
                    intent.putExtra("shopMoney",money);
                    intent.putExtra("flag","immediate");
                    getActivity().startActivity(intent);
                    return;
                }
                // The cart path passes position on, so addCar's success handler knows which popup
                // to close.
                if (!TextUtils.isEmpty(productAttributeId)) {
                    try {
                        addCar(productAttributeId, numValue.getText().toString(),position);
                    } catch (JSONException e) {
                        Toast("数据错误");
                        e.printStackTrace();
                    }
                }else {
                    Toast("请选择商品属性");
                }
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1: with the text "1" nothing changes, and with "3" it becomes
                // "2".
                int num = Integer.parseInt(numValue.getText().toString());
                if (num > 1) {
                    num--;
                    numValue.setText(num + "");
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit; selectedStorage is not compared here.
                int num = Integer.parseInt(numValue.getText().toString());
                num++;
                numValue.setText(num + "");
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup sits at the bottom centre, anchored to the host activity's rl_bottom view.
        // Setting it focusable and outside-touchable lets a tap outside close it, which triggers
        // the dismiss listener below.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.rl_bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * pop
     */
    public void showBottonPopupWindow_Service(String name,int position,boolean immediate) {
        // 利用layoutInflater获得View
        if(popupWindow_service==null) {
            // A second popup with the same item_addcar layout, kept apart from the main one so a
            // related product's choice never overwrites the main product's fields.
            contentView_service = LayoutInflater.from(getActivity()).inflate(R.layout.item_addcar, null);
            popupWindow_service = new PopupWindow(contentView_service, ViewGroup.LayoutParams.MATCH_PARENT, PubFunction.dip2px(getActivity(),380), true);
        }
        popupWindow_service.setContentView(contentView_service);
        Button btnAdd = (Button) contentView_service.findViewById(R.id.btnAdd);
        myFlow2_service = (TagFlowLayout) contentView_service.findViewById(R.id.myFlow2);
        TextView fgx_2 = (TextView) contentView_service.findViewById(R.id.fgx_2);
        currentImg_service = (ImageView) contentView_service.findViewById(R.id.currentImg);
        kuNum_service = (TextView) contentView_service.findViewById(R.id.kuNum);
        currentPrice_service = (TextView) contentView_service.findViewById(R.id.currentPrice);
        fgx_2.setText(name);
        ImageView jian = (ImageView) contentView_service.findViewById(R.id.jian);
        ImageView add = (ImageView) contentView_service.findViewById(R.id.add);
        numValue_service = (EditText) contentView_service.findViewById(R.id.numValue);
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
                    numValue_service.setText(1 + "");
                }
            }

        });

        myFlow2_service.setAdapter(new TagAdapter<String>(bandName2_service) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.search_page_flowlayout_tv, myFlow2_service, false);
                tv.setText(s);
                return tv;
            }
        });


        // Cleared before the default is applied, so with an empty attribute list no id from an
        // earlier related product remains and the button asks for a selection.
        productAttributeId_service = null;
        if (attributesList_service.size() > 0) {
            myFlow2_service.getChildAt(0).setSelected(true);

            currentPrice_service.setText(attributesList_service.get(0).getSalePrice());
            selectedStorage_service = attributesList_service.get(0).getStockNum();
            productAttributeId_service = attributesList_service.get(0).getId();
            if (!TextUtils.isEmpty(attributesList_service.get(0).getAttributePic())) {
                Picasso.with(getActivity()).load(attributesList_service.get(0).getAttributePic()).into(currentImg_service);
            }

        }

        myFlow2_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same selection rule as the main popup: tapping the selected tag does nothing,
                // and a new tag refreshes the tags, highlights it, resets the quantity to 1 and
                // makes its stock, id, price and picture current.
                if (TextUtils.isEmpty(productAttributeId_service) || !productAttributeId_service.equals(attributesList_service.get(position).getId())) {
                    myFlow2_service.getAdapter().notifyDataChanged();
                    myFlow2_service.getChildAt(position).setSelected(true);
                    selectedStorage_service = attributesList_service.get(position).getStockNum();
                    numValue_service.setText(1 + "");
                    productAttributeId_service = attributesList_service.get(position).getId();
                    currentPrice_service.setText(attributesList_service.get(position).getSalePrice());
                    if (!TextUtils.isEmpty(attributesList_service.get(position).getAttributePic())) {
                        Picasso.with(getActivity()).load(attributesList_service.get(position).getAttributePic()).into(currentImg_service);
                    }

                }
                return true;
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the main popup, the attribute check comes first here and wraps both the
                // buy-now and the cart paths. Opened from the list, immediate is false, so the
                // cart path runs.
                if (!TextUtils.isEmpty(productAttributeId_service)) {
                    if(immediate){
                        List<CarShopList> list=new ArrayList<>();
                        CarShopList bean=new CarShopList();
                        CcsdProductAttributeBean ccsdProductAttributeBean=new CcsdProductAttributeBean();
                        for (int i=0;i<attributesList_service.size();i++ ) {
                            if(productAttributeId_service.equals(attributesList_service.get(i).getId())) {
                                ccsdProductAttributeBean.setAttributePic(attributesList_service.get(i).getAttributePic());
                                ccsdProductAttributeBean.setProductName(attributesList_service.get(i).getProductName());
                                ccsdProductAttributeBean.setAttributeValue(attributesList_service.get(i).getAttributeValue());
                                ccsdProductAttributeBean.setSalePrice(attributesList_service.get(i).getSalePrice());
                                ccsdProductAttributeBean.setSaleNum(attributesList_service.get(i).getSaleNum());
                                bean.setId(attributesList.get(i).getId());
                                break;
                            }
                        }
                        bean.setCcsdProductAttribute(ccsdProductAttributeBean);
                        list.add(bean);
                        // Same total as the main popup: the chosen price times the trimmed
                        // quantity text, in BigDecimal.
                        BigDecimal bg1 = new BigDecimal(ccsdProductAttributeBean.getSalePrice());
                        String num = numValue_service.getText().toString().trim();
                        bean.setProductNum(num);
                        BigDecimal bg2 = new BigDecimal(num);
                        String money=bg1.multiply(bg2).toString();
                        Intent intent=new Intent(getActivity(), NewOrderSubmitActivity.class);
                        intent.putExtra("shopList",(Serializable) list);
                        intent.putExtra("shopMoney",money);
                        intent.putExtra("flag","immediate");
                        getActivity().startActivity(intent);
                        return;
                    }
                    try {
                        addCar(productAttributeId_service, numValue_service.getText().toString(),position);
                    } catch (JSONException e) {
                        Toast("数据错误");
                        e.printStackTrace();
                    }
                }else {
                    Toast("请选择商品属性");
                }
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never goes below 1, as in the main popup.
                int num = Integer.parseInt(numValue_service.getText().toString());
                if (num > 1) {
                    num--;
                    numValue_service.setText(num + "");
                }
            }
        });

        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no upper limit, as in the main popup.
                int num = Integer.parseInt(numValue_service.getText().toString());
                    num++;
                    numValue_service.setText(num + "");
            }
        });

        popupWindow_service.setFocusable(true);
        popupWindow_service.setOutsideTouchable(true);
        // Anchored to the same rl_bottom view as the main popup, and closing it also restores the
        // window alpha.
        popupWindow_service.showAtLocation((View) getActivity().findViewById(R.id.rl_bottom), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow_service.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Only the exact text "0" is refused with a toast. Any other quantity is sent as a one-element
     * cartList for the current user.
     */
    private void addCar(String productAttributeId, String productNum,final int position) throws JSONException {
        if("0".equals(productNum)){
            Toast("购买数量不可为0");
        }else {
            List<HashMap<String, String>> hashMaps = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("productAttributeId", productAttributeId);
            hashMap.put("productNum", productNum);
            hashMaps.add(hashMap);
            // Gson writes the list as JSON and every double quote becomes a single quote. For an
            // id a1 and quantity 2 the value is [{'productAttributeId':'a1','productNum':'2'}],
            // with keys in the HashMap's iteration order.
            String json = new Gson().toJson(hashMaps).replace("\"", "'");
            Map<String, String> map = new HashMap<>();
            map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
            map.put("cartList", json);
            showLoading();
            HttpManager.getInstance().getBeanFromNet(ConstantUrl.SAVEUSERCAR, getActivity(), map, BaseResponse.class, new OnCallBack<BaseResponse>() {
                @Override
                public void onFailed(Exception e, int code) {
                    if(context==null){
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
                    if(context==null){
                        return;
                    }
                    dismissLoading();
                    // On success a non-negative position marks that row in the related list's
                    // adapter and closes the related popup, while -1 closes the main popup. The
                    // main popup is then closed again whenever it exists, whichever path ran.
                    if(baseResponse.isSuccess()){
                        Toast("添加成功");
                        SystemParams.getInstance().getString(ConstantKey.USER_ID);
                        // 相关商品列表的位置从0开始，主商品传入-1
                        if(position>=0){
                            RelaventProductAdapter adapter= (RelaventProductAdapter) lv_remommendproduct.getAdapter();
                            adapter.setSelected(position);
                            popupWindow_service.dismiss();
                        }else {
                            popupWindow.dismiss();
                        }
                        if(popupWindow!=null) {
                            popupWindow.dismiss();
                        }
                    }else {
                        Toast(baseResponse.getMsg());
                    }

                }
            });
        }
    }

    /**
     * Sets the alpha of the host activity's whole window. This class uses 0.7 while a popup is
     * open and 1 once it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private void scrollCursor(){
        // The cursor slides from the last end point to its width times the tab index. With a 200px
        // cursor, going from tab 0 to tab 1 animates 0 to 200 and stores 200 as the next start.
        // Fill-after keeps it there once the 50 ms animation ends.
        final TranslateAnimation anim = new TranslateAnimation(fromX,rl_cursor.getWidth()*nowIndex, 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(50);
        fromX=rl_cursor.getWidth()*nowIndex;
        rl_cursor.startAnimation(anim);
        // The text colour uses bgColor for the tab at nowIndex and _333 for every other tab.
        for(int i=0;i<tabTextList.size();i++){
            tabTextList.get(i).setTextColor(i==nowIndex?getResources().getColor(R.color.bgColor):getResources().getColor(R.color._333));
        }
    }

    private void switchFragment(Fragment fromFragment,Fragment toFragment){
        // Choosing the tab already shown does nothing. Otherwise the current fragment is hidden
        // and the target is added on first use or shown again later, so each child keeps its state
        // between switches.
        if(nowFragment!=toFragment) {
            FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
            if(!toFragment.isAdded()) {
                fragmentTransaction.hide(fromFragment).add(R.id.fl_content,toFragment).commitAllowingStateLoss();
            }else {
                fragmentTransaction.hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
        }
    }
    /**
     * One ButterKnife handler for the back button, the collect and purchase buttons, the slide
     * controls and the two tabs.
     */
    @OnClick({R.id.back, R.id.rl_collect, R.id.rl_addcart,R.id.rl_precontact, R.id.ll_pull_up, R.id.fab_up_slide,
                R.id.ll_goods_detail, R.id.ll_goods_config})
    public  void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.rl_collect:
                //收藏商品
                if(iv_collect.isSelected()){
                    deleteCollectProduct();
                }else {
                    collectProduct();
                }
                break;
            case R.id.rl_addcart:
                //加入购物车
                getShopProductDetails(productId,"addcart",-1,false);
                break;
            case R.id.rl_precontact:
                //立即下单
                getShopProductDetails(productId,"addcart",-1,true);
                break;
            case R.id.ll_pull_up:
                // Pulling up opens the lower details panel; the status listener in initUI then
                // shows the up button and locks the host's paging.
                sv_switch.smoothOpen(true);
                break;
            case R.id.fab_up_slide:
                // The info ScrollView returns to the top before the panel closes, so the page
                // reopens at its start.
                sv_goods_info.smoothScrollTo(0,0);
                sv_switch.smoothClose(true);
                break;
            case R.id.ll_goods_detail:
                // nowIndex is set before scrollCursor, which reads it. nowFragment is updated only
                // after switchFragment, because switchFragment compares against the old value.
                nowIndex=0;
                scrollCursor();
                switchFragment(nowFragment,productDescriptionFragment);
                nowFragment=productDescriptionFragment;
                break;
            case R.id.ll_goods_config:
                nowIndex=1;
                scrollCursor();
                switchFragment(nowFragment,productCommentsFragment);
                nowFragment=productCommentsFragment;
                break;
        }
    }


}

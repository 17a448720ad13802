/*
 * Shows a paged list of nearby shops, fetched by device coordinates, and lets the user narrow it
 * by typing a shop name. The AMap location client writes the static lon and lat strings. The first
 * fix while isCheck is false, along with pull-to-refresh, load-more and onStart, calls getShops,
 * which sends pageNo and pageSize and either rebuilds the adapter or appends to it. Each text
 * change instead resets paging and calls getSuperiorShop, which replaces the adapter with its
 * result. When location services are off, a dialog sends the user to system settings, and
 * onActivityResult starts location again when they come back.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.CityPickerActivity;
import com.garvora.chuichuishuidianuser.activity.SearchActivity;
import com.garvora.chuichuishuidianuser.adapter.ShopFragementAdapter;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.SuperiorShopBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.SuperiorResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.PubFunction;
import com.garvora.chuichuishuidianuser.pub.SystemParams;
import com.garvora.chuichuishuidianuser.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFragement extends BaseFragement implements ShopFragementAdapter.OnitemClick, View.OnClickListener {
    private RecyclerView recycle;
    private ShopFragementAdapter adapter;
    private ArrayList<ADInfo> list;
    private LinearLayout citySelect, searchLin;
    //城市名称存储
    private TextView currentCity;
    /**
     * Request code 0 marks the city picker; onActivityResult uses it to tell that result apart
     * from GPS_REQUEST_CODE (10).
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    /**
     * Flips on each tap on linDistance and picks which pair of sort icons is shown.
     */
    private boolean sort = true;
    //点击排序
    private LinearLayout linDistance;
    private ImageView icon_1, icon_2;
    private XRefreshView xRefreshView;
    //当前页
    private int pageNo = 1;
    //规定每一页显示10条数据
    private int pageSize = 10;
    //声明一个总页数
    private int totalPage = 0;
    private EditText editext;
    private ImageView fgx;
    private TextView hintTv;
    //如果检测到需要打开GPS设备
    private static final int GPS_REQUEST_CODE = 10;
    //用来标记经度
    public static String lon = "";
    //用来标记纬度
    public static String lat = "";
    /**
     * No-data placeholder. initView shows it before any request, and it is hidden only when a
     * response carries at least one shop.
     */
    private RelativeLayout rl_nodata;
    /**
     * Set to true by the first getShops call that reaches the network. After that, later location
     * fixes only update lon and lat and no longer reload the list. Nothing in this class sets it
     * back to false.
     */
    private boolean isCheck = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_shop, container, false);
        // initView also starts location, and the location callback can call getShops, so every
        // view must be looked up here before the view is returned.
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the search box on each resume fires onTextChanged. That resets paging and, once
        // lon is known, sends a name search with an empty shopName.
        editext.setText("");
    }

    /**
     * 获取当前页面所有控件
     *
     * @param view
     */
    private void initView(View view) {
        fgx = (ImageView) view.findViewById(R.id.fgx);
        hintTv = (TextView) view.findViewById(R.id.hintTv);
        editext = (EditText) view.findViewById(R.id.editext);
        icon_1 = (ImageView) view.findViewById(R.id.icon_1);
        icon_2 = (ImageView) view.findViewById(R.id.icon_2);
        linDistance = (LinearLayout) view.findViewById(R.id.linDistance);
        currentCity = (TextView) view.findViewById(R.id.currentCity);
        citySelect = (LinearLayout) view.findViewById(R.id.citySelect);
        searchLin = (LinearLayout) view.findViewById(R.id.searchLin);
        xRefreshView = (XRefreshView) view.findViewById(R.id.xrefreshview);
        recycle = (RecyclerView) view.findViewById(R.id.recycle);
        rl_nodata = (RelativeLayout) view.findViewById(R.id.rl_nodata);
        rl_nodata.setVisibility(View.VISIBLE);

        //允许加载更多
        xRefreshView.setPullLoadEnable(true);
        //固定Item高度
        recycle.setHasFixedSize(true);
        //下拉时间
        xRefreshView.setPinnedTime(400);
        //水平移动
        xRefreshView.setMoveForHorizontal(true);
        //加载数据的个数
        xRefreshView.setPreLoadCount(4);
        //是否静默加载
        xRefreshView.setSilenceLoadMore(true);
        //下拉刷新与上拉加载的回调
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always restarts at page 1, so the success handler rebuilds the adapter
                // instead of appending to it.
                pageNo = 1;
                getShops(lon, lat);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Moves to the next page before the request, so onSuccess sees pageNo greater than
                // 1 and appends through addMore.
                pageNo = pageNo + 1;
                getShops(lon, lat);

            }
        });
        oncliCk();
        list = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        //用来监听数据的改变
        editext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke restarts at page 1 with 10 items per page, the same values
                // getShops starts from.
                pageNo = 1;
                pageSize = 10;
                // The name search runs only after a location fix has set lon; before that, typing
                // only toggles the hint views.
                if (!TextUtils.isEmpty(lon)) {
                    getSuperiorShop(lon, lat, s.toString());
                }
                // The divider and hint are hidden while the box holds any text and shown again
                // when it is emptied.
                if (s.toString().length() > 0) {
                    fgx.setVisibility(View.GONE);
                    hintTv.setVisibility(View.GONE);
                } else {
                    fgx.setVisibility(View.VISIBLE);
                    hintTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Location starts only when the device reports location enabled. Otherwise the dialog's
        // positive button opens the system location settings with GPS_REQUEST_CODE, and
        // onActivityResult starts location when the user returns.
        if (!PubFunction.isLocationEnabled(getActivity())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("定位服务未开启，会影响使用").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, GPS_REQUEST_CODE);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //关闭Dialog
                    dialog.dismiss();
                }
            }).show();
        } else {
            initLocation();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //在可见的情况下判断
        if (!TextUtils.isEmpty(lon)) {
            getShops(lon, lat);
        }
    }

    @Override
    public void onDestroy() {
        // Location is stopped before the superclass teardown, so no further fix reaches this
        // fragment's callbacks.
        releaseLocation();
        super.onDestroy();
    }

    /**
     * Stops and destroys the client, then nulls it, so a second call does nothing.
     */
    private void releaseLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    private void initLocation() {
        // Releasing first keeps at most one client running when onActivityResult calls this again.
        releaseLocation();
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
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

    public AMapLocationClient mLocationClient = null;
    /**
     * Receives continuous updates every 2000 ms. Each fix with error code 0 overwrites the static
     * lon and lat, but only fixes that arrive before the first getShops request also load the
     * list.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            //只要有数据
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    lon = amapLocation.getLongitude() + "";//获取经度
                    lat = amapLocation.getLatitude() + "";//获取纬度
                    if (!TextUtils.isEmpty(lon) && !isCheck) {
                        getShops(lon, lat);
                    }
                }
            }
        }
    };

    /**
     * 点击事件集合
     */
    private void oncliCk() {
        citySelect.setOnClickListener(this);
        linDistance.setOnClickListener(this);
        searchLin.setOnClickListener(this);
    }


    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picked city is only shown in currentCity; neither request reads it.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            // 城市选择
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    currentCity.setText(city);
                }
            }
        } else if (requestCode == GPS_REQUEST_CODE) {
            // Only a RESULT_CANCELED result is handled here. Location restarts if it is now
            // enabled; otherwise a toast is shown.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (PubFunction.isLocationEnabled(getActivity())) {
                    initLocation();
                } else {
                    Toast("定位没有开启");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.citySelect:
                Intent intent2 = new Intent(getActivity(), CityPickerActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.linDistance:
                // Each tap flips sort and swaps both icons; the list is not requested again.
                if (sort) {
                    sort = false;
                    icon_1.setImageResource(R.mipmap.paixu_sel_1);
                    icon_2.setImageResource(R.mipmap.xiala);
                } else {
                    sort = true;
                    icon_1.setImageResource(R.mipmap.paixu);
                    icon_2.setImageResource(R.mipmap.paixu_sel);
                }
                break;
            case R.id.searchLin:
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getShops(String lon, String lat) {
        // Both coordinates must be non-empty. Otherwise no request is made, the location dialog is
        // shown if services are off, and the refresh header and footer are stopped.
        if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
            Map<String, String> map = new HashMap<>();
            // The signed-in user id is read from SystemParams under ConstantKey.USER_ID and sent
            // with every list request.
            map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
            map.put("longitude", lon);
            map.put("latitude", lat);
            map.put("pageNo", pageNo + "");
            map.put("pageSize", pageSize + "");
            // Set before the response arrives, so location fixes that land while the request is in
            // flight do not start a second load.
            isCheck = true;
            HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPINFOBYDIS, getActivity(), map, SuperiorResponse.class, new OnCallBack<SuperiorResponse>() {

                @Override
                public void onFailed(Exception e, int code) {
                    // A null context is treated as the fragment being gone, and the callback then
                    // does nothing.
                    if (context != null) {
                        dismissLoading();
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        // Only the IO, JSON and service error codes show a toast; any other code
                        // just stops the loaders.
                        if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                            Toast("数据错误");
                        } else if (code == ErrorCode.SERVICEERROR) {
                            Toast("服务器连接失败");
                        }
                    }
                }

                @Override
                public void onSuccess(SuperiorResponse Response) {
                    if (context != null) {
                        dismissLoading();
                        xRefreshView.stopLoadMore();
                        xRefreshView.stopRefresh();
                        if (Response.isSuccess()) {
                            //获取数据总条数
                            int count = Response.getShop().getCount();
                            // This local pageSize is the page size the server reports, and it
                            // hides the field of the same name, so totalPage follows the server's
                            // value.
                            int pageSize = Response.getShop().getPageSize();
                            //判断如果总数据条数小于每一页显示的条数
                            if (count < pageSize) {
                                totalPage = 1;
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                //判断如果余数为0
                                if (count % pageSize == 0) {
                                    totalPage = count / pageSize;
                                } else {
                                    totalPage = count / pageSize + 1;
                                }
                            }
                            // Load-more stays enabled until the page just loaded is the last one;
                            // for example, pageNo 3 of 3 disables it. A count of 0 gives totalPage
                            // 1, so page 1 disables it too.
                            if (pageNo == totalPage) {
                                xRefreshView.setPullLoadEnable(false);
                            } else {
                                xRefreshView.setPullLoadEnable(true);
                            }
                            // Only the first page rebuilds the adapter, so the no-data view and
                            // item clicks are set up here. Later pages append to it.
                            if (pageNo == 1) {
                                List<SuperiorShopBean> shop_lists = Response.getShop().getList();
                                if (shop_lists != null && shop_lists.size() > 0){
                                    rl_nodata.setVisibility(View.GONE);
                                }else{
                                    rl_nodata.setVisibility(View.VISIBLE);
                                }
                                // A new adapter is built for page 1, and ChangeClick must run
                                // after it is created because it registers the listener on that
                                // instance.
                                adapter = new ShopFragementAdapter(getActivity(), shop_lists);
                                ChangeClick();
                                recycle.setAdapter(adapter);
                            } else {
                                // Later pages rely on the adapter that the page-1 response built.
                                adapter.addMore(Response.getShop().getList());
                            }
                        } else {
                            // When the response is flagged unsuccessful, the list is cleared, the
                            // placeholder is shown and the server's message is toasted.
                            rl_nodata.setVisibility(View.VISIBLE);
                            recycle.setAdapter(null);
                            Toast(Response.getMsg());
                        }
                    }
                }
            });
        } else {
            if (!PubFunction.isLocationEnabled(getActivity())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("定位服务未开启，会影响使用").setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, GPS_REQUEST_CODE);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭Dialog
                        dialog.dismiss();
                    }
                }).show();
            }
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
        }
    }

    /**
     * Searches by name with the same coordinates and paging plus shopName. Unlike getShops, it
     * leaves xRefreshView, totalPage and isCheck unchanged and replaces the adapter instead of
     * appending.
     */
    private void getSuperiorShop(String lon, String lat, String shopName) {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        map.put("longitude", lon);
        map.put("latitude", lat);
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        map.put("shopName", shopName);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.getSuperiorShop, getActivity(), map, SuperiorResponse.class, new OnCallBack<SuperiorResponse>() {


            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    if (code == ErrorCode.IOEXCEPTION || code == ErrorCode.JSONERROR) {
                        Toast("数据错误");
                    } else if (code == ErrorCode.SERVICEERROR) {
                        Toast("服务器连接失败");
                    }
                }
            }

            @Override
            public void onSuccess(SuperiorResponse Response) {
                if (context != null) {
                    if (Response.isSuccess()) {
                        List<SuperiorShopBean> shops = Response.getShop().getList();
                        // An empty or null shop list shows the placeholder and detaches the
                        // adapter.
                        if (shops != null && shops.size() != 0) {
                            rl_nodata.setVisibility(View.GONE);
                            adapter = new ShopFragementAdapter(getActivity(), shops);
                            ChangeClick();
                            recycle.setAdapter(adapter);
                        } else {
                            rl_nodata.setVisibility(View.VISIBLE);
                            recycle.setAdapter(null);
                        }
                    } else {
                        rl_nodata.setVisibility(View.VISIBLE);
                        recycle.setAdapter(null);
                        Toast(Response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Registers this fragment as the item listener on the current adapter, so it must be called
     * after every new adapter is created.
     */
    private void ChangeClick() {
        adapter.setOnitemClick(ShopFragement.this);
    }
}

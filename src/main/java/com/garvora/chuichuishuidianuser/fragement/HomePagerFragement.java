/*
 * Runs the home screen list and its entries to search, join and the city picker. It asks for
 * missing runtime permissions on Android 6 and later, then starts an AMap location client. The
 * first successful fix stores the city and coordinates and starts the banner and shop requests.
 * Until then the adapter holds only a local default banner. Shop data is paged by pageNo, which
 * pull-to-refresh resets and load-more advances, and the count the server returns decides whether
 * load-more stays enabled. The location client stops on pause, restarts on resume and is destroyed
 * with the fragment.
 */
package com.garvora.chuichuishuidianuser.fragement;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.CityPickerActivity;
import com.garvora.chuichuishuidianuser.activity.JoinActivity;
import com.garvora.chuichuishuidianuser.activity.SearchActivity;
import com.garvora.chuichuishuidianuser.adapter.First_Shoper_Adapter;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.BannerBeans;
import com.garvora.chuichuishuidianuser.bean.BannersBean;
import com.garvora.chuichuishuidianuser.bean.Shoper;
import com.garvora.chuichuishuidianuser.bean.SuperiorShopBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.ErrorCode;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BannersResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.NewsResponse;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.SuperiorResponse;
import com.garvora.chuichuishuidianuser.view.DividerItemDecoration;
import com.garvora.chuichuishuidianuser.view.TransparentToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home page list. Row 0 is always the banner, and shop rows follow it. Data loads only after the
 * first successful location fix. Pull-down reloads page 1 and load-more appends the next page.
 */
public class HomePagerFragement extends BaseFragement implements First_Shoper_Adapter.OnitemClick, TransparentToolBar.OnScrollStateListener {
    private XRefreshView xRefreshView;
    private RecyclerView recycle;
    private TextView newsValue;
    private First_Shoper_Adapter adapter;
    private List<Shoper> list;
    /**
     * Images for the banner row. It starts as one local default entry and is replaced when
     * getBanners gets a success reply. On a non-success reply it is reused as it is.
     */
    private ArrayList<ADInfo> listImg;
    /**
     * Makes only the first successful location fix load data. The client keeps reporting fixes
     * every 2000 ms because once-location is off.
     */
    private boolean locatesuccess = false;
    /**
     * One request code serves the city label, the location icon and current(), so onActivityResult
     * handles all three the same way.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    private ImageView locationLogo;
    private TextView tv_city;
    private RelativeLayout rl_search;
    /**
     * Set from the first location fix or from the city picker. It is sent as areaName and passed
     * to the adapter.
     */
    private String city;
    private String province;
    /**
     * Coordinates are kept as strings and stay null until the first fix. getShops sends them as
     * longitude and latitude.
     */
    private String lng;
    private String lat;
    /**
     * 1-based. Reset to 1 on refresh, incremented before each load-more request and stepped back
     * when that request fails.
     */
    private int pageNo = 1;
    /**
     * The size sent with each request. The success handler works out pages from the size the
     * server returns, through a local variable that hides this field.
     */
    private int pageSize = 10;
    /**
     * Worked out on every successful shop reply and compared with pageNo to switch load-more on or
     * off.
     */
    private int totalPage = 0;
    //声明mlocationClient对象
    private AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption = null;

    private LocationSource.OnLocationChangedListener mListener = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frament_home, container, false);
        // Views are bound and all data setup starts here, so location and loading begin when the
        // view is created.
        initView(view);
        return view;
    }

    private void initView(View view) {

        xRefreshView = (XRefreshView) view.findViewById(R.id.xrefreshview);
        recycle = (RecyclerView) view.findViewById(R.id.recycle);
        newsValue = (TextView) view.findViewById(R.id.newsValue);
        locationLogo = (ImageView) view.findViewById(R.id.locationLogo);
        tv_city = (TextView) view.findViewById(R.id.city);
        rl_search = (RelativeLayout) view.findViewById(R.id.rl_search);
        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                context.startActivity(intent);
            }
        });

        newsValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JoinActivity.class);
                context.startActivity(intent);
            }
        });


        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(),
                        CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
            }
        });
        locationLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(),
                        CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
            }
        });

        initData();
    }

    private void initData() {
        // Load-more starts enabled. getShops switches it off once the reply shows the last page.
        xRefreshView.setPullLoadEnable(true);
        recycle.setHasFixedSize(true);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setSilenceLoadMore(true);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh always asks for page 1, and the success handler then drops the old
                // shop rows before it adds the reply.
                pageNo = 1;
                getShops();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advanced before the request so getShops sends the next page. onFailed steps it
                // back so a retry asks for the same page again.
                pageNo++;
                getShops();
            }

        });
        // Runtime permissions exist only from API 23. Below that, location starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] needpermission = checkPermissions();
            // checkPermissions returns null, not an empty array, when nothing is missing, so null
            // means all four are granted.
            if (needpermission != null && needpermission.length > 0) {
                // Request code 101 is matched in onRequestPermissionsResult, and location starts
                // there only if coarse location ended up granted.
                requestPermissions(needpermission, 101);
            } else {
                initLoc();
            }
        } else {
            initLoc();
        }
        List<Object> templist = new ArrayList<>();
        //定位成功之前轮播图为默认的图片路径
        listImg = new ArrayList<ADInfo>();
        // Placeholder banner with id "0" and empty strings, drawn from a local drawable until real
        // banners arrive.
        ADInfo adInfo = new ADInfo("0", "", "", "");
        adInfo.setResourceId(R.mipmap.banner);
        listImg.add(adInfo);
        BannerBeans bannersBean = new BannerBeans();
        bannersBean.setList(listImg);
        // The banner wrapper is the first item, so it sits at index 0. The page-1 handler in
        // getShops keeps that index when it clears shop rows.
        templist.add(bannersBean);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // city may still be null here because location results arrive later. A city chosen in the
        // picker reaches the adapter through setCity.
        adapter = new First_Shoper_Adapter(getActivity(), templist, city);
        adapter.setOnitemClick(this);
        recycle.setAdapter(adapter);
    }

    //获取轮播图的数据
    private void getBanners() {
        Map<String, String> map = new HashMap<>();
        // Called only from the first location fix, so city is set by the time it runs.
        map.put("areaName", city);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETBANNEERS, getActivity(), map, BannersResponse.class, new OnCallBack<BannersResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {

                }
            }

            @Override
            public void onSuccess(BannersResponse bannersResponse) {
                if (context != null) {
                    if (bannersResponse.isSuccess()) {
                        List<BannersBean> list = bannersResponse.getBanner();
                        listImg = new ArrayList<ADInfo>();
                        for (int i = 0; i < list.size(); i++) {
                            // Each banner takes its list index as its id and the remote picture
                            // path, so three banners get ids "0", "1" and "2".
                            ADInfo adInfo = new ADInfo(i + "", list.get(i).getBannerPic(), "", "");
                            listImg.add(adInfo);
                        }
                        BannerBeans bannersBean = new BannerBeans();
                        bannersBean.setList(listImg);
                        // Only the banner row is swapped. Shop rows that already loaded stay in
                        // place.
                        adapter.replaceBanners(bannersBean);

                    } else {
                        // On a non-success reply only the banner row is replaced and shop rows
                        // are kept. That banner uses the previous listImg, so the default image is
                        // kept if no banners loaded yet.
                        BannerBeans bannersBean = new BannerBeans();
                        bannersBean.setList(listImg);
                        adapter.replaceBanners(bannersBean);

                    }

                }
            }
        });

    }

    //获取最新信息
    private void getNews() {
        Map<String, String> map = new HashMap<>();
        map.put("areaName", city);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETBANNEERS, getActivity(), map, NewsResponse.class, new OnCallBack<NewsResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {

                }
            }

            @Override
            public void onSuccess(NewsResponse newsResponse) {
                if (context != null) {
                    if (newsResponse.isSuccess()) {
                        // Only a success reply changes the news. Failures and non-success replies
                        // leave it as it was.
                        adapter.setNews(newsResponse.getNewModule());
                    } else {

                    }
                }

            }
        });
    }

    //获取适合的商店
    private void getShops() {
        Map<String, String> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        // Page numbers are 1-based. With pageSize 10, page 3 asks for items 21 to 30.
        map.put("pageNo", pageNo + "");
        map.put("pageSize", pageSize + "");
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.GETSHOPINFOBYDIS, getActivity(), map, SuperiorResponse.class, new OnCallBack<SuperiorResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                if (context != null) {
                    // Both spinners are stopped on every reply because this one request serves
                    // both refresh and load-more.
                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                    // Undoes the increment from onLoadMore. A failed refresh stays at 1 rather
                    // than going to 0.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    // Codes other than these three stop the spinners without any message.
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

                    xRefreshView.stopLoadMore();
                    xRefreshView.stopRefresh();
                    if (Response.isSuccess()) {
                        int count = Response.getShop().getCount();
                        // This local hides the pageSize field and uses the page size the server
                        // reports.
                        int pageSize = Response.getShop().getPageSize();
                        // With size 10, count 7 gives one page and load-more is switched off.
                        // Count 30 gives 30 / 10 = 3 pages. Count 25 gives 25 % 10 = 5, so 2 + 1 =
                        // 3 pages.
                        if (count < pageSize) {
                            totalPage = 1;
                            xRefreshView.setPullLoadEnable(false);
                        } else {
                            if (count % pageSize == 0) {
                                totalPage = count / pageSize;
                            } else {
                                totalPage = (count / pageSize) + 1;
                            }
                        }
                        //这里是获取到最后一页和总页数 如果是最后一页则不允许上拉加载。
                        if (pageNo == totalPage) {
                            xRefreshView.setPullLoadEnable(false);
                        } else {
                            xRefreshView.setPullLoadEnable(true);
                        }
                        //第一页 下拉刷新 先移除之前的列表再更新列表
                        if (pageNo == 1) {
                            if (adapter != null) {
                                List<SuperiorShopBean> data = Response.getShop().getList();
                                List<Object> templist = adapter.getAllItems();
                                if (templist.size() > 1) {
                                    // Walks from the end down to index 1, so the banner at index 0
                                    // is kept and each removal leaves the indices still to visit
                                    // unchanged. With size 4 it removes rows 3, 2 and 1.
                                    for (int i = templist.size() - 1; i > 0; i--) {
                                        templist.remove(i);
                                    }
                                    adapter.addMore(data);
                                } else {
                                    adapter.addMore(data);
                                }
                            }
                        } else {
                            // Later pages are added after the rows already shown.
                            adapter.addMore(Response.getShop().getList());
                        }
                    } else {
                        // A non-success reply keeps the rows and keeps pageNo advanced, because
                        // only onFailed steps it back.
                        Toast(Response.getMsg());
                    }
                }


            }
        });

    }


    /**
     * @return 返回尚未授予的权限组
     */
    private String[] checkPermissions() {
        // Checks four permissions in a fixed order and collects the ones not yet granted.
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CAMERA);
        }
        // Stays null when the list is empty, and callers treat that as everything granted.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                // Only the location permission decides. Location starts if it was granted,
                // otherwise the settings prompt appears.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    //同意权限申请
                    initLoc();
                } else {
                    //拒绝权限申请
                    showMissingPermissionDialog();
                }
                // Only request code 101 is handled. Other codes reach only the super call.
                break;
        }
    }


    /**
     * The dialog cannot be cancelled, so the user has to choose either cancel, which just closes
     * it, or settings.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝、退出应用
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
                        // A package: URI with this app's package name opens this app's own details
                        // page in system settings.
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    private void initLoc() {
        // Any earlier client is stopped and destroyed first, so a second call does not leave an
        // old client still reporting.
        releaseLocation();
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Fixes after the first successful one are ignored, so moving does not refresh
                // city, coordinates or data.
                if (!locatesuccess && amapLocation != null && amapLocation.getErrorCode() == 0) {
                    locatesuccess = true;
                    // City and province come from address data, which the setNeedAddress(true)
                    // option below requests.
                    city = amapLocation.getCity();
                    tv_city.setText(city);
                    province = amapLocation.getProvince();
                    lat = "" + amapLocation.getLatitude();
                    lng = "" + amapLocation.getLongitude();
                    // Both requests come from this one fix. The shop request uses whatever pageNo
                    // holds at that moment.
                    getBanners();
                    getShops();

                }

            }
        });
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Continuous mode. Fixes keep arriving every interval, and locatesuccess filters them
        // after the first one.
        mLocationOption.setOnceLocation(false);
        //设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔为2000毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the client so location updates stop with the fragment.
        releaseLocation();
    }

    private void releaseLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause only stops updates and keeps the client so onResume can start it again. Because
        // locatesuccess stays true, those later fixes load nothing.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client is null until initLoc runs, for example while the permission request is open
        // or after location was denied.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }


    /**
     * Public no-argument constructor, which the platform needs to re-create the fragment.
     */
    public HomePagerFragement() {

    }

    /**
     * Item taps from the adapter arrive here and do nothing.
     */
    @Override
    public void onItemClick(int pos) {

    }

    @Override
    public void current() {
        // Opens the same city picker as the city label, with the same request code.
        startActivityForResult(new Intent(getActivity(),
                CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
    }

    @Override
    public void updateFraction(float fraction) {

    }


    /**
     * Sets a listener that fetches nothing and only stops refresh or load-more after 300 ms.
     * Setting it replaces the initData listener that calls getShops.
     */
    private void load() {
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        xRefreshView.stopRefresh();
                    }
                }, 300);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public int mLoadCount;

                    @Override
                    public void run() {
                        if (mLoadCount >= 5) {
                            //mLoadCount达到5时，设置已经加载完毕
                            xRefreshView.setLoadComplete(true);
                        } else {
                            xRefreshView.stopLoadMore();
                        }
                    }
                }, 300);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            // A cancelled pick, or a result with no data, keeps the current city.
            if (resultCode == Activity.RESULT_OK && null != data) {
                // The picked city updates the field and the adapter only. Coordinates stay as they
                // were and nothing is reloaded here.
                city = data.getStringExtra("picked_city");
                adapter.setCity(city);
            }
        }
    }
}

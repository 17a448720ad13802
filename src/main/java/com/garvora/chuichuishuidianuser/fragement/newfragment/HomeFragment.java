/*
 * Builds the home page as one RecyclerView fed by a list of section beans in display order.
 * initData seeds the list with an advertise section, sets the layout manager and starts location
 * once the runtime permissions are in place. The first location callback shows the city and starts
 * a chain of requests: banners, then categories, then news, then recommended products. Each step
 * inserts its section at a fixed position and calls the next, and only the last step creates the
 * adapter. Pull-to-refresh resets the list and restarts the chain from banners with the current
 * city.
 */
package com.garvora.chuichuishuidianuser.fragement.newfragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.andview.refreshview.XRefreshView;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.activity.newactivity.NewSearchActivity;
import com.garvora.chuichuishuidianuser.adapter.newadapter.HomePageAdapter;
import com.garvora.chuichuishuidianuser.bean.ADInfo;
import com.garvora.chuichuishuidianuser.bean.newbean.ClassifyItemBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeAdvertiseBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeBannerBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeClassifyBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeInfomationBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomePackageBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeRecommendBean;
import com.garvora.chuichuishuidianuser.bean.newbean.HomeRecommendItemBean;
import com.garvora.chuichuishuidianuser.bean.newbean.PackageItemBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.HomeAllKindResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewBannerBean;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewBannerResponse;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewInfomationBean;
import com.garvora.chuichuishuidianuser.httpmanager.newhttpbean.NewInfomationResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*首页*/
public class HomeFragment extends NewBaseFragment {
    @BindView(R.id.city)
    TextView tv_city;
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener = null;

    /**
     * Section beans of mixed types in display order. When every request succeeds it ends as
     * banner, categories, advertise, news, then recommended products.
     */
    private List<Object> mlist;//数据源
    private HomePageAdapter madapter;

    /**
     * One-shot flag: location keeps firing every second, but only the first callback shows the
     * city and starts the request chain.
     */
    private boolean locatesuccess = false;

    /**
     * Default area sent with the banner request until a successful location fix overwrites it.
     */
    private String city = "荆门";
    private String province;
    private String lat;
    private String lng;

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_newhome, null);
    }

    @Override
    public void initUI() {
        xRefreshView.setPullLoadEnable(true);
        recycle.setHasFixedSize(true);
        xRefreshView.setPinnedTime(400);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPreLoadCount(4);
        xRefreshView.setSilenceLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Indicators are stopped at once; getBanners stops them again when its response
                // arrives.
                xRefreshView.stopRefresh();
                xRefreshView.stopLoadMore();
                // The list is rebuilt from just the advertise section, so the chain inserts
                // banner, categories and news at the same indices again instead of stacking
                // duplicates.
                mlist = new ArrayList<>();
                mlist.add(new HomeAdvertiseBean());
                HomePackageBean homePackageBean = new HomePackageBean();
                List<PackageItemBean> packageItemBeans = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    packageItemBeans.add(new PackageItemBean());
                }
                homePackageBean.setList(packageItemBeans);
                // Refresh reuses the city from the last successful fix, or the default, rather
                // than waiting for a new location.
                getBanners();
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
    }


    @Override
    public void initData() {
        // Seed with the advertise section; the chain's fixed insert indices 0, 1 and up to 3 are
        // counted from this single starting entry.
        mlist = new ArrayList<>();
        mlist.add(new HomeAdvertiseBean());
        HomePackageBean homePackageBean = new HomePackageBean();
        List<PackageItemBean> packageItemBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            packageItemBeans.add(new PackageItemBean());
        }
        homePackageBean.setList(packageItemBeans);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runtime permissions exist only from Android M; on older versions they are granted at
        // install, so location starts straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] needpermission = checkPermissions();
            // checkPermissions returns null when nothing is missing, so null here means every
            // permission is already granted.
            if (needpermission != null && needpermission.length > 0) {
                // All missing permissions are requested in one prompt; the answer arrives in
                // onRequestPermissionsResult under code 101.
                requestPermissions(needpermission, 101);
            } else {
                initLoc();
            }
        } else {
            initLoc();
        }
    }


    //用户权限处理，
    //如果全部获取，则直接过.
    //如果权限缺失，则提示Dialog用户开启
    private String[] checkPermissions() {
        // Collects each of these five permissions not yet granted: coarse location, external
        // storage write and read, camera and phone call.
        List<String> list = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.CAMERA);
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
            list.add(Manifest.permission.CALL_PHONE);
        // Stays null when nothing is missing, which callers treat as all granted; otherwise the
        // list is copied into an array in the same order.
        String[] ss = null;
        if (list != null && list.size() > 0) {
            ss = new String[list.size()];
            for (int i = 0; i < ss.length; i++) {
                ss[i] = list.get(i);
            }
        }
        return ss;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the request code passed to requestPermissions in initData.
            case 101:
                // Location is checked directly, since the first requested entry may be another
                // permission.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Location starts even if the other requested permissions were denied; only
                    // coarse location decides.
                    initLoc();
                } else {
                    // No location client is started on this path, so the page content is loaded
                    // only by pull-to-refresh.
                    showMissingPermissionDialog();
                }
                break;
            default:
                break;
        }
    }


    /*定位*/
    private void initLoc() {
        /*定位*/
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            // With once-location off this is called again at every interval, not just once.
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                aMapLocation.getErrorCode();
                // An error code of 0 is a successful fix; with any other code the previous city,
                // or the default, is kept.
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    city = aMapLocation.getCity();
                    province = aMapLocation.getProvince();
                    // Coordinates are kept as decimal strings built by string concatenation.
                    lat = aMapLocation.getLatitude() + "";
                    lng = aMapLocation.getLongitude() + "";
                }
                // Runs on the first callback whether or not the fix succeeded, so a failed fix
                // still loads the page with the default city.
                if (!locatesuccess) {
                    locatesuccess = true;
                    tv_city.setText(city);
                    getBanners();
                }
            }
        });
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setNeedAddress(true);
        // false keeps locating continuously at the interval set below instead of stopping after
        // the first result.
        mLocationOption.setOnceLocation(false);
        //设置是否开启wifi扫描：
        //如果设置为false时同时会停止主动刷新，停止以后完全依赖于上次搜索到的wifi列表（基站定位时不会停止），
        // 如果设置为true时会每次定位主动刷新。
        mLocationOption.setGpsFirst(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setWifiScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // Interval between continuous fixes in milliseconds: 1000 gives one callback per second.
        mLocationOption.setInterval(1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    //显示提示Dialog
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 取消, 关闭对话框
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
                        // Opens this app's page in system settings, where the missing permissions
                        // can be granted, addressed with a "package:" URI.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                    }
                });
        // Cannot be dismissed by the back key or an outside touch; the user has to pick one of the
        // two buttons.
        builder.setCancelable(false);
        builder.show();
    }


    /*获取轮播*/
    private void getBanners() {
        Map<String, String> map = new HashMap<>();
        // Banners are requested for the current city: the located city after a successful fix,
        // otherwise the default.
        map.put("areaName", city);
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.BANNER, getActivity(), map, NewBannerResponse.class,
                new OnCallBack<NewBannerResponse>() {
                    @Override
                    public void onFailed(Exception e, int errorCode) {
                        if (context != null) {
                            xRefreshView.stopLoadMore();
                            xRefreshView.stopRefresh();
                        }

                    }

                    @Override
                    public void onSuccess(NewBannerResponse bannersResponse) {
                        if (context != null) {
                            xRefreshView.stopLoadMore();
                            xRefreshView.stopRefresh();
                            // A response that is not successful ends the chain here: no later
                            // section is requested and no adapter is set.
                            if (bannersResponse.isSuccess()) {
                                List<NewBannerBean> list = bannersResponse.getBanner();
                                ArrayList<ADInfo> tempinfo = new ArrayList<>();
                                // A null or empty banner list still yields a banner section, just
                                // with no items.
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        // Each server banner becomes an ADInfo built from id,
                                        // picture, text and title, in that order.
                                        ADInfo info = new ADInfo(list.get(i).getId(), list.get(i).getBannerPic(), list.get(i).getBannerText(), list.get(i).getBannerTitle());
                                        tempinfo.add(info);
                                    }
                                }
                                HomeBannerBean homeBannerBean = new HomeBannerBean();
                                homeBannerBean.setList(tempinfo);
                                // The banner goes first, which shifts the advertise seed to index
                                // 1.
                                mlist.add(0, homeBannerBean);
                                // Categories are fetched only after the banner is inserted, so
                                // their fixed index of 1 lands directly after it.
                                getAllKindDivide();
                            }
                        }
                    }
                });
    }

    private void getAllKindDivide() {
        Map<String, String> map = new HashMap<>();
        // The category list is requested with no parameters.
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.ALLKINDDIVIDE, getActivity(), map, HomeAllKindResponse.class, new OnCallBack<HomeAllKindResponse>() {
            // A failure skips the categories, but the chain continues.
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                getInfoList();
            }

            @Override
            public void onSuccess(HomeAllKindResponse homeAllKindResponse) {
                if (context != null) {
                    if (homeAllKindResponse.isSuccess()) {
                        List<ClassifyItemBean> list = homeAllKindResponse.getKindList();
                        HomeClassifyBean homeClassifyBean = new HomeClassifyBean();
                        homeClassifyBean.setList(list);
                        // Index 1 puts categories between the banner and the advertise section; an
                        // unsuccessful response inserts nothing but still moves on to news.
                        mlist.add(1, homeClassifyBean);
                    }
                    getInfoList();
                }
            }
        });
    }

    private void getInfoList() {
        Map<String, String> map = new HashMap<>();
        // Fixed news type used for the home page news section.
        map.put("newType", "5");
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.ALLINFOLIST, getActivity(), map, NewInfomationResponse.class, new OnCallBack<NewInfomationResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
                // A failed news request skips that section and goes straight on to recommended
                // products.
                getRecommendProduct();
            }

            @Override
            public void onSuccess(NewInfomationResponse newInfomationResponse) {
                if (context != null) {
                    if (newInfomationResponse.isSuccess()) {
                        List<NewInfomationBean> list = newInfomationResponse.getNews();
                        if (list != null && list.size() > 0) {
                            HomeInfomationBean homeAdviceBean = new HomeInfomationBean();
                            homeAdviceBean.setList(list);
                            // News is added after the first three entries: [banner, categories,
                            // advertise, news]. With fewer entries it is appended at the end.
                            mlist.add(Math.min(3, mlist.size()), homeAdviceBean);
                        }
                    }
                    getRecommendProduct();
                }
            }
        });
    }

    private void getRecommendProduct() {
        Map<String, String> map = new HashMap<>();
        // Last link of the chain; only its success creates the adapter that renders every
        // collected section.
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.RECOMMENDPRODUCT, getActivity(), map, HomeRecommendProductResponse.class, new OnCallBack<HomeRecommendProductResponse>() {
            @Override
            public void onFailed(Exception e, int errorCode) {
                if (context == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(HomeRecommendProductResponse homeRecommendProductResponse) {
                if (context != null) {
                    if (homeRecommendProductResponse.isSuccess()) {
                        List<HomeRecommendItemBean> list = homeRecommendProductResponse.getProductList();
                        if (list != null && list.size() > 0) {
                            HomeRecommendBean homeRecommendBean = new HomeRecommendBean();
                            homeRecommendBean.setList(list);
                            // Recommended products are appended after every other section.
                            mlist.add(homeRecommendBean);
                            // The adapter is created here and nowhere else, so the page renders
                            // only when recommended products load with at least one item;
                            // otherwise the RecyclerView's adapter is left as it was.
                            recycle.setAdapter(madapter = new HomePageAdapter(getActivity(), mlist));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops updates and releases the client before the base teardown; nulling it makes any
        // later call skip this block.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.rl_search, R.id.rl_city})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_city:

                break;
            case R.id.rl_search:
                // Opens the search screen.
                startActivity(new Intent(getActivity(), NewSearchActivity.class));
                break;
        }
    }
}

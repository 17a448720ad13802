/*
 * Lets the user pick an address on an AMap map and returns it to the caller as an activity result.
 * A point comes either from the first successful location fix or from a tap on the map. Both store
 * lat and lng and start an asynchronous reverse-geocode, whose callback drops any old marker,
 * places a new one at the stored coordinates and fills the district, province, city and
 * destination fields. The confirm view sends those fields back with RESULT_OK once a point and a
 * district are set. Location updates start only when location services are on, either at once or
 * after returning from the system settings screen.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.pub.PubFunction;
import com.garvora.chuichuishuidianuser.utils.StatusBarUtils;

public class DistrictChoiceActivity extends Activity implements AMapLocationListener{
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.district)
    TextView district;
    @BindView(R.id.more_func)
    TextView more_func;

    private AMap aMap;
    /**
     * 0 means no point has been chosen yet. The confirm check treats either coordinate equal to 0
     * as unset, so a point lying exactly on the equator or the prime meridian is refused.
     */
    private double lat = 0,lng = 0;
    /**
     * district_choice and area are both set from the geocoded district, but only district_choice
     * gates the confirm and is sent back.
     */
    private String district_choice;
    private String province;
    private String city;
    private String area;
    /**
     * Holds the formatted address, with the province, city and district prefix cut off when the
     * address is longer than that prefix.
     */
    private String destination;
    /**
     * Set on the first successful location fix so that later fixes, which arrive every 2000 ms,
     * neither move the camera nor overwrite a tapped point.
     */
    private boolean isloc = false;

    private GeocodeSearch geocoderSearch;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明定位回调监听器
    private LocationSource.OnLocationChangedListener mListener = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Request code for the location settings screen, matched again in onActivityResult.
     */
    private static final int GPS_REQUEST_CODE = 10;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding has to happen before initView, because initView uses the bound views and the
        // MapView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_districtchoice);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    protected void initView(Bundle bd) {
        StatusBarUtils.with(this).init();
        tittle.setText("地址选择");
        more_func.setVisibility(View.VISIBLE);
        more_func.setText("确认");
        // The MapView gets the saved state here, and the matching lifecycle calls are forwarded
        // below in onResume, onPause, onSaveInstanceState and onDestroy.
        map.onCreate(bd);
        aMap = map.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LatLonPoint point = new LatLonPoint(latLng.latitude,latLng.longitude);
                lat = latLng.latitude;
                lng = latLng.longitude;
                RegeocodeQuery rQuery = new RegeocodeQuery(point, 200,
                        GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(rQuery);
            }
        });

        // The click listener above reads geocoderSearch only when a tap arrives, so creating it
        // after registering the listener works because both happen in this same method.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only result code 1000 with a non-null formatted address is handled; anything
                // else leaves the marker and the stored fields as they were.
                if (i == 1000) {
                    if (regeocodeResult != null
                            && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress()
                            .getFormatAddress() != null) {

                        // Clearing first keeps a single marker on the map.
                        aMap.clear();

                        LatLng latlng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
                        MarkerOptions markerOption = new MarkerOptions();

                        markerOption.position(latlng);
                        markerOption
                                .icon(BitmapDescriptorFactory
                                        .fromBitmap(BitmapFactory
                                                .decodeResource(
                                                        getResources(),
                                                        R.mipmap.address)));
                        markerOption.setFlat(true);
                        aMap.addMarker(markerOption);
                        Log.i("amapadderss","building::"+regeocodeResult.getRegeocodeAddress().getNeighborhood());
                        district_choice = regeocodeResult.getRegeocodeAddress().getDistrict();
                        province = regeocodeResult.getRegeocodeAddress().getProvince();
                        city = regeocodeResult.getRegeocodeAddress().getCity();
                        area = regeocodeResult.getRegeocodeAddress().getDistrict();
                        destination = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        district.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());

                        // Example: province P, city C, district D and formatted address "PCD Road
                        // 5" give temp "PCD" of length 3, so destination becomes " Road 5". An
                        // address no longer than the prefix is kept whole. The cut goes by length
                        // only and does not check that the address starts with the prefix.
                        String temp = province + city  + area;
                        if(temp != null && destination != null && destination.length()>temp.length()){
                            destination = destination.substring(temp.length(),destination.length());
                        }
                        Log.i("ssss","aaaaa");
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    protected void initData() {
        // If location services are off, the user is offered the settings screen, and location
        // updates start only after returning from it with them on.
        if(!PubFunction.isLocationEnabled(this)){
            new AlertDialog.Builder(this)
                    .setTitle("定位服务未开启，会影响使用")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }else {
            initLoc();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode){

            case GPS_REQUEST_CODE:
                // Only a RESULT_CANCELED return is handled, and it re-reads the current location
                // setting instead of relying on the result code.
                if(resultCode == Activity.RESULT_CANCELED){

                    //此处为跳转到GPS设置界面后，返回后执行的操作
                    if(PubFunction.isLocationEnabled(this)){
                        initLoc();
                    }else{
                        //此处为未开启定位服务
                        Toast.makeText(this, "定位没有开启", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void initLoc(){
        mLocationClient = new AMapLocationClient(getApplicationContext());

        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The location service is asked for address details, but this class reads only coordinates
        // from a fix and gets the address from the reverse-geocode.
        mLocationOption.setNeedAddress(true);
        // Updates keep coming every 2000 ms, but only the first successful one is used (isloc).
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @OnClick({R.id.back,R.id.more_func})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.more_func:
                // Extras are lat and lng as doubles, and district, province, city and destination
                // as strings; area is not sent.
                Intent intent_back = new Intent();
                // A non-empty district from reverse geocoding is required as well as both
                // coordinates.
                if(lat != 0 && lng != 0 && !TextUtils.isEmpty(district_choice)){
                    intent_back.putExtra("lat",lat);
                    intent_back.putExtra("lng",lng);
                    intent_back.putExtra("district",district_choice);
                    intent_back.putExtra("province",province);
                    intent_back.putExtra("city",city);
                    intent_back.putExtra("destination",destination);
                    setResult(RESULT_OK,intent_back);
                    finish();
                }else {
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // mLocationClient stays null when initLoc never ran, for example if location services were
        // left off, hence the check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();//销毁定位客户端。
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only the first successful fix is used. It centres the camera and reverse-geocodes that
        // point, just as a tap would.
        if (aMapLocation != null&&aMapLocation.getErrorCode() == 0&&!isloc) {
            // Set before the asynchronous query, so the fixes that keep arriving are ignored from
            // here on even if this geocode fails.
            isloc = true;
            lat = aMapLocation.getLatitude();
            lng = aMapLocation.getLongitude();
            LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude())));
            RegeocodeQuery rQuery = new RegeocodeQuery(point, 200,
                    GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(rQuery);
        }
    }
}

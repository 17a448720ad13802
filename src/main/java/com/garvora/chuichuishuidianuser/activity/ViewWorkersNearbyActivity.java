/*
 * Places a marker on the AMap map for each master location the server returns for the stored user
 * id, then centres the camera on the first one. onCreate hands the saved state to the MapView,
 * takes its AMap and starts the request, and the response callback adds markers through that same
 * AMap. The other lifecycle methods pass each activity event on to the MapView, which needs them
 * to run and to free its resources.
 */
package com.garvora.chuichuishuidianuser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.garvora.chuichuishuidianuser.R;
import com.garvora.chuichuishuidianuser.bean.UserLocationBean;
import com.garvora.chuichuishuidianuser.httpmanager.ConstantUrl;
import com.garvora.chuichuishuidianuser.httpmanager.HttpManager;
import com.garvora.chuichuishuidianuser.httpmanager.OnCallBack;
import com.garvora.chuichuishuidianuser.httpmanager.httpbean.ViewWorkersResponse;
import com.garvora.chuichuishuidianuser.pub.ConstantKey;
import com.garvora.chuichuishuidianuser.pub.SystemParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the masters' locations as markers on the map; publishservice opens ReleaseActivity.
 */
public class ViewWorkersNearbyActivity extends BaseActivity {

    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.publishservice)
    ImageView publishservice;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Set in onCreate before getWorkers runs, so the callbacks find it assigned.
     */
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView gets the saved bundle before getMap; the request starts once the map exists.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        getWorkers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_viewworkersnearby;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Sends the stored user id as "user.id" to the VIEWWORKERS endpoint.
     */
    private void getWorkers() {
        Map<String, String> map = new HashMap<>();
        map.put("user.id", SystemParams.getInstance().getString(ConstantKey.USER_ID));
        HttpManager.getInstance().getBeanFromNet(ConstantUrl.VIEWWORKERS, this, map, ViewWorkersResponse.class, new OnCallBack<ViewWorkersResponse>() {
            @Override
            public void onFailed(Exception e, int code) {
                // Both callbacks do nothing once the inherited context is null, so a reply that
                // arrives after that point touches no views.
                if (context == null)
                    return;
                Toast("网络连接失败");
            }

            @Override
            public void onSuccess(ViewWorkersResponse response) {
                if (context == null)
                    return;
                // A reply marked unsuccessful shows the server's message and adds no markers.
                if (!response.isSuccess()) {
                    Toast(response.getMsg());
                    return;
                }
                List<UserLocationBean> list = response.getMaster();
                // With no masters, no marker is added and the camera stays where the map put it.
                if (list == null || list.size() == 0) {
                    return;
                }
                for (UserLocationBean bean : list) {
                    aMap.addMarker(new MarkerOptions().position(new LatLng(bean.getLatitude(), bean.getLongitude())));
                }
                // moveCamera jumps without animation to the first master at zoom level 14, so
                // other markers may fall outside the view.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude()), 14));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The map state goes into the same bundle that onCreate later passes back to
        // mMapView.onCreate.
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the base class tears down the activity.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.publishservice, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.publishservice:
                // Opens ReleaseActivity with no extras and keeps this screen on the back stack.
                startActivity(new Intent(this, ReleaseActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}

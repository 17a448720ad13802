// Stand-in for the AMap map SDK: a plain view holding an AMap; no tiles are drawn. A tap is
// turned into the point under it (Web Mercator scale around the camera centre: 256 px span
// 360 degrees at zoom 0) for the map's click listener. The camera survives a saved state;
// with nothing drawn, onResume and onPause have nothing to start or stop.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedState) {
        if (savedState != null && savedState.containsKey("amap_zoom")) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    savedState.getDouble("amap_lat"), savedState.getDouble("amap_lng")),
                    savedState.getFloat("amap_zoom")));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDouble("amap_lat", c.target.latitude);
        outState.putDouble("amap_lng", c.target.longitude);
        outState.putFloat("amap_zoom", c.zoom);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
        map.clickListener = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
            CameraPosition c = map.getCameraPosition();
            double degPerPx = 360 / (256 * Math.pow(2, c.zoom));
            double lng = c.target.longitude + (event.getX() - getWidth() / 2f) * degPerPx;
            double lat = c.target.latitude - (event.getY() - getHeight() / 2f) * degPerPx
                    * Math.cos(Math.toRadians(c.target.latitude));
            map.clickListener.onMapClick(new LatLng(lat, lng));
        }
        return true;
    }
}

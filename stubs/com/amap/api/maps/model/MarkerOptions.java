// Stand-in for the AMap map SDK: where a new marker goes. Nothing is drawn, so the icon and
// setFlat (lying flat on the tilted map) have nothing to change.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}

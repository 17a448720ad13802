// Stand-in for the AMap map SDK: the image of a marker; nothing is drawn, so nothing is kept.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}

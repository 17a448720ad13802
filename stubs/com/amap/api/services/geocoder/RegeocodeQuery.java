// Stand-in for the AMap search SDK: a reverse-geocoding request for a point, with a search
// radius in metres and the coordinate system of the point. GeocodeSearch answers with the
// location stand-in's place, so nothing of the request is kept.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
    }
}

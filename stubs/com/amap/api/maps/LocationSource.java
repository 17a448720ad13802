// Stand-in for the AMap map SDK: the map's source of the "my location" dot (the app only
// declares a field of the listener type).
package com.amap.api.maps;

public interface LocationSource {
    interface OnLocationChangedListener {
    }
}

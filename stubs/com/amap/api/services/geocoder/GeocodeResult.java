// Stand-in for the AMap search SDK: the answer to an address-to-point search, which the app
// never asks for (it only appears in the listener's signature).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}

// Stand-in for the AMap location SDK: the device stands still at one place (by default in
// 荆门市, 湖北省; tests may move it with setPlace). startLocation posts one fix of that place
// to the listener on the main thread, once per call whether the option asks for a single fix
// or repeated ones (the place does not move between them); stopLocation and onDestroy cancel a
// fix not yet delivered.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation place =
            new AMapLocation(31.0354, 112.1994, "湖北省", "荆门市", "东宝区", "象山大道");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            AMapLocation p = place;
            listener.onLocationChanged(option.needAddress ? p
                    : new AMapLocation(p.getLatitude(), p.getLongitude(), null, null, null, null));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public static void setPlace(AMapLocation location) {
        place = location;
    }

    public static AMapLocation getPlace() {
        return place;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}

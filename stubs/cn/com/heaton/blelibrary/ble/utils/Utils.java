package cn.com.heaton.blelibrary.ble.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Stand-in for the Utils of the Android-BLE library (cn.com.heaton.blelibrary), written from the
 * app's callers.
 */
public class Utils {

    /**
     * Whether location is on (GPS or network provider), which a BLE scan needs from Android 6.0.
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}

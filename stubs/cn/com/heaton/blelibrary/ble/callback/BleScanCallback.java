package cn.com.heaton.blelibrary.ble.callback;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Stand-in for the scan callback of the Android-BLE library (cn.com.heaton.blelibrary), written
 * from the app's callers. Every method is called on the main thread.
 */
public abstract class BleScanCallback<T extends BleDevice> {

    public abstract void onLeScan(T device, int rssi, byte[] scanRecord);

    public void onStart() {
    }

    public void onStop() {
    }
}

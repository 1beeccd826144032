package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGatt;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Stand-in for the connection callback of the Android-BLE library (cn.com.heaton.blelibrary),
 * written from the app's callers. Every method is called on the main thread. The stand-in has
 * no BluetoothGatt to hand out, so it never calls onServicesDiscovered, and it has no way to
 * cancel a connection, so it never calls onConnectCancel.
 */
public abstract class BleConnectCallback<T extends BleDevice> {

    public abstract void onConnectionChanged(T device);

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onConnectCancel(T device) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }

    public void onReady(T device) {
    }
}

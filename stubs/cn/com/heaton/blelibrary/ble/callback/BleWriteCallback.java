package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Stand-in for the write callback of the Android-BLE library (cn.com.heaton.blelibrary),
 * written from the app's callers. Called on the writing thread before the write returns.
 */
public abstract class BleWriteCallback<T extends BleDevice> {

    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onWriteFailed(T device, int failedCode) {
    }
}

package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Stand-in for the characteristic read callback of the Android-BLE library
 * (cn.com.heaton.blelibrary), written from the app's callers. Called on the reading thread
 * before the read returns.
 */
public abstract class BleReadCallback<T extends BleDevice> {

    public abstract void onReadSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onReadFailed(T device, int failedCode) {
    }
}

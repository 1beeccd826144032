package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Stand-in for the notification callback of the Android-BLE library
 * (cn.com.heaton.blelibrary), written from the app's callers. onChanged is called on a
 * background thread with the notified characteristic and its value.
 */
public abstract class BleNotifyCallback<T extends BleDevice> {

    public abstract void onChanged(T device, BluetoothGattCharacteristic characteristic);
}

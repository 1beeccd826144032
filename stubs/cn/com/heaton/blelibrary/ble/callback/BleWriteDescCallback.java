package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattDescriptor;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Stand-in for the descriptor write callback of the Android-BLE library
 * (cn.com.heaton.blelibrary), written from the app's callers. Called on the writing thread
 * before the write returns.
 */
public abstract class BleWriteDescCallback<T extends BleDevice> {

    public abstract void onDescWriteSuccess(T device, BluetoothGattDescriptor descriptor);

    public void onDescWriteFailed(T device, int failedCode) {
    }
}

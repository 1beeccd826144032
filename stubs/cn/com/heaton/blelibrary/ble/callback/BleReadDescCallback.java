package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattDescriptor;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * Stand-in for the descriptor read callback of the Android-BLE library
 * (cn.com.heaton.blelibrary), written from the app's callers. Called on the reading thread
 * before the read returns.
 */
public abstract class BleReadDescCallback<T extends BleDevice> {

    public abstract void onDescReadSuccess(T device, BluetoothGattDescriptor descriptor);

    public void onDescReadFailed(T device, int failedCode) {
    }
}

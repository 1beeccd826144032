package cn.com.heaton.blelibrary.ble.callback;

/**
 * Stand-in for the Bluetooth on/off callback of the Android-BLE library
 * (cn.com.heaton.blelibrary), written from the app's callers. Called on the main thread.
 */
public interface BleStatusCallback {

    void onBluetoothStatusChanged(boolean isOn);
}

package cn.com.heaton.blelibrary.ble.model;

/**
 * Stand-in for the BleFactory of the Android-BLE library (cn.com.heaton.blelibrary), written
 * from the app's callers: Ble makes every device object it hands out with it.
 */
public abstract class BleFactory<T extends BleDevice> {

    public abstract T create(String address, String name);
}

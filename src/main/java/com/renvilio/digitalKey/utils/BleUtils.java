/*
 * Thin wrappers around the Ble singleton for reading and writing GATT characteristics and
 * descriptors. Each method first fetches the connected devices and targets the first one in the
 * list, except writeCharSync, which matches by address. The asynchronous methods throw an
 * Exception when nothing is connected and report results through the library callbacks. The two
 * Sync methods block the caller until a write callback sets a shared AtomicReference or a timeout
 * passes, and return the outcome as a boolean.
 */
package com.renvilio.digitalKey.utils;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadDescCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteDescCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public class BleUtils {

    /**
     * errorMessage becomes the message of the Exception thrown when no device is connected; the
     * write result only reaches bleWriteCallback.
     */
    public static void writeChar(UUID serviceUuid, UUID characteristicUuid, byte[] data, BleWriteCallback<BleDevice> bleWriteCallback, String errorMessage) throws Exception {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            throw new Exception(errorMessage);
        }
        Ble.getInstance().writeByUuid(connectedDevices.get(0), data, serviceUuid, characteristicUuid, bleWriteCallback);
    }

    public static boolean writeCharSync(String mac, UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            return false;
        }
        BleDevice device = null;
        // Scans the whole list without breaking, so if the same address appeared twice, the last
        // match would be used.
        for (int i = 0; i < connectedDevices.size(); i++) {
            if (connectedDevices.get(i).getBleAddress().equals(mac)) {
                device = connectedDevices.get(i);
            }
        }
        if (device == null) {
            // A missing address shows a toast and returns false, while an empty list returns false
            // without a toast.
            ToastUtils.toast("设备未连接");
            return false;
        }
        long timeout = 5000; // 超时
        long t = System.currentTimeMillis();
        // Set on the callback thread and read by the waiting one.
        final AtomicReference<Boolean> written = new AtomicReference<>();
        try {
            Ble.getInstance().writeByUuid(device, data, serviceUuid, characteristicUuid, new BleWriteCallback<BleDevice>() {
                @Override
                public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    written.set(true);
                    LogUtil.i("writeCharSync", "write success");
                }

                @Override
                public void onWriteFailed(BleDevice device, int failedCode) {
                    super.onWriteFailed(device, failedCode);
                    written.set(false);
                    LogUtil.e("writeCharSync", String.valueOf(new Exception("write failed, failedCode:" + failedCode)));
                }
            });
        } catch (Exception e) {
            // An exception thrown while issuing the write returns false at once, without waiting.
            LogUtil.e("writeCharSync", "write error", e);
            return false;
        }
        // Null means no callback yet. The loop polls without sleeping until a callback stores true
        // or false, or until 5000 ms pass, when false is stored and returned.
        while (written.get() == null) {
            if (System.currentTimeMillis() - t > timeout) {
                written.set(false);
                break;
            }
        }
        return written.get();
    }

    /**
     * Same blocking pattern as writeCharSync, but it writes through Ble.write to the first
     * connected device without naming a service or characteristic, and waits at most 3000 ms.
     */
    public static boolean writeCharSyncCR90(byte[] data) {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            return false;
        }
        long timeout = 3000; // 超时
        long t = System.currentTimeMillis();
        // Set on the callback thread and read by the waiting one.
        final AtomicReference<Boolean> written = new AtomicReference<>();
        try {
            Ble.getInstance().write(connectedDevices.get(0), data, new BleWriteCallback<BleDevice>() {
                @Override
                public void onWriteSuccess(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    written.set(true);
                    LogUtil.i("writeCharSync", "write success");
                }

                @Override
                public void onWriteFailed(BleDevice device, int failedCode) {
                    super.onWriteFailed(device, failedCode);
                    written.set(false);
                    LogUtil.e("writeCharSync", String.valueOf(new Exception("write failed, failedCode:" + failedCode)));
                }
            });
        } catch (Exception e) {
            LogUtil.e("writeCharSync", "write error", e);
            return false;
        }
        while (true) {
            try {
                // Polls every 10 ms, and an interrupt is printed while polling goes on. Example: a
                // success callback at 45 ms is seen on the fifth poll, and true is returned.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (written.get() == null) {
                if (System.currentTimeMillis() - t <= timeout) {
                    continue;
                }
                // Once more than 3000 ms pass with no callback, false is stored so the return
                // below yields false.
                written.set(false);
            }
            return written.get();
        }
    }

    public static void writeChar(BluetoothGattCharacteristic charac, byte[] data, BleWriteCallback<BleDevice> bleWriteCallback, String errorMessage) throws Exception {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            throw new Exception(errorMessage);
        }
        // Only the UUIDs are taken from charac, so the write goes to the matching service and
        // characteristic on the first connected device.
        UUID serviceUuid = charac.getService().getUuid();
        UUID charaUuid = charac.getUuid();
        Ble.getInstance().writeByUuid(connectedDevices.get(0), data, serviceUuid, charaUuid, bleWriteCallback);
    }

    public static void writeDes(BluetoothGattCharacteristic charac, BluetoothGattDescriptor des, byte[] data, BleWriteDescCallback<BleDevice> bleWriteDescCallback, String errorMessage) throws Exception {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            throw new Exception(errorMessage);
        }
        UUID serviceUuid = charac.getService().getUuid();
        UUID charaUuid = charac.getUuid();
        UUID desUuid = des.getUuid();
        // Descriptor writes follow the same path, identified by service, characteristic and
        // descriptor UUIDs.
        Ble.getInstance().writeDesByUuid(connectedDevices.get(0), data, serviceUuid, charaUuid, desUuid, bleWriteDescCallback);

    }

    public static void readByUuid(UUID sUUID, UUID cUUID, BleReadCallback<BleDevice> bleReadCallback) throws Exception {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            // Uses a fixed message instead of a caller-supplied one; the read value arrives only
            // through bleReadCallback.
            throw new Exception("读取特征失败");
        }
        Ble.getInstance().readByUuid(connectedDevices.get(0), sUUID, cUUID, bleReadCallback);
    }

    public static void readByUuid(BluetoothGattCharacteristic character, BleReadCallback<BleDevice> bleReadCallback, String errorMessage) throws Exception {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            throw new Exception(errorMessage);
        }
        UUID serviceUuid = character.getService().getUuid();
        UUID charaUuid = character.getUuid();
        Ble.getInstance().readByUuid(connectedDevices.get(0), serviceUuid, charaUuid, bleReadCallback);
    }

    public static void readDesByUuid(BluetoothGattCharacteristic character, BluetoothGattDescriptor descriptor, BleReadDescCallback<BleDevice> bleReadDescCallback) throws Exception {
        List<BleDevice> connectedDevices = Ble.getInstance().getConnectedDevices();
        if (connectedDevices.isEmpty()) {
            throw new Exception("读取描述失败");
        }
        UUID serviceUuid = character.getService().getUuid();
        UUID charaUuid = character.getUuid();
        UUID desUuid = descriptor.getUuid();
        // The descriptor value is delivered only through bleReadDescCallback, and this method
        // returns nothing.
        Ble.getInstance().readDesByUuid(connectedDevices.get(0), serviceUuid, charaUuid, desUuid, bleReadDescCallback);
    }
}

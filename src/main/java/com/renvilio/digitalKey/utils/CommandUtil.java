/*
 * Handles BLE notifications through one shared instance. For each one it logs the sender's address
 * and the received bytes in hex, then passes the raw bytes to ResultUtils.getInstance().put.
 */
package com.renvilio.digitalKey.utils;

import android.bluetooth.BluetoothGattCharacteristic;

import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import com.renvilio.digitalKey.bean.BleRssiDevice;

/**
 * 门锁通知回调：ble.enableNotify 时传入，收到的回复帧交给 ResultUtils，由 ResultUtils.get() 取出
 */
public class CommandUtil extends BleNotifyCallback<BleRssiDevice> {
    private static final CommandUtil instance = new CommandUtil();

    public static CommandUtil getInstance() {
        return instance;
    }

    private CommandUtil() {
    }

    @Override
    public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        // ByteUtils here is the imported BLE library class, which shadows this package's own
        // ByteUtils.
        LogUtil.i("CommandUtil", "notify mac：" + device.getBleAddress() + ", data：" + ByteUtils.bytes2HexStr(data));
        ResultUtils.getInstance().put(data);
    }
}

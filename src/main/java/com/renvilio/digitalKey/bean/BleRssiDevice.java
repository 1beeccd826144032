/*
 * Extends the library's BleDevice with mutable fields for a connection state, a serial string, the
 * latest RSSI with its update time, and the raw scan record. App registers a BLE factory that
 * creates these from an address and a name.
 */
package com.renvilio.digitalKey.bean;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

public class BleRssiDevice extends BleDevice {


    /**
     * Starts at 0; no other value is set here, so its meanings come from callers of
     * setConnectState.
     */
    private int connectState = 0;
    private String deviceSn;
    private int rssi;
    /**
     * Stored and returned as the same array reference, not a copy, so later changes by a caller
     * show through.
     */
    private byte[] scanRecordOriginal;
    private long rssiUpdateTime;


    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public byte[] getScanRecordOriginal() {
        return scanRecordOriginal;
    }

    public void setScanRecordOriginal(byte[] scanRecordOriginal) {
        this.scanRecordOriginal = scanRecordOriginal;
    }

    public long getRssiUpdateTime() {
        return rssiUpdateTime;
    }

    public void setRssiUpdateTime(long rssiUpdateTime) {
        this.rssiUpdateTime = rssiUpdateTime;
    }
}

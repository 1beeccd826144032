/*
 * Mutable device record with name, uuid, realMac and firmwareProtocol strings and an int
 * selectState. The setters let a JSON mapper or the caller fill it field by field.
 */
package com.renvilio.digitalKey.bean;

/**
 * @ClassName: DeviceModel
 * @Description: 设备信息，selectState 为 1 表示选中
 */
public class DeviceModel {

    private String name;
    private String uuid;
    private String realMac;
    private String firmwareProtocol;
    /**
     * Starts at 0 until set, so a new DeviceModel counts as not selected.
     */
    private int selectState;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRealMac() {
        return realMac;
    }

    public void setRealMac(String realMac) {
        this.realMac = realMac;
    }

    public String getFirmwareProtocol() {
        return firmwareProtocol;
    }

    public void setFirmwareProtocol(String firmwareProtocol) {
        this.firmwareProtocol = firmwareProtocol;
    }

    public int getSelectState() {
        return selectState;
    }

    public void setSelectState(int selectState) {
        this.selectState = selectState;
    }
}

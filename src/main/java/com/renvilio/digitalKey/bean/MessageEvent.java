/*
 * Groups small event classes used as messages, each holding final fields set in its constructor
 * and read through getters. Most carry a device serial and MAC through BaseMessageEvent. The
 * command-result events add a flag byte and a data array through CommandCallbackEvent, while the
 * progress, battery, open-door, connection and pass-record events each add one typed value. Both
 * bases are private, so code outside this class creates and receives only the public subclasses;
 * MessageEvent itself has no fields and serves as a namespace.
 */
package com.renvilio.digitalKey.bean;

import java.io.File;
import java.util.List;

public class MessageEvent {

    /**
     * Carries whether the Bluetooth adapter is open (true) or not (false).
     */
    public static class BluetoothAdapterTipStatusMessageEvent {
        private final boolean isOpen;

        public BluetoothAdapterTipStatusMessageEvent(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public boolean isOpen() {
            return isOpen;
        }
    }

    /**
     * Wraps the APK file to install, keeping the reference as given.
     */
    public static class AppInstallMessageEvent {
        private final File apkFile;

        public AppInstallMessageEvent(File apkFile) {
            this.apkFile = apkFile;
        }

        public File getApkFile() {
            return apkFile;
        }
    }


    /**
     * Private base for device-scoped events; the serial and MAC are fixed at construction, and no
     * null check is made on either.
     */
    private static class BaseMessageEvent {
        private final String deviceSn;
        private final String deviceMac;

        public BaseMessageEvent(String deviceSn, String deviceMac) {
            this.deviceSn = deviceSn;
            this.deviceMac = deviceMac;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceMac() {
            return deviceMac;
        }
    }

    /**
     * Adds the flag byte and data array of a command result; the array is kept by reference, so a
     * receiver sees the same bytes the sender passed.
     */
    private static class CommandCallbackEvent extends BaseMessageEvent {
        private final byte flag;
        private final byte[] data;

        public CommandCallbackEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac);
            this.flag = flag;
            this.data = data;
        }

        public byte getFlag() {
            return flag;
        }

        public byte[] getData() {
            return data;
        }
    }

    /**
     * This and the next six subclasses add nothing to CommandCallbackEvent; their type alone tells
     * a receiver which command the flag and data answer.
     */
    public static class InsertPermissionEvent extends CommandCallbackEvent {

        public InsertPermissionEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac, flag, data);
        }
    }

    public static class DeletePermissionEvent extends CommandCallbackEvent {

        public DeletePermissionEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac, flag, data);
        }
    }

    public static class DeviceEvent extends CommandCallbackEvent {

        public DeviceEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac, flag, data);
        }
    }

    public static class QueryPassRecordEvent extends CommandCallbackEvent {

        public QueryPassRecordEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac, flag, data);
        }
    }

    public static class CalibrateEvent extends CommandCallbackEvent {

        public CalibrateEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac, flag, data);
        }
    }

    public static class QueryDeviceEvent extends CommandCallbackEvent {

        public QueryDeviceEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac, flag, data);
        }
    }

    public static class UpgradeFirmwareEvent extends CommandCallbackEvent {

        public UpgradeFirmwareEvent(String deviceSn, String deviceMac, byte flag, byte[] data) {
            super(deviceSn, deviceMac, flag, data);
        }
    }

    /**
     * The progress value is stored as given; no range is checked here.
     */
    public static class UpgradeFirmwareProgressEvent extends BaseMessageEvent {
        private final int progress;

        public UpgradeFirmwareProgressEvent(String deviceSn, String deviceMac, int progress) {
            super(deviceSn, deviceMac);
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    /**
     * Carries only the serial and MAC, marking the end of an upgrade for that device.
     */
    public static class UpgradeFirmwareFinishEvent extends BaseMessageEvent {

        public UpgradeFirmwareFinishEvent(String deviceSn, String deviceMac) {
            super(deviceSn, deviceMac);
        }
    }

    /**
     * The battery value is stored as given, with no range or unit enforced here.
     */
    public static class ReadDeviceBatteryEvent extends BaseMessageEvent {
        private final int battery;

        public ReadDeviceBatteryEvent(String deviceSn, String deviceMac, int battery) {
            super(deviceSn, deviceMac);
            this.battery = battery;
        }

        public int getBattery() {
            return battery;
        }
    }

    /**
     * The open state is stored as passed; its meaning is set by the sender.
     */
    public static class OpenDoorEvent extends BaseMessageEvent {
        private final int openState;

        public OpenDoorEvent(String deviceSn, String deviceMac, int openState) {
            super(deviceSn, deviceMac);
            this.openState = openState;
        }

        public int getOpenState() {
            return openState;
        }
    }

    /**
     * The MAC is read from device.getBleAddress(), so device must not be null, or the constructor
     * throws NullPointerException before any field is set.
     */
    public static class ConnectionChangeEvent extends BaseMessageEvent {
        private final BleRssiDevice device;
        private final int state;

        public ConnectionChangeEvent(String deviceSn, BleRssiDevice device, int state) {
            super(deviceSn, device.getBleAddress());
            this.device = device;
            this.state = state;
        }

        public BleRssiDevice getDevice() {
            return device;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * The list is kept by reference, so later changes to it by the sender are visible to
     * receivers.
     */
    public static class ReadPassRecordFinishEvent extends BaseMessageEvent {
        private final List<String> data;

        public ReadPassRecordFinishEvent(String deviceSn, String deviceMac, List<String> data) {
            super(deviceSn, deviceMac);
            this.data = data;
        }

        public List<String> getData() {
            return data;
        }
    }

}

package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadDescCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteDescCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Ble entry class of the Android-BLE library (cn.com.heaton.blelibrary),
 * written from the app's callers.
 * <p>
 * There is no radio: the peripherals are the {@link StubLock}s a run has placed in range.
 * Whether Bluetooth is supported and on is read from Android's BluetoothAdapter, and the
 * adapter's ACTION_STATE_CHANGED broadcast reaches the status callback (turning off also ends
 * the scan and drops the connections).
 * <ul>
 * <li>Scan and connection callbacks run on the main thread, posted after the call returns. A
 * scan reports each lock in range once (and a lock placed while it runs) and ends after the
 * scan period; one scan runs at a time, so a new scan ends the running one. With Bluetooth off
 * no scan starts.</li>
 * <li>connect reports connecting, then connected and ready when a lock with that address is in
 * range and Bluetooth is on; otherwise onConnectFailed after the connect timeout.</li>
 * <li>Write, read and descriptor callbacks run on the caller's thread before the call returns.
 * A frame written to the lock's service is answered by the lock; the reply reaches the
 * notification callback enabled for the device, on a background thread (as GATT notifications
 * arrive off the main thread). A write or a notification carries a whole frame (no MTU).</li>
 * </ul>
 * create() starts afresh: no scan, no known or connected device. Of the options, the log
 * switch, the connect timeout, the scan period, the service and write characteristic (for
 * write) and the device factory are used; the others are kept only.
 */
public class Ble<T extends BleDevice> {

    private static final int FAILED_NO_ADAPTER = 1;
    private static final int FAILED_CONNECT_TIMEOUT = 2;
    private static final int FAILED_NOT_CONNECTED = 3;
    private static final int FAILED_NO_ATTRIBUTE = 4;

    private static final Ble<?> instance = new Ble<>();

    private Options options = new Options();
    private Handler handler;
    private BleStatusCallback statusCallback;
    private BleScanCallback<T> scanCallback;
    private final Map<String, T> devices = new HashMap<>();
    private final List<T> connectedDevices = new ArrayList<>();
    private final Map<String, BleConnectCallback<T>> connectCallbacks = new HashMap<>();
    private final Map<String, BleNotifyCallback<T>> notifyCallbacks = new HashMap<>();
    private final ExecutorService notifier = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ble-notify");
        thread.setDaemon(true);
        return thread;
    });
    private final Runnable scanEnd = this::stopScan;

    @SuppressWarnings("unchecked")
    public static <T extends BleDevice> Ble<T> getInstance() {
        return (Ble<T>) instance;
    }

    public static Options options() {
        return new Options();
    }

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    private void init(Context context, Options options, InitCallback callback) {
        synchronized (this) {
            this.options = options;
            handler = new Handler(Looper.getMainLooper());
            statusCallback = null;
            scanCallback = null;
            devices.clear();
            connectedDevices.clear();
            connectCallbacks.clear();
            notifyCallbacks.clear();
        }
        BleLog.isDebug = options.logBleEnable;
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    statusChanged(true);
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    statusChanged(false);
                }
            }
        }, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            callback.failed(FAILED_NO_ADAPTER);
        } else {
            callback.success();
        }
    }

    private void statusChanged(boolean isOn) {
        if (!isOn) {
            stopScan();
            for (T device : getConnectedDevices()) {
                lost(device.getBleAddress());
            }
        }
        BleStatusCallback callback;
        synchronized (this) {
            callback = statusCallback;
        }
        if (callback != null) {
            callback.onBluetoothStatusChanged(isOn);
        }
    }

    /**
     * One callback at a time: a later call replaces the earlier one.
     */
    public synchronized void setBleStatusCallback(BleStatusCallback callback) {
        statusCallback = callback;
    }

    public boolean isSupportBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isBleEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public synchronized boolean isScanning() {
        return scanCallback != null;
    }

    public void startScan(BleScanCallback<T> callback) {
        stopScan();
        if (!isBleEnable()) {
            return;
        }
        synchronized (this) {
            scanCallback = callback;
            handler.post(callback::onStart);
            for (StubLock lock : StubLock.inRange()) {
                report(callback, lock);
            }
            handler.postDelayed(scanEnd, options.scanPeriod);
        }
    }

    public void stopScan() {
        BleScanCallback<T> callback;
        synchronized (this) {
            callback = scanCallback;
            if (callback == null) {
                return;
            }
            scanCallback = null;
            handler.removeCallbacks(scanEnd);
        }
        callback.onStop();
    }

    private synchronized void report(BleScanCallback<T> callback, StubLock lock) {
        T device = device(lock.mac, lock.name);
        handler.post(() -> {
            if (isCurrentScan(callback)) {
                callback.onLeScan(device, StubLock.RSSI, lock.scanRecord());
            }
        });
    }

    private synchronized boolean isCurrentScan(BleScanCallback<T> callback) {
        return scanCallback == callback;
    }

    /**
     * A lock has come in range: a running scan reports it.
     */
    synchronized void found(StubLock lock) {
        if (scanCallback != null) {
            report(scanCallback, lock);
        }
    }

    /**
     * A lock has gone out of range, or Bluetooth is off: its connection drops.
     */
    void lost(String address) {
        T device;
        BleConnectCallback<T> callback;
        synchronized (this) {
            device = devices.get(address);
            if (device == null || !connectedDevices.remove(device)) {
                return;
            }
            device.setConnectionState(BleDevice.DISCONNECT);
            notifyCallbacks.remove(address);
            callback = connectCallbacks.get(address);
        }
        if (callback != null) {
            handler.post(() -> callback.onConnectionChanged(device));
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized T device(String address, String name) {
        T device = devices.get(address);
        if (device == null) {
            device = (T) options.factory.create(address, name);
            devices.put(address, device);
        }
        return device;
    }

    public synchronized void connect(String address, BleConnectCallback<T> callback) {
        T device = device(address, null);
        connectCallbacks.put(address, callback);
        device.setConnectionState(BleDevice.CONNECTING);
        handler.post(() -> callback.onConnectionChanged(device));
        handler.post(() -> {
            StubLock lock = StubLock.find(address);
            if (lock == null || !isBleEnable()) {
                handler.postDelayed(() -> {
                    device.setConnectionState(BleDevice.DISCONNECT);
                    callback.onConnectFailed(device, FAILED_CONNECT_TIMEOUT);
                }, options.connectTimeout);
                return;
            }
            synchronized (this) {
                device.setConnectionState(BleDevice.CONNECTED);
                if (!connectedDevices.contains(device)) {
                    connectedDevices.add(device);
                }
            }
            lock.connected();
            callback.onConnectionChanged(device);
            callback.onReady(device);
        });
    }

    public synchronized List<T> getConnectedDevices() {
        return new ArrayList<>(connectedDevices);
    }

    /**
     * Only records the callback. Nothing reaches the lock, whose 00002902 descriptor keeps its
     * value, and every later write reply for this device goes to the callback. The library enables
     * notification over GATT by writing that descriptor.
     */
    public synchronized void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        if (enable) {
            notifyCallbacks.put(device.getBleAddress(), callback);
        } else {
            notifyCallbacks.remove(device.getBleAddress());
        }
    }

    /**
     * Writes to the service and write characteristic set in the options.
     */
    public void write(T device, byte[] data, BleWriteCallback<T> callback) {
        writeByUuid(device, data, options.uuidService, options.uuidWriteCha, callback);
    }

    public void writeByUuid(T device, byte[] data, UUID serviceUUID, UUID characteristicUUID, BleWriteCallback<T> callback) {
        StubLock lock = connectedLock(device);
        if (lock == null) {
            callback.onWriteFailed(device, FAILED_NOT_CONNECTED);
            return;
        }
        byte[] reply = lock.write(serviceUUID, characteristicUUID, data);
        if (reply == null) {
            callback.onWriteFailed(device, FAILED_NO_ATTRIBUTE);
            return;
        }
        // Runs on the caller's thread before write returns, ahead of the notification. In the
        // library, success is reported from Android's GATT write callback, which arrives later on
        // another thread.
        callback.onWriteSuccess(device, characteristic(characteristicUUID, data));
        BleNotifyCallback<T> notifyCallback;
        synchronized (this) {
            notifyCallback = notifyCallbacks.get(device.getBleAddress());
        }
        if (notifyCallback != null) {
            notifier.execute(() -> notifyCallback.onChanged(device, characteristic(StubLock.CHA_NOTIFY, reply)));
        }
    }

    public void readByUuid(T device, UUID serviceUUID, UUID characteristicUUID, BleReadCallback<T> callback) {
        StubLock lock = connectedLock(device);
        // Answered at once from the value the lock keeps. The library issues a GATT read and
        // reports from Android's read callback later.
        byte[] value = lock == null ? null : lock.read(serviceUUID, characteristicUUID.toString());
        if (value == null) {
            callback.onReadFailed(device, lock == null ? FAILED_NOT_CONNECTED : FAILED_NO_ATTRIBUTE);
        } else {
            callback.onReadSuccess(device, characteristic(characteristicUUID, value));
        }
    }

    public void writeDesByUuid(T device, byte[] data, UUID serviceUUID, UUID characteristicUUID, UUID descriptorUUID, BleWriteDescCallback<T> callback) {
        StubLock lock = connectedLock(device);
        if (lock == null || !lock.writeDescriptor(serviceUUID, characteristicUUID + "/" + descriptorUUID, data)) {
            callback.onDescWriteFailed(device, lock == null ? FAILED_NOT_CONNECTED : FAILED_NO_ATTRIBUTE);
        } else {
            callback.onDescWriteSuccess(device, descriptor(descriptorUUID, data));
        }
    }

    public void readDesByUuid(T device, UUID serviceUUID, UUID characteristicUUID, UUID descriptorUUID, BleReadDescCallback<T> callback) {
        StubLock lock = connectedLock(device);
        byte[] value = lock == null ? null : lock.read(serviceUUID, characteristicUUID + "/" + descriptorUUID);
        if (value == null) {
            callback.onDescReadFailed(device, lock == null ? FAILED_NOT_CONNECTED : FAILED_NO_ATTRIBUTE);
        } else {
            callback.onDescReadSuccess(device, descriptor(descriptorUUID, value));
        }
    }

    private synchronized StubLock connectedLock(T device) {
        return connectedDevices.contains(device) ? StubLock.find(device.getBleAddress()) : null;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, 0, 0);
        characteristic.setValue(value);
        return characteristic;
    }

    private static BluetoothGattDescriptor descriptor(UUID uuid, byte[] value) {
        BluetoothGattDescriptor descriptor = new BluetoothGattDescriptor(uuid, 0);
        descriptor.setValue(value);
        return descriptor;
    }

    /**
     * The options builder; create() hands them to the Ble instance.
     */
    public static class Options {
        boolean logBleEnable = true;
        boolean throwBleException;
        String logTAG;
        boolean autoConnect;
        boolean ignoreRepeat;
        int connectFailedRetryCount;
        long connectTimeout;
        /**
         * connectTimeout and scanPeriod stay 0 unless set. An unset scan period ends the scan
         * right after its reports, and an unset timeout fails a connect at once. The library's
         * Options start both at nonzero defaults.
         */
        long scanPeriod;
        int maxConnectNum;
        UUID uuidService;
        UUID uuidWriteCha;
        UUID uuidReadCha;
        UUID uuidNotifyCha;
        UUID[] uuidServicesExtra;
        BleFactory<?> factory;

        public Options setLogBleEnable(boolean logBleEnable) {
            this.logBleEnable = logBleEnable;
            return this;
        }

        public Options setThrowBleException(boolean throwBleException) {
            this.throwBleException = throwBleException;
            return this;
        }

        public Options setLogTAG(String logTAG) {
            this.logTAG = logTAG;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            this.ignoreRepeat = ignoreRepeat;
            return this;
        }

        public Options setConnectFailedRetryCount(int connectFailedRetryCount) {
            this.connectFailedRetryCount = connectFailedRetryCount;
            return this;
        }

        public Options setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setMaxConnectNum(int maxConnectNum) {
            this.maxConnectNum = maxConnectNum;
            return this;
        }

        public Options setUuidService(UUID uuidService) {
            this.uuidService = uuidService;
            return this;
        }

        public Options setUuidWriteCha(UUID uuidWriteCha) {
            this.uuidWriteCha = uuidWriteCha;
            return this;
        }

        public Options setUuidReadCha(UUID uuidReadCha) {
            this.uuidReadCha = uuidReadCha;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuidNotifyCha) {
            this.uuidNotifyCha = uuidNotifyCha;
            return this;
        }

        public Options setUuidServicesExtra(UUID[] uuidServicesExtra) {
            this.uuidServicesExtra = uuidServicesExtra;
            return this;
        }

        public Options setFactory(BleFactory<?> factory) {
            this.factory = factory;
            return this;
        }

        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            ble.init(context, this, callback);
            return ble;
        }
    }
}

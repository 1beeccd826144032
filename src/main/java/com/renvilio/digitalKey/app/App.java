/*
 * Application subclass that stores itself in a static field when created, configures the BLE
 * library once at startup, and lazily builds a Volley request queue and a Room database.
 * getInstance and getDb both depend on onCreate having run first, since they read the static
 * instance it sets.
 */
package com.renvilio.digitalKey.app;

import android.app.Application;

import androidx.multidex.MultiDex;
import androidx.room.Room;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.model.BleFactory;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;
import com.renvilio.digitalKey.bean.BleRssiDevice;
import com.renvilio.digitalKey.db.AppDatabase;
import com.renvilio.digitalKey.utils.volley.OwnHttpClientStack;

import java.util.UUID;

public class App extends Application {
    /**
     * Assigned in onCreate; null until that has run.
     */
    private static App instance;
    public static App getInstance(){
        return instance;
    }

    private RequestQueue requestQueue;

    private AppDatabase db;

    /**
     * 本地数据库，第一次调用时创建。仓库层会在后台线程里调用，所以加了同步
     */
    public static synchronized AppDatabase getDb() {
        // The null check and the build both run under the class lock, so two threads calling at
        // once end up sharing one database instance.
        if (instance.db == null) {
            // Room keeps the database file named digital_key.db in the app's database directory.
            instance.db = Room.databaseBuilder(instance, AppDatabase.class, "digital_key.db").build();
        }
        return instance.db;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MultiDex.install(this);
        initBle();
    }

    public RequestQueue getRequestQueue() {
        // Created on the first call and reused on every later call.
        if (requestQueue == null) {
            // 使用自定义的HttpStack来创建RequestQueue对象
            OwnHttpClientStack clientStack = new OwnHttpClientStack(null);
            // The cast selects the Volley.newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(getApplicationContext(), (HttpStack) clientStack);
        }
        return requestQueue;
    }

    private void initBle() {
        // All options are applied before create. The connection timeout is 30 * 1000 = 30000 ms
        // and the scan period 10 * 1000 = 10000 ms, with up to 3 reconnect attempts and 7
        // simultaneous connections. Read and write share one characteristic UUID, while notify
        // uses a different one.
        Ble.options()
                .setLogBleEnable(true)//设置是否输出打印蓝牙日志
                .setThrowBleException(true)//设置是否抛出蓝牙异常
                .setLogTAG("MoasieBLE")//设置全局蓝牙操作日志TAG
                .setAutoConnect(false)//设置是否自动连接
                .setIgnoreRepeat(false)//设置是否过滤扫描到的设备(已经扫描到的不会再次扫描)
                .setConnectFailedRetryCount(3)//连接异常时（如蓝牙协议栈错误）,重新连接次数
                .setConnectTimeout(30 * 1000)//设置连接超时时长
                .setScanPeriod(10 * 1000)//设置扫描时长
                .setMaxConnectNum(7)//最大连接数量
                //连接成功后对Service和Characteristic操作所用的UUID
                .setUuidService(UUID.fromString("00010000-e985-b7e8-b186-e5a49ae5bca6"))
                .setUuidWriteCha(UUID.fromString("00010001-e985-b7e8-b186-e5a49ae5bca6"))
                .setUuidReadCha(UUID.fromString("00010001-e985-b7e8-b186-e5a49ae5bca6"))
                .setUuidNotifyCha(UUID.fromString("00010002-e985-b7e8-b186-e5a49ae5bca6"))
                .setUuidServicesExtra(new UUID[]{UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb")})
                .setFactory(new BleFactory<BleRssiDevice>() {
                    @Override
                    public BleRssiDevice create(String address, String name) {
                        // The factory makes the library build BleRssiDevice objects from address
                        // and name, leaving the other fields at their defaults, such as
                        // connectState 0.
                        return new BleRssiDevice(address, name);
                    }
                })
                .create(this, new Ble.InitCallback() {
                    @Override
                    public void success() {
                        BleLog.i("MoasieBLE", "init successful");
                    }

                    @Override
                    public void failed(int failedCode) {
                        // Only logs the failure code; startup continues whether init succeeded or
                        // failed.
                        BleLog.e("MoasieBLE", "init failed, failed code =" + failedCode);
                    }
                });
    }


}

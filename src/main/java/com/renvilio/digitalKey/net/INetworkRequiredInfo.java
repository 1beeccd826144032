/*
 * Contract the host app implements to give the network layer its Application, version name,
 * version code and debug flag.
 */
package com.renvilio.digitalKey.net;

import android.app.Application;

/**
 * @ClassName: INetworkRequiredInfo
 * @Description: 接入方配置
 */
public interface INetworkRequiredInfo {

    Application getApplicationContext();
    /**
     * 返回当前程序版本名
     */
    String getAppVersionName();

    /**
     * 返回当前程序版本号
     */
    String getAppVersionCode();

    /**
     * 是否是debug
     */
    boolean isDebug();
}

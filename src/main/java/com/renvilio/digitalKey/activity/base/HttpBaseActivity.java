/*
 * Extends the base screen with networking, Bluetooth state handling and permission prompts. Each
 * screen owns a Volley request queue, built before the base onCreate runs the subclass hooks and
 * stopped in onDestroy. A Bluetooth status callback toggles the tip bar and posts an EventBus
 * event, so every registered screen updates its own bar. The tip text launches the system enable
 * request, whose result leads to checkBlueStatus and a GPS prompt. Permission results pass through
 * EasyPermissions to the granted/denied callbacks, which branch on three request codes. The
 * request and response helpers delegate to HttpUtil with this screen's queue.
 */
package com.renvilio.digitalKey.activity.base;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.utils.Utils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.Volley;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.bean.BleRssiDevice;
import com.renvilio.digitalKey.bean.MessageEvent;
import com.renvilio.digitalKey.listener.OnHttpFailListener;
import com.renvilio.digitalKey.listener.OnHttpSuccessListener;
import com.renvilio.digitalKey.utils.HttpUtil;
import com.renvilio.digitalKey.utils.LogUtil;
import com.renvilio.digitalKey.utils.SpUtils;
import com.renvilio.digitalKey.utils.volley.OwnHttpClientStack;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class HttpBaseActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    protected RequestQueue requestQueue;
    protected final Ble<BleRssiDevice> ble;
    /**
     * The three permission request codes are 1000, 1001 and 1002. The enable-Bluetooth request
     * uses the literal 1, so onActivityResult can tell the two apart.
     */
    private static final int PERMISSION_REQUEST_CODE_BLE = 0x03e8;
    public static final int PERMISSION_REQUEST_CODE_STORAGE = 0x03e9;
    public static final int PERMISSION_REQUEST_CODE_GPS = 0x03ea;
    /**
     * Before Android 12 (S), scanning is covered by the legacy BLUETOOTH permission. From S on it
     * needs the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT, so hasBlePermission and
     * requestPermission pick the array by SDK level.
     */
    private final String[] blePermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH};
    private final String[] blePermissions31 = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    {
        //框架的入口
        ble = Ble.getInstance();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The queue must exist before super.onCreate, because that call runs initViews and
        // initViewData, which may already send requests through getData or postData.
        if (requestQueue == null) {
            OwnHttpClientStack httpClientStack = new OwnHttpClientStack(null);
            requestQueue = Volley.newRequestQueue(getApplicationContext(), (HttpStack) httpClientStack);
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        //注册监听蓝牙的开关状态
        ble.setBleStatusCallback(isOn -> {
            LogUtil.i("onBluetoothStatusOn:", "蓝牙是否打开>>>>" + isOn);
            llBluetoothAdapterTip.setVisibility(isOn ? View.GONE : View.VISIBLE);
            EventBus.getDefault().post(new MessageEvent.BluetoothAdapterTipStatusMessageEvent(isOn));
            if (isOn) {
                checkGpsStatus();
            } else {
                if (ble.isScanning()) {
                    ble.stopScan();
                }
            }
        });
        // tvAdapterStates is assigned by addBleTips inside super.onCreate, so this line must stay
        // after that call.
        tvAdapterStates.setOnClickListener(v -> enableBle());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The queue belongs to this screen alone: its dispatcher threads end with it.
        requestQueue.stop();
        super.onDestroy();
    }

    protected void checkPermission() {
        // The flag defaults to true and is set to false before the request is made, so the dialog
        // appears only on the first call. Later calls do nothing, even if the user declined.
        boolean isFirstRequestPermission = (boolean) SpUtils.getParam(this, "isFirstRequestPermission", true);
        if (isFirstRequestPermission) {
            SpUtils.setParam(this, "isFirstRequestPermission", false);
            requestPermission();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothAdapterTipStatus(MessageEvent.BluetoothAdapterTipStatusMessageEvent messageEvent) {
        // Runs on the main thread for every posted status event; isOpen true hides the bar, false
        // shows it.
        llBluetoothAdapterTip.setVisibility(messageEvent.isOpen() ? View.GONE : View.VISIBLE);
    }

    public boolean hasBlePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? EasyPermissions.hasPermissions(this, blePermissions31) : EasyPermissions.hasPermissions(this, blePermissions);
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!EasyPermissions.hasPermissions(this, blePermissions31)) {
                showLocalDialog(blePermissions31);
            }
        } else {
            if (!EasyPermissions.hasPermissions(this, blePermissions)) {
                showLocalDialog(blePermissions);
            }
        }
    }

    /**
     * Declining only closes the dialog. Confirming asks EasyPermissions for the given set under
     * the BLE request code, so the answer comes back through onRequestPermissionsResult to the
     * granted/denied callbacks.
     */
    private void showLocalDialog(String[] permission) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("定位服务未授权");
        dialog.setMessage("请开启定位服务授权以获取周边设备扫描连接");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EasyPermissions.requestPermissions(HttpBaseActivity.this, getString(R.string.bluetooth_permissions_required), PERMISSION_REQUEST_CODE_BLE, permission);
            }
        });
        dialog.create().show();
    }

    /**
     * 检测蓝牙状态
     */
    private void checkBlueStatus() {
        // A device without BLE support ends this screen after the toast.
        if (!ble.isSupportBle(this)) {
            toast(getString(R.string.ble_not_supported));
            finish();
            return;
        }
        if (!ble.isBleEnable()) {
            llBluetoothAdapterTip.setVisibility(View.VISIBLE);
            toast(getString(R.string.please_turn_on_bluetooth));
        } else {
            //检查gps
            checkGpsStatus();
        }
    }

    /**
     * 判断定位是否打开，Android6.0以上，需要打开位置才能搜索到设备
     */
    private void checkGpsStatus() {
        // This Utils is the BLE library's helper class imported above, not the app's own Utils.
        // When location is off, the positive button opens the system location settings under the
        // GPS request code.
        if (!Utils.isGpsOpen(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.enable_permissions_for_better_experience)
                    .setPositiveButton(R.string.confirm, (dialog, which) -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PERMISSION_REQUEST_CODE_GPS))
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only a storage grant needs follow-up; a granted BLE or GPS request needs no further
        // step.
        if (requestCode == PERMISSION_REQUEST_CODE_STORAGE) {
            startFileManager();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Each denial shows a confirm dialog whose confirm button retries a step. For BLE it opens
        // this app's settings page; for storage it reruns startFileManager; for GPS it reruns
        // checkGpsStatus.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_BLE:
                showErrorMessage("Prompt", "In order to enhance your experience with the app, please enable Bluetooth-related permissions", this::startAppSettings);
                break;
            case PERMISSION_REQUEST_CODE_STORAGE:
                showErrorMessage("Prompt", getString(R.string.ble_permission_reason), this::startFileManager);
                break;
            case PERMISSION_REQUEST_CODE_GPS:
                showErrorMessage("Prompt", "In order to enhance your experience with the app, please enable gps permissions", this::checkGpsStatus);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The storage branch applies only on Android 11 (R) and later, where all-files access is
        // granted on a settings screen. Code 1 is the enable-Bluetooth request from enableBle.
        // Example: the user turns Bluetooth on, RESULT_OK arrives, and checkBlueStatus then runs
        // the GPS check.
        if (requestCode == PERMISSION_REQUEST_CODE_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                //有存储的权限
                checkBlueStatus();
            } else {
                //没有存储权限
                toast(getString(R.string.mis_permission_dialog_title));
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {//蓝牙已打开
                checkBlueStatus();
            } else {
                toast(getString(R.string.please_turn_on_bluetooth));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startFileManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //先判断有没有权限
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // A package: URI opens the access page for this app rather than the list of all
                // apps.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, PERMISSION_REQUEST_CODE_STORAGE);
            }
        }
    }

    private void enableBle() {
        Intent bleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(bleIntent, 1);
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds the same package:<name> form, so the details page opens for this
        // app.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * 解析 JSON 响应，并根据不同的类型调用相应的回调方法。
     *
     * @param response 响应的 JSON 字符串。
     * @param method   HTTP 请求的方法类型。
     * @param url      请求的 URL。
     * @param type     任务的类型标识。
     * @param listener 成功处理的回调接口。
     */
    public void processResponse(String response, String method, String url, String type, OnHttpSuccessListener listener, OnHttpFailListener failListener) {
        // A parse error, or any exception thrown while handling the response, is printed and
        // handed to the failListener, if one is given.
        try {
            JSONObject resObj = JSONObject.parseObject(response);
            // Exceptions thrown by HttpUtil while it handles the parsed object are caught here too
            // and end up at failListener.
            processResponse(resObj, method, url, type, listener, failListener);
        } catch (Exception e) {
            e.printStackTrace();
            if (failListener != null) {
                failListener.fail();
            }
        }
    }

    /**
     * 解析 JSON 响应，并根据不同的类型调用相应的回调方法。
     *
     * @param resObj   已解析的响应 JSONObject 对象。
     * @param method   HTTP 请求的方法类型。
     * @param url      请求的 URL。
     * @param type     任务的类型标识。
     * @param listener 成功处理的回调接口。
     */
    public void processResponse(JSONObject resObj, String method, String url, String type, OnHttpSuccessListener listener) {
        // No fail listener goes to HttpUtil, and since the input is already parsed, no parse error
        // can arise at this level.
        HttpUtil.processResponse(this, resObj, method, url, type, listener);
    }

    /**
     * 解析 JSON 响应，并根据不同的类型调用相应的回调方法。
     *
     * @param response 响应的 JSON 字符串。
     * @param method   HTTP 请求的方法类型。
     * @param url      请求的 URL。
     * @param type     任务的类型标识。
     * @param listener 成功处理的回调接口。
     */
    public void processResponse(String response, String method, String url, String type, OnHttpSuccessListener listener) {
        // Passing null means a parse failure is only printed and no callback runs.
        processResponse(response, method, url, type, listener, null);
    }

    /**
     * 解析 JSON 响应，并根据不同的类型调用相应的回调方法。
     *
     * @param resObj   已解析的响应 JSONObject 对象。
     * @param method   HTTP 请求的方法类型。
     * @param url      请求的 URL。
     * @param type     任务的类型标识。
     * @param listener 成功处理的回调接口。
     */
    public void processResponse(JSONObject resObj, String method, String url, String type, OnHttpSuccessListener listener, OnHttpFailListener failListener) {
        HttpUtil.processResponse(this, resObj, method, url, type, listener, failListener);
    }

    /**
     * 处理网络请求发生的错误。
     *
     * @param e      VolleyError 对象，表示发生的错误。
     * @param method HTTP 请求的方法类型。
     * @param url    请求的 URL。
     */
    public void processError(VolleyError e, String method, String url) {
        HttpUtil.processError(this, e, method, url);
    }

    public void getData(int method, String api, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, final Map<String, String> headers) {
        // All request helpers share this screen's queue, which onDestroy stops.
        HttpUtil.getData(requestQueue, method, api, listener, errorListener, headers);
    }

    /**
     * 发送 POST 请求到指定的 API。
     *
     * @param method        HTTP 请求的方法类型。
     * @param api           请求的 API 地址。
     * @param listener      请求成功时的回调函数。
     * @param errorListener 请求失败时的回调函数。
     * @param params        请求参数。
     * @param headers       请求头。
     */
    public void postData(int method, String api, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, final Object params, final Map<String, String> headers) {
        HttpUtil.postData(requestQueue, method, api, listener, errorListener, params, headers);
    }

    /**
     * 发送表单形式的 POST 请求到指定的 API。
     *
     * @param method        HTTP 请求的方法类型。
     * @param api           请求的 API 地址。
     * @param listener      请求成功时的回调函数。
     * @param errorListener 请求失败时的回调函数。
     * @param params        请求参数。
     * @param headers       请求头。
     */
    protected void postFormData(int method, String api, Response.Listener<String> listener, Response.ErrorListener errorListener, final Map<String, String> params, final Map<String, String> headers) {
        HttpUtil.postFormData(requestQueue, method, api, listener, errorListener, params, headers);
    }

    /**
     * The empty overrides fill in BaseActivity's abstract hooks, so subclasses override only the
     * ones they need. The setContentView override is also empty, so a subclass must set its own
     * layout.
     */
    @Override
    protected void initViewData() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setTitle() {

    }
}

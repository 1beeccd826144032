/*
 * Drives one BLE door lock picked by a mac address. On resume it reuses an existing connection to
 * that address or scans for it and connects. It then reads a random value from the device, sends
 * it back to authenticate, and sends an open command that carries the stored user id. Progress is
 * kept as a connect state on the library's connected-device objects: 0 for connecting or failed, 1
 * for connected, 2 for authenticated. setBleState writes that state, and readyOpenDoor and isAuth
 * read it. When the mac is empty, it is filled from the server's device list by matching the uuid.
 */
package com.renvilio.digitalKey.fragment;

import android.bluetooth.BluetoothGatt;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.bean.BleRssiDevice;
import com.renvilio.digitalKey.bean.DeviceModel;
import com.renvilio.digitalKey.bean.DeviceResponse;
import com.renvilio.digitalKey.fragment.base.HttpBaseFragment;
import com.renvilio.digitalKey.utils.AttributeCmdUtil;
import com.renvilio.digitalKey.utils.ByteUtils;
import com.renvilio.digitalKey.utils.CommandUtil;
import com.renvilio.digitalKey.utils.LogUtil;
import com.renvilio.digitalKey.utils.SpUtils;
import com.renvilio.digitalKey.utils.Utils;

import java.util.List;

public class ExhibitionHomeFragment extends HttpBaseFragment implements View.OnClickListener {
    private RelativeLayout rl_device;
    private ImageView iv_lock_state;
    private ImageView iv_connect_state;
    private TextView tv_connect_state;
    private CommandUtil commandUtil;
    private AttributeCmdUtil attributeCmdUtil;
    /**
     * Shared library instance, so the connect state stored on its device objects is still there
     * when this fragment is recreated.
     */
    private final Ble<BleRssiDevice> ble = Ble.getInstance();
    /**
     * Set by connectCallback for the target mac; the reply handlers in randomNumber and
     * authentication compare its address with mac before acting.
     */
    private BleRssiDevice selectDevice;  //选中的连接设备
    /**
     * Holds the five-second countdown started after a successful open; stopTimer finishes it early
     * and clears it.
     */
    private CountDownTimer openTimer;
    private ImageView bluetooth_icon;
    // 接收传递数据的参数
    private static final String PARAM_MAC = "param_mac";
    private static final String PARAM_UUID = "param_uuid";
    private String mac, uuid;

    // 提供一个静态方法用于创建ExhibitionHomeFragment实例
    public static ExhibitionHomeFragment newInstance(String param_mac, String param_uuid) {
        ExhibitionHomeFragment fragment = new ExhibitionHomeFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_MAC, param_mac);
        args.putString(PARAM_UUID, param_uuid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View setContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_exhibition_home, null);
    }


    @Override
    protected void setTitle() {
    }

    @Override
    protected void initViews(View view) {
        bluetooth_icon = view.findViewById(R.id.bluetooth_icon);
        rl_device = view.findViewById(R.id.rl_device);
        iv_lock_state = view.findViewById(R.id.iv_lock_state);
        iv_connect_state = view.findViewById(R.id.iv_connect_state);
        tv_connect_state = view.findViewById(R.id.tv_connect_state);
        commandUtil = CommandUtil.getInstance();
        attributeCmdUtil = AttributeCmdUtil.getInstance();
        // Without arguments, mac and uuid stay null, and readyOpenDoor treats a null mac as empty
        // through TextUtils.isEmpty.
        if (getArguments() != null) {
            mac = getArguments().getString(PARAM_MAC);
            uuid = getArguments().getString(PARAM_UUID);
        }

        // Only switching Bluetooth off changes the UI here; switching it on does nothing until the
        // next resume or tap runs readyOpenDoor.
        ble.setBleStatusCallback(new BleStatusCallback() {
            @Override
            public void onBluetoothStatusChanged(boolean isOn) {
                LogUtil.e("BluetoothStatusChanged", "isOn: " + isOn);
                if (!isOn) {
                    disConnectUI();
                }
            }
        });


        // 蓝牙图标转动
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_animation);
        bluetooth_icon.startAnimation(rotate);

        // Shows the disconnected look at once when Bluetooth is off as the view is built.
        if (!ble.isBleEnable()) {
            disConnectUI();
        }
    }

    /**
     * An empty mac makes this a no-op; the results arrive in connectCallback, which ignores other
     * addresses.
     */
    private void connectBle() {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        ble.connect(mac, connectCallback);
    }


    @Override
    protected void setListener() {
        rl_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap goes through openDoor, which checks Bluetooth and authentication before
                // sending anything.
                openDoor();
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("开会", "mac：" + mac + ", onResume: ");

        // The host must be an HttpBaseActivity, or this cast throws. Without BLE permission the
        // fragment shows disconnected and does not scan.
        if (!((HttpBaseActivity) requireActivity()).hasBlePermission()) {
            disConnectUI();
            return;
        }
        // Each resume runs the reuse, scan or authenticate path again.
        readyOpenDoor();
    }

    private void readyOpenDoor() {
        // With no mac yet, the server list is fetched, and findAllDevice calls back into this
        // method once a matching entry gives a mac.
        if (TextUtils.isEmpty(mac)) {
            toast("mac地址为空，请等待设备上报");
            disConnectUI();
            findAllDevice();
            return;
        }
        // 如果是复用的连接 先判连接状态
        BleRssiDevice tmpDevice = null;
        // An existing connection to the same mac is reused, so returning to the screen does not
        // rescan. A connection whose authentication failed (state 1) authenticates again;
        // otherwise the door is enabled, and openDoor checks it through isAuth.
        for (BleRssiDevice connectedDevice : ble.getConnectedDevices()) {
            if (connectedDevice.getBleAddress().equals(mac)) {
                tmpDevice = connectedDevice;
                break;
            }
        }
        if (tmpDevice == null) {
            Log.e("开会", "设备mac：" + mac + ", 设备状态: 未连接");
            // Cleared before each scan so the scan's onStop can tell whether the target was seen
            // during this scan.
            isHasDevice = false;
            ble.startScan(scanCallback);// 开始扫描，就会执行回调
        } else if (tmpDevice.getConnectState() == 1) {
            // State 1 means connected but not authenticated, so the random-number and
            // authentication steps run again on this device.
            randomNumber(tmpDevice);
        } else {
            Log.e("开会", "设备mac：" + tmpDevice.getBleAddress() + ", 设备状态: " + tmpDevice.getConnectState());
            iv_lock_state.setImageResource(R.mipmap.lock_close);
            iv_connect_state.setImageResource(R.mipmap.ble_connect);
            tv_connect_state.setTextColor(Color.parseColor("#4F83E3"));
            tv_connect_state.setText("已连接");
            bluetooth_icon.setColorFilter(Color.BLUE);
            // State 2 means authenticated, so the tile becomes clickable and no command is sent
            // until the user taps it.
            doorClickState(true);
        }

    }

    // 查询设备信息
    private void findAllDevice() {
        showLoading(false);
        super.getData(Request.Method.GET, "https://api.example/saas/mini/device/findAll", response -> {
                    dismissLoading();

                    processResponse(response, "https://api.example/saas/mini/device/findAll", null, null, body -> {
                        // If a mac arrived while the request was in flight, the list is ignored so
                        // the known mac is not replaced.
                        if (!TextUtils.isEmpty(mac)) {
                            // 之前设备信息更新了直接return
                            return;
                        }
                        DeviceResponse result = JSON.parseObject(body.toString(), DeviceResponse.class);
                        DeviceResponse.Data data = result.getData();
                        // A reply without data or content has no device to take the mac from.
                        if (data == null || data.getContent() == null) {
                            return;
                        }
                        for (int i = 0; i < data.getContent().size(); i++) {
                            DeviceModel deviceModel = data.getContent().get(i);
                            // The loop does not stop at the first match. Each entry with this uuid
                            // and a non-empty real mac sets mac and starts readyOpenDoor, so a
                            // later match replaces an earlier one.
                            if (uuid.equals(deviceModel.getUuid()) && !TextUtils.isEmpty(deviceModel.getRealMac())) {
                                mac = deviceModel.getRealMac();
                                toast("更新MAC：" + mac);
                                readyOpenDoor();
                            }
                        }

                    });
                }, error -> {
                    dismissLoading();
                    processError(error, "https://api.example/saas/mini/device/findAll", "");
                }, Utils.getAuthHeader()
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishing the timer on pause restores the closed-lock look before the screen is left.
        stopTimer();
        Log.e("开会", "mac：" + mac + ", onPause: ");
    }

    /**
     * 获取随机数
     */
    private void randomNumber(BleRssiDevice device) {
        Log.i("演示", "发送随机数");
        // Reads attribute "07" from the target. A non-empty reply is turned into a hex string and
        // passed on as the random number for authentication. An empty or null reply stops the
        // chain with a toast.
        attributeCmdUtil.readAttributeCommand(mac, "07", data -> {
            // Drops the reply when the selected device is no longer the target mac.
            if (!selectDevice.getBleAddress().equals(mac)) {
                return;
            }
            if (data != null && data.length > 0) {
                Log.i("演示", "发送随机数成功");
                String randomNumber = ByteUtils.bytesToHexString(data);
                Log.i("演示", "收到随机数" + randomNumber);
                authentication(randomNumber, device);
            } else {
                toast("获取随机数失败");
                Log.e("演示", "获取随机数失败");
            }
        });
    }

    /**
     * Set only when onLeScan meets the target mac; it decides whether onStop shows the
     * disconnected look.
     */
    boolean isHasDevice = false;
    // 设备扫描回调 扫描到目标mac后连接
    private final BleScanCallback<BleRssiDevice> scanCallback = new BleScanCallback<BleRssiDevice>() {
        @Override
        public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
            Log.i("onLeScan", "name: " + device.getBleName() + ",mac: " + device.getBleAddress() + ",chaunzhi_mac:" + mac);
            // 找到符合的设备
            if (!device.getBleAddress().equals(mac)) {
                return;
            }

            isHasDevice = true;
            // The scan is stopped before connectBle, so the connection does not have to run
            // alongside an active scan.
            ble.stopScan();
            connectBle();
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            // A scan that ends without seeing the target leaves the UI disconnected; a found
            // target is reported through connectCallback instead.
            if (!isHasDevice) {
                disConnectUI();
            }
        }


    };

    // 连接设备回调
    private final BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {
        @Override
        public void onConnectionChanged(BleRssiDevice device) {
            // The callback is shared by every connection made through it, so events for other
            // addresses are ignored.
            if (!device.getBleAddress().equals(mac)) {
                return;
            }
            selectDevice = device;
            Log.e("onConnectionChanged: ", device.getConnectionState() + Thread.currentThread().getName());
            if (device.isConnected()) {
                // Marks the device as connected but not yet authenticated; the authorizing text
                // stays until authentication succeeds.
                setBleState(1);
                iv_connect_state.setImageResource(R.mipmap.ble_connect);
                tv_connect_state.setTextColor(Color.parseColor("#4F83E3"));
                tv_connect_state.setText("授权中");
                bluetooth_icon.setColorFilter(Color.BLUE);
                Log.e("开会", "设备mac：" + mac + ", 设备状态: 已连接");
            } else if (device.isConnecting()) {
                iv_connect_state.setImageResource(R.mipmap.ble_disconnect);
                tv_connect_state.setTextColor(Color.parseColor("#4F4F4F"));
                tv_connect_state.setText("连接中");
                bluetooth_icon.setColorFilter(Color.BLUE);
                // State 0 keeps isAuth false while the link is still forming.
                setBleState(0);
                Log.e("开会", "设备mac：" + mac + ", 设备状态: 连接中");
            }
        }

        @Override
        public void onConnectFailed(BleRssiDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            if (!device.getBleAddress().equals(mac)) {
                return;
            }
            // Resetting to 0 makes sure a failed device never counts as authenticated.
            device.setConnectState(0);
            selectDevice = device;

            Log.e("开会", "设备mac：" + mac + ", 设备状态: 连接失败");
            disConnectUI();
        }

        @Override
        public void onConnectCancel(BleRssiDevice device) {
            super.onConnectCancel(device);
            if (!device.getBleAddress().equals(mac)) {
                return;
            }
            device.setConnectState(0);
            selectDevice = device;

            Log.e("onConnectCancel: ", device.getBleName());
            Log.e("开会", "设备mac：" + mac + ", 设备状态: 连接取消");
            disConnectUI();
        }

        @Override
        public void onServicesDiscovered(BleRssiDevice device, BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);
        }

        @Override
        public void onReady(BleRssiDevice device) {
            super.onReady(device);
            Log.i("演示", "开启通知");
            if (!device.getBleAddress().equals(mac)) {
                return;
            }
            selectDevice = device;
            // Notifications go to commandUtil and are turned on before any command is sent, so the
            // device's replies can come back.
            ble.enableNotify(device, true, commandUtil);
            // The 200 ms wait runs on a new thread, so the library callback returns at once and
            // the authentication chain starts after notifications are enabled.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.i("演示", "准备发送");
                        Log.e("开会", "设备mac：" + mac + ", 设备状态: 连接成功，开始授权");
                        Thread.sleep(200);
                        randomNumber(device);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }
    };

    /**
     * 随机数认证
     */
    public void authentication(String randomNumber, BleRssiDevice device) {
        Log.i("演示", "开始认证");
        // Sends attribute "08" with the random number. Any non-null reply counts as success: it
        // sets state 2, updates the status text, and opens the door straight away without a tap.
        attributeCmdUtil.readAttributeCommandDW200(mac, "08", randomNumber, data -> {
            if (!selectDevice.getBleAddress().equals(mac)) {
                return;
            }
            if (data == null) {
                toast("认证失败");
                Log.i("演示", "认证失败");
            } else {
                Log.i("演示", "认证成功");
                // State 2 is what isAuth looks for, so later taps go straight to the open command.
                setBleState(2);
                iv_connect_state.setImageResource(R.mipmap.ble_connect);
                tv_connect_state.setTextColor(Color.parseColor("#4F83E3"));
                tv_connect_state.setText("已连接");

                openDoor();
            }
        });
    }

    /**
     * 开门
     */
    public void openDoor() {
        // The order is Bluetooth check, then authentication check, then send. A failed check shows
        // a message or restarts the connect path without sending the command.
        if (!ble.isBleEnable()) {
            toast("请开启蓝牙");
            disConnectUI();
            return;
        }

        // When not authenticated, isAuth has already started readyOpenDoor to reconnect or
        // authenticate again.
        if (!isAuth()) {
            return;
        }

        // The tile is disabled while the command is in flight, so repeated taps cannot send it
        // twice.
        doorClickState(false);
        Log.i("演示", "开始开门");
        String command = getUserPermission();
        // On failure the tile is enabled again at once. On success it stays disabled until the
        // countdown's onFinish.
        attributeCmdUtil.readAttributeCommand(mac, "0F", command, data -> {
            if (data == null) {
                Log.i("演示", "开门失败");
                toast("开门失败");
                doorClickState(true);
            } else {
                Log.i("演示", "开门成功");
                toast("开门成功");
                iv_lock_state.setImageResource(R.mipmap.lock_open);
                tv_connect_state.setTextColor(Color.parseColor("#4F83E3"));
                tv_connect_state.setText("已开门");
                bluetooth_icon.setColorFilter(Color.BLUE);

                // Counts 5000 ms in 1000 ms ticks with nothing done per tick; only onFinish
                // matters, and it restores the closed lock, the connected text and the clickable
                // tile.
                openTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        iv_lock_state.setImageResource(R.mipmap.lock_close);
                        tv_connect_state.setTextColor(Color.parseColor("#4F83E3"));
                        tv_connect_state.setText("已连接");
                        doorClickState(true);
                    }
                }.start();
            }
        });
    }

    /**
     * Changes only the connection icon, text and tint; the lock icon and the tile's clickable
     * state are left as they were.
     */
    private void disConnectUI() {
        iv_connect_state.setImageResource(R.mipmap.ble_disconnect);
        tv_connect_state.setTextColor(Color.parseColor("#4F4F4F"));
        tv_connect_state.setText("未连接");
        bluetooth_icon.setColorFilter(Color.RED);
    }

    private String getUserPermission() {
        // A fixed prefix of ten characters plus the hex form of the stored user id. A user id that
        // turns into 8 hex characters gives a logged length of 18.
        String data = "0000101000" + ByteUtils.convertStringToHex(SpUtils.getUserId(getContext()));
        Log.e("开门指令", "data length: " + data.length());
        return data;
    }

    public void doorClickState(boolean isEnable) {
        rl_device.setClickable(isEnable);
        rl_device.setEnabled(isEnable);
    }

    /**
     * Writes the state on the first connected device with the target mac; when that device is not
     * connected, nothing changes.
     */
    public void setBleState(int state) {
        List<BleRssiDevice> mBleDevices = ble.getConnectedDevices();
        for (int i = 0; i < mBleDevices.size(); i++) {
            BleRssiDevice device = mBleDevices.get(i); // 获取 BleRssiDevice 对象
            if (device.getBleAddress().equals(mac)) {
                device.setConnectState(state);
                break;
            }
        }
    }

    /**
     * True only when a connected device with the target mac has state 2. Otherwise it starts
     * readyOpenDoor as a side effect before returning false.
     */
    public boolean isAuth() {
        boolean isAuth = false;
        List<BleRssiDevice> mBleDevices = ble.getConnectedDevices();
        for (int i = 0; i < mBleDevices.size(); i++) {
            BleRssiDevice device = mBleDevices.get(i); // 获取 BleRssiDevice 对象
            if (device.getBleAddress().equals(mac) && device.getConnectState() == 2) {
                isAuth = true;
                break;
            }
        }
        if (!isAuth) {
            readyOpenDoor();
        }
        return isAuth;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Finishes any running countdown so it does not fire after the fragment is destroyed.
        stopTimer();
    }

    private void stopTimer() {
        if (openTimer != null) {
            // This cancels the timer and calls the finish handler directly, so pausing or
            // destroying restores the closed-lock icon, the connected text and the tile's
            // clickable state at once instead of waiting out the five seconds.
            openTimer.cancel();
            openTimer.onFinish();
            openTimer = null;
        }
    }
}

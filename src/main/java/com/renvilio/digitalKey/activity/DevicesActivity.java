/*
 * Shows the account's devices in a vertical list and lets each one be deleted or configured.
 * findAllDevice fills the devices list that the adapter holds, and the adapter reports deletes and
 * config taps back by position. A delete posts the uuid and, on success, restarts the app at the
 * home screen. Config opens a chooser that forwards the device's firmwareProtocol to the network
 * or language config screen. The add icon opens AddDeviceActivity.
 */
package com.renvilio.digitalKey.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.adapter.DevicesAdapter;
import com.renvilio.digitalKey.bean.BaseModel;
import com.renvilio.digitalKey.bean.DeviceModel;
import com.renvilio.digitalKey.bean.DeviceResponse;
import com.renvilio.digitalKey.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DevicesActivity extends HttpBaseActivity {

    private TextView tv_title;
    private ImageView iv_back,iv_add_device;
    private RecyclerView recycler_view;

    /**
     * The adapter gets this same list instance in initViews. It must be changed in place with
     * clear and addAll and then notified; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<DeviceModel> devices = new ArrayList<>();
    private DevicesAdapter mAdapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_devices);
    }

    @Override
    protected void initViews() {

        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        iv_add_device = findViewById(R.id.iv_add_device);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DevicesAdapter(this, devices);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void setTitle() {

        tv_title.setText("设备列表");
    }

    @Override
    protected void setListener() {

        // Both callbacks index into devices with the adapter position, so the position is only
        // valid for the list as it was last notified.
        mAdapter.setClickCallBack(new DevicesAdapter.ClickCallBack() {
            @Override
            public void delete(int pos) {
                DeviceModel model = devices.get(pos);
                deleteDevice(model.getUuid());
            }

            @Override
            public void config(int pos) {
                showConfigDialog(pos);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        iv_add_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(DevicesActivity.this, AddDeviceActivity.class));
            }
        });
    }

    /**
     * firmwareProtocol is read once when the dialog opens, and both choices pass that value to the
     * next screen as the "firmwareProtocol" extra.
     */
    private void showConfigDialog(int position) {

        String firmwareProtocol = devices.get(position).getFirmwareProtocol();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("配置");
        builder.setItems(new CharSequence[] { "网络配置", "语言配置" }, new DialogInterface.OnClickListener() {
            // Item 0 is network config. Every other index, which here can only be 1, goes to
            // language config.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 处理选择事件
                if (which == 0) {
                    // 选择了网络配置
                    Intent intent = new Intent(DevicesActivity.this, NetConfigActivity.class);
                    intent.putExtra("firmwareProtocol", firmwareProtocol);
                    startActivity(intent);
                } else {
                    // 选择了语言配置
                    Intent intent = new Intent(DevicesActivity.this, LanguageConfigActivity.class);
                    intent.putExtra("firmwareProtocol", firmwareProtocol);
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The uuid is appended to the URL as given. On success every activity is finished and the home
     * screen is started again, so its list reloads without the deleted device.
     */
    private void deleteDevice(String uuid) {

        showLoading();
        String deviceUrl = "https://api.vendor.example/saas/mini/device/delete?uuid=" + uuid;

        postData(Request.Method.POST,
                deviceUrl,
                response -> processResponse(response, deviceUrl, null, null,
                        data -> {
                    dismissLoading();
                    BaseModel baseModel = JSONObject.parseObject(data.toString(), BaseModel.class);
                    // Only code -1 counts as failure here. For example, a code of 0 or 1 both lead
                    // to the restart.
                    if (baseModel.getCode() == -1) {
                        toast("删除失败");
                        return;
                    }
                    appManager.finishAllActivity();
                    startActivity(new Intent(this, ExhibitionHomeActivity.class));
                }),
                error -> {
                    dismissLoading();
                    processError(error, deviceUrl, "");
                },
                null,
                Utils.getAuthHeader());
    }

    @Override
    protected void initViewData() {
        findAllDevice();
    }

    /**
     * Loads all devices for the list. The loading view is closed on any response before
     * processResponse runs, and failures are passed to processError with the same URL.
     */
    private void findAllDevice() {

        showLoading(false);
        getData(Request.Method.GET,
                "https://api.vendor.example/saas/mini/device/findAll",
                response -> {
                    dismissLoading();
                    processResponse(response, "https://api.vendor.example/saas/mini/device/findAll", null, null,
                            data -> {
                        // The list is cleared before parsing, so a second load replaces the
                        // entries instead of adding them again.
                        devices.clear();
                        DeviceResponse deviceResponse = JSONObject.parseObject(data.toString(), DeviceResponse.class);
                        // A reply without data or content (no devices) leaves the list empty.
                        if (deviceResponse.getData() != null && deviceResponse.getData().getContent() != null) {
                            devices.addAll(deviceResponse.getData().getContent());
                        }
                        // A full refresh is needed because the whole list may have changed,
                        // including becoming empty.
                        mAdapter.notifyDataSetChanged();
                    });
                },
                error -> {
                    dismissLoading();
                    processError(error,"https://api.vendor.example/saas/mini/device/findAll","");
                },
                Utils.getAuthHeader());
    }
}

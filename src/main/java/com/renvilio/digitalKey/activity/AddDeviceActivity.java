/*
 * Lets the user register a device by its serial (uuid) and a display name. The continue button
 * runs insertDevice, which checks both fields, sends them as query parameters in a POST, and reads
 * the reply as a BaseModel. On success it finishes all activities through appManager and opens the
 * home screen.
 */
package com.renvilio.digitalKey.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.bean.BaseModel;
import com.renvilio.digitalKey.utils.Utils;

public class AddDeviceActivity extends HttpBaseActivity  {

    private TextView tv_title;
    private ImageView iv_back;
    private Button btn_continue;
    private EditText et_name,et_sn;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_add_device);
    }

    @Override
    protected void initViews() {

        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        btn_continue = findViewById(R.id.btn_continue);
        et_name = findViewById(R.id.et_name);
        et_sn = findViewById(R.id.et_sn);
    }

    @Override
    protected void setTitle() {

        tv_title.setText("添加设备");
    }

    @Override
    protected void setListener() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertDevice();
            }
        });
    }

    @Override
    protected void initViewData() {

    }

    /**
     * The serial is checked before the name, so when both are empty only the uuid message shows. A
     * failed request only closes the loading view and shows no message.
     */
    private void insertDevice() {

        String deviceName = et_name.getText().toString();
        String deviceSn = et_sn.getText().toString();

        if (TextUtils.isEmpty(deviceSn)) {
            toast("设备uuid，不能为空");
            return;
        }

        if (TextUtils.isEmpty(deviceName)) {
            toast("设备名称，不能为空");
            return;
        }

        showLoading(false);

        // Both user values are passed through Uri.encode, so a name such as "A&B" cannot split
        // into an extra query parameter. The model is always sent as DW200.
        String deviceUrl = "https://api.vendor.example/saas/mini/device/insertBySn?uuid=" + Uri.encode(deviceSn)
                + "&name=" + Uri.encode(deviceName) + "&model=DW200";

        postData(Request.Method.POST,
                deviceUrl,
                response -> processResponse(response, deviceUrl, null, null,
                        data -> {
                dismissLoading();
                BaseModel baseModel = JSONObject.parseObject(data.toString(), BaseModel.class);
                // Code 0 is the only failure case here, and the server's msg is shown. Any other
                // code counts as success.
                if (baseModel.getCode() == 0) {
                    toast(baseModel.msg);
                    return;
                }
                // The home screen is started after finishAllActivity, so a fresh home instance
                // loads the device list again and includes the new device.
                appManager.finishAllActivity();
                startActivity(new Intent(this, ExhibitionHomeActivity.class));
                }),
                error -> dismissLoading(),
                null,
                Utils.getAuthHeader());
    }
}

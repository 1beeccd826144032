/*
 * Turns a language choice into a configuration QR code for a device. firmwareProtocol comes from
 * the launching intent, which DevicesActivity's config dialog fills. The generate button posts the
 * language setting and the protocol, takes the "data" string from the reply, and draws it as a QR
 * image that becomes visible once it is set.
 */
package com.renvilio.digitalKey.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.utils.QRCodeUtils;
import com.renvilio.digitalKey.utils.Utils;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.HashMap;

public class LanguageConfigActivity extends HttpBaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_back, iv_other_qr;
    private Button btn_other_generate_config;
    private RadioButton rb_chinese;

    /**
     * Read once in initViews. It is null if the screen was started without the extra, and it is
     * sent as-is.
     */
    private String firmwareProtocol;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_other_config);
    }

    @Override
    protected void initViews() {

        firmwareProtocol = getIntent().getStringExtra("firmwareProtocol");
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        iv_other_qr = findViewById(R.id.iv_other_qr);
        rb_chinese = findViewById(R.id.rb_chinese);
        btn_other_generate_config = findViewById(R.id.btn_other_generate_config);

    }

    @Override
    protected void setTitle() {

        tv_title.setText("语言配置");
    }

    @Override
    protected void setListener() {
        // Both clicks go to onClick, which tells them apart by view id.
        iv_back.setOnClickListener(this);

        btn_other_generate_config.setOnClickListener(this);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.btn_other_generate_config) {
            generateOtherConfig();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    private void generateOtherConfig() {

        /**
         * 生成二维码
         */
        HashMap<String, Object> paraMap = new HashMap<>();
        // sysInfo is sent as a nested map, so the body has the form
        // {"sysInfo":{"language":0|1},"firmwareProtocol":...}.
        paraMap.put("sysInfo", getSysInfoMap());
        paraMap.put("firmwareProtocol", firmwareProtocol);

        postData(Request.Method.POST,
                "https://api.vendor.example/saas/mini/device/getConfigQrcode",
                response -> processResponse(response.toString(), "https://api.vendor.example/saas/mini/device/getConfigQrcode", null, null,
                        data -> {
                    JSONObject object = JSONObject.parseObject(data.toString());
                    String qrContent = object.getString("data");
                    // 260 is given in dp and converted to pixels for both width and height, so the
                    // QR bitmap is square and about the same physical size on any screen density.
                    Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(qrContent, DisplayUtil.dip2px(this, 260), DisplayUtil.dip2px(this, 260));
                    iv_other_qr.setImageBitmap(bitmap);
                    iv_other_qr.setVisibility(View.VISIBLE);
                }),
                error -> {
                },
                paraMap,Utils.getAuthHeader());
    }

    /**
     * Called on each generate tap, so the radio button's current state is what gets sent.
     */
    private HashMap<String, Object> getSysInfoMap() {

        // 0 = Chinese, 1 = other
        int language = rb_chinese.isChecked() ? 0 : 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", language);
        return map;
    }
}

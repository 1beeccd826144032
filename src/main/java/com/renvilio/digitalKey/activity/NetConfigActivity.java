/*
 * Collects a device's network settings, Ethernet or Wi-Fi and dynamic or static addressing, and
 * shows a QR code built from the configuration string the server returns. The radio buttons show
 * or hide the Wi-Fi and static-address panels through onCheckedChanged. The generate button runs
 * generateNetConfig, which reads only the fields the chosen modes use and sends them with
 * firmwareProtocol from the launching intent. The bitmap is set on iv_net_qr and made visible only
 * inside the success callback.
 */
package com.renvilio.digitalKey.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.utils.QRCodeUtils;
import com.renvilio.digitalKey.utils.Utils;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class NetConfigActivity extends HttpBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView tv_title;
    private ImageView iv_back;
    private RadioButton radio_dynamic;
    private RadioButton radio_static;
    private LinearLayout ll_static;
    private EditText et_ip_address;
    private EditText et_subnet_mask;
    private EditText et_gateway;
    private EditText et_dns;
    private RadioButton radio_ethernet;
    private RadioButton radio_wifi;
    private LinearLayout ll_wifi;
    private EditText et_wifi_name;
    private EditText et_wifi_password;
    private Button btn_net_generate_config;
    private ImageView iv_net_qr;
    /**
     * Read once in initViews from the "firmwareProtocol" intent extra and appended to the request
     * query as given.
     */
    private String firmwareProtocol;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_net_config);
    }

    @Override
    protected void initViews() {
        firmwareProtocol = getIntent().getStringExtra("firmwareProtocol");
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        radio_dynamic = findViewById(R.id.radio_dynamic);
        radio_static = findViewById(R.id.radio_static);
        ll_static = findViewById(R.id.ll_static);
        et_ip_address = findViewById(R.id.et_ip_address);
        et_subnet_mask = findViewById(R.id.et_subnet_mask);
        et_gateway = findViewById(R.id.et_gateway);
        et_dns = findViewById(R.id.et_dns);
        radio_ethernet = findViewById(R.id.radio_ethernet);
        radio_wifi = findViewById(R.id.radio_wifi);
        ll_wifi = findViewById(R.id.ll_wifi);
        et_wifi_name = findViewById(R.id.et_wifi_name);
        et_wifi_password = findViewById(R.id.et_wifi_password);
        btn_net_generate_config = findViewById(R.id.btn_net_generate_config);
        iv_net_qr = findViewById(R.id.iv_net_qr);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void setTitle() {
        tv_title.setText("网络配置");
    }

    @Override
    protected void setListener() {
        // The activity is the shared listener for the button and all four radios; onClick and
        // onCheckedChanged tell them apart by view id.
        btn_net_generate_config.setOnClickListener(this);
        radio_dynamic.setOnCheckedChangeListener(this);
        radio_static.setOnCheckedChangeListener(this);
        radio_ethernet.setOnCheckedChangeListener(this);
        radio_wifi.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_net_generate_config:
                generateNetConfig();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 生成网络配置
     */
    private void generateNetConfig() {
        int netType;
        String wifiSsid;
        String wifiPassword;
        int netMode;
        String netIp="";
        String netGateway="";
        String netDns="";
        String netMask="";

        // Any state other than Ethernet checked counts as Wi-Fi, so the SSID and password fields
        // are read whenever the Ethernet radio is unchecked.
        if (radio_ethernet.isChecked()) {
            netType = 0;
            wifiSsid = "";
            wifiPassword = "";
        } else {
            netType = 1;
            wifiSsid = et_wifi_name.getText().toString();
            wifiPassword = et_wifi_password.getText().toString();
        }
        if (radio_dynamic.isChecked()) {
            netMode = 0;
        } else {
            netMode = 1;
            netIp = et_ip_address.getText().toString();
            netGateway = et_gateway.getText().toString();
            netDns = et_dns.getText().toString();
            netMask = et_subnet_mask.getText().toString();
            // Static mode needs all four address fields. If any is empty the request is not sent;
            // their format is not checked here.
            if (TextUtils.isEmpty(netIp)||TextUtils.isEmpty(netGateway)||TextUtils.isEmpty(netDns)||TextUtils.isEmpty(netMask)){
                errorToast("入网模式为静态时，ip、网关、子网掩码、dns不可为空");
                return;
            }
        }
        // Every free-text value passes through encode, so an SSID or password containing & or =
        // stays inside its own parameter.
        String url ="https://api.vendor.example/saas/mini/device/configQrcode?netType="+netType+"&wifiSsid="+encode(wifiSsid)+"&wifiPassword="+encode(wifiPassword)+"&netMode="+netMode+"&netIp="+encode(netIp)+"&netGateway="+encode(netGateway)+"&netDns="+encode(netDns)+"&netMask="+encode(netMask)+"&firmwareProtocol="+firmwareProtocol;
        getData(Request.Method.GET, url, response -> {
            processResponse(response.toString(), url, null, null, result -> {
                // The response's data string becomes a square QR image 260 dp on each side,
                // converted to pixels by DisplayUtil.dip2px; at a density of 3.0 that is about 780
                // px.
                Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(JSONObject.parseObject(result.toString()).getString("data"), DisplayUtil.dip2px(NetConfigActivity.this, 260), DisplayUtil.dip2px(NetConfigActivity.this, 260));
                iv_net_qr.setImageBitmap(bitmap);
                iv_net_qr.setVisibility(View.VISIBLE);
            });
        }, error -> {
        }, Utils.getAuthHeader());
    }

    /**
     * 对查询参数进行URL编码
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The unchecked event is ignored, so each change is handled once, by the button that
        // became checked.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.radio_dynamic:
                ll_static.setVisibility(View.GONE);
                break;
            case R.id.radio_static:
                ll_static.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_ethernet:
                ll_wifi.setVisibility(View.GONE);
                break;
            case R.id.radio_wifi:
                ll_wifi.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}

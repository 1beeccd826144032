/*
 * Signs a user in from an account field and a password field and, on success, stores the session
 * and opens the home screen. setTitle and setListener dereference the views that initViews binds,
 * so both assume initViews has already run. Tapping the continue button runs login, which checks
 * the input, sends a GET through getData and passes the body to processResponse. A successful
 * result writes token, user id and user name through SpUtils before this screen finishes.
 */
package com.renvilio.digitalKey.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.HttpBaseActivity;
import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.bean.LoginModel;
import com.renvilio.digitalKey.utils.SpUtils;
import com.renvilio.digitalKey.utils.ToastUtils;
import com.renvilio.digitalKey.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginActivity extends HttpBaseActivity {

    private TextView tvTitle;
    private EditText etEmail;
    private EditText etPassword;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void setTitle() {
        tvTitle.setText("登录");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    /**
     * Both fields are tested with TextUtils.isEmpty, so a value made only of spaces passes. The
     * account goes into the query URL-encoded, the password as its Utils.md5 result. The success
     * and error callbacks both call dismissLoading first, so the loading dialog is removed on
     * either outcome.
     */
    private void login() {
        if (TextUtils.isEmpty(etEmail.getText().toString())){
            ToastUtils.toast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())){
            ToastUtils.toast("请输入密码");
            return;
        }
        // Shown only once the input is accepted: its dialog cannot be cancelled, and an early
        // return would leave it over the screen.
        showLoading(false);
        String url = "https://api.vendor.example/saas/mini/login/signIn?phoneNumber="+encode(etEmail.getText().toString())+"&password="+ Utils.md5(etPassword.getText().toString());
        getData(Request.Method.GET, url, response -> {
            dismissLoading();
            processResponse(response, url, null, null, result -> {
                LoginModel loginModel = JSONObject.parseObject(result.toString(), LoginModel.class);
                // A code of 0 counts as a rejected sign-in: the server message is shown and the
                // user stays here. Any other code reads the token from data and the user id and
                // name from data.extra.
                if (loginModel.getCode()==0) {
                    toast(loginModel.getMsg());
                } else {
                    String token = loginModel.getData().getToken();
                    String userId = loginModel.getData().getExtra().getUserId();
                    String userName = loginModel.getData().getExtra().getUserName();
                    // The token is stored with a "token " prefix, so SpUtils.getToken returns the
                    // prefixed form; SplashActivity only tests it for emptiness.
                    SpUtils.setToken(App.getInstance(), "token "+token);
                    SpUtils.setUserId(App.getInstance(), userId);
                    SpUtils.setUserName(App.getInstance(), userName);
                    startActivity(new Intent(LoginActivity.this, ExhibitionHomeActivity.class));
                    // finish removes the login screen, so Back from the home screen does not
                    // return to it.
                    finish();
                }
            });
        }, error -> {
            dismissLoading();
            processError(error, url, "");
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
}

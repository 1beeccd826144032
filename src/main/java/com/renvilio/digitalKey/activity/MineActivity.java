/*
 * Shows the signed-in user's name and links to the device list, invite and privacy screens, with
 * sign-out and account-cancellation actions. The name is read from SpUtils once in initViews, so a
 * change made elsewhere appears only when this screen is created again. The sign-out button and
 * the confirmed cancellation dialog both end in logout, which clears the stored session and
 * restarts from the splash screen.
 */
package com.renvilio.digitalKey.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.utils.SpUtils;

public class MineActivity extends BaseActivity {

    private Button btn_out_login;
    private LinearLayout ll_devices;
    private ImageView iv_back;
    private LinearLayout ll_invite;
    private LinearLayout ll_privacy;
    private LinearLayout ll_logout_user;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_mine);
    }

    @Override
    protected void initViews() {
        btn_out_login = findViewById(R.id.btn_out_login);
        ll_devices = findViewById(R.id.ll_devices);
        iv_back = findViewById(R.id.iv_back);
        ll_invite = findViewById(R.id.ll_invite);
        ll_privacy = findViewById(R.id.ll_privacy);
        ll_logout_user = findViewById(R.id.ll_logout_user);
        TextView et_name = findViewById(R.id.et_name);
        et_name.setText(SpUtils.getUserName(this));
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void setListener() {
        btn_out_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        ll_devices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this, DevicesActivity.class));
            }
        });
        // Back closes only this screen and leaves the session untouched.
        iv_back.setOnClickListener(v -> finish());

        ll_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this,InviteActivity.class));
            }
        });
        ll_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MineActivity.this,PrivacyActivity.class));
            }
        });
        ll_logout_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }

    /**
     * 显示注销弹窗
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认注销");
        builder.setMessage("您确定要注销吗？注销后，您将无法使用次账号登录此程序。");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //注销
                logout();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 处理用户登出
     */
    private void logout() {
        SpUtils.setUserId(this, "");
        SpUtils.setToken(this, "");
        SpUtils.setUserName(this,"");
        appManager.finishAllActivity();
        startActivity(new Intent(this,SplashActivity.class));
    }

    @Override
    protected void setTitle() {

    }
}

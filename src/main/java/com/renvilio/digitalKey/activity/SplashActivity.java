/*
 * Decides where the app starts. Until the user accepts the privacy prompt it shows a dialog that
 * cannot be dismissed without a choice; after that it routes on whether a token is stored.
 * Acceptance is saved under the "privacy" key through SpUtils, so the prompt appears only on
 * launches before the first acceptance. onClickAgree and onClickDisagree are public, take a View
 * and are not called within this class, which is the form Android needs for onClick handlers named
 * in layout XML.
 */
package com.renvilio.digitalKey.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.utils.Constant;
import com.renvilio.digitalKey.utils.SpUtils;

public class SplashActivity extends BaseActivity {


    /**
     * Kept as a field so onClickAgree can dismiss the dialog that showPrivacy created; it stays
     * null when the agreement was already given.
     */
    private AlertDialog privacyDialog;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initViews() {
        boolean privacyAgreed = (boolean) SpUtils.getParam(this,"privacy",false);
        if (!privacyAgreed) {
            showPrivacy();
        }else{
            startAction();
        }
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Any non-empty stored token counts as signed in; it is not checked with the server here. Both
     * branches finish the splash screen, so Back never returns to it.
     */
    private void startAction(){
        if (TextUtils.isEmpty(SpUtils.getToken(this))){
            startActivity(new Intent(this,LoginActivity.class));
            finish();
        }else{
            startActivity(new Intent(this,ExhibitionHomeActivity.class));
            finish();
        }
    }

    /**
     * 显示隐私协议弹窗
     */
    public void showPrivacy() {
        View dialogContent = LayoutInflater.from(this)
                .inflate(R.layout.dialog_privacy_show, null);

        final TextView title = dialogContent.findViewById(R.id.tv_title);
        title.setText("隐私政策授权提示");

        TextView contentTV = dialogContent.findViewById(R.id.tv_content);
        contentTV.setText(Html.fromHtml(Constant.PRIVACY_HTML));
        contentTV.setMovementMethod(LinkMovementMethod.getInstance());//使得SpannableString生效

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        privacyDialog = dialog.setView(dialogContent).show();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = privacyDialog.getWindow().getAttributes();  //获取弹窗所在窗体的属性
        // Integer arithmetic: on a 1080 x 2340 screen the dialog is 864 px wide and 1170 px tall.
        params.width = dm.widthPixels * 4 / 5;   //宽度设置为屏幕的4/5
        params.height = dm.heightPixels * 1 / 2;    //高度设置为屏幕的1/2

        // With cancelable set to false, Back and taps outside cannot close the prompt without a
        // choice.
        privacyDialog.setCancelable(false);

        privacyDialog.getWindow().setAttributes(params);

        privacyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 点击隐私弹窗的同意
     * @param view 被点击的控件
     */
    public void onClickAgree(View view) {
        privacyDialog.dismiss();
        SpUtils.setParam(this,"privacy",true);
        startAction();
    }

    /**
     * 点击隐私弹窗的不同意，退出程序
     * @param view 被点击的控件
     */
    public void onClickDisagree(View view) {
        // Exits the process without storing a choice, so the prompt appears again on the next
        // launch.
        System.exit(0);
    }

}

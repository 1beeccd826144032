/*
 * Shows the privacy agreement in a WebView loaded from Constant.PRIVACY_LINK, with a fixed title
 * and a back arrow that closes the screen.
 */
package com.renvilio.digitalKey.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.utils.Constant;

public class PrivacyActivity extends BaseActivity{

    private TextView tv_title;
    private ImageView iv_back;
    private WebView web_view;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_privacy);
    }

    @Override
    protected void initViews() {
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        web_view = findViewById(R.id.web_view);
    }

    @Override
    protected void initViewData() {
        // The page is loaded each time the activity is created; no WebView client or settings are
        // configured here.
        web_view.loadUrl(Constant.PRIVACY_LINK);
    }

    @Override
    protected void setTitle() {
        tv_title.setText("隐私协议");
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(v -> finish());
    }
}

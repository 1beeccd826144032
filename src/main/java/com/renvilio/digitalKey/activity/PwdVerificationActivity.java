/*
 * Checks the application password and acts on the view model's answer. commit shows a loading
 * indicator and asks the view model to compare. The comparisonResult observer hides that indicator
 * and, on a match, either clears the stored password (when a "tag" extra was passed) or opens
 * MainActivity, and then closes this screen. The eye icon switches the password field between
 * visible and hidden.
 */
package com.renvilio.digitalKey.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.databinding.ActivityApplicationPwdBinding;
import com.renvilio.digitalKey.viewmodels.ApplicationPwdViewModel;

public class PwdVerificationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityApplicationPwdBinding binding;
    private ApplicationPwdViewModel       viewModel;

    /**
     * True while the field is hidden, so the next tap reveals it.
     */
    private boolean isGogglePwd = true;

    private String tag;//标记：不为空时验证通过后清除密码，为空时跳转到主页面
    @Override
    protected void initViewData() {
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void getViewModel() {
        viewModel = setViewModel(ApplicationPwdViewModel.class);
    }

    @Override
    protected void getViewBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_application_pwd);
    }

    @Override
    protected void initViews() {
        // A missing extra gives null, and TextUtils.isEmpty treats null the same as an empty
        // string.
        tag = getIntent().getStringExtra("tag");

    }

    @Override
    protected void setListener() {
        // Each change to the stored password re-sets the model on the binding, so the layout reads
        // fresh values.
        viewModel.getApplicationPwd().observe(this, s -> binding.setModel(viewModel));
        viewModel.comparisonResult.observe(this, aBoolean -> {
            // Loading is dismissed in both branches; on a wrong password the screen stays open, so
            // the user can retry.
            dismissLoading();
            if (aBoolean) {
                if (!TextUtils.isEmpty(tag)) {
                    viewModel.clearPwd();
                } else {
                    startActivity(new Intent(this, MainActivity.class));

                }
                finish();
            } else {
                toast("请输入正确密码");
            }
        });

        binding.ivPwdEye.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    public void commit(View view) {
        showLoading(false);
        viewModel.comparisonPwd();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_eye:
                binding.ivPwdEye.setImageResource(isGogglePwd ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
                binding.etPwd.setInputType(isGogglePwd ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                // Keeps the cursor at the end of the text after the input type changes.
                binding.etPwd.setSelection(binding.etPwd.getText().length(),
                        binding.etPwd.getText().length());
                // The flag flips after the change is applied, so the first tap shows the open eye
                // and plain text.
                isGogglePwd = !isGogglePwd;
                break;

        }
    }
}

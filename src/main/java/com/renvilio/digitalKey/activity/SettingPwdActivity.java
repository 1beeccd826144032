/*
 * Lets the user type a new password twice and shows a success panel once the view model accepts
 * the pair. setListener sets both values to empty strings and re-binds the model whenever either
 * value changes. It also observes state: true swaps the form panel for the success panel, and
 * false shows a mismatch toast. commit shows loading and calls comparison, and each field has its
 * own eye icon and flag for toggling visibility.
 */
package com.renvilio.digitalKey.activity;

import android.text.InputType;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.databinding.ActivitySettingPwdBinding;
import com.renvilio.digitalKey.viewmodels.SettingViewModel;

public class SettingPwdActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingPwdBinding binding;
    private SettingViewModel          viewModel;
    /**
     * Each flag tracks one field and is true while that field is hidden, so the two can be toggled
     * on their own.
     */
    private                    boolean isGogglePwd      = true;
    private                    boolean isGoggleReplyPwd = true;


    @Override
    protected void initViewData() {
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void getViewModel() {
        viewModel = setViewModel(SettingViewModel.class);
    }

    @Override
    protected void getViewBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_pwd);
    }

    @Override
    protected void setListener() {
        // Both values are reset before the observers attach, so the form starts empty and the
        // first callbacks bind the model with empty strings.
        viewModel.password.setValue("");
        viewModel.replyPassword.setValue("");
        viewModel.password.observe(this, s -> binding.setModel(viewModel));
        viewModel.replyPassword.observe(this, s -> binding.setModel(viewModel));
        viewModel.state.observe(this, aBoolean -> {
            // Loading is dismissed in both branches; after success the form panel is gone, and
            // leaving goes through back.
            dismissLoading();
            if (aBoolean) {
                binding.rlSetting.setVisibility(View.GONE);
                binding.rlSuccess.setVisibility(View.VISIBLE);
            } else {
                toast("输入密码不一致");
            }
        });
        binding.ivPwdEye.setOnClickListener(this);
        binding.ivReplyPwdEye.setOnClickListener(this);
    }

    /**
     * Shows a non-cancelable-looking loading state until the state observer dismisses it.
     */
    public void commit(View view) {
        showLoading(false);
        viewModel.comparison();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_eye:
                binding.ivPwdEye.setImageResource(isGogglePwd ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
                binding.etPwd.setInputType(isGogglePwd ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                // Moves the cursor to the end of the text after the input type change.
                binding.etPwd.setSelection(binding.etPwd.getText().length(),
                        binding.etPwd.getText().length());
                isGogglePwd = !isGogglePwd;
                break;
            case R.id.iv_reply_pwd_eye:
                binding.ivReplyPwdEye.setImageResource(isGoggleReplyPwd ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
                // Same toggle as the first field, but on the confirm field with its own flag.
                binding.etReplyPwd.setInputType(isGoggleReplyPwd ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                binding.etReplyPwd.setSelection(binding.etReplyPwd.getText().length(),
                        binding.etReplyPwd.getText().length());
                isGoggleReplyPwd = !isGoggleReplyPwd;
                break;
        }
    }
}

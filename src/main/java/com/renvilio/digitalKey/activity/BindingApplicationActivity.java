/*
 * Binds a tenant account to a scanned QR code: the scanned JSON becomes a lessee, and the binding
 * handler logs in through the view model with that lessee's token url. LiveData observers then
 * chain the steps: a successful login triggers the existing-account check, an unbound account goes
 * on to the voucher request, and a voucher code of 1 swaps in the success panel and saves the scan
 * together with the remark. The loading dialog opened in binding is closed wherever the chain
 * stops.
 */
package com.renvilio.digitalKey.activity;

import android.text.InputType;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.activity.base.BaseActivity;
import com.renvilio.digitalKey.bean.User;
import com.renvilio.digitalKey.databinding.ActivityBindingApplicationBinding;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.viewmodels.BindingApplicationViewModel;

/**
 * 绑定租客
 */
public class BindingApplicationActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBindingApplicationBinding binding;
    private BindingApplicationViewModel viewModel;
    private String scanInfo;//扫描到的信息
    private lessee lessee;
    @Override
    protected void getViewModel() {
        this.viewModel = setViewModel(BindingApplicationViewModel.class);
    }

    @Override
    protected void getViewBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_application);
    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void initViews() {
        scanInfo = getIntent().getStringExtra("scanInfo");
        // binding and loginResult both read the token url from this object, so the scan must parse
        // to a lessee for the flow to run.
        lessee = JSON.parseObject(scanInfo, com.renvilio.digitalKey.db.bean.lessee.class);
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void setListener() {
        // Observers registered after this still receive the current value, so the layout gets the
        // view model as soon as the observer below is attached.
        viewModel.user.setValue(new User());
        viewModel.user.observe(this, user -> {
            binding.setModel(viewModel);
        });
        // The binding flow is: login, then the account check, then the voucher request. A login
        // code of 0 stops the flow here with its message (empty account or password, refused login).
        viewModel.loginModel.observe(this, loginModel -> {
            if (loginModel.getCode() == 0) {
                toast(loginModel.getMsg());
                dismissLoading();
            } else {
                viewModel.isHasUser();
            }
        });
        viewModel.vouchers.observe(this, voucherBean -> {
            dismissLoading();
            // Only code 1 counts as success; any other code just closes the loading dialog and
            // leaves the form visible.
            if (voucherBean.getCode() == 1) {
                binding.rlBingingSuccess.setVisibility(View.VISIBLE);
                binding.rlBinging.setVisibility(View.GONE);
                // The remark is read again here, so it matches the text sent with the voucher
                // request only if it was not edited while the request ran.
                viewModel.saveQrInfo(lessee,binding.etRemark.getText().toString());
            }
        });
        viewModel.isHasUser.observe(this, aBoolean -> {
            // false means the account is not bound yet, so the flow continues toward the voucher
            // request; true stops it with the already-bound message.
            if (!aBoolean) {
                loginResult();
            } else {
                dismissLoading();
                toast("该账号已经绑定");
            }
        });
        // The new value is read back inside setPwdGone, so the observer ignores its argument.
        viewModel.isGoggle.observe(this, aBoolean -> {
            setPwdGone();
        });
        binding.ivPwdEye.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_pwd_eye) {
            viewModel.changeGoggle();
        }
    }

    /**
     * 密码显示与隐藏
     */
    private void setPwdGone() {
        binding.ivPwdEye.setImageResource(Boolean.TRUE.equals(viewModel.isGoggle.getValue()) ? R.mipmap.ic_eye_open : R.mipmap.ic_eye_close);
        // Switching the input type can move the caret, so the next line puts it back at the end of
        // the text.
        binding.etPwd.setInputType(Boolean.TRUE.equals(viewModel.isGoggle.getValue()) ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.etPwd.setSelection(binding.etPwd.getText().length(), binding.etPwd.getText().length());
    }

    /**
     * 返回
     */
    public void back(View view) {
        finish();
    }

    /**
     * 绑定
     * */
    public void binding(View view) {
        showLoading(false);
        viewModel.login(lessee.getTokenUrl(),this);
    }

    /**
     * 登陆结果处理逻辑
     * */
    private void loginResult() {
        // The login code is checked again here because this method is reached from the
        // account-check observer rather than from the login observer.
        if (viewModel.loginModel.getValue() != null && viewModel.loginModel.getValue().getCode() == 0) {
            toast(viewModel.loginModel.getValue().getMsg());
            dismissLoading();
        } else {
            viewModel.getVoucher(lessee.getTokenUrl(), lessee.getApp_id(), lessee.getApp_name(), binding.etRemark.getText().toString());
        }
    }
}

/*
 * Drives binding a renter account to the app. login checks the entered account and password, calls
 * VoucherRepository and stores the token. The later steps read the user id and user name from the
 * published loginModel, so getVoucher and saveQrInfo depend on a login result with data. Only
 * isHasUser guards against a missing login result. All results reach the UI through the
 * MutableLiveData fields.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.bean.LoginModel;
import com.renvilio.digitalKey.bean.User;
import com.renvilio.digitalKey.bean.VoucherBean;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.repository.VoucherRepository;
import com.renvilio.digitalKey.utils.SpUtils;
import com.renvilio.digitalKey.utils.Utils;

import java.util.Objects;

public class BindingApplicationViewModel extends BaseViewModel {
    public BindingApplicationViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<User> user = new MutableLiveData<>();  //用户登录的账号和密码
    public MutableLiveData<LoginModel> loginModel = new MutableLiveData<>();//网络回调结果
    public MutableLiveData<VoucherBean> vouchers = new MutableLiveData<>();   //获取凭证个数
    public MutableLiveData<Boolean> isHasUser = new MutableLiveData<>(); //查询登录用户登录的uid是否存在本地角色
    public MutableLiveData<Boolean> isGoggle = new MutableLiveData<>(); //是否显示密码
    private final VoucherRepository repository = new VoucherRepository();

    /**
     * 登录
     */
    public void login(String baseUrl, Context context) {

        //判断账号是否有值
        if (TextUtils.isEmpty(user.getValue().getAccount())) {
            // A LoginModel with code 0 carries the validation message; this is the same code for
            // which the login callback stores no token.
            loginModel.setValue(new LoginModel(0, "请输入账号"));
            return;
        }
        //判断密码是否有值
        if (TextUtils.isEmpty(user.getValue().getPwd())) {
            loginModel.setValue(new LoginModel(0, "请输入密码"));
            return;
        }
        repository.login(baseUrl, Objects.requireNonNull(user.getValue()).getAccount(), user.getValue().getPwd(), loginModel -> {
            this.loginModel.setValue(loginModel);
            if (loginModel.code != 0) {
                // The token is saved with a "token " prefix, so a token abc is stored as "token
                // abc".
                SpUtils.setToken(context, "token " + loginModel.getData().getToken());
            }
        });
    }

    /**
     * 根据用户id获取用户所有的凭证
     */
    public void getVoucher(String baseUrl, String appId, String appName, String remark) {

        // Reads the user id from the last login result, so calling this before a login result with
        // data throws.
        String userId = Objects.requireNonNull(loginModel.getValue()).getData().getExtra().getUserId();
        repository.getVoucher(baseUrl, userId, voucherBean -> {
            //有凭证时保存到数据库
            if (voucherBean.getData().size() > 0) {
                // Vouchers are saved only when the list is non-empty, under the given app id,
                // remark and name plus the logged-in user name. The result is published either
                // way.
                repository.saveVouchers(appId, remark, appName, loginModel.getValue().getData().getExtra().getUserName(), voucherBean.getData());
            }
            vouchers.setValue(voucherBean);
        });
    }

    /**
     * 出租方和应用绑定保存到本地
     */
    public void saveQrInfo(lessee lessee, String remark) {
        lessee.setAccount(user.getValue().getAccount());
        // The password is stored after passing through Utils.hashPassword, not as it was typed.
        lessee.setPassword(Utils.hashPassword(user.getValue().getPwd()));
        lessee.setUserName(loginModel.getValue().getData().getExtra().getUserName());
        lessee.setRemark(remark);
        lessee.setUserId(loginModel.getValue().getData().getExtra().getUserId());
        repository.saveQrInfo(lessee);
    }

    public void isHasUser() {
        if (loginModel.getValue()==null || loginModel.getValue().getData()==null){
            isHasUser.setValue(false);
        }else {
            String uid = loginModel.getValue().getData().getExtra().getUserId();
            repository.queryUserId(uid, isHas -> {
                isHasUser.setValue(isHas);
            });
        }
    }

    /**
     * 切换显示/隐藏
     */
    public void changeGoggle(){
        if (isGoggle.getValue()==null){
            isGoggle.setValue(true);
        }else {
            // Toggles the value: a stored false becomes true and a stored true becomes false. The
            // first call, made while no value is set yet, gives true, which shows the password.
            isGoggle.setValue(Boolean.FALSE.equals(isGoggle.getValue()));
        }
    }
}

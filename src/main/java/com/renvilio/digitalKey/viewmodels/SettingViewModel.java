/*
 * Compares the two password entries held in LiveData and publishes whether they match. The
 * password is saved through SettingRepository only when they match.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.repository.SettingRepository;

import java.util.Objects;

public class SettingViewModel extends BaseViewModel {

    public MutableLiveData<String> password = new MutableLiveData<>();

    public MutableLiveData<String> replyPassword = new MutableLiveData<>();

    public MutableLiveData<Boolean> state = new MutableLiveData<>();

    private final SettingRepository repository = new SettingRepository();

    public SettingViewModel(Application mApplication) {
        super(mApplication);
    }

    // 密码比较
    public void comparison() {
        // An empty password does not pass, even when both entries are empty.
        boolean result = !TextUtils.isEmpty(password.getValue()) && Objects.equals(password.getValue(), replyPassword.getValue());
        // state is set before the save is requested. Observers get false for any mismatch,
        // including a null confirmation, and get true before saving starts.
        state.setValue(result);
        if (result) {
            // 密码重置
            repository.savePassword(replyPassword.getValue());
        }
    }

}

/*
 * Checks a typed application password against the stored one and can clear it. The UI writes into
 * the lazily created applicationPwd, calls comparisonPwd, and observes comparisonResult, which
 * SettingRepository fills through a callback.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.repository.BaseRepository;
import com.renvilio.digitalKey.repository.SettingRepository;

public class ApplicationPwdViewModel extends BaseViewModel {


    public ApplicationPwdViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String>applicationPwd;
    public MutableLiveData<Boolean>comparisonResult=new MutableLiveData<>();
    private final SettingRepository repository=new SettingRepository();

    /**
     * Created on first use with an empty string, so getValue never returns null here and an
     * observer bound before any input sees a blank value.
     */
    public MutableLiveData<String> getApplicationPwd() {
        if (applicationPwd==null){
            applicationPwd=new MutableLiveData<>();
            applicationPwd.setValue("");
        }
        return applicationPwd;
    }


    /**
     * 校验应用密码
     */
    public void comparisonPwd(){
        // An empty entry reports false at once, without querying the repository.
        if (TextUtils.isEmpty(getApplicationPwd().getValue())){
            comparisonResult.setValue(false);
        }else {
            repository.queryPassword(getApplicationPwd().getValue(), new BaseRepository.ResultBolCallBack() {
                @Override
                public void result(boolean matches) {
                    comparisonResult.setValue(matches);
                }
            });
        }
    }

    public void clearPwd(){
        repository.clearPassword();
    }
}

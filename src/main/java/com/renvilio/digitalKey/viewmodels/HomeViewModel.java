/*
 * Checks whether any lessee row matches an app id by querying the database DAO directly. The
 * answer is published as a Boolean in isExit.
 */
package com.renvilio.digitalKey.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.db.bean.lessee;
import com.renvilio.digitalKey.repository.CustomDisposable;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> isExit = new MutableLiveData<>();

    public HomeViewModel(Application mApplication) {
        super(mApplication);
    }

    // 检查租客是否存在
    public void getVoucher(String appId) {
        CustomDisposable.addDisposable(App.getDb().lesseeDao().findByAppId(appId), (List<lessee> list) -> {
            // An empty result gives false, and one or more matches give true.
            isExit.setValue(list.size() > 0);
        });
    }
}

/*
 * Stores, checks and clears the app password in the local database through CustomDisposable.
 * Passwords are kept and compared only as Utils.md5 hashes, so savePassword and queryPassword must
 * hash the same way.
 */
package com.renvilio.digitalKey.repository;

import com.renvilio.digitalKey.app.App;
import com.renvilio.digitalKey.db.bean.password;
import com.renvilio.digitalKey.utils.LogUtil;
import com.renvilio.digitalKey.utils.Utils;

/**
 * @ClassName: SettingRepository
 */
public class SettingRepository {
    private static final String TAG = "SettingRepository";

    public void savePassword(String pw) {
        // Always uses id 1 and a timestamp in seconds. Whether a second save replaces the row
        // depends on how the DAO insert handles conflicts.
        CustomDisposable.addDisposable(App.getDb().passwordDao().insertPassWord(new password(1, Utils.md5(pw), System.currentTimeMillis() / 1000)), () -> {
            LogUtil.d(TAG, "savePassword: 应用密码保存成功");
        });
    }

    public void queryPassword(String pwd, BaseRepository.ResultBolCallBack callBack) {
        CustomDisposable.addDisposable(App.getDb().passwordDao().queryByPassword(Utils.md5(pwd)), passwords -> {
            callBack.result(passwords.size() > 0);
        });
    }

    public void clearPassword() {
        CustomDisposable.addDisposable(App.getDb().passwordDao().deleteAll(), () -> {
            LogUtil.d(TAG, "删除应用密码成功");
        });
    }


}

/*
 * Holds an account and pwd pair and extends BaseObservable so a binding can use it. The setters
 * store values without calling notifyPropertyChanged.
 */
package com.renvilio.digitalKey.bean;

import androidx.databinding.BaseObservable;

/**
 * @ClassName: User
 * @Description: 绑定租客时输入的账号和密码
 */
public class User extends BaseObservable {

    private String account;
    private String pwd;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}

/*
 * Holds one lessee row, the record Room keeps for each bound app and hands back through LesseeDao.
 * Room reads and writes the private fields through the getters and setters, and the column names
 * are the field names, such as app_name and ticketUrl. Extending BaseObservable lets an instance
 * serve as a data-binding variable.
 */
package com.renvilio.digitalKey.db.bean;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 出租方（租客绑定的应用）。app_name、ticketUrl、tokenUrl、app_id 来自扫描的二维码，
 * 其余在绑定成功后填入；remark 在编辑页通过双向绑定修改
 */
@Entity
public class lessee extends BaseObservable {

    /**
     * 0 until Room inserts the row. LesseeDao.update and the REPLACE insert both match on this
     * value, so it decides which row a write touches.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    private String app_name;
    private String ticketUrl;
    private String tokenUrl;
    /**
     * findByAppId compares against this column and returns every lessee that holds the value.
     */
    private String app_id;
    private String account;
    private String password;
    private String userName;
    private String remark;
    /**
     * findByUserId and deleteById key on this column, though the table does not make it unique:
     * the first returns one match, the second removes them all.
     */
    private String userId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public void setTicketUrl(String ticketUrl) {
        this.ticketUrl = ticketUrl;
    }

    public String getTokenUrl() {
        return tokenUrl;
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Holds one row of the Voucher table. Room reads and writes it through the getters and setters,
 * and the item_key binding reads its name and tenantName. uid is the local key that SQLite
 * assigns, kept apart from the string id. state and uid are the only fields the table keeps NOT
 * NULL; every other column may be null.
 */
package com.renvilio.digitalKey.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 凭证，uid 为本地自增主键，其余字段与服务器返回的一致
 */
@Entity
public class Voucher {

    /**
     * Stays 0 until inserted, and Room treats 0 as unset and lets SQLite choose the next value. So
     * a Voucher built by hand and inserted twice gives two rows, because nothing writes the new
     * uid back into the object.
     */
    @PrimaryKey(autoGenerate = true)
    private int uid;
    /**
     * The table has no unique index on id, so the same id can be stored in several rows.
     */
    private String id;
    private String createById;
    /**
     * Times are kept as text exactly as given; queries on this table do not order or compare them
     * as dates.
     */
    private String createTime;
    private String updateById;
    private String updateTime;
    private String tenantId;
    private String tenantName;
    private String name;
    private String value;
    private String voucherType;
    private String subType;
    /**
     * The column is INTEGER NOT NULL, so a voucher whose state was never set is stored as 0.
     */
    private int state;
    private String userId;
    private String appId;
    private String remark;
    private String userName;

    /**
     * Room maps each column to the field of the same name and goes through these accessors because
     * the fields are private.
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateById() {
        return createById;
    }

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateById() {
        return updateById;
    }

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

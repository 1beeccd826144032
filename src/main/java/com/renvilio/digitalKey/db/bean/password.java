/*
 * Holds one row of the password table, a stored app password and when it was created. Room fills
 * it through the no-argument constructor and setters or the full constructor, and each field maps
 * to the column of the same name.
 */
package com.renvilio.digitalKey.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 应用密码，app_password 存 md5 值，create_time 为秒
 */
@Entity
public class password {

    @PrimaryKey(autoGenerate = true)
    private int uid;
    private String app_password;
    /**
     * A long holds any seconds value; the column is NOT NULL, so 0 is stored if it was never set.
     */
    private long create_time;

    public password() {
    }

    /**
     * A uid of 0 lets SQLite assign the key on insert, while a nonzero uid names a specific row.
     */
    public password(int uid, String app_password, long create_time) {
        this.uid = uid;
        this.app_password = app_password;
        this.create_time = create_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getApp_password() {
        return app_password;
    }

    public void setApp_password(String app_password) {
        this.app_password = app_password;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}

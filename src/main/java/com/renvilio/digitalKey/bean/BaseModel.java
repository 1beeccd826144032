/*
 * Shared status fields for responses; they are public so subclass constructors, such as
 * LoginModel's, can assign them directly.
 */
package com.renvilio.digitalKey.bean;

/**
 * @ClassName: BaseModel
 * @Description: 接口返回的公共部分，code 为 0 表示失败
 */
public class BaseModel {

    public int code;

    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

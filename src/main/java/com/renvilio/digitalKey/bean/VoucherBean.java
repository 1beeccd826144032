/*
 * Voucher list response: BaseModel's status plus data, a list of db Voucher rows. The (code, msg)
 * constructor leaves data null.
 */
package com.renvilio.digitalKey.bean;

import com.renvilio.digitalKey.db.bean.Voucher;

import java.util.List;

/**
 * @ClassName: VoucherBean
 * @Description: 用户凭证列表
 */
public class VoucherBean extends BaseModel {

    private List<Voucher> data;

    public VoucherBean() {
    }

    public VoucherBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public List<Voucher> getData() {
        return data;
    }

    public void setData(List<Voucher> data) {
        this.data = data;
    }
}

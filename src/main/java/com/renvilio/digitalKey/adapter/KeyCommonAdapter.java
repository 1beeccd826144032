/*
 * Delegate for voucher rows whose subType is neither "103" nor "101", inflating item_key and
 * setting the voucher as a layout variable. It is the exact complement of QrAdapterDelegate's
 * test, so every voucher is claimed by exactly one of the two.
 */
package com.renvilio.digitalKey.adapter;

import androidx.databinding.ViewDataBinding;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.db.bean.Voucher;
import com.kevin.delegationadapter.extras.binding.BindingAdapterDelegate;

public class KeyCommonAdapter extends BindingAdapterDelegate<Voucher> {


    @Override
    public boolean isForViewType(Voucher item, int position) {
        return !item.getSubType().equals("103") && !item.getSubType().equals("101");
    }

    @Override
    public void setVariable(ViewDataBinding binding, Voucher item, int position) {
        // 2: 布局中绑定的变量id
        binding.setVariable(2, item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_key;
    }

}

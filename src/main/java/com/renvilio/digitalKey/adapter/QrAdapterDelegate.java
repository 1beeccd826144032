/*
 * Renders vouchers whose subType is "103" or "101" as QR code rows. Each bind encodes the voucher
 * value into a QR bitmap. The row then shows either a remark icon or a "tenant-user" label,
 * depending on whether the voucher has a user name.
 */
package com.renvilio.digitalKey.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.db.bean.Voucher;
import com.renvilio.digitalKey.utils.Utils;
import com.renvilio.digitalKey.utils.V103QrCode;
import com.kevin.delegationadapter.extras.ClickableAdapterDelegate;

public class QrAdapterDelegate extends ClickableAdapterDelegate<Voucher, QrAdapterDelegate.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_qr, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull Voucher item) {
        super.onBindViewHolder(holder, position, item);
        // On every bind, the voucher value goes through V103QrCode.create and is rendered as a 600 x
        // 600 pixel image.
        Bitmap qrBitmap = Utils.zxing(V103QrCode.create(item.getValue()), 600, 600);
        holder.ivQrCode.setImageBitmap(qrBitmap);
        // A recycled row could still hold an old label, so both branches set visibility and text:
        // an empty or null user name shows the icon and clears the text, and tenant "A" with user
        // "Bob" shows "A-Bob".
        if (TextUtils.isEmpty(item.getUserName())) {
            holder.ivRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setVisibility(View.GONE);
            holder.tvRemark.setText("");
        } else {
            holder.ivRemark.setVisibility(View.GONE);
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(item.getTenantName() + "-" + item.getUserName());
        }
    }

    @Override
    public boolean isForViewType(Voucher item, int position) {
        // Matches exactly the two subtypes that KeyCommonAdapter refuses.
        return item.getSubType().equals("103") || item.getSubType().equals("101");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivQrCode;
        public ImageView ivRemark;
        public TextView  tvRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused on every bind.
            this.ivQrCode = itemView.findViewById(R.id.iv_qr_code);
            this.ivRemark = itemView.findViewById(R.id.iv_remark);
            this.tvRemark = itemView.findViewById(R.id.tv_remark);
        }
    }
}

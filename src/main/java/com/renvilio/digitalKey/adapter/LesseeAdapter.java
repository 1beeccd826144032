/*
 * Lists bound applications with app name, user name and remark, each row offering delete and edit.
 * Delete reports the row position through ClickCallBack, while edit reports the record's userId,
 * so the caller finds records two different ways. A divider line is drawn under every row except
 * the last.
 */
package com.renvilio.digitalKey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.db.bean.lessee;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LesseeAdapter extends RecyclerView.Adapter<LesseeAdapter.MyViewHolder> {

    private Context context;
    private List<lessee> list;

    public LesseeAdapter(Context context, List<lessee> list) {
        this.context = context;
        this.list = list;
    }

    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull MyViewHolder holder, int position) {
        lessee bean = list.get(position);
        // With three items, rows 0 and 1 show the line and row 2 hides it; the check runs at bind
        // time, so after a removal the new last row keeps its line until it is rebound.
        holder.viewLine.setVisibility(position != list.size() - 1 ? View.VISIBLE : View.GONE);
        holder.tvCompany.setText(bean.getApp_name());
        holder.tvDelete.setOnClickListener(v -> {
            if (callBack != null) {
                // Reports the position captured at this bind, not a live adapter position.
                callBack.deleteClick(position);
            }
        });
        holder.tvEdit.setOnClickListener(v -> {
            if (callBack != null) {
                // Passes the record's userId instead of its position, so edits do not depend on
                // list order.
                callBack.editClick(bean.getUserId());
            }
        });
        holder.tvUsername.setText(bean.getUserName());
        holder.tvRemark.setText(bean.getRemark());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding is never reached for it.
        return list == null ? 0 : list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final View      viewLine;
        private final TextView  tvCompany;
        private final TextView  tvDelete;
        private final TextView  tvUsername;
        private final TextView  tvRemark;
        private final TextView  tvEdit;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.viewLine = itemView.findViewById(R.id.view_line);
            this.tvCompany = itemView.findViewById(R.id.tv_company);
            this.tvDelete = itemView.findViewById(R.id.tv_delete);
            this.tvUsername = itemView.findViewById(R.id.tv_username);
            this.tvRemark = itemView.findViewById(R.id.tv_remark);
            this.tvEdit = itemView.findViewById(R.id.tv_edit);
        }
    }

    public ClickCallBack callBack;

    public void setClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ClickCallBack {
        void deleteClick(int position);

        void editClick(String userId);
    }
}

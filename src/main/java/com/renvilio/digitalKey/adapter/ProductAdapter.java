/*
 * Lists products as rows built from the item_key_type layout. setList swaps the list and redraws,
 * and onBindViewHolder fills in the name, the description and the imageUrl cover loaded by Glide.
 * A click on a row reports its current position to the listener set through
 * setOnItemClickListener. Until setList runs, the list is null and the count is 0.
 */
package com.renvilio.digitalKey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.bean.ProductModel;

import java.util.List;

/**
 * 发现页的产品列表：封面图、名称和描述。点击时回调行号
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    private final Context context;
    private List<ProductModel> list;
    private OnItemClickListener onItemClickListener;

    public ProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list shown. A null list shows nothing.
     */
    public void setList(List<ProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The product row has the same parts as a key type card: a picture, a name and a
        // description.
        View view = LayoutInflater.from(context).inflate(R.layout.item_key_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only called for positions below getItemCount, so the list is non-null here.
        ProductModel bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvDescribe.setText(bean.getDescribe());
        Glide.with(context)
                .load(bean.getImageUrl())
                .into(holder.icon);
        // The click listener is set again on every bind because holders are reused for other rows.
        // It reads getAdapterPosition at click time, so a row that has moved since binding reports
        // where it is now.
        holder.itemView.setOnClickListener(v -> {
            // Clicks that come before a listener is set are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvDescribe;
        private final ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            // All three ids must exist in item_key_type; otherwise these fields are null and
            // binding fails.
            this.tvName = itemView.findViewById(R.id.tv_name);
            this.tvDescribe = itemView.findViewById(R.id.tv_describe);
            this.icon = itemView.findViewById(R.id.icon);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

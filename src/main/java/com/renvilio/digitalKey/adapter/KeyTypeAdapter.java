/*
 * Lists key types by name, description and icon, and gives the selected entry a highlighted
 * background. Selection lives in each bean's isSelect flag. The adapter only reports taps through
 * ClickCallBack with the row position, so the caller must update the flags and refresh to move the
 * highlight.
 */
package com.renvilio.digitalKey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.bean.KeyTypeBean;

import java.util.List;

public class KeyTypeAdapter extends RecyclerView.Adapter<KeyTypeAdapter.MyViewHolder> {

    private Context         context;
    private List<KeyTypeBean>       list;

    /**
     * Updated only while a selected row is being bound, so it holds the position of the most
     * recently bound selected row.
     */
    private int selectPosition;

    public KeyTypeAdapter(Context context, List<KeyTypeBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_key_type, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        KeyTypeBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvDescribe.setText(bean.getDescribe());
        holder.icon.setImageResource(bean.getMipmap());
        // The background follows the bean flag alone, so rows show a changed selection only after
        // they are rebound.
        holder.rlBg.setBackgroundResource(bean.isSelect() ? R.drawable.shape_bg_radius_select_15 : R.drawable.shape_bg_radius_15);
        // The lambda captures the position from this bind and reports that index until the row is
        // bound again.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.click(position);
            }
        });
        if (bean.isSelect()) {
            selectPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView         tvName;
        private final TextView         tvDescribe;
        private final ImageView        icon;
        private final RelativeLayout   rlBg;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tv_name);
            this.tvDescribe = itemView.findViewById(R.id.tv_describe);
            this.icon = itemView.findViewById(R.id.icon);
            this.rlBg = itemView.findViewById(R.id.rl_bg);
        }
    }

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    public ClickCallBack callBack;

    public void setClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ClickCallBack {
        void click(int position);

    }
}

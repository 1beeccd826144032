/*
 * Shows a list of DeviceModel entries in a RecyclerView, each row displaying the device name with
 * a background and text color chosen by its select state, and reports row taps to a listener by
 * position. The adapter keeps the list it was constructed with by reference, so the caller's list
 * is the one read on every bind and count.
 */
package com.renvilio.digitalKey.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.bean.DeviceModel;

import java.util.List;

public class DeviceItemAdapter extends RecyclerView.Adapter<DeviceItemAdapter.ItemViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it on each call, so
     * caller changes show once the adapter is notified.
     */
    private List<DeviceModel> itemList;
    /**
     * Set through setOnItemClickListener; the click handler in onBindViewHolder calls it without a
     * null check, so it must be set before any row is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public DeviceItemAdapter(List<DeviceModel> itemList) {
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DeviceModel model = itemList.get(position);
        holder.device_name.setText(model.getName());
        // Only a select state of exactly 1 counts as selected; any other value, such as 0 or 2,
        // gets the plain circle background and the other text color.
        if (model.getSelectState() == 1) {
            holder.rlBg.setBackgroundResource(R.drawable.circle_background_blue);
            holder.device_name.setTextColor(Color.parseColor("#4F83E3"));
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.circle_background);
            holder.device_name.setTextColor(Color.parseColor("#BEBBBB"));
        }
        // A new listener is set on every bind, replacing the one from the view's earlier binding,
        // and it reports the position this bind received.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the two child views once per inflated row so that binding does not search the view
     * tree again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView device_name;
        RelativeLayout rlBg;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            device_name = itemView.findViewById(R.id.device_name);
            rlBg = itemView.findViewById(R.id.rl_bg);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

    }
}

/*
 * Lists DeviceModel names in a RecyclerView where each row has a delete action and a config
 * action; tapping either one passes the row position to the ClickCallBack. Rows are inflated with
 * the context given to the constructor, and the data list is kept by reference and read on each
 * bind and count.
 */
package com.renvilio.digitalKey.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.bean.DeviceModel;

import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {
    /**
     * Callers implement both methods; each receives the position of the row whose action was
     * tapped.
     */
    public interface ClickCallBack {
        void delete(int position);

        void config(int position);
    }

    private final Context mContext;
    private final List<DeviceModel> mData;
    /**
     * Public and may be left null; both click handlers check for null and then ignore the tap.
     */
    public ClickCallBack clickCallBack;

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public DevicesAdapter(Context mContext, List<DeviceModel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the stored context rather than the parent's for inflation; attachToRoot is false
        // because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.litem_device, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final DeviceModel model = mData.get(position);
        holder.tv_device_name.setText(model.getName());

        // Each bind sets fresh listeners on both actions, so a recycled row view reports the
        // position of its latest bind.
        holder.tv_delete.setOnClickListener(view -> {
            if (clickCallBack != null) {
                clickCallBack.delete(position);
            }
        });
        holder.tv_config.setOnClickListener(view -> {
            if (clickCallBack != null) {
                clickCallBack.config(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the name text and the two text views that serve as the config and delete actions.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_device_name;
        TextView tv_config;
        TextView tv_delete;


        ViewHolder(View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_device_name);
            tv_config = itemView.findViewById(R.id.tv_config);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}

/*
 * Shows a vertical run of remote images, one per row. Each row is an ImageView inflated from
 * banner_image and resized to full width, and Glide fills it from the URL string at that position.
 * The list is shared with the owner, who changes it and then notifies the adapter.
 */
package com.renvilio.digitalKey.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvilio.digitalKey.R;

import java.util.List;

/**
 * 产品详情的图片列表，每行一张网络图片，按图片比例显示完整高度
 */
public class AdvertisingAdapter extends RecyclerView.Adapter<AdvertisingAdapter.MyViewHolder> {

    private final Context context;
    private final List<String> list;

    /**
     * The list is kept by reference, so the owner fills it and then calls notifyDataSetChanged.
     */
    public AdvertisingAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // banner_image is a single ImageView that fills its parent. In this list each row takes
        // the full width and the picture's own height instead.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.banner_image, parent, false);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a WRAP_CONTENT height, adjustViewBounds lets the view take the height that keeps
        // the picture's aspect ratio at full width. FIT_CENTER then shows the whole picture
        // without cropping.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new MyViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide is tied to the adapter's context, so loads follow that context's lifecycle.
        // Calling into() on a reused holder replaces the request left by the row it showed before.
        Glide.with(context)
                .load(list.get(position))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public MyViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}

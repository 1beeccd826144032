/*
 * Supplies rounded images to a banner carousel from a list of BannerDataBean. onCreateHolder
 * inflates banner_image and casts its root to ImageView, as does ImageHolder, so that layout's
 * root must be an ImageView. onBindView loads each item's imageUrl into that view with Glide.
 */
package com.renvilio.digitalKey.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvilio.digitalKey.R;
import com.renvilio.digitalKey.bean.BannerDataBean;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerDataBean, ImageNetAdapter.ImageHolder> {

    public ImageNetAdapter(List<BannerDataBean> mDatas) {
        super(mDatas);
    }

    //此方法用于初始化ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = null;
        // The cast fails with a ClassCastException if the layout root is not an ImageView.
        imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //设置圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Corners are rounded only on API 21 and above; older devices show square images.
            BannerUtils.setBannerRound(imageView, 20f);
        }
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        //图片加载自己实现
        Glide.with(holder.itemView)
                .load(data.imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The holder's image is the root view itself, with no child lookup.
            this.imageView = (ImageView) view;
        }
    }
}

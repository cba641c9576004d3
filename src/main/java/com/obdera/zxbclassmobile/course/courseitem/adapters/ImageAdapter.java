/*
 * Supplies the banner pages: each page is an ImageView created in code that fills its parent and
 * center-crops, and onBindView loads the entry's image URL into it with Glide, rounding the
 * corners by 7dp. The context captured in onCreateHolder is the one Glide uses when binding.
 */
package com.obdera.zxbclassmobile.course.courseitem.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obdera.framework.utils.DensityUtils;
import com.obdera.zxbclassmobile.course.entities.BaseImageBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BaseImageBean, ImageAdapter.BannerViewHolder> {
    private Context context;

    public ImageAdapter(List<BaseImageBean> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BaseImageBean data, int position, int size) {
        // The RequestOptions are built anew on each bind, and the corner radius is converted from
        // dp to pixels for the screen density.
        Glide.with(context).load(data.getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(7))))
                .into(holder.imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        /**
         * The holder keeps the ImageView as both its item view and its image target.
         */
        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}

/*
 * Adapts the banner library's image-loading hook to Glide, so each banner slide's path, whatever
 * object type it is, is loaded into its ImageView through Glide.
 */
package com.pritaren.youyou.vote.ui.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class HomeBannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}

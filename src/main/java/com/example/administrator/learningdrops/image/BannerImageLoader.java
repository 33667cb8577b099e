/*
 * Adapts the banner library's loader to the app's ImageLoader wrapper so banner slides load
 * through Glide.
 */
package com.example.administrator.learningdrops.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;

/**
 * Glide-backed banner image loader: cached, with loading and failure placeholders, centre-cropped
 * into the view.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed straight to load, so it must be a type the wrapper accepts;
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        ImageLoader.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.is_loading).error(R.mipmap.load_fail)
                .centerCrop()
                .into(imageView);
    }

}

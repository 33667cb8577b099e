package com.example.administrator.learningdrops.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.c.b.i;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;

/**
 * Glide-backed banner image loader; the builder calls go through the library's short-named methods
 * as they stand, ending with loading into the view.
 */
public class BannerImageLoader extends com.youth.banner.b.a_2 {

    @Override
    public void a(Context context, Object path, ImageView imageView) {
        ImageLoader.with(context)
                .b(path)
                .a(i.a)
                .a(R.mipmap.is_loading).b(R.mipmap.load_fail)
                .d()
                .a(imageView);
    }

}

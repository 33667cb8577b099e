package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

// Stand-in for the Banner library's image loader: the banner calls displayImage once per page to
// show that page's item in its ImageView.
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

// Stand-in for the Banner library's image loader: the banner calls a(...) once per page to show
// that page's item in its ImageView.
public abstract class a_2 {

    public abstract void a(Context context, Object path, ImageView imageView);
}

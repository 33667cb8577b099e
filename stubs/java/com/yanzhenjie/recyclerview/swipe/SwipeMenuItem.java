package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

// Stand-in for SwipeRecyclerView's menu button: background, text, text colour and size in px
// (a height of -1 or 0 fills the row).
public class SwipeMenuItem {

    private final Context context;
    Drawable background;
    String text;
    int textColor = Color.BLACK;
    int width;
    int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    // background from a colour or drawable resource
    public void setBackground(int resId) {
        background = ContextCompat.getDrawable(context, resId);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

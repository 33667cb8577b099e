package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

// Stand-in for the Banner library's page transitions.
public class Transformer {

    // the leaving page slides off while the next one grows and fades in behind it
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position < 1;
            float scale = behind ? 1 - position / 4 : 1;
            page.setAlpha(behind ? 1 - position : 1);
            page.setTranslationX(behind ? -position * page.getWidth() : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}

/*
 * Produces tinted drawables through DrawableCompat, so tinting also works on older API levels. The
 * resource variants inflate a vector with VectorDrawableCompat under the context theme. They then
 * hand it to the plain tint methods, which wrap it and apply one color or a ColorStateList.
 */
package com.example.administrator.shawbeframe.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public class DrawableUtil {

    public static Drawable tintResource(Context context, int id, int color, boolean mutate) {
        VectorDrawableCompat d = VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
        // Mutating first gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource; the tint call then skips a second mutate.
        return tint(mutate ? d.mutate() : d, color);
    }

    public static Drawable tintResourceWithColors(Context context, int id, ColorStateList color, boolean mutate) {
        VectorDrawableCompat d = VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
        return tintWithColors(mutate ? d.mutate() : d, color);
    }

    public static Drawable tint(Drawable d, int color) {
        return tintWithMutate(d, color, false);
    }

    public static Drawable tintWithMutate(Drawable d, int color, boolean mutate){
        Drawable d1 = mutate ? d.mutate() : d;
        // wrap may return a different object, and the tint is applied to that object, so callers
        // must use the returned drawable.
        d1 = DrawableCompat.wrap(d1);
        DrawableCompat.setTint(d1, color);
        return d1;
    }

    public static Drawable tintWithColors(Drawable d, ColorStateList color) {
        return tintWithColorsAndMutate(d, color, false);
    }

    public static Drawable tintWithColorsAndMutate(Drawable d, ColorStateList color, boolean mutate){
        Drawable d1 = mutate ? d.mutate() : d;
        d1 = DrawableCompat.wrap(d1);
        DrawableCompat.setTintList(d1, color);
        return d1;
    }

}

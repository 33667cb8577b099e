/*
 * Wraps one Snackbar in a small builder. A static factory picks the duration, a style method sets
 * the background and makes the message and action text white, setAction adds a button, and show
 * displays it. Every builder method returns the same instance, so calls chain, for example
 * make(view, text).error().show(). If several style methods are called, the last one's colour
 * wins.
 */
package com.example.administrator.learningdrops.util;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

/**
 * Snackbar提示：make为短提示，longSnackbar为带操作按钮的长提示；样式决定背景色。
 */
public class SnackbarHelper {
    private static final int COLOR_DEFAULT = 0xFF3C4F5E;
    private static final int COLOR_INFO = 0xFF2D8CF0;
    private static final int COLOR_WARNING = 0xFFF29B00;
    private static final int COLOR_ERROR = 0xFFFF5D57;

    private final Snackbar snackbar;

    private SnackbarHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarHelper make(View view, String text) {
        return new SnackbarHelper(Snackbar.make(view, text, Snackbar.LENGTH_SHORT));
    }

    public static SnackbarHelper longSnackbar(View view, String text) {
        return new SnackbarHelper(Snackbar.make(view, text, Snackbar.LENGTH_LONG));
    }

    public SnackbarHelper applyStyle() {
        return background(COLOR_DEFAULT);
    }

    public SnackbarHelper info() {
        return background(COLOR_INFO);
    }

    public SnackbarHelper warning() {
        return background(COLOR_WARNING);
    }

    public SnackbarHelper error() {
        return background(COLOR_ERROR);
    }

    private SnackbarHelper background(int color) {
        View view = snackbar.getView();
        view.setBackgroundColor(color);
        // Finds the Snackbar's own message TextView by its design-library id so its colour can be
        // changed.
        TextView text = view.findViewById(android.support.design.R.id.snackbar_text);
        text.setTextColor(Color.WHITE);
        // Sets the action colour on the Snackbar itself, so it applies whether setAction is called
        // before or after styling.
        snackbar.setActionTextColor(Color.WHITE);
        return this;
    }

    public SnackbarHelper setAction(String text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public void show() {
        snackbar.show();
    }
}

/*
 * Adds nothing to AppCompatAutoCompleteTextView; only the XML-inflation constructor exists, so it
 * is created from layouts.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * The search field with suggestions.
 */
public class ClearAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A plain AppCompatEditText; its one two-argument constructor serves layout inflation, not
 * construction with just a Context.
 */
package com.example.administrator.shawbeframe.controls;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The input field of the forms.
 */
public class ClearEditText extends AppCompatEditText {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

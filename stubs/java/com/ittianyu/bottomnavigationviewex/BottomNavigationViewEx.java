package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// Stand-in for the BottomNavigationViewEx library: a BottomNavigationView that selects by menu
// index and can switch off its label and item motion.
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // selects the item at that index as a tap would, so the selected listener runs
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    // animation: when off, the checked label keeps the size of the others
    public void enableAnimation(boolean enabled) {
        // Passing true does nothing here, so labels evened earlier stay even, unlike the library,
        // where true turns the animation back on.
        if (!enabled) {
            evenLabels(this);
        }
    }

    // shifting mode: when off, every item shows its label
    public void enableShiftingMode(boolean enabled) {
        setLabelVisibilityMode(enabled ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    // item shifting: when off, items stay in place as one is checked
    public void enableItemShiftingMode(boolean enabled) {
        setItemHorizontalTranslationEnabled(enabled);
    }

    // Gives the labels that share a parent (an item's small and large label) the smaller size.
    private static void evenLabels(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        float min = Float.MAX_VALUE;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                min = Math.min(min, ((TextView) child).getTextSize());
            } else {
                evenLabels(child);
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                ((TextView) group.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, min);
            }
        }
    }
}

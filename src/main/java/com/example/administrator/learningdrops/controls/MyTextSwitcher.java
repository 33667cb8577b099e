/*
 * Rotates education headline titles in a TextSwitcher. initView sets up the text views and fade
 * animations, and must run before setEntities, because setCurrentText needs those views to exist.
 * setEntities replaces the list, shows the first title at once and starts switchTask. switchTask
 * advances index every 3 seconds and keeps reposting itself until stopAutoSwitch removes it.
 * getItem reads the same index, so it returns whichever headline is on screen.
 */
package com.example.administrator.learningdrops.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育头条滚动显示：每3秒切换到下一条标题。
 */
public class MyTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final ArrayList<EducationHeadlineEntity> entities = new ArrayList<>();
    /**
     * Always a valid index into entities while the list is non-empty; setEntities resets it to 0.
     */
    private int index = 0;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one headline there is nothing to rotate, but the task still reposts so
            // that it keeps running. Example with 3 headlines: index 2 wraps to (2+1)%3 = 0.
            if (entities.size() > 1) {
                index = (index + 1) % entities.size();
                setText(entities.get(index).getTitle());
            }
            postDelayed(this, 3000);
        }
    };

    public MyTextSwitcher(Context context) {
        super(context);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        // setFactory adds the two child views a ViewSwitcher holds; a second call would add more
        // children, which ViewSwitcher rejects.
        if (getChildCount() == 0) {
            setFactory(this);
        }
        setInAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xff333333);
        return textView;
    }

    public void setEntities(List<EducationHeadlineEntity> list) {
        // Removes any pending switchTask first, so repeated calls never leave two copies posted.
        stopAutoSwitch();
        entities.clear();
        index = 0;
        if (list != null) {
            entities.addAll(list);
        }
        // setCurrentText shows the first title without animation; an empty list shows an empty
        // string.
        setCurrentText(entities.isEmpty() ? "" : entities.get(0).getTitle());
        postDelayed(switchTask, 3000);
    }

    /**
     * 当前显示的头条，没有数据时为null
     */
    public EducationHeadlineEntity getItem() {
        return entities.isEmpty() ? null : entities.get(index);
    }

    /**
     * switchTask reposts itself without end, and this is the only place it is removed.
     */
    public void stopAutoSwitch() {
        removeCallbacks(switchTask);
    }
}

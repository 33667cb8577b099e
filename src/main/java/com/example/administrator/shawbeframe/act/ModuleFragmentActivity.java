/*
 * Adds real fragment display to ModuleActivity. openFragment shows a fragment in the
 * R.id.base_frg_content container, either reusing one already under the tag or creating a new one
 * by class name. On first creation, it opens the fragment named in the launching intent and puts
 * it on the back stack. That first entry is the one ModuleActivity.onBackPressed treats as the
 * root.
 */
package com.example.administrator.shawbeframe.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.core.BundleKeys;

/**
 * 拥有Fragment的Activity。
 */
public class ModuleFragmentActivity extends ModuleActivity {
    @Override
    public void openFragment(String fragment, Bundle args, String tag, boolean addToBack, boolean animate) {
        // The parent method does nothing, so the call only keeps the chain.
        super.openFragment(fragment, args, tag, addToBack, animate);
        showFragment(fragment, args, tag, addToBack, animate);
    }

    /**
     * 显示Fragment。
     *
     * @param fragment     目标Fragment。
     * @param args         为Fragment设置的Args参数。
     * @param tag          Fragment的tag。可以为空。
     * @param addToBack    是否保存到后台。
     * @param animate      是否使用切换动画。
     */
    public void showFragment(String fragment, Bundle args, String tag, boolean addToBack, boolean animate) {
        // A null or empty class name does nothing.
        if (null != fragment && !fragment.equals("")) {
            if (null == tag || tag.equals("")) {
                // The tag defaults to the class name, so each fragment class has one shared
                // instance per tag.
                tag = fragment;
            }
            Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
            // Only a new fragment gets the arguments, with its own tag stored under key id 3; a
            // fragment found by tag keeps its old arguments, and the args passed here are ignored.
            if (f == null) {
                if (args == null) {
                    args = new Bundle();
                }
                args.putString(BundleKeys.getKeyName(3), tag);
                f = Fragment.instantiate(this, fragment, args);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (animate) {
                ft.setCustomAnimations(R.anim.in_from_right, R.anim.out_from_left, R.anim.in_from_left, R.anim.out_from_right);
            }
            // An already added fragment keeps its existing tag, so none is passed.
            if (f.isAdded()) {
                ft.replace(R.id.base_frg_content, f);
            } else {
                ft.replace(R.id.base_frg_content, f, tag);
            }
            if (addToBack) {
                // The back stack entry is named by the tag.
                ft.addToBackStack(tag);
            }
            // After the state has been saved, a plain commit throws IllegalStateException.
            // Committing with state loss avoids that, though the change may be lost if the
            // activity is restored.
            if (isActivityResumed()) {
                ft.commit();
            } else {
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, the fragment manager restores the fragments itself, so the intent
        // fragment is not opened again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                String fragment = intent.getStringExtra(BundleKeys.getKeyName(1));
                if (fragment != null && !fragment.equals("")) {
                    // Uses the intent's tag under key id 3, which may be null and then falls back
                    // to the class name; no animation is used.
                    openFragment(fragment, intent.getBundleExtra(BundleKeys.getKeyName(0)), intent.getStringExtra(BundleKeys.getKeyName(3)), true, false);
                }
            }
        }
    }
}

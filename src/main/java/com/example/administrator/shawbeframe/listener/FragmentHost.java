package com.example.administrator.shawbeframe.listener;

import android.os.Bundle;

/**
 * Host through which fragments are shown and the back key and keyboard are handled.
 */
public interface FragmentHost {

    /**
     * Fragments are addressed by their tag string; an empty tag means the fragment's class name.
     */
    void openFragment(String fragment, Bundle args, String tag, boolean addToBack, boolean animate);

    void setFragmentTag(String tag);

    void handleBack();

    void hideKeyboard();

}

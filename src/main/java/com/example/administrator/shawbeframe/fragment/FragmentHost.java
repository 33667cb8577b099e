package com.example.administrator.shawbeframe.fragment;

import android.os.Bundle;

/**
 * Host through which fragments are shown and removed and the back stack is managed.
 */
public interface FragmentHost {

    /**
     * Fragments are addressed by their tag string both here and in showFragment.
     */
    void removeFragment(String tag);

    void showFragment(String tag, Bundle data, String backStackTag, boolean removeSameFragment, boolean addToBackStack);

    void popBackStack();

    /**
     * clear the back stack of the user.
     */
    void clearStack();

}

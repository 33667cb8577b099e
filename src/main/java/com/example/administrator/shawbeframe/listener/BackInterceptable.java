package com.example.administrator.shawbeframe.listener;

/**
 * Lets an implementer tell whether it currently intercepts the back key.
 */
public interface BackInterceptable {

    /**
     * True while the implementer intercepts the back key; the answer may differ between presses.
     */
    public boolean interceptBack();

}

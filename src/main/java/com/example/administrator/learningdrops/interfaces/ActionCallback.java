/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.example.administrator.learningdrops.interfaces;

public interface ActionCallback {
    void onAction();
}

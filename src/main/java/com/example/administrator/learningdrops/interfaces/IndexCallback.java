/*
 * Callback that reports an index alone, or an index together with a value.
 */
package com.example.administrator.learningdrops.interfaces;

public interface IndexCallback {
    void onIndex(int index);

    void onIndexValue(int index, Object object);
}

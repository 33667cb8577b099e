/*
 * Item contract returning two strings, getName2 and getImageUrl.
 */
package com.example.administrator.learningdrops.interfaces;

public interface LabelledItem {
    String getName2();

    String getImageUrl();
}

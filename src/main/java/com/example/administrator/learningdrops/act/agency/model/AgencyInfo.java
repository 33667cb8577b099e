/*
 * Read-only access to an agency's name, image URL and a boxed count that may be null.
 */
package com.example.administrator.learningdrops.act.agency.model;

public interface AgencyInfo {
    String getName();

    String getImageUrl();

    Integer getCount();
}

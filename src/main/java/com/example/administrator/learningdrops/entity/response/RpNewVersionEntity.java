/*
 * Wraps a NewVersionEntity read by Gson from the "version" key; getVersion returns it as stored,
 * so a response without that key gives null.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.NewVersionEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpNewVersionEntity extends BaseEntity {

    @SerializedName("version")
    @Expose
    private NewVersionEntity version;

    public NewVersionEntity getVersion() {
        return version;
    }

    public void setVersion(NewVersionEntity version) {
        this.version = version;
    }
}

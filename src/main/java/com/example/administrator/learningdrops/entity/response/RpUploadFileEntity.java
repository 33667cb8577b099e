/*
 * Maps an upload response with two strings, "fileHttp" and "src", that Gson copies into fields;
 * neither getter combines or alters them, and either may be null if absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpUploadFileEntity extends BaseEntity {

    @SerializedName("fileHttp")
    @Expose
    private String fileHttp;
    @SerializedName("src")
    @Expose
    private String src;

    public String getFileHttp() {
        return fileHttp;
    }

    public String getSrc() {
        return src;
    }

    public void setFileHttp(String fileHttp) {
        this.fileHttp = fileHttp;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}

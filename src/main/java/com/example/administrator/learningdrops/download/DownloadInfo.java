/*
 * Holds the file name, target directory and download URL of one download. UpdatePromptDialog fills
 * it in and turns it into JSON with Gson, whose keys match the field names, to pass it to the
 * download service.
 */
package com.example.administrator.learningdrops.download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadInfo {

    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("filePath")
    @Expose
    private String filePath;
    @SerializedName("url")
    @Expose
    private String url;

    public DownloadInfo() {
    }

    public DownloadInfo(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }
}

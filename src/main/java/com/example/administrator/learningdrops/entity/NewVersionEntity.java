/*
 * Holds the app-update record that Gson fills from the JSON keys named in each @SerializedName,
 * and exposes it through getters that patch missing data. The enforcement and platform getters
 * turn null into 0. The description falls back to a fixed prompt. The version name gains a "v"
 * prefix, which getApkName reuses to build a file name.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 版本更新信息实体类
 */
public class NewVersionEntity {
    //downUrl:下载地址versionDesc:版本介绍
    @SerializedName("downUrl")
    @Expose
    private String downUrl;
    @SerializedName("versionName")
    @Expose
    private String versionName;
    @SerializedName("versionId")
    @Expose
    private Integer versionId;
    @SerializedName("versionNum")
    @Expose
    private Integer versionNum;
    @SerializedName("enforcement")
    @Expose
    private Integer enforcement;
    @SerializedName("platform")
    @Expose
    private Integer platform;
    @SerializedName("versionDesc")
    @Expose
    private String versionDesc;

    /**
     * 获取apk完整文件名
     *
     * @return
     */
    public String getApkName() {
        // Built from getVersionName, so the "v" prefix is included: a versionName of "1.2.0" gives
        // "v1.2.0.apk".
        return getVersionName() + ".apk";
    }

    public String getDownUrl() {
        return downUrl;
    }

    public Integer getEnforcement() {
        // Null becomes 0, so callers can compare the value without a null check.
        return enforcement == null ? 0 : enforcement;
    }

    public Integer getPlatform() {
        // Same null-to-0 rule as getEnforcement.
        return platform == null ? 0 : platform;
    }

    public String getVersionDesc() {
        // Both null and the empty string fall back to the fixed Chinese update text, so the caller
        // gets non-empty text in every case.
        if (versionDesc == null || "".equals(versionDesc)) return "内容更新,更多功能等你体验";
        return versionDesc;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return "v" + versionName;
    }

    public Integer getVersionNum() {
        return versionNum;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setEnforcement(Integer enforcement) {
        this.enforcement = enforcement;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNum(Integer versionNum) {
        this.versionNum = versionNum;
    }
}

/*
 * Represents one entry in the trial-lesson list. Gson fills the fields from JSON keys whose names
 * differ from the Java names (tryNum, courseName, listImg, agencyName, status); tryId is the
 * exception. Renaming a Java field does not affect parsing, but changing a @SerializedName value
 * breaks the mapping. Only the status and id getters supply defaults.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 试听列表实体类
 ***********************************************/
public class AuditionListEntity {

    //预约编号
    @Expose
    @SerializedName("tryNum")
    private String applyNo;

    //课程名称
    @Expose
    @SerializedName("courseName")
    private String curriculumName;

    //列表图片
    @Expose
    @SerializedName("listImg")
    private String imageUrl;

    //机构名称
    @Expose
    @SerializedName("agencyName")
    private String mechanismName;

    //状态值
    @Expose
    @SerializedName("status")
    private Integer state;

    //试听id
    @Expose
    @SerializedName("tryId")
    private Integer tryId;

    /**
     * The value comes from the JSON key "tryNum", not "applyNo", and is null if that key is
     * missing.
     */
    public String getApplyNo() {
        return applyNo;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    /**
     * A missing "status" reads as state 0.
     */
    public Integer getState() {
        if (state == null) {
            return 0;
        } else {
            return state;
        }
    }

    /**
     * A missing "tryId" returns -1, not the 0 the status getter uses; e.g. an item without tryId
     * yields -1.
     */
    public Integer getTryId() {
        if (tryId == null) {
            return -1;
        } else {
            return tryId;
        }
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTryId(Integer tryId) {
        this.tryId = tryId;
    }

}

/*
 * Maps a response whose "dataList" key Gson reads into MyTextSwitcherEntity items; unlike the
 * paged list responses it carries no page fields, and the list is null if the key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.MyTextSwitcherEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpNewsClassificationEntity extends BaseEntity {

    @SerializedName("dataList")
    @Expose
    private List<MyTextSwitcherEntity> dataList;

    public List<MyTextSwitcherEntity> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyTextSwitcherEntity> dataList) {
        this.dataList = dataList;
    }
}

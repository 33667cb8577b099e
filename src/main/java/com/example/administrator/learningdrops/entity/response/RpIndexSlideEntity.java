/*
 * Gson target for a home screen response that carries a list of slide entries from "dataList" and
 * a single ad object from "indexAd". Either field is null when its key is missing.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.IndexAdEntity;
import com.example.administrator.learningdrops.entity.IndexSlideEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpIndexSlideEntity extends BaseEntity {
    @Expose//dataList
    @SerializedName("dataList")
    private List<IndexSlideEntity> dataList;
    /**
     * A single object rather than a list, so the response carries at most one entry under this
     * key.
     */
    @Expose//indexAd
    @SerializedName("indexAd")
    private IndexAdEntity indexAd;

    public List<IndexSlideEntity> getDataList() {
        return dataList;
    }

    public IndexAdEntity getIndexAd() {
        return indexAd;
    }

    public void setDataList(List<IndexSlideEntity> dataList) {
        this.dataList = dataList;
    }

    public void setIndexAd(IndexAdEntity indexAd) {
        this.indexAd = indexAd;
    }
}

/*
 * Holds the classification group entries that Gson reads from the response's "list" key. The list
 * is passed through as stored, so it is null when the key is missing.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpClassificationGroupEntity extends BaseEntity {
    @Expose
    @SerializedName("list")
    private List<ClassificationGroupEntity> list;

    public List<ClassificationGroupEntity> getList() {
        return list;
    }

    public void setList(List<ClassificationGroupEntity> list) {
        this.list = list;
    }
}

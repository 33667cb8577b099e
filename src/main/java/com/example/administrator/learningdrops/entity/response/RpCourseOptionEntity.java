/*
 * Wraps the course option entries that Gson reads from "list". The list is handed back as stored
 * and is null when the key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CourseOptionEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpCourseOptionEntity extends BaseEntity {
    @Expose
    @SerializedName("list")
    private List<CourseOptionEntity> list;

    public List<CourseOptionEntity> getList() {
        return list;
    }

    public void setList(List<CourseOptionEntity> list) {
        this.list = list;
    }
}

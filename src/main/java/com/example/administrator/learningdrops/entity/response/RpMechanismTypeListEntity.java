/*
 * Maps a response whose JSON key "list" Gson reads into MechanismTypeListEntity items; the getter
 * returns that list as stored, or null when the key was absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpMechanismTypeListEntity extends BaseEntity {

    @SerializedName("list")
    @Expose
    private List<MechanismTypeListEntity> list;

    public List<MechanismTypeListEntity> getList() {
        return list;
    }

    public void setList(List<MechanismTypeListEntity> list) {
        this.list = list;
    }
}

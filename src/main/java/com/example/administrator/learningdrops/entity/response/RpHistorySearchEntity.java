/*
 * Holds the search history entries that Gson reads from "list". The getter returns null if the key
 * was not sent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.HistorySearchEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpHistorySearchEntity extends BaseEntity {
    @Expose
    @SerializedName("list")
    private List<HistorySearchEntity> list;

    public List<HistorySearchEntity> getList() {
        return list;
    }

    public void setList(List<HistorySearchEntity> list) {
        this.list = list;
    }
}

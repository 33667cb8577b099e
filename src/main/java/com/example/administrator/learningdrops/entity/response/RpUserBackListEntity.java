/*
 * Maps a response whose "list" key Gson reads into BankCardListEntity items; getList returns the
 * stored list, which stays null when the response has no such key.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpUserBackListEntity extends BaseEntity {

    @SerializedName("list")
    @Expose
    private List<BankCardListEntity> list;

    public List<BankCardListEntity> getList() {
        return list;
    }

    public void setList(List<BankCardListEntity> list) {
        this.list = list;
    }
}

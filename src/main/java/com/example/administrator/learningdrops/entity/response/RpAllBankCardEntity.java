/*
 * Wraps the bank card entries that Gson reads from the response's "list" key. The list is null if
 * the key is absent and empty if the array is empty.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AllBankCardEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpAllBankCardEntity extends BaseEntity {
    @Expose
    @SerializedName("list")
    private List<AllBankCardEntity> list;

    public List<AllBankCardEntity> getList() {
        return list;
    }

    public void setList(List<AllBankCardEntity> list) {
        this.list = list;
    }
}

/*
 * Holds a city entry whose list field contains more OpenUpCityEntity objects, so Gson builds a
 * nested tree from the JSON.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenUpCityEntity {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("list")
    private List<OpenUpCityEntity> list;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * This field has no Gson annotations, so a Gson that excludes unexposed fields does not read
     * it. It then keeps the initializer's 1 until setCityType changes it.
     */
    private int cityType = 1;//城市类型:1正常城市,2推荐城市 3全部城市

    public int getCityType() {
        return cityType;
    }

    public Integer getCode() {
        return code;
    }

    public List<OpenUpCityEntity> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setList(List<OpenUpCityEntity> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}

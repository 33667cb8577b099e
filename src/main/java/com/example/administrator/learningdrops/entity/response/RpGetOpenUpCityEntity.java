/*
 * Wraps the city list decoded from "cityList". OpenUpCityEntity has no import, so it resolves to
 * this same package.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpGetOpenUpCityEntity extends BaseEntity {
    @Expose//cityList
    @SerializedName("cityList")
    private List<OpenUpCityEntity> cityList;

    public List<OpenUpCityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<OpenUpCityEntity> cityList) {
        this.cityList = cityList;
    }
}

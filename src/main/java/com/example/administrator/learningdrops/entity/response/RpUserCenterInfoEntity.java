/*
 * Maps a user-center response that groups three nested objects, "user", "order" and "collect",
 * with two strings, "guestPhone" and "commonProblemUrl". Gson fills each field from its key, and
 * the getters return them unchanged with no defaults, so any part missing from the response reads
 * as null.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CenterCollectInfoEntity;
import com.example.administrator.learningdrops.entity.CenterOrderInfoEntity;
import com.example.administrator.learningdrops.entity.CenterUserInfoEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpUserCenterInfoEntity extends BaseEntity {

    /**
     * Each nested part is its own entity type, so a caller must null-check the matching object
     * before reading its fields.
     */
    @SerializedName("user")
    @Expose
    private CenterUserInfoEntity user;
    @SerializedName("order")
    @Expose
    private CenterOrderInfoEntity order;
    @SerializedName("collect")
    @Expose
    private CenterCollectInfoEntity collect;
    /**
     * Both strings are passed through as received; no format check or trimming is done here.
     */
    @SerializedName("guestPhone")
    @Expose
    private String guestPhone;
    @SerializedName("commonProblemUrl")
    @Expose
    private String commonProblemUrl;

    public CenterUserInfoEntity getUser() {
        return user;
    }

    public CenterOrderInfoEntity getOrder() {
        return order;
    }

    public CenterCollectInfoEntity getCollect() {
        return collect;
    }

    public String getGuestPhone() {
        return guestPhone;
    }

    public String getCommonProblemUrl() {
        return commonProblemUrl;
    }

    public void setUser(CenterUserInfoEntity user) {
        this.user = user;
    }

    public void setOrder(CenterOrderInfoEntity order) {
        this.order = order;
    }

    public void setCollect(CenterCollectInfoEntity collect) {
        this.collect = collect;
    }

    public void setGuestPhone(String guestPhone) {
        this.guestPhone = guestPhone;
    }

    public void setCommonProblemUrl(String commonProblemUrl) {
        this.commonProblemUrl = commonProblemUrl;
    }
}

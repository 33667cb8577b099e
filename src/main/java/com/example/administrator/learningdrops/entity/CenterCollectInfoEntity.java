/*
 * Holds the user centre's favourite counts for activities, agencies and courses, which Gson reads
 * from the keys activity, agency and course. Each getter returns 0 when its key is missing or
 * null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**********************************************
 * @des 中心 --> 收藏数量实体类
 ***********************************************/
public class CenterCollectInfoEntity {

    //活动收藏数量
    @Expose
    @SerializedName("activity")
    private Integer activity;

    //机构收藏数量
    @Expose
    @SerializedName("agency")
    private Integer agency;

    //课程收藏数量
    @Expose
    @SerializedName("course")
    private Integer course;

    /**
     * Setters store null as given; the zero default applies only on read, e.g. setActivity(null)
     * followed by getActivity() gives 0.
     */
    public Integer getActivity() {
        if (activity == null) {
            return 0;
        } else {
            return activity;
        }
    }

    public Integer getAgency() {
        if (agency == null) {
            return 0;
        } else {
            return agency;
        }
    }

    public Integer getCourse() {
        if (course == null) {
            return 0;
        } else {
            return course;
        }
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setAgency(Integer agency) {
        this.agency = agency;
    }

    public void setCourse(Integer course) {
        this.course = course;
    }

}

/*
 * Gson target for one page of courses, together with the city code and name the server resolved.
 * The paging getters replace null with 0, while the city getters and the course list are passed
 * through raw. isAddMore reads the pageNo field directly, so a missing page number yields false
 * even though getPageNo would report 0.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.WonderfulCourseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpCurriculumListEntity extends BaseEntity {
    @Expose//curCityName
    @SerializedName("curCityName")
    private String cityName;
    @Expose//courseList
    @SerializedName("courseList")
    private List<WonderfulCourseEntity> courseList;
    @Expose//curCityCode
    @SerializedName("curCityCode")
    private Integer curCityCode;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;

    public String getCityName() {
        return cityName;
    }

    public List<WonderfulCourseEntity> getCourseList() {
        return courseList;
    }

    public Integer getCurCityCode() {
        return curCityCode;
    }

    public Integer getPageNo() {
        return pageNo == null ? 0 : pageNo;
    }

    public Integer getPageSize() {
        return pageSize == null ? 0 : pageSize;
    }

    public Integer getTotalPage() {
        // A missing total is reported as 0, so callers can compare it with the page number without
        // unboxing a null.
        return totalPage == null ? 0 : totalPage;
    }

    public boolean isAddMore() {
        // pageNo 2 with totalPage 4 gives true and pageNo 4 with totalPage 4 gives false. A null
        // pageNo short-circuits to false before any unboxing.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCourseList(List<WonderfulCourseEntity> courseList) {
        this.courseList = courseList;
    }

    public void setCurCityCode(Integer curCityCode) {
        this.curCityCode = curCityCode;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}

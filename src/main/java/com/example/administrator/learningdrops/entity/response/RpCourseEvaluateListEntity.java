/*
 * Gson target for one page of course evaluation entries read from "list", together with the paging
 * numbers. Each paging getter here maps null to 0, but isAddMore reads the pageNo field itself
 * rather than getPageNo.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CurriculumEvaluateEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RpCourseEvaluateListEntity extends BaseEntity {
    @Expose
    @SerializedName("list")
    private List<CurriculumEvaluateEntity> list;
    @Expose//pageNo
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose//pageSize
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose//totalPage
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<CurriculumEvaluateEntity> getList() {
        return list;
    }

    public Integer getPageNo() {
        // Returns 0 for a missing page number. This default does not affect isAddMore, which
        // checks the field directly.
        return pageNo == null ? 0 : pageNo;
    }

    public Integer getPageSize() {
        return pageSize == null ? 0 : pageSize;
    }

    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }

    public boolean isAddMore() {
        // Because the field is tested for null, a missing pageNo makes the result false rather
        // than 0 < total. With pageNo 1 and totalPage 3 it is true.
        return pageNo != null && pageNo < getTotalPage();
    }

    public void setList(List<CurriculumEvaluateEntity> list) {
        this.list = list;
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

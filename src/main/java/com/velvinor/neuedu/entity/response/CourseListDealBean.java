/*
 * Wraps a single list of CourseListResponse.DataBean items; the getter returns the same list
 * reference the setter received, without copying it.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class CourseListDealBean {
    private List<CourseListResponse.DataBean> dataBeanList;

    public List<CourseListResponse.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<CourseListResponse.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }
}

/*
 * Wraps a code and a message around a list of popular cert courses, each reduced to an id and a
 * name, with plain getters and setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Popular certification courses shown on the search page.
 */
public class GetPopularAdmissionsListResponse {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Items carry no price or image; the id and name are all a row gets from this class.
         */
        private int certCourseId;
        private String certCourseName;

        public int getCertCourseId() {
            return certCourseId;
        }

        public void setCertCourseId(int certCourseId) {
            this.certCourseId = certCourseId;
        }

        public String getCertCourseName() {
            return certCourseName;
        }

        public void setCertCourseName(String certCourseName) {
            this.certCourseName = certCourseName;
        }
    }
}

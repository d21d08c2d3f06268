/*
 * Holds a list of camp groups, each with an id, a name and a logo URL, behind the status code and
 * message.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Public camp groups of one group type.
 */
public class CampGroupListResponse {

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
         * learningGroupId is the only numeric key in each entry. It reads 0 when unset, the same
         * as a real id of 0.
         */
        private int learningGroupId;
        private String learningGroupName;
        /**
         * logoUrl stays null until set, so a reader must handle a missing logo.
         */
        private String logoUrl;

        public int getLearningGroupId() {
            return learningGroupId;
        }

        public void setLearningGroupId(int learningGroupId) {
            this.learningGroupId = learningGroupId;
        }

        public String getLearningGroupName() {
            return learningGroupName;
        }

        public void setLearningGroupName(String learningGroupName) {
            this.learningGroupName = learningGroupName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}

/*
 * Holds a code, a message and one company profile whose picture and strong-point lists each hold
 * small single-field items. Data moves only through getters and setters; nothing is computed or
 * checked.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * A company's profile: description, address, pictures and strong points.
 */
public class CompanyResponse {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String description;
        private String address;
        /**
         * Each element wraps just one picture URL string. The setter keeps the given list object
         * rather than copying it.
         */
        private List<PicListBean> picList;
        /**
         * Each element carries only a point name. The list is null if never set, so callers
         * reading it should allow for that.
         */
        private List<SuperiorityListBean> superiorityList;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<PicListBean> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListBean> picList) {
            this.picList = picList;
        }

        public List<SuperiorityListBean> getSuperiorityList() {
            return superiorityList;
        }

        public void setSuperiorityList(List<SuperiorityListBean> superiorityList) {
            this.superiorityList = superiorityList;
        }

        /**
         * One picture entry whose only field is the URL text, null until set.
         */
        public static class PicListBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }
        }

        /**
         * One strong point of the company, held as a single name string.
         */
        public static class SuperiorityListBean {

            private String pointName;

            public String getPointName() {
                return pointName;
            }

            public void setPointName(String pointName) {
                this.pointName = pointName;
            }
        }
    }
}

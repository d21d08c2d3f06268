/*
 * Holds a camp-list page: a status code, a message, a total row count and a list of DataBean
 * entries. Each entry gives a camp's id, name, image address, start and end times as text, a state
 * code and a realName string.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class LearningCampMineResponse {
    private int code;
    private String msg;
    /**
     * Counts rows on other pages as well, so it can exceed data.size(). For example, it can be 12
     * while the current page holds 5.
     */
    private int totalrows;
    private List<DataBean> data;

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

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This nested type is also the element type of LearningCampMineResponsenew. Adding, removing
     * or renaming a field here changes both replies.
     */
    public static class DataBean {
        private int campId;
        private String campName;
        private String imageUrl;
        /**
         * startTime and endTime are the raw strings as set. Nothing here parses or orders them, so
         * any date comparison needs parsing first.
         */
        private String startTime;
        private String endTime;
        /**
         * An int state code with no range check. It reads 0 until set.
         */
        private int campState;
        private String realName;

        public int getCampId() {
            return campId;
        }

        public void setCampId(int campId) {
            this.campId = campId;
        }

        public String getCampName() {
            return campName;
        }

        public void setCampName(String campName) {
            this.campName = campName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getCampState() {
            return campState;
        }

        public void setCampState(int campState) {
            this.campState = campState;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}

/*
 * Holds one ranking answer: a status code, a message and a list of entries. Each entry carries a
 * user's id, name, avatar, study hours, right rate and place. Every member is a plain field with a
 * getter and setter, and no method checks or derives anything.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Ranking of a certification course by study hours or by right rate, in rank order.
 */
public class CertCourseRankingListResponse {

    private int code;
    private String msg;
    /**
     * The setter stores the passed list itself, not a copy, so later changes to that list show up
     * here. Left unset, it stays null.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int userId;
        private String realName;
        private String avatar;
        private double studyHour;
        /**
         * Kept as text, so any formatting such as a percent sign passes through unchanged and
         * nothing here parses it.
         */
        private String rightRate;
        /**
         * An int that is 0 when never set. Nothing in this class ties it to the entry's position
         * in the list.
         */
        private int rankingIndex;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public double getStudyHour() {
            return studyHour;
        }

        public void setStudyHour(double studyHour) {
            this.studyHour = studyHour;
        }

        public String getRightRate() {
            return rightRate;
        }

        public void setRightRate(String rightRate) {
            this.rightRate = rightRate;
        }

        public int getRankingIndex() {
            return rankingIndex;
        }

        public void setRankingIndex(int rankingIndex) {
            this.rankingIndex = rankingIndex;
        }
    }
}

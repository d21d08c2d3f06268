/*
 * Holds a ranking reply: a status code, a message, and a list of rows for each user. Each row
 * carries an id, a name, an avatar, two score strings and a ranking index. Nothing is validated or
 * derived. Fields that were never set keep Java defaults, so getData() can return null and callers
 * have to check it before iterating.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.util.List;

/**
 * Exam score ranking of a camp paper, in rank order.
 */
public class ExaminationRankBean {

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

        private int userId;
        private String realName;
        private String avatar;
        /**
         * Both scores are kept as text, and nothing here parses them. Any numeric sorting or
         * comparison must parse them first and cope with strings that do not parse.
         */
        private String examScore;
        private String dealExamScore;
        /**
         * Stored as given. Nothing ties this value to the row's position in the list or stops two
         * rows from sharing it.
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

        public String getExamScore() {
            return examScore;
        }

        public void setExamScore(String examScore) {
            this.examScore = examScore;
        }

        public String getDealExamScore() {
            return dealExamScore;
        }

        public void setDealExamScore(String dealExamScore) {
            this.dealExamScore = dealExamScore;
        }

        public int getRankingIndex() {
            return rankingIndex;
        }

        public void setRankingIndex(int rankingIndex) {
            this.rankingIndex = rankingIndex;
        }
    }
}

/*
 * Holds one camp group in two levels: the group name, and a list of LearningCampVosDTO entries,
 * each with an id, a name, an image, a count and a price. data and that list are null until set.
 * The getters hand back the held objects themselves, not copies, so changes made through them are
 * shared.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * A camp group and the learning camps it holds.
 */
public class CampGroupInfoResponse {

    private int code;
    private String msg;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private String learningGroupName;
        /**
         * learningCampVos is null until set, which is not the same as an empty list. Check it for
         * null before looping over the camps.
         */
        private List<LearningCampVosDTO> learningCampVos;

        public String getLearningGroupName() {
            return learningGroupName;
        }

        public void setLearningGroupName(String learningGroupName) {
            this.learningGroupName = learningGroupName;
        }

        public List<LearningCampVosDTO> getLearningCampVos() {
            return learningCampVos;
        }

        public void setLearningCampVos(List<LearningCampVosDTO> learningCampVos) {
            this.learningCampVos = learningCampVos;
        }

        public static class LearningCampVosDTO {

            /**
             * campId reads 0 when unset, the same as a real id of 0.
             */
            private int campId;
            private String campName;
            private String imageUrl;
            /**
             * num is a plain int, stored as given with no bound or check.
             */
            private int num;
            /**
             * price is a double that reads 0.0 until set.
             */
            private double price;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}

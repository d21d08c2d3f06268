/*
 * Holds a course list reply: a status code, a message and a list of DataDTO entries. Each entry
 * has a course's id, name, description, image address, two prices and a selection flag. Every
 * accessor only reads or writes its field.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Discounted and free courses shown on the home page.
 */
public class HomeFreeCourseResponse {

    private int code;
    private String msg;
    /**
     * setData keeps the caller's own list rather than a copy, and getData returns null until it is
     * set.
     */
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

        private int courseId;
        private String courseName;
        private String courseDescription;
        private String imageUrl;
        /**
         * Both prices are doubles, so a decimal amount such as 19.9 is held only approximately.
         * Round them, for example to two decimals, before display or comparison.
         */
        private double price;
        private double specialPrice;
        /**
         * An int flag with no range check here. It reads 0 until set.
         */
        private int selectedStatus;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(double specialPrice) {
            this.specialPrice = specialPrice;
        }

        public int getSelectedStatus() {
            return selectedStatus;
        }

        public void setSelectedStatus(int selectedStatus) {
            this.selectedStatus = selectedStatus;
        }
    }
}

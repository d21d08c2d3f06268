/*
 * Carries a code, a message, a total row count and one page of course items. Each item holds ids,
 * a type, a name, a description, an image, two prices and two status ints. The only logic is a
 * boolean test on the special-price status; everything else is plain storage through getters and
 * setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Courses or lectures, one page of them.
 */
public class CourseListResponse {

    private int code;
    private String msg;
    /**
     * Kept separate from the size of data, and nothing ties the two together. A page of 10 items
     * with totalrows 57 is valid here, and the caller can use the total to work out how many more
     * rows exist.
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

    public static class DataBean {

        private int courseId;
        private int courseType;
        private String courseName;
        private String courseDescription;
        private String imageUrl;
        /**
         * Both prices are doubles kept side by side. This class does not choose between payPrice
         * and specialPrice; judeSpecialStatus only reports the status.
         */
        private double payPrice;
        private double specialPrice;
        /**
         * An int status with no test method in this class; it is 0 when never set.
         */
        private int selectedStatus;
        /**
         * 1 when the special price applies.
         */
        private int specialStatus;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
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

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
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

        public int getSpecialStatus() {
            return specialStatus;
        }

        public void setSpecialStatus(int specialStatus) {
            this.specialStatus = specialStatus;
        }

        /**
         * Whether the course is on special price, i.e. specialStatus is 1.
         */
        public boolean judeSpecialStatus() {
            // Only the exact value 1 passes, so 0, 2 or -1 all give false. An item whose status
            // was never set holds 0 and therefore also gives false.
            return specialStatus == 1;
        }
    }
}

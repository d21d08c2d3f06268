/*
 * Holds one page of course search results: a status code, a message, a total row count and this
 * page's rows as DataDTO records. Each row carries course fields and cert course fields side by
 * side in one flat record, so both kinds share one list type. Most prices are doubles, but
 * certCoursePrice is text, and the counters userTotal and visitQuantity are strings too. Those
 * three must be parsed before any arithmetic or comparison.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * One page of course search results (searchCourse): single courses and cert courses in one row shape.
 */
public class SearchCourseResonse {
    private int code;
    private String msg;
    /**
     * Counts matching rows across all pages, while data holds only the current page. For example,
     * 45 matches read 10 at a time give totalrows 45, with data of size 10 on the first four pages
     * and 5 on the last.
     */
    private int totalrows;
    /**
     * Stays null until setData runs. An empty page is not turned into an empty list here.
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

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int courseId;
        private String courseCode;
        private String courseName;
        private String imageUrl;
        private String courseDescription;
        /**
         * price, payPrice and specialPrice are doubles, so arithmetic on them carries binary
         * rounding error. For example, 0.1 + 0.2 gives 0.30000000000000004, so round before
         * display or comparison.
         */
        private double price;
        private double payPrice;
        private int courseType;
        // 1 = shows the selected mark
        private int selectedStatus;
        // 1 = the special price is in force
        private int specialStatus;
        /**
         * Held as a string, so it is shown as received and must be parsed before any counting.
         */
        private String userTotal;
        private int certCourseId;
        private String certCourseName;
        /**
         * Unlike price, payPrice and specialPrice, this price is a string, so it cannot be
         * compared with them without parsing first.
         */
        private String certCoursePrice;
        private double specialPrice;
        /**
         * A second counter kept as text, like userTotal.
         */
        private String visitQuantity;

        /**
         * Declaring the full constructor removes Java's implicit no-argument one. This explicit
         * empty constructor keeps new DataDTO() available, with every field at its default of 0,
         * 0.0 or null.
         */
        public DataDTO() {
        }

        /**
         * Takes all sixteen fields in declaration order. Several neighbours share a type:
         * courseType, selectedStatus and specialStatus are adjacent ints, and price and payPrice
         * are adjacent doubles. Swapping two of them compiles silently and stores the values in
         * the wrong fields.
         */
        public DataDTO(int courseId, String courseCode, String courseName, String imageUrl, String courseDescription, double price, double payPrice, int courseType, int selectedStatus, int specialStatus, String userTotal, int certCourseId, String certCourseName, String certCoursePrice, double specialPrice, String visitQuantity) {
            this.courseId = courseId;
            this.courseCode = courseCode;
            this.courseName = courseName;
            this.imageUrl = imageUrl;
            this.courseDescription = courseDescription;
            this.price = price;
            this.payPrice = payPrice;
            this.courseType = courseType;
            this.selectedStatus = selectedStatus;
            this.specialStatus = specialStatus;
            this.userTotal = userTotal;
            this.certCourseId = certCourseId;
            this.certCourseName = certCourseName;
            this.certCoursePrice = certCoursePrice;
            this.specialPrice = specialPrice;
            this.visitQuantity = visitQuantity;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCourseDescription() {
            return courseDescription;
        }

        public void setCourseDescription(String courseDescription) {
            this.courseDescription = courseDescription;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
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

        public String getUserTotal() {
            return userTotal;
        }

        public void setUserTotal(String userTotal) {
            this.userTotal = userTotal;
        }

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

        public String getCertCoursePrice() {
            return certCoursePrice;
        }

        public void setCertCoursePrice(String certCoursePrice) {
            this.certCoursePrice = certCoursePrice;
        }

        public double getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(double specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getVisitQuantity() {
            return visitQuantity;
        }

        public void setVisitQuantity(String visitQuantity) {
            this.visitQuantity = visitQuantity;
        }
    }
}

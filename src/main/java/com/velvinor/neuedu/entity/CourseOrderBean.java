/*
 * Carries one purchase's details from screen to screen as a single Serializable object. Callers
 * fill it through setters and read it back through getters, and nothing in between checks or
 * derives a value. Until a field is set it holds its type's default: 0 for the int fields, 0.0 for
 * both prices, and null for the strings and for campState.
 */
package com.velvinor.neuedu.entity;

import java.io.Serializable;

/**
 * What is being bought, handed to the order screens under the "orderInfo" extra.
 * courseType: 2 single course, 3 certification course, 6 camp, 7/8 assessment, 9 question-bank paper
 * (a paper has no picture of its own, so it is shown with a local image, courseImageRes).
 */
public class CourseOrderBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
     * removing or retyping any field here changes that value, and a copy serialized before the
     * change will no longer read back.
     */
    private int courseId;
    private String courseName;
    private String courseImage;
    /**
     * An int resource reference kept beside the courseImage URL. It stays 0 unless set, so a
     * reader cannot tell an unset value from a real 0 by this field alone.
     */
    private int courseImageRes;
    private int courseType;
    private double price;
    private int orderId;
    private int typeId;
    /**
     * renarenTypeId is a String while typeId above is an int, so the two are not interchangeable,
     * and this one may be null.
     */
    private String renarenTypeId;
    /**
     * campState is a boxed Integer and may be null. Unboxing a null into an int throws
     * NullPointerException, so check it for null before comparing it with a number.
     */
    private Integer campState;
    /**
     * isRefund is an int, not a boolean, so any number is stored as given.
     */
    private int isRefund;
    private int courseStatus;
    private int courseIsDelete;
    /**
     * orderprice is kept apart from price. Setting one never changes the other, so the two can
     * differ, for example price 99.0 and orderprice 79.0.
     */
    private double orderprice;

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

    public String getCourseImage() {
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public int getCourseImageRes() {
        return courseImageRes;
    }

    public void setCourseImageRes(int courseImageRes) {
        this.courseImageRes = courseImageRes;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getRenarenTypeId() {
        return renarenTypeId;
    }

    public void setRenarenTypeId(String renarenTypeId) {
        this.renarenTypeId = renarenTypeId;
    }

    public Integer getCampState() {
        return campState;
    }

    public void setCampState(Integer campState) {
        this.campState = campState;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public int getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(int courseStatus) {
        this.courseStatus = courseStatus;
    }

    public int getCourseIsDelete() {
        return courseIsDelete;
    }

    public void setCourseIsDelete(int courseIsDelete) {
        this.courseIsDelete = courseIsDelete;
    }

    public double getOrderprice() {
        return orderprice;
    }

    public void setOrderprice(double orderprice) {
        this.orderprice = orderprice;
    }
}

/*
 * Event holding a method code, whose one named value CampPaySucess is 1, and a courseId, both set
 * by the constructor.
 */
package com.velvinor.neuedu.event;

/**
 * 校园大使支付成功返回事件
 */
public class NeuCampPaySucessEvent {
    public static final int CampPaySucess=1;
    public int method;    //跳转方法

    public NeuCampPaySucessEvent(int method,int courseId) {
        this.method = method;
        this.courseId = courseId;
    }

    public int courseId;

}

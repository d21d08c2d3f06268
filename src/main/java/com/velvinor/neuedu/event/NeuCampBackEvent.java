/*
 * Event holding an int method code in mMethod, with four named codes: back 1, paySucess 2,
 * choseNeuCampCompany 3, LoginSucess 4.
 */
package com.velvinor.neuedu.event;

public class NeuCampBackEvent {
    public static final int back=1;
    public static final int paySucess=2;
    public static final int choseNeuCampCompany=3;
    public static final int LoginSucess =4;

    public NeuCampBackEvent(int mMethod) {
        this.mMethod = mMethod;
    }

    public int mMethod;
}

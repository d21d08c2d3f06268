/*
 * Event holding one int method code in mMethod; back (1) is its only named code.
 */
package com.velvinor.neuedu.event;

public class NeuAssessBackEvent {
    public static final int back=1;

    public NeuAssessBackEvent(int mMethod) {
        this.mMethod = mMethod;
    }

    public int mMethod;
}

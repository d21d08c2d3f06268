/*
 * Event holding one int method code in mMethod; change (1) is its only named code.
 */
package com.velvinor.neuedu.event;

public class NeuPushChangeEvent {
    public static final int change=1;

    public NeuPushChangeEvent(int mMethod) {
        this.mMethod = mMethod;
    }

    public int mMethod;
}

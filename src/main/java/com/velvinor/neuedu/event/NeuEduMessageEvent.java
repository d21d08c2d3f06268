package com.velvinor.neuedu.event;

/**
 * EventBus message delivered to every NeuEduLazyLoadFragment; the type says what happened.
 */
public class NeuEduMessageEvent {

    /**
     * Only a type code travels; receivers decide what to do from the number alone.
     */
    private int type;

    public NeuEduMessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

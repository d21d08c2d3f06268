package com.velvinor.neuedu.entity.response;

/**
 * Holds a single boolean, flay, which defaults to false.
 */
public class TemplateBean {

    private boolean flay;

    // The argument is stored as the initial value of flay.
    public TemplateBean(boolean flay) {
        this.flay = flay;
    }

    public boolean isFlay() {
        return flay;
    }

    public void setFlay(boolean flay) {
        this.flay = flay;
    }
}

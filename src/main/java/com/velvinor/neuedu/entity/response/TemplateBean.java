package com.velvinor.neuedu.entity.response;

/**
 * Holds a single boolean, flay, which defaults to false.
 */
public class TemplateBean {

    private boolean flay;

    // The argument is not stored; flay keeps its default until setFlay is called.
    public TemplateBean(boolean flay) {
    }

    public boolean isFlay() {
        return flay;
    }

    public void setFlay(boolean flay) {
        this.flay = flay;
    }
}

package com.velvinor.neuedu.activities.examination.bean;

/**
 * How a paper's state button is drawn: its text colour and its background.
 */
public class ExaminationBankStyle {

    /**
     * Text colour, a colour value for setTextColor.
     */
    private int color;
    /**
     * Background drawable resource for setBackgroundResource.
     */
    private int res;

    /**
     * color is a resolved colour value and res a drawable id; both are int, so swapping them still
     * compiles.
     */
    public ExaminationBankStyle(int color, int res) {
        this.color = color;
        this.res = res;
    }

    public int getColor() {
        return color;
    }

    public int getRes() {
        return res;
    }
}

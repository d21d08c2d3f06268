/*
 * Groups one question's answer data as private fields with no accessors, so outside code can reach
 * them only through reflection.
 */
package com.velvinor.neuedu.activities.examination.bean;

public class Examination2SingleTestBean {

    private String answerContent;
    private int answerId;
    private boolean isAnswer;
    private int paperId;
    private String questionContent;
    private int questionType;
    private int questionbankQuestionId;
    private double score;
    private int type;

}

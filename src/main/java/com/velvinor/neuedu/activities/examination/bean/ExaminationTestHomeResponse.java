/*
 * Holds a paper's question list as mutable holders: a status code, a message, and data with the
 * user-paper id and the questions. Each question carries its options, the user's answer, flags, a
 * score and an analysis. Two booleans are added: answer on the question and selected on each
 * option. They start false and can be changed through their setters. Every level implements
 * Serializable, so the whole graph can be written with Java serialization. A field added to any of
 * these classes must hold a Serializable type as well, or writing the graph throws
 * NotSerializableException.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Questions of a paper with the user's answers so far.
 */
public class ExaminationTestHomeResponse implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
     * removing fields changes it, and data serialized with the old shape can no longer be read
     * back.
     */
    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {

        /**
         * Has the same name as ExaminationRecordBean.DataDTO.questionBankUserPaperId.
         */
        private int questionBankUserPaperId;
        /**
         * Can be null when never set. The list is returned as is, not copied, so a caller that
         * changes it changes the list held here.
         */
        private List<QuestionVoListDTO> questionVoList;

        public int getQuestionBankUserPaperId() {
            return questionBankUserPaperId;
        }

        public void setQuestionBankUserPaperId(int questionBankUserPaperId) {
            this.questionBankUserPaperId = questionBankUserPaperId;
        }

        public List<QuestionVoListDTO> getQuestionVoList() {
            return questionVoList;
        }

        public void setQuestionVoList(List<QuestionVoListDTO> questionVoList) {
            this.questionVoList = questionVoList;
        }

        /**
         * The result screen's answer list is also read back as this type. In that case
         * questionIndex has no field here, and answerFlag and answer keep their defaults of 0 and
         * false.
         */
        public static class QuestionVoListDTO implements Serializable {

            private int answerId;
            private int questionType;
            private String questionContent;
            private String questionImg;
            private List<QuestionOptionsDTO> questionOptions;
            private String answerContent;
            /**
             * answerFlag is an int and answer is a separate boolean. Neither setter updates the
             * other, so they can disagree.
             */
            private int answerFlag;
            /**
             * An int flag. Its values are not limited here.
             */
            private int isRight;
            private double score;
            private String analysis;
            /**
             * Uses the getter name isAnswer(), which follows the boolean bean naming convention.
             */
            private boolean answer;

            public int getAnswerId() {
                return answerId;
            }

            public void setAnswerId(int answerId) {
                this.answerId = answerId;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public String getQuestionImg() {
                return questionImg;
            }

            public void setQuestionImg(String questionImg) {
                this.questionImg = questionImg;
            }

            public List<QuestionOptionsDTO> getQuestionOptions() {
                return questionOptions;
            }

            public void setQuestionOptions(List<QuestionOptionsDTO> questionOptions) {
                this.questionOptions = questionOptions;
            }

            public String getAnswerContent() {
                return answerContent;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public int getAnswerFlag() {
                return answerFlag;
            }

            public void setAnswerFlag(int answerFlag) {
                this.answerFlag = answerFlag;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public boolean isAnswer() {
                return answer;
            }

            public void setAnswer(boolean answer) {
                this.answer = answer;
            }

            public static class QuestionOptionsDTO implements Serializable {

                /**
                 * optionIndex and optionIndexChar are stored separately. Setting one does not
                 * update the other.
                 */
                private int optionIndex;
                private String optionIndexChar;
                private String optionContent;
                private String optionImg;
                private int isRight;
                /**
                 * Starts false. This class does not stop several options from being selected at
                 * once.
                 */
                private boolean selected;

                public int getOptionIndex() {
                    return optionIndex;
                }

                public void setOptionIndex(int optionIndex) {
                    this.optionIndex = optionIndex;
                }

                public String getOptionIndexChar() {
                    return optionIndexChar;
                }

                public void setOptionIndexChar(String optionIndexChar) {
                    this.optionIndexChar = optionIndexChar;
                }

                public String getOptionContent() {
                    return optionContent;
                }

                public void setOptionContent(String optionContent) {
                    this.optionContent = optionContent;
                }

                public String getOptionImg() {
                    return optionImg;
                }

                public void setOptionImg(String optionImg) {
                    this.optionImg = optionImg;
                }

                public int getIsRight() {
                    return isRight;
                }

                public void setIsRight(int isRight) {
                    this.isRight = isRight;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}

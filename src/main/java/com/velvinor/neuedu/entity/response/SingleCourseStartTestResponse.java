/*
 * Holds a test paper as a status code, a message and a list of questions, each with its own list
 * of options. The outer class only wraps the list. DataBean carries one question's text, image,
 * analysis and type. OptionVoListBean carries one option's text and right flag. The question
 * screen changes the same objects through the setters as the user answers, so the data here is
 * live screen state and not a fixed copy of the reply.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Questions of a course test paper. The question screen keeps its own state in answer, selected,
 * optionIndex and optionIndexChar, which the server does not send.
 */
public class SingleCourseStartTestResponse {
    /**
     * An int, so it reads 0 when no value was set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs. The getter returns this same list, so a change made through it
     * changes this object.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 when unset.
         */
        private int answerId;
        // 1 = single choice, 2 = multiple choice
        private int questionType;
        private String questionContent;
        /**
         * Null until set, and it stays null for a question that has no picture.
         */
        private String questionImg;
        private String analysis;
        // letters of the chosen options, e.g. "AC"
        private String answerContent;
        // whether this question has been answered
        private boolean answer;
        /**
         * Null until set. The screen changes the options through this list, so every holder of the
         * reference sees the same selected flags.
         */
        private List<OptionVoListBean> optionVoList;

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

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public boolean isAnswer() {
            return answer;
        }

        public void setAnswer(boolean answer) {
            this.answer = answer;
        }

        public List<OptionVoListBean> getOptionVoList() {
            return optionVoList;
        }

        public void setOptionVoList(List<OptionVoListBean> optionVoList) {
            this.optionVoList = optionVoList;
        }

        public static class OptionVoListBean {
            private String optionContent;
            // 1 = a right option
            private int isRight;
            /**
             * Set by the screen together with optionIndexChar, so the two must describe the same
             * option.
             */
            private int optionIndex;
            private String optionIndexChar;
            /**
             * Starts false, so no option is chosen until the screen sets one.
             */
            private boolean selected;

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}

/*
 * Holds the reply for a finished exam as plain mutable holders. The top level holds the code, the
 * message and data. data splits into a list of answered questions and one paper summary. Each
 * answered question keeps its content, image, options, the user's answer, a correctness flag, a
 * score and an analysis, so the result screen can show them and pass them on for review. No field
 * is checked or computed. Unset ints stay 0 and unset references stay null, so getData(),
 * getAnswerVoList() and getPaperInfo() can each return null.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.util.List;

/**
 * Result of a finished exam: the answer sheet and the totals.
 */
public class ExaminationRealFinishedBean {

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

    public static class DataDTO {

        /**
         * Kept in the order it arrived. This class does not sort it by questionIndex.
         */
        private List<AnswerVoListDTO> answerVoList;
        private PaperInfoDTO paperInfo;

        public List<AnswerVoListDTO> getAnswerVoList() {
            return answerVoList;
        }

        public void setAnswerVoList(List<AnswerVoListDTO> answerVoList) {
            this.answerVoList = answerVoList;
        }

        public PaperInfoDTO getPaperInfo() {
            return paperInfo;
        }

        public void setPaperInfo(PaperInfoDTO paperInfo) {
            this.paperInfo = paperInfo;
        }

        /**
         * One answered question. The result screen hands the whole list, as JSON, to the question screen for review,
         * which reads it back as ExaminationTestHomeResponse.DataDTO.QuestionVoListDTO, so it carries the question as well.
         */
        public static class AnswerVoListDTO {

            /**
             * The question type that the list is read back as has no questionIndex field, so this
             * value does not carry over to the question screen.
             */
            private int questionIndex;
            /**
             * An int flag, not a boolean. Its allowed values are not limited here.
             */
            private int isRight;
            private int answerId;
            private int questionType;
            private String questionContent;
            private String questionImg;
            private List<QuestionOptionsDTO> questionOptions;
            private String answerContent;
            /**
             * The score per question is a double, while the paper's examScore in PaperInfoDTO is a
             * String. Adding up question scores to compare with examScore requires parsing it.
             */
            private double score;
            private String analysis;

            public int getQuestionIndex() {
                return questionIndex;
            }

            public void setQuestionIndex(int questionIndex) {
                this.questionIndex = questionIndex;
            }

            public int getIsRight() {
                return isRight;
            }

            public void setIsRight(int isRight) {
                this.isRight = isRight;
            }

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

            /**
             * The matching option type on the question screen also has optionIndex,
             * optionIndexChar and selected. No field here supplies those, so after the read-back
             * they keep their defaults of 0, null and false.
             */
            public static class QuestionOptionsDTO {

                private String optionContent;
                private String optionImg;
                private int isRight;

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
            }
        }

        /**
         * Holds the paper's totals and times as they arrived.
         */
        public static class PaperInfoDTO {

            /**
             * Nothing here relates answerTotal, wrongAnswerTotal and giveUpTotal to one another or
             * to the size of answerVoList.
             */
            private int answerTotal;
            private int wrongAnswerTotal;
            private int giveUpTotal;
            private String examScore;
            /**
             * Both times are Strings and are never parsed, so nothing here checks their format or
             * their order.
             */
            private String createTime;
            private String answerEndTime;

            public int getAnswerTotal() {
                return answerTotal;
            }

            public void setAnswerTotal(int answerTotal) {
                this.answerTotal = answerTotal;
            }

            public int getWrongAnswerTotal() {
                return wrongAnswerTotal;
            }

            public void setWrongAnswerTotal(int wrongAnswerTotal) {
                this.wrongAnswerTotal = wrongAnswerTotal;
            }

            public int getGiveUpTotal() {
                return giveUpTotal;
            }

            public void setGiveUpTotal(int giveUpTotal) {
                this.giveUpTotal = giveUpTotal;
            }

            public String getExamScore() {
                return examScore;
            }

            public void setExamScore(String examScore) {
                this.examScore = examScore;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAnswerEndTime() {
                return answerEndTime;
            }

            public void setAnswerEndTime(String answerEndTime) {
                this.answerEndTime = answerEndTime;
            }
        }
    }
}

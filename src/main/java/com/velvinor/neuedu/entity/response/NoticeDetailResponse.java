/*
 * Holds a notice reply: a status code, a message and one DataBean with the notice id, name,
 * content and file address.
 */
package com.velvinor.neuedu.entity.response;

/**
 * One notice from notice/noticeDetail: its name, its (HTML) content and the address of the file
 * that goes with it, if any.
 */
public class NoticeDetailResponse {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int noticeId;
        private String noticeName;
        /**
         * Stored exactly as set. Nothing here strips or escapes markup, so showing it as plain
         * text would display the tags themselves.
         */
        private String noticeContent;
        /**
         * Null until set. A notice without a file has to be detected by checking this value before
         * opening it.
         */
        private String noticeFile;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeName() {
            return noticeName;
        }

        public void setNoticeName(String noticeName) {
            this.noticeName = noticeName;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getNoticeFile() {
            return noticeFile;
        }

        public void setNoticeFile(String noticeFile) {
            this.noticeFile = noticeFile;
        }
    }
}

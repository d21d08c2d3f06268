/*
 * Holds one page of notices: a status code, a message, a total row count and a list of DataDTO
 * entries. Each entry has a notice's id, name, cover image address, hit count and age in days.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * One page of policy notices; dayAgo is how many days ago a notice was published (0 = today).
 */
public class NoticeListResponse {
    private int code;
    private String msg;
    /**
     * Covers all pages, while data holds only this page. For example, totalrows 23 with 10 rows
     * loaded leaves 13 to fetch.
     */
    private int totalrows;
    private List<DataDTO> data;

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

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private int noticeId;
        private String noticeName;
        private String noticeCover;
        /**
         * An int count. It reads 0 both for a notice nobody opened and when the value was never
         * set.
         */
        private int noticeHits;
        /**
         * An age in whole days, not a date. A label is derived from it, so 3 becomes three days
         * ago, and it cannot be turned back into a date without a reference day.
         */
        private int dayAgo;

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

        public String getNoticeCover() {
            return noticeCover;
        }

        public void setNoticeCover(String noticeCover) {
            this.noticeCover = noticeCover;
        }

        public int getNoticeHits() {
            return noticeHits;
        }

        public void setNoticeHits(int noticeHits) {
            this.noticeHits = noticeHits;
        }

        public int getDayAgo() {
            return dayAgo;
        }

        public void setDayAgo(int dayAgo) {
            this.dayAgo = dayAgo;
        }
    }
}

/*
 * Carries a code, a message and a list of entries pairing a type id with a top image string. These
 * are read and written only through getters and setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Certification course types shown at the top of the course square.
 */
public class GetTopCertCourseListResonse {

    private int code;
    private String msg;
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * The item holds no type name, only this id and the image.
         */
        private int typeId;
        /**
         * Stored as text as received; nothing here checks that it is a valid address.
         */
        private String topImg;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTopImg() {
            return topImg;
        }

        public void setTopImg(String topImg) {
            this.topImg = topImg;
        }
    }
}

/*
 * Carries a code, a message and a list of course types, each holding an id, a name and an icon
 * image string, with only getters and setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * All certification course types, shown as icons.
 */
public class GetAllCertCourseTypeResonse {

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
         * 0 until set, and nothing here enforces unique ids across the list.
         */
        private int typeId;
        private String typeName;
        /**
         * Stored as text exactly as received; the class does not load or check the image.
         */
        private String iconImg;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getIconImg() {
            return iconImg;
        }

        public void setIconImg(String iconImg) {
            this.iconImg = iconImg;
        }
    }
}

/*
 * Holds a code, a message and a tree three levels deep. Each top type carries a name, a
 * description image and a list of middle types. Each middle type carries a name, a description, an
 * open flag and a list of leaf items, and each leaf adds a cert course id. Only the middle level
 * carries a display flag; everything else is plain data behind getters and setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * A certification type with two levels of sub types; the lower level names the courses.
 */
public class GetAppCertTypeListResponse {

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

        private String typeName;
        private String descImg;
        /**
         * The top level has no id field, so items here can be told apart only by name or position.
         */
        private List<SubTypesDTO> subTypes;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getDescImg() {
            return descImg;
        }

        public void setDescImg(String descImg) {
            this.descImg = descImg;
        }

        public List<SubTypesDTO> getSubTypes() {
            return subTypes;
        }

        public void setSubTypes(List<SubTypesDTO> subTypes) {
            this.subTypes = subTypes;
        }

        public static class SubTypesDTO {

            private String typeName;
            private String description;
            /**
             * Null when never set; a row whose list is null or empty has no leaf items under it.
             */
            private List<SubTypesDTO1> subTypes;
            /**
             * Whether the row is expanded; kept on the item so it survives rebinding.
             */
            private boolean open;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public List<SubTypesDTO1> getSubTypes() {
                return subTypes;
            }

            public void setSubTypes(List<SubTypesDTO1> subTypes) {
                this.subTypes = subTypes;
            }

            public boolean isOpen() {
                return open;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            /**
             * The leaf level; certCourseId is the only id anywhere in this tree.
             */
            public static class SubTypesDTO1 {

                /**
                 * 0 when never set, and no check keeps it unique among the leaves.
                 */
                private int certCourseId;
                private String typeName;
                private String description;

                public int getCertCourseId() {
                    return certCourseId;
                }

                public void setCertCourseId(int certCourseId) {
                    this.certCourseId = certCourseId;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }
        }
    }
}

/*
 * Carries a code, a message and a three-level tree of course types. Each top type holds a list of
 * second-level types, and each of those holds a list of leaf types with only an id and a name. Top
 * types also carry five boolean flags for the menu's display state, while the lower levels carry
 * none. Every level uses plain getters and setters, so the tree is only as deep as the lists that
 * are filled in.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Course types with their sub types, for the find page's two-level menu.
 */
public class FindTypeResponse {

    private int code;
    private String msg;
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

        private int typeId;
        private String typeName;
        /**
         * Null when never set, and each element may itself hold a null or empty subTypes list, so
         * code walking the tree should check each level.
         */
        private List<SubTypesBeanX> subTypes;
        /**
         * These five flags are independent booleans, all false at first. Setting one never changes
         * another, so any rule linking them, such as only one top type being selected at a time,
         * must be kept by the caller.
         */
        private boolean selected;
        private boolean selectedBefore;
        private boolean topSelected;
        private boolean bottomSelected;
        private boolean allRound;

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

        public List<SubTypesBeanX> getSubTypes() {
            return subTypes;
        }

        public void setSubTypes(List<SubTypesBeanX> subTypes) {
            this.subTypes = subTypes;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelectedBefore() {
            return selectedBefore;
        }

        public void setSelectedBefore(boolean selectedBefore) {
            this.selectedBefore = selectedBefore;
        }

        public boolean isTopSelected() {
            return topSelected;
        }

        public void setTopSelected(boolean topSelected) {
            this.topSelected = topSelected;
        }

        public boolean isBottomSelected() {
            return bottomSelected;
        }

        public void setBottomSelected(boolean bottomSelected) {
            this.bottomSelected = bottomSelected;
        }

        public boolean isAllRound() {
            return allRound;
        }

        public void setAllRound(boolean allRound) {
            this.allRound = allRound;
        }

        /**
         * The middle level of the tree; it stores no selection state of its own, only an id, a
         * name and its leaf list.
         */
        public static class SubTypesBeanX {

            private int typeId;
            private String typeName;
            private List<SubTypesBean> subTypes;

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

            public List<SubTypesBean> getSubTypes() {
                return subTypes;
            }

            public void setSubTypes(List<SubTypesBean> subTypes) {
                this.subTypes = subTypes;
            }

            /**
             * The leaf level: an id and a name only, with no further list below.
             */
            public static class SubTypesBean {

                private int typeId;
                private String typeName;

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
            }
        }
    }
}

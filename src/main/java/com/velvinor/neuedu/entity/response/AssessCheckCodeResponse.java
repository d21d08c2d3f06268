/*
 * Models the reply to an invitation-code check in three levels: the outer status and message, one
 * group in data, and that group's departments. The nested types are static, so a
 * DepartmentListBean can exist without a DataBean or outer object behind it. Nothing is copied:
 * each getter returns the object or list it holds.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Answer to an assessment invitation-code check: the group the code belongs to and its departments.
 */
public class AssessCheckCodeResponse {

    private int code;
    private String msg;
    /**
     * data is null until set, so calling getData().getGroupId() on an unset reply throws
     * NullPointerException.
     */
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

        private int groupId;
        private String groupName;
        /**
         * departmentList is null until set, which is not the same as an empty list. Check it for
         * null before looping over it.
         */
        private List<DepartmentListBean> departmentList;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<DepartmentListBean> getDepartmentList() {
            return departmentList;
        }

        public void setDepartmentList(List<DepartmentListBean> departmentList) {
            this.departmentList = departmentList;
        }

        public static class DepartmentListBean {

            /**
             * departmentId reads 0 when unset, the same as a real id of 0.
             */
            private int departmentId;
            private String departmentName;

            public int getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(int departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }
        }
    }
}

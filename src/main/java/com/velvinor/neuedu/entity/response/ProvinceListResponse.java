/*
 * Holds the province reply: a status code, a message and a list of provinces. Each province has an
 * id, a name and four display flags. The flags are independent booleans, and each setter changes
 * only its own flag. Keeping the four consistent when the chosen row moves is left to the code
 * that calls the setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Provinces. The selected, selectedBefore, topSelected and bottomSelected flags are kept by the
 * city picker's left column (the chosen row, the one chosen before it, and its two neighbours).
 */
public class ProvinceListResponse {
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, and no empty list is put in its place.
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
        private int provinceId;
        private String provinceName;
        /**
         * All four flags start false, so a newly built row draws as unchosen with no chosen
         * neighbour.
         */
        private boolean selected;
        private boolean selectedBefore;
        private boolean topSelected;
        private boolean bottomSelected;

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this row's flag. Marking one row selected clears nothing on any other row,
         * so the previously chosen row has to be reset separately.
         */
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
    }
}

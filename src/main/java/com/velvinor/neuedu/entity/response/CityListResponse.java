/*
 * Carries a code, a message and a list of cities, each with an id, a name and a selected flag, all
 * stored and read through plain getters and setters.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

/**
 * Cities of a province.
 */
public class CityListResponse {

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

        private int cityId;
        private String cityName;
        /**
         * Defaults to false. Each city's flag is separate, so several can be true at once unless
         * the caller clears the rest.
         */
        private boolean selected;

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}

/*
 * Holds a camp-list reply with a status code, a message and a list of rows typed as
 * LearningCampMineResponse.DataBean. Unlike that class it has no total row count.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class LearningCampMineResponsenew {
    private int code;
    private String msg;
    private List<LearningCampMineResponse.DataBean> data;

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

    public List<LearningCampMineResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<LearningCampMineResponse.DataBean> data) {
        this.data = data;
    }
}

/*
 * Models a response whose data is a list of CityListResponse.DataBean entries, so each entry has
 * whatever shape that nested class defines rather than a type declared here. The envelope fields
 * match the other response classes, and every method is a plain getter or setter with no checks.
 */
package com.velvinor.neuedu.entity.response;

import java.util.List;

public class RecuitProvinceUrlResponse {

    private long servertime;
    private int code;
    private String msg;
    /**
     * ErrorsDTO has no fields, so an errors value carries no detail beyond being null or not.
     */
    private ErrorsDTO errors;
    private int totalrows;
    private String version;
    private Object updatedate;
    private Object author;
    /**
     * Null until setData is called; the list reference is stored as given, so later changes to
     * that list show through getData.
     */
    private List<CityListResponse.DataBean> data;

    public long getServertime() {
        return servertime;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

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

    public ErrorsDTO getErrors() {
        return errors;
    }

    public void setErrors(ErrorsDTO errors) {
        this.errors = errors;
    }

    public int getTotalrows() {
        return totalrows;
    }

    public void setTotalrows(int totalrows) {
        this.totalrows = totalrows;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<CityListResponse.DataBean> getData() {
        return data;
    }

    public void setData(List<CityListResponse.DataBean> data) {
        this.data = data;
    }

    public Object getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Object updatedate) {
        this.updatedate = updatedate;
    }

    public Object getAuthor() {
        return author;
    }

    public void setAuthor(Object author) {
        this.author = author;
    }

    public static class ErrorsDTO {
    }

}

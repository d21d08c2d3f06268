/*
 * Wraps a single paper entry in the same envelope the list responses use. It reuses
 * ExaminatiionBankExercisesBean's ErrorsDTO and DataDTO types, so an entry from either bean has
 * the same shape. Accessors only store and return values.
 */
package com.velvinor.neuedu.activities.examination.bean;

import java.io.Serializable;

public class ExaminatiionLastBean implements Serializable {

    private long servertime;
    private int code;
    private String msg;
    /**
     * That ErrorsDTO is not Serializable, so serializing this object needs errors to be null.
     */
    private ExaminatiionBankExercisesBean.ErrorsDTO errors;
    private int totalrows;
    private String version;
    /**
     * One DataDTO rather than a list. It may be null, and getData returns it as stored.
     */
    private ExaminatiionBankExercisesBean.DataDTO data;
    private Object updatedate;
    private Object author;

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

    public ExaminatiionBankExercisesBean.ErrorsDTO getErrors() {
        return errors;
    }

    public void setErrors(ExaminatiionBankExercisesBean.ErrorsDTO errors) {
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

    public ExaminatiionBankExercisesBean.DataDTO getData() {
        return data;
    }

    /**
     * Keeps the reference, so an entry shared with a ExaminatiionBankExercisesBean list is the
     * same object in both.
     */
    public void setData(ExaminatiionBankExercisesBean.DataDTO data) {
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


}

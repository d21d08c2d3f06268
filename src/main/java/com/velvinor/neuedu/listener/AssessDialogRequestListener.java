package com.velvinor.neuedu.listener;

import com.velvinor.neuedu.entity.response.AssessCheckCodeResponse;

import java.util.List;

/**
 * One success callback delivering an isNexus flag, a message and a list of department entries.
 */
public interface AssessDialogRequestListener {
    void onSuccess(int isNexus,String msg, List<AssessCheckCodeResponse.DataBean.DepartmentListBean> retList);
}

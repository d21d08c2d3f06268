/*
 * Shows registration dialogs built on one shared layout that holds three step panels, choosing
 * which panel is visible. showAssesBuy opens directly on step 3, where the user enters a name.
 * showAssesCode starts on step 1 with an invitation code, then calls httpCheckCode. On success it
 * switches to step 2, which shows the group and an optional department spinner. Both flows report
 * the result through AssessDialogClickListenerNew.onSubmit with a name, a group id and a
 * department id string, or through onCancel.
 */
package com.velvinor.neuedu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.anim.ShakeAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.AssessCheckCodeResponse;
import com.velvinor.neuedu.listener.AssessDialogClickListenerNew;
import com.velvinor.neuedu.listener.AssessDialogRequestListener;
import com.velvinor.neuedu.utils.UIHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.angmarch.views.NiceSpinner;

/**
 * 描述：    包责人注册弹窗
 */
public class AssessDialogFactory {


    /**
     * Step-3-only flow: oldName pre-fills the name field, and submission always reports group id 0
     * and an empty department id.
     */
    public static void showAssesBuy(Context context, String oldName, final AssessDialogClickListenerNew listener) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_assess_check_code, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        dialog.setCanceledOnTouchOutside(true);
        View view = dialog.getCustomView();
        LinearLayout ll_step_1 = view.findViewById(R.id.ll_step_1);
        LinearLayout ll_step_2 = view.findViewById(R.id.ll_step_2);
        LinearLayout ll_step_3 = view.findViewById(R.id.ll_step_3);
        Button btn_submit_step_3 = view.findViewById(R.id.btn_submit_step_3);
        ll_step_1.setVisibility(View.GONE);
        ll_step_2.setVisibility(View.GONE);
        ll_step_3.setVisibility(View.VISIBLE);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        EditText et_real_name = view.findViewById(R.id.et_real_name_buy);
        et_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means a name made only of spaces keeps the submit button disabled.
                if(s.toString().trim().length() == 0){
                    btn_submit_step_3.setEnabled(false);
                }else {
                    btn_submit_step_3.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This runs after the watcher is attached, so setText fires onTextChanged and enables
        // submit for a non-blank oldName.
        if (!UIHelper.isNullForString(oldName)) {
            et_real_name.setText("" + oldName);
        }
        btn_submit_step_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before the callback so a second tap cannot submit again,
                // and it is handed to onSubmit in that disabled state.
                btn_submit_step_3.setEnabled(false);
                String name = et_real_name.getText().toString().trim();
                listener.onSubmit(name, 0, "", btn_submit_step_3);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(v -> {
            listener.onCancel();
            dialog.dismiss();
        });
    }

    /**
     * Two-step flow: typeId is sent with the invitation code to the check endpoint, and the
     * returned group id is forwarded to onSubmit.
     */
    public static void showAssesCode(Context context, int typeId, final AssessDialogClickListenerNew listener) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_assess_check_code, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        dialog.setCanceledOnTouchOutside(true);
        View view = dialog.getCustomView();
        LinearLayout ll_step_1 = view.findViewById(R.id.ll_step_1);
        LinearLayout ll_step_2 = view.findViewById(R.id.ll_step_2);
        LinearLayout ll_step_3 = view.findViewById(R.id.ll_step_3);
        LinearLayout ll_department = view.findViewById(R.id.ll_department);
        EditText et_invitation_code = view.findViewById(R.id.et_invitation_code);
        EditText et_real_name = view.findViewById(R.id.et_real_name);
        Button btn_submit = view.findViewById(R.id.btn_submit);
        Button btn_submit_step_2 = view.findViewById(R.id.btn_submit_step_2);
        Button btn_submit_step_3 = view.findViewById(R.id.btn_submit_step_3);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView tv_code_error = view.findViewById(R.id.tv_code_error);
        TextView tv_group_name = view.findViewById(R.id.tv_group_name);
        NiceSpinner sp_department = view.findViewById(R.id.sp_department);
        View.OnClickListener listener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = et_invitation_code.getText().toString().trim();
                // The success lambda runs only for a server code of 200; error cases are shown
                // inside httpCheckCode, and step 1 stays visible.
                httpCheckCode(context, code, typeId, tv_code_error, et_invitation_code, (returnGroupId, returnGroupName, departList) -> {
                    ll_step_2.setVisibility(View.VISIBLE);
                    ll_step_1.setVisibility(View.GONE);
                    tv_group_name.setText(returnGroupName);
                    List<String> dataSource = new ArrayList<>();
                    // A placeholder sits at index 0, so spinner index i maps to departList.get(i -
                    // 1); for departments [A, B], choosing index 2 yields B.
                    dataSource.add("选择部门名称");
                    if (departList != null && departList.size() > 0) {
                        ll_department.setVisibility(View.VISIBLE);
                        for (AssessCheckCodeResponse.DataBean.DepartmentListBean bean : departList) {
                            dataSource.add(bean.getDepartmentName());
                        }
                        sp_department.attachDataSource(dataSource);
                    } else {
                        ll_department.setVisibility(View.GONE);
                    }

                    // The step-2 handler is set inside the success callback so it captures this
                    // response's group id and department list; a later successful check replaces
                    // it.
                    btn_submit_step_2.setOnClickListener(v1 -> {
                        int selectedIndex = sp_department.getSelectedIndex();
                        // Index 0 is rejected only when departments exist; with an empty or null
                        // list, dataSource has size 1 and an empty department id is sent.
                        if (selectedIndex == 0) {
                            if (dataSource.size() > 1) {
                                Toast.makeText(NeuEduApplication.getInstance().getApplicationContext(), "请选择部门", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        String name = et_real_name.getText().toString().trim();
                        listener.onSubmit(name, returnGroupId, dataSource.size() > 1 ? "" + departList.get(selectedIndex-1).getDepartmentId() : "", btn_submit_step_3);
                        dialog.dismiss();
                    });
                });
            }
        };
        btn_submit.setOnClickListener(listener1);
        et_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike showAssesBuy, the length is not trimmed here, so a name of only spaces
                // enables the step-2 button.
                if (s.length() == 0) {
                    btn_submit_step_2.setEnabled(false);
                } else {
                    btn_submit_step_2.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_invitation_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit stays disabled for empty or whitespace-only codes, so httpCheckCode is
                // never called with a blank code from this button.
                if (s.length() == 0 || et_invitation_code.getText().toString().trim().length() == 0) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_cancel.setOnClickListener(v -> {
            listener.onCancel();
            dialog.dismiss();
        });
    }

    /**
     * Sends a GET to the check-code URL built from code and typeId. Failures are shown in
     * tv_code_error and by shaking the code field; only a 200 reply reaches dialogRequestListener.
     */
    private static void httpCheckCode(Context context, String code, int typeId, TextView tv_code_error,
                                      EditText et_invitation_code,
                                      final AssessDialogRequestListener dialogRequestListener) {
        String reqUrl = Urls.doGetCheckCodeUrl(code, typeId);
        OkHttpUtils.get()
                .tag(context)
                .url(reqUrl)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_code_error.setText("网络错误");
                tv_code_error.setVisibility(View.VISIBLE);
                ShakeAnim.viewShake(context, et_invitation_code, null);
            }

            @Override
            public void onResponse(String response, int id) {
                // parseJson returns null on a parse failure; that case is shown like a network
                // error.
                AssessCheckCodeResponse res = parseJson(response, AssessCheckCodeResponse.class);
                if (res == null) {
                    tv_code_error.setText("网络错误");
                    tv_code_error.setVisibility(View.VISIBLE);
                    ShakeAnim.viewShake(context, et_invitation_code, null);
                    return;
                }
                // A code of 200 means the code was accepted; for any other code, the server's msg
                // is shown and the field gets the error background.
                if (res.getCode() == 200) {
                    AssessCheckCodeResponse.DataBean data = res.getData();
                    dialogRequestListener.onSuccess(data.getGroupId(), data.getGroupName(), data.getDepartmentList());
                } else {
                    tv_code_error.setText(res.getMsg());
                    tv_code_error.setVisibility(View.VISIBLE);
                    et_invitation_code.setBackground(context.getResources().getDrawable(R.drawable.bg_edit_text_wrong));
                    ShakeAnim.viewShake(context, et_invitation_code, null);
                }
            }
        });
    }

    /**
     * Generic Gson deserialiser that builds a new Gson per call and swallows every exception, so
     * callers receive either the mapped object or null.
     */
    public static <T> T parseJson(String jsonString, Class<T> cls) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonString, cls);
        } catch (Exception ignored) {
        }
        return t;
    }
}

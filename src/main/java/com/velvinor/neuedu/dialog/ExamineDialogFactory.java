/*
 * Builds the exam-flow dialogs from MaterialDialog custom layouts and reports the user's choice
 * through an ExaminaeDialogBtnClickListener. The invitation-code dialog sends the trimmed code
 * through httpCheckCode. httpCheckCode requires a logged-in user with a token, parses the reply
 * with parseJson, and on code 200 dismisses and calls onSubmit; otherwise it shows the error
 * inline. The name dialog hands the typed name to onSubmit, the info dialog passes an empty string
 * on start, and the quit dialog adjusts its text by the type constants before submitting an empty
 * string.
 */
package com.velvinor.neuedu.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.examination.bean.ExaminationCheckCodeResponse;
import com.velvinor.neuedu.anim.ShakeAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.utils.Tools;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ExamineDialogFactory {

    // 从剩余爱股考试面退出
    public static int QUITFINISH = 1;
    // 直接退出考试
    public static int QUIT = 2;

    /**
     * Passed as type to showExamineQuestionQuit to select the time-up wording and controls.
     */
    public static int TIMEQUIT = 3;

    /**
     * 填写考试邀请码
     */
    public static void showExamineBuy(final Context context, ExaminaeDialogBtnClickListener listener) {


        // show() displays the dialog immediately, so the custom view's children exist for the
        // findViewById calls below.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_examine_check_code, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();

        // Tapping outside closes this dialog without calling listener.onCancel, unlike the cancel
        // button.
        dialog.setCanceledOnTouchOutside(true);
        // 获取自定义View
        View customView = dialog.getCustomView();
        LinearLayout ll_step_1 = customView.findViewById(R.id.ll_step_1);
        final EditText et_invitation_code = customView.findViewById(R.id.et_invitation_code);
        final Button btn_submit = customView.findViewById(R.id.btn_submit);
        final TextView tv_code_error = customView.findViewById(R.id.tv_code_error);
        Button btn_cancel = customView.findViewById(R.id.btn_cancel);
        et_invitation_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when the text contains a non-whitespace character. For
                // example, three spaces leave it disabled, while " ab " enables it. Until the
                // first edit, the layout's initial enabled state applies.
                if (s.length() == 0 || et_invitation_code.getText().toString().trim().length() == 0) {
                    btn_submit.setEnabled(false);
                } else {
                    btn_submit.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Cancel notifies the listener before dismissing. The listener is dereferenced without a
        // null check here and in httpCheckCode, so callers must pass one.
        btn_cancel.setOnClickListener((view) -> {
            listener.onCancel();
            dialog.dismiss();
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not dismiss. httpCheckCode decides, once the server replies, whether
                // to close the dialog or show the error.
                final String code = et_invitation_code.getText().toString().trim();
                httpCheckCode(context, code, tv_code_error, et_invitation_code, listener, dialog);
            }
        });
    }

    // 使用 Gson 解析，失败时返回 null
    public static <T> T parseJson(String json, Class<T> clazz) {
        // Any exception, such as malformed text, becomes null, and Gson also returns null for
        // empty input. Callers cannot tell these cases apart and only check for null.
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    //写入真实姓名
    public static void showExamineName(final Context context, ExaminaeDialogBtnClickListener listener) {


        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_examine_name, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();

        // Unlike the code dialog, an outside tap does not close this one.
        dialog.setCanceledOnTouchOutside(false);
        // 获取自定义View
        View customView = dialog.getCustomView();
        final EditText et_real_name = customView.findViewById(R.id.et_real_name);
        final Button btn_submit_step_2 = customView.findViewById(R.id.btn_submit_step_2);

        // 拦截回车键
        et_real_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes the Enter key event so it triggers no editor action. IME actions that
                // arrive without a KeyEvent (event null) fall through to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });



        et_real_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the code field, this check is not trimmed. A name of only spaces enables
                // submit and is then delivered as an empty string after trim().
                if (s.length() == 0) {
                    btn_submit_step_2.setEnabled(false);
                } else {
                    btn_submit_step_2.setEnabled(true);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_submit_step_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed first, then the trimmed text goes to onSubmit; for
                // example, "  ab " is delivered as "ab".
                dialog.dismiss();
                // 提交真实姓名
                listener.onSubmit(et_real_name.getText().toString().trim());
            }
        });
    }

    //关于考试
    public static void showExamineInfo(final Context context, final ExaminaeDialogBtnClickListener listener) {


        // Close and cancel only dismiss, without notifying the listener. Only start calls
        // onSubmit, passing an empty string because there is no input.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_examine_info, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .show();
        // 获取自定义View
        View customView = dialog.getCustomView();
        ImageView iv_close = customView.findViewById(R.id.iv_close);
        TextView tv_start = customView.findViewById(R.id.tv_start);
        TextView tv_cancel = customView.findViewById(R.id.tv_cancel);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onSubmit("");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    private static void httpCheckCode(final Context context, String code, TextView tv_code_error, EditText et_invitation_code, final ExaminaeDialogBtnClickListener listener, final MaterialDialog dialog) {
        // Without a user, or with a blank token, no request is sent. LoginActivity is started
        // instead, and the code dialog stays open with no error shown.
        UserBean userBean = NeuEduApplication.getUser_2();
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
            return;
        }

        // The code and token both go into the URL builder. The request is tagged with the context
        // so it can be cancelled by that tag.
        String url = Urls.doGetCheckExamPaperCodeUrl(code, userBean.getToken());
        OkHttpUtils.get().tag(context).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tv_code_error.setText("网络错误");
                tv_code_error.setVisibility(View.VISIBLE);
                ShakeAnim.viewShake(context, et_invitation_code, null);
            }

            @Override
            public void onResponse(String response, int id) {
                // parseJson returns null on malformed JSON, which is shown as an error.
                ExaminationCheckCodeResponse examinationCkeckCodeResponse = parseJson(response, ExaminationCheckCodeResponse.class);
                if (examinationCkeckCodeResponse == null) {
                    tv_code_error.setText("网络错误");
                    tv_code_error.setVisibility(View.VISIBLE);
                    ShakeAnim.viewShake(context, et_invitation_code, null);
                    return;
                }
                // Only code 200 closes the dialog and calls onSubmit with an empty string. Any
                // other code shows the server's msg, switches the field background to the error
                // drawable, and shakes the field.
                if (examinationCkeckCodeResponse.getCode() == 200) { // success
                    dialog.dismiss();
                    listener.onSubmit("");
                } else {
                    tv_code_error.setText(examinationCkeckCodeResponse.getMsg());
                    tv_code_error.setVisibility(View.VISIBLE);
                    et_invitation_code.setBackground(context.getResources().getDrawable(R.drawable.bg_edit_text_wrong));
                    ShakeAnim.viewShake(context, et_invitation_code, null);
                }
            }
        });
    }


    /**
     * 退出考试判断 1.剩余题未填写 2.直接退出
     */
    public static void showExamineQuestionQuit(final Context context, int type, int remain, final ExaminaeDialogBtnClickListener listener) {

        // The context is cast, so it must be an Activity. If the activity's decor view is not
        // visible, the method returns without building any dialog.
        Activity activity = (Activity) context;
        if (activity.getWindow().getDecorView().getVisibility() != View.VISIBLE) {
            return;
        }

        // With cancelable(false), back presses and outside taps cannot close this dialog. Only the
        // continue, close and submit controls dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_examine_quit, false)
                .backgroundColor(Color.parseColor("#00000001"))
                .cancelable(false)
                .show();
        // 获取自定义View
        View customView = dialog.getCustomView();
        ImageView iv_close = customView.findViewById(R.id.iv_close);
        TextView tv_title = customView.findViewById(R.id.tv_title);
        TextView tv_des = customView.findViewById(R.id.tv_des);
        TextView tv_contine = customView.findViewById(R.id.tv_contine);
        TextView tv_commit = customView.findViewById(R.id.tv_commit);
        // For QUITFINISH with remain = 3, the description shows the count of 3 unanswered
        // questions and the title is hidden. With remain = 0, the description is hidden and only
        // the confirmation title shows. Any type other than the three constants keeps the layout's
        // default texts.
        if (type == QUITFINISH) {
            if (remain > 0) {
                tv_des.setTextColor(Color.parseColor("#4274ED"));
                tv_title.setVisibility(View.GONE);
                tv_des.setText("你有 " + remain + "道题 尚未填写答案");

            } else { // 无题未做
                tv_des.setVisibility(View.GONE);
                tv_des.setTextColor(Color.parseColor("#666666"));
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("是否确认交卷? ");
            }
        } else if (type == QUIT) {
            tv_des.setTextColor(Color.parseColor("#666666"));
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("是否确认交卷并退出？");
            tv_des.setText("退出默认交卷，记作本场考试成绩");
        } else if (type == TIMEQUIT) {
            tv_des.setTextColor(Color.parseColor("#4274ED"));
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("考试结束");
            tv_des.setText("考试时间到，收卷了");
            // The time-up case hides continue and close, so submit is the only way out of this
            // non-cancelable dialog.
            tv_contine.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }
        // Continue and close only dismiss; the listener is not told.
        tv_contine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        // Submit dismisses and then calls onSubmit with an empty string, whatever the type.
        tv_commit.setOnClickListener((view) -> {
            dialog.dismiss();
            listener.onSubmit("");
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

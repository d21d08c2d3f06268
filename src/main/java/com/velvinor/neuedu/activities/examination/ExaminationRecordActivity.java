/*
 * Shows the exam records fetched for the user from NeuEduApplication.getUser_2 as a scrolling
 * list, and opens a review screen for a tapped record. onCreate binds the views, hides the
 * right-hand title button and builds an adapter that starts with an empty list. Each onResume
 * posts the record request. Its callback fills the adapter, switches to the empty-state layout, or
 * shows the server's message when the code is not 200. Each row's elapsed time comes from
 * computationTime, fed with the row's createTime and answerEndTime parsed as yyyy-MM-dd HH:mm:ss.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationRecordBean;
import com.velvinor.neuedu.activities.examination.real.ExamiationRealFinishedActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class ExaminationRecordActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_button)
    TextView tvButton;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private List<ExaminationRecordBean.DataDTO> data;

    /**
     * Created in onCreate with an empty list. sendRecordRequest later replaces its contents
     * through setNewData, so it must exist before the first onResume.
     */
    BaseQuickAdapter baseQuickAdapter;
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_record);
        ButterKnife.bind(this);
        tvTitle.setText("考试记录");
        tvButton.setVisibility(View.GONE);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvRecord.setLayoutManager(new LinearLayoutManager(this));

        baseQuickAdapter = new BaseQuickAdapter<ExaminationRecordBean.DataDTO, BaseViewHolder>(R.layout.item_examination_record, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, ExaminationRecordBean.DataDTO item) {
                TextView tvName = holder.getView(R.id.tv_examine_name);
                TextView tvTime = holder.getView(R.id.tv_examine_time);
                TextView tvDate = holder.getView(R.id.tv_examine_data);
                TextView tvRate = holder.getView(R.id.tv_examine_rate);
                TextView tvType = holder.getView(R.id.tv_examine_type);
                LinearLayout itemView = holder.getView(R.id.item_view);

                // Parsing is attempted only when both timestamps are non-null and at least one is
                // non-empty; otherwise the row shows a zero duration.
                if (item.getCreateTime() != null && item.getAnswerEndTime() != null
                        && (!item.getCreateTime().equals("") || !item.getAnswerEndTime().equals(""))) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date1 = null;
                    Date date2 = null;
                    // If a parse fails, the exception is only printed and that date stays null, so
                    // computationTime falls into its own catch and returns null.
                    try {
                        date1 = simpleDateFormat.parse(item.getCreateTime());
                        date2 = simpleDateFormat.parse(item.getAnswerEndTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvTime.setText("用时:" + computationTime(date1, date2));
                } else {
                    tvTime.setText("用时:00'00''");
                }

                tvRate.setText("正确率:"+item.getCorrect()+"%");
                tvName.setText(item.getPaperName()+"");
                // The date label keeps only the text before the first space, which is the
                // yyyy-MM-dd part of createTime. With no createTime the label is left as it was.
                if(item.getCreateTime()!=null && !item.getCreateTime().equals(""))
                tvDate.setText(item.getCreateTime().split(" ")[0]+"");


                // typeId values 1 to 4 each pick a label and a colour pair; any other value leaves
                // tvType unchanged.
                if(item.getTypeId()==1){
                    tvType.setText("练习");
                    tvType.setTextColor(Color.parseColor("#E91E63"));
                    tvType.setBackgroundColor(Color.parseColor("#F4DEDC"));
                }else if(item.getTypeId()==2){
                    tvType.setText("认证课");
                    tvType.setTextColor(Color.parseColor("#ffff9c39"));
                    tvType.setBackgroundColor(Color.parseColor("#F4EFC5"));
                }else if(item.getTypeId()==3){
                    tvType.setText("政企学堂");
                    tvType.setTextColor(Color.parseColor("#3F51B5"));
                    tvType.setBackgroundColor(Color.parseColor("#A3DBF4"));
                }else if(item.getTypeId()==4){
                    tvType.setText("综合考试");
                    tvType.setTextColor(Color.parseColor("#557E57"));
                    tvType.setBackgroundColor(Color.parseColor("#E2F4CD"));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //回顾
                        Intent intent = new Intent(ExaminationRecordActivity.this,ExamiationRealFinishedActivity.class);
                        // The review screen receives the paper id, the paper name under the key
                        // chapterName, and questionBankUserPaperId.
                        intent.putExtra("paperId",item.getPaperId());
                        intent.putExtra("chapterName",item.getPaperName());
                        intent.putExtra("questionBankUserPaperId",item.getQuestionBankUserPaperId());
                        startActivity(intent);
                    }
                });
            }
        };

        rvRecord.setAdapter(baseQuickAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refetches the records each time the screen
        // returns to the foreground, for example after the review screen is closed.
        sendRecordRequest();
    }

    /**
     * 计算两个时间段时间差
     *
     * @param strartTime (开始时间)
     * @param endTime    （结束时间）
     * @return 时间差
     */
    public static String computationTime(Date strartTime, Date endTime) {
        try {

            //Date扩展方法获取两个时间的时间戳毫秒數
            long startMilliSecond = strartTime.getTime();
            long endMilliSecond = endTime.getTime();
            // difTime is end minus start in milliseconds, so the start must be the earlier date
            // for the parts to be positive.
            long difTime = endMilliSecond - startMilliSecond;
            long hour = 1000 * 60 * 60;
            long minute = 1000 * 60;
            long s = 1000;

            //获取时间
            long hourC = difTime / hour;
            // The hours are counted into the minutes (1 h 05 min gives 65) and seconds stay in 0
            // to 59; a negative difference gives negative parts.
            long minuteC = hourC * 60 + (difTime % hour) / minute;
            // Seconds are what remains after whole hours and whole minutes; for example 95,000 ms
            // gives hourC 0, minuteC 1 and sC 35.
            long sC = (difTime % hour) % minute / s;

            String result = "";
            // Both branches pad single digits with a leading zero and write the value as MM'SS''.
            // So 95,000 ms becomes 01'35'', and 42,000 ms, with minuteC 0, becomes 00'42''.
            // Minutes above 99 are written in full.
            if (minuteC == 0) {
                if (sC > 9) {
                    result = "00'" + sC + "''";
                } else {
                    result = "00'0" + sC + "''";
                }
            } else {
                if (minuteC > 9) {
                    result += minuteC;
                } else {
                    result = "0" + minuteC;
                }
                result += "'";
                if (sC > 9) {
                    result += sC;
                } else {
                    result += "0" + sC;
                }
                result += "''";
            }
            return result;
        } catch (Exception e) {
            // Any exception, including one from a null date, is logged at info level, and the
            // method then returns null.
            Log.i("计算两个时间段时间差出错了, {}", e + "");
        }
        return null;
    }


    /**
     * Posts to the record URL built from the user's token. The request is tagged with this
     * activity so OkHttpUtils can cancel it by tag.
     */
    public void sendRecordRequest() {
        String url = Urls.doGetgetRecordUrl(NeuEduApplication.getUser_2().getToken());
        Log.e("records.example", "record request");
        OkHttpUtils.post().tag(this).url(url).build().execute(new StringCallback() {
            // Network errors are ignored, so the list keeps whatever it showed before.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("records.example", response);
                ExaminationRecordBean fromJson = parseJson(response, ExaminationRecordBean.class);
                // Only code 200 updates the list; any other code shows the response's msg text and
                // leaves the views as they were.
                if (fromJson.getCode() == 200) {
                    // An empty or missing list hides the RecyclerView and shows llEmpty without
                    // clearing the adapter, so older rows are only hidden, not removed.
                    if (fromJson.getData() == null || fromJson.getData().size() == 0) {
                        rvRecord.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }else {
                        rvRecord.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        data = fromJson.getData();
                        // setNewData replaces the adapter's whole list and redraws it, so repeated
                        // onResume calls do not append duplicates.
                        baseQuickAdapter.setNewData(fromJson.getData());
                    }
                } else {
                    showMsg(fromJson.getMsg());
                }
            }
        });
    }


}

/*
 * Loads an exam leaderboard for a training camp and paper, then shows it in three places: a podium
 * for the first three, a scrolling list for fourth place onward, and a bar with the signed-in
 * user's own entry. onCreate binds the views, and initView builds the list adapter and starts the
 * single GET request in initCampListInfo. All screen filling happens in that request's response
 * callback. campId and paperId come from the intent in handleIntent and are read only when the
 * request URL is built, so they must be set before initView runs or the request carries 0. The
 * mine field is shared between the response handler and the adapter, which uses it to mark the
 * user's own row.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminationRankBean;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 训练营排行榜
 */
public class ExaminationCampRankingListActivity extends BaseActivity {

    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreate and must not be read
     * before that call.
     */
    @BindView(R.id.tv_camp_name)
    TextView tvCampName;
    @BindView(R.id.rv_user_list)
    NeuEduVerticalRecycleView rvUserList;
    @BindView(R.id.rl_ranking_2)
    RelativeLayout rlRanking2;
    @BindView(R.id.rl_ranking_1)
    RelativeLayout rlRanking1;
    @BindView(R.id.rl_ranking_3)
    RelativeLayout rlRanking3;
    @BindView(R.id.iv_avatar_ranking_2)
    CircleImg ivAvatarRanking2;
    @BindView(R.id.iv_avatar_ranking_1)
    CircleImg ivAvatarRanking1;
    @BindView(R.id.iv_avatar_ranking_3)
    CircleImg ivAvatarRanking3;
    @BindView(R.id.tv_real_name_ranking_1)
    TextView tvRealNameRanking1;
    @BindView(R.id.tv_real_name_ranking_2)
    TextView tvRealNameRanking2;
    @BindView(R.id.tv_real_name_ranking_3)
    TextView tvRealNameRanking3;
    @BindView(R.id.tv_study_hour_ranking_1)
    TextView tvStudyHourRanking1;
    @BindView(R.id.tv_study_hour_ranking_2)
    TextView tvStudyHourRanking2;
    @BindView(R.id.tv_study_hour_ranking_3)
    TextView tvStudyHourRanking3;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.tv_study_hour_mine)
    TextView tvStudyHourMine;
    @BindView(R.id.camp_my_avatar)
    CircleImg ivMyAvatar;
    @BindView(R.id.tv_user_name_mine)
    TextView tvUserNameMine;
    @BindView(R.id.tv_ranking_index_mine)
    TextView tvRankingIndexMine;

    /**
     * Adapter for rank four and up; it starts with an empty list that the response handler
     * replaces.
     */
    BaseQuickAdapter<ExaminationRankBean.DataDTO, BaseViewHolder> mAdapter;
    /**
     * The signed-in user's leaderboard entry, or null when no entry matches; it is assigned before
     * the list data is set so that convert can mark that row.
     */
    ExaminationRankBean.DataDTO mine;
    /**
     * Podium entries are only ever assigned, never reset, and are read right after assignment in
     * the same response.
     */
    ExaminationRankBean.DataDTO champion;//冠军
    ExaminationRankBean.DataDTO secondPlace;//亚军
    ExaminationRankBean.DataDTO thirdPlace;//季军

    UserBean userBean;
    int campId; int paperId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_camp_ranking_list);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The current user is read before the adapter exists, and the request starts only after the
     * adapter is attached, so the response always has a list to fill.
     */
    private void initView() {
        userBean = NeuEduApplication.getUser_2();
        mAdapter = new BaseQuickAdapter<ExaminationRankBean.DataDTO, BaseViewHolder>(R.layout.item_camp_ranking_list,new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, ExaminationRankBean.DataDTO _item) {
                TextView showMine=holder.getView(R.id.iv_mine);
                CircleImg iImgAvatar=holder.getView(R.id.camp_user_avatar);
                CircleImg iImgAvatarMy=holder.getView(R.id.camp_my_avatar);
                RelativeLayout myLayout=holder.getView(R.id.rl_avatar_my);

                // User ids are compared as ints; when mine is null no row is marked and every row
                // takes the plain avatar path.
                if(mine!=null && _item.getUserId()==mine.getUserId()){
                    //我的
                    myLayout.setVisibility(View.VISIBLE);
                    iImgAvatar.setVisibility(View.GONE);
                    showMine.setVisibility(View.VISIBLE);
                }
                else{
                    showMine.setVisibility(View.GONE);
                    myLayout.setVisibility(View.GONE);
                    iImgAvatar.setVisibility(View.VISIBLE);
                }

                TextView userName=holder.getView(R.id.tv_user_name);
                userName.setText(_item.getRealName());
                TextView campIndex=holder.getView(R.id.tv_camp_ranking_index);
                // An entry with no exam score shows "-" instead of a rank, though it still keeps
                // its position number from the response order.
                if(_item.getExamScore()==null){
                    campIndex.setText("-");
                }
                else{
                    // Concatenating with an empty string yields a String; passing the int alone
                    // would call the setText overload that takes a string resource id.
                    campIndex.setText(""+_item.getRankingIndex());
                }
                TextView btnStudyHour=holder.getView(R.id.tv_study_hour);
                btnStudyHour.setText(_item.getDealExamScore());

                //设置图片
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.ic_default_head);
                options.circleCropTransform();
                int radio = 6;
                options.transforms(new RoundedCorners((int) radio));
                // Both avatar views are loaded on every bind, so whichever one the visibility
                // switch above shows has the image even when the holder is reused for a different
                // row.
                Glide
                        .with(mContext)
                        .load(_item.getAvatar())
                        .apply(options)
                        .into(iImgAvatar);
                Glide
                        .with(mContext)
                        .load(_item.getAvatar())
                        .apply(options)
                        .into(iImgAvatarMy);


                LinearLayout lytMain=holder.getView(R.id.ll_camp_item);
                //奇偶行
                if(_item.getRankingIndex() % 2== 0){
                    lytMain.setBackgroundColor(Color.rgb(255,255,255));
                }
                else{
                    lytMain.setBackgroundColor(Color.rgb(248,250,255));
                }

            }
        };
        rvUserList.setAdapter(mAdapter);
        initCampListInfo();
    }

    private void initCampListInfo() {
        showProgress();
        userBean = NeuEduApplication.getUser_2();
        // With no signed-in user or a blank token, the request is sent with an empty token.
        String token="";
        if(userBean!=null && Tools.isNotBlank(userBean.getToken())){
            token=userBean.getToken();
        }
        String url= Urls.doGetLeaderBoardUrl(paperId,campId,token);
        Log.e("17doit.com","leader board request");
        // Tagging the request with the activity lets OkHttpUtils cancel pending calls by that tag.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a failed request only the progress indicator is hidden; the podium, list and
                // user bar keep their layout defaults.
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com",response);
                ExaminationRankBean bean = parseJson(response, ExaminationRankBean.class);
                // Any code other than 200 skips all view updates and only shows the server
                // message.
                if(bean.getCode()==200) {
                    List<ExaminationRankBean.DataDTO> data = bean.getData();
                    //所有人从1开始排名
                    List<ExaminationRankBean.DataDTO> datas=new ArrayList<>();
                    // Position in the returned list is the rank. With five entries, indexes 0 to 4
                    // get ranks 1 to 5; the first three feed the podium and ranks 4 and 5 go into
                    // the list. If the same user id appears twice, the later entry becomes mine.
                    for (int i=0;i<data.size();i++){
                        data.get(i).setRankingIndex(i+1);
                        if(i>2){
                            //只有前三名不显示
                            datas.add(data.get(i));
                        }
                        // A stored user id that is empty (no one signed in) or not numeric
                        // matches no entry.
                        if(isCurrentUser(data.get(i).getUserId())){
                            //是我
                            mine=data.get(i);
                        }
                    }
                    //排名显示
                    if(data.size()==0){
                        //都不显示
                        rlRanking1.setVisibility(View.GONE);
                        rlRanking2.setVisibility(View.GONE);
                        rlRanking3.setVisibility(View.GONE);
                    }
                    // Exactly one of the size checks matches, so each podium slot is either shown
                    // with an entry or hidden. With two entries the third slot stays hidden and
                    // thirdPlace stays unset.
                    if(data.size()==1){
                        //显示一个
                        champion=data.get(0);
                        rlRanking1.setVisibility(View.VISIBLE);
                        rlRanking2.setVisibility(View.GONE);
                        rlRanking3.setVisibility(View.GONE);
                    }
                    if(data.size()==2){
                        champion=data.get(0);
                        secondPlace=data.get(1);
                        rlRanking1.setVisibility(View.VISIBLE);
                        rlRanking2.setVisibility(View.VISIBLE);
                        rlRanking3.setVisibility(View.GONE);
                    }
                    if(data.size()>=3){
                        champion=data.get(0);
                        secondPlace=data.get(1);
                        thirdPlace=data.get(2);
                        rlRanking1.setVisibility(View.VISIBLE);
                        rlRanking2.setVisibility(View.VISIBLE);
                        rlRanking3.setVisibility(View.VISIBLE);
                    }

                    // The list gets only ranks 4 and up, so with three or fewer entries it becomes
                    // empty.
                    mAdapter.setNewData(datas);
                    mAdapter.notifyDataSetChanged();
                    //显示排名数据
                    if(champion!=null){
                        tvRealNameRanking1.setText(champion.getRealName());
                        tvStudyHourRanking1.setText(champion.getDealExamScore());
                        //设置图片
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.ic_default_head);
                        options.circleCropTransform();
                        int radio = 6;
                        options.transforms(new RoundedCorners((int) radio));
                        // Glide.with on the activity ties this load to the activity's lifecycle.
                        Glide
                                .with(ExaminationCampRankingListActivity.this)
                                .load(champion.getAvatar())
                                .apply(options)
                                .into(ivAvatarRanking1);
                    }
                    if(secondPlace!=null){
                        tvRealNameRanking2.setText(secondPlace.getRealName());
                        tvStudyHourRanking2.setText(secondPlace.getDealExamScore());
                        //设置图片
                        RequestOptions options2 = new RequestOptions();
                        options2.placeholder(R.mipmap.ic_default_head);
                        options2.circleCropTransform();
                        int radio2 = 6;
                        options2.transforms(new RoundedCorners((int) radio2));
                        Glide
                                .with(ExaminationCampRankingListActivity.this)
                                .load(secondPlace.getAvatar())
                                .apply(options2)
                                .into(ivAvatarRanking2);
                    }
                    if(thirdPlace!=null){
                        tvRealNameRanking3.setText(thirdPlace.getRealName());
                        tvStudyHourRanking3.setText(thirdPlace.getDealExamScore());
                        //设置图片
                        RequestOptions options3 = new RequestOptions();
                        options3.placeholder(R.mipmap.ic_default_head);
                        options3.circleCropTransform();
                        int radio3= 6;
                        options3.transforms(new RoundedCorners((int) radio3));
                        Glide
                                .with(ExaminationCampRankingListActivity.this)
                                .load(thirdPlace.getAvatar())
                                .apply(options3)
                                .into(ivAvatarRanking3);
                    }
                    // A user ranked in the top three still appears here with rank 1, 2 or 3, in
                    // addition to the podium.
                    if(mine!=null){
                        tvUserNameMine.setText(mine.getRealName());
                        tvStudyHourMine.setText(mine.getDealExamScore());
                        //设置头像
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.ic_default_head);
                        options.circleCropTransform();
                        int radio = 6;
                        options.transforms(new RoundedCorners((int) radio));
                        Glide
                                .with(ExaminationCampRankingListActivity.this)
                                .load(mine.getAvatar())
                                .apply(options)
                                .into(ivMyAvatar);
                        tvRankingIndexMine.setText(""+mine.getRankingIndex());
                    }else{
                        //隐藏我的排名
                        llMine.setVisibility(View.GONE);
                    }

                }
                else {
                    showMsg(bean.getMsg());
                }
                // Progress is hidden after both outcomes of the code check.
                hideProgress();
            }
        });

    }

    /**
     * The stored user id is parsed afresh for each entry compared. Because the comparison is on
     * int values, a stored id of "007" matches user id 7.
     */
    private boolean isCurrentUser(int userId) {
        try {
            return userId == Integer.parseInt(userBean.getUserId());
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras leave both ids at 0, and that value goes into the request URL as is.
        campId=intent.getIntExtra("campId",0);
        paperId=intent.getIntExtra("paperId",0);
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        // Only the back button is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }

    /**
     * The lifecycle, message and key overrides below add nothing and only pass through to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}

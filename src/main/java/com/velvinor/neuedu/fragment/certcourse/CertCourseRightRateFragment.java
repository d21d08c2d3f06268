/*
 * Shows a ranking of users by correct-answer rate for one certificate course. onCreateView
 * inflates the layout, binds its views, reads the course id from the arguments, builds the list
 * adapter and calls initData, which sends a GET request tagged with this fragment. On a successful
 * response the entries are numbered in list order. The first three fill the podium slots, entries
 * from rank four onward go to the adapter, and the logged-in user's entry fills the "mine" bar.
 * Other users' names are masked by length through privacyStr and privacyStrthree, and the request
 * is cancelled by tag when the view or fragment is destroyed.
 */
package com.velvinor.neuedu.fragment.certcourse;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCourseRankingListResponse;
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
 * Uses NeuEduLazyLoadFragment as its base, but onCreateView inflates and binds the layout itself
 * and starts loading directly instead of waiting on a lazy trigger.
 */
public class CertCourseRightRateFragment extends NeuEduLazyLoadFragment {
    @BindView(R.id.rv_user_list)
    NeuEduVerticalRecycleView rvUserList;
    /**
     * The three podium containers are shown or hidden by the response handler according to how
     * many entries the list holds.
     */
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
    /**
     * Hidden when the logged-in user's id is not found in the response list.
     */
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
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Holds only the entries from rank four onward; it is created in onCreateView before initData,
     * so onResponse can call setNewData on it.
     */
    BaseQuickAdapter<CertCourseRankingListResponse.DataBean, BaseViewHolder> mAdapter;
    /**
     * Read from the "certCourseId" argument, or 0 when that key is absent, and passed into the
     * request URL.
     */
    int certCourseId;
    @Override
    protected int getLayoutId() {
        // Names the same layout that onCreateView inflates directly.
        return R.layout.fragment_certcourse_rightrate_ranking_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }
    /**
     * The podium and "mine" fields are assigned only when the list is long enough or contains the
     * user, and no path clears them, so a later shorter response leaves earlier values in place.
     */
    CertCourseRankingListResponse.DataBean champion;
    CertCourseRankingListResponse.DataBean secondPlace;
    CertCourseRankingListResponse.DataBean thirdPlace;
    /**
     * Also read by the adapter's convert to mark the current user's row, so it must be set before
     * the adapter's data changes.
     */
    CertCourseRankingListResponse.DataBean mine;
    UserBean userBean;
    @Override
    public void initData() {
        // Called from onCreateView, so a new request goes out each time the view is created.
        initRankingList();
    }

    private void initRankingList(){
        // The logged-in user's token goes into the URL, and the user id is later compared with
        // each entry's userId.
        userBean  = NeuEduApplication.getUser_2();
        String token = userBean.getToken();
        // The URL is built by Urls from the course id, the token and a fixed third argument.
        final String url = Urls.doGetCertCourseRankingListUrl(certCourseId,token,2);
        Log.e("edu.example","ranking list request for cert course " + certCourseId);
        // tag(this) lets onDestroyView and onDestroy cancel the request through cancelTag(this).
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The response can arrive after the view is gone; without this check the
                        // bound view fields would be unusable.
                        if (getView() == null) return;
                        Log.e("edu.example",response);
                        // parseJson turns the raw body into the response type; code 200 takes the
                        // display path, and any other code shows the server's message.
                        CertCourseRankingListResponse certCourseResponse = parseJson(response,CertCourseRankingListResponse.class);
                        if (certCourseResponse.getCode() == 200){

                            List<CertCourseRankingListResponse.DataBean> dataBeans = certCourseResponse.getData();
                            List<CertCourseRankingListResponse.DataBean> restData = new ArrayList<>();

                            // Rank is the list position plus one, so the server's order is taken
                            // as the ranking. For a list of five, indices 3 and 4 (ranks 4 and 5)
                            // go into restData, and an entry whose userId equals the parsed user
                            // id becomes mine.
                            for (int i=0; i< dataBeans.size(); i++){
                                CertCourseRankingListResponse.DataBean dataBean = dataBeans.get(i);
                                dataBean.setRankingIndex(i+1);
                                if (i>2) {//此页自 第四名开始显示 下标3
                                    restData.add(dataBeans.get(i));
                                }
                                if (dataBeans.get(i).getUserId() == Integer.parseInt(userBean.getUserId())) {//表示我
                                    mine = dataBeans.get(i);
                                }
                            }

                            //根据数组数量初始化  排行榜单是否显示
                            if (dataBeans.size()==0){
                                rlRanking1.setVisibility(View.GONE);
                                rlRanking2.setVisibility(View.GONE);
                                rlRanking3.setVisibility(View.GONE);
                            }

                            // Only one of the four size checks can match. For example, with size
                            // 2, champion and secondPlace are set, slots 1 and 2 are shown and
                            // slot 3 is hidden.
                            if (dataBeans.size()==1){
                                champion = dataBeans.get(0);
                                rlRanking1.setVisibility(View.VISIBLE);
                                rlRanking2.setVisibility(View.GONE);
                                rlRanking3.setVisibility(View.GONE);
                            }

                            if (dataBeans.size()==2){
                                champion = dataBeans.get(0);
                                secondPlace = dataBeans.get(1);
                                rlRanking1.setVisibility(View.VISIBLE);
                                rlRanking2.setVisibility(View.VISIBLE);
                                rlRanking3.setVisibility(View.GONE);
                            }

                            if (dataBeans.size()>=3){
                                champion = dataBeans.get(0);
                                secondPlace = dataBeans.get(1);
                                thirdPlace = dataBeans.get(2);
                                rlRanking1.setVisibility(View.VISIBLE);
                                rlRanking2.setVisibility(View.VISIBLE);
                                rlRanking3.setVisibility(View.VISIBLE);
                            }

                            // The adapter receives only the entries ranked fourth and below; the
                            // top three appear solely in the podium views.
                            mAdapter.setNewData(restData);
                            mAdapter.notifyDataSetChanged();

                            //设置奖项用户信息
                            UserBean userBean = NeuEduApplication.getUser_2();

                            // studentId stays "" unless a user with a non-blank token is present,
                            // and it is then parsed as an int for the comparisons below.
                            String studentId = "";
                            if (null != userBean && !Tools.isBlank(userBean.getToken())) {
                                studentId = userBean.getUserId();
                            }

                            // The user's own name is shown in full. Other names are masked by
                            // length: a single character gets "****" appended, two characters go
                            // through privacyStr ("Li" gives "L****"), three or more through
                            // privacyStrthree ("Wang" gives "W****g"), and a null name shows
                            // "****".
                            if (null != champion){//有第一名时

                                if (Integer.parseInt(studentId) == champion.getUserId()){//本人
                                    tvRealNameRanking1.setText(champion.getRealName());
                                }else if(champion.getRealName() != null){
                                    if (champion.getRealName().length()==1)
                                        tvRealNameRanking1.setText(champion.getRealName()+"****");
                                    else if (champion.getRealName().length()==2)
                                        tvRealNameRanking1.setText(privacyStr(champion.getRealName()));
                                    else
                                        tvRealNameRanking1.setText(privacyStrthree(champion.getRealName()));
                                }else{
                                    tvRealNameRanking1.setText("****");
                                }

                                // The right rate is shown with a percent sign appended.
                                tvStudyHourRanking1.setText(champion.getRightRate()+"%");

                                // Each podium avatar shows the default head image while loading
                                // and is drawn with a RoundedCorners(6) transform.
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);

                                RequestOptions.circleCropTransform();

                                options.transforms(new RoundedCorners(6));

                                // Glide is bound to the holding activity, not the fragment.
                                Glide.with(getHoldingActivity()).load(champion.getAvatar()).apply(options).into(ivAvatarRanking1);

                            }

                            // Same name masking, rate text and avatar loading as the first place,
                            // applied to the second slot.
                            if (null != secondPlace){//有第二名时

                                if (Integer.parseInt(studentId) == secondPlace.getUserId()){//本人
                                    tvRealNameRanking2.setText(secondPlace.getRealName());
                                }else if(secondPlace.getRealName() != null){
                                    if (secondPlace.getRealName().length()==1)
                                        tvRealNameRanking2.setText(secondPlace.getRealName()+"****");
                                    else if (secondPlace.getRealName().length()==2)
                                        tvRealNameRanking2.setText(privacyStr(secondPlace.getRealName()));
                                    else
                                        tvRealNameRanking2.setText(privacyStrthree(secondPlace.getRealName()));
                                }else{
                                    tvRealNameRanking2.setText("****");
                                }
                                tvStudyHourRanking2.setText(secondPlace.getRightRate()+"%");
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);

                                RequestOptions.circleCropTransform();

                                options.transforms(new RoundedCorners(6));

                                Glide.with(getHoldingActivity()).load(secondPlace.getAvatar()).apply(options).into(ivAvatarRanking2);

                            }

                            // Same handling for the third slot.
                            if (null != thirdPlace){//有第三名时

                                if (Integer.parseInt(studentId) == thirdPlace.getUserId()){//本人
                                    tvRealNameRanking3.setText(thirdPlace.getRealName());
                                }else if(thirdPlace.getRealName() != null){
                                    if (thirdPlace.getRealName().length()==1)
                                        tvRealNameRanking3.setText(thirdPlace.getRealName()+"****");
                                    else if (thirdPlace.getRealName().length()==2)
                                        tvRealNameRanking3.setText(privacyStr(thirdPlace.getRealName()));
                                    else
                                        tvRealNameRanking3.setText(privacyStrthree(thirdPlace.getRealName()));
                                }else{
                                    tvRealNameRanking3.setText("****");
                                }
                                tvStudyHourRanking3.setText(thirdPlace.getRightRate()+"%");

                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);

                                RequestOptions.circleCropTransform();

                                options.transforms(new RoundedCorners(6));

                                Glide.with(getHoldingActivity()).load(thirdPlace.getAvatar()).apply(options).into(ivAvatarRanking3);

                            }

                            // The user's own entry shows the real name unmasked, together with the
                            // rate, avatar and rank number.
                            if (null != mine){//有自己时

                                tvUserNameMine.setText(mine.getRealName());
                                tvStudyHourMine.setText(mine.getRightRate()+"%");

                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);

                                RequestOptions.circleCropTransform();

                                options.transforms(new RoundedCorners(6));

                                Glide.with(getHoldingActivity()).load(mine.getAvatar()).apply(options).into(ivMyAvatar);
                                tvRankingIndexMine.setText(mine.getRankingIndex()+"");

                            }else{
                                llMine.setVisibility(View.GONE);
                            }

                        }else{
                            // Any non-200 code shows the server-supplied message, and the views
                            // keep their previous contents.
                            showMsg(certCourseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Keeps the first and last characters with "****" between them, so "Zhang" gives "Z****g". A
     * null or empty input returns "". A one-character input would repeat that character ("a" gives
     * "a****a"), but callers route length 1 elsewhere.
     */
    public static String privacyStrthree(String studentName){

        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(studentName)){
            if(studentName.length()>0){
                char s = studentName.charAt(0);
                sb.append(s);
                sb.append("****");
                s = studentName.charAt(studentName.length()-1);
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Keeps the first character and replaces each later character with "****". "Li" gives "L****",
     * and a three-character name would give the first character plus eight asterisks. A null or
     * empty input returns "".
     */
    public static String privacyStr(String studentName){

        StringBuilder sb = new StringBuilder();
        if(!TextUtils.isEmpty(studentName)){
            if(studentName.length()>0) {
                for (int n = 0; n < studentName.length(); n++) {
                    char s = studentName.charAt(n);
                    if(n>=1){
                        sb.append("****");
                    }else{
                        sb.append(s);
                    }
                }
            }
        }
        return sb.toString();
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments Bundle. The certCourseId key is optional.
        View view = inflater.inflate(R.layout.fragment_certcourse_rightrate_ranking_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        certCourseId = getArguments().getInt("certCourseId",0);
        // Rows use item_cert_right_rate_list and are filled by convert for each entry from rank
        // four onward.
        mAdapter = new BaseQuickAdapter<CertCourseRankingListResponse.DataBean, BaseViewHolder>(R.layout.item_cert_right_rate_list, new ArrayList<CertCourseRankingListResponse.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, final CertCourseRankingListResponse.DataBean item) {//排行榜

                TextView ivMine = helper.getView(R.id.iv_mine);
                CircleImg ivUserPhoto = (CircleImg) helper.getView(R.id.camp_user_avatar);
                CircleImg ivMyPhoto = (CircleImg) helper.getView(R.id.camp_my_avatar);
                RelativeLayout relativeLayout = (RelativeLayout)helper.getView(R.id.rl_avatar_my);
                    // The user's own row shows the "mine" avatar block and label and hides the
                    // regular avatar; every other row does the opposite.
                    if (mine != null && item.getUserId() == mine.getUserId()) {//我
                        relativeLayout.setVisibility(View.VISIBLE);
                        ivUserPhoto.setVisibility(View.GONE);
                        ivMine.setVisibility(View.VISIBLE);
                    } else {
                        ivMine.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.GONE);
                        ivUserPhoto.setVisibility(View.VISIBLE);
                    }

                    TextView tvName = helper.getView(R.id.tv_user_name);
                    UserBean userBean = NeuEduApplication.getUser_2();

                    // The same rule as in the response handler: studentId is "" unless a user with
                    // a non-blank token exists.
                    String studentId = "";
                    if (null != userBean && !Tools.isBlank(userBean.getToken())) {
                        studentId = userBean.getUserId();
                    }
                    if (Integer.parseInt(studentId) == item.getUserId()) {//本人
                        tvName.setText(item.getRealName());
                    } else if (item.getRealName() != null) {
                        // Unlike the podium code, rows map an empty name to "****" before applying
                        // the length-based masking.
                        if (item.getRealName().equals("")) {
                            tvName.setText("****");
                        } else if (item.getRealName().length() == 1) {
                            tvName.setText(item.getRealName() + "****");
                        } else if (item.getRealName().length() == 2) {
                            tvName.setText(privacyStr(item.getRealName()));
                        } else {
                            tvName.setText(privacyStrthree(item.getRealName()));
                        }

                    } else {
                        tvName.setText("****");
                    }

                    TextView tvIndex = helper.getView(R.id.tv_camp_ranking_index);
                    // The rank number comes from setRankingIndex in the response loop, so rows
                    // begin at 4.
                    tvIndex.setText(item.getRankingIndex()+"");
                    TextView tvJoinCount = helper.getView(R.id.tv_study_hour);
                    tvJoinCount.setText(item.getRightRate()+"%");

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.ic_default_head);

                RequestOptions.circleCropTransform();

                options.transforms(new RoundedCorners(6));


                // Both avatar views load the same URL, and only the one made visible above is
                // shown.
                Glide.with(mContext).load(item.getAvatar()).apply(options).into(ivUserPhoto);
                Glide.with(mContext).load(item.getAvatar()).apply(options).into(ivMyPhoto);

                LinearLayout linearLayout = helper.getView(R.id.ll_camp_item);
                // Even ranks get a white background and odd ranks get RGB(248, 250, 255), so rank
                // 4 is white and rank 5 is tinted.
                if (item.getRankingIndex()%2==0)
                    linearLayout.setBackgroundColor(Color.rgb(255, 255, 255));
                else
                    linearLayout.setBackgroundColor(Color.rgb( 248, 250, 255));
            }
        };

        // The adapter must be attached before initData so that a fast response finds it in place.
        rvUserList.setAdapter(mAdapter);
        initData();
        return view;
    }

    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the in-flight request before unbinding, so no callback reaches nulled view
        // fields; a callback already delivered is stopped by the getView() check.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels by tag again in case a request is still pending when the fragment itself is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

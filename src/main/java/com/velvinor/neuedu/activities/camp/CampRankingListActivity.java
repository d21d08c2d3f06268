/*
 * Shows a camp's study-hour ranking. onCreate binds the views, then initView builds the list
 * adapter and requests the ranking for campId using the logged-in user's token. The response
 * callback numbers the entries in the order received and puts ranks 1–3 into the three podium
 * slots. Later entries go to the adapter, and the current user's entry is stored in mine for the
 * bottom bar. Other users' names are masked with privacyStr or privacyStrthree, but the user's own
 * name is shown in full. mine is assigned before setNewData, so convert can already pick out the
 * user's row when it binds rows.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.CircleImg;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CampRankingListResponse;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CampRankingListActivity extends BaseActivity {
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


    /**
     * Filled from the "campId" intent extra in handleIntent and sent in the ranking request URL;
     * stays 0 if the extra is missing.
     */
    int campId;
    /**
     * The first three entries fill the podium slots, and mine is the current user's entry. They
     * are assigned only in onResponse and stay null when the list is too short or the user is not
     * ranked, which is what the null checks there depend on.
     */
    CampRankingListResponse.DataBean champion, secondPlace, thirdPlace, mine;
    UserBean userBean;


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
     * Formats hour values with exactly two decimals. The adapter rows use this field; onResponse
     * uses its own local instance.
     */
    private DecimalFormat decimalFormat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camp_ranking_list);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Holds ranks 4 and up; ranks 1–3 are drawn into the podium views instead of list rows.
     */
    BaseQuickAdapter<CampRankingListResponse.DataBean, BaseViewHolder> mAdapter;


    /**
     * The adapter is created and attached before initCampListInfo starts the request, so mAdapter
     * is never null when the response callback fills it.
     */
    private void initView() {
        userBean = NeuEduApplication.getUser_2();
        decimalFormat = new DecimalFormat("0.00");
        mAdapter =
                new BaseQuickAdapter<CampRankingListResponse.DataBean, BaseViewHolder>(
                        R.layout.item_camp_ranking_list,
                        new ArrayList<CampRankingListResponse.DataBean>()
                ) {
                    @Override
                    protected void convert(BaseViewHolder helper, CampRankingListResponse.DataBean item) {
                        TextView tvMine = helper.getView(R.id.iv_mine);
                        CircleImg ivUserAvatar = helper.getView(R.id.camp_user_avatar);
                        CircleImg ivMyAvatar = helper.getView(R.id.camp_my_avatar);
                        RelativeLayout rlMyAvatar = helper.getView(R.id.rl_avatar_my);

                        // Compares by numeric user id with the entry found in onResponse. That row
                        // shows the rl_avatar_my container and the iv_mine label in place of the
                        // plain avatar, and every other row reverses this, because recycled
                        // holders keep their earlier visibility.
                        if (mine != null && item.getUserId() == mine.getUserId()) {
                            rlMyAvatar.setVisibility(View.VISIBLE);
                            ivUserAvatar.setVisibility(View.GONE);
                            tvMine.setVisibility(View.VISIBLE);
                        } else {
                            tvMine.setVisibility(View.GONE);
                            rlMyAvatar.setVisibility(View.GONE);
                            ivUserAvatar.setVisibility(View.VISIBLE);
                        }

                        TextView tvName = helper.getView(R.id.tv_user_name);

                        // Re-reads the logged-in user for each row. The id stays empty when there
                        // is no user or the token is blank, so no row is treated as the user's
                        // own.
                        UserBean userBean = NeuEduApplication.getUser_2();
                        String userId = "";
                        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                            userId = userBean.getUserId();
                        }
                        // Only the viewer's own row shows the raw name. Other names are masked by
                        // length: a null or UIHelper-empty name gives "****", "A" gives "A****",
                        // "AB" gives "A****", and "ABCD" gives "A****D".
                        if (!userId.isEmpty() && Integer.parseInt(userId) == item.getUserId()) {
                            tvName.setText(item.getRealName());
                        } else if (item.getRealName() != null) {
                            if (UIHelper.isNullForString(item.getRealName())) {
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
                        tvIndex.setText(item.getRankingIndex() + "");
                        TextView tvStudyHour = helper.getView(R.id.tv_study_hour);
                        // Divides the raw value by 0.9 before formatting; for example, 4.5 becomes
                        // 5.0 and displays as "5.00" with the 学时 suffix.
                        tvStudyHour.setText(decimalFormat.format(item.getStudyHour() / 0.9) + "学时");
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.ic_default_head);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        // Both avatar views are loaded on every row, so switching visibility above
                        // is enough to show the right one.
                        Glide.with(mContext).load(item.getAvatar()).apply(options).into(ivUserAvatar);
                        Glide.with(mContext).load(item.getAvatar()).apply(options).into(ivMyAvatar);
                        LinearLayout llItem = helper.getView(R.id.ll_camp_item);
                        // Alternates the background by rank, not by adapter position: rank 4 is
                        // white and rank 5 is pale blue, and so on.
                        if (item.getRankingIndex() % 2 == 0) {
                            llItem.setBackgroundColor(Color.rgb(255, 255, 255));
                        } else {
                            llItem.setBackgroundColor(Color.rgb(248, 250, 255));
                        }
                    }
                };
        rvUserList.setAdapter(mAdapter);
        initCampListInfo();

    }

    /**
     * 保留首尾字符，中间替换为****
     *
     * @param str 名字
     */
    public static String privacyStrthree(String str) {
        // An empty or null input returns an empty string. The caller only passes names of three or
        // more characters, so the first and last characters are different positions.
        StringBuilder sbStr = new StringBuilder();
        // The length check repeats what TextUtils.isEmpty already guarantees.
        if (!TextUtils.isEmpty(str) && str.length() > 0) {
            sbStr.append(str.charAt(0));
            sbStr.append("****");
            sbStr.append(str.charAt(str.length() - 1));
        }
        return sbStr.toString();
    }

    /**
     * 保留首字符，其后每个字符替换为****
     */
    public static String privacyStr(String str) {
        // Called only for two-character names; for "AB" the loop appends 'A' and then "****",
        // giving "A****".
        StringBuilder sbStr = new StringBuilder();
        if (!TextUtils.isEmpty(str) && str.length() > 0) {
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                // Each character after the first adds its own "****", so longer inputs would grow
                // by four characters per character.
                if (i >= 1) {
                    sbStr.append("****");
                } else {
                    sbStr.append(ch);
                }
            }
        }
        return sbStr.toString();
    }

    //获取班级数据列表
    private void initCampListInfo() {
        // The progress indicator opened here is closed in both onError and onResponse.
        showProgress();

        userBean = NeuEduApplication.getUser_2();
        // An empty token is sent when no user is logged in or the token is blank.
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        String url = Urls.doGetMyCampRankingListUrl(campId, token);
        Log.e("17doit.com", "camp ranking request");
        // The request is tagged with this activity; the callback updates views, so the activity
        // must still have its views bound when it runs.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                CampRankingListResponse campRankingListResponse =
                        parseJson(response, CampRankingListResponse.class);
                // A code of 200 is treated as success; any other code shows the server's msg and
                // leaves the views as they are.
                if (campRankingListResponse.getCode() == 200) {
                    List<CampRankingListResponse.DataBean> list = campRankingListResponse.getData();
                    List<CampRankingListResponse.DataBean> rankingListBean = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CampRankingListResponse.DataBean item = list.get(i);
                        // Ranks are assigned by position in the response, so the server's order
                        // decides the ranking; index 0 becomes rank 1.
                        item.setRankingIndex(i + 1);
                        // Only positions 3 and up go to the adapter; for a list of 5, ranks 1–3
                        // fill the podium and ranks 4 and 5 become rows.
                        if (i > 2)
                            rankingListBean.add(list.get(i));
                        // Searches the whole list, including the top three, so mine is set even
                        // when the user is on the podium; if the id appears more than once, the
                        // last match wins.
                        if (Tools.isNotBlank(userBean.getUserId()) && list.get(i).getUserId() == Integer.parseInt(userBean.getUserId())) {
                            mine = list.get(i);
                        }
                    }

                    // These checks cover each list size; for example, with 2 entries the first and
                    // second podium slots are visible and the third is hidden.
                    if (list.size() == 0) {
                        rlRanking1.setVisibility(View.GONE);
                        rlRanking2.setVisibility(View.GONE);
                        rlRanking3.setVisibility(View.GONE);
                    }
                    if (list.size() == 1) {
                        champion = list.get(0);
                        rlRanking1.setVisibility(View.VISIBLE);
                        rlRanking2.setVisibility(View.GONE);
                        rlRanking3.setVisibility(View.GONE);
                    }
                    if (list.size() == 2) {
                        champion = list.get(0);
                        secondPlace = list.get(1);
                        rlRanking1.setVisibility(View.VISIBLE);
                        rlRanking2.setVisibility(View.VISIBLE);
                        rlRanking3.setVisibility(View.GONE);
                    }
                    if (list.size() >= 3) {
                        champion = list.get(0);
                        secondPlace = list.get(1);
                        thirdPlace = list.get(2);
                        rlRanking1.setVisibility(View.VISIBLE);
                        rlRanking2.setVisibility(View.VISIBLE);
                        rlRanking3.setVisibility(View.VISIBLE);
                    }
                    // Replaces the adapter's data with ranks 4 and up; mine was set in the loop
                    // above, so convert can mark the user's row.
                    mAdapter.setNewData(rankingListBean);
                    mAdapter.notifyDataSetChanged();
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    UserBean userBean = NeuEduApplication.getUser_2();
                    String userId = "";
                    if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                        userId = userBean.getUserId();
                    }

                    // The podium name masking mirrors convert; the current user's id is re-read
                    // here with the same blank-token rule.
                    if (champion != null) {
                        if (!userId.isEmpty() && Integer.parseInt(userId) == champion.getUserId()) {
                            tvRealNameRanking1.setText(champion.getRealName());
                        } else if (UIHelper.isNullForString(champion.getRealName())) {
                            tvRealNameRanking1.setText("****");
                        } else if (champion.getRealName() != null) {
                            if (champion.getRealName().length() == 1) {
                                tvRealNameRanking1.setText(champion.getRealName() + "****");

                            } else if (champion.getRealName().length() == 2) {
                                tvRealNameRanking1.setText(privacyStr(champion.getRealName()));

                            } else {
                                tvRealNameRanking1.setText(privacyStrthree(champion.getRealName()));
                            }
                        } else {
                            tvRealNameRanking1.setText("****");

                        }
                        // Uses the same division by 0.9 and two-decimal format as the list rows,
                        // so podium and list values match.
                        tvStudyHourRanking1.setText(decimalFormat.format(champion.getStudyHour() / 0.9) + "学时");
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.ic_default_head);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        Glide.with(CampRankingListActivity.this).load(champion.getAvatar())
                                .apply(options).into(ivAvatarRanking1);
                    }
                    if (secondPlace != null) {
                        if (!userId.isEmpty() && Integer.parseInt(userId) == secondPlace.getUserId()) {
                            tvRealNameRanking2.setText(secondPlace.getRealName());
                        } else if (UIHelper.isNullForString(secondPlace.getRealName())) {
                            tvRealNameRanking2.setText("****");
                        } else if (secondPlace.getRealName().length() == 1) {
                            tvRealNameRanking2.setText(secondPlace.getRealName() + "****");

                        } else if (secondPlace.getRealName().length() == 2) {
                            tvRealNameRanking2.setText(privacyStr(secondPlace.getRealName()));
                        } else {
                            tvRealNameRanking2.setText(privacyStrthree(secondPlace.getRealName()));
                        }
                        tvStudyHourRanking2.setText(decimalFormat.format(secondPlace.getStudyHour() / 0.9) + "学时");
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.ic_default_head);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        Glide.with(CampRankingListActivity.this).load(secondPlace.getAvatar()).apply(options).into(ivAvatarRanking2);

                    }
                    if (thirdPlace != null) {
                        if (!userId.isEmpty() && Integer.parseInt(userId) == thirdPlace.getUserId()) {
                            tvRealNameRanking3.setText(thirdPlace.getRealName());
                        } else if (thirdPlace.getRealName() != null) {
                            if (thirdPlace.getRealName().length() == 1) {
                                tvRealNameRanking3.setText(thirdPlace.getRealName() + "****");

                            } else if (thirdPlace.getRealName().length() == 2) {
                                tvRealNameRanking3.setText(privacyStr(thirdPlace.getRealName()));

                            } else {
                                tvRealNameRanking3.setText(privacyStrthree(thirdPlace.getRealName()));
                            }
                        } else {
                            tvRealNameRanking3.setText("****");

                        }
                        tvStudyHourRanking3.setText(decimalFormat.format(thirdPlace.getStudyHour() / 0.9) + "学时");
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.ic_default_head);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        Glide.with(CampRankingListActivity.this).load(thirdPlace.getAvatar()).apply(options).into(ivAvatarRanking3);
                    }
                    // Shows the user's full name, converted hours, avatar and rank in the bottom
                    // bar. When the user is not in the list at all, the bar is hidden.
                    if (mine != null) {
                        tvUserNameMine.setText(mine.getRealName());
                        tvStudyHourMine.setText(decimalFormat.format(mine.getStudyHour() / 0.9) + "学时");
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.ic_default_head);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        Glide.with(CampRankingListActivity.this).load(mine.getAvatar()).apply(options).into(ivMyAvatar);
                        tvRankingIndexMine.setText(mine.getRankingIndex() + "");
                    } else {
                        llMine.setVisibility(View.GONE);
                    }
                } else {
                    showMsg(campRankingListResponse.getMsg());
                }
                hideProgress();
            }
        });
    }


    @Override
    protected void handleIntent(Intent intent) {
        // Defaults to 0 when the launching intent has no "campId" extra.
        campId = intent.getIntExtra("campId", 0);
    }


    /**
     * btn_back is the only bound click target, so the switch has a single case that closes the
     * screen.
     */
    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

        }
    }


    /**
     * These overrides only call through to the superclass and add no behavior of their own.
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

/*
 * Shows a study-hour ranking for one certificate course: the top three entries go into a fixed
 * podium, the rest into a scrolling list, and the signed-in user's own entry into a separate
 * summary. onCreateView binds the views, reads the course id from the arguments, builds the list
 * adapter and then calls initData, which sends one GET request tagged with this fragment. The
 * response callback numbers the entries, picks out the podium and the current user, and fills the
 * views. The adapter's row binder reads the shared mine and decimalFormat fields set along that
 * path. Other users' names are masked while the signed-in user's own name is shown in full, and
 * pending requests are cancelled by tag when the view or the fragment is destroyed.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CertCourseStudyHourFragment extends NeuEduLazyLoadFragment {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView, so they may only be touched while the view exists.
     */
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
    @BindView(R.id.rv_user_list)
    NeuEduVerticalRecycleView rvUserList;
    @BindView(R.id.rl_ranking_2)
    RelativeLayout rlRanking2;
    @BindView(R.id.rl_ranking_1)
    RelativeLayout rlRanking1;
    @BindView(R.id.rl_ranking_3)
    RelativeLayout rlRanking3;
    @BindView(R.id.tv_study_hour_mine)
    TextView tvStudyHourMine;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    /**
     * Podium entries taken from positions 0, 1 and 2 of the response list; each stays null until a
     * response with enough entries arrives, and its block is filled only when it is non-null.
     */
    CertCourseRankingListResponse.DataBean secondPlace;
    CertCourseRankingListResponse.DataBean champion;
    CertCourseRankingListResponse.DataBean thirdPlace;
    Unbinder unbinder;
    @BindView(R.id.camp_my_avatar)
    CircleImg ivMyAvatar;
    /**
     * Entry whose userId equals the signed-in user's id, found during the response loop; the
     * adapter's convert also reads it to highlight that user's row.
     */
    CertCourseRankingListResponse.DataBean mine;
    @BindView(R.id.tv_user_name_mine)
    TextView tvUserNameMine;
    @BindView(R.id.tv_ranking_index_mine)
    TextView tvRankingIndexMine;
    UserBean userBean;
    /**
     * Holds only the entries ranked fourth and below; it is created in onCreateView before
     * initData, so the response callback can call setNewData on it.
     */
    BaseQuickAdapter<CertCourseRankingListResponse.DataBean, BaseViewHolder> mAdapter;
    /**
     * Course id from the fragment arguments under key certCourseId, or 0 when the key is absent;
     * it is read before initData so that the request URL carries it.
     */
    int certCourseId;
    /**
     * Created in initRankingList with pattern 0.00, so every study-hour value shows exactly two
     * decimals; convert also uses it, and rows only exist after the response that follows its
     * creation.
     */
    private DecimalFormat decimalFormat;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Starts the single ranking request; onCreateView calls it once the views and the adapter are
     * ready.
     */
    @Override
    public void initData() {
        initRankingList();
    }

    /**
     * Sends the ranking request and renders the whole screen from the response; the error callback
     * is empty, so a failed request changes nothing on screen.
     */
    private void initRankingList() {
        userBean = NeuEduApplication.getUser_2();
        decimalFormat = new DecimalFormat("0.00");
        String token = userBean.getToken();
        String url = Urls.doGetCertCourseRankingListUrl(certCourseId, token, 1);
        Log.e("17doit.com", "ranking list request for cert course " + certCourseId);
        // Tagging the request with this fragment lets onDestroyView and onDestroy cancel it
        // through cancelTag(this).
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String json, int id) {
                        Log.e("17doit.com", json);
                        // parseJson comes from the base fragment; only a code of 200 leads to
                        // rendering, and any other code shows the server message instead.
                        CertCourseRankingListResponse certCampResponse = parseJson(json, CertCourseRankingListResponse.class);
                        if (certCampResponse.getCode() == 200) {
                            List<CertCourseRankingListResponse.DataBean> data = certCampResponse.getData();
                            List<CertCourseRankingListResponse.DataBean> tempData = new ArrayList<>();
                            // One pass assigns 1-based ranks, copies ranks 4 and up into tempData,
                            // and finds the current user. For five entries, ranks 1 to 5 are set,
                            // tempData holds positions 3 and 4 (ranks 4 and 5), and mine can be
                            // any entry, a podium one included.
                            for (int i = 0; i < data.size(); i++) {
                                data.get(i).setRankingIndex(i + 1);
                                if (i > 2) {
                                    tempData.add(data.get(i));
                                }
                                if (data.get(i).getUserId() == Integer.parseInt(userBean.getUserId())) {
                                    mine = data.get(i);
                                }
                            }
                            // The four size checks are exclusive: size 0 hides all three podium
                            // blocks, 1 shows only first place, 2 shows first and second, and 3 or
                            // more shows all three.
                            if (data.size() == 0) {
                                rlRanking1.setVisibility(View.GONE);
                                rlRanking2.setVisibility(View.GONE);
                                rlRanking3.setVisibility(View.GONE);
                            }
                            if (data.size() == 1) {
                                champion = data.get(0);
                                rlRanking1.setVisibility(View.VISIBLE);
                                rlRanking2.setVisibility(View.GONE);
                                rlRanking3.setVisibility(View.GONE);
                            }
                            if (data.size() == 2) {
                                champion = data.get(0);
                                secondPlace = data.get(1);
                                rlRanking1.setVisibility(View.VISIBLE);
                                rlRanking2.setVisibility(View.VISIBLE);
                                rlRanking3.setVisibility(View.GONE);
                            }
                            if (data.size() >= 3) {
                                champion = data.get(0);
                                secondPlace = data.get(1);
                                thirdPlace = data.get(2);
                                rlRanking1.setVisibility(View.VISIBLE);
                                rlRanking2.setVisibility(View.VISIBLE);
                                rlRanking3.setVisibility(View.VISIBLE);
                            }

                            // Replaces the list contents with ranks 4 and up; when three or fewer
                            // entries arrive, the list becomes empty.
                            mAdapter.setNewData(tempData);
                            mAdapter.notifyDataSetChanged();
                            // The signed-in id is taken only when a user exists and has a
                            // non-blank token; otherwise it stays the empty string.
                            UserBean loginUserBean = NeuEduApplication.getUser_2();
                            String loginUserId = "";
                            if (loginUserBean != null && !Tools.isBlank(loginUserBean.getToken())) {
                                loginUserId = loginUserBean.getUserId();
                            }

                            if (champion != null) {
                                // The signed-in user sees their own name unmasked. Other names are
                                // masked by length: one character gets **** appended, two
                                // characters go through privacyStr, longer names go through
                                // privacyStrthree, and a null name becomes **** alone.
                                if (Integer.parseInt(loginUserId) == champion.getUserId()) {
                                    tvRealNameRanking1.setText(champion.getRealName());
                                } else {
                                    if (champion.getRealName() != null) {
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
                                }
                                // Study hours are divided by 0.9 before formatting, so a value of
                                // 9 shows as 10.00 and 4.5 shows as 5.00, each followed by the
                                // hour suffix.
                                tvStudyHourRanking1.setText(decimalFormat.format(champion.getStudyHour() / 0.9) + "学时");
                                // The default head image shows until the avatar loads, and the
                                // image gets corners rounded by 6; every avatar on this screen is
                                // built with these same options.
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);
                                RequestOptions circleCrop = RequestOptions.circleCropTransform();
                                options.transforms(new RoundedCorners(6));
                                Glide.with(getHoldingActivity()).load(champion.getAvatar()).apply(options).into(ivAvatarRanking1);
                            }
                            // Second place follows the same masking, hour and avatar rules as
                            // first place, but writes to its own views.
                            if (secondPlace != null) {
                                if (Integer.parseInt(loginUserId) == secondPlace.getUserId()) {
                                    tvRealNameRanking2.setText(secondPlace.getRealName());
                                } else {
                                    if (secondPlace.getRealName() != null) {
                                        if (secondPlace.getRealName().length() == 1) {
                                            tvRealNameRanking2.setText(secondPlace.getRealName() + "****");
                                        } else if (secondPlace.getRealName().length() == 2) {
                                            tvRealNameRanking2.setText(privacyStr(secondPlace.getRealName()));
                                        } else {
                                            tvRealNameRanking2.setText(privacyStrthree(secondPlace.getRealName()));
                                        }
                                    } else {
                                        tvRealNameRanking2.setText("****");
                                    }
                                }
                                tvStudyHourRanking2.setText(decimalFormat.format(secondPlace.getStudyHour() / 0.9) + "学时");
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);
                                RequestOptions circleCrop = RequestOptions.circleCropTransform();
                                options.transforms(new RoundedCorners(6));
                                Glide.with(getHoldingActivity()).load(secondPlace.getAvatar()).apply(options).into(ivAvatarRanking2);
                            }
                            // Third place repeats the first-place rules with its own views.
                            if (thirdPlace != null) {
                                if (Integer.parseInt(loginUserId) == thirdPlace.getUserId()) {
                                    tvRealNameRanking3.setText(thirdPlace.getRealName());
                                } else {
                                    if (thirdPlace.getRealName() != null) {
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
                                }
                                tvStudyHourRanking3.setText(decimalFormat.format(thirdPlace.getStudyHour() / 0.9) + "学时");
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);
                                RequestOptions circleCrop = RequestOptions.circleCropTransform();
                                options.transforms(new RoundedCorners(6));
                                Glide.with(getHoldingActivity()).load(thirdPlace.getAvatar()).apply(options).into(ivAvatarRanking3);
                            }
                            // The user's own summary shows the full name, the derived hours and
                            // the 1-based rank; if the user is not in the list, the whole block is
                            // hidden.
                            if (mine != null) {
                                tvUserNameMine.setText(mine.getRealName());
                                tvStudyHourMine.setText(decimalFormat.format(mine.getStudyHour() / 0.9) + "学时");
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.ic_default_head);
                                RequestOptions circleCrop = RequestOptions.circleCropTransform();
                                options.transforms(new RoundedCorners(6));
                                Glide.with(getHoldingActivity()).load(mine.getAvatar()).apply(options).into(ivMyAvatar);
                                tvRankingIndexMine.setText(mine.getRankingIndex() + "");
                            } else {
                                llMine.setVisibility(View.GONE);
                            }
                        } else {
                            // showMsg comes from the base fragment and displays the message that
                            // came with a non-200 code.
                            showMsg(certCampResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Keeps the first and last characters with **** between them, so a three-character name ABC
     * becomes A****C; null or empty input returns an empty string. It is used for names longer
     * than two characters.
     */
    public static String privacyStrthree(String name) {
        StringBuilder results = new StringBuilder();
        if (!TextUtils.isEmpty(name) && name.length() > 0) {
            results.append(name.charAt(0));
            results.append("****");
            results.append(name.charAt(name.length() - 1));
        }
        return results.toString();
    }

    /**
     * Keeps the first character and appends **** for each later character, so the two-character
     * name AB becomes A****; null or empty input returns an empty string.
     */
    public static String privacyStr(String name) {
        StringBuilder results = new StringBuilder();
        if (!TextUtils.isEmpty(name) && name.length() > 0) {
            for (int i = 0; i < name.length(); i++) {
                char cha = name.charAt(i);
                if (i >= 1) {
                    results.append("****");
                } else {
                    results.append(cha);
                }
            }
        }
        return results.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certcourse_studyhour_ranking_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Inflates and binds the layout, then builds and attaches the adapter before calling initData,
     * so the response callback finds both the views and the adapter in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certcourse_studyhour_ranking_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        certCourseId = getArguments().getInt("certCourseId", 0);
        // Each row uses item_cert_hour_ranking_list, and the list starts empty; data arrives only
        // through setNewData in the response callback.
        mAdapter = new BaseQuickAdapter<CertCourseRankingListResponse.DataBean, BaseViewHolder>(R.layout.item_cert_hour_ranking_list, new ArrayList<CertCourseRankingListResponse.DataBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCourseRankingListResponse.DataBean item) {
                TextView iv_mine = helper.getView(R.id.iv_mine);
                CircleImg camp_user_avatar = helper.getView(R.id.camp_user_avatar);
                CircleImg camp_my_avatar = helper.getView(R.id.camp_my_avatar);
                RelativeLayout rl_avatar_my = helper.getView(R.id.rl_avatar_my);
                // Both branches set every visibility, so a recycled row that last showed the
                // current user is reset when it shows someone else. The current user's row shows
                // the second avatar frame and the marker instead of the plain avatar.
                if (mine != null && item.getUserId() == mine.getUserId()) {
                    rl_avatar_my.setVisibility(View.VISIBLE);
                    camp_user_avatar.setVisibility(View.GONE);
                    iv_mine.setVisibility(View.VISIBLE);
                } else {
                    iv_mine.setVisibility(View.GONE);
                    rl_avatar_my.setVisibility(View.GONE);
                    camp_user_avatar.setVisibility(View.VISIBLE);
                }
                TextView tv_user_name = helper.getView(R.id.tv_user_name);
                UserBean loginUserBean = NeuEduApplication.getUser_2();
                String loginUserId = "";
                if (loginUserBean != null && !Tools.isBlank(loginUserBean.getToken())) {
                    loginUserId = loginUserBean.getUserId();
                }
                // The same rule as on the podium applies: the signed-in user's own name is
                // unmasked and other names are masked.
                if (Integer.parseInt(loginUserId) == item.getUserId()) {
                    tv_user_name.setText(item.getRealName());
                } else {
                    if (item.getRealName() != null) {
                        // Unlike on the podium, an empty name here becomes **** rather than going
                        // to privacyStrthree.
                        if (item.getRealName().equals("")) {
                            tv_user_name.setText("****");
                        } else if (item.getRealName().length() == 1) {
                            tv_user_name.setText(item.getRealName() + "****");
                        } else if (item.getRealName().length() == 2) {
                            tv_user_name.setText(privacyStr(item.getRealName()));
                        } else {
                            tv_user_name.setText(privacyStrthree(item.getRealName()));
                        }
                    } else {
                        tv_user_name.setText("****");
                    }
                }

                helper.setText(R.id.tv_camp_ranking_index, item.getRankingIndex() + "");
                // Rank and hours use the same 1-based index and the same division by 0.9 as the
                // podium.
                helper.setText(R.id.tv_study_hour, decimalFormat.format(item.getStudyHour() / 0.9) + "学时");
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.ic_default_head);
                RequestOptions circleCrop = RequestOptions.circleCropTransform();
                options.transforms(new RoundedCorners(6));
                // Both avatar views get the image, so whichever one the visibility branch above
                // left visible shows it.
                Glide.with(mContext).load(item.getAvatar()).apply(options).into(camp_user_avatar);
                Glide.with(mContext).load(item.getAvatar()).apply(options).into(camp_my_avatar);

                LinearLayout ll_camp_item = helper.getView(R.id.ll_camp_item);
                // Rows alternate by rank: even ranks such as 4 get white, and odd ranks such as 5
                // get the light tint 248, 250, 255.
                if (item.getRankingIndex() % 2 == 0) {
                    ll_camp_item.setBackgroundColor(Color.rgb(255, 255, 255));
                } else {
                    ll_camp_item.setBackgroundColor(Color.rgb(248, 250, 255));
                }

            }
        };
        rvUserList.setAdapter(mAdapter);
        rvUserList.scrollToPosition(30);
        initData();
        return view;
    }

    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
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
        // The bound view fields are null after this, so the pending request is cancelled here
        // before a response can reach the unbound views.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    /**
     * Cancels by the same tag again, which covers a request still pending when the fragment itself
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

}

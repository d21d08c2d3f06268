/*
 * Shows one learning camp. handleIntent supplies the camp id, and each onResume fetches the camp's
 * detail over HTTP; the response fills the study-hour totals, the camp name and a two-column
 * course grid. Tapping a course opens SingleCourseDetailActivity, and the ranking icon opens
 * CampRankingListActivity with the same camp id. When the user has reached the required hours and
 * the camp's alert flag is still unset, a large medal is animated toward the small medal. A
 * per-camp flag on the user object stops the animation from replaying, and isAnam blocks course
 * taps while it runs.
 */
package com.velvinor.neuedu.activities.camp;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.anim.ScaleAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.LearningMyCampDetailResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class MyCampDetailActivity extends BaseActivity {


    @BindView(R.id.tv_camp_name)
    TextView tvCampName;
    @BindView(R.id.rv_course_list)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.tv_total_study_hour)
    TextView tvTotalStudyHour;
    @BindView(R.id.tv_require_study_hour)
    TextView tvRequireStudyHour;
    @BindView(R.id.iv_medal)
    ImageView ivMedalSamll;
    @BindView(R.id.iv_medal_big)
    ImageView ivMedalBig;

    /**
     * Camp to load; it is 0 when the launching intent carried no campId extra.
     */
    int campId;
    /**
     * Starts with an empty list and is filled by setNewData once a successful detail response
     * arrives.
     */
    BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean, BaseViewHolder> mAdapter;
    /**
     * Last successful response data, together with the user read during that request;
     * startMedalAnim uses userBean to record that the medal was shown.
     */
    LearningMyCampDetailResponse.DataBean campBean;
    UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_camp_detail);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean,BaseViewHolder>(R.layout.item_my_camp_course, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, LearningMyCampDetailResponse.DataBean.CourseBean item) {
                ImageView ivCourseImage = helper.getView(R.id.iv_course_image);
                RequestOptions options = new RequestOptions();
                // The course image shows a default placeholder until it loads and is drawn with
                // rounded corners of radius 6.
                options.placeholder(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                options.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(ivCourseImage);

                // Null course names are replaced by an empty string before setText.
                helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());

                TextView tvStudyHour = helper.getView(R.id.tv_study_house);
                // Exactly zero hours shows the not-studied label in grey at alpha 50. Any other
                // value, e.g. 1.5, is passed through Tools.formatDouble and shown between the
                // studied prefix and the hours suffix.
                if (item.getStudyHour() == 0) {
                    tvStudyHour.setText("未学习");
                    tvStudyHour.setTextColor(Color.argb(50,102,102,102));
                }
                else {
                    tvStudyHour.setText("已学"+Tools.formatDouble(item.getStudyHour()) +"小时");
                }
            }
        };
        rvCourseList.setAdapter(mAdapter);

        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the loaded course list, taps while the medal animation
                // runs, and taps that ClickUtil.check flags for this view id.
                if (position >= mAdapter.getData().size()) return;
                if (ClickUtil.check(view.getId())) return;
                if (isAnam) return;
                Intent intent = new Intent();
                intent.setClass(MyCampDetailActivity.this, SingleCourseDetailActivity.class);
                // The clicked course's id goes to the detail screen as the courseId extra.
                intent.putExtra("courseId", mAdapter.getData().get(position).getCourseId());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Two courses per row.
        rvCourseList.setLayoutManager(new GridLayoutManager(this,2));
        // Placeholder title until a successful response replaces it with the camp name.
        tvCampName.setText("学习营");

    }

    private void initCampInfo() {
        // Every path of the request hides the progress indicator again: onError does so directly,
        // and onResponse does so after handling either result code.
        showProgress();

        // If no user is logged in or the token is blank, the request is sent with an empty token.
        userBean = NeuEduApplication.getUser_2();
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }

        String url = Urls.doGetMyCampDetailUrl(campId,token,"",0);
        // Tagging the request with this activity lets OkHttpUtils cancel it by tag.
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("camp.example", response);
                        LearningMyCampDetailResponse result =parseJson(response, LearningMyCampDetailResponse.class);
                        // Only code 200 updates the screen; any other code shows the server
                        // message and leaves the earlier data in place.
                        if (result.getCode() == 200) {

                            campBean = result.getData();
                            tvTotalStudyHour.setText(Tools.formatDouble(campBean.getStudyHour()));
                            tvRequireStudyHour.setText(Tools.formatDouble(campBean.getRequireStudyTime()));

                            // Take required 10 hours as an example. With 12 studied and the camp's
                            // alert flag unset, the big medal is shown alone and animated. With 12
                            // studied and the flag set, only the small medal shows. With 8
                            // studied, neither medal is visible.
                            if (campBean.getStudyHour() >= campBean.getRequireStudyTime() && !userBean.getCampMedalAlert(campId)) {
                                ivMedalBig.setVisibility(View.VISIBLE);
                                ivMedalSamll.setVisibility(View.INVISIBLE);
                                startMedalAnim();
                            }
                            else {

                                if (campBean.getStudyHour() >= campBean.getRequireStudyTime()) {
                                    ivMedalSamll.setVisibility(View.VISIBLE);
                                }
                                else {
                                    ivMedalSamll.setVisibility(View.INVISIBLE);
                                }
                                ivMedalBig.setVisibility(View.GONE);
                            }

                            tvCampName.setText(campBean.getCampName());
                            // setNewData replaces the adapter list with the response's course
                            // list.
                            mAdapter.setNewData(campBean.getCourseVoList());
                            mAdapter.notifyDataSetChanged();


                        }
                        else {
                            showMsg(result.getMsg());
                        }
                        hideProgress();
                    }
                });
    }

    /**
     * True from startMedalAnim until the animation ends; the course click handler checks it.
     */
    boolean isAnam=false;
    private void startMedalAnim() {
        isAnam = true;
        // The offsets are the negated gaps between the two medal views, taken from getX and getY
        // at call time. For example, with the big medal at x=300 and the small one at x=40, the x
        // argument is -260.
        ScaleAnim.campMadelAnimation(0.0f, -(ivMedalBig.getX() - ivMedalSamll.getX()), 0.0f, -(ivMedalBig.getY()-ivMedalSamll.getY()), 700l, ivMedalBig, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // The flag is recorded as soon as the animation starts, so a later reload takes
                // the small-medal branch even if the user leaves mid-animation.
                userBean.setCampMedalAlert(campId);
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {

            }
            @Override
            public void onAnimationEnd(Animation arg0) {
                // At the end the small medal takes over and the big one is cleared and removed
                // from layout, which re-enables course taps.
                isAnam = false;
                ivMedalSamll.setVisibility(View.VISIBLE);
                ivMedalBig.setAnimation(null);
                ivMedalBig.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing campId extra yields 0, and that 0 is then sent in the detail request.
        campId = intent.getIntExtra("campId", 0);
    }

    @OnClick({R.id.btn_back, R.id.iv_ranking_list})
    public void onClick(final View v) {
        // Only the back button and the ranking icon are handled; other ids fall through to default
        // and do nothing.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_ranking_list:
                Intent intent = new Intent();
                intent.putExtra("campId", campId);
                intent.setClass(this,CampRankingListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * This override and the ones below it only call the superclass, except onResume.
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
        // Reloading on every resume refreshes the hours after the user returns from a course, and
        // it can start the medal animation at that point.
        initCampInfo();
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

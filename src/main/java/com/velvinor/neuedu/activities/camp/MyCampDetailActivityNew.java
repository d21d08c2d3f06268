/*
 * Shows a learner's camp: its name, study progress with milestone icons and a spin animation, and
 * its courses. The courses appear either as one two-column grid filtered by course type, or as
 * four stage tiles that each open a per-stage grid. onCreate binds views, builds the stage tiles
 * and all adapters, and starts the banner and course type requests. onResume then reloads the camp
 * detail for currentTypeId and the exam flag, so the data refreshes each time the screen comes
 * back to the front. The camp response is kept in campBean, which course taps, the exam button and
 * the stage panel all read. A single banner slides between a wide and a small state through
 * pushAnim, driven by Handler posts that onDestroy clears.
 */
package com.velvinor.neuedu.activities.camp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.WebViewActivity;
import com.velvinor.neuedu.activities.examination.ExaminetionCampDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.anim.ScaleAnim;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduRecyclerView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.CampCourseLearnPath;
import com.velvinor.neuedu.entity.MarkCommonBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CampCourseTypeResponse;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.entity.response.LearningMyCampDetailResponse;
import com.velvinor.neuedu.entity.response.homeCampsignBean;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyCampDetailActivityNew extends BaseActivity {
    /**
     * Mirrors the last value passed to showTypeDialog; it is true while the course type panel is
     * open.
     */
    Boolean isshowDialog =false;
    /**
     * True when the flat course grid is shown and false when the stage tiles are. initView flips
     * it from false to true, so the screen opens in grid mode, and each tv_show_type tap negates
     * it.
     */
    Boolean isshowPathShowType =false;

    @BindView(R.id.rv_course_list)
    NeuEduVerticalRecycleView rvCourseList;

    /**
     * Camp to show, read by handleIntent with 0 as the default. Every request URL and the per-camp
     * progress and medal values on userBean are keyed by it.
     */
    int campId;
    @BindView(R.id.tv_camp_name)
    TextView tvCampName;

    @BindView(R.id.sb_process)
    SeekBar sb_process;
    /**
     * Adapter of the flat grid; every successful camp detail response refills it with campBean's
     * full course list.
     */
    BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean, BaseViewHolder> mAdapter;
    /**
     * Last successful camp detail. It stays null until the first response arrives, so readers such
     * as the exam button and setPathDetailData check it first.
     */
    LearningMyCampDetailResponse.DataBean campBean;
    @BindView(R.id.tv_study_process)
    TextView tv_study_process;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.iv_medal)
    ImageView ivMedalSamll;
    @BindView(R.id.iv_medal_big)
    ImageView ivMedalBig;
    /**
     * Set while the medal animation runs; every course tap and course type tap is ignored while it
     * is true.
     */
    boolean isAnam = false;
    UserBean userBean;
    @BindView(R.id.rv_dialog_course_type)
    NeuEduRecyclerView rv_dialog_course_type;
    /**
     * Type filter sent with each camp detail request. 0 is the id of the entry that
     * sendTypeReuqest prepends to stand for all types, so the first load is unfiltered.
     */
    int currentTypeId = 0;
    BaseQuickAdapter<CampCourseTypeResponse.DataDTO, BaseViewHolder> courseTypeAdapter;
    BaseQuickAdapter<CampCourseLearnPath, BaseViewHolder> campCourseLearnPathAdapter;
    @BindView(R.id.tv_course_type_n)
    TextView tv_course_type_n;
    int fromCamp;
    int campType;
    @BindView(R.id.tv_p25)
    TextView tv_p25;
   @BindView(R.id.tv_p50)
    TextView tv_p50;
    @BindView(R.id.tv_p75)
    TextView tv_p75;
    @BindView(R.id.tv_p100)
    TextView tv_p100;

    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.rl_type_dialog)
    RelativeLayout rl_type_dialog;

    /**
     * Course types from the server, with the all entry at index 0. The same list object backs
     * courseTypeAdapter, so selection flags set on it show after notifyDataSetChanged.
     */
    List<CampCourseTypeResponse.DataDTO> dataDTOList;

    @BindView(R.id.tv_dailog_type_s)
    TextView tv_dailog_type_s;
    @BindView(R.id.rl_dialog_type_s)
    RelativeLayout rl_dialog_type_s;

    @BindView(R.id.rv_stage)
    NeuEduVerticalRecycleView rv_stage;

    @BindView(R.id.rv_stage_course)
    NeuEduVerticalRecycleView rv_stage_course;

    @BindView(R.id.tv_show_type)
    TextView tv_show_type;

    @BindView(R.id.iv_test)
    ImageView iv_test;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Adapter of the per-stage grid; setPathDetailData swaps its data for one of campBean's four
     * stage lists.
     */
    BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean, BaseViewHolder> pathAdapter;

    @BindView(R.id.tv_state_pathname)
    TextView tv_state_pathname;
    @BindView(R.id.rl_state_tile)
    RelativeLayout rl_state_tile;

    /**
     * Four fixed stage tiles; positions 0 to 3 map to courseStage1 to courseStage4 in
     * setPathDetailData.
     */
    private List<CampCourseLearnPath> campCourseLearnPathList = new ArrayList<>();

    @BindView(R.id.iv_process)
    ImageView iv_process;

    /**
     * Sign dialog built by showSign; each call replaces this reference with a new dialog.
     */
    private MaterialDialog dialogsign;

    /**
     * Stage whose panel is open, or -1 while the tile list is shown. initCampInfo passes it to
     * setPathDetailData, so a refresh refills an open stage and does nothing otherwise.
     */
    private int currentPathSelected = -1;

    /**
     * One ButterKnife handler serves the buttons, the mode switch and the type panel. The panel's
     * own title is checked ahead of the switch and only closes the panel, just like a tap on the
     * dimmed background.
     */
    @OnClick({R.id.btn_back, R.id.iv_ranking_list, R.id.tv_course_type_n, R.id.tv_show_type, R.id.iv_test, R.id.iv_search, R.id.tv_dailog_type_s,
            R.id.rl_state_tile, R.id.v_dialog_bg})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dailog_type_s) {
            showTypeDialog(false);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The ranking list gets only the camp id, so it opens even before the camp detail has
            // loaded.
            case R.id.iv_ranking_list: {
                Intent intent = new Intent();
                intent.putExtra("campId",campId);
                intent.setClass(this, CampRankingListActivity.class);
                startActivity(intent);
            }
                break;
            case R.id.tv_course_type_n:
                showTypeDialog(true);
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, CampCourseSearchActivity.class);
                intent.putExtra("campId", campId);
                startActivity(intent);
                break;
            // The exam screen takes its id, name and image from campBean rather than from the
            // intent fields, so this tap does nothing until the first camp detail has arrived.
            case R.id.iv_test: {
                if (campBean == null) {
                    break;
                }
                Intent intent2 = new Intent(this, ExaminetionCampDetailActivity.class);
                intent2.putExtra("campId", campBean.getCampId());
                intent2.putExtra("campName", campBean.getCampName());
                intent2.putExtra("imageUrl", campBean.getImageUrl());
                startActivity(intent2);
            }
            break;
            case R.id.v_dialog_bg:
                showTypeDialog(false);
                break;
            case R.id.tv_show_type:
                showPathShowType(!isshowPathShowType);
                break;
            // Closing the stage panel resets the selection to -1, so later refreshes in onResume
            // do not refill the stage grid behind the tile list.
            case R.id.rl_state_tile:
                currentPathSelected = -1;
                showPathDetail(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before the init steps, since each of
        // them touches bound views. The camp detail itself is not requested here; onResume, which
        // follows onCreate, makes that first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_camp_detail_new);
        ButterKnife.bind(this);
        // The user from the application supplies the token for requests and holds the per-camp
        // progress and medal values.
        userBean = NeuEduApplication.getUser_2();
        this.initPathData();
        this.initView();

        this.initClassAdv();
        this.sendTypeReuqest();
    }

    /**
     * Builds the stage tile list and the per-stage course grid with its tap handling. The tiles
     * are static; only the grid's data changes later.
     */
    private void initPathData() {
        // The stage grid uses two columns, the same as the flat grid.
        rv_stage_course.setLayoutManager(new GridLayoutManager(this,2));

        // Ordinal characters for the four tile names. The loop bound of 4 matches the array length
        // and the four stage getters.
        String[] chars = new String[]{"一", "二", "三", "四"};
        for (int i = 0; i < 4; i++) {
            CampCourseLearnPath campCourseLearnPath = new CampCourseLearnPath();
            String name = "第" + chars[i] + "阶段课程";
            campCourseLearnPath.setName(name);
            campCourseLearnPathList.add(campCourseLearnPath);
        }
        campCourseLearnPathAdapter = new BaseQuickAdapter<CampCourseLearnPath, BaseViewHolder>(R.layout.item_camp_learn_path) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CampCourseLearnPath campCourseLearnPath) {
                TextView tv_path_name = baseViewHolder.getView(R.id.tv_path_name);
                tv_path_name.setText(campCourseLearnPath.getName());
            }
        };
        rv_stage.setAdapter(campCourseLearnPathAdapter);
        campCourseLearnPathAdapter.setNewData(campCourseLearnPathList);
        rv_stage.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The detail panel is shown first, then filled. setPathDetailData reads campBean,
                // so the stage fills once the camp info has loaded.
                showPathDetail(true);
                setPathDetailData(i);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        // Card binding: the compulsory badge shows only when required is 1. The cover loads
        // through Glide with a placeholder and 6 px rounded corners, and a null course name shows
        // as empty text.
        pathAdapter = new BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean, BaseViewHolder>(R.layout.item_my_camp_course,
                new ArrayList<>()) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LearningMyCampDetailResponse.DataBean.CourseBean bean) {
                ImageView iv_course_image = baseViewHolder.getView(R.id.iv_course_image);
                ImageView iv_compulsory = baseViewHolder.getView(R.id.iv_compulsory);
                if (bean.getRequired() == 1) {
                    iv_compulsory.setVisibility(View.VISIBLE);
                } else {
                    iv_compulsory.setVisibility(View.GONE);
                }


                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                options.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(bean.getImageUrl()).apply(options).into(iv_course_image);

                baseViewHolder.setText(R.id.tv_course_name, bean.getCourseName() == null ? "" : bean.getCourseName());
                TextView tv_study_house = (TextView) baseViewHolder.getView(R.id.tv_study_house);

                // Study label: a finished course gets the done label. An unfinished course with 0
                // hours gets a faint grey label at alpha 50 of 255. Otherwise the hours are
                // divided by 0.9 before formatting, so 1.8 stored hours show as 2.
                if (bean.getStudyFinish() == 0) {
                    if (bean.getStudyHour() == 0) {
                        tv_study_house.setText("未学习");
                        tv_study_house.setTextColor(Color.argb(50, 102, 102, 102));
                    } else {
                        tv_study_house.setTextColor(Color.parseColor("#ff3f75f4"));
                        tv_study_house.setText("已学" + Tools.formatDouble(bean.getStudyHour() / 0.9) + "学时");
                    }
                } else {
                    tv_study_house.setTextColor(Color.parseColor("#ff3f75f4"));
                    tv_study_house.setText("已完成");
                }
            }
        };
        rv_stage_course.setAdapter(pathAdapter);
        rv_stage_course.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The bounds check drops a tap whose position lies past the current data, as can
                // happen after setNewData swaps in a shorter stage list.
                if (i >= pathAdapter.getData().size()) {
                    return;
                }
                // Taps are dropped when ClickUtil.check returns true, or while the medal animation
                // runs.
                if (ClickUtil.check(view.getId()) || isAnam) {
                    return;
                }
                // Courses for which judeHuaWeiCourse returns true open in the web view and never
                // reach the course detail screen.
                if (judeHuaWeiCourse(pathAdapter.getData().get(i))) {
                    return;
                }
                // The course detail screen gets fromCamp 1 and the camp's authentication value as
                // campType. campBean is read here, since the grid only has items after a camp
                // detail has loaded.
                Intent intent = new Intent();
                intent.setClass(MyCampDetailActivityNew.this, SingleCourseDetailActivity.class);
                intent.putExtra("courseId", pathAdapter.getData().get(i).getCourseId());
                intent.putExtra("fromCamp", 1);
                intent.putExtra("campType", campBean.getAuthentication());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }

    /**
     * Sets up the read-only progress bar, the three-column course type panel and the flat
     * two-column course grid, then switches to grid mode.
     */
    private void initView() {
        // The seek bar only displays progress. Disabling it keeps the user from dragging the
        // thumb, and the touch listener returns false, so it consumes nothing itself.
        sb_process.setClickable(false);
        sb_process.setEnabled(false);
        sb_process.setSelected(false);
        sb_process.setFocusable(false);

        sb_process.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // The type panel uses three columns, and nested scrolling is turned off for it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rv_dialog_course_type.setNestedScrollingEnabled(false);
        rv_dialog_course_type.setLayoutManager(gridLayoutManager);

        // Selected types get the highlighted background and blue text; the rest get the plain
        // background and grey text. The look follows isSelected on each item, not the tap
        // position.
        courseTypeAdapter = new BaseQuickAdapter<CampCourseTypeResponse.DataDTO, BaseViewHolder>(R.layout.item_camp_course_type) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CampCourseTypeResponse.DataDTO dataDTO) {
                TextView tv_type_name = baseViewHolder.getView(R.id.tv_type_name);
                LinearLayout ll_background = baseViewHolder.getView(R.id.ll_background);
                tv_type_name.setText(dataDTO.getTypeName());
                if (dataDTO.isSelected()) {
                    ll_background.setBackground(MyCampDetailActivityNew.this.getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tv_type_name.setTextColor(Color.rgb(44, 145, 255));
                } else {
                    ll_background.setBackground(MyCampDetailActivityNew.this.getDrawable(R.drawable.bg_cert_course_type_item));
                    tv_type_name.setTextColor(Color.rgb(124, 137, 167));
                }
            }
        };
        rv_dialog_course_type.setAdapter(courseTypeAdapter);
        rv_dialog_course_type.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (i >= courseTypeAdapter.getData().size()) {
                    return;
                }
                if (ClickUtil.check(view.getId()) || isAnam) {
                    return;
                }
                // With no list, or a tap on the type that is already selected, nothing happens, so
                // no duplicate request is sent. Otherwise every flag is cleared and only the
                // tapped one is set, which keeps exactly one type selected.
                if (UIHelper.isNullForList(dataDTOList)) {
                    return;
                }
                if (dataDTOList.get(i).isSelected()) {
                    return;
                }
                for (CampCourseTypeResponse.DataDTO dto : dataDTOList) {
                    dto.setSelected(false);
                }
                dataDTOList.get(i).setSelected(true);
                // The new type is stored before the request, so later onResume reloads use the
                // same filter. The panel then closes and the grid reloads for that type.
                currentTypeId = dataDTOList.get(i).getTypeId();
                courseTypeAdapter.notifyDataSetChanged();
                showTypeDialog(false);
                initCampInfo(dataDTOList.get(i).getTypeId());

                // The all entry restores the default button label; any other type puts its own
                // name on the button.
                if (dataDTOList.get(i).getTypeId() == 0) {
                    tv_course_type_n.setText("课程类型");
                } else {
                    tv_course_type_n.setText("" + dataDTOList.get(i).getTypeName());
                }


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        // Same card binding as pathAdapter, but with the item_my_camp_course_c layout for the flat
        // grid. A change to the study label rules has to be made in both adapters.
        mAdapter = new BaseQuickAdapter<LearningMyCampDetailResponse.DataBean.CourseBean, BaseViewHolder>(R.layout.item_my_camp_course_c, new ArrayList<>()) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LearningMyCampDetailResponse.DataBean.CourseBean bean) {
                ImageView iv_course_image = baseViewHolder.getView(R.id.iv_course_image);
                ImageView iv_compulsory = baseViewHolder.getView(R.id.iv_compulsory);
                if (bean.getRequired() == 1) {
                    iv_compulsory.setVisibility(View.VISIBLE);
                } else {
                    iv_compulsory.setVisibility(View.GONE);
                }


                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                options.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(bean.getImageUrl()).apply(options).into(iv_course_image);

                baseViewHolder.setText(R.id.tv_course_name, bean.getCourseName() == null ? "" : bean.getCourseName());
                TextView tv_study_house = (TextView) baseViewHolder.getView(R.id.tv_study_house);

                if (bean.getStudyFinish() == 0) {
                    if (bean.getStudyHour() == 0) {
                        tv_study_house.setText("未学习");
                        tv_study_house.setTextColor(Color.argb(50, 102, 102, 102));
                    } else {
                        tv_study_house.setTextColor(Color.parseColor("#ff3f75f4"));
                        tv_study_house.setText("已学" + Tools.formatDouble(bean.getStudyHour() / 0.9) + "学时");
                    }
                } else {
                    tv_study_house.setTextColor(Color.parseColor("#ff3f75f4"));
                    tv_study_house.setText("已完成");
                }
            }
        };
        rvCourseList.setAdapter(mAdapter);
        // Same tap rules as the stage grid: the bounds check, the ClickUtil and animation guard,
        // the web view branch, then the course detail screen.
        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (i >= mAdapter.getData().size()) {
                    return;
                }
                if (ClickUtil.check(view.getId()) || isAnam) {
                    return;
                }
                if (judeHuaWeiCourse(mAdapter.getData().get(i))) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(MyCampDetailActivityNew.this, SingleCourseDetailActivity.class);
                intent.putExtra("courseId", mAdapter.getData().get(i).getCourseId());
                intent.putExtra("fromCamp", 1);
                intent.putExtra("campType", campBean.getAuthentication());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        rvCourseList.setLayoutManager(new GridLayoutManager(this, 2));

        // isshowPathShowType starts false, so this opens the screen in flat grid mode with the
        // type button visible.
        showPathShowType(!isshowPathShowType);
    }

    private boolean judeHuaWeiCourse(LearningMyCampDetailResponse.DataBean.CourseBean dataBean) {
        if (dataBean.getCopyright() == 1 && dataBean.getPostCompanyId().equals("4")) {
            Intent huaWeiIntent = new Intent(this, WebViewActivity.class);
            huaWeiIntent.putExtra("url", dataBean.getCourseUrl());
            huaWeiIntent.putExtra("title", dataBean.getCourseName());
            startActivity(huaWeiIntent);
            return true;
        }
        return false;
    }

    /**
     * Loads the camp detail for the given type filter and redraws the name, flat grid, progress
     * text, bars, milestone icons and the open stage grid. The spinner shown first is hidden on
     * both the error path and the response path. An empty token is sent when there is no user or
     * the token is blank.
     */
    @SuppressLint("SetTextI18n")
    private void initCampInfo(Integer currentTypeId) {
        showProgress();
        String userToken = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            userToken = userBean.getToken();
        }
        String url = Urls.doGetMyCampDetailUrl(this.campId, userToken, "", currentTypeId);
        Log.e("17doit.com", "my camp detail request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                // Only code 200 updates the screen. Any other code shows the server message and
                // keeps the previous campBean.
                LearningMyCampDetailResponse resp = parseJson(response, LearningMyCampDetailResponse.class);
                if (resp.getCode() == 200) {
                    campBean = resp.getData();

                    // The sign dialog opens when authentication is 1 and isSign is 0. Since this
                    // runs on every resume, the dialog reopens on each return until the server
                    // reports the camp as signed.
                    if (campBean.getAuthentication() == 1 && campBean.getIsSign() == 0) {
                        showSign();
                    }
                    tvCampName.setText(campBean.getCampName());
                    mAdapter.setNewData(campBean.getCourseVoList());
                    mAdapter.notifyDataSetChanged();
                    // The studied hours, divided by 0.9 as in the course cards, and the required
                    // hours both pass through Tools.spanStringForPrice before display.
                    tv_study_process.setText("当前学习进度 " + Tools.spanStringForPrice(campBean.getStudyHour() / 0.9) + " / " + Tools.spanStringForPrice(campBean.getRequireStudyTime()) + "学时");
                    // Percent done is the hours divided by 0.9, then by the required hours, times
                    // 100, truncated toward zero and capped at 100. With 45 hours and 100
                    // required: 45 / 0.9 = 50, and 50 / 100 * 100 = 50. If the requirement is 0
                    // and hours are above 0, the quotient is infinite; the int cast turns it into
                    // Integer.MAX_VALUE and the cap into 100. If hours are also 0, the quotient is
                    // NaN and the cast gives 0.
                    int temp = (int) (campBean.getStudyHour() / 0.9 / campBean.getRequireStudyTime() * 100);
                    if (temp > 100) {
                        temp = 100;
                    }
                    progressBar.setProgress(temp);

                    // Passing false sets the seek bar without its progress animation.
                    sb_process.setProgress(temp,false);

                    // The icons and the spin animation receive the already capped value, so 100 is
                    // the highest value they ever see.
                    setProgressIconShow(temp);

                    //切换底部选项卡的数据
                    setPathDetailData(currentPathSelected);
                } else {
                    showMsg(resp.getMsg());
                }
                hideProgress();
            }
        });
    }

    private void showSign() {
        // The dialog uses the dialog_sign custom view on a background colour given as a hex
        // string. Touches outside it do not close it.
        dialogsign = new MaterialDialog.Builder(this).customView(R.layout.dialog_sign, false).backgroundColor(Color.parseColor("#00000001")).show();
        dialogsign.setCanceledOnTouchOutside(false);
        Button btn_submit_step = dialogsign.getCustomView().findViewById(R.id.btn_submit_step);

        // Submit sends the sign request with the same token rule as the other requests. Any server
        // reply closes the dialog, with a success toast for 200 or the server message otherwise. A
        // network error leaves the dialog open, so the user can press submit again.
        btn_submit_step.setOnClickListener(v -> {
            String userToken = "";
            if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
                userToken = userBean.getToken();
            }
            String url = Urls.campSign(campId, userToken);
            Log.e("17doit.com", "camp sign request");
            OkHttpUtils.get().tag(MyCampDetailActivityNew.this).url(url).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    Log.e("17doit.com", response);
                    homeCampsignBean res = parseJson(response, homeCampsignBean.class);
                    if (res.getCode() == 200) {
                        showMsg("签到成功");
                        dialogsign.dismiss();
                    } else {
                        showMsg(res.getMsg());
                        dialogsign.dismiss();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });
        });
    }

    /**
     * Moves the big medal onto the small medal's position. dx and dy are the small medal's
     * coordinates minus the big one's, so a big medal at x 300 and a small one at x 40 give dx
     * -260. isAnam blocks course taps until the end callback, which shows the small medal and
     * removes the big one. The start callback passes campId to userBean.setCampMedalAlert.
     */
    private void startMedalAnim() {
        isAnam = true;
        float dx = -(ivMedalBig.getX() - ivMedalSamll.getX());
        float dy = -(ivMedalBig.getY() - ivMedalSamll.getY());
        ScaleAnim.campMadelAnimation(0, dx, 0, dy, 700, ivMedalBig, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                userBean.setCampMedalAlert(campId);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnam = false;
                ivMedalSamll.setVisibility(View.VISIBLE);
                ivMedalBig.setAnimation(null);
                ivMedalBig.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads the launch extras, each defaulting to 0 when missing; campId feeds every request
        // URL.
        campId = intent.getIntExtra("campId", 0);
        fromCamp = intent.getIntExtra("fromCamp", 0);
        campType = intent.getIntExtra("campType", 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMsg(String result) {
        super.showMsg(result);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Reloads the camp detail with the current type filter, and the exam flag, each time the
        // screen comes to the front, so progress made in a course screen shows on return. This is
        // also the first load of the camp detail.
        super.onResume();
        this.initCampInfo(currentTypeId);
        initExamFlag();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending banner posts, so no pushAnim runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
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

    /**
     * Opens or closes the course type panel. While the panel is open the type bar is INVISIBLE
     * rather than GONE, so it keeps its space in the layout.
     */
    public void showTypeDialog(Boolean isshowDialog) {
        this.isshowDialog = isshowDialog;
        if (isshowDialog) {
            rl_type.setVisibility(View.INVISIBLE);
            rl_type_dialog.setVisibility(View.VISIBLE);
        } else {
            rl_type.setVisibility(View.VISIBLE);
            rl_type_dialog.setVisibility(View.GONE);
        }
    }

    /**
     * true shows the flat grid with the type filter button. false shows the stage tiles and hides
     * the filter button with INVISIBLE, keeping its space. Either way the stage title and stage
     * grid are hidden, so switching modes always lands on the tile list rather than an open stage.
     */
    public void showPathShowType(Boolean isshowPathShowType) {
        this.isshowPathShowType = isshowPathShowType;

        // The mode button's text and left icon swap together; both icons are loaded on every call.
        Drawable drawableMouth = getResources().getDrawable(R.mipmap.img_my_camp_detail_type_m);
        Drawable drawableMouthS = getResources().getDrawable(R.mipmap.img_my_camp_detail_type_s);
        if (isshowPathShowType) {
            tv_course_type_n.setVisibility(View.VISIBLE);

            tv_show_type.setText("学习路径模式");
            tv_show_type.setCompoundDrawablesWithIntrinsicBounds(drawableMouthS, null, null, null);

            this.rvCourseList.setVisibility(View.VISIBLE);
            this.rv_stage.setVisibility(View.GONE);
            this.rl_state_tile.setVisibility(View.GONE);
            this.rv_stage_course.setVisibility(View.GONE);
        } else {
            tv_course_type_n.setVisibility(View.INVISIBLE);

            tv_show_type.setCompoundDrawablesWithIntrinsicBounds(drawableMouth, null, null, null);
            tv_show_type.setText("平铺展示模式");
            this.rvCourseList.setVisibility(View.GONE);
            this.rv_stage.setVisibility(View.VISIBLE);
            this.rl_state_tile.setVisibility(View.GONE);
            this.rv_stage_course.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps between the stage tile list and one stage's title bar and grid. It only changes
     * visibility; setPathDetailData fills the grid.
     */
    public void showPathDetail(boolean isShowPathDetail) {
        if (isShowPathDetail) {
            this.rv_stage.setVisibility(View.GONE);
            this.rl_state_tile.setVisibility(View.VISIBLE);
            this.rv_stage_course.setVisibility(View.VISIBLE);
        } else {
            this.rv_stage.setVisibility(View.VISIBLE);
            this.rl_state_tile.setVisibility(View.GONE);
            this.rv_stage_course.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the stage panel for positions 0 to 3. -1 means no stage is open and does nothing,
     * which is how initCampInfo skips the refill. The title is set even before campBean exists,
     * but the grid is filled only once it does. A null stage list leaves the grid's earlier data
     * in place.
     */
    public void setPathDetailData(int position) {
        if (position == -1) {
            return;
        }
        currentPathSelected = position;
        tv_state_pathname.setText("" + campCourseLearnPathList.get(position).getName());
        if (campBean == null) {
            return;
        }
        if (position == 0 && campBean.getCourseStage1() != null) {
            pathAdapter.setNewData(campBean.getCourseStage1());
        }
        if (position == 1 && campBean.getCourseStage2() != null) {
            pathAdapter.setNewData(campBean.getCourseStage2());
        }
        if (position == 2 && campBean.getCourseStage3() != null) {
            pathAdapter.setNewData(campBean.getCourseStage3());
        }
        if (position == 3 && campBean.getCourseStage4() != null) {
            pathAdapter.setNewData(campBean.getCourseStage4());
        }
    }

    /**
     * Lights the four milestone icons at 10, 30, 60 and 100 percent. Icons are only ever set here,
     * never reset, so at 50 the first two light and the other two keep their layout icons. The
     * spin animation is then tried with the same value.
     */
    public void setProgressIconShow(int progress) {
        Drawable drawablep25 = getResources().getDrawable(R.mipmap.img_my_camp_class_p25);
        Drawable drawablep50 = getResources().getDrawable(R.mipmap.img_my_camp_class_p50);
        Drawable drawablep75 = getResources().getDrawable(R.mipmap.img_my_camp_class_p75);
        Drawable drawablep100 = getResources().getDrawable(R.mipmap.img_my_camp_class_p100);

        if(progress >= 10){
            tv_p25.setCompoundDrawablesWithIntrinsicBounds(null, drawablep25, null, null);
        }
        if(progress >= 30){
            tv_p50.setCompoundDrawablesWithIntrinsicBounds(null, drawablep50, null, null);
        }
        if(progress >= 60){
            tv_p75.setCompoundDrawablesWithIntrinsicBounds(null, drawablep75, null, null);
        }
        if(progress == 100){
            tv_p100.setCompoundDrawablesWithIntrinsicBounds(null, drawablep100, null, null);
        }

        this.showProcessImageAnimation(progress);
    }

    /**
     * Loads the course type list and prepends a local all entry with typeId 0 and selected true.
     * The panel therefore opens with that entry highlighted, and its id matches the initial
     * currentTypeId. The entry is added to the list from the response, and that same list becomes
     * dataDTOList.
     */
    public void sendTypeReuqest() {

        String userToken = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            userToken = userBean.getToken();
        }
        String url = Urls.doGetCampCourseTypeUrl(campId, userToken);

        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                CampCourseTypeResponse resp = parseJson(response, CampCourseTypeResponse.class);
                if (resp.getCode() == 200) {

                    dataDTOList = resp.getData();
                    CampCourseTypeResponse.DataDTO dto = new CampCourseTypeResponse.DataDTO();
                    dto.setTypeId(0);
                    dto.setTypeName("全部");
                    dto.setSelected(true);
                    dataDTOList.add(0, dto);
                    courseTypeAdapter.setNewData(dataDTOList);

                } else {
                    showMsg(resp.getMsg());
                }
                hideProgress();
            }
        });
    }

    /**
     * Handler for the delayed banner collapses, bound to the looper of the thread that constructs
     * the activity.
     */
    Handler handler = new Handler();
    /**
     * First banner from the response; pushAnim reads its big and small image URLs.
     */
    HomeBannerResponse.DataBean advBean;
    /**
     * Whether the banner is in its wide state. pushAnim flips it as a collapse starts, and again
     * once the big image has loaded during an expand.
     */
    boolean isBigAdv = true;

    /**
     * Requests the banner list and shows only the first entry in ivAdv, or hides ivAdv when the
     * list is empty. Three seconds after a successful load, pushAnim(1) collapses the banner to
     * the small image.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initClassAdv() {
        String url = Urls.doGetHomeBannerUrl(3, 7);
        Log.e("17doit.com", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                HomeBannerResponse res = parseJson(response, HomeBannerResponse.class);
                // A non-200 code shows the server message and leaves ivAdv as the layout defines
                // it.
                if (res.getCode() == 200) {
                    List<HomeBannerResponse.DataBean> data = res.getData();
                    if (data.size() != 0) {
                        advBean = data.get(0);

                        ivAdv.setVisibility(View.VISIBLE);

                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.pic_adv_big);
                        options.fallback(R.mipmap.pic_adv_big);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));

                        Glide.with(MyCampDetailActivityNew.this)
                                .load(advBean.getBigImgUrl()).apply(options).into(ivAdv);

                        ivAdv.setVisibility(View.VISIBLE);

                        // A tap on the wide banner opens the float dialog with its banner image,
                        // then collapses the banner with pushAnim(0). A tap on the small banner
                        // expands it with pushAnim(0) and posts a collapse three seconds later. A
                        // posted collapse does nothing if the banner is already small by the time
                        // it runs.
                        ivAdv.setOnClickListener(v -> {
                            if (isBigAdv) {
                                DialogFactory.showFloatDialog(MyCampDetailActivityNew.this, advBean.getBannerImg());
                            } else {
                                handler.postDelayed(() -> {
                                    pushAnim(1);
                                }, 3000);
                            }
                            pushAnim(0);
                        });

                        handler.postDelayed(() -> {
                            pushAnim(1);
                        }, 3000);
                    } else {
                        ivAdv.setVisibility(View.GONE);
                    }
                } else {
                    showMsg(res.getMsg());
                }
            }
        });

    }

    /**
     * Slides the banner by animating its right margin. With isOut 1 it only collapses a wide
     * banner; with isOut 0 it expands a small banner or collapses a wide one. Exceptions during
     * setup are dropped, while the listeners and image callbacks run later, outside the try.
     */
    private void pushAnim(int isOut) {
        try {
            // Both margins come from the layout width. For a width of 600 px the slide ends at
            // -400 and the small banner rests at -300, so 200 px and then 300 px of the banner
            // stay on screen.
            int maxRightMargin = -ivAdv.getLayoutParams().width + 200;
            int defaultMaxRightMargin = -ivAdv.getLayoutParams().width + 300;
            // A one-element array lets the Glide callback assign the animator, since a lambda or
            // inner class can only capture an effectively final local.
            ValueAnimator[] va = new ValueAnimator[1];
            if (isOut == 1) {
                if (isBigAdv) {
                    va[0] = ValueAnimator.ofInt(0, maxRightMargin);
                    va[0].addUpdateListener(animation -> {
                        int vlue = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                        if (params == null) return;
                        params.rightMargin = vlue;
                        ivAdv.requestLayout();

                        // When the end value is reached, the small image is loaded and the margin
                        // moves to its resting value. This works because the last animation frame
                        // delivers exactly the end value.
                        if (vlue == maxRightMargin) {
                            // Glide.with throws for a destroyed activity, so the load is skipped
                            // once isDestroy returns true.
                            if (isDestroy(MyCampDetailActivityNew.this)) return;
                            Glide.with(MyCampDetailActivityNew.this).load(advBean.getSmallImgUrl()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    ivAdv.setImageDrawable(resource);
                                    params.rightMargin = defaultMaxRightMargin;
                                    ivAdv.requestLayout();
                                }
                            });
                        }
                    });
                    va[0].setDuration(500);//动画执行的时间
                    va[0].start();
                    // The flag flips as the slide starts rather than when it ends, so a tap during
                    // the slide already sees the small state.
                    isBigAdv = false;
                }
            } else {
                // Expanding loads the big image first, then animates the margin from
                // maxRightMargin back to 0 over 300 ms. isBigAdv only becomes true once the image
                // is ready.
                if (!isBigAdv) {
                    if (isDestroy(MyCampDetailActivityNew.this)) return;
                    Glide.with(MyCampDetailActivityNew.this).load(advBean.getBigImgUrl()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivAdv.setImageDrawable(resource);
                            va[0] = ValueAnimator.ofInt(maxRightMargin, 0);
                            va[0].addUpdateListener(animation -> {
                                int vlue = (int) animation.getAnimatedValue();
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                                params.rightMargin = vlue;
                                ivAdv.requestLayout();
                            });
                            va[0].setDuration(300);//动画执行的时间
                            va[0].start();
                            isBigAdv = true;
                        }
                    });

                } else {//收进
                    // A wide banner handled with isOut 0 collapses the same way as the timed
                    // collapse, ending on the small image.
                    va[0] = ValueAnimator.ofInt(0, maxRightMargin);
                    va[0].addUpdateListener(animation -> {
                        int vlue = (int) animation.getAnimatedValue();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                        params.rightMargin = vlue;
                        ivAdv.requestLayout();

                        if (vlue == maxRightMargin) {
                            if (isDestroy(MyCampDetailActivityNew.this)) return;
                            Glide.with(MyCampDetailActivityNew.this).load(advBean.getSmallImgUrl()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    ivAdv.setImageDrawable(resource);
                                    params.rightMargin = defaultMaxRightMargin;
                                    ivAdv.requestLayout();
                                }
                            });
                        }
                    });
                    va[0].setDuration(500);//动画执行的时间
                    va[0].start();
                    isBigAdv = false;
                }
            }
        } catch (Exception ignored) {
        }
    }

    @BindView(R.id.iv_adv)
    ImageView ivAdv;

    /**
     * Plays the milestone spin only when progress has entered a higher band than the one stored
     * for this camp on userBean; the bands are 10 to 29, 30 to 59, 60 to 99, and 100. With 20
     * stored and progress 35, the second branch picks the 50 image and stores 35, so the next
     * refresh at 35 plays nothing. Every other case returns without storing.
     */
    public void showProcessImageAnimation(int progress) {
        long campProcess = userBean.getCampProcess(campId);
        if (progress >= 10 && campProcess < 10 && progress < 30) {
            iv_process.setImageResource(R.mipmap.img_my_camp_class_p25_b);
        } else if (campProcess < 30 && progress >= 30 && progress < 60) {
            iv_process.setImageResource(R.mipmap.img_my_camp_class_p50_b);
        } else if (campProcess < 60 && progress >= 60 && progress < 100) {
            iv_process.setImageResource(R.mipmap.img_my_camp_class_p75_b);
        } else if (campProcess < 100 && progress == 100) {
            iv_process.setImageResource(R.mipmap.img_my_camp_class_p100_b);
        } else {
            return;
        }
        userBean.setCampProcess(campId, progress);
        iv_process.setVisibility(View.VISIBLE);
        // The Y-axis rotation and the fade-in run together. An alpha step that holds at 1 follows,
        // and the end listener then hides the image again.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_process, "rotationY", 0.0f, 360.0f);
        animator1.setDuration(1400);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_process, "alpha", 0.0f, 1.0f);
        animator1.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1400);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(iv_process, "alpha", 1.0f, 1.0f);
        animator3.setDuration(500);
        animatorSet.play(animator1)
                .with(animator2)
                .before(animator3);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                iv_process.setVisibility(View.GONE);
            }
        });
        animatorSet.start();

    }

    /**
     * Asks whether this camp has an exam and shows the exam button when mark is not 0. When mark
     * is 0 the button is INVISIBLE, keeping its place. A request error only hides the progress
     * spinner.
     */
    private void initExamFlag() {
        String examUrl = Urls.doGetExamFlagUrl(3, "" + campId, "");
        Log.e("17doit.com", examUrl);
        OkHttpUtils.get().tag(this).url(examUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                MarkCommonBean markCommonBean = parseJson(response, MarkCommonBean.class);
                if (markCommonBean.getData().getMark() == 0) {
                    iv_test.setVisibility(View.INVISIBLE);
                } else {
                    iv_test.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

/*
 * Shows one lecture. The detail request fills the name, description, cover and optional
 * description image; then, if the lecture has a video id, a second request fetches playback
 * credentials for the player. Two independent requests load the related lectures list and the ad
 * image. handleIntent supplies courseId, which both the detail and the related-list URLs use.
 * Every request is tagged with the activity so onDestroy can cancel them. The on-screen back
 * button and the hardware back key share goBack, so full-screen video is left before the screen
 * closes.
 */
package com.velvinor.neuedu.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LectureSingleCourseListActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.entity.response.LectureDetailResponse;
import com.velvinor.neuedu.entity.response.VideoConfigResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.Tools;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 讲座详情: plays the lecture's single video and shows its name, description and description
 * image, with the related lectures below and the course-detail ad. The lecture comes from the
 * "courseId" extra.
 */
public class LectureDetailActivity extends BaseActivity {

    @BindView(R.id.video_view)
    AliyunVodPlayerView videoView;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_description)
    TextView tvCourseDescription;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_lecture_more)
    TextView tvLectureMore;
    @BindView(R.id.desc_image)
    ImageView imageViewDesc;
    @BindView(R.id.iv_adv1)
    ImageView ivAdv;

    /**
     * Filled by handleIntent, and 0 when the extra is missing; every reload of the related list
     * reuses it.
     */
    Integer courseId;
    /**
     * Set only by a successful detail response. initVideo reads it and is called only after that
     * assignment.
     */
    LectureDetailResponse.DataBean lectureData;
    /**
     * The first banner of the ad response; the tap handler reads its bannerImg when the ad is
     * tapped.
     */
    HomeBannerResponse.DataBean advBean;
    BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止截屏和录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The content view and ButterKnife.bind must come before initView, which uses the bound
        // views and builds the adapter the list callback fills.
        setContentView(R.layout.activity_lecture_detail);
        ButterKnife.bind(this);
        initView();
        // The detail, related-list and ad requests run in parallel. The player is prepared only
        // from the detail callback, so the order in which the three responses arrive does not
        // matter.
        initLectureInfo();
        initLectureRecommend();
        initCourseAdv();
    }

    private void initView() {
        tvTitle.setText("讲座详情");
        videoView.setTitleBarCanShow(false);
        // Pull-to-refresh and the retry tap on the state layout both reload only the related list;
        // the lecture detail and its video are not fetched again.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> initLectureRecommend());
        stateLayout.setOnStateViewClickedListener(() -> initLectureRecommend());
        mAdapter = new BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder>(R.layout.item_course_list_lecture, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder holder, CourseListResponse.DataBean item) {
                ImageView imageView = holder.getView(R.id.iv_course_image);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                // Corners are rounded with a radius of 6 pixels. The placeholder shows while
                // loading, and the fallback shows when the URL is null.
                options.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(imageView);
                holder.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());
                holder.setText(R.id.tv_course_description, item.getCourseDescription() == null ? "" : item.getCourseDescription());
            }
        };
        rvCourseList.setAdapter(mAdapter);
        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap at a position that has no loaded item.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                Intent intent = new Intent();
                // Both target screens get the id through the courseId extra, the same key this
                // screen's handleIntent reads.
                intent.putExtra("courseId", mAdapter.getData().get(position).getCourseId());
                // courseType 1 opens another lecture; any other type opens the single-course detail.
                if (mAdapter.getData().get(position).getCourseType() == 1) {
                    intent.setClass(LectureDetailActivity.this, LectureDetailActivity.class);
                } else {
                    intent.setClass(LectureDetailActivity.this, SingleCourseDetailActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * 请求讲座详情
     */
    private void initLectureInfo() {
        // Shows the progress indicator, which both callbacks hide before doing anything else.
        showProgress();
        String url = Urls.doGetLectureDetailUrl(courseId);
        Log.e("course.example", "lecture detail request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("course.example", response);
                hideProgress();
                LectureDetailResponse resp = parseJson(response, LectureDetailResponse.class);
                if (resp.getCode() == 200) {
                    lectureData = resp.getData();
                    tvCourseName.setText(lectureData.getCourseName());
                    tvCourseDescription.setText(lectureData.getCourseDescription() == null ? "" : lectureData.getCourseDescription());
                    videoView.setCoverUri(lectureData.getImageUrl(), LectureDetailActivity.this);

                    String imageDescUrl = lectureData.getDescImage();
                    // A blank description-image URL hides the image view instead of showing the
                    // placeholder.
                    if (Tools.isNotBlank(imageDescUrl)) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.mipmap.course_image_default);
                        requestOptions.fallback(R.mipmap.course_image_default);
                        Glide.with(LectureDetailActivity.this).load(imageDescUrl).apply(requestOptions).into(imageViewDesc);
                        imageViewDesc.setVisibility(View.VISIBLE);
                    } else {
                        imageViewDesc.setVisibility(View.GONE);
                    }
                    // The video is set up only at this point, because initVideo reads the video id
                    // from lectureData.
                    initVideo();
                } else {
                    showMsg(resp.getMsg());
                }
            }
        });
    }

    /**
     * Hands the lecture's video to the player with the STS credentials from the video config;
     * playback starts from the player's own controls.
     */
    private void initVideo() {
        // A lecture without a video id skips the credential request and leaves the player with
        // only its cover.
        if (Tools.isBlank(lectureData.getAliVideoId())) {
            return;
        }
        String url = Urls.getVideoConfigUrl();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                VideoConfigResponse resp = parseJson(response, VideoConfigResponse.class);
                if (resp.getCode() == 200) {
                    // Combines the lecture's video id with the access key, secret and security
                    // token from the config response; getSecretToken supplies the security token.
                    VidSts vidSts = new VidSts();
                    vidSts.setVid(lectureData.getAliVideoId());
                    vidSts.setAccessKeyId(resp.getData().getAccessKeyId());
                    vidSts.setAccessKeySecret(resp.getData().getAccessKeySecret());
                    vidSts.setSecurityToken(resp.getData().getSecretToken());
                    // The null check keeps a late response from reaching a cleared player field.
                    if (videoView != null) {
                        videoView.setVidSts(vidSts);
                    }
                } else {
                    // A non-200 code shows a message, while a network error in onError is silent.
                    showMsg("播放失败!");
                }
            }
        });
    }

    /**
     * 请求相关讲座
     */
    private void initLectureRecommend() {
        String url = Urls.doGetLectureRecommendUrl(courseId);
        Log.e("course.example", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the pull-to-refresh animation on both outcomes, so a failed refresh does
                // not keep spinning.
                refreshLayout.finishRefresh();
                stateLayout.showLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("course.example", response);
                refreshLayout.finishRefresh();
                CourseListResponse resp = parseJson(response, CourseListResponse.class);
                if (resp.getCode() == 200) {
                    List<CourseListResponse.DataBean> list = resp.getData();
                    mAdapter.setNewData(list);
                    // Success is shown first and then replaced by the no-data view when the list
                    // is empty, so a response with zero items ends on no-data.
                    stateLayout.showLoadSuccess();
                    if (mAdapter.getData().size() == 0) {
                        stateLayout.showNoData();
                    }
                } else {
                    stateLayout.showLoadFailed();
                }
            }
        });
    }

    /**
     * The course-detail ad (the same banner slot as the single-course detail); an empty list hides
     * it, and a tap shows the full banner.
     */
    private void initCourseAdv() {
        String url = Urls.doGetHomeBannerUrl(3, 3);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                HomeBannerResponse resp = parseJson(response, HomeBannerResponse.class);
                if (resp.getCode() == 200) {
                    // An empty banner list hides the ad. A failed request or a non-200 code leaves
                    // the ad view as the layout set it.
                    if (resp.getData().size() == 0) {
                        ivAdv.setVisibility(View.GONE);
                        return;
                    }
                    // Only the first banner is used: its big image fills the ad view, and its
                    // bannerImg is what a tap opens in a floating dialog.
                    advBean = resp.getData().get(0);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.pic_adv_big);
                    options.fallback(R.mipmap.pic_adv_big);
                    Glide.with(LectureDetailActivity.this).load(advBean.getBigImgUrl()).apply(options).into(ivAdv);
                    ivAdv.setVisibility(View.VISIBLE);
                    ivAdv.setOnClickListener(view -> DialogFactory.showFloatDialog(LectureDetailActivity.this, advBean.getBannerImg()));
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // courseId is boxed, but getIntExtra returns an int, so a missing extra becomes 0 rather
        // than null.
        courseId = intent.getIntExtra("courseId", 0);
    }

    @OnClick({R.id.tv_lecture_more, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lecture_more:
                //更多讲座
                Intent intent = new Intent();
                intent.setClass(this, LectureSingleCourseListActivity.class);
                // courseType 1 is the same value the related-list tap uses to recognise a lecture.
                intent.putExtra("courseType", 1);
                startActivity(intent);
                break;
            case R.id.btn_back:
                goBack();
                break;
        }
    }

    /**
     * In full screen, back returns the player to small mode; otherwise it closes the screen.
     */
    private void goBack() {
        // Full-screen playback goes back to small mode first, so one back press leaves full screen
        // and a second one closes the screen.
        if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Full) {
            videoView.changeScreenMode(AliyunScreenMode.Small, false);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key's down event so that goBack decides, instead of the default
        // finish; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only while playing leaves the player's state unchanged when it was idle or
        // already paused.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the player before the requests are cancelled; the video-config callback
            // still checks videoView for null.
            videoView.onDestroy();
        }
        // Cancels every request tagged with this activity, so no callback updates views after
        // destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

package com.velvinor.neuedu.activities.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.order.OrderConfirmActivity;
import com.velvinor.neuedu.activities.order.OrderSuccessActivity;
import com.velvinor.neuedu.adapter.SingleCoursePagerAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.CourseOrderBean;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CreateOrderResponse;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.entity.response.LuShangVideoResponse;
import com.velvinor.neuedu.entity.response.SingleCourseDetailResponse;
import com.velvinor.neuedu.entity.response.TencentVideoResponse;
import com.velvinor.neuedu.entity.response.VideoConfigResponse;
import com.velvinor.neuedu.entity.response.getAppUserInfoBean;
import com.velvinor.neuedu.handle.OrderStatusHandler;
import com.velvinor.neuedu.utils.Tools;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class SingleCourseDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.ll_course_top)
    LinearLayout llCourseTop;

    @BindView(R.id.ll_buy)
    LinearLayout llBuy;

    @BindView(R.id.ll_to_study)
    RelativeLayout llToStudy;

    @BindView(R.id.ll_share_area)
    ScrollView llShareArea;

    @BindView(R.id.btn_share_top)
    RelativeLayout rlShareTop;

    @BindView(R.id.single_course_view_pager)
    ViewPager singleCourseViewPager;

    @BindView(R.id.single_course_tab_layout)
    TabLayout singleCourseTabLayOut;

    @BindView(R.id.tv_course_name)
    TextView tvCourseName;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_yuan)
    TextView tvYuan;

    @BindView(R.id.tv_real_price)
    TextView tv_real_price;

    @BindView(R.id.tv_special)
    TextView tv_special;

    @BindView(R.id.tv_course_quantity)
    TextView tvCourseQuantity;

    @BindView(R.id.iv_course_image_share)
    ImageView ivShareCourseImage;

    @BindView(R.id.iv_course_image)
    ImageView ivCourseImage;

    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;

    @BindView(R.id.desc_image)
    ImageView imageViewDesc;

    @BindView(R.id.rl_course_image)
    RelativeLayout rlCourseImage;

    @BindView(R.id.btn_to_study)
    Button btnToStudy;

    @BindView(R.id.btn_share)
    ImageView btnShare;

    @BindView(R.id.ll_blank)
    TextView blankView;

    @BindView(R.id.iv_ad_test)
    ImageView ivAdv;

    /**
     * Player view shared by all playback paths; the two Timer tasks also read its state and
     * position from their background thread.
     */
    @BindView(R.id.video_view)
    AliyunVodPlayerView videoView;

    @BindView(R.id.title)
    RelativeLayout rlTitle;

    @BindView(R.id.tv_cancel)
    TextView tv_dialog_cancel;
    @BindView(R.id.tv_contine)
    TextView tv_dialog_contine;
    /**
     * Overlay raised at the half-way point; initPauseDialog wires its two text views to leave the
     * screen or resume playback.
     */
    @BindView(R.id.rl_dialog_pause)
    RelativeLayout rl_dialog_pause;

    int screenHeight = 0;
    int screenWidth = 0;
    /**
     * Set true in landscape and false in portrait by updatePlayerViewMode.
     */
    boolean isver = false;
    /**
     * When true, onResume restarts playback.
     */
    boolean backstop = false;
    /**
     * Set when a share starts and cleared again on the next onResume.
     */
    boolean isShared = false;
    Integer courseId;
    VideoConfigResponse resp = null;
    public Integer videoId;

    /**
     * Counted playing seconds between history saves: 60 ticks of the one-second log timer.
     */
    private int timeDelay = 60;
    /**
     * Reset each time it reaches timeDelay, while timeCountNew is reset only in initVideo and is
     * posted as seeTime; after 150 playing seconds of one video timeCountNow is 30 and
     * timeCountNew is 150.
     */
    private int timeCountNow = 0;
    private int timeCountNew = 0;
    /**
     * Playing seconds before initVideo is run again to fetch a new play URL for postCompanyId "2"
     * courses: 4700 ticks is about 78 minutes.
     */
    private int urlRefreshDelay = 4700;
    private int urlRefreshtimeCountNow = 0;
    /**
     * True while the banner shows its large image; pushAnim flips it.
     */
    boolean isBigAdv = true;
    /**
     * First banner entry from initCourseAdv; stays null until that reply, and tab 0 re-shows the
     * ad only when it is set.
     */
    HomeBannerResponse.DataBean advBean;
    /**
     * Set in onPause and onStop and cleared in onResume; both Timer tasks skip counting while it
     * is true.
     */
    boolean isPauseTime = false;
    /**
     * Runs the delayed banner animations and the hidden web view setup; pushAnim replaces it with
     * a fresh Handler on each call.
     */
    Handler handler = new Handler();
    /**
     * Video id handed to the player and used as the key for the stored resume position; initVideo
     * does nothing while it is blank.
     */
    public String aliVideoId;
    public int vedioIsFree = 0;

    /**
     * 1 once the selected section's study rate has reached 100; initVideo turns it into playtype.
     */
    public int seektype = 0;//观看进度
    public String seektime = "0";//观看进度
    /**
     * Drives the play button: true lets the current or first section play, false restricts
     * playback to sections whose isFree is 0.
     */
    public boolean isBuy = false;//是否已购买课程
    /**
     * Counts sections matched by the play-button search; staying 0 triggers the join prompt.
     */
    private int FreeNum = 0;

    /**
     * rateId, initialCompletionTime, chapterId, sectionId and videoTime describe the selected
     * section; initPlayId and changePlayId copy them from the course reply, and saveCourseStudy
     * posts all but videoTime, sending the player's own duration instead.
     */
    public int rateId = 0;//课程百分比

    public String initialCompletionTime = "";//初始完成时间
    public int chapterId = 0;//章节表主键id
    public int sectionId = 0;//小节表主键id
    public int videoTime = 0;//视频时长秒

    private getAppUserInfoBean getAppUserInfoBeanResponse;
    private AgentWeb mAgentWeb;
    /**
     * Last request URL whose extension maps to video/mp4, recorded by the hidden web view;
     * runnable plays it.
     */
    private String video;//webview中拦截到的视频地址
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    private WebViewClient webViewClient;
    private Timer logTimer;
    private Timer urlRefreshTimer;
    private int videotype = 1;
    /**
     * Set by the completion listener and cleared by initVideo and initCourseInfo; ChangeCourseInfo
     * passes it to the pager adapter.
     */
    private boolean isfinish = false;//视频播放是否完成
    private List<String> videourl = new ArrayList<>();
    private boolean isCountDownTimerRunning = true;
    /**
     * Position recorded after each seek completes; several lambdas declare a local seek that hides
     * this field.
     */
    private int seek = 0;//添加播放时间
    /**
     * Posted as completionStatus: 1 once the section counts as watched, 0 otherwise; 1 also blocks
     * the half-way pause.
     */
    private int playtype = 0;//是否播放完成
    /**
     * Resume point in milliseconds as text, built by appending "000" to the server's seconds: a
     * seek of 75 gives "75000", a seek of 0 gives "0000", which parses to 0 and skips seeking.
     */
    public String seeklong = "0";//播放的毫秒数
    /**
     * 1 * 60 * 1000 = 60000 ms, the length of one progress-save cycle of TimeCount.
     */
    private int timeCountaddfuture = 1 * 60 * 1000;
    public TimeCount timeCountadd;
    /**
     * Video ids already paused at the half-way point, so each video pauses there at most once per
     * screen instance; get returns null for unseen ids, hence the null check before unboxing.
     */
    private Map<Integer, Boolean> recordVideo = new HashMap<>();
    /**
     * Created during construction on the main thread, so runnables posted to it run there; the log
     * Timer uses it to show the pause overlay.
     */
    private Handler mainHandler = new Handler();


    /**
     * Guards the parse of seeklong: "0000" gives true, while null, "" or a value beyond int range
     * such as "99999999999" throws NumberFormatException and gives false.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Labels for the two pager tabs; index 0 is the detail page and index 1 the catalogue that
     * btn_to_study and selectPage 1 open.
     */
    public static String[] titles = new String[]{
            "课程详情",
            "课程目录",
    };
    /**
     * Created by gotoPay to hear payment results and cancelled in onDestroy.
     */
    OrderStatusHandler statusHandler;
    UserBean userBean;

    /**
     * Null until the first detail reply; ChangeCourseInfo replaces it after each save, and the
     * click and tab handlers dereference it.
     */
    public SingleCourseDetailResponse.DataBean courseData;

    SingleCoursePagerAdapter adapter;

    /**
     * Page to open from the intent; 1 also keeps the study button hidden after the detail reply.
     */
    private int selectPage = 0;


    /**
     * fromCamp and campType come from the intent and must both equal 1 for the half-way pause to
     * fire.
     */
    int fromCamp = 0;

    int campType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // handleIntent has to fill courseId before initCourseInfo below builds its request URL.
        super.onCreate(savedInstanceState);
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_single_course_detail);
        // Binding must follow setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);
        // Each bringToFront lifts the view above its siblings, so the last call wins: the share
        // button ends above the title bar, which ends above the top panel.
        llCourseTop.bringToFront();
        rlTitle.bringToFront();
        rlShareTop.bringToFront();
        // setFlags replaces every paint flag, so anti-aliasing is set again alongside the
        // strike-through on the original price.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The minute countdown starts at once, before any video plays; each onFinish posts
        // progress and restarts it.
        timeCountadd = new TimeCount(timeCountaddfuture, 1000);
        timeCountadd.start();
        // Both share entry points stay hidden unless the app config's isUserAuth returns 2.
        if (NeuEduApplication.getAppConfig().isUserAuth() != 2) {
            btnShare.setVisibility(View.GONE);
            rlShareTop.setVisibility(View.GONE);
        }
        /**
         * 进来后展示图片
         * 按钮开始播放
         */
        rlCourseImage.setVisibility(View.VISIBLE);

        //禁止截屏和录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        //显示加载状态
        showProgress();


        //请求课程数据
        initCourseInfo();

        // Must run after bind because it attaches listeners to the overlay's views.
        initPauseDialog();

        // The Timer task runs on the Timer's own thread, first after 1000 ms and then every 1000
        // ms, until onDestroy cancels it.
        if (logTimer == null) {
            logTimer = new Timer();

            logTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //每秒累计播放时长
                    if (videoView.getPlayerState() == 3 && !isPauseTime) {
                        // Both counters advance only while the player state is 3 and the screen is
                        // not paused.
                        timeCountNow++;
                        timeCountNew++;
                        Log.e("tag", "学习时常log定时" + timeCountNow);

                        // Every 60 counted seconds: reset, save history, and store the current
                        // position under aliVideoId so a later visit can resume.
                        if (timeCountNow >= timeDelay) {
                            timeCountNow = 0;
                            SingleCourseDetailActivity.this.saveUserCourseHistory();
                            //进度更新
                            if (videoView != null) {
                                int positionNow4 = (int) videoView.getmCurrentPosition();
                                NeuEduApplication.getAppConfig().setVideoPosition(aliVideoId, positionNow4);
                            }
                        }

                        //播放到一半时显示暂停弹框
                        if (videoView != null && videoView.getmCurrentPosition() != 0 && videoView.getDuration() != 0) {
                            SharedPreferences preferences = getSharedPreferences("videoplay", Context.MODE_PRIVATE);
                            // Positions are reduced to whole seconds and the duration halved; for
                            // a 600 s video the check fires when the position reads 300 s.
                            int nowTime = (int) Math.floor(Double.parseDouble(String.valueOf(videoView.getmCurrentPosition() / 1000)));
                            int youtubeTime = (int) Math.floor(Double.parseDouble(String.valueOf(videoView.getDuration() / 1000)));
                            youtubeTime = youtubeTime / 2;
                            Log.e("tag", "时间" + nowTime + "一半时间" + youtubeTime + "seeklong" + Integer.parseInt(seeklong) / 1000);
                            Log.e("状态", "playtype" + playtype + "fromCamp" + fromCamp + "campType" + campType + "seeklong" + seeklong);

                            // Only the tick that lands in the exact half-way second passes, so a
                            // pause happens only if the timer samples that second.
                            if (nowTime == youtubeTime) {
                                Log.e("状态", "playtype" + playtype + "fromCamp" + fromCamp + "campType" + campType + "seeklong" + seeklong);
                                // Fires only for an unfinished video opened with fromCamp and
                                // campType 1, not yet paused this session, and when the saved
                                // resume second differs from now, so a resume that starts exactly
                                // at the half doesn't pause at once.
                                if (playtype == 0 && fromCamp == 1 && (campType == 1) && !(recordVideo.get(videoId)!=null&&recordVideo.get(videoId)) && isInteger(seeklong) && Integer.parseInt(seeklong) / 1000 != nowTime) {
                                    // Progress is posted before stopping; the video id is recorded
                                    // so the pause happens once, and the overlay change is posted
                                    // to mainHandler because this runs off the main thread.
                                    saveCourseStudy();
                                    stopVideo();
                                    //弹出框
                                    recordVideo.put(videoId, true);
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            rl_dialog_pause.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }

            }, 1000, 1000);
        }


        if (

                videoView != null) {
            // Player first, then overlay, so the pause overlay ends above the player.
            videoView.bringToFront();
            rl_dialog_pause.bringToFront();
            // Once a source is prepared, playback jumps to the resume point and a play log is
            // sent.
            videoView.setOnPreparedListener(()

                    ->

            {
                // Local seek hides the field; "0000" or "0" parse to 0 and leave playback at the
                // start.
                int seek = Integer.parseInt(seeklong);
                if (seek != 0) {
                    videoView.seekTo(seek);
                }

                //记录播放日志
                SingleCourseDetailActivity.this.saveUserCourseLog();
            });
            // On completion the video counts as finished: playtype 1 is set before saveCourseStudy
            // so that call posts completionStatus 1.
            videoView.setOnCompletionListener(()

                    ->

            {
                int youtubeTime = videoView.getMediaInfo().getDuration();
                playtype = 1;
                isfinish = true;
                saveCourseStudy();
                int positionNow3 = (int) videoView.getmCurrentPosition();
                // Positions at or beyond 90% of the duration are stored as 0 so the next visit
                // starts over: with 100000 ms, 95000 becomes 0 while 50000 is kept.
                double v = youtubeTime * 0.9;
                if (positionNow3 >= v) {
                    positionNow3 = 0;
                    NeuEduApplication.getAppConfig().setVideoPosition(aliVideoId, positionNow3);
                } else {
                    NeuEduApplication.getAppConfig().setVideoPosition(aliVideoId, positionNow3);
                }

                //记录播放日志
                SingleCourseDetailActivity.this.saveUserCourseLog();
                // A video under 60000 ms can end before the log timer reaches its 60-second save,
                // so history is saved here for it.
                if (videoView != null && youtubeTime < 60 * 1000) {
                    SingleCourseDetailActivity.this.saveUserCourseHistory();
                }
            }
            );
            videoView.setTitleBarCanShow(false);

            // After each seek the position is kept in the field seek, stored with the same 90%
            // rule, and logged.
            videoView.setOnSeekCompleteListener(()

                    ->

            {
                int youtubeTime = videoView.getMediaInfo().getDuration();
                int positionNow5 = (int) videoView.getmCurrentPosition();
                seek = positionNow5;

                if (positionNow5 >= youtubeTime * 0.9) {
                    positionNow5 = 0;
                    NeuEduApplication.getAppConfig().setVideoPosition(aliVideoId, positionNow5);
                } else {
                    NeuEduApplication.getAppConfig().setVideoPosition(aliVideoId, positionNow5);
                }
                //记录播放日志
                SingleCourseDetailActivity.this.saveUserCourseLog();
            }
            );
        }
        // Banner loading runs in parallel with the course request; neither waits for the other.
        initCourseAdv();


        // getAppUserInfo reads this user's token right below, so the assignment has to come first.
        userBean =

                NeuEduApplication.

                        getUser_2();
        getAppUserInfo();

    }

    /**
     * Sets up the half-way pause overlay shown by the log Timer.
     */
    private void initPauseDialog() {
        // An empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        rl_dialog_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Continue hides the overlay and restarts the stopped player; cancel leaves the screen.
        tv_dialog_contine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_dialog_pause.setVisibility(View.GONE);
                if (videoView!=null) {
                    videoView.start();
                }
            }
        });
    }

    /**
     * Fetches the user's app profile with the current token; errors are ignored and the parsed
     * reply is only stored.
     */
    private void getAppUserInfo() {
        String url = Urls.getAppUserInfo(userBean.getToken());
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("courseapp", response);
                getAppUserInfoBeanResponse = parseJson(response, getAppUserInfoBean.class);
            }
        });
    }

    /**
     * Stops playback when the player exists; used before leaving for payment and at the half-way
     * pause.
     */
    public void stopVideo() {
        if (videoView == null) {
            return;
        }
        videoView.onStop();
    }

    /**
     * Called every 60 counted seconds from the Timer thread and after short videos finish; sends
     * nothing unless the player is playing and a user with a non-blank token is logged in.
     */
    private void saveUserCourseHistory() {
        if (videoView == null) {
            return;
        }

        if (!videoView.isPlaying()) {
            return;
        }
        UserBean userBean = NeuEduApplication.getUser_2();
        if (userBean == null || Tools.isBlank(userBean.getToken())) {
            return;
        }

        // Passes the course id, token and the constant 1 to the history endpoint; the reply is
        // only logged.
        String url = Urls.doSaveUserCourseHistoryUrl2(courseId, userBean.getToken(), 1);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("course.example", response);
            }
        });

    }

    /**
     * Loads the banner for this screen and starts its slide-in/slide-out behaviour.
     */
    private void initCourseAdv() {
        String url = Urls.doGetHomeBannerUrl(3, 3);
        Log.e("course.example", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                HomeBannerResponse resp = parseJson(response, HomeBannerResponse.class);
                // A non-200 code shows the server message and leaves the banner as laid out.
                if (resp.getCode() == 200) {
                    List<HomeBannerResponse.DataBean> advList = resp.getData();
                    // An empty list hides the banner and leaves advBean null, which keeps tab 0
                    // from showing it later.
                    if (advList.size() == 0) {
                        //隐藏广告图片
                        ivAdv.setVisibility(View.GONE);
                        return;
                    } else {
                        // Only the first entry is used.
                        advBean = advList.get(0);
                        //展示广告id 更新数据源
                        ivAdv.setVisibility(View.VISIBLE);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.pic_adv_big);
                        options.fallback(R.mipmap.pic_adv_big);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        Glide.with(SingleCourseDetailActivity.this).load(advBean.getBigImgUrl())
                                .apply(options).into(ivAdv);
                        ivAdv.setVisibility(View.VISIBLE);
                        // Tapping the large image opens its banner image in a dialog and collapses
                        // it; tapping the small image expands it at once and schedules a collapse
                        // 3000 ms later.
                        ivAdv.setOnClickListener((view) -> {
                            if (isBigAdv) {
                                DialogFactory.showFloatDialog(SingleCourseDetailActivity.this, advBean.getBannerImg());
                            } else {
                                handler.postDelayed(() -> {
                                    pushAnim(1);
                                }, 3000);
                            }
                            pushAnim(0);
                        });
                        // Three seconds after loading, the banner collapses to its small form on
                        // its own.
                        handler.postDelayed(() -> {
                            pushAnim(1);
                        }, 3000);
                    }

                } else {
                    SingleCourseDetailActivity.this.showMsg(resp.getMsg());
                }


            }
        });

    }

    /**
     * Slides the banner by animating its right margin; type 1 only collapses a large banner, type
     * 0 expands a small one or collapses a large one.
     */
    private void pushAnim(int type) {
        handler = new Handler();

        // Targets depend on the banner's layout width: with a width of 400 px, endX is -260 and
        // endX1 is -150, leaving more of the small image visible than of the collapsed large one.
        int endX = 0 - ivAdv.getLayoutParams().width + 140;
        int endX1 = 0 - ivAdv.getLayoutParams().width + 250;
        // A one-element array lets the Glide callback assign the animator from inside an anonymous
        // class, which cannot assign a local directly.
        final ValueAnimator[] va = new ValueAnimator[1];

        if (type == 1) {
            if (isBigAdv) {
                //向左推出
                va[0] = ValueAnimator.ofInt(0, endX);
                va[0].addUpdateListener(valueAnimator -> {

                    int carentWidth = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                    layoutParams.rightMargin = carentWidth;
                    ivAdv.requestLayout();
                    // ValueAnimator delivers its end value on the last frame, so this runs once;
                    // the small image then replaces the large one and the margin moves to endX1.
                    if (carentWidth == endX) {
                        Glide.with(getApplication()).load(advBean.getSmallImgUrl()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                ivAdv.setImageDrawable(resource);
                                layoutParams.rightMargin = endX1;
                                ivAdv.requestLayout();
                            }
                        });
                    }
                });
                va[0].setDuration(500);
                va[0].start();
                // Set as the collapse starts, while the expand branch sets it only after the large
                // image has loaded.
                isBigAdv = false;


            }
        } else {
            if (!isBigAdv) {
                Glide.with(getApplication()).load(advBean.getBigImgUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivAdv.setImageDrawable(resource);
                        // Expansion starts only after the large image is ready, sliding the margin
                        // from endX back to 0 over 300 ms.
                        va[0] = ValueAnimator.ofInt(endX, 0);
                        va[0].addUpdateListener(valueAnimator -> {
                            int carentWidth = (int) valueAnimator.getAnimatedValue();
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                            layoutParams.rightMargin = carentWidth;
                            ivAdv.requestLayout();
                        });
                        va[0].setDuration(300);
                        va[0].start();
                        isBigAdv = true;
                    }
                });
            } else {
                //向左推出
                va[0] = ValueAnimator.ofInt(0, endX);
                // Same 500 ms collapse as type 1, reached when a tap hits the large banner.
                va[0].addUpdateListener(valueAnimator -> {

                    int carentWidth = (int) valueAnimator.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                    layoutParams.rightMargin = carentWidth;
                    ivAdv.requestLayout();
                    if (carentWidth == endX) {
                        Glide.with(getApplication()).load(advBean.getSmallImgUrl()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                ivAdv.setImageDrawable(resource);
                                layoutParams.rightMargin = endX1;
                                ivAdv.requestLayout();
                            }
                        });
                    }
                });
                va[0].setDuration(500);
                va[0].start();
                isBigAdv = false;
            }
        }

    }

    /**
     * Loads the course detail, fills the header, prices and pager, selects the section to play and
     * decides between the buy and study panels.
     */
    private void initCourseInfo() {
        // courseId comes from handleIntent; the same URL builder is used again by
        // ChangeCourseInfo.
        String url = Urls.doGetSingleCourseDetailUrl(courseId);
        Log.e("course.example", "course detail request");

        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request hides the loading indicator and shows a failure message; the
                // screen keeps its defaults.
                SingleCourseDetailActivity.this.hideProgress();
                SingleCourseDetailActivity.this.showMsg("加载失败!");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("course.example", response);
                //取消显示加载状态
                SingleCourseDetailActivity.this.hideProgress();

                SingleCourseDetailResponse resp = parseJson(response, SingleCourseDetailResponse.class);
                if (resp.getCode() == 200) {
                    // Stored before anything else so the pager, click handlers and save requests
                    // can read it.
                    courseData = resp.getData();

                    //更新加载记录
                    updateReuqest();

                    //请求数据需要显示到界面上
                    tvCourseName.setText(courseData.getCourseName());


                    //显示课程图片
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.course_image_default)
                            .fallback(R.mipmap.course_image_default);

                    // The same course image goes to the header and to the hidden share area that
                    // getBitmapByView draws.
                    Glide.with(SingleCourseDetailActivity.this).load(Uri.parse(courseData.getImageUrl()))
                            .apply(options)
                            .into(ivCourseImage);
                    Glide.with(SingleCourseDetailActivity.this).load(Uri.parse(courseData.getImageUrl()))
                            .apply(options)
                            .into(ivShareCourseImage);

                    if (courseData == null)
                        return;
                    if (videoView != null) {
                        // The course image also becomes the player's cover before any source is
                        // set.
                        videoView.setCoverUri(courseData.getImageUrl(), SingleCourseDetailActivity.this);
                    }
                    if (courseData.getCopyright() == 1 && courseData.getPostCompanyId().equals("2")) {
                        if (urlRefreshTimer == null) {
                            urlRefreshTimer = new Timer();
                            urlRefreshTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    if (videoView.getPlayerState() == 3 && !isPauseTime) {
                                        urlRefreshtimeCountNow++;
                                        Log.e("tag", "学习时常2" + timeCountNow);
                                        // After urlRefreshDelay playing seconds, initVideo runs
                                        // again to load a new play URL from this Timer thread.
                                        if (urlRefreshtimeCountNow >= urlRefreshDelay) {
                                            urlRefreshtimeCountNow = 0;
                                            SingleCourseDetailActivity.this.initVideo();
                                        }

                                    }
                                }

                            }, 1000, 1000);
                        }
                    }
//将图片加载在这边
                    String imageDescUrl = courseData.getDescImage();
                    // A blank description image hides its view instead of loading a placeholder.
                    if (Tools.isNotBlank(imageDescUrl)) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.mipmap.course_image_default);
                        requestOptions.fallback(R.mipmap.course_image_default);
                        RequestOptions.circleCropTransform();
                        requestOptions.transforms(new RoundedCorners(6));
                        Glide.with(SingleCourseDetailActivity.this).load(imageDescUrl).apply(requestOptions).into(imageViewDesc);
                        imageViewDesc.setVisibility(View.VISIBLE);
                    } else {
                        imageViewDesc.setVisibility(View.GONE);
                    }


                    String quantityText = "共" + courseData.getSectionQuantity() + "节课";
                    tvCourseQuantity.setText(quantityText);

                    // With a latest section the screen resumes it: its ids are copied, initPlayId
                    // fills the remaining fields, and the matching section is marked selected for
                    // the catalogue.
                    if (resp.getData().getLatestSection() != null) {
                        isfinish = false;
                        aliVideoId = resp.getData().getLatestSection().getAliVideoId();
                        videoId = resp.getData().getLatestSection().getVideoId();
                        vedioIsFree = resp.getData().getLatestSection().getIsFree();
                        initPlayId(resp);
                        List<SingleCourseDetailResponse.DataBean.ChapterVosBean> chapterVos = resp.getData().getChapterVos();
                        for (SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVo : chapterVos) {
                            List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean> sectionVos = chapterVo.getSectionVos();
                            for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean sectionVo : sectionVos) {
                                // Every section with the same videoId is marked, so duplicates
                                // would all show as selected.
                                if (sectionVo.getVideoId() == videoId) {
                                    sectionVo.setSeleted(true);
                                }
                            }
                        }

                    } else {
                        // Without a latest section, initPlayId falls back to a first section and
                        // the first section of the first chapter is marked; this assumes that
                        // chapter has at least one section.
                        initPlayId(resp);
                        resp.getData().getChapterVos().get(0).getSectionVos().get(0).setSeleted(true);

                    }

                    // The pager is built only after the section marks are set, so the catalogue
                    // shows them.
                    initFragmentView();

                    // VIP courses outside category 2 count as bought; otherwise a userCourseId of
                    // 0 means not bought, and for category 2 the buy panel is hidden as well.
                    if (courseData.getIsVip() == 1 && courseData.getCourseCategory() != 2) {
                        SingleCourseDetailActivity.this.isBuy = true;
                        if (SingleCourseDetailActivity.this.selectPage == 1) {
                            SingleCourseDetailActivity.this.llToStudy.setVisibility(View.GONE);
                        } else {
                            SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                        }
                        SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                    } else {
                        if (courseData.getUserCourseId() == 0) {
                            //显示购买模块
                            SingleCourseDetailActivity.this.isBuy = false;
                            SingleCourseDetailActivity.this.llToStudy.setVisibility(View.GONE);
                            SingleCourseDetailActivity.this.llBuy.setVisibility(View.VISIBLE);
                            if (courseData.getCourseCategory() == 2) {
                                //单课
                                SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                            }
                        } else {
                            SingleCourseDetailActivity.this.isBuy = true;
                            //显示开始学习模块
                            if (SingleCourseDetailActivity.this.selectPage == 1) {
                                SingleCourseDetailActivity.this.llToStudy.setVisibility(View.GONE);
                            } else {
                                SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                            }
                            SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                        }
                    }
                    // The struck-through original price is formatted from the list price.
                    tv_price.setText("" + Tools.formatDouble(Double.valueOf(courseData.getPrice())));

                    // With an active special price, that price is shown next to the special tag; a
                    // special price of 0 shows a free label without the currency mark.
                    if (courseData.judeSpecialStatus()) {
                        //获取特价的资源
                        tv_special.setVisibility(View.VISIBLE);
                        //如果特价为0
                        if (courseData.getSpecialPrice() == 0) {
                            tvYuan.setVisibility(View.GONE);
                            tv_real_price.setText("免费");
                        } else {
                            tvYuan.setVisibility(View.VISIBLE);
                            tv_real_price.setText(Tools.spanStringForPrice(courseData.getSpecialPrice()));
                        }
                    } else {
                        // Without a special price the tag is kept as invisible space, the original
                        // price is removed, and the pay price is shown, again as a free label when
                        // it is 0.
                        tv_special.setVisibility(View.INVISIBLE);
                        tv_price.setVisibility(View.GONE);
                        if (courseData.getPayPrice() == 0) {
                            tvYuan.setVisibility(View.GONE);
                            tv_real_price.setText("免费");
                        } else {
                            tvYuan.setVisibility(View.VISIBLE);
                            tv_real_price.setText(Tools.spanStringForPrice(courseData.getPayPrice()));
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds the two-page pager from courseData and keeps the bottom panels in step with the
     * selected tab.
     */
    private void initFragmentView() {
        adapter = new SingleCoursePagerAdapter(getSupportFragmentManager(), courseData);
        singleCourseViewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive so switching tabs doesn't recreate them.
        singleCourseViewPager.setOffscreenPageLimit(2);

        //有多少项就这么添加
        for (String title : titles) {
            singleCourseTabLayOut.addTab(singleCourseTabLayOut.newTab().setText(title));
        }

        // setupWithViewPager links the tab strip to the pager so swipes and taps stay in sync.
        singleCourseTabLayOut.setupWithViewPager(singleCourseViewPager);
        singleCourseTabLayOut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (videoView != null) {
                    // On the detail tab, an unstarted player gives way to the course cover, and
                    // the buy/study panels are recomputed with the same rules as the detail reply.
                    if (tab.getPosition() == 0) {
                        if (!videoView.isPlaying()) {
                            if (videoView.getmCurrentPosition() == 0) {
                                videoView.setVisibility(View.GONE);
                                rlCourseImage.setVisibility(View.VISIBLE);
                                blankView.setVisibility(View.GONE);
                            }
                        }
                        if (courseData.getIsVip() == 1 && courseData.getCourseCategory() != 2) {
                            SingleCourseDetailActivity.this.isBuy = true;
                            SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                            SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                        } else {
                            if (courseData.getUserCourseId() == 0) {
                                //显示购买模块
                                SingleCourseDetailActivity.this.isBuy = false;
                                SingleCourseDetailActivity.this.llToStudy.setVisibility(View.GONE);
                                SingleCourseDetailActivity.this.llBuy.setVisibility(View.VISIBLE);
                                if (courseData.getCourseCategory() == 2) {
                                    // 单课
                                    SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                                }
                            } else {
                                SingleCourseDetailActivity.this.isBuy = true;
                                //显示开始学习模块
                                SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                                SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                            }
                        }
                        // The banner reappears on this tab only after it has loaded.
                        if (advBean != null) {
                            ivAdv.setVisibility(View.VISIBLE);
                        }
                        if (courseData.getIsVip() == 1 && courseData.getCourseCategory() != 2) {
                            SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                            SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                        }
                    } else {
                        // On the catalogue tab, the share area and banner are hidden and the study
                        // button is hidden in every branch.
                        if (!videoView.isPlaying()) {
                            if (videoView.getmCurrentPosition() == 0) {
                                llToStudy.setVisibility(View.GONE);
                            }
                        }
                        if (courseData.getCourseCategory() == 2) {
                            SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                        }
                        llShareArea.setVisibility(View.GONE);
                        ivAdv.setVisibility(View.GONE);

                        if (courseData.getIsVip() == 1 && courseData.getCourseCategory() != 2) {
                            SingleCourseDetailActivity.this.llToStudy.setVisibility(View.GONE);
                            SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                        } else {
                            llToStudy.setVisibility(View.GONE);
                        }
                    }
                    // Restyles the selected tab; the listener's work happens only when the player
                    // view exists.
                    changeTabTextView(tab, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens the page requested by the intent, without animation.
        setCurrentIndex(selectPage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a rotation delivered to this activity, the player is resized for the new orientation.
        updatePlayerViewMode();
    }

    /**
     * Switches the player between a fixed-height portrait strip and a full-window landscape view.
     */
    private void updatePlayerViewMode() {
        Log.e("tag", "旋转");
        if (videoView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            Log.e("tag", "时间id" + String.valueOf(recordVideo.get(videoId)));
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoView.setVisibility(View.VISIBLE);
                //按照原有的宽高初始化
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE has the value 0, so this clears the system UI flags set in
                // landscape.
                videoView.setSystemUiVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                // Portrait height comes from the size_190_dp dimension, converted to pixels by
                // getDimension.
                videoParams.height = (int) this.getResources().getDimension(R.dimen.size_190_dp);
                videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                isver = false;
                videoView.bringToFront();
                rlTitle.bringToFront();
                rl_dialog_pause.bringToFront();
                ivAdv.setVisibility(View.VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoView.setVisibility(View.VISIBLE);
                //全屏模式
                videoView.bringToFront();
                rlTitle.bringToFront();
                rl_dialog_pause.bringToFront();
                isver = true;
                ivAdv.setVisibility(View.GONE);
                // Devices matched by isStrangePhone keep the window and system bars as they are in
                // landscape; others get fullscreen with sticky immersive mode.
                if (!isStrangePhone()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                videoParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Converts dp to pixels: 10 dp at 480 dpi gives 10 * 480 / 160 = 30; multiplying first keeps
     * integer precision, as 3 dp at 420 dpi gives 1260 / 160 = 7.
     */
    private int getPixelsFromDp(final int dp) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int px = dp * metrics.densityDpi / 160;
        return px;
    }

    /**
     * Gives a tab a custom view on first use and switches its text style between selected and
     * default.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean select) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.item_single_course_tab);
        }
        // The custom layout is expected to hold its title in a TextView with the id
        // android.R.id.text1.
        TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
        if (select) {
            textView.setTextAppearance(R.style.single_course_tab_selected);
        } else {
            textView.setTextAppearance(R.style.single_course_tab_default);
        }
        // The title bar is lifted again because restyling can change the layering.
        rlTitle.bringToFront();
    }


    /**
     * Sends a play log for the current video; returns silently without a player or a logged-in
     * user with a token.
     */
    private void saveUserCourseLog() {


        if (videoView == null) {

            return;

        }
        UserBean userBean = NeuEduApplication.getUser_2();

        if (userBean == null || Tools.isBlank(userBean.getToken())) {

            return;

        }

        // Reports the course, video, current position in milliseconds and the duration; called
        // when a source is prepared, after seeks, on completion and on destroy.
        String url = Urls.doSaveUserCourseLogUrl(courseId, videoId, (int) videoView.getmCurrentPosition(), videoView.getDuration());
        //实际为getmCurrentPosition
        Log.e("course.example", "course play log request");

        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("course.example", response);
            }
        });

    }

    public void initVideo() {
        isfinish = false;

        rlCourseImage.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        // Restarts the seconds posted as seeTime for the new video.
        timeCountNew = 0;
        // The watched state decided by initPlayId becomes playtype and is also written to the
        // "videoplay" preferences under "playtype".
        if (seektype == 1) {
            playtype = 1;
            SharedPreferences preferences = getSharedPreferences("videoplay", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("playtype", "1");
            editor.commit();
        } else {
            playtype = 0;
            SharedPreferences preferences = getSharedPreferences("videoplay", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("playtype", "0");
            editor.commit();
        }
        // Without a video id or course data nothing is loaded, though the cover is already hidden.
        if (Tools.isBlank(aliVideoId)) {
            return;
        }
        if(courseData==null){
            return;
        }


        if (courseData.getCopyright() == 0) {
            // The config is requested only when none is cached; the cached branch below builds the
            // same credentials without a request.
            if (resp == null) {
                String url = Urls.getVideoConfigUrl();
                OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // resp is cleared again when the code is not 200, so a later call asks
                        // for the config again.
                        resp = parseJson(response, VideoConfigResponse.class);
                        if (resp.getCode() == 200) {

                            String key = resp.getData().getAccessKeyId();
                            String secret = resp.getData().getAccessKeySecret();
                            String token = resp.getData().getSecretToken();
                            VidSts vidSts = new VidSts();
                            vidSts.setVid(aliVideoId);
                            vidSts.setAccessKeyId(key);
                            vidSts.setAccessKeySecret(secret);
                            vidSts.setSecurityToken(token);

                            if (videoView != null) {
                                videoView.setVidSts(vidSts);
                                videoView.setAutoPlay(true);

                                // Local seek hides the field; a nonzero resume point is applied
                                // right after the source is set.
                                int seek = Integer.parseInt(seeklong);
                                Log.e("video.example",""+ seeklong);
                                if (seek != 0) {
                                    videoView.seekTo(seek);
                                }
                            }
                        } else {
                            resp = null;
                            showMsg("播放失败!");
                        }
                    }
                });
            } else {

                String key = resp.getData().getAccessKeyId();
                String secret = resp.getData().getAccessKeySecret();
                String token = resp.getData().getSecretToken();
                VidSts vidSts = new VidSts();
                vidSts.setVid(aliVideoId);
                vidSts.setAccessKeyId(key);
                vidSts.setAccessKeySecret(secret);
                vidSts.setSecurityToken(token);

                if (videoView != null) {
                    videoView.setVidSts(vidSts);
                    videoView.setAutoPlay(true);
                    int seek = Integer.parseInt(seeklong);
                    Log.e("video.example",""+ seeklong);
                    if (seek != 0) {
                        videoView.seekTo(seek);
                    }

                }


            }

        } else if (courseData.getPostCompanyId().equals("2")) {
            // A logged-in user with a token sends their user id; anyone else sends "-1".
            UserBean userBean = NeuEduApplication.getUser_2();
            String userid = "-1";
            if (userBean != null && !Tools.isBlank(userBean.getToken())) {
                userid = userBean.getUserId();
            }
            String url = Urls.getLuShangUrl(userid, aliVideoId);
            OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    LuShangVideoResponse resp = parseJson(response, LuShangVideoResponse.class);
                    // This endpoint signals success with code 0, unlike the others, which use 200.
                    if (resp.getCode() == 0) {
                        if (videoView != null) {
                            UrlSource urlSource = new UrlSource();
                            // The returned pay URL is played as a plain URL source.
                            urlSource.setUri(resp.getData().getPayUrl());
                            videoView.setLocalSource(urlSource);
                            videoView.setAutoPlay(true);
                            int seek = Integer.parseInt(seeklong);
                            Log.e("video.example",""+ seeklong);
                            if (seek != 0) {
                                videoView.seekTo(seek);
                            }
                        }
                    } else {

                        showMsg("播放失败!");
                    }
                }
            });
        } else if (courseData.getPostCompanyId().equals("3")) {
            // This local videoId holds the course's third-party id string and hides the Integer
            // field of the same name.
            String videoId = courseData.getThirdPartyId();
            String url = Urls.getTencentUrl(videoId, aliVideoId);
            OkHttpUtils.post().tag(this).url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    TencentVideoResponse tencentVideoResponse = parseJson(response, TencentVideoResponse.class);
                    Log.e("TAG",tencentVideoResponse.getCode()+"--------");
                    // On success the returned page is loaded in a hidden web view, and the video
                    // file it requests is played instead of the page.
                    if (tencentVideoResponse.getCode() == 200) {
                        if (videoView != null) {
                            //隐藏的webview加载页面，拦截其中的mp4地址
                            handler.postDelayed(new TimerTask() {
                                @Override
                                public void run() {
                                    // AgentWeb places its web view inside the player with 1 x 1
                                    // layout params, so it is present but effectively invisible.
                                    mAgentWeb = AgentWeb.with(SingleCourseDetailActivity.this)//传入Activity
                                            .setAgentWebParent(videoView,//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                                                    new RelativeLayout.LayoutParams(1, 1))
                                            .useDefaultIndicator()
                                            .setWebViewClient(new WebViewClient() {
                                                @Nullable
                                                @Override
                                                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                                                    // Each request's file extension is mapped to a MIME
                                                    // type; a URL ending in ".mp4" gives "video/mp4" and
                                                    // is remembered in video.
                                                    String url1 = String.valueOf(request.getUrl());
                                                    String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url1);
                                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl);
                                                    if (mimeType != null && mimeType.startsWith("video/mp4")) {
                                                        Log.e("Video File", url1);
                                                        video = url1;
                                                    }

                                                    // The request is still passed on unchanged, so the
                                                    // page loads normally while its video URL is
                                                    // captured.
                                                    return super.shouldInterceptRequest(view, request);
                                                }
                                            })
                                            .interceptUnkownUrl()
                                            .createAgentWeb()
                                            .ready()
                                            .go(tencentVideoResponse.getData());
                                    // Allowing media to start without a user gesture lets the page
                                    // request its video on its own.
                                    mAgentWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
                                    mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
                                    mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
                                    videoView.setVisibility(View.VISIBLE);


                                }
                            }, 10);
                            // One second after the web view is scheduled, runnable tears it down
                            // and plays whatever URL was captured by then.
                            new Handler().postDelayed(runnable, 1000);
                        }
                    } else {

                        showMsg("播放失败!");
                    }
                }
            });
        }
    }

    /**
     * Destroys the hidden web view and, if an mp4 URL was captured, plays it; with nothing
     * captured, nothing plays.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mAgentWeb != null) {
                mAgentWeb.destroy();
            }
            if (video != null) {
                openView(video, aliVideoId);
            }
        }
    };

    /**
     * Plays a URL source with autoplay and the saved resume point; the second argument is not
     * read.
     */
    private void openView(String url, String addID) {
        if (videoView != null) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            videoView.setLocalSource(urlSource);
            videoView.setAutoPlay(true);

            int seek = Integer.parseInt(seeklong);
            if (seek != 0) {
                videoView.seekTo(seek);
            }
        }
    }


    /**
     * Appends "xxx=1" unless "xxx=" already occurs: "a/b" becomes "a/b?xxx=1", "a?x=2" becomes
     * "a?x=2&xxx=1", and null is returned as is.
     */
    public static String injectIsParams(String uri) {
        if (uri != null && !uri.contains("xxx=")) {
            String param = "xxx=1";
            if (uri.contains("?")) {
                uri = uri + "&" + param;
            } else {
                uri = uri + "?" + param;
            }
        }
        return uri;
    }

    /**
     * Switches pages without the swipe animation.
     */
    private void setCurrentIndex(int index) {
        singleCourseViewPager.setCurrentItem(index, false);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras become 0, so a missing courseId requests course 0; selectPage, fromCamp
        // and campType also default to 0.
        courseId = intent.getIntExtra("courseId", 0);
        selectPage = intent.getIntExtra("selectPage", 0);

        fromCamp = intent.getIntExtra("fromCamp", 0);
        campType = intent.getIntExtra("campType", 0);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // No first fragment is supplied; the content comes from the pager built in
        // initFragmentView.
        return null;
    }

    @Override
    protected void onResume() {
        if (isShared) {
            isShared = false;
        }
        // The first resume keeps the loading indicator from onCreate up until the detail reply
        // hides it; later resumes hide it directly.
        if (isfirst) {
            isfirst = false;
        } else {
            hideProgress();
        }
        // Clearing the flag lets both Timer tasks count again.
        isPauseTime = false;

        super.onResume();
        if (backstop == true) {
            if (videoView != null) {
                videoView.start();
            }
        }


    }

    @Override
    protected void onDestroy() {
        /**
         * 退出时保存log
         */
        isCountDownTimerRunning = false;
        // The final position is stored with the 90% rule and a last play log sent, only when the
        // player has media info to read.
        if (videoView != null) {
            if (videoView.getMediaInfo() != null) {
                int youtubeTime = videoView.getMediaInfo().getDuration();
                int positionNow3 = (int) videoView.getmCurrentPosition();
                if (positionNow3 >= youtubeTime * 0.9) {
                    positionNow3 = 0;
                    NeuEduApplication.getAppConfig().setVideoPosition(aliVideoId, positionNow3);
                } else {
                    NeuEduApplication.getAppConfig().setVideoPosition(aliVideoId, positionNow3);
                }
                saveUserCourseLog();
                // Player resources are released only inside the media-info check, right after the
                // last log reads its position.
                videoView.onDestroy();
            }
        }

        // Both Timers are cancelled so their background threads stop touching views of a destroyed
        // screen.
        if (logTimer != null) {
            logTimer.cancel();
            logTimer.purge();
            logTimer = null;
        }
        if (urlRefreshTimer != null) {
            urlRefreshTimer.cancel();
            urlRefreshTimer.purge();
            urlRefreshTimer = null;
        }

        // Stops listening for payment results registered by gotoPay.
        if (statusHandler != null) {
            statusHandler.cancel();
        }
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }

        super.onDestroy();


    }


    /**
     * One handler for the play, share, back, buy, study and top-share buttons.
     */
    @OnClick({R.id.iv_video_play, R.id.btn_share, R.id.btn_back, R.id.tv_buy_button, R.id.btn_to_study, R.id.btn_share_top})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both share buttons open the same dialog.
            case R.id.btn_share_top://新增保留按钮已显示的分享按钮
            case R.id.btn_share:
                showShareDialog();
                break;
            case R.id.btn_back:
                // Back first leaves full screen when the source is not local; from the small mode
                // it closes the screen.
                if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Full) {
                    if (!videoView.isLocalSource()) {
                        videoView.changeScreenMode(AliyunScreenMode.Small, false);
                    }

                } else if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Small) {
                    finish();
                }
                // Checked after the switch above, so the more button is also hidden right after
                // leaving full screen.
                if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Small) {

                    if (videoView.getmControlView() != null) {
                        videoView.getmControlView().hideMoreButton();
                    }
                }
                break;
            // Buyers play the current video or fall back to the first section. Non-buyers play the
            // first section with isFree 0 in the whole course. If none is found, a prompt asks them
            // to join the course.
            case R.id.iv_video_play:
                if (isBuy) {
                    PlayButtonControl();
                    if (Tools.isNotBlank(aliVideoId)) {
                        initVideo();
                    } else {
                        // Without a current video, the first section of the first chapter is
                        // selected when both lists are non-empty; otherwise nothing plays.
                        if (courseData.getChapterVos().size() != 0) {
                            SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVosBean = courseData.getChapterVos().get(0);
                            if (chapterVosBean.getSectionVos().size() != 0) {
                                SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean sectionVosBean = chapterVosBean.getSectionVos().get(0);
                                sectionVosBean.setSeleted(true);
                                aliVideoId = sectionVosBean.getAliVideoId();
                                videoId = sectionVosBean.getVideoId();
                                vedioIsFree = sectionVosBean.getIsFree();
                                initVideo();
                            }
                        }
                    }
                } else {
                    // The labelled loop stops at the first matching section across all chapters,
                    // so only one initVideo runs.
                    FreeNum = 0;
                    if (courseData.getChapterVos().size() != 0) {
                        List<SingleCourseDetailResponse.DataBean.ChapterVosBean> chapterVos = courseData.getChapterVos();
                        chapters:
                        for (SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVo : chapterVos) {
                            List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean> sectionVos = chapterVo.getSectionVos();
                            for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean sectionVo : sectionVos) {
                                if (sectionVo.getIsFree() == 0) {
                                    FreeNum++;
                                    PlayButtonControl();
                                    sectionVo.setSeleted(true);
                                    aliVideoId = sectionVo.getAliVideoId();
                                    videoId = sectionVo.getVideoId();
                                    vedioIsFree = sectionVo.getIsFree();
                                    initVideo();
                                    break chapters;
                                }
                            }
                        }
                        if (FreeNum == 0) {
                            showMsg("加入学习后才能观看");
                        }
                    }
                }
                break;
            case R.id.tv_buy_button:
                gotoPay();
                break;
            // The cover replaces the player and the catalogue tab opens; setCurrentIndex runs only
            // when the player view exists.
            case R.id.btn_to_study:
                rlCourseImage.setVisibility(View.VISIBLE);
                if (videoView != null) {
                    videoView.setVisibility(View.GONE);

                    setCurrentIndex(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the player over the cover and keeps the title bar on top.
     */
    private void PlayButtonControl() {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
        }
        rlCourseImage.setVisibility(View.GONE);
        rlTitle.bringToFront();
    }


    /**
     * Creates a free order; with no logged-in user the token is sent empty.
     */
    private void createOrder() {
        //开始创建免费订单
        showProgress();
        userBean = NeuEduApplication.getUser_2();
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        // Passes the course id with the constants 2 and 1 to the order endpoint.
        String url = Urls.doCreateOrderUrl(token, courseData.getCourseId(), 2, 1);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                SingleCourseDetailActivity.this.hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("course.example", response);
                CreateOrderResponse resp = parseJson(response, CreateOrderResponse.class);
                if (resp.getCode() == 200) {
                    // A created order gives the course a userCourseId, which the panel logic reads
                    // as bought.
                    SingleCourseDetailActivity.this.courseData.setUserCourseId(resp.getData().getUserCourseId());
                    //跳转成功页面
                    Intent intent = new Intent(SingleCourseDetailActivity.this, OrderSuccessActivity.class);
                    intent.putExtra("courseType", 2);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("fromPage", 2);
                    startActivity(intent);

                } else {
                    SingleCourseDetailActivity.this.showMsg(resp.getMsg());
                }

                // The indicator is hidden for both outcomes; a network error hides it in onError.
                SingleCourseDetailActivity.this.hideProgress();

            }
        });
    }


    /**
     * Starts buying: login first when needed, then a free order or the order confirmation screen,
     * and finally a listener that unlocks the course once payment succeeds.
     */
    public void gotoPay() {
        Intent intent = new Intent();
        // Playback stops before any other screen opens.
        stopVideo();
        // Not logged in opens login with request code 1422; onActivityResult then reloads the
        // course.
        if (userBean == null || !Tools.isNotBlank(userBean.getToken())) {
            intent.setClass(SingleCourseDetailActivity.this, LoginActivity.class);
            SingleCourseDetailActivity.this.startActivityForResult(intent, 1422);
            return;
        } else {
            // The special price is used while the special status holds; a price of 0 takes the
            // free-order path.
            if (courseData.judeSpecialStatus()) {
                if (courseData.getSpecialPrice() == 0) {
                    //创建免费订单
                    createOrder();
                } else {


                    // The order bean carries id, price, name and image, with course type 2, to the
                    // confirmation screen.
                    CourseOrderBean courseOrderBean = new CourseOrderBean();
                    courseOrderBean.setCourseId(courseData.getCourseId());
                    courseOrderBean.setPrice(courseData.getSpecialPrice());

                        courseOrderBean.setCourseType(2);

                    courseOrderBean.setCourseName(courseData.getCourseName());
                    courseOrderBean.setCourseImage(courseData.getImageUrl());

                    intent.setClass(SingleCourseDetailActivity.this, OrderConfirmActivity.class);
                    intent.putExtra("orderInfo", courseOrderBean);
                    SingleCourseDetailActivity.this.startActivity(intent);
                }
                // Registered in both price paths; the lambda's second parameter is named courseId,
                // so the field is reached through SingleCourseDetailActivity.this.
                statusHandler = new OrderStatusHandler((orderId, courseId, status) -> {
                    // Notifications whose first argument differs from this screen's courseId are
                    // ignored.
                    if (orderId != SingleCourseDetailActivity.this.courseId) {
                        return;
                    }
                    // Status 3 marks the course bought, swaps the panels and reloads it through
                    // initPlayId.
                    if (status == 3) {
                        //支付成功,自动隐藏遮罩
                        SingleCourseDetailActivity.this.isBuy = true;
                        SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                        SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                        ChangeCourseInfo(false);
                    }
                });
            } else {
                // The regular pay price decides between the free order and the confirmation
                // screen.
                if (courseData.getPayPrice() == 0) {
                    //创建免费订单
                    createOrder();
                } else {

                    CourseOrderBean courseOrderBean = new CourseOrderBean();
                    courseOrderBean.setCourseId(courseData.getCourseId());
                    courseOrderBean.setPrice(courseData.getPayPrice());

                        courseOrderBean.setCourseType(2);

                    courseOrderBean.setCourseName(courseData.getCourseName());
                    courseOrderBean.setCourseImage(courseData.getImageUrl());

                    intent.setClass(SingleCourseDetailActivity.this, OrderConfirmActivity.class);
                    intent.putExtra("orderInfo", courseOrderBean);
                    SingleCourseDetailActivity.this.startActivity(intent);

                }
                statusHandler = new OrderStatusHandler((orderId, courseId, status) -> {
                    if (orderId != SingleCourseDetailActivity.this.courseId) {
                        return;
                    }
                    if (status == 3) {
                        //支付成功,自动隐藏遮罩
                        SingleCourseDetailActivity.this.isBuy = true;
                        SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                        SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);
                        ChangeCourseInfo(false);
                    }
                });
            }
        }
    }


    /**
     * Renders the share area to shareBitmap and then opens the share dialog with it.
     */
    public void showShareDialog() {
        getBitmapByView(llShareArea);
        DialogFactory.showShareDialog(this, SingleCourseDetailActivity.this, shareBitmap, new UMShareListener() {
            /**
             * @descrption 分享开始的回调
             * @param share_media 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // Every callback other than onStart hides the progress indicator that onStart
                // shows.
                isShared = true;
                Log.e("share", "开始分享到" + share_media);
                showProgress();

            }

            /**
             * @descrption 分享成功的回调
             * @param share_media 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showMsg("分享成功");
                Log.e("share", "成功分享到" + share_media);
                hideProgress();
            }

            /**
             * @descrption 分享失败的回调
             * @param share_media 平台类型
             * @param throwable 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e("share", "分享到" + share_media + "出错" + throwable.getMessage());
                hideProgress();
            }

            /**
             * @descrption 分享取消的回调
             * @param share_media 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.e("share", "成功取消" + share_media);
                showMsg("用户取消分享");
                hideProgress();
            }
        });
    }

    Bitmap shareBitmap;

    /**
     * Draws every child of the scroll view into one bitmap sized to the combined child height and
     * the scroll view's width.
     */
    public void getBitmapByView(ScrollView scrollView) {
        int h = 0;
        // Children get a white background so transparent areas are not drawn transparent in the
        // image.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Children 800 and 400 px tall at width 1080 give 1080 x 1200 pixels, about 5.2 MB at 4
        // bytes each; a zero width or height makes createBitmap throw IllegalArgumentException.
        shareBitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shareBitmap);
        scrollView.draw(canvas);
    }


    /**
     * Delegates to the base class.
     */
    @Override
    public void showMsg(String text) {
        super.showMsg(text);
    }


    /**
     * Leaving the screen pauses playback and counting and discards the hidden web view.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Both Timer tasks stop counting until onResume clears the flag.
        isPauseTime = true;
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
        // The hidden web view is destroyed here as well as in runnable and onDestroy.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }

    }

    /**
     * Keeps counting paused even if onPause's effect was undone.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isPauseTime = true;
    }

    /**
     * The hardware back key follows the same full-screen and close rules as the back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Full) {
                if (!videoView.isLocalSource()) {
                    videoView.changeScreenMode(AliyunScreenMode.Small, false);
                }
            } else if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Small) {
                finish();
            }
            if (videoView.getmCurrentScreenMode() == AliyunScreenMode.Small) {

                if (videoView.getmControlView() != null) {
                    videoView.getmControlView().hideMoreButton();
                }
            }
            // Returning true consumes the key press so the default back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * After login (1422) or request 2521 the course is reloaded so ownership and the selected
     * section are recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1422) {
            ChangeCourseInfo(false);
        } else if (requestCode == 2521) {
            ChangeCourseInfo(false);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Sets the bottom panels from outside this class, and only while the detail tab is selected; 0
     * shows the buy panel, any other value the study button.
     */
    public void setBottomSate(int selectPosition) {
        if (singleCourseTabLayOut.getSelectedTabPosition() == 0) {

            if (selectPosition == 0) {
                SingleCourseDetailActivity.this.isBuy = false;
                SingleCourseDetailActivity.this.llToStudy.setVisibility(View.GONE);
                SingleCourseDetailActivity.this.llBuy.setVisibility(View.VISIBLE);
            } else {
                SingleCourseDetailActivity.this.isBuy = true;
                SingleCourseDetailActivity.this.llToStudy.setVisibility(View.VISIBLE);
                SingleCourseDetailActivity.this.llBuy.setVisibility(View.GONE);

            }
        }
    }

    /**
     * 这些机型横屏时不设置全屏标记
     *
     * @return
     */
    protected boolean isStrangePhone() {
        // Case-insensitive match on Build.DEVICE against a fixed list; two entries also require a
        // Build.MANUFACTURER match.
        return ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))
        );
    }

    /**
     * Sets a volatile flag that TimeCount.onFinish includes in its log line; resumeTimeCout clears
     * it.
     */
    public void pauseTimeCout() {
        pauseTimeCoutReuqest = true;

    }

    public void resumeTimeCout() {
        pauseTimeCoutReuqest = false;

    }

    /**
     * Lets onResume skip hiding the indicator once.
     */
    private boolean isfirst = true;
    /**
     * Read by updateReuqest to choose between sending the finish check and clearing the flag.
     */
    private boolean firstRequest = true;
    /**
     * volatile so a write from one thread is seen by readers on another.
     */
    private volatile boolean pauseTimeCoutReuqest = false;
    private int pauseCount = 0;

    /**
     * Countdown that posts study progress once per cycle and starts itself again, until onDestroy
     * stops it.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Log.e("courseapp", "pauseTimeCoutReuqest" + pauseTimeCoutReuqest + "pauseCount" + pauseCount);
            // Posts progress each time the 60000 ms cycle ends, whether or not a video is playing.
            saveCourseStudy();
            // start on a CountDownTimer begins a new full cycle, so saves keep coming about once a
            // minute.
            timeCountadd.start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The flag cleared in onDestroy makes the next tick cancel the countdown, ending the
            // repeat.
            if (!isCountDownTimerRunning) {
                cancel();
            }
            Log.e("course.example", String.valueOf(millisUntilFinished / 1000));
        }
    }

    /**
     * Posts the selected section's progress; called each minute by TimeCount, on completion and at
     * the half-way pause, and its reply reloads the course.
     */
    private void saveCourseStudy() {
        Log.e("course.example ", "saveCourseStudyMethod");
        // Without a logged-in user the token is sent empty.
        String token = "";
        if (userBean != null && Tools.isNotBlank(userBean.getToken())) {
            token = userBean.getToken();
        }
        final String url = Urls.saveCourseStudy();
        Log.e("course.example saveUrl", url);

        // Current position in whole seconds goes out as seek and the duration in seconds as
        // videoTime.
        int SeekTime = (int) Math.floor(Double.parseDouble(String.valueOf(videoView.getmCurrentPosition() / 1000)));
        double youtubeTime = Double.parseDouble(String.valueOf(videoView.getDuration() / 1000));
        int youtubeLongTime = (int) Math.floor(youtubeTime);
        // For a finished video whose duration in seconds has no fractional part the seek is sent
        // as 0: a duration of 300.0 floors to 300, equal, so seek becomes 0.
        if (playtype == 1) {
            if (youtubeLongTime == youtubeTime) {
                SeekTime = 0;
            }
        }

        Log.e("course.example", "检验开始");
        // Nothing is posted unless the sectionId/videoId pair is found in courseData; a failed
        // check may still correct the ids for the next call.
        if (!checkVideoId()) {
            return;
        }

        // Parameters come from the fields set by initPlayId or changePlayId and from the counters;
        // seeTime is the playing seconds since initVideo.
        OkHttpUtils.post()
                .addParams("rateId", String.valueOf(rateId))
                .addParams("initialCompletionTime", String.valueOf(initialCompletionTime))
                .addParams("token", token)
                .addParams("courseId", String.valueOf(courseId))
                .addParams("chapterId", String.valueOf(chapterId))
                .addParams("sectionId", String.valueOf(sectionId))
                .addParams("videoId", String.valueOf(videoId))
                .addParams("videoTime", String.valueOf(youtubeLongTime))
                .addParams("seeTime", String.valueOf(timeCountNew))
                .addParams("seek", String.valueOf(SeekTime))
                .addParams("completionStatus", String.valueOf(playtype))
                .tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("course.example ", "saveCourseStudyMethod结束");
                Log.e("course.example", response);
                Log.e("course.example url:", url);
                // The reply triggers ChangeCourseInfo(true), which refreshes the selected
                // section's fields by the current videoId.
                ChangeCourseInfo(true);

            }
        });
    }

    /**
     * Sends the course's studyFinish value to the finish-check endpoint while firstRequest is
     * true; the reply is only logged.
     */
    private void updateReuqest() {
        if (firstRequest) {
            Integer finishStatus = courseData.getStudyFinish();
            String url = Urls.checkCourseFinish(courseId, finishStatus);
            Log.e("course.example", "course finish check request");
            OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("course.example", e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("course.example", response);

                }
            });
        } else {
            firstRequest = false;
        }
    }

    /**
     * Reloads the course detail and rebuilds the pager; false re-selects the latest section via
     * initPlayId, true keeps the current videoId and refreshes its fields via changePlayId.
     */
    private void ChangeCourseInfo(boolean isHadCookie) {
        String url = Urls.doGetSingleCourseDetailUrl(courseId);
        Log.e("course.example", "course detail request");

        OkHttpUtils.get().tag(this).url(url).build().

                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("course.example", response);
                        SingleCourseDetailResponse resp = parseJson(response, SingleCourseDetailResponse.class);
                        if (resp.getCode() == 200) {
                            Log.e("course.example", "course detail request");
                            Log.e("course.example", resp.toString());
                            if(!isHadCookie) {
                                initPlayId(resp);
                            }else {
                                changePlayId(resp);
                            }
                            // Sections matching the current videoId are marked so the rebuilt
                            // catalogue highlights them.
                            List<SingleCourseDetailResponse.DataBean.ChapterVosBean> chapterVos = resp.getData().getChapterVos();
                            for (SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVo : chapterVos) {
                                List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean> sectionVos = chapterVo.getSectionVos();
                                for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean sectionVo : sectionVos) {
                                    if (sectionVo.getVideoId() == videoId) {
                                        sectionVo.setSeleted(true);
                                    }
                                }
                            }
                            // Only a response with code 200 replaces courseData.
                            courseData = resp.getData();
                            // The pager pages are rebuilt with the new data and the finished flag.
                            SingleCourseDetailActivity.this.ChangeFragmentView(courseData, isfinish);
                        }
                    }
                });

    }

    /**
     * Hands the adapter new data and then tells the pager its pages changed, so they are
     * recreated.
     */
    private void ChangeFragmentView(SingleCourseDetailResponse.DataBean courseData, boolean isResult) {
        adapter.clearFragments(courseData, isResult);
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the latest section's fields, or those of a first section when there is none, into the
     * play state and decides whether it counts as watched.
     */
    private void initPlayId(SingleCourseDetailResponse resp) {
        for (int i = 0; i < resp.getData().getChapterVos().size(); i++) {
            for (int j = 0; j < resp.getData().getChapterVos().get(i).getSectionVos().size(); j++) {
                // Without a latest section, section 0 of the first chapter holding any sections is
                // used; chapters with no sections skip the inner loop.
                if (resp.getData().getLatestSection() == null) {
                    //初始化playid
                    rateId = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getRateId();
                    initialCompletionTime = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getInitialCompletionTime() == null ? "" : resp.getData().getChapterVos().get(i).getSectionVos().get(0).getInitialCompletionTime();
                    chapterId = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getChapterId();
                    sectionId = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getSectionId();
                    videoTime = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getVideoTime();
                    seektime = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getStudyRate();
                    videoId = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getVideoId();
                    // Seconds become milliseconds by appending "000": 42 becomes "42000".
                    seeklong = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getSeek() + "000";
                    Log.e("video.example", "" + seeklong);
                    Log.e("video.example", "" + resp.getData().getChapterVos().get(i).getSectionVos().get(0).getSeek());
                    // A null study rate counts as 0; "99.7" floors to 99 and stays unwatched,
                    // "100.0" gives 100 and counts as watched.
                    int SeekTime = seektime == null ? 0 : (int) Math.floor(Double.parseDouble(seektime));
                    seektime = String.valueOf(SeekTime);
                    if (SeekTime >= 100) {
                        playtype = 1;
                        resp.getData().getChapterVos().get(i).getSectionVos().get(0).setSeektype(1);
                        //设置进度为已观看
                        seektype = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getSeektype();
                        SharedPreferences preferences = getSharedPreferences("videoplay", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("playtype", "1");
                        editor.commit();
                    } else {
                        playtype = 0;
                        resp.getData().getChapterVos().get(i).getSectionVos().get(0).setSeektype(0);
                        seektype = resp.getData().getChapterVos().get(i).getSectionVos().get(0).getSeektype();
                        SharedPreferences preferences = getSharedPreferences("videoplay", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("playtype", "0");
                        editor.commit();
                    }
                    // Returns after that first section, so later chapters are not looked at.
                    return;
                }
                //判断视频Id是否一致
                if (Integer.valueOf(resp.getData().getLatestSection().getVideoId()) == resp.getData().getChapterVos().get(i).getSectionVos().get(j).getVideoId()) {
                    rateId = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getRateId();
                    initialCompletionTime = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getInitialCompletionTime() == null ? "" : resp.getData().getChapterVos().get(i).getSectionVos().get(j).getInitialCompletionTime();
                    chapterId = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getChapterId();
                    sectionId = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSectionId();
                    videoTime = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getVideoTime();
                    seektime = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getStudyRate();
                    seeklong = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSeek() + "000";
                    Log.e("lrProcess", "initPlayId:sectionId" + sectionId + "videoTime" + videoTime);
                    Log.e("video.example", "" + seeklong);
                    Log.e("video.example", "" + resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSeek());
                    // A null study rate leaves playtype, seektype and the stored preference as
                    // they were.
                    if (seektime != null) {
                        int SeekTime = (int) Math.floor(Double.parseDouble(seektime));
                        seektime = String.valueOf(SeekTime);
                        //这里添加进度的刷新
                        if (SeekTime >= 100) {                //是否已经学习完该课程
                            playtype = 1;
                            resp.getData().getChapterVos().get(i).getSectionVos().get(j).setSeektype(1);//视频观看状态
                            seektype = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSeektype();//视频观看状态显示
                            SharedPreferences preferences = getSharedPreferences("videoplay", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("playtype", "1");
                            editor.commit();
                        } else {
                            playtype = 0;
                            resp.getData().getChapterVos().get(i).getSectionVos().get(j).setSeektype(0);
                            seektype = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSeektype();
                            SharedPreferences preferences = getSharedPreferences("videoplay", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("playtype", "0");
                            editor.commit();
                        }
                    }
                }
            }

        }
    }

    /**
     * Refreshes the selected-section fields for the section whose videoId equals the current one;
     * playtype and seektype are not changed.
     */
    private void changePlayId(SingleCourseDetailResponse resp) {
        for (int i = 0; i < resp.getData().getChapterVos().size(); i++) {
            for (int j = 0; j < resp.getData().getChapterVos().get(i).getSectionVos().size(); j++) {
                //判断视频id是否一致
                if (resp.getData().getChapterVos().get(i).getSectionVos().get(j).getVideoId() == videoId) {
                    rateId = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getRateId();
                    initialCompletionTime = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getInitialCompletionTime() == null ? "" : resp.getData().getChapterVos().get(i).getSectionVos().get(j).getInitialCompletionTime();
                    chapterId = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getChapterId();
                    sectionId = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSectionId();
                    videoTime = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getVideoTime();
                    seektime = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getStudyRate();
                    seeklong = resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSeek() + "000";
                    Log.e("lrProcess", "initPlayId:sectionId" + sectionId + "videoTime" + videoTime);
                    Log.e("video.example", "" + seeklong);
                    Log.e("video.example", "" + resp.getData().getChapterVos().get(i).getSectionVos().get(j).getSeek());

                }
            }
        }
    }

    /**
     * Shows the player and hides the cover and blank view, when the player exists.
     */
    public void isplay() {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            rlCourseImage.setVisibility(View.GONE);
            blankView.setVisibility(View.GONE);
        }

    }

    /**
     * Cancels the minute countdown so no progress is posted until saveProcessResume.
     */
    public void saveProcessPause() {
        timeCountadd.cancel();
    }

    /**
     * Starts a new full 60 s cycle rather than continuing the cancelled one.
     */
    public void saveProcessResume() {
        timeCountadd.start();
    }

    /**
     * Confirms that the sectionId/videoId pair posted by saveCourseStudy exists in courseData.
     */
    public boolean checkVideoId() {
        if (courseData == null) {
            return false;
        }
        if (courseData.getChapterVos() == null) {
            return false;
        }
        if (courseData == null) {
            return false;
        }
        if (courseData.getChapterVos() == null) {
            return false;
        }
        // Set when any section matches both ids; all sections are scanned.
        boolean tag = false;
        List<SingleCourseDetailResponse.DataBean.ChapterVosBean> chapterVos = courseData.getChapterVos();
        for (SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVo : chapterVos) {
            List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean> sectionVos = chapterVo.getSectionVos();
            for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean sectionsVo : sectionVos) {
                if (sectionsVo.getSectionId() == sectionId && sectionsVo.getVideoId() == videoId) {
                    tag = true;
                }
            }
        }
        Log.e("course.example", "检验" + tag);
        // Without a match, sectionId and chapterId are taken from a section holding the current
        // videoId; with id 40 in section 15 of chapter 3 they become 15 and 3.
        if (!tag) {
            Log.e("course.example", "执行解决问题");
            List<SingleCourseDetailResponse.DataBean.ChapterVosBean> chapterVosFind = courseData.getChapterVos();
            for (SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVo : chapterVosFind) {
                List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean> sectionVos = chapterVo.getSectionVos();
                for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean sectionsVo : sectionVos) {
                    if (sectionsVo.getVideoId() == videoId) {
                        sectionId = sectionsVo.getSectionId();
                        chapterId = sectionsVo.getChapterId();
                    }
                }
            }
        }
        // Returns false even after a repair, so this call sends nothing and the next save uses the
        // corrected ids.
        return tag;
    }
}

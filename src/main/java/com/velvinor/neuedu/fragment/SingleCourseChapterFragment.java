/*
 * Shows a course's chapters as groups, with their sections as children, in an ExpandableListView,
 * and moves playback to the next section when a video finishes. The course object travels in the
 * fragment arguments: onCreate reads it, and onCreateView builds the adapter from it once and
 * calls setData, which splits the chapters into two index-aligned lists shared with the adapter.
 * refreshChapter reloads the course over HTTP and runs setData again, and change swaps in a new
 * adapter. onVideoComplete finds the selected section and hands the next one to commonDeal, which
 * writes that section's video fields into the holding SingleCourseDetailActivity and restarts its
 * player.
 */
package com.velvinor.neuedu.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.adapter.SingleCourseDetailExpandableListAdapter;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.SingleCourseDetailResponse;
import com.velvinor.neuedu.handle.TestPaperStatusHandler;
import com.velvinor.neuedu.utils.UIHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * describe:目录
 */
public class SingleCourseChapterFragment extends BaseFragment {


    /**
     * Root view cached across onDestroyView, so a later onCreateView returns the same view with
     * its adapter and expanded state.
     */
    private View view;
    Unbinder unbinder;
    @BindView(R.id.el_video_list)
    ExpandableListView elVideoList;
    /**
     * Holds one inner list of sections per chapter, at the same index as its name in
     * chapterNameList. setData and change replace both lists with new instances rather than
     * clearing them.
     */
    List<List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean>> videoList = new ArrayList<>();
    List<String> chapterNameList = new ArrayList<>();
    /**
     * Filled from the arguments in onCreate and replaced by refreshChapter and change.
     * onCreateView and commonDeal dereference it, so the fragment must be created through
     * newInstance with a non-null course.
     */
    SingleCourseDetailResponse.DataBean courseData;
    SingleCourseDetailExpandableListAdapter adapter;
    private TestPaperStatusHandler handler;
    private boolean isfinish;

    public static SingleCourseChapterFragment newInstance(SingleCourseDetailResponse.DataBean course) {
        SingleCourseChapterFragment fragment = new SingleCourseChapterFragment();
        Bundle args = new Bundle();
        args.putSerializable("courseData", course);
        //传入
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Log.e("17doit.com f", "initView");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            courseData = (SingleCourseDetailResponse.DataBean) arguments.getSerializable("courseData");
            Log.d(TAG, "updateArguments: " + courseData);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_course_chapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused, so adapter creation and the handler set-up run
        // only on the first call; a reused view is bound again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_single_course_chapter, container, false);
            unbinder = ButterKnife.bind(this, view);
            // The adapter starts with the current lists, but setData runs right after, replaces
            // them and passes the new ones through setNewData.
            adapter = new SingleCourseDetailExpandableListAdapter(getContext(), chapterNameList, videoList, (SingleCourseDetailActivity) getHoldingActivity(), courseData.getUserCourseId(), courseData.getIsVip(), courseData.getPayPrice(), courseData.getCourseCategory());
            elVideoList.setAdapter(adapter);
            setData(courseData);

            if (handler == null) {
                // Created once per fragment instance. Each status update it delivers is forwarded
                // to the adapter as a test paper id and status pair, and the handler is cancelled
                // in onDestroy.
                handler = new TestPaperStatusHandler((course_test_paper_id, test_paper_status) -> adapter.changePaperStatus(course_test_paper_id, test_paper_status));
            }
        } else {
            unbinder = ButterKnife.bind(this, view);
        }
        // A reused view can still be attached to the previous container. Detaching it avoids the
        // exception Android raises when a view that already has a parent is added again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }


    /**
     * Rebuilds both lists from the given course and expands every group. If updateArguments set
     * isfinish, it then advances to the next section. The argument is not stored in courseData.
     */
    public void setData(SingleCourseDetailResponse.DataBean courseData) {
        Log.e("17doit.com f", isfinish + "");
        List<SingleCourseDetailResponse.DataBean.ChapterVosBean> response = courseData.getChapterVos();
        chapterNameList = new ArrayList<>();
        videoList = new ArrayList<>();

        // An empty chapter list leaves both lists empty and the adapter with no groups, so the
        // expand loop below does nothing.
        for (SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVosBean : response) {
            chapterNameList.add(chapterVosBean.getChapterName());
            videoList.add(chapterVosBean.getSectionVos());
        }
        adapter.setNewData(chapterNameList, videoList, courseData.getUserCourseId());
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elVideoList.expandGroup(i);
        }
        if (isfinish) {
            // Runs after setNewData so that onVideoComplete works on the freshly built lists, and
            // it is followed by the activity's isplay.
            onVideoComplete();
            ((SingleCourseDetailActivity) getHoldingActivity()).isplay();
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
        // The cached view outlives this call; the binding is cleared here and restored in
        // onCreateView when the view is reused.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.cancel();
        }

    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * 刷新
     */
    public void refreshChapter(int sourceId) {
        Log.e("17doit.com f", "refreshChapter" + sourceId);
        String url = Urls.doGetSingleCourseDetailUrl(sourceId);
        Log.e("17doit.com", "course detail request");
        // The request is tagged with this fragment. Nothing happens in onError, so the list keeps
        // its current data when the call fails.
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                SingleCourseDetailResponse res = parseJson(response, SingleCourseDetailResponse.class);
                // Only a 200 code changes anything; any other code leaves the fragment and the
                // activity as they were.
                if (res.getCode() == 200) {
                    courseData = res.getData();

                    setData(courseData);
                    // setBottomSate receives the user course id, and the activity's courseData is
                    // replaced, so both sides hold the reloaded course.
                    SingleCourseDetailActivity activity = (SingleCourseDetailActivity) getActivity();
                    activity.setBottomSate(courseData.getUserCourseId());
                    activity.courseData = courseData;
                }
            }
        });
    }

    /**
     * 播放完成
     */
    public void onVideoComplete() {
        // Set once the selected section has been handled, so the outer loop stops; only the first
        // selected section found is acted on.
        boolean b = false;
        //选中下一课
        for (int i = 0; i < videoList.size(); i++) {        //遍历课程
            for (int k = 0; k < videoList.get(i).size(); k++) {      //遍历每节课

                // Example with chapters of 2 and 3 sections: selected (0,0) tries (0,1). Selected
                // (0,1) is the last of chapter 0, so it tries (1,0). Selected (1,2) is the last of
                // the last chapter, so nothing changes.
                if (videoList.get(i).get(k).isSeleted()) {

                    if (videoList.get(i).size() - 1 > k) {
                        // The selection moves only when commonDeal has started the next video; if
                        // commonDeal refuses, the old section stays selected but the scan still
                        // stops.
                        if (commonDeal(videoList.get(i).get(k + 1))) {
                            videoList.get(i).get(k).setSeleted(false);
                            videoList.get(i).get(k + 1).setSeleted(true); //下一课为选中
                            adapter.setNewData(chapterNameList, videoList, courseData.getUserCourseId());
                        }
                        b = true;
                        break;

                    } else {
                        if (videoList.get(i).size() - 1 == k) {
                            if (videoList.size() - 1 > i) {
                                //每节课数量大于0
                                if (videoList.get(i + 1).size() > 0) {
                                    if (commonDeal(videoList.get(i + 1).get(0))) {
                                        videoList.get(i).get(k).setSeleted(false);
                                        videoList.get(i + 1).get(0).setSeleted(true); //下一课为选中
                                        adapter.setNewData(chapterNameList, videoList, courseData.getUserCourseId());
                                    }
                                    b = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if (b) {
                break;
            }
        }

    }


    /**
     * 公用部分
     *
     * @param childBean
     */
    public boolean commonDeal(SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean childBean) {

        // True only when a video section was loaded into the activity's player; locked sections
        // and test papers return false.
        boolean bolnnumber = false;
        SingleCourseDetailActivity holdingActivity = (SingleCourseDetailActivity) getHoldingActivity();

        // In a course with payPrice 0, every section with a video plays with no lock check, and
        // this branch does not set rateId.
        if (courseData.getPayPrice() == 0) {  //如果是课程是免费的
            if (childBean.getVideoId() != 0) {
                // The activity's time counter is paused before the video fields change and resumed
                // after. initVideo comes last so it reads the new values.
                holdingActivity.pauseTimeCout();
                holdingActivity.aliVideoId = childBean.getAliVideoId();
                holdingActivity.videoId = childBean.getVideoId();
                holdingActivity.vedioIsFree = 0;
                holdingActivity.seektype = childBean.getSeektype();
                holdingActivity.seektime = childBean.getStudyRate();
                holdingActivity.initialCompletionTime = childBean.getInitialCompletionTime() != null ? childBean.getInitialCompletionTime() : "";
                holdingActivity.chapterId = childBean.getChapterId();
                holdingActivity.sectionId = childBean.getSectionId();
                holdingActivity.videoTime = childBean.getVideoTime();
                // Appends three zeros as text, so a seek of 45 becomes "45000".
                holdingActivity.seeklong = childBean.getSeek() + "000";

                holdingActivity.resumeTimeCout();
                holdingActivity.initVideo();
                bolnnumber = true;
            }
        } else {
            if (childBean.getVideoId() != 0) { // 如果是课件

                if (childBean.getIsFree() != 0) {
                    // Locks only when userCourseId is 0 and either isVip is 0 or courseCategory is
                    // 2. For example, userCourseId 0, isVip 1 and courseCategory 1 plays, but
                    // courseCategory 2 locks. Sections with isFree 0 never reach this check.
                    if (courseData.getUserCourseId() == 0 && (courseData.getIsVip() == 0 || courseData.getCourseCategory() == 2)) {
                        holdingActivity.vedioIsFree = 1;
                        Log.e("17doit.com", "锁定，未购买");
                        UIHelper.showToast("试学播放完毕");
                        return false;
                    }
                }
                holdingActivity.pauseTimeCout();
                holdingActivity.aliVideoId = childBean.getAliVideoId();
                holdingActivity.videoId = childBean.getVideoId();
                holdingActivity.seektype = childBean.getSeektype();
                holdingActivity.seektime = childBean.getStudyRate();
                holdingActivity.rateId = childBean.getRateId();
                holdingActivity.initialCompletionTime = childBean.getInitialCompletionTime() != null ? childBean.getInitialCompletionTime() : "";
                holdingActivity.chapterId = childBean.getChapterId();
                holdingActivity.sectionId = childBean.getSectionId();
                holdingActivity.videoTime = childBean.getVideoTime();
                holdingActivity.seeklong = childBean.getSeek() + "000";
                holdingActivity.vedioIsFree = 0;
                holdingActivity.resumeTimeCout();
                holdingActivity.initVideo();
                bolnnumber = true;
            }
            // A test paper section starts nothing; it only shows the toast, and commonDeal returns
            // false.
            if (childBean.getVideoId() == 0 && childBean.getCourseTestPaperVo() != null) { // 如果是测试题
                UIHelper.showToast("试学播放完毕");
            }
        }
        return bolnnumber;
    }


    /**
     * Unlike setData, this stores the course and builds a fresh adapter, and it neither expands
     * groups nor checks isfinish.
     */
    public void change(SingleCourseDetailResponse.DataBean courseData) {
        this.courseData = courseData;
        Log.e("17doit.com f", "setData");
        List<SingleCourseDetailResponse.DataBean.ChapterVosBean> response = this.courseData.getChapterVos();
        chapterNameList = new ArrayList<>();
        videoList = new ArrayList<>();
        for (SingleCourseDetailResponse.DataBean.ChapterVosBean chapterVosBean : response) {
            chapterNameList.add(chapterVosBean.getChapterName());
            videoList.add(chapterVosBean.getSectionVos());
        }

        // The new adapter replaces the shown one on elVideoList while the view is bound.
        adapter = new SingleCourseDetailExpandableListAdapter(getContext(), chapterNameList, videoList, (SingleCourseDetailActivity) getHoldingActivity(), this.courseData.getUserCourseId(), this.courseData.getIsVip(), this.courseData.getPayPrice(), this.courseData.getCourseCategory());
        // elVideoList is null while the view is unbound; in that case the adapter is built but not
        // attached.
        if (elVideoList != null) {
            elVideoList.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Records the finish flag for the next setData and replaces the course in the arguments,
     * without touching courseData or the list. The stored course is read back only by onCreate
     * when the fragment is created again.
     */
    public void updateArguments(SingleCourseDetailResponse.DataBean courseData, boolean isfinish) {
        this.isfinish = isfinish;
        //重新设置argument
        Bundle arguments = getArguments();
        if (null != arguments) {
            arguments.putSerializable("courseData", courseData);
        }
        Log.d(TAG, "updateArguments: " + courseData);
    }

}

/*
 * Backs an expandable list of course chapters, where each chapter holds sections that either play
 * a video or open a chapter test. Whether a row can be opened depends on three values fixed at
 * construction (userCourseId, isvip and courseCategory) and on each section's isFree flag.
 * payPrice chooses between the non-zero-price and zero-price playback paths. A tap clears the
 * selection flag on every section and copies the tapped section's playback fields into public
 * fields of the owning SingleCourseDetailActivity. It then starts playback through that activity
 * and redraws through setNewData. Test buttons go through gotoPaper, and changePaperStatus updates
 * a paper's status and redraws.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.course.SingleCourseTestHomeActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.component.MulStateButton;
import com.velvinor.neuedu.entity.response.SingleCourseDetailResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.velvinor.neuedu.utils.UIHelper;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 课程详情页面章节对应音频列表
 */
public class SingleCourseDetailExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> chapterNameList;
    /**
     * Sections per chapter, indexed in parallel with chapterNameList: group i takes its title from
     * chapterNameList[i] and its rows from itemList[i], so both lists must be the same length.
     */
    private List<List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean>>
            itemList;
    private SingleCourseDetailActivity activity;
    /**
     * Any non-zero value opens every section and every test. setNewData may replace it.
     */
    private int userCourseId;
    /**
     * A value above zero counts as VIP access, except that exactly 1 combined with courseCategory
     * 2 is not enough to play locked sections or open tests.
     */
    private int isvip;
    /**
     * When zero, taps take the branch that plays any video section directly, and a test-only
     * section does nothing from its row.
     */
    private double payPrice;
    private int courseCategory;

    public SingleCourseDetailExpandableListAdapter(
            Context mContext,
            List<String> chapterNameList,
            List<List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean>> itemList,
            SingleCourseDetailActivity activity, int userCourseId, int isvip, double payPrice,
            int category) {
        this.mContext = mContext;
        this.userCourseId = userCourseId;
        this.chapterNameList = chapterNameList;
        this.itemList = itemList;
        this.activity = activity;
        this.isvip = isvip;
        this.payPrice = payPrice;
        this.courseCategory = category;
    }

    @Override
    public int getGroupCount() {
        return chapterNameList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public String getGroup(int groupPosition) {
        return chapterNameList.get(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View view = View.inflate(mContext, R.layout.item_video_expandable_group, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_chapter_title);
        tv.setText(getGroup(groupPosition));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if groupPosition is outside itemList, which is why the two lists must stay the
        // same length.
        return itemList.get(groupPosition).size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        String str = "";
        // Prefixes two spaces to the section name. A null name is rendered as the text "null" by
        // string concatenation.
        str = str + "  " + itemList.get(groupPosition).get(childPosition).getSectionName();
        return str;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {
        SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean single_data =
                itemList.get(groupPosition).get(childPosition);
        // A fresh row is inflated on every call and convertView is ignored, so the listeners set
        // below always capture this position's single_data.
        View view = View.inflate(mContext, R.layout.item_video_expandable_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_video_title);
        RelativeLayout rl_seek = (RelativeLayout) view.findViewById(R.id.rl_seek);
        final TextView tv_seek = (TextView) view.findViewById(R.id.tv_seek);
        final ImageView iv_seek = (ImageView) view.findViewById(R.id.iv_seek);
        tv.setText(getChild(groupPosition, childPosition));
        // Only the section marked selected by the last successful tap is drawn in the highlight
        // color.
        if (single_data.isSeleted()) {
            tv.setTextColor(activity.getResources().getColor(R.color.blue_text_video));
        } else {
            tv.setTextColor(activity.getResources().getColor(R.color.gray_text_video));
        }
        tv.setOnClickListener(v -> {
            // When ClickUtil.check returns true for this view id, the tap is dropped before any
            // state changes.
            if (ClickUtil.check(v.getId())) {
                return;
            }
            // Every section in every chapter is unselected first, so at most one section stays
            // selected after this tap.
            for (List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean>
                    vosBeans : itemList) {
                for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean vosBean : vosBeans) {
                    vosBean.setSeleted(false);
                }
            }
            boolean shiting = single_data.getIsFree() == 0;
            boolean yigoumai = userCourseId > 0;
            boolean shifvip = isvip > 0;
            boolean fenlei = courseCategory != 2;
            // Access passes in three cases: a free section for a user who neither owns the course
            // nor has VIP covering it (isvip > 0 with category other than 2); any non-zero
            // userCourseId; or a non-zero isvip unless it is exactly 1 with category 2. Example:
            // userCourseId 0, isvip 1, category 2 and isFree 1 fail all three and show the toast.
            // The same values with category 3 pass through the last case.
            if ((shiting && !yigoumai && (!shifvip || !fenlei)) || userCourseId != 0 || (isvip != 0 && (isvip != 1 || courseCategory != 2))) {
                // With a non-zero price, video sections play here. A section with no video but
                // with a test paper opens the test instead.
                if (payPrice != 0 && payPrice != 0) {
                    if (single_data.getVideoId() != 0) {
                        if (single_data.getIsFree() != 0 && userCourseId == 0 && isvip == 0) {
                            activity.vedioIsFree = 1;
                            activity.gotoPay();
                            Log.e("17doit.com", "锁定，未购买");
                            return;
                        }

                        // Every activity field is assigned between pauseTimeCout and
                        // resumeTimeCout, and initVideo is called only after the full set is in
                        // place.
                        activity.pauseTimeCout();
                        activity.aliVideoId = single_data.getAliVideoId();
                        activity.videoId = single_data.getVideoId();
                        // A null completion time is stored as an empty string.
                        activity.initialCompletionTime = (
                                single_data.getInitialCompletionTime() != null ?
                                        single_data.getInitialCompletionTime() : "");
                        activity.vedioIsFree = 0;
                        activity.seektype =
                                single_data.getSeektype();// 0代表是正在学习的音频,1代表是已学完的音频
                        // getChildView rewrites the bean's seektype from the study rate whenever
                        // the course is owned or VIP-covered, so the value copied above reflects
                        // the last drawn progress.
                        activity.seektime = single_data.getStudyRate();
                        activity.rateId = single_data.getRateId();
                        activity.chapterId = single_data.getChapterId();
                        activity.sectionId = single_data.getSectionId();
                        activity.videoTime = single_data.getVideoTime();
                        // String concatenation appends three zeros to the seek value's text, so a
                        // seek of 12 becomes "12000".
                        activity.seeklong = single_data.getSeek() + "000";
                        activity.resumeTimeCout();
                        activity.initVideo();
                    }
                    if (single_data.getVideoId() == 0 &&
                            single_data.getCourseTestPaperVo() != null) {
                        gotoPaper(single_data);
                    }
                } else {
                    // With a zero price, any video section plays directly and a test-only section
                    // does nothing from this row.
                    if (single_data.getVideoId() != 0) {
                        activity.pauseTimeCout();
                        activity.aliVideoId = (single_data.getAliVideoId());
                        activity.videoId = (single_data.getVideoId());
                        activity.seektype = (single_data.getSeektype());
                        activity.seektime =
                                (single_data.getStudyRate());
                        activity.rateId = (single_data.getRateId());
                        activity.initialCompletionTime = (
                                single_data.getInitialCompletionTime() != null ?
                                        single_data.getInitialCompletionTime() : "");
                        activity.chapterId = (single_data.getChapterId());
                        activity.sectionId =
                                (single_data.getSectionId());
                        activity.videoTime =
                                (single_data.getVideoTime());
                        activity.seeklong = (
                                single_data.getSeek() + "000");
                        activity.vedioIsFree = 0;
                        activity.resumeTimeCout();
                        activity.initVideo();
                    }
                }
                // Marks the tapped row and redraws all rows with the same lists, so the new
                // highlight appears.
                single_data.setSeleted(true);
                setNewData(chapterNameList, itemList, userCourseId);
            } else {
                // On a denied tap every section has already been unselected, and no redraw is
                // requested here.
                UIHelper.showToast("加入学习后才能观看");
            }
        });

        final ImageView icon_free = (ImageView) view.findViewById(R.id.icon_free);//试听题标
        ImageView icon_lock = (ImageView) view.findViewById(R.id.icon_lock);
        // The free-trial badge shows only for a free section that the user could not otherwise
        // open, using the first case of the tap's access test. The progress area is hidden in
        // every branch here and decided further down.
        if (single_data.getIsFree() == 0) {//试听
            //音频
            boolean shiting = single_data.getIsFree() == 0;
            boolean yigoumai = userCourseId > 0;
            boolean shifvip = isvip > 0;
            boolean fenlei = courseCategory != 2;
            if (shiting && !yigoumai && (!shifvip || !fenlei)) {
                icon_free.setVisibility(View.VISIBLE);
                rl_seek.setVisibility(View.GONE);
            } else {
                icon_free.setVisibility(View.GONE);
                rl_seek.setVisibility(View.GONE);
            }
        } else {
            icon_free.setVisibility(View.GONE);
            rl_seek.setVisibility(View.GONE);
        }
        // The lock shows only for a non-free section when the course is neither owned nor covered
        // by VIP (isvip > 0 with category other than 2).
        if ((single_data.getIsFree() == 0) || (userCourseId > 0 || (isvip > 0 && courseCategory != 2))) {
            icon_lock.setVisibility(View.GONE);
        } else {
            icon_lock.setVisibility(View.VISIBLE);
        }
        // Progress shows for owned or VIP-covered courses. Otherwise the progress text is still
        // filled from the seek value, but its area stays hidden.
        if ((userCourseId > 0 || (isvip > 0 && courseCategory != 2))) {
            rl_seek.setVisibility(View.VISIBLE);
            if (single_data.getStudyRate() != null) {
                // The study rate is parsed as a decimal string and floored. "87.6" shows 87% in
                // orange and sets seektype 0; "100" or more shows blue and sets seektype 1. A
                // non-numeric string throws from parseDouble.
                int rate = (int) Math.floor(Double.parseDouble(
                        single_data.getStudyRate()));
                tv_seek.setText(rate + "%");
                if (rate >= 100) {
                    tv_seek.setTextColor(Color.parseColor("#1890FF"));
                    iv_seek.setBackgroundResource(R.mipmap.icon_play);
                    // Written back to the bean so that a later tap copies it into
                    // activity.seektype.
                    single_data.setSeektype(1);
                } else {
                    tv_seek.setTextColor(Color.parseColor("#FFA927"));
                    iv_seek.setBackgroundResource(R.mipmap.icon_playno);
                    single_data.setSeektype(0);
                }
            }
        } else {
            tv_seek.setText(single_data.getSeek() + "%");
            rl_seek.setVisibility(View.GONE);
        }

        final ImageView icon_test = (ImageView) view.findViewById(R.id.icon_test);

        // Same flow as the title click.
        rl_seek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.check(v.getId())) {
                    return;
                }
                for (List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean>
                        vosBeans : itemList) {
                    for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean vosBean : vosBeans) {
                        vosBean.setSeleted(false);
                    }
                }
                boolean shiting = single_data.getIsFree() == 0;
                boolean yigoumai = userCourseId > 0;
                boolean shifvip = isvip > 0;
                boolean fenlei = courseCategory != 2;
                if ((shiting && !yigoumai && (!shifvip || !fenlei)) || userCourseId != 0 || (isvip != 0 && (isvip != 1 || courseCategory != 2))) {
                    if (payPrice != 0 && payPrice != 0) {
                        if (single_data.getVideoId() != 0) {
                            if (single_data.getIsFree() != 0 && userCourseId == 0 && isvip == 0) {
                                activity.vedioIsFree = 1;
                                activity.gotoPay();
                                Log.e("17doit.com", "锁定，未购买");
                                return;
                            }
                            activity.pauseTimeCout();
                            activity.aliVideoId = single_data.getAliVideoId();
                            activity.videoId = single_data.getVideoId();
                            activity.vedioIsFree = 0;
                            activity.seektype =
                                    single_data.getSeektype();
                            activity.seektime = single_data.getStudyRate();
                            activity.rateId = single_data.getRateId();
                            activity.initialCompletionTime = (
                                    single_data.getInitialCompletionTime() != null ?
                                            single_data.getInitialCompletionTime() : "");
                            activity.chapterId =
                                    single_data.getChapterId();
                            activity.sectionId =
                                    single_data.getSectionId();
                            activity.videoTime = single_data.getVideoTime();
                            activity.seeklong = single_data.getSeek() + "000";
                            activity.resumeTimeCout();
                            activity.initVideo();
                        }
                        if (single_data.getVideoId() == 0 &&
                                single_data.getCourseTestPaperVo() != null) {
                            gotoPaper(single_data);
                        }
                    } else {
                        if (single_data.getVideoId() != 0) {
                            activity.pauseTimeCout();
                            activity.aliVideoId = single_data.getAliVideoId();
                            activity.videoId = single_data.getVideoId();
                            activity.vedioIsFree = 0;
                            activity.seektype =
                                    single_data.getSeektype();
                            activity.seektime = single_data.getStudyRate();
                            activity.rateId = single_data.getRateId();
                            activity.initialCompletionTime = (
                                    single_data.getInitialCompletionTime() != null ?
                                            single_data.getInitialCompletionTime() : "");
                            activity.chapterId = single_data.getChapterId();
                            activity.sectionId = single_data.getSectionId();
                            activity.videoTime = single_data.getVideoTime();
                            activity.seeklong = single_data.getSeek() + "000";
                            activity.resumeTimeCout();
                            activity.initVideo();
                        }
                    }
                    single_data.setSeleted(true);
                    setNewData(chapterNameList, itemList, userCourseId);
                } else {
                    UIHelper.showToast("加入学习后才能观看");
                }
            }
        });
        MulStateButton btn_to_test = (MulStateButton) view.findViewById(R.id.btn_to_test);
        // When a test paper exists, the test icon is still hidden and the button is shown with the
        // paper's status.
        if (single_data.getCourseTestPaperVo() != null) {
            //隐藏TestIcon
            icon_test.setVisibility(View.GONE);
            btn_to_test.setVisibility(View.VISIBLE);
            SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean.CourseTestPaperVoBean vo = single_data.getCourseTestPaperVo();
            // Statuses 0, 1 and 2 map to start, continue and done, each with a matching button
            // state. Any other value keeps the inflated layout's text and state.
            if (vo.getPaperStatus() == 0) {//未作答
                btn_to_test.setText("开始测试");
                btn_to_test.setState(0, 1);
            }
            if (vo.getPaperStatus() == 1) {//已作答
                btn_to_test.setText("继续测试");
                btn_to_test.setState(1, 1);
            }
            if (vo.getPaperStatus() == 2) {//已完毕(2)
                btn_to_test.setText("已完成");
                btn_to_test.setState(2, 1);
            }
        } else {
            icon_test.setVisibility(View.GONE);
            btn_to_test.setVisibility(View.GONE);
        }

        // Bound on every row, but it can only be tapped when a paper exists, because the button is
        // GONE otherwise. gotoPaper reads the paper without a null check.
        btn_to_test.setOnClickListener(view1 -> gotoPaper(single_data));
        return view;
    }

    /**
     * Opens a chapter test when the user has VIP covering this category (isvip exactly 1, category
     * not 2) or owns the course, and returns silently otherwise. Both routes check for a logged-in
     * user with a non-blank token; without one they start LoginActivity for result with request
     * code 1422 through the activity. With a user, they pass the paper's question count, id, name
     * and status as extras and stop the current video.
     */
    public void gotoPaper(
            SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean single_data) {
        // Unlike the tap's access test, an isvip of 2 or more does not qualify here, so such a
        // user falls through to the ownership check.
        if (isvip == 1 && courseCategory != 2) {
            Intent in = new Intent();
            if (NeuEduApplication.getUser_2() == null || Tools.isBlank(NeuEduApplication.getUser_2().getToken())) {
                in.setClass(mContext, LoginActivity.class);
                activity.startActivityForResult(in, 1422);
            } else {
                in.setClass(mContext, SingleCourseTestHomeActivity.class);
                in.putExtra("questionQuantity",
                        single_data.getCourseTestPaperVo().getQuestionQuantity());
                in.putExtra("paperId", single_data.getCourseTestPaperVo().getPaperId());
                in.putExtra("chapterName", single_data.getCourseTestPaperVo().getPaperName());
                in.putExtra("paperStatus", single_data.getCourseTestPaperVo().getPaperStatus());
                ActivityUtils.startActivity(in);
                activity.stopVideo();
            }
        } else {
            if (userCourseId == 0) {
                return;//未购买
            } else {
                Intent in = new Intent();
                if (NeuEduApplication.getUser_2() == null || Tools.isBlank(NeuEduApplication.getUser_2().getToken())) {
                    in.setClass(mContext, LoginActivity.class);
                    activity.startActivityForResult(in, 1422);
                } else {
                    in.setClass(mContext, SingleCourseTestHomeActivity.class);
                    in.putExtra("questionQuantity",
                            single_data.getCourseTestPaperVo().getQuestionQuantity());
                    in.putExtra("paperId", single_data.getCourseTestPaperVo().getPaperId());
                    in.putExtra("chapterName", single_data.getCourseTestPaperVo().getPaperName());
                    in.putExtra("paperStatus", single_data.getCourseTestPaperVo().getPaperStatus());
                    ActivityUtils.startActivity(in);
                    activity.stopVideo();
                }
            }
        }
    }

    /**
     * Swaps in new lists and ownership and redraws every row. The tap handlers call it with the
     * current lists only to refresh the highlight.
     */
    public void setNewData(List<String> _chapterNameList,
            List<List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean>> _itemList,
            int _userCourseId) {
        this.chapterNameList = _chapterNameList;
        this.itemList = _itemList;
        this.userCourseId = _userCourseId;
        notifyDataSetChanged();
    }

    /**
     * Updates the status on every section whose paper has this id, then redraws so the test
     * button's text and state follow.
     */
    public void changePaperStatus(int paperId, int paperStatus) {
        for (List<SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean> vosBeans :
                itemList) {
            for (SingleCourseDetailResponse.DataBean.ChapterVosBean.SectionVosBean vosBean : vosBeans) {
                if (vosBean.getCourseTestPaperVo() !=
                        null && vosBean.getCourseTestPaperVo().getPaperId() == paperId) {
                    vosBean.getCourseTestPaperVo().setPaperStatus(paperStatus);
                }
            }
        }
        setNewData(chapterNameList, itemList, userCourseId);
    }
}

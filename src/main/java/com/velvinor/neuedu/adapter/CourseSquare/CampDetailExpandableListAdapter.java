/*
 * Feeds an ExpandableListView with a camp's courses as groups and each course's chapters as
 * children. Each chapter row holds its own nested list of sections. courseBeanList and itemList
 * are parallel: group i reads courseBeanList.get(i) for its header and itemList.get(i) for its
 * children, so the two must line up by index. Group and child views are inflated anew on every
 * call rather than reusing the passed-in view. setNewData swaps both lists together and then asks
 * the list to redraw.
 */
package com.velvinor.neuedu.adapter.CourseSquare;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.camp.PublicCampDetailActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.entity.response.LearningCampPublicDetailResponse;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CampDetailExpandableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<LearningCampPublicDetailResponse.DataBean.CourseBean> courseBeanList;
    /**
     * Chapters per course, indexed like courseBeanList; outer entry i supplies the children of
     * group i, so it needs at least as many entries as there are courses.
     */
    private List<List<LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> itemList;
    /**
     * Used as the Glide request owner, so image loads follow this activity's lifecycle.
     */
    private PublicCampDetailActivity activity;


    public CampDetailExpandableListAdapter(Context mContext,
                                           List<LearningCampPublicDetailResponse.DataBean.CourseBean> courseBeanList,
                                           List<List<LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> itemList,
                                           PublicCampDetailActivity activity) {
        this.mContext = mContext;
        this.courseBeanList = courseBeanList;
        this.itemList = itemList;
        this.activity = activity;
    }

    // 获取组的个数
    @Override
    public int getGroupCount() {
        return courseBeanList.size();
    }

    // 获取组的绑定数据
    @Override
    public String getGroup(int i) {
        // Group data is only the course name, not the whole bean.
        return courseBeanList.get(i).getCourseName();
    }

    // 绑定组数据
    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        LearningCampPublicDetailResponse.DataBean.CourseBean courseBean = courseBeanList.get(i);
        View groupView = View.inflate(mContext, R.layout.item_camp_expandable_group, null);

        TextView tv_course_name = groupView.findViewById(R.id.tv_course_name); // 课表名称
        TextView tv_course_description = groupView.findViewById(R.id.tv_course_description); // 课表描述
        TextView tv_chapter_title = groupView.findViewById(R.id.tv_chapter_title);
        LinearLayout ll_chapter_title = groupView.findViewById(R.id.ll_chapter_title);

        tv_course_description.setText(courseBean.getCourseDescription());
        tv_course_name.setText(courseBean.getCourseName());
        // Summarises chapters as the first chapter's name plus the count, e.g. chapters "Intro",
        // "Setup", "Deploy" give "Intro 等3章"; an empty chapter list shows a fixed no-chapter
        // message instead of indexing into it.
        if (courseBean.getChapterVos().size() != 0) {
            tv_chapter_title.setText(courseBean.getChapterVos().get(0).getChapterName() + " 等" + courseBean.getChapterVos().size() + "章");
        } else {
            tv_chapter_title.setText("无章节信息");
        }
        //图片加载
        ImageView iv_course_image = groupView.findViewById(R.id.iv_course_image); // 课表图片

        // course_image_default shows while loading and when the URL is null; RoundedCorners takes
        // its radius in pixels, so corners are 6 px at any density.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.course_image_default);
        requestOptions.fallback(R.mipmap.course_image_default);
        RequestOptions.circleCropTransform();
        requestOptions.transforms(new RoundedCorners(6));
        Glide.with(activity)
                .load(courseBean.getImageUrl())
                .apply(requestOptions)
                .into(iv_course_image);

        ImageView iv_arrow_up = groupView.findViewById(R.id.iv_arrow_up); // 向上图标
        ImageView iv_arrow_down = groupView.findViewById(R.id.iv_arrow_down); // 向下图标
        // b is the group's expanded state: expanded shows the up arrow with the expanded
        // background, collapsed shows the down arrow with the plain one.
        if (b) {
            iv_arrow_up.setVisibility(View.VISIBLE);
            iv_arrow_down.setVisibility(View.GONE);
            ll_chapter_title.setBackground(mContext.getDrawable(R.drawable.bg_camp_detail_course_group_expanded));
        } else {
            iv_arrow_up.setVisibility(View.GONE);
            iv_arrow_down.setVisibility(View.VISIBLE);
            ll_chapter_title.setBackground(mContext.getDrawable(R.drawable.bg_camp_detail_course_group));
        }

        // 设置垂直线高度
        TextView tvTopLine = (TextView) groupView.findViewById(R.id.tvTopLine);
        // The first course hides the line above it so the timeline starts at the first node;
        // INVISIBLE keeps its space so the layout does not shift.
        if (i == 0) {
            tvTopLine.setVisibility(View.INVISIBLE);
        } else {
            tvTopLine.setVisibility(View.VISIBLE);
        }
        TextView tvBottomLine = (TextView) groupView.findViewById(R.id.tvBottomLine);

        tvBottomLine.setHeight(SizeUtils.dp2px(85));
        return groupView;
    }

    //子选项的个数
    @Override
    public int getChildrenCount(int i) {
        return itemList.get(i).size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    //获取子选项的绑定数据
    @Override
    public String getChild(int i, int i1) {
        // Child data is the chapter name with two leading spaces.
        return "  " + itemList.get(i).get(i1).getChapterName();
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids restart at 0 in every group, so they are unique only within one group.
        return i1;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean chapterVosBean = itemList.get(i).get(i1);

        View childView = View.inflate(mContext, R.layout.item_camp_expandable_child, null);
        TextView tv_chapter_name = childView.findViewById(R.id.tv_chapter_name);
        LinearLayout ll_chapter_title = childView.findViewById(R.id.ll_chapter_title);
        NeuEduVerticalRecycleView rv_section_list = childView.findViewById(R.id.rv_section_list);

        // Each chapter row gets its own section adapter, created empty and filled from the
        // chapter's sections below.
        BaseQuickAdapter<LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean.SectionVosBean, BaseViewHolder> adapter = new BaseQuickAdapter<LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean.SectionVosBean, BaseViewHolder>(R.layout.item_camp_expandable_section, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean.SectionVosBean sectionVosBean) {
                TextView tv_section_name = baseViewHolder.getView(R.id.tv_section_name);
                tv_section_name.setText(sectionVosBean.getSectionName());
            }
        };
        rv_section_list.setAdapter(adapter);
        // 禁止recycleView嵌套滚动
        rv_section_list.setNestedScrollingEnabled(false);

        adapter.setNewData(chapterVosBean.getSectionVos());
        // Here b is isLastChild: the last chapter of a course gets the section background
        // drawable, the others a flat light-grey fill.
        if (b) {
            ll_chapter_title.setBackground(mContext.getDrawable(R.drawable.bg_camp_detail_course_section));
        } else {
            ll_chapter_title.setBackgroundColor(Color.rgb(246, 247, 251));
        }
        tv_chapter_name.setText(chapterVosBean.getChapterName());

        // 设置垂直线高度
        TextView tvBottomLine = (TextView) childView.findViewById(R.id.tvBottomLine);
        // Line height follows the section count, 44 dp per section plus 39 dp, e.g. 3 sections
        // give 3*44+39 = 171 dp before conversion to pixels.
        tvBottomLine.setHeight(SizeUtils.dp2px(chapterVosBean.getSectionVos().size() * 44 + 39));
        return childView;
    }

    //判断是否要响应子选项点击事件
    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets the ExpandableListView deliver child click events.
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 加载新数据
     */
    public void setNewData(List<LearningCampPublicDetailResponse.DataBean.CourseBean> courseBeanList, List<List<LearningCampPublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> itemList) {
        // Both lists are replaced together so they stay index-aligned when notifyDataSetChanged
        // triggers the rebind.
        this.courseBeanList = courseBeanList;
        this.itemList = itemList;
        notifyDataSetChanged();
    }
}

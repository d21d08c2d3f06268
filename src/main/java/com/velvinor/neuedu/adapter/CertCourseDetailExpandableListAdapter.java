/*
 * Drives an expandable list for a certification course. Each group row is a course, and each child
 * row is one of its chapters with that chapter's sections listed beneath it. Group rows come from
 * courseBeanList and child rows from itemList, and the two line up by index: itemList.get(i) holds
 * the chapters shown under course i. Both row types are inflated fresh on every call, and each
 * child row builds its own nested section adapter. setNewData swaps both lists together and then
 * refreshes.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.entity.response.CertCoursePublicDetailResponse;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CertCourseDetailExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<CertCoursePublicDetailResponse.DataBean.CourseBean> courseBeanList;
    private List<List<CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> itemList;

    /**
     * Both lists are kept by reference. itemList needs an entry for every index in courseBeanList.
     */
    public CertCourseDetailExpandableListAdapter(Context context, List<CertCoursePublicDetailResponse.DataBean.CourseBean> courseBeanList,
                                                 List<List<CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> itemList) {
        super();
        mContext = context;
        this.courseBeanList = courseBeanList;
        this.itemList = itemList;
    }

    //  返回一级列表的个数
    @Override
    public int getGroupCount() {
        return courseBeanList.size();
    }

    //  返回每个分组的数目
    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from itemList, not from the course's own getChapterVos. The group
        // row's summary, however, counts getChapterVos, so the two numbers match only when the
        // caller builds itemList from those chapters.
        return itemList.get(groupPosition).size();
    }

    //  返回每个分组组名
    @Override
    public String getGroup(int groupPosition) {
        return courseBeanList.get(groupPosition).getCourseName();
    }

    //  返回分组下的每个组件
    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Two leading spaces indent the chapter name, so "Intro" becomes "  Intro". getChildView
        // sets the chapter name directly and does not go through this method.
        return "  " + itemList.get(groupPosition).get(childPosition).getChapterName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group. hasStableIds reports false, so the list does not
        // track rows by id.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 分组的绘制
     *
     * @param groupPosition 组的位置
     * @param isExpanded    组是否展开
     * @param convertView   系统复用view
     * @param parent        父View
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CertCoursePublicDetailResponse.DataBean.CourseBean courseBean = courseBeanList.get(groupPosition);
        // convertView is ignored and a new row is inflated each time, so no state carries over
        // from a reused row.
        convertView = View.inflate(mContext, R.layout.item_camp_expandable_group, null);
        TextView tv_course_name = convertView.findViewById(R.id.tv_course_name);
        TextView tv_course_description = convertView.findViewById(R.id.tv_course_description);
        TextView tv_chapter_title = convertView.findViewById(R.id.tv_chapter_title);
        LinearLayout ll_chapter_title = convertView.findViewById(R.id.ll_chapter_title);

        tv_course_description.setText(courseBean.getCourseDescription());
        tv_course_name.setText(courseBean.getCourseName());
        // Builds the collapsed summary from the first chapter and the chapter count. Chapters
        // [Basics, Advanced, Labs] give "Basics 等3章", and an empty list gives "无章节信息".
        // getChapterVos must not be null here.
        if (courseBean.getChapterVos().size() != 0) {
            tv_chapter_title.setText(courseBean.getChapterVos().get(0).getChapterName() + " 等" + courseBean.getChapterVos().size() + "章");
        } else {
            tv_chapter_title.setText("无章节信息");
        }

        ImageView course_image = convertView.findViewById(R.id.iv_course_image);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.course_image_default);
        options.fallback(R.mipmap.course_image_default);
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(6));
        Glide.with(mContext)
                .load(courseBean.getImageUrl())
                .apply(options) //应用配置
                .into(course_image);

        ImageView iv_arrow_up = convertView.findViewById(R.id.iv_arrow_up);
        ImageView iv_arrow_down = convertView.findViewById(R.id.iv_arrow_down);
        // An expanded group shows the up arrow and the expanded background. A collapsed group
        // shows the down arrow and the plain background.
        if (isExpanded) {
            iv_arrow_up.setVisibility(View.VISIBLE);
            iv_arrow_down.setVisibility(View.GONE);
            ll_chapter_title.setBackground(mContext.getDrawable(R.drawable.bg_camp_detail_course_group_expanded));
        } else {
            iv_arrow_up.setVisibility(View.GONE);
            iv_arrow_down.setVisibility(View.VISIBLE);
            ll_chapter_title.setBackground(mContext.getDrawable(R.drawable.bg_camp_detail_course_group));
        }

        TextView tvTopLine = convertView.findViewById(R.id.tvTopLine);
        // The first group hides its top connector line. INVISIBLE keeps its space, so every group
        // row has the same layout height.
        if (groupPosition == 0) {
            tvTopLine.setVisibility(View.INVISIBLE);
        } else {
            tvTopLine.setVisibility(View.VISIBLE);
        }
        TextView tvBottomLine = convertView.findViewById(R.id.tvBottomLine);
        // Every group row's bottom connector line gets the same fixed height of 85dp, converted to
        // pixels.
        tvBottomLine.setHeight(SizeUtils.dp2px(85));
        return convertView;
    }

    /**
     * 子条目绘制
     *
     * @param groupPosition 父类的位置
     * @param childPosition 子条目在父类的位置
     * @param isLastChild   是否是最后一个子条目
     * @param convertView   系统复用view
     * @param parent        父view
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The chapter is looked up by both positions, so itemList.get(groupPosition) must hold at
        // least childPosition + 1 chapters.
        CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean chapterVosBean = itemList.get(groupPosition).get(childPosition);
        convertView = View.inflate(mContext, R.layout.item_camp_expandable_child, null);
        TextView tv_chapter_name = convertView.findViewById(R.id.tv_chapter_name);
        LinearLayout ll_chapter_title = convertView.findViewById(R.id.ll_chapter_title);
        NeuEduVerticalRecycleView rv_section_list = convertView.findViewById(R.id.rv_section_list);
        BaseQuickAdapter<CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean.SectionVosBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean.SectionVosBean, BaseViewHolder>(R.layout.item_camp_expandable_section, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean.SectionVosBean item) {
                TextView tv_section_name = helper.getView(R.id.tv_section_name);
                tv_section_name.setText(item.getSectionName());
            }
        };
        rv_section_list.setAdapter(mAdapter);
        // Nested scrolling is turned off, so the section list does not scroll on its own inside
        // the expandable list.
        rv_section_list.setNestedScrollingEnabled(false);
        mAdapter.setNewData(chapterVosBean.getSectionVos());

        // The last chapter in a group gets its own drawable background. Every other chapter gets
        // the flat color rgb(246, 247, 251).
        if (isLastChild) {
            ll_chapter_title.setBackground(mContext.getDrawable(R.drawable.bg_camp_detail_course_section));
        } else {
            ll_chapter_title.setBackgroundColor(Color.rgb(246, 247, 251));
        }
        tv_chapter_name.setText(chapterVosBean.getChapterName());
        TextView tvBottomLine = convertView.findViewById(R.id.tvBottomLine);
        // The connector line grows with the section count: 39dp plus 44dp per section. Three
        // sections give 39 + 132 = 171dp, and no sections give 39dp, before conversion to pixels.
        tvBottomLine.setHeight(SizeUtils.dp2px(39 + 44 * (chapterVosBean.getSectionVos().size())));

        return convertView;
    }

    //子条目均可选中
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setNewData(List<CertCoursePublicDetailResponse.DataBean.CourseBean> courseBeanList,
                           List<List<CertCoursePublicDetailResponse.DataBean.CourseBean.ChapterVosBean>> itemList) {
        this.courseBeanList = courseBeanList;
        this.itemList = itemList;
        // Both lists are replaced before the single refresh, so group and child counts are read
        // from matching data.
        notifyDataSetChanged();
    }
}

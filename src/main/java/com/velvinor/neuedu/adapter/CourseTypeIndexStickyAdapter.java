/*
 * Flattens the second-level types of one first-level type into a single list of third-level rows,
 * with a parallel list holding each row's section index. The sticky-header list groups
 * neighbouring rows with the same getHeaderId under one header. It draws that header from the
 * second-level type at that index. setNewDatas rebuilds both lists, and a click on a row opens the
 * course list through the fragment.
 */
package com.velvinor.neuedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LectureSingleCourseListActivity;
import com.velvinor.neuedu.entity.response.FindTypeResponse;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 找课分类右侧列表：每个二级分类是一个吸顶的标题，标题下列出它的三级分类。
 * 点中三级分类后打开该分类的课程列表（LectureSingleCourseListActivity，courseType 0 即按分类查询）。
 */
public class CourseTypeIndexStickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Context mContext;
    private Fragment fragment;
    private LayoutInflater inflater;
    /**
     * 当前一级分类下的二级分类，作为标题。
     */
    private List<FindTypeResponse.DataBean.SubTypesBeanX> typesBeanXList;
    /**
     * 展开后的三级分类，以及每一行所属二级分类在 typesBeanXList 中的下标。
     */
    private List<FindTypeResponse.DataBean.SubTypesBeanX.SubTypesBean> typeList = new ArrayList<>();
    /**
     * Always the same length as typeList: entry n is the section of row n.
     */
    private List<Integer> headerIndexList = new ArrayList<>();

    public CourseTypeIndexStickyAdapter(Context context, List<FindTypeResponse.DataBean.SubTypesBeanX> typesBeanXList, Fragment fragment) {
        this.mContext = context;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        setNewDatas(typesBeanXList);
    }

    /**
     * 换成另一个一级分类的二级分类；调用方随后 notifyDataSetChanged。
     */
    public void setNewDatas(List<FindTypeResponse.DataBean.SubTypesBeanX> typesBeanXList) {
        this.typesBeanXList = typesBeanXList;
        typeList = new ArrayList<>();
        headerIndexList = new ArrayList<>();
        // The list must not be null. E.g. types [A: x, y], [B: null], [C: z] give rows [x, y, z]
        // and sections [0, 0, 2], and B gets no header.
        for (int i = 0; i < typesBeanXList.size(); i++) {
            List<FindTypeResponse.DataBean.SubTypesBeanX.SubTypesBean> subTypes = typesBeanXList.get(i).getSubTypes();
            // A second-level type with null or empty subtypes adds no rows, so its header is never
            // shown.
            if (subTypes == null) {
                continue;
            }
            for (FindTypeResponse.DataBean.SubTypesBeanX.SubTypesBean subType : subTypes) {
                typeList.add(subType);
                headerIndexList.add(i);
            }
        }
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when setNewDatas replaces the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one in.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_type_index_sticky, parent, false);
        }
        TextView tvTypeName = convertView.findViewById(R.id.tv_type_name);
        FindTypeResponse.DataBean.SubTypesBeanX.SubTypesBean subType = typeList.get(position);
        tvTypeName.setText(subType.getTypeName());
        // Set on every bind so a recycled row opens its current subtype, not the one it showed
        // before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入该分类的课程列表
                Intent intent = new Intent();
                intent.setClass(mContext, LectureSingleCourseListActivity.class);
                intent.putExtra("courseType", 0);
                intent.putExtra("typeId", subType.getTypeId());
                intent.putExtra("title", subType.getTypeName());
                // Started through the fragment, which must still be attached to an activity when
                // the row is clicked.
                fragment.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_course_type_index_sticky_header, parent, false);
        }
        TextView tvHeaderName = convertView.findViewById(R.id.tv_header_name);
        tvHeaderName.setText(typesBeanXList.get(headerIndexList.get(position)).getTypeName());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows of one section sit next to each other because setNewDatas adds them in order, so
        // equal ids form one contiguous group.
        return headerIndexList.get(position);
    }
}

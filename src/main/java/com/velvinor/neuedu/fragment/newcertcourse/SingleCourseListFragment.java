/*
 * Shows a paged list of courses matching a search term kept in shared preferences, fetched by POST
 * and drawn by an inner RecyclerView adapter. onCreateView binds the views, reads the term, wires
 * pull-to-refresh and load-more, and sends the first request for page 1. refreshData and
 * loadMoreData adjust pageNo and the shared result list before calling searchCourse. On success
 * its callback appends the page to that list and sets a new adapter; on failure it steps pageNo
 * back. The refresh layout's no-more-data state comes from comparing the server's total row count
 * with the number of rows held.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.RoundImageView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.SearchCourseResonse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.Tools;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SingleCourseListFragment extends NeuEduLazyLoadFragment {

    /**
     * Rows gathered across every page loaded since the last page-1 response; the adapter reads
     * this same list rather than a copy.
     */
    private List<SearchCourseResonse.DataDTO> typeResponseData = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * One-based page number sent as currentPage; it is raised before a load-more request and
     * lowered again on failure, so a retry asks for the same page.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    /**
     * Search term sent as courseName; it is read once in onCreateView and is an empty string when
     * nothing is stored.
     */
    private String StringSearch;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_course_list_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to happen before the listener setup below, which uses refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        getArguments();
        // The term comes from the "search" preferences file under the key "searchResult"; a later
        // change to it is only picked up when the view is created again.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("search",getContext().MODE_PRIVATE);
        StringSearch = sharedPreferences.getString("searchResult","");

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());

        // The first load uses the initial pageNo of 1.
        searchCourse();

        return view;
    }

    @Override
    public void initData() {

    }
    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // When offline, the refresh spinner is stopped and no request is made, so the list keeps
        // its current rows.
        if (!NetworkUtils.isConnected()) {
            onLoad();
        } else {
            // The list and page are reset before the request; the adapter keeps showing the old
            // list until a response sets a new adapter.
            typeResponseData = new ArrayList<>();
            pageNo = 1;
            searchCourse();
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Incremented first so the request asks for the next page; e.g. with pages 1 and 2 shown
        // this requests page 3, and a failed reply returns pageNo to 2.
        pageNo++;
        searchCourse();
    }

    /**
     * 刷新结束
     */
    private void onLoad() {
        // refreshLayout is null once the view binding has been cleared, so a late call must not
        // touch it.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // Clearing the no-more-data state lets load-more fire again after a refresh.
        refreshLayout.setNoMoreData(false);
    }

    /**
     * 搜索课程列表
     */
    private void searchCourse() {
        // Sends the current page and the fixed page size with search type 2 and the stored term;
        // the request is tagged with this fragment.
        String url = Urls.searchCourse();

        Log.e("17doit.com",url);
        OkHttpUtils.post()
                .addParams("currentPage", String.valueOf(pageNo))
                .addParams("pageSize", String.valueOf(pageSize))
                .addParams("searchType","2")
                .addParams("courseName",StringSearch)
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The reply may arrive after the views were unbound, in which case nothing
                        // is updated.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Rolls back the increment made by loadMoreData so the next load-more
                        // retries the same page; page 1 is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                    private ListTypeAdapter listAdapter;
                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("17doit.com",response);

                        // parseJson comes from the base fragment; only a code of 200 counts as
                        // success, and any other code is handled like an error further down.
                        SearchCourseResonse searchCourseResonse = parseJson(response, SearchCourseResonse.class);
                        if(searchCourseResonse.getCode()==200){
                            // Page 1 starts the list again and later pages are added to it; a
                            // new adapter is set every time.
                            if (pageNo == 1) {
                                typeResponseData = new ArrayList<>();
                            }
                            // Each item is copied field by field into a new DataDTO before it is
                            // appended.
                            for (int i1= 0; i1 < searchCourseResonse.getData().size();i1++){
                                typeResponseData.add(new SearchCourseResonse.DataDTO(
                                        searchCourseResonse.getData().get(i1).getCourseId(),
                                        searchCourseResonse.getData().get(i1).getCourseCode(),
                                        searchCourseResonse.getData().get(i1).getCourseName(),
                                        searchCourseResonse.getData().get(i1).getImageUrl(),
                                        searchCourseResonse.getData().get(i1).getCourseDescription(),
                                        searchCourseResonse.getData().get(i1).getPrice(),
                                        searchCourseResonse.getData().get(i1).getPayPrice(),
                                        searchCourseResonse.getData().get(i1).getCourseType(),
                                        searchCourseResonse.getData().get(i1).getSelectedStatus(),
                                        searchCourseResonse.getData().get(i1).getSpecialStatus(),
                                        searchCourseResonse.getData().get(i1).getUserTotal(),
                                        searchCourseResonse.getData().get(i1).getCertCourseId(),
                                        searchCourseResonse.getData().get(i1).getCertCourseName(),
                                        searchCourseResonse.getData().get(i1).getCertCoursePrice(),
                                        searchCourseResonse.getData().get(i1).getSpecialPrice(),
                                        searchCourseResonse.getData().get(i1).getVisitQuantity()));

                            }
                            // A single-column grid with vertical scrolling switched off, so the
                            // list itself does not scroll.
                            GridLayoutManager t = new GridLayoutManager(getContext(), 1) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            t.setOrientation(LinearLayoutManager.VERTICAL);
                            rvCourseList.setLayoutManager(t);
                            // The adapter wraps typeResponseData directly, so pages appended to it
                            // later are shown by the next adapter set here.
                            listAdapter = new ListTypeAdapter(typeResponseData);
                            rvCourseList.setAdapter(listAdapter);


                            // An empty result shows the empty view in place of the state layout
                            // and ends the refresh layout's refresh or load-more.
                            if (typeResponseData.size() == 0) {
                                llEmpty.setVisibility(View.VISIBLE);
                                stateLayout.setVisibility(View.GONE);
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                if (typeResponseData.size() == 0) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                } else {
                                    llEmpty.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                }

                                // When the rows held equal the server total, load-more is closed;
                                // e.g. 23 total rows with pageSize 10 reach 23 after page 3, and
                                // no further page is requested.
                                if (searchCourseResonse.getTotalrows() == typeResponseData.size()) {
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                    refreshLayout.finishLoadMore(true);
                                    refreshLayout.finishRefresh(true);
                                } else {
                                    // Otherwise load-more stays open for the next page.
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishLoadMore(true);
                                    refreshLayout.finishRefresh(true);
                                }
                            }
                        } else if (refreshLayout != null) {
                            // Same rollback as in onError, here for a reply whose code is not 200.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }


                    }
                });

    }

    /**
     * Draws each course row from the list it was given; it holds that reference rather than a
     * copy.
     */
    private class ListTypeAdapter extends RecyclerView.Adapter<ListTypeAdapter.ViewHolder> {
        private List<SearchCourseResonse.DataDTO> jobBean;

        public ListTypeAdapter(List<SearchCourseResonse.DataDTO> jobBean) {
            this.jobBean = jobBean;
        }

        @Override
        public ListTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
            return new ListTypeAdapter.ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(ListTypeAdapter.ViewHolder holder, int position) {
            // The placeholder shows while the image loads and the fallback shows when the image
            // URL is null; corners are rounded with a 6-pixel radius.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.course_image_default);
            options.fallback(R.mipmap.course_image_default);

            RequestOptions.circleCropTransform();
            options.transforms(new RoundedCorners(6));
            //加载图片并设置为圆角图片
            Glide.with(getContext())
                    .load(jobBean.get(position).getImageUrl())
                    .apply(options)
                    .into(holder.iv_course_image1);
            // Sets strike-through and anti-aliasing flags on the original-price text, which is
            // filled with the formatted pay price.
            holder.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvPrice.setText(""+ Tools.formatDouble(Double.valueOf(jobBean.get(position).getPayPrice())));
            holder.tv_name.setText(""+jobBean.get(position).getCourseName());

            // Special status 1 shows the special price and the special-offer label; a special
            // price of 0 shows the free label and hides the currency unit.
            if (jobBean.get(position).getSpecialStatus() == 1) {
                if (jobBean.get(position).getSpecialPrice() == 0) {
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.tvSpecialPrice.setText("免费");
                } else {
                    holder.tvYuan.setVisibility(View.VISIBLE);
                    holder.tvSpecialPrice.setText(Tools.spanStringForPrice(jobBean.get(position).getSpecialPrice()));
                }

                holder.tvPrice.setVisibility(View.GONE);
                holder.tv_special.setVisibility(View.VISIBLE);
            } else {
                // Regular courses show the pay price the same way, with the free label and no unit
                // when it is 0, and without the special-offer label.
                holder.tvPrice.setVisibility(View.GONE);
                holder.tv_special.setVisibility(View.GONE);
                if (jobBean.get(position).getPayPrice() == 0) {
                    holder.tvYuan.setVisibility(View.GONE);
                    holder.tvSpecialPrice.setText("免费");
                } else {
                    holder.tvYuan.setVisibility(View.VISIBLE);
                    holder.tvSpecialPrice.setText(Tools.spanStringForPrice(jobBean.get(position).getPayPrice()));
                }
            }

            // Selected status 1 shows the icon view, and any other value hides it.
            if (jobBean.get(position).getSelectedStatus() == 1){
                holder.tv_icon.setVisibility(View.VISIBLE);
            }else{
                holder.tv_icon.setVisibility(View.GONE);
            }

            // The visit count arrives as a string and is shown scaled by tier. Below 20 shows a
            // fixed "200+" text; 20 to 50 is multiplied by 21, 51 to 100 by 15, 101 to 200 by 12,
            // 201 to 500 by 9, 501 to 999 by 5, and 1000 and up by 4. For example, 30 shows 630
            // and 80 shows 1200.
            if (jobBean.get(position).getVisitQuantity() != null) {

                int numPeople = Integer.parseInt(jobBean.get(position).getVisitQuantity());
                    if (numPeople < 20) {
                        holder.tv_num.setText("200" + "+" + "人学习");
                    } else if (numPeople == 21 || numPeople <= 50) {
                        holder.tv_num.setText("" + numPeople * 21 + "人学习");
                    } else if (numPeople == 51 || numPeople <= 100) {
                        holder.tv_num.setText("" + numPeople * 15 + "人学习");
                    } else if (numPeople == 101 || numPeople <= 200) {
                        holder.tv_num.setText("" + numPeople * 12 + "人学习");
                    } else if (numPeople == 201 || numPeople <= 500) {
                        holder.tv_num.setText("" + numPeople * 9 + "人学习");
                    } else if (numPeople == 501 || numPeople <= 999) {
                        holder.tv_num.setText(numPeople * 5 + "人学习");
                    } else if (numPeople >= 1000) {
                        holder.tv_num.setText(numPeople * 4 + "人学习");
                    }
                    holder.tv_num.setVisibility(View.VISIBLE);
            } else {
                holder.tv_num.setVisibility(View.GONE);
            }

            // The listener captures this bind's position and opens the detail screen for that
            // course with selectPage 0.
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SingleCourseDetailActivity.class);
                    intent.putExtra("courseId",jobBean.get(position).getCourseId());
                    intent.putExtra("selectPage", 0);
                    startActivity(intent);
                }
            });
        }


        @Override
        public int getItemCount() {
            // The count follows the wrapped list, so rows appended to it after construction are
            // counted too.
            return jobBean.size();
        }

        /**
         * Holds the views of one course row, looked up once by id when the row is inflated.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private final RoundImageView iv_course_image1;//课程图片
            private final TextView tv_name;//课程名
            private final TextView tvPrice;//原价
            private final TextView tv_num;//学生数
            private final ImageView iv_tab;//特殊活动标签
            private final RelativeLayout ll_bg;//整个item布局
            private final TextView tvSpecialPrice;
            private final TextView tv_special;//限时特惠
            private final TextView tvYuan;//单位标识
            private final TextView tv_icon;

            public ViewHolder(View view) {
                super(view);
                iv_course_image1 = view.findViewById(R.id.iv_course_image1);
                tv_name = view.findViewById(R.id.tv_name);
                tvPrice = view.findViewById(R.id.tv_price);
                tv_num = view.findViewById(R.id.tv_num);
                iv_tab = (ImageView) view.findViewById(R.id.iv_tab);
                ll_bg = (RelativeLayout) view.findViewById(R.id.ll_bg);
                tvSpecialPrice = (TextView) view.findViewById(R.id.tv_special_price);
                tv_special = (TextView) view.findViewById(R.id.tv_special);
                tvYuan = (TextView) view.findViewById(R.id.tv_yuan);
                tv_icon = (TextView) view.findViewById(R.id.tv_icon);

            }
        }
    }
}

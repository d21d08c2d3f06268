/*
 * Shows a paged, two-column grid of courses under a search box, with pull-to-refresh and
 * load-more. onCreateView binds the views, builds the adapter, wires the listeners and sends the
 * first page request through initCourseListInfo; refreshData and loadMoreData both end in that
 * same method, which reads the search text from etSearch on every call. Focusing the search box
 * opens CourseSearchActivity for a result, and the returned text is written back into the box
 * before a refresh. pageNo and isFresh are shared by every request callback: they decide whether
 * rows are replaced or appended, and what a failure rolls back.
 */
package com.velvinor.neuedu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.CourseSearchActivity;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.blankj.utilcode.util.NetworkUtils;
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
 * 用途：查找课程
 */
public class FindFragment extends NeuEduLazyLoadFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Released in onDestroyView, after which every bound view field is null.
     */
    Unbinder unbinder;



    /**
     * Its data list is what the paging, bounds and empty checks all measure.
     */
    BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> mAdapter;


    /**
     * Only sent to CourseSearchActivity as an extra; the list request below passes the literal "2"
     * instead.
     */
    Integer courseType=999;
    /**
     * 1-based page: reset to 1 by refreshData, raised before each load-more request and lowered
     * again when that request fails.
     */
    Integer pageNo=1;
    Integer pageSize=10;
    /**
     * True makes the next successful response replace the rows instead of appending them; it is
     * cleared only after such a replace.
     */
    boolean isFresh=true;   //是否刷新
    /**
     * 0 means no type filter; this class never changes it.
     */
    Integer typeId=0;
    /**
     * Shown in tvTips and passed on to the search screen.
     */
    String title="东软教育精品单课，每周更新";



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * Left empty because all setup happens in onCreateView, which inflates the same layout
     * getLayoutId returns.
     */
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        // Binding must come before any use of the view fields below, which are null until then.
        unbinder = ButterKnife.bind(this,view);


        tvTitle.setText("找课");
        tvTips.setText(title);
        // Pull-down restarts from page 1; pull-up fetches the next page.
        refreshLayout.setOnRefreshListener(refresh-> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadMoreData());

        // Tapping the state layout's view retries with a full refresh.
        stateLayout.setOnStateViewClickedListener(() -> {
            refreshData();
        });

        //绑定课程列表
        mAdapter=new BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder>(R.layout.item_course_list,new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {
                ImageView image_carry=helper.getView(R.id.iv_course_image);
                RequestOptions options = new RequestOptions();
                // The default image is shown while loading and when the URL is null; corners are
                // rounded by 6 pixels.
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                options.transforms(new RoundedCorners(6));

                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(image_carry);
                // A null name or description is shown as empty text.
                helper.setText(R.id.tv_course_name,item.getCourseName()==null?"":item.getCourseName());
                helper.setText(R.id.tv_course_description,item.getCourseDescription()!=null?item.getCourseDescription():"");
            }
        };


        rvCourseList.setAdapter(mAdapter);

        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                //首先判断是否越界
                if(i>=mAdapter.getData().size()){
                    return;
                }
                // When ClickUtil.check reports true for this view id, the click is dropped.
                if (ClickUtil.check(view.getId()))
                {
                    return;
                }


                Intent intent=new Intent();
                intent.putExtra("courseId",mAdapter.getData().get(i).getCourseId());

                // courseType 1 opens LectureDetailActivity; any other value opens
                // SingleCourseDetailActivity, both with the same courseId extra.
                if(mAdapter.getData().get(i).getCourseType()==1){
                    //讲座详情
                    intent.setClass(getHoldingActivity(), LectureDetailActivity.class);
                }else{
                    //普通课程详情
                    intent.setClass(getHoldingActivity(), SingleCourseDetailActivity.class);
                }

                startActivity(intent);




            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        // Two columns per row.
        rvCourseList.setLayoutManager(new GridLayoutManager(getContext(),2));


        // Starting unfocused means the first tap is a focus gain that the listener below can see.
        etSearch.clearFocus();
        // Gaining focus opens the search screen with courseType, title and the box's trimmed text,
        // so the box acts only as a launcher.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    Intent intent=new Intent();
                    intent.setClass(getHoldingActivity(),CourseSearchActivity.class);
                    intent.putExtra("courseType",courseType);
                    intent.putExtra("title",title);
                    intent.putExtra("searchText",etSearch.getText().toString().trim());
                    // The request code must match the check in onActivityResult.
                    startActivityForResult(intent,CourseSearchActivity.SEARCH_COURSE_RESULT_CODE);
                    // Clearing focus again lets the next tap regain it and open the search screen
                    // once more.
                    etSearch.clearFocus();
                }
            }
        });

        // The first page is requested at once with pageNo 1 and isFresh true.
        initCourseListInfo();



        return view;
    }

    /**
     * Only a RESULT_OK answer to the search request is used; its "searchText" goes into etSearch,
     * which initCourseListInfo reads, so the refresh queries with the chosen text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==CourseSearchActivity.SEARCH_COURSE_RESULT_CODE){
            if(resultCode==Activity.RESULT_OK){
                String searchText=data.getStringExtra("searchText");
                etSearch.setText(searchText);
                refreshData();
            }
        }
    }

    /**
     * Offline, no request is sent: spinners stop, existing rows stay and the no-data view shows
     * only if the list is empty. Online, paging restarts at page 1 in replace mode.
     */
    private void refreshData() {

        //先根据网络的状态进行处理
        if (!NetworkUtils.isConnected()) {

            onLoad();
            if(mAdapter!=null){
                if(mAdapter.getData().size()==0){
                    stateLayout.showNoData();
                }
            }
        }else{
            isFresh=true;
            pageNo = 1;
            initCourseListInfo();
        }
    }

    /**
     * Ends the refresh spinner and re-enables load-more, which a previous last page may have
     * turned off.
     */
    private void onLoad() {
        refreshLayout.finishRefresh();

        refreshLayout.setNoMoreData(false);

    }

    private void loadMoreData(){
        // The page is raised before the request; a failed request lowers it again, e.g. 3 becomes
        // 4 and then back to 3.
        pageNo++;
        initCourseListInfo();
    }

    //绑定控件的点击事件
    @OnClick({

            })
    public  void onClick(View view){
        if(ClickUtil.check(view.getId())){
            return;
        }


        switch (view.getId()){

        }

    }



    /**
     * 功能：获取课程列表信息
     */
    private void initCourseListInfo() {

        String courseTypeParams="";
        // typeId 0 sends an empty type parameter; typeId 5 would send "5".
        if(typeId==0){
            courseTypeParams="";
        }else{
            courseTypeParams=""+typeId;
        }


        String url=Urls.doGetCourseListUrl("2", pageNo, pageSize,courseTypeParams, etSearch.getText().toString().trim());

        Log.e("17doit.com","course list request");
        // Tagging with this fragment lets onDestroy cancel the request.
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null stateLayout means the views were unbound, so the late reply is
                        // ignored.
                        if (stateLayout == null) {
                            return;
                        }

                        // Stops the refresh and load-more spinners and rolls back a failed page,
                        // keeping the rows already shown.
                        onLoad();
                        refreshLayout.finishLoadMore(false);
                        if (!isFresh) {
                            pageNo--;
                        } else {
                            stateLayout.showLoadFailed();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com",response);
                        if (stateLayout == null) {
                            return;
                        }

                        CourseListResponse courseListResponse=parseJson(response,CourseListResponse.class);

                        // Only code 200 counts as success; any other code is handled like a
                        // network error below.
                        if(courseListResponse.getCode()==200){
                            List<CourseListResponse.DataBean> list = courseListResponse.getData();
                            // Refresh replaces the rows and clears isFresh so later pages append.
                            if (isFresh) {

                                //刷新信息
                                mAdapter.setNewData(list);
                                isFresh=false;
                            } else {
                                mAdapter.addData(list);
                            }

                            stateLayout.showLoadSuccess();

                            refreshLayout.finishRefresh();

                            // An empty result overrides the success view with the no-data view.
                            if(mAdapter.getData().size()==0){
                                stateLayout.showNoData();
                            }

                            // Load-more stops once the rows held equal the server's totalrows:
                            // with 23 rows and pageSize 10, pages 1 and 2 give 20 and leave it on,
                            // page 3 gives 23 and ends it.
                            if(courseListResponse.getTotalrows()==mAdapter.getData().size()){
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore(true);
                            }




                        }else{
                            // Handled the same way as a network error in onError.
                            if (!isFresh) {
                                pageNo--;
                            } else {
                                stateLayout.showLoadFailed();
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore(false);
                        }


                    }
                });
    }





    //生命周期管理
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
        // Clears the bound view fields, which the request callbacks test for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels any request still running under this fragment's tag.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }


}

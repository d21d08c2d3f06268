/*
 * Shows a paged list of certification courses that can be filtered by course type, using a
 * horizontal type strip and a three-column panel that lists every type. onCreate builds the
 * adapters and listeners, then starts initType and initCourse together. initType fills the shared
 * courseTypeList, and initCourse fetches one page for the current typeId, pageNo and pageSize.
 * Tapping a type in either view updates the selected flag in that shared list, sets typeId, resets
 * to page 1 and reloads. Pull to refresh and the retry view go through refreshData, load-more goes
 * through loadMoreData, and both end in initCourse, whose callbacks use isFresh to decide whether
 * a page replaces or extends the list.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;
import com.velvinor.neuedu.entity.response.CertCourseTypeResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ExaminationCertActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;

    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rvMyCourseList;

    @BindView(R.id.rz_course_type)
    NeuEduHorizontalRecycleView rzCourseType;

    @BindView(R.id.rv_course_type_all)
    NeuEduVerticalRecycleView rvCourseTypeAll;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.ll_type_all)
    LinearLayout llTypeAll;

    @BindView(R.id.ll_type_ani)
    LinearLayout llTypeAni;

    @BindView(R.id.tv_title)
    TextView tv_title;


    UserBean userBean;

    /**
     * Next page to request, counting from 1. loadMoreData raises it before the request, and the
     * failure paths in initCourse lower it again so that a retry asks for the same page.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;

    /**
     * When true, the next successful non-empty page replaces the list instead of being appended.
     * It is set on every refresh or type change and cleared once a page has been shown.
     */
    boolean isFresh = true;

    /**
     * Tracks whether the full type panel llTypeAll is visible, so the more button opens it only
     * when it is closed.
     */
    boolean showTypeAll = false;
    /**
     * Type filter sent with every course request. It starts at 0, which is also the id of the
     * leading entry that initType inserts.
     */
    int typeId = 0;


    /**
     * Holds only the most recent page returned by initCourse; the accumulated list lives in
     * mAdapter.
     */
    List<CertCoursePublicResponse.DataBean> courseDataList= new ArrayList<>();
    BaseQuickAdapter<CertCoursePublicResponse.DataBean, BaseViewHolder> mAdapter;
    BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder> certTypeAdapter;
    BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder> certTypeAdapterAll;

    /**
     * One list shared by both type adapters, so a selected flag set here shows in the strip and
     * the panel alike. initType replaces it with the server list.
     */
    List<CertCourseTypeResponse.DataBean> courseTypeList = new ArrayList<>();

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_cert);
        ButterKnife.bind(this);
        tv_title.setText("认证课");


        // Pull to refresh restarts at page 1, while load-more asks for the next page with the same
        // type filter.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        //stateLayout自动重试的点击监听
        stateLayout.setOnStateViewClickedListener(() -> {
            refreshData();
        });

        //认证课列表
        mAdapter = new BaseQuickAdapter<CertCoursePublicResponse.DataBean, BaseViewHolder>(R.layout.item_examination_cert, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCoursePublicResponse.DataBean item) {
                // Each row loads the course image with Glide, showing the default course image
                // while loading and when the image URL is null.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();

                ImageView iv= (ImageView) helper.getView(R.id.iv_camp_image);
                TextView tv_name= (TextView) helper.getView(R.id.tv_name);

                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(iv);
                tv_name.setText(item.getCertCourseName()+"");


            }

        };
        rvMyCourseList.setAdapter(mAdapter);

        rvMyCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Touches on positions past the end of the data, such as extra rows the adapter
                // may add, are ignored so the get calls below cannot go out of range.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                //避免快速点击
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                // The detail screen receives the id, image URL and name as separate extras, and
                // also the whole item under the key bean.
                Intent intent = new Intent();
                intent.putExtra("certCourseId", mAdapter.getData().get(position).getCertCourseId());
                intent.putExtra("url", mAdapter.getData().get(position).getImageUrl());
                intent.putExtra("name", mAdapter.getData().get(position).getCertCourseName());
                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                intent.setClass(ExaminationCertActivity.this, ExaminationCertDetailActivity.class);
                startActivity(intent);

            }
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //认证课列表-类型列表
        certTypeAdapter = new BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder>(R.layout.item_cert_course_type, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCourseTypeResponse.DataBean item) {
                TextView tvTypeName = (TextView) helper.getView(R.id.tv_type_name);
                LinearLayout llBackground = (LinearLayout) helper.getView(R.id.ll_background);

                tvTypeName.setText(item.getTypeName());
                // Selected entries get the highlighted background and blue text; others get the
                // plain background and grey text. The flag comes from the shared courseTypeList.
                if(item.isSelected()){
                    llBackground.setBackground(getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tvTypeName.setTextColor(Color.rgb(44,145,255));
                }else{

                    llBackground.setBackground(getDrawable(R.drawable.bg_cert_course_type_item));
                    tvTypeName.setTextColor(Color.rgb(124,137,167));
                }



            }

        };
        rzCourseType.setAdapter(certTypeAdapter);



        //更多 中的类型列表
        certTypeAdapterAll = new BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder>(R.layout.item_cert_course_type_all, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCourseTypeResponse.DataBean item) {
                TextView tvTypeName = (TextView) helper.getView(R.id.tv_type_name);
                LinearLayout llBackground = (LinearLayout) helper.getView(R.id.ll_background);

                tvTypeName.setText(item.getTypeName());
                // Same styling as the strip, so a type selected in either view looks alike in
                // both.
                if(item.isSelected()){
                    llBackground.setBackground(getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tvTypeName.setTextColor(Color.rgb(44,145,255));
                }else{

                    llBackground.setBackground(getDrawable(R.drawable.bg_cert_course_type_item));
                    tvTypeName.setTextColor(Color.rgb(124,137,167));
                }


            }

        };
        rvCourseTypeAll.setAdapter(certTypeAdapterAll);

        rvCourseTypeAll.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag first leaves only the tapped type selected. Both adapters
                // are then given the same list and redrawn.
                for (CertCourseTypeResponse.DataBean dataBean : courseTypeList) {
                    dataBean.setSelected(false);
                }
                typeId =courseTypeList.get(position).getTypeId();
                courseTypeList.get(position).setSelected(true);
                certTypeAdapter.setNewData(courseTypeList);
                certTypeAdapter.notifyDataSetChanged();

                certTypeAdapterAll.setNewData(courseTypeList);
                certTypeAdapterAll.notifyDataSetChanged();

                // Choosing a type in the panel also closes the panel.
                showTypeAll = false;
                llTypeAll.setVisibility(View.GONE);

                // The strip and the panel show the same list, so the same position scrolls the
                // strip to the chosen type.
                rzCourseType.smoothScrollToPosition(position);
                // Resetting isFresh and pageNo makes the reload replace the list with page 1 of
                // the new type.
                isFresh = true;
                pageNo = 1;
                initCourse();

            }
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // The panel lays the types out in three columns.
        rvCourseTypeAll.setLayoutManager(new GridLayoutManager(this, 3));

        rzCourseType.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Same selection steps as the panel handler, except that the panel's visibility is
                // untouched and the strip is not scrolled.
                for (CertCourseTypeResponse.DataBean dataBean : courseTypeList) {
                    dataBean.setSelected(false);
                }
                typeId =courseTypeList.get(position).getTypeId();
                courseTypeList.get(position).setSelected(true);
                certTypeAdapter.setNewData(courseTypeList);
                certTypeAdapter.notifyDataSetChanged();

                certTypeAdapterAll.setNewData(courseTypeList);
                certTypeAdapterAll.notifyDataSetChanged();

                isFresh = true;
                pageNo = 1;
                initCourse();

            }
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Both requests start at once, so the first course request uses typeId 0 even if the type
        // list has not arrived yet.
        initType();
        initCourse();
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
    public void onDestroy() {
        // Cancels the requests that initType and initCourse tagged with this activity before the
        // base teardown runs.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();

    }

    @OnClick({R.id.iv_cert_course_more, R.id.iv_close_all, R.id.ll_bg_disabled,R.id.btn_back})
    public void onClick(View v) {

        //避免快速点击
        if (ClickUtil.check(v.getId())) {
            return;
        }
        // The more button opens the type panel only when it is closed. The close icon and
        // ll_bg_disabled both close the panel, and btn_back ends the activity.
        switch (v.getId()) {

            case R.id.iv_cert_course_more:
                if(!showTypeAll){
                    llTypeAll.setVisibility(View.VISIBLE);
                    showTypeAll = true;
                }

                break;

            case R.id.iv_close_all:
                llTypeAll.setVisibility(View.GONE);
                showTypeAll = false;
                break;

            case R.id.ll_bg_disabled:
                llTypeAll.setVisibility(View.GONE);
                showTypeAll = false;
                break;

            case R.id.btn_back:
                finish();
                break;

            default:
                break;
        }
    }

    private void initType() {

        String url = Urls.docertTypeListUrl();
        Log.e("17doit.com",url);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {

                    // A failed type request does nothing, leaving whatever type list is already
                    // shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com",response);
                        CertCourseTypeResponse certCourseTypeResponse = parseJson(response, CertCourseTypeResponse.class);
                        // A leading entry with typeId 0 is built and marked selected, and typeId
                        // is reset to match. The reset happens even when the response code is not
                        // 200.
                        CertCourseTypeResponse.DataBean dataBean = new CertCourseTypeResponse.DataBean();
                        dataBean.setTypeId(0);
                        dataBean.setTypeName("全部");
                        dataBean.setSelected(true);
                        typeId = 0;
                        if (certCourseTypeResponse.getCode() == 200) {
                            courseTypeList =certCourseTypeResponse.getData();

                            // Inserting at index 0 shifts the server types by one. For example,
                            // server types with ids 3 and 7 become the list [0, 3, 7], and tapping
                            // position 2 then sets typeId to 7.
                            courseTypeList.add(0,dataBean);
                            certTypeAdapter.setNewData(courseTypeList);
                            certTypeAdapter.notifyDataSetChanged();

                            certTypeAdapterAll.setNewData(courseTypeList);
                            certTypeAdapterAll.notifyDataSetChanged();

                        } else {
                            showMsg(certCourseTypeResponse.getMsg());
                        }
                    }
                });
    }

    private void initCourse() {
        // The URL carries the current pageNo, pageSize and typeId, so callers must set these
        // fields before calling.
        String url = Urls.doGetCertQuestionUrl("", pageNo, pageSize, typeId);

        Log.e("17doit.com",url);

        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On a request failure the refresh spinner stops and pageNo steps back. A
                        // failed load of page 3 leaves pageNo at 2, so the next load-more asks for
                        // page 3 again; page 1 is never lowered.
                        onLoad();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.e("17doit.com", response);
                        CertCoursePublicResponse certCoursePublicResponse = parseJson(response, CertCoursePublicResponse.class);
                        if (certCoursePublicResponse.getCode() == 200) {
                            courseDataList = certCoursePublicResponse.getData();
                            // An empty first page hides the whole state layout and shows the empty
                            // view instead. An empty later page keeps the list and ends paging.
                            if (courseDataList.size() == 0) {
                                refreshLayout.finishRefresh();
                                if (isFresh) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                // The first page after a refresh replaces the list and clears
                                // isFresh, so later pages from load-more are appended.
                                if (isFresh) {
                                    mAdapter.setNewData(courseDataList);
                                    mAdapter.notifyDataSetChanged();
                                    isFresh = false;
                                } else {
                                    mAdapter.addData(courseDataList);

                                }
                                stateLayout.showLoadSuccess();

                                refreshLayout.finishRefresh();
                                if (mAdapter.getData().size() == 0) {
                                    stateLayout.showNoData();
                                }

                                // Paging stops once the adapter holds exactly as many rows as the
                                // server total. With 23 rows and pageSize 10, pages of 10, 10 and
                                // 3 bring the count to 23 after page 3, which ends load-more.
                                if(certCoursePublicResponse.getTotalrows() == mAdapter.getData().size()){
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }else{
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishLoadMore(true);
                                }
                            }
                        } else {
                            // A failed response code on the first page switches the state layout
                            // to its retry view, whose click listener calls refreshData; on a
                            // later page it gives the page back and keeps the list.
                            showMsg(certCoursePublicResponse.getMsg());
                            if (pageNo > 1) {
                                pageNo--;
                            } else {
                                stateLayout.showLoadFailed();
                            }
                            // Both spinners are stopped because the failure may answer either a
                            // refresh or a load-more.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                });
    }

    private void onLoad() {
        // Returns early when refreshLayout has been cleared, which the binding's unbind does.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();

        // Clears any no-more-data state so load-more is offered again.
        refreshLayout.setNoMoreData(false);
    }

    private void refreshData() {
        // Offline, no request is sent. An empty list switches to the no-network state, while a
        // filled list stays and only a message is shown.
        if (NetworkUtils.isConnected()) {
            isFresh = true;
            pageNo = 1;
            initCourse();
        } else {
           onLoad();
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
        }
    }

    private void loadMoreData() {
        // pageNo is raised before the request, and initCourse lowers it again on failure.
        pageNo ++;
        initCourse();
    }


}

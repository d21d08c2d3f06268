/*
 * Shows a paged list of notices of type 1, fetched over HTTP, with pull-to-refresh, load-more, a
 * retry view and a tap that opens DataDownloadActivity. onCreateView binds the views and wires
 * refresh, load-more and state-view clicks to refreshData and loadMoreData. It then sends the
 * first initCourse request and builds the adapters. pageNo, isFresh and courseDataList are shared
 * state: refreshData resets them, loadMoreData advances pageNo, and the failure paths step it
 * back. Every request is tagged with the fragment so onDestroy can cancel it. Callbacks check
 * refreshLayout for null to detect that onDestroyView already unbound the views.
 */
package com.velvinor.neuedu.fragment.job;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.jobwanted.DataDownloadActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCourseTypeResponse;
import com.velvinor.neuedu.entity.response.NoticeListResponse;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyHotSoptConsultionFragment extends NeuEduLazyLoadFragment {

    /**
     * Set by the view binding and set to null on unbind. Callbacks test this field to see whether
     * the views still exist.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;

    /**
     * Shows mAdapter's notice rows.
     */
    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rvMyCourseList;
    @BindView(R.id.rv_course_type_all)
    NeuEduVerticalRecycleView rvCourseTypeAll;

    /**
     * Shown in place of stateLayout when a refresh returns no rows.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Hidden by onClick together with clearing showTypeAll.
     */
    @BindView(R.id.ll_type_all)
    LinearLayout llTypeAll;
    @BindView(R.id.ll_type_ani)
    LinearLayout llTypeAni;
    /**
     * pageNo goes back to 1 on refresh and grows on load more; initCourse sends it as currentPage.
     */
    Integer pageNo = 1;
    /**
     * Rows asked for per page, sent as the pageSize parameter.
     */
    Integer pageSize = 10;
    /**
     * True means the next non-empty reply replaces the adapter rows instead of appending to them.
     * The first replacement sets it to false, and refreshData sets it back to true.
     */
    boolean isFresh = true;
    boolean showTypeAll = false;
    /**
     * initType resets this to 0, the type id of the "全部" entry it adds.
     */
    int typeId = 0;


    UserBean userBean;
    Unbinder unbinder;
    BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder> mAdapter;
    BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder> certTypeAdapter;
    BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder> certTypeAdapterAll;
    /**
     * Holds only the rows of the latest reply. Each successful reply replaces it.
     */
    List<NoticeListResponse.DataDTO> courseDataList = new ArrayList<>();
    List<CertCourseTypeResponse.DataBean> courseTypeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_hot_spot_consultion;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches the course types and adds a selected "全部" entry with id 0 in front of them. The
     * combined list goes to both type adapters. A non-200 code shows the server message, and a
     * network error is ignored.
     */
    private void initType() {
        String courseTypeUrl = Urls.doGetCertCourseTypeUrl();
        Log.e("sample.example", courseTypeUrl);
        OkHttpUtils.get().tag(MyHotSoptConsultionFragment.this).url(courseTypeUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("sample.example", response);
                CertCourseTypeResponse courseTypeResponse = parseJson(response, CertCourseTypeResponse.class);
                CertCourseTypeResponse.DataBean allType = new CertCourseTypeResponse.DataBean();
                allType.setTypeId(0);
                allType.setTypeName("全部");
                allType.setSelected(true);
                typeId = 0;
                if (courseTypeResponse.getCode() == 200) {
                    // The list from the response is changed in place when the extra entry is
                    // inserted at index 0, so that entry is always first.
                    courseTypeList = courseTypeResponse.getData();
                    courseTypeList.add(0, allType);
                    certTypeAdapter.setNewData(courseTypeList);
                    certTypeAdapter.notifyDataSetChanged();
                    certTypeAdapterAll.setNewData(courseTypeList);
                    certTypeAdapterAll.notifyDataSetChanged();
                } else {
                    showMsg(courseTypeResponse.getMsg());
                }
            }
        });
    }

    /**
     * Requests page pageNo of notice type 1 with pageSize rows. A successful non-empty reply
     * replaces the adapter rows when isFresh is true and appends to them otherwise. Both failure
     * paths undo the pageNo step that a load-more made.
     */
    private void initCourse() {
        String courseUrl = Urls.noticeList();
        Log.e("TAG", "page == " + pageNo);
        Log.e("sample.example333", courseUrl);
        OkHttpUtils.get().tag(MyHotSoptConsultionFragment.this).url(courseUrl).addParams("noticeType", "1")
                .addParams("currentPage", String.valueOf(pageNo)).addParams("pageSize", String.valueOf(pageSize)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the refresh and load more animations and steps pageNo back so the failed
                // page is asked for again; the state layout does not change.
                onLoad();
                if (pageNo > 1) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("sample.example333", response);
                // The view was destroyed while the request was in flight, so the reply is dropped.
                if (refreshLayout == null) {
                    return;
                }
                NoticeListResponse courseResponse = parseJson(response, NoticeListResponse.class);
                // Only code 200 counts as success. Any other code goes to the failure branch with
                // the server's message.
                if (courseResponse.getCode() == 200) {
                    courseDataList = courseResponse.getData();
                    for (int i = 0; i < courseDataList.size(); i++) {
                        Log.e("sample.example", courseDataList.get(i).getNoticeName());
                    }
                    // An empty page after a refresh hides the list and shows llEmpty; an empty
                    // later page keeps the shown rows and ends paging.
                    if (courseDataList.size() == 0) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        if (isFresh) {
                            llEmpty.setVisibility(View.VISIBLE);
                            stateLayout.setVisibility(View.GONE);
                        }
                    } else {
                        llEmpty.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.VISIBLE);
                        if (isFresh) {
                            mAdapter.setNewData(courseDataList);
                            mAdapter.notifyDataSetChanged();
                            isFresh = false;
                        } else {
                            mAdapter.addData(courseDataList);
                            mAdapter.notifyDataSetChanged();
                        }
                        stateLayout.showLoadSuccess();
                        refreshLayout.finishRefresh();
                        if (mAdapter.getData().size() == 0) {
                            stateLayout.showNoData();
                        }
                        Log.e("tag", "------" + courseResponse.getTotalrows());
                        // The comparison uses exact equality with the server's total. For example,
                        // with totalrows 25 and pageSize 10, pages of 10, 10 and 5 rows give 10,
                        // 20 and 25 shown rows. Only the third page turns load-more off.
                        if (courseResponse.getTotalrows() == mAdapter.getData().size()) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishLoadMore(true);
                        }
                    }
                } else {
                    // On a later page, pageNo steps back so the next load-more asks for the same
                    // page again. A failed first page shows the failed state instead.
                    onLoad();
                    refreshLayout.finishLoadMore(false);
                    if (pageNo > 1) {
                        pageNo--;
                    } else {
                        stateLayout.showLoadFailed();
                    }
                    showMsg(courseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Stops the refresh animation and turns load-more back on. It does nothing once the views are
     * unbound.
     */
    private void onLoad() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * When offline, it keeps any rows already shown and only shows a message. The no-network state
     * appears only when the list is empty. When online, it restarts at page 1 with isFresh set, so
     * the reply replaces all rows.
     */
    private void refreshData() {
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
        } else {
            isFresh = true;
            pageNo = 1;
            // Starts a new list object; the old one may be the adapter's data from an earlier
            // reply.
            courseDataList = new ArrayList<>();
            initCourse();
        }
    }

    /**
     * pageNo is advanced before the request. The failure paths in initCourse decrement it again to
     * undo this.
     */
    private void loadMoreData() {
        pageNo++;
        initCourse();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_hot_spot_consultion, container, false);
        // Fills the @BindView fields and routes the iv_close_all and ll_bg_disabled clicks to
        // onClick. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        // Tapping the state view, for example the no-network or failed state, retries through
        // refreshData.
        stateLayout.setOnStateViewClickedListener(() -> refreshData());

        // This runs before mAdapter exists, and the reply uses mAdapter. It depends on the
        // callback arriving after onCreateView has returned.
        initCourse();

        mAdapter = new BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder>(R.layout.item_notice_list, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, NoticeListResponse.DataDTO dto) {
                ImageView ivCourseImage = holder.getView(R.id.iv_course_image);
                TextView tvCourseName = holder.getView(R.id.tv_course_name);
                TextView tvNumber = holder.getView(R.id.tv_number);
                TextView tvYuan = holder.getView(R.id.tv_yuan);
                TextView tvPrice = holder.getView(R.id.tv_price);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                Glide.with(mContext).load(dto.getNoticeCover()).apply(options).into(ivCourseImage);

                tvCourseName.setText(dto.getNoticeName());

                // A dayAgo of 0 shows "今日内". Any other value is shown with a suffix, so 3 becomes
                // "3天前".
                if(dto.getDayAgo() == 0){
                    tvPrice.setText("今日内");
                }else {
                    tvPrice.setText(dto.getDayAgo()+"天前");
                }
                tvNumber.setText(String.valueOf(dto.getNoticeHits() + "人看过"));
            }
        };
        rvMyCourseList.setAdapter(mAdapter);
        rvMyCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps at positions beyond the data rows.
                if(position >= mAdapter.getData().size()){
                    return;
                }
                if (ClickUtil.check(view.getId())) return;
                Intent intent = new Intent();
                // The notice id is passed to DataDownloadActivity as a String extra named
                // noticeId.
                intent.putExtra("noticeId", String.valueOf(mAdapter.getData().get(position).getNoticeId()));
                intent.setClass(getHoldingActivity(), DataDownloadActivity.class);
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

        // Draws each course type with the selected background and blue text (44, 145, 255) when
        // isSelected is true. Otherwise it uses the plain background and grey text (124, 137,
        // 167).
        certTypeAdapter = new BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder>(R.layout.item_cert_course_type, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder holder, CertCourseTypeResponse.DataBean dto) {
                TextView tvTypeName = holder.getView(R.id.tv_type_name);
                LinearLayout llBg = holder.getView(R.id.ll_background);
                tvTypeName.setText(dto.getTypeName());
                if (dto.isSelected()) {
                    llBg.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tvTypeName.setTextColor(Color.rgb(44, 145, 255));
                } else {
                    llBg.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item));
                    tvTypeName.setTextColor(Color.rgb(124, 137, 167));
                }
            }
        };

        return view;
    }

    /**
     * Both views close the type panel by hiding llTypeAll and clearing showTypeAll.
     */
    @OnClick({R.id.iv_close_all, R.id.ll_bg_disabled})
    public void onClick(View v) {
        if (ClickUtil.check(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_close_all:
            case R.id.ll_bg_disabled:
                llTypeAll.setVisibility(View.GONE);
                showTypeAll = false;
                break;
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
        // Sets the bound fields to null. Callbacks that arrive later see refreshLayout as null and
        // skip their work.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with this fragment, so no reply is handled after the
        // fragment is destroyed.
        OkHttpUtils.getInstance().cancelTag(MyHotSoptConsultionFragment.this);
        super.onDestroy();
    }

}

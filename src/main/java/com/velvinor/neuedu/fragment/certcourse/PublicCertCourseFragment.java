/*
 * Shows a paged list of public certificate courses, filtered by a course type picked from a
 * horizontal strip or from a three-column grid that opens over it. onCreateView binds the views,
 * builds the three adapters and then calls initType and initCourse. Both send GET requests tagged
 * with the fragment, and their callbacks fill the adapters. Paging state is shared in pageNo,
 * isFresh and typeId: refresh, a type click and the first load start again at page 1 with isFresh
 * set, while load-more advances pageNo and appends. courseTypeList backs both type adapters, so a
 * selection made in one shows in the other, and tapping a course opens its detail screen with its
 * id.
 */
package com.velvinor.neuedu.fragment.certcourse;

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

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;
import com.velvinor.neuedu.entity.response.CertCourseTypeResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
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

public class PublicCertCourseFragment extends NeuEduLazyLoadFragment {

    UserBean userBean;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding sets
     * the view fields to null, which the refreshLayout null checks in onLoad and the course
     * callback detect.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.rv_course_type)
    NeuEduHorizontalRecycleView rvCourseType;
    @BindView(R.id.rv_course_type_all)
    NeuEduVerticalRecycleView rvCourseTypeAll;
    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rvMyCourseList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_type_all)
    LinearLayout llTypeAll;
    @BindView(R.id.ll_type_ani)
    LinearLayout llTypeAni;

    /**
     * Holds every page loaded so far, one after another, and its size is compared with the
     * server's total row count to decide whether load-more stays enabled.
     */
    BaseQuickAdapter<CertCoursePublicResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * The strip and grid adapters are given the same courseTypeList each time it changes, so both
     * show the same entries and the same selection.
     */
    BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder> certTypeAdapter;
    BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder> certTypeAdapterAll;

    /**
     * pageNo counts from 1 and is sent with pageSize on each course request. isFresh marks that
     * the pending response replaces the list instead of appending; it stays true after an empty
     * first page.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    boolean isFresh = true;
    /**
     * Mirrors whether the type grid panel llTypeAll is visible.
     */
    boolean showTypeAll = false;
    /**
     * Type filter sent with each course request; 0 is the id given to the extra leading entry
     * built in initType.
     */
    int typeId = 0;

    List<CertCoursePublicResponse.DataBean> courseDataList = new ArrayList<>();
    List<CertCourseTypeResponse.DataBean> courseTypeList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Fetches the course types and puts an extra entry with type id 0 at index 0, marked selected,
     * ahead of the server's types; typeId is reset to 0 so the filter matches the highlighted
     * entry.
     */
    private void initType() {
        String url = Urls.doGetCertCourseTypeUrl();
        Log.e("app.example", url);
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("app.example", response);

                        CertCourseTypeResponse certCourseTypeResponse = parseJson(response, CertCourseTypeResponse.class);

                        CertCourseTypeResponse.DataBean dataBeanAll = new CertCourseTypeResponse.DataBean();
                        dataBeanAll.setTypeId(0);
                        dataBeanAll.setTypeName("全部");
                        dataBeanAll.setSelected(true);
                        typeId = 0;

                        if (certCourseTypeResponse.getCode() == 200) {
                            // courseTypeList becomes the response's own list, and the click
                            // handlers index it by adapter position, so the inserted leading entry
                            // shifts every server type up by one.
                            courseTypeList = certCourseTypeResponse.getData();
                            courseTypeList.add(0, dataBeanAll);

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

    /**
     * Requests page pageNo for typeId, with the remaining arguments constant. The callback
     * replaces the adapter data when isFresh is set and appends otherwise.
     */
    private void initCourse() {
        String url = Urls.doGetCertCourseListUrl("", 1, pageNo, pageSize, typeId, "");
        Log.e("TAG", "page == " + pageNo);
        Log.e("app.example", url);
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the spinners are stopped and a failed load-more
                        // gives its page back; the list is left as it was.
                        if (!isFresh) {
                            pageNo--;
                        }
                        PublicCertCourseFragment.this.onLoad();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response can arrive after onDestroyView has unbound the views;
                        // refreshLayout is then null and nothing is touched.
                        if (refreshLayout == null) {
                            return;
                        }
                        Log.e("app.example", response);
                        CertCoursePublicResponse certCoursePublicResponse = parseJson(response, CertCoursePublicResponse.class);
                        if (certCoursePublicResponse.getCode() == 200) {
                            courseDataList = certCoursePublicResponse.getData();
                            for (int i = 0; i < courseDataList.size(); i++) {
                                Log.e("app.example", courseDataList.get(i).getCertCourseName());
                            }

                            // An empty first page shows the empty view; an empty later page keeps
                            // the list. Either way refresh and load-more are finished.
                            if (courseDataList.size() == 0) {
                                if (isFresh) {
                                    llEmpty.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                llEmpty.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);

                                // The first non-empty page clears isFresh, so the pages that
                                // load-more fetches afterwards are appended.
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
                                Log.e("tag", "------" + certCoursePublicResponse.getTotalrows());
                                // Worked example: with totalrows 23 and pageSize 10 the list holds
                                // 10, then 20, then 23 items, and only after the third page do the
                                // counts match and load-more turn off. The test is equality, so
                                // the loaded count has to reach the total exactly.
                                if (certCoursePublicResponse.getTotalrows() == mAdapter.getData().size()) {
                                    refreshLayout.setNoMoreData(true);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.setNoMoreData(false);
                                    refreshLayout.finishLoadMore(true);
                                }
                            }
                        } else {
                            // A failed load-more gives its page number back. A failed first page
                            // shows the failure state, whose click listener retries through
                            // refreshData.
                            if (!isFresh) {
                                pageNo--;
                            }
                            onLoad();
                            showMsg(certCoursePublicResponse.getMsg());
                            if (isFresh) {
                                stateLayout.showLoadFailed();
                            }
                        }
                    }
                });
    }

    /**
     * Stops both spinners, ends load-more as failed and re-enables it so the user can try again;
     * used on request errors and when offline.
     */
    private void onLoad() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Offline, it stops the spinners and either shows the no-network state when nothing is loaded
     * yet, or shows a message and keeps the current list. Online, it starts again at page 1 with
     * isFresh set so the response replaces the list. typeId is kept, so a refresh stays within the
     * selected type.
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
            courseDataList = new ArrayList<>();
            initCourse();
        }
    }

    /**
     * pageNo is advanced before the request and rolled back when it fails, so a failed
     * load-more retries that page on the next attempt.
     */
    private void loadMoreData() {
        pageNo++;
        initCourse();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_public_cert_course, container, false);
        // Binding fills the @BindView fields and wires the @OnClick method; every view use below
        // depends on it running first.
        unbinder = ButterKnife.bind(this, rootView);

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        stateLayout.setOnStateViewClickedListener(() -> refreshData());

        mAdapter = new BaseQuickAdapter<CertCoursePublicResponse.DataBean, BaseViewHolder>(R.layout.item_public_cert_course_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCoursePublicResponse.DataBean item) {
                ImageView ivCourseImage = helper.getView(R.id.iv_course_image);
                TextView tvCourseName = helper.getView(R.id.tv_course_name);
                TextView tvNumber = helper.getView(R.id.tv_number);
                TextView tvYuan = helper.getView(R.id.tv_yuan);
                TextView tvPrice = helper.getView(R.id.tv_price);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(ivCourseImage);

                tvCourseName.setText(item.getCertCourseName());

                // Displayed learner count is scaled up by tier
                int userTotal = item.getUserTotal();
                if (userTotal < 20) {
                    tvNumber.setText("200+人学习");
                } else if (userTotal == 21 || (userTotal >= 20 && userTotal <= 50)) {
                    tvNumber.setText(userTotal * 21 + "人学习");
                } else if (userTotal == 51 || (userTotal > 50 && userTotal <= 100)) {
                    tvNumber.setText(userTotal * 15 + "人学习");
                } else if (userTotal == 101 || (userTotal > 100 && userTotal <= 200)) {
                    tvNumber.setText(userTotal * 12 + "人学习");
                } else if (userTotal == 201 || (userTotal > 200 && userTotal <= 500)) {
                    tvNumber.setText(userTotal * 9 + "人学习");
                } else if (userTotal == 501 || (userTotal > 500 && userTotal <= 999)) {
                    tvNumber.setText(userTotal * 5 + "人学习");
                } else if (userTotal >= 1000) {
                    tvNumber.setText(userTotal * 4 + "人学习");
                }

                // A zero price hides the currency label and shows a fixed text; any other price is
                // formatted by Tools.spanStringForPrice.
                if (item.getCertCoursePrice() == 0) {
                    tvYuan.setVisibility(View.GONE);
                    tvPrice.setText("免费");
                } else {
                    tvYuan.setVisibility(View.VISIBLE);
                    tvPrice.setText(Tools.spanStringForPrice(item.getCertCoursePrice()));
                }
            }
        };
        rvMyCourseList.setAdapter(mAdapter);
        rvMyCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the data size are ignored, so the lookup below stays in
                // range.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // When ClickUtil.check returns true for this view id, the tap is dropped.
                if (ClickUtil.check(view.getId())) {
                    return;
                }

                Intent intent = new Intent();
                // The detail activity receives only the course id, under the key certCourseId.
                intent.putExtra("certCourseId", mAdapter.getData().get(position).getCertCourseId());
                intent.setClass(getHoldingActivity(), PublicCertCourseDetailActivity.class);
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


        // Selected entries get the highlighted background and blue text; all others get the plain
        // background and grey-blue text.
        certTypeAdapter = new BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder>(R.layout.item_cert_course_type, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCourseTypeResponse.DataBean item) {
                TextView tvTypeName = helper.getView(R.id.tv_type_name);
                LinearLayout llBackground = helper.getView(R.id.ll_background);

                tvTypeName.setText(item.getTypeName());

                if (item.isSelected()) {
                    llBackground.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tvTypeName.setTextColor(Color.rgb(44, 145, 255));
                } else {
                    llBackground.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item));
                    tvTypeName.setTextColor(Color.rgb(124, 137, 167));
                }
            }
        };
        rvCourseType.setAdapter(certTypeAdapter);


        // Renders the same way as the strip, but with the grid item layout.
        certTypeAdapterAll = new BaseQuickAdapter<CertCourseTypeResponse.DataBean, BaseViewHolder>(R.layout.item_cert_course_type_all, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCourseTypeResponse.DataBean item) {
                TextView tvTypeName = helper.getView(R.id.tv_type_name);
                LinearLayout llBackground = helper.getView(R.id.ll_background);

                tvTypeName.setText(item.getTypeName());

                if (item.isSelected()) {
                    llBackground.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tvTypeName.setTextColor(Color.rgb(44, 145, 255));
                } else {
                    llBackground.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item));
                    tvTypeName.setTextColor(Color.rgb(124, 137, 167));
                }
            }
        };
        rvCourseTypeAll.setAdapter(certTypeAdapterAll);
        rvCourseTypeAll.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag, selects the tapped entry and takes its typeId, then
                // resets both adapters to the shared list so the strip and grid match. The grid
                // closes, and the strip scrolls to the same position, which lines up because both
                // show the same list. Page 1 is then requested for the new type.
                for (CertCourseTypeResponse.DataBean item : courseTypeList) {
                    item.setSelected(false);
                }

                typeId = courseTypeList.get(position).getTypeId();

                courseTypeList.get(position).setSelected(true);

                certTypeAdapter.setNewData(courseTypeList);
                certTypeAdapter.notifyDataSetChanged();
                certTypeAdapterAll.setNewData(courseTypeList);
                certTypeAdapterAll.notifyDataSetChanged();

                showTypeAll = false;
                llTypeAll.setVisibility(View.GONE);
                rvCourseType.smoothScrollToPosition(position);

                isFresh = true;
                pageNo = 1;
                initCourse();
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
        // Lays out the expanded type grid with three entries per row.
        rvCourseTypeAll.setLayoutManager(new GridLayoutManager(getContext(), 3));

        rvCourseType.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same as the grid handler above, except that the grid panel is not touched and
                // the strip does not scroll.
                for (CertCourseTypeResponse.DataBean item : courseTypeList) {
                    item.setSelected(false);
                }

                typeId = courseTypeList.get(position).getTypeId();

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

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Both requests go out together. The adapters are built above because both callbacks write
        // into them.
        initType();
        initCourse();

        return rootView;
    }

    @Override
    protected void initView(View view, Bundle bundle) {

    }

    /**
     * The more button opens the type grid, and the close button and the backdrop both hide it;
     * showTypeAll is kept in step with its visibility.
     */
    @OnClick({R.id.iv_cert_course_more, R.id.iv_close_all, R.id.ll_bg_disabled})
    public void onClick(View v) {
        if (ClickUtil.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_cert_course_more:
                if (!showTypeAll) {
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
        }
    }

    @Override
    public void initData() {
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
        // Clears the bound views and cancels pending requests; callbacks already posted may still
        // run, which is why onLoad checks for null.
        OkHttpUtils.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Requests from initType and initCourse both carry this fragment as their tag, so
        // cancelling by tag stops any that are still pending.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Names the same layout that onCreateView inflates directly.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_cert_course;
    }
}

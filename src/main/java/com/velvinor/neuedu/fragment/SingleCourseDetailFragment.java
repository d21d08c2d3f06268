/*
 * Shows one course's name, optional description, optional image and section count, with a
 * two-column grid of recommended courses below them. The five course values travel in the
 * arguments bundle. newInstance and updateArguments write that bundle, and onCreate and then
 * onCreateView read it back. Pull-to-refresh, load-more and the state layout's retry all run the
 * same GET, built from courseId, and a successful GET replaces the whole grid. Tapping a grid item
 * or the "more" view starts another activity and finishes the holding one.
 */
package com.velvinor.neuedu.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LectureSingleCourseListActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.FullScreenImageDialog;
import com.velvinor.neuedu.entity.response.MyStudyCourseListResponse;
import com.velvinor.neuedu.entity.response.SingleCourseDetailResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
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

public class SingleCourseDetailFragment extends BaseFragment {

    public static final String TITLE = "title";
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_description)
    TextView tvCourseDescription;
    @BindView(R.id.tv_course_quantity)
    TextView tvCourseQuantity;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    /**
     * Copies of the argument values. courseId and videoQuantity come from Bundle.getInt, which
     * gives 0 for a missing key, so the values are 0 rather than null once they have been read.
     */
    String courseName;
    Integer courseId;
    Integer videoQuantity;
    String descImage;
    String courseDescription;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.desc_image)
    ImageView imageViewDesc;

    /**
     * Stores the five values under the keys that onCreate and onCreateView read back. The
     * response's sectionQuantity is stored under "videoQuantity".
     */
    public static SingleCourseDetailFragment newInstance(SingleCourseDetailResponse.DataBean dataBean) {
        SingleCourseDetailFragment fragment = new SingleCourseDetailFragment();
        Bundle args = new Bundle();
        args.putInt("courseId", dataBean.getCourseId());
        args.putString("courseName", dataBean.getCourseName());
        args.putString("courseDescription", dataBean.getCourseDescription());
        args.putInt("videoQuantity", dataBean.getSectionQuantity());
        args.putString("descImage", dataBean.getDescImage());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;

    /**
     * Rebuilt on every onCreateView. Its data list is what the refresh logic checks to decide
     * between the no-network page and a short message.
     */
    BaseQuickAdapter<MyStudyCourseListResponse.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_course_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments can be absent here, so the fields are only filled when a bundle exists.
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getInt("courseId");
            courseName = bundle.getString("courseName");
            courseDescription = bundle.getString("courseDescription");
            descImage = bundle.getString("descImage");
            videoQuantity = bundle.getInt("videoQuantity");

        }
    }

    /**
     * Reads the arguments again without a null check, so the fragment must have arguments by now.
     * Re-reading means values changed by updateArguments show up whenever the view is created
     * again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_course_detail, container, false);
        // Binding must come first, because every view field used below is null until it runs.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        courseId = bundle.getInt("courseId");
        courseName = bundle.getString("courseName");
        courseDescription = bundle.getString("courseDescription");
        descImage = bundle.getString("descImage");
        videoQuantity = bundle.getInt("videoQuantity");
        tvCourseName.setText(courseName);
        // A null or blank description hides the text view entirely instead of leaving an empty
        // gap.
        if (Tools.isNotBlank(courseDescription)) {
            tvCourseDescription.setText(courseDescription);
            tvCourseDescription.setVisibility(View.VISIBLE);
        } else {
            tvCourseDescription.setVisibility(View.GONE);
        }
        if (Tools.isNotBlank(descImage)) {
            RequestOptions option = new RequestOptions();
            // Both the placeholder and the fallback show the default course image, so the view is
            // never empty while loading or when Glide gets a null model.
            option.placeholder(R.mipmap.course_image_default);
            option.fallback(R.mipmap.course_image_default);

            RequestOptions.circleCropTransform();
            option.transforms(new RoundedCorners(6));
            Glide.with(getContext()).load(descImage).apply(option).into(imageViewDesc);

            imageViewDesc.setVisibility(View.VISIBLE);

            imageViewDesc.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    // Long-press opens the bitmap currently held by the image view in a
                    // full-screen dialog. Returning true consumes the event.
                    new FullScreenImageDialog(getContext(), ((BitmapDrawable) imageViewDesc.getDrawable()).getBitmap()).show();
                    return true;
                }
            });

        } else {
            imageViewDesc.setVisibility(View.GONE);
        }

        // The count is embedded in fixed text; for example, videoQuantity 12 gives "共12节课".
        tvCourseQuantity.setText("共" + videoQuantity + "节课");

        // Refresh, load-more and the state-view retry all end in initRecomendCourseInfo; only
        // refresh and retry check the network first.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        stateLayout.setOnStateViewClickedListener(() -> refreshData());

        //Adapter
        mAdapter = new BaseQuickAdapter<MyStudyCourseListResponse.DataBean, BaseViewHolder>(
                R.layout.item_my_near_study,
                new ArrayList<MyStudyCourseListResponse.DataBean>()) {

            // Binds one grid cell: the course image with the same placeholder and rounded corners,
            // and the name, with a null name shown as an empty string.
            @Override
            protected void convert(final BaseViewHolder helper, MyStudyCourseListResponse.DataBean item) {

                ImageView ivColleagueAvatar = helper.getView(R.id.iv_course_image);
                RequestOptions option = new RequestOptions();
                option.placeholder(R.mipmap.course_image_default);
                option.fallback(R.mipmap.course_image_default);

                RequestOptions.circleCropTransform();
                option.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(item.getImageUrl()).apply(option).into(ivColleagueAvatar);

                helper.setText(R.id.tv_course_name, item.getCourseName() == null ? "" : item.getCourseName());

            }

        };
        rvCourseList.setAdapter(mAdapter);

        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the end of the data, for example a touch on a cell that
                // is not a data item.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // When ClickUtil.check reports true for this view's id, the tap is dropped.
                if (ClickUtil.check(view.getId())) {
                    return;
                }
                int courseId = mAdapter.getData().get(position).getCourseId();
                Intent intent = new Intent();
                intent.putExtra("courseId", courseId);
                intent.setClass(getContext(), SingleCourseDetailActivity.class);
                startActivity(intent);
                // Finishing the holding activity means the new detail screen replaces it rather
                // than stacking on top.
                getHoldingActivity().finish();
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Two columns, so for example five recommended courses fill three rows.
        rvCourseList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Every view creation starts a fetch at once, without the network check that refreshData
        // does.
        initRecomendCourseInfo();

        return view;
    }

    /**
     * When offline, stops the refresh spinner first. With an empty grid it shows the full
     * no-network page; otherwise it shows only a message, so the cached list stays visible.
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
            initRecomendCourseInfo();
        }
    }

    /**
     * Ends the refresh and clears the no-more-data flag that a successful fetch sets, so load-more
     * can fire again. Null-checked because the view may already be unbound.
     */
    private void onLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * There is no paging: load-more repeats the same request, and a successful reply replaces the
     * whole list.
     */
    private void loadMoreData() {
        initRecomendCourseInfo();
    }


    /**
     * The URL depends only on courseId. Both callbacks may run after onDestroyView, when the bound
     * views are null, which is why each view use is guarded.
     */
    private void initRecomendCourseInfo() {
        String url = Urls.doGetSingleRecommendUrl(courseId);
        Log.e("17doit.com", url);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure stops both spinners, marks the load-more as failed and
                        // shows the failed state, even when the grid already holds data.
                        onLoad();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                        }
                        if (stateLayout != null) {
                            stateLayout.showLoadFailed();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        MyStudyCourseListResponse myStudyCourseListResponse = parseJson(response, MyStudyCourseListResponse.class);
                        // Only code 200 fills the list; any other code shows the failed state and
                        // stops the refresh and load-more spinners.
                        if (myStudyCourseListResponse.getCode() == 200) {
                            List<MyStudyCourseListResponse.DataBean> dataBeanList = myStudyCourseListResponse.getData();
                            // setNewData swaps in the reply's list, dropping any earlier items.
                            mAdapter.setNewData(dataBeanList);
                            // showLoadSuccess right after showNoData replaces that state.
                            if (dataBeanList.size() == 0 && stateLayout != null) {
                                stateLayout.showNoData();
                            }
                            if (stateLayout != null) {
                                stateLayout.showLoadSuccess();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore(true);
                                // Marks the end of data so load-more stops until onLoad clears the
                                // flag after a later failure or offline refresh.
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            onLoad();
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore(false);
                            }
                            if (stateLayout != null) {
                                stateLayout.showLoadFailed();
                            }
                        }
                    }
                });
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
        // Clears the bound view fields. Later network callbacks rely on those nulls to skip view
        // updates.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Bound to the "more" view by the binding class, which also wraps it in a debouncing listener.
     */
    @OnClick(R.id.tv_single_more)
    public void onViewClicked(View view) {
        if (ClickUtil.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.tv_single_more) {
            Intent intent = new Intent();
            intent.setClass(getHoldingActivity(), LectureSingleCourseListActivity.class);
            // courseType 2 is passed to the list activity unchanged; the holding activity is then
            // finished, as in the grid tap.
            intent.putExtra("courseType", 2);
            startActivity(intent);
            getHoldingActivity().finish();
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        Log.e("Rationale", permission);
        return super.shouldShowRequestPermissionRationale(permission);
    }


    /**
     * Overwrites the five values in the existing bundle in place and does nothing when the
     * fragment has no arguments, though it still logs. Views already on screen are not updated;
     * the new values appear only when onCreateView runs again.
     */
    public void updateArguments(SingleCourseDetailResponse.DataBean dataBean) {

        Bundle args = getArguments();
        if (args != null) {
            args.putInt("courseId", dataBean.getCourseId());
            args.putString("courseName", dataBean.getCourseName());
            args.putString("courseDescription", dataBean.getCourseDescription());
            args.putInt("videoQuantity", dataBean.getSectionQuantity());
            args.putString("descImage", dataBean.getDescImage());

        }
        Log.d(TAG, "updateArguments: " + dataBean);
    }

}

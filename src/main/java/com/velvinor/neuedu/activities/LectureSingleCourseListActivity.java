/*
 * Shows a two-column grid of courses fetched page by page over HTTP, using a lecture card when the
 * intent's courseType is 1 and a generic course card otherwise. handleIntent stores title,
 * courseType and typeId, and initView then sets the heading, builds the adapter, wires refresh,
 * load-more, retry and search, and requests the first page. Every request goes through
 * initCourseListInfo, whose callback replaces or appends rows depending on isFresh and updates the
 * refresh footer. pageNo and isFresh are the shared state that refreshData, loadMoreData and
 * onLoadFailed adjust around that call. Tapping a row opens a detail screen chosen by that row's
 * own course type.
 */
package com.velvinor.neuedu.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.NeuCommonDealViewUtils;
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

public class LectureSingleCourseListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    /**
     * pageNo is 1-based and is sent with every request, together with pageSize as the page length.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> mAdapter;
    /**
     * When true, the next successful response replaces the list instead of appending to it. It
     * starts true so that the first page fills the empty adapter.
     */
    boolean isFresh = true;

    /**
     * A value of 1 selects the lecture layout and heading, and 2 selects a fixed heading. A value
     * of 0, which is what a missing extra gives, is sent to the server as an empty course type.
     */
    Integer courseType;
    Integer typeId;
    String title = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_single_course_list);
        try {
            ButterKnife.bind(this);
            initView();
        } catch (Exception ex) {

        }
    }

    private void initView() {
        // courseType is an Integer compared with ==, which unboxes it, so it must be non-null
        // here; handleIntent is the only place that sets it.
        if (courseType == 1) {
            tvTitle.setText("讲 座");
        } else if (courseType == 2) {
            tvTitle.setText("甄选新课");
        } else {
            tvTitle.setText(title);
        }
        // The pull gesture and the state view's retry both restart from page 1, while load-more
        // asks for the following page.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadMoreData());
        stateLayout.setOnStateViewClickedListener(() -> refreshData());
        if (courseType == 1) {
            // The lecture card shows a rounded image, falling back to the default course image,
            // plus the name and description; null texts are shown as empty.
            mAdapter = new BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder>(R.layout.item_course_list_lecture, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder holder, CourseListResponse.DataBean t) {
                    try {
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_course_image);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.course_image_default);
                        options.fallback(R.mipmap.course_image_default);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        Glide.with(mContext).load(t.getImageUrl()).apply(options).into(imageView);
                        holder.setText(R.id.tv_course_name, t.getCourseName() == null ? "" : t.getCourseName());
                        holder.setText(R.id.tv_course_description, t.getCourseDescription() == null ? "" : t.getCourseDescription());
                    } catch (Exception ex) {

                    }
                }
            };
        } else {
            // For other course types the grid card shows the image and name, and the rest of the
            // card is handed to NeuCommonDealViewUtils.dealSpecialAndSelect with the item and
            // holder.
            mAdapter = new BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder>(R.layout.item_home_grid_single_list_detail, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder holder, CourseListResponse.DataBean t) {
                    try {
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_course_image);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.course_image_default);
                        options.fallback(R.mipmap.course_image_default);
                        RequestOptions.circleCropTransform();
                        options.transforms(new RoundedCorners(6));
                        Glide.with(mContext).load(t.getImageUrl()).apply(options).into(imageView);
                        holder.setText(R.id.tv_course_name, t.getCourseName() == null ? "" : t.getCourseName());
                        NeuCommonDealViewUtils.dealSpecialAndSelect(t, holder);
                    } catch (Exception ex) {

                    }
                }
            };
        }
        rvCourseList.setAdapter(mAdapter);
        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the last data item are ignored; with 10 rows loaded, position 10
                // does nothing.
                if (position >= LectureSingleCourseListActivity.this.mAdapter.getData().size()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("courseId", LectureSingleCourseListActivity.this.mAdapter.getData().get(position).getCourseId());
                // The detail screen depends on the tapped item's courseType, not on the list's: 1
                // opens LectureDetailActivity and anything else opens SingleCourseDetailActivity.
                // Both receive the item's courseId.
                if (LectureSingleCourseListActivity.this.mAdapter.getData().get(position).getCourseType() == 1) {
                    intent.setClass(LectureSingleCourseListActivity.this, LectureDetailActivity.class);
                } else {
                    intent.setClass(LectureSingleCourseListActivity.this, SingleCourseDetailActivity.class);
                }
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
        rvCourseList.setLayoutManager(new GridLayoutManager(this, 2));

        etSearch.clearFocus();
        // Focusing the search box does not allow typing here. Instead it opens
        // CourseSearchActivity with this list's courseType and title, then drops focus so that the
        // next tap fires the listener again.
        etSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // 此处为得到焦点时的处理内容
                Intent intent = new Intent();
                intent.setClass(this, CourseSearchActivity.class);
                intent.putExtra("courseType", courseType);
                intent.putExtra("title", title);
                startActivity(intent);
                etSearch.clearFocus();
            }
        });
        // This is the first request; pageNo is 1 and isFresh is true, so the response replaces the
        // list.
        initCourseListInfo();
    }

    /**
     * When offline, the refresh spinner stops and the no-network view appears only if the list is
     * empty; otherwise the rows stay and a message is shown. When online, the list restarts at
     * page 1 in replace mode.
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
            initCourseListInfo();
        }
    }

    /**
     * Stops the refresh spinner and re-enables load-more, which a previous last page may have
     * disabled.
     */
    private void onLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * A failed load-more gives its page back and keeps the listed rows; a failed first page shows
     * the failed view.
     */
    private void onLoadFailed() {
        onLoad();
        // For example, a failed request for page 3 sets pageNo back to 2, so the next load-more
        // asks for page 3 again.
        if (pageNo > 1) {
            pageNo -= 1;
            refreshLayout.finishLoadMore(false);
        } else {
            stateLayout.showLoadFailed();
        }
    }

    /**
     * The page number is increased before the request. A failed request rolls it back.
     */
    private void loadMoreData() {
        pageNo += 1;
        initCourseListInfo();
    }

    private void initCourseListInfo() {
        // A courseType or typeId of 0 is passed as an empty string rather than "0", and the last
        // argument is always empty.
        String url = Urls.doGetCourseListUrl(courseType == 0 ? "" : courseType + "", pageNo, pageSize, typeId == 0 ? "" : typeId + "", "");
        Log.e("17doit.com", "course list request");
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);
                CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                // Only code 200 counts as success; any other code is handled by onLoadFailed, the
                // same way as a network error.
                if (courseListResponse.getCode() == 200) {
                    List<CourseListResponse.DataBean> dataBeanList = courseListResponse.getData();
                    if (isFresh) {
                        mAdapter.setNewData(dataBeanList);
                        isFresh = false;
                    } else {
                        mAdapter.addData(dataBeanList);
                    }
                    // showLoadSuccess runs first, and showNoData then overrides it when the
                    // adapter holds no rows.
                    stateLayout.showLoadSuccess();
                    refreshLayout.finishRefresh();
                    if (mAdapter.getData().size() == 0) {
                        stateLayout.showNoData();
                    }
                    // The end of the list is detected only by exact equality between the server's
                    // total and the rows held. For example, with totalrows 23 and pageSize 10, the
                    // third page brings the count to 23 and the footer switches to no more data.
                    if (courseListResponse.getTotalrows() == mAdapter.getData().size()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    onLoadFailed();
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing title extra gives null, and missing courseType or typeId extras give 0.
        title = intent.getStringExtra("title");
        courseType = intent.getIntExtra("courseType", 0);
        typeId = intent.getIntExtra("typeId", 0);
    }

    /**
     * The back button closes the screen, and the right button opens the same search screen as
     * focusing the search box.
     */
    @OnClick({R.id.btn_back, R.id.tv_right_button})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right_button:
                intent = new Intent();
                intent.setClass(this, CourseSearchActivity.class);
                intent.putExtra("courseType", courseType);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        super.showMsg(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //监控/拦截/屏蔽返回键
            case KeyEvent.KEYCODE_BACK:
                // The back key finishes the activity on key-down and consumes the event; back
                // key-up and all other keys go to the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

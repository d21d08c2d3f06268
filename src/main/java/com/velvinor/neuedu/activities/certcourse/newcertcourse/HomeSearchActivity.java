/*
 * Runs a course search screen with two paths. Pressing Enter with non-blank text, or tapping a
 * saved history entry, opens SearchResultActivity with that text in the "search" extra; Enter also
 * saves the text to history and rebuilds the history row. Separately, pull-to-refresh and
 * load-more fetch pages of courses for the current text into a two-column grid, filtered by the
 * courseType and typeId read in handleIntent. The fields pageNo and isFresh carry paging state
 * between refreshData, loadMoreData, onLoadFailed and the request callback.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.adapter.CourseSquare.CourseSearchNewAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.manager.SearchCourseLinerLayoutManager;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CourseListResponse;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.alibaba.fastjson.JSON;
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

public class HomeSearchActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.iv_clear_edit)
    ImageView ivClearEdit;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Grid adapter. Its rows are replaced on a fresh load and appended on load-more, and its size
     * is compared with the server's total row count to decide when paging stops.
     */
    BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> mAdapter;
    @BindView(R.id.rv_top_tag)
    RecyclerView rvTopTag;
    private CourseSearchNewAdapter courseSearchTopAdapter;
    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;


    /**
     * The page to request next: 1 after a refresh, raised before each load-more request, and
     * lowered again when that request fails.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    /**
     * True means the next successful response replaces the grid's rows; the callback then sets it
     * to false so later pages append.
     */
    boolean isFresh = true;
    /**
     * Set from the intent in handleIntent, with a default of 0 that initCourseListInfo sends as an
     * empty filter; initCourseListInfo unboxes it, so it must be set before any request.
     */
    Integer courseType;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    public static final String SEARCH_TEXT = "searchText";

    public static final int SEARCH_COURSE_RESULT_CODE = 11111;

    String title = "";
    String searchText = "";
    /**
     * Follows the same rule as courseType: the default of 0 means no type filter.
     */
    Integer typeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search);
        ButterKnife.bind(this);
        initView();
        initHistory();
        // The cast requires titleRl's parent to be a RelativeLayout; the title bar's top margin is
        // then forced to 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                titleRl.getLayoutParams();
        layoutParams.topMargin = 0;
        titleRl.setLayoutParams(layoutParams);
        etSearch.requestFocus();
        // Prefills the box with the searchText extra read in handleIntent.
        etSearch.setText(searchText);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts only on an Enter key-down that carries a KeyEvent; an IME action with no
                // event returns false and falls through to default handling. Example: "  java " is
                // trimmed to "java" and opens the results.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = etSearch.getText().toString().trim();
                    if (content != null && !"".equals(content)) {
                        Intent resultIntent = new Intent();
                        resultIntent.setClass(HomeSearchActivity.this, SearchResultActivity.class);
                        resultIntent.putExtra("search", content);
                        startActivity(resultIntent);
                        // History is saved after the results screen starts, then initHistory
                        // reloads the row so the new entry shows.
                        NeuEduApplication.getAppConfig().setCourseSearchHistory(content);
                        initHistory();

                    } else {
                        showMsg("请输入关键词");
                    }
                    return true;
                }
                return false;
            }
        });

        // afterTextChanged runs last for each edit, so after any change, including clearing the
        // box to empty, the clear icon ends up visible.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ivClearEdit.setVisibility(View.GONE);

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ivClearEdit.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {

                ivClearEdit.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Rebuilds the history row from the stored JSON array of strings. The clear button shows only
     * when the array has entries, and a tap on an entry opens SearchResultActivity with it. Each
     * call creates a new adapter and layout manager for rvTopTag.
     */
    public void initHistory() {
        String search = NeuEduApplication.getAppConfig().getCourseSearchHistory();
        List<String> searchlist = JSON.parseArray(search, String.class);

        if (searchlist.size()!=0){
            tvClearHistory.setVisibility(View.VISIBLE);
        }else {
            tvClearHistory.setVisibility(View.GONE);
        }
        courseSearchTopAdapter = new CourseSearchNewAdapter(searchlist, HomeSearchActivity.this);
        rvTopTag.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = courseSearchTopAdapter.getData().get(position);
                // A null entry is ignored; unlike Enter, a tap on an entry does not write it to
                // history again.
                if (content == null) return;
                Intent resultIntent = new Intent();
                resultIntent.setClass(HomeSearchActivity.this, SearchResultActivity.class);
                resultIntent.putExtra("search", content);
                startActivity(resultIntent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        SearchCourseLinerLayoutManager layoutManager = new SearchCourseLinerLayoutManager(this, false);
        // Lays the history entries out in one horizontal row with vertical scrolling turned off.
        LinearLayoutManager ms = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopTag.setLayoutManager(ms);
        rvTopTag.setAdapter(courseSearchTopAdapter);
    }

    private void initView() {
        // Pull-to-refresh, load-more and a tap on the state view feed the same two paths:
        // refreshData restarts at page 1, and loadMoreData asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());

        stateLayout.setOnStateViewClickedListener(() -> refreshData());

        mAdapter = new BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder>(R.layout.item_course_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CourseListResponse.DataBean dataBean) {
                ImageView courseImage = baseViewHolder.getView(R.id.iv_course_image);


                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.course_image_default);
                requestOptions.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                // Placeholder and fallback show the default course image while loading or when the
                // URL is null; RoundedCorners(6) rounds the corners by 6 pixels.
                requestOptions.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(dataBean.getImageUrl()).apply(requestOptions).into(courseImage);

                baseViewHolder.setText(R.id.tv_course_name, dataBean.getCourseName() == null ? "" : dataBean.getCourseName());
                baseViewHolder.setText(R.id.tv_course_description, dataBean.getCourseDescription() != null ? dataBean.getCourseDescription() : "");
            }
        };

        rvCourseList.setAdapter(mAdapter);

        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or past the data size have no course behind them and are ignored.
                if (position >= mAdapter.getData().size()) return;

                Intent intent = new Intent();
                intent.putExtra("courseId", mAdapter.getData().get(position).getCourseId());

                // Course type 1 opens the lecture detail screen; every other type opens the
                // single-course detail screen, and both get the courseId extra.
                if (mAdapter.getData().get(position).getCourseType() == 1) {
                    intent.setClass(HomeSearchActivity.this, LectureDetailActivity.class);
                } else {
                    intent.setClass(HomeSearchActivity.this, SingleCourseDetailActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rvCourseList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * When offline, the refresh indicator stops. An empty grid then shows the no-network view,
     * while a grid with rows keeps them and shows a toast.
     */
    private void refreshData() {
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
            return;
        }

        // Resets to the first page and marks the next success as a replacement of all rows.
        isFresh = true;
        pageNo = 1;
        initCourseListInfo();
    }

    /**
     * Stops the refresh indicator and clears any no-more-data flag so load-more works again.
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
        // Example: a failed request for page 3 sets pageNo back to 2, so the next load-more asks
        // for page 3 again.
        if (pageNo > 1) {
            pageNo--;
            refreshLayout.finishLoadMore(false);
        } else {
            stateLayout.showLoadFailed();
        }
    }

    private void loadMoreData() {
        // Raised before the request so initCourseListInfo reads the new page, and lowered by
        // onLoadFailed if the request fails. isFresh is left as it is, so this page is appended.
        pageNo++;
        initCourseListInfo();
    }

    private void initCourseListInfo() {
        String content = etSearch.getText().toString().trim();

        // With empty text there is no request; the refresh and load-more indicators are finished
        // here.
        if (TextUtils.isEmpty(content)) {
            onLoad();
            refreshLayout.finishLoadMore();
            return;
        }
        // Every request that has text saves it to search history, including refreshes and
        // load-mores.
        NeuEduApplication.getAppConfig().setCourseSearchHistory(content);

        // A courseType or typeId of 0 becomes an empty string; any other value is sent as its
        // decimal text, so 3 becomes "3".
        String courseListUrl = Urls.doGetCourseListUrl(courseType == 0 ? "" : "" + courseType,
                pageNo,pageSize,typeId == 0 ? "" : "" + typeId,etSearch.getText().toString().trim());
        Log.e("17doit.com", "course list request");

        OkHttpUtils.get().tag(this).url(courseListUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("17doit.com", response);

                CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                // Any code other than 200 goes through onLoadFailed, the same way a network error
                // does.
                if (courseListResponse.getCode() == 200) {
                    List<CourseListResponse.DataBean> list = courseListResponse.getData();
                    if (isFresh) {
                        mAdapter.setNewData(list);
                        isFresh = false;
                    } else {
                        mAdapter.addData(list);
                    }
                    // The success view is shown first and then replaced by the no-data view when
                    // the grid is still empty.
                    stateLayout.showLoadSuccess();
                    refreshLayout.finishRefresh();

                    if (mAdapter.getData().size() == 0) {
                        stateLayout.showNoData();
                    }

                    // Paging stops only when the listed row count equals the server total.
                    // Example: with a total of 25 and a pageSize of 10, more remains after page 1
                    // (10 rows) and page 2 (20 rows), and paging stops after page 3 (25 rows).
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
        // getIntExtra falls back to 0 for courseType and typeId when the extras are missing, which
        // means no filter; title and searchText can be null.
        title = intent.getStringExtra("title");
        courseType = intent.getIntExtra("courseType", 0);
                searchText = intent.getStringExtra("searchText");
                typeId=intent.getIntExtra("typeId",0);
    }


    /**
     * Clearing history stores "0" as the history value and hides the history row, its label and
     * the clear button, without rerunning initHistory. Clearing the box fires the text watcher,
     * which leaves the clear icon visible.
     */
    @OnClick({R.id.tv_clear_history,R.id.iv_clear_edit, R.id.tv_cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_history:
                NeuEduApplication.getAppConfig().setCourseSearchHistory("0");
//清空并隐藏历史记录
                rvTopTag.setVisibility(View.GONE);
                tvSearchHistory.setVisibility(View.GONE);
                tvClearHistory.setVisibility(View.GONE);
                break;
            case R.id.iv_clear_edit:
                etSearch.setText("");
                break;
            case R.id.tv_cancel_search:
                finish();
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


    /**
     * A back key-down finishes this screen and consumes the event; other keys and back key-ups go
     * to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

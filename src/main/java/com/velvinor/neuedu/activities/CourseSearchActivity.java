/*
 * Lets the user search courses by keyword, with earlier searches shown as tappable tags.
 * handleIntent fills courseType, typeId, title and searchText from the launching intent, and
 * initView and the focus listener branch on them. The search box's focus drives the screen:
 * gaining focus shows the history tags, and losing focus with text either returns that text to the
 * caller (courseType 999) or loads page one of results. pageNo and isFresh are shared by refresh,
 * load-more and the network callbacks to decide whether a response replaces or extends the list
 * and which page to roll back on failure.
 */
package com.velvinor.neuedu.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.home.LectureDetailActivity;
import com.velvinor.neuedu.activities.home.SingleCourseDetailActivity;
import com.velvinor.neuedu.adapter.CourseSearchTopAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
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

public class CourseSearchActivity extends BaseActivity {

    /**
     * Same key that handleIntent reads for the initial text and that the 999 mode uses to hand the
     * text back to the caller.
     */
    public static final String SEARCH_TEXT = "searchText";

    public static final int SEARCH_COURSE_RESULT_CODE = 11111;

    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;;
    @BindView(R.id.rv_top_tag)
    NeuEduHorizontalRecycleView rvTopTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_clear_edit)
    ImageView ivClearEdit;
    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    /**
     * 1 and 2 pick fixed titles, 999 switches to return-the-text mode, and 0 sends no type filter
     * in the request URL.
     */
    Integer courseType;
    Integer typeId;
    /**
     * One-based page number sent to the server; pageSize rows are asked for per page.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    /**
     * While true, the next successful response replaces the list instead of appending, and a
     * failure shows the full failure page rather than rolling back a page.
     */
    boolean isFresh = true;
    String title = "";
    String searchText = "";

    private CourseSearchTopAdapter courseSearchTopAdapter;
    BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_course_list);
        // 绑定butterKnife
        ButterKnife.bind(this);
        // initView runs before anything else because it reads courseType and builds the list
        // adapter that refresh and load-more use.
        initView();
        initHistory();
        // Starts in history mode: the results title is hidden and the title bar sits at margin 0;
        // the focus listener switches this margin between 0 and a negative 30dp value.
        rlTitle.setVisibility(View.GONE);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) titleRl.getLayoutParams();
        linearParams.topMargin = 0;
        titleRl.setLayoutParams(linearParams);
        // 获取焦点
        etSearch.requestFocus();
        etSearch.setText(searchText);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event.getKeyCode == ENTER 且 event.getAction == ACTION_DOWN 时触发
                // 注意，这是一定要判断event != null。因为在某些输入法上会返回null。 
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //处理事件
                    String searchString = etSearch.getText().toString().trim();
                    // Blank text is refused with a message and the key consumed; otherwise
                    // clearing focus hands control to the focus listener, which runs the search or
                    // returns the text.
                    if (searchString == null || "".equals(searchString)) {
                        showMsg("请输入检索的课程名");
                        return true;
                    }
                    // 清除焦点
                    etSearch.clearFocus();
                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    // peekDecorView may give null before the window's decor exists, so the
                    // keyboard is hidden only when a window token is available.
                    View currentFocusView = getWindow().peekDecorView();
                    if (null != currentFocusView) {
                        imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });


        // Every edit ends in afterTextChanged, so after any change the clear icon is left visible;
        // the GONE calls in the two earlier callbacks are overridden within the same edit.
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
        // Focus changes are the main mode switch: gaining focus goes to history mode and losing
        // focus goes to results mode or returns the text.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On every focus change the clear icon is shown only when the trimmed text is
                // non-empty.
                String searchString = etSearch.getText().toString().trim();
                if (searchString == null || "".equals(searchString)) {
                    ivClearEdit.setVisibility(View.GONE);
                } else {
                    ivClearEdit.setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) titleRl.getLayoutParams();
                // Focus gained: results are hidden and history is reloaded so a search just
                // recorded appears as a tag.
                if (hasFocus) {
                    stateLayout.setVisibility(View.GONE);
                    rvTopTag.setVisibility(View.VISIBLE);
                    tvSearchHistory.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.GONE);
                    initHistory();
                    linearParams.topMargin = 0;
                } else {
                    // 999：检索结果返回给调用方
                    if (courseType == 999) {
                        // In return mode the text is recorded in history and sent back with
                        // RESULT_OK, then the activity finishes; blank text only shows a message
                        // and stays.
                        if (! TextUtils.isEmpty(searchString)) {
                            NeuEduApplication.getAppConfig().setCourseSearchHistory(searchString);
                            Intent intent = new Intent();
                            intent.putExtra(CourseSearchActivity.SEARCH_TEXT, searchString);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            showMsg("请输入课程关键字进行检索！");
                        }
                        // Leaves before the margin update, so the title bar layout is not changed
                        // in return mode.
                        return;
                    } else {
                        // Non-blank text restarts paging at page one with replace mode on; blank
                        // text keeps history hidden state as it was but still shifts the title bar
                        // below.
                        if (searchString != null && !"".equals(searchString)) {
                            isFresh = true;
                            pageNo = 1;
                            initCourseListInfo();
                            stateLayout.setVisibility(View.VISIBLE);
                            rvTopTag.setVisibility(View.GONE);
                            tvSearchHistory.setVisibility(View.GONE);
                            tvClearHistory.setVisibility(View.GONE);
                        }
                    }
                    // getDimension gives pixels, so a 30dp dimension at density 2 yields a margin
                    // of -60, moving the title bar up over the space it used in history mode.
                    linearParams.topMargin = - (int) getResources().getDimension(R.dimen.size_30_dp);
                }
                titleRl.setLayoutParams(linearParams);
            }
        });

    }

    /**
     * Reads the stored history as a JSON array of strings and builds a new tag adapter from it
     * each time it is called.
     */
    public void initHistory() {
        String historyStr = NeuEduApplication.getAppConfig().getCourseSearchHistory();
        List<String> historyList = JSON.parseArray(historyStr, String.class);
        // The clear-history button shows only when at least one entry was parsed.
        if (historyList.size() != 0) {
            tvClearHistory.setVisibility(View.VISIBLE);
        } else {
            tvClearHistory.setVisibility(View.GONE);
        }
        courseSearchTopAdapter = new CourseSearchTopAdapter(historyList, rvTopTag, this);
        rvTopTag.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tag fills the box with that text and clears focus; when the box held
                // focus, that lets the focus listener run the search.
                String searchName = courseSearchTopAdapter.getData().get(position);
                if (searchName == null) {
                    return;
                }
                courseSearchTopAdapter.selectedBean(searchName);
                pageNo = 1;
                etSearch.setText(searchName);
                etSearch.setSelection(searchName.length());
                // 清除焦点
                etSearch.clearFocus();
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocusView = getWindow().peekDecorView();
                if (null != currentFocusView) {
                    imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
                }
                // Results area is shown and history hidden here directly, independent of whether
                // the focus listener ran.
                stateLayout.setVisibility(View.VISIBLE);
                rvTopTag.setVisibility(View.GONE);
                tvSearchHistory.setVisibility(View.GONE);
                tvClearHistory.setVisibility(View.GONE);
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
        SearchCourseLinerLayoutManager linearLayoutManager1 = new SearchCourseLinerLayoutManager(this, false);
        rvTopTag.setLayoutManager(linearLayoutManager1);
        rvTopTag.setAdapter(courseSearchTopAdapter);
    }


    private void initView() {

        // Types 1 and 2 get fixed headings and tips; any other type shows the title from the
        // intent and no tip.
        if (courseType == 1) {
            tvTitle.setText("讲 座");
            tvTips.setText("东软教育精品讲座，每周更新");
        } else if (courseType == 2) {
            tvTitle.setText("精 品 单 课");
            tvTips.setText("东软教育精品单课，每周更新");
        } else {
            tvTitle.setText(title);
            tvTips.setText("");
        }
        // Pull-to-refresh and the state layout's retry click both restart from page one, while
        // load-more advances the page.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        stateLayout.setOnStateViewClickedListener(() -> refreshData());
        // Binds each course cell; a null name or description is shown as empty text.
        mAdapter = new BaseQuickAdapter<CourseListResponse.DataBean, BaseViewHolder>(R.layout.item_course_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CourseListResponse.DataBean item) {
                ImageView imageView = helper.getView(R.id.iv_course_image);

                // Placeholder shows while loading and fallback when the image URL is null; corners
                // are rounded with a 6-pixel radius.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                options.circleCropTransform();
                options.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(imageView);

                helper.setText(R.id.tv_course_name,
                        item.getCourseName() == null ? "" : item.getCourseName());
                helper.setText(R.id.tv_course_description,
                        item.getCourseDescription() != null ? item.getCourseDescription() : "");
            }
        };
        rvCourseList.setAdapter(mAdapter);
        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position lies past the loaded data.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("courseId", mAdapter.getData().get(position).getCourseId());
                // Course type 1 opens the lecture detail screen and any other type opens the
                // single-course detail screen, both given the courseId extra.
                if (mAdapter.getData().get(position).getCourseType() == 1) {
                    intent.setClass(CourseSearchActivity.this, LectureDetailActivity.class);
                } else {
                    intent.setClass(CourseSearchActivity.this, SingleCourseDetailActivity.class);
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
        // Results are laid out two per row.
        rvCourseList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Offline with nothing loaded shows the no-network page; offline with results already
        // shown keeps them and only shows a message.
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
     * Stops the refresh spinner and clears the no-more-data flag so load-more can fire again after
     * a refresh attempt.
     */
    private void onLoad() {
        // 停止刷新操作
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    private void loadMoreData() {
        // Incremented before the request and rolled back when it fails, so a failed
        // load-more fetches that page again on the next try.
        pageNo++;
        initCourseListInfo();
    }

    private void initCourseListInfo() {
        String searchString = etSearch.getText().toString().trim();
        // Empty text sends no request and records no history; the refresh and load-more
        // indicators are finished here.
        if (TextUtils.isEmpty(searchString)) {
            onLoad();
            refreshLayout.finishLoadMore();
            return;
        } else {
            NeuEduApplication.getAppConfig().setCourseSearchHistory(searchString);
        }
        // A courseType or typeId of 0 is sent as an empty string; for example type 2, typeId 0 and
        // page 3 give arguments "2", 3, 10, "" and the search text.
        String url = Urls.doGetCourseListUrl(courseType == 0 ? "" : courseType + "", pageNo, pageSize, typeId == 0 ? "" : typeId + "", etSearch.getText().toString().trim());
        Log.e("17doit.com", "course search request");
        OkHttpUtils.get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onLoad();
                        if (!isFresh && pageNo > 1) {
                            pageNo--;
                            refreshLayout.finishLoadMore(false);
                        } else {
                            stateLayout.showLoadFailed();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);

                        // parseJson is inherited from the base activity; the code field decides
                        // success or failure below.
                        CourseListResponse courseListResponse = parseJson(response, CourseListResponse.class);
                        // Any code other than 200 shows the failure page on the first page; a
                        // later page gives its page back and keeps the list.
                        if (courseListResponse.getCode() == 200) {

                            rlTitle.setVisibility(View.VISIBLE);
                            List<CourseListResponse.DataBean> list = courseListResponse.getData();
                            // The first page after a reset replaces the list and turns replace
                            // mode off, so later pages append.
                            if (isFresh) {
                                mAdapter.setNewData(list);
                                isFresh = false;
                            } else {
                                mAdapter.addData(list);
                            }
                            stateLayout.showLoadSuccess();
                            refreshLayout.finishRefresh();
                            // An empty result overrides the success state with the no-data page.
                            if (mAdapter.getData().size() == 0) {
                                stateLayout.showNoData();
                            }
                            // Paging stops when the server's total equals the rows held; with 23
                            // rows and pageSize 10, pages of 10, 10 and 3 reach 23 and end
                            // load-more.
                            if (courseListResponse.getTotalrows() == mAdapter.getData().size()) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore(false);
                            if (!isFresh && pageNo > 1) {
                                pageNo--;
                            } else {
                                stateLayout.showLoadFailed();
                            }
                        }
                    }
                });
    }

    /**
     * Missing int extras default to 0, which initCourseListInfo turns into an empty filter;
     * missing string extras leave title and searchText null.
     */
    @Override
    protected void handleIntent(Intent intent) {
        title = intent.getStringExtra("title");
        courseType = intent.getIntExtra("courseType", 0);
        searchText = intent.getStringExtra("searchText");
        typeId = intent.getIntExtra("typeId", 0);
    }

    /**
     * Cancel and back close the screen, clear empties the search box, and clear-history stores "0"
     * as the history and hides the history views.
     */
    @OnClick({R.id.tv_cancel_search, R.id.iv_clear_edit, R.id.tv_clear_history, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
            case R.id.btn_back:
                finish();
                ToastUtil.getInstance()._short(CourseSearchActivity.this, "巴拉巴拉巴拉");
                break;
            case R.id.iv_clear_edit:
                etSearch.setText("");
                break;
            case R.id.tv_clear_history:
                NeuEduApplication.getAppConfig().setCourseSearchHistory("0");
                rvTopTag.setVisibility(View.GONE);
                tvSearchHistory.setVisibility(View.GONE);
                tvClearHistory.setVisibility(View.GONE);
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
     * A back key press finishes at once without setting a result, so in 999 mode the caller gets
     * no search text.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}

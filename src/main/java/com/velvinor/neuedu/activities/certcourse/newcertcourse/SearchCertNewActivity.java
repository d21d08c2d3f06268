/*
 * Searches certification courses by a typed keyword or by a category id passed in at launch. While
 * idle it shows the search history and a popular list; after a search it shows a paged result
 * list. Focus on the search box drives the switch: gaining focus shows history and tags, and
 * losing it with a keyword or a non-zero typeId resets to page 1 and loads results.
 * initCourseListInfo loads every page, whether for a refresh, a load-more or a focus-driven
 * search; it shares pageNo, isFresh and typeId with those callers and saves each non-blank keyword
 * to the stored history. A separate request fills the popular list once at start, and an event bus
 * subscription lets other screens close this one.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.adapter.SingleCourseSearchTopAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.manager.SearchCourseLinerLayoutManager;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CertCoursePublicResponse;
import com.velvinor.neuedu.entity.response.GetPopularAdmissionsListResponse;
import com.velvinor.neuedu.event.NeuCampBackEvent;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen holding the search box, history tags, hot list and result list; its views are bound by
 * ButterKnife in onCreate, so bound fields are only usable after that bind.
 */
public class SearchCertNewActivity extends BaseActivity {

    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_edit)
    ImageView ivClearEdit;

    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;

    /**
     * Page to request next. It is reset to 1 for a fresh search, raised by loadMoreData and
     * lowered again when a load-more request fails, so the same page is retried.
     */
    Integer pageNo = 1;
    /**
     * Rows per page, sent with every list request.
     */
    Integer pageSize = 10;
    /**
     * True when the next successful response should replace the list rather than append to it; set
     * before a first-page load and cleared once that page arrives.
     */
    boolean isFresh = true;
    /**
     * Category filter read from the launch intent, where 0 means none. A non-blank keyword resets
     * it to 0 in initCourseListInfo, so from then on a typed search replaces the category filter.
     */
    Integer typeId;
    Integer courseType;
    String title = "";
    BaseQuickAdapter<CertCoursePublicResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * Trimmed search box text as last read by the key, focus or history-tag handlers; its launch
     * value is written back into the box in onCreate.
     */
    String searchText = "";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_top_tag)
    NeuEduHorizontalRecycleView rvTopTag;

    @BindView(R.id.ll_search_log)
    LinearLayout llSearchLog;


    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;

    /**
     * Last parsed list response; only read inside the callback that sets it.
     */
    private CertCoursePublicResponse certCoursePublicResponse;

    private SingleCourseSearchTopAdapter courseSearchTopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views must be bound before initView and initHistory touch them, and
        // the listeners below must be installed before the final focus request, so that gaining
        // focus shows the history.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_cert_new);
        ButterKnife.bind(this);
        initView();
        //历史记录init
        initHistory();
        registEventBus();
        getPopularAdmissionsList();
        //回填搜索内容
        etSearch.setText(searchText);
        if (Tools.isNotBlank(searchText)) {
            etSearch.setSelection(searchText.length());
        }
        // Only Enter key-down events are handled, and returning false for anything else leaves it
        // to default editor handling. The search is not run here: clearing focus triggers the
        // focus listener, which loads results.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                searchText = etSearch.getText().toString().trim();
                // Blank text is rejected only when there is no category filter; with a typeId the
                // search proceeds on the category alone.
                if (!Tools.isNotBlank(searchText) && typeId == 0) {
                    showMsg("请输入关键字");
                    return false;
                }
                etSearch.clearFocus();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v2 = getWindow().peekDecorView();
                if (null != v2) {
                    imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });

        // beforeTextChanged and onTextChanged hide the clear icon, but afterTextChanged runs last
        // on each edit and shows it. So after any edit, even one that empties the box, the icon
        // ends up visible until the focus listener checks the text again.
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
        // On every focus change this also refreshes searchText from the box and shows the clear
        // icon only for non-blank text.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            searchText = etSearch.getText().toString().trim();
            if (searchText == null || "".equals(searchText)) {
                ivClearEdit.setVisibility(View.GONE);
            } else {
                ivClearEdit.setVisibility(View.VISIBLE);
            }
            //开始聚集看到搜索历史，失去焦点从新搜索
            if (hasFocus) {
                stateLayout.setVisibility(View.GONE);
                rvTopTag.setVisibility(View.VISIBLE);
                tvSearchHistory.setVisibility(View.VISIBLE);
                llSearchLog.setVisibility(View.VISIBLE);
                initHistory();
            } else {
                // Losing focus with neither a keyword nor a category leaves the history view in
                // place and sends no request.
                if (Tools.isNotBlank(searchText) || (typeId != 0)) {
                    isFresh = true;
                    pageNo = 1;
                    initCourseListInfo();
                    rvTopTag.setVisibility(View.GONE);
                    tvSearchHistory.setVisibility(View.GONE);
                    tvClearHistory.setVisibility(View.GONE);
                    llSearchLog.setVisibility(View.GONE);
                    //展示搜素结果
                }
            }
        });


        // With nothing to search, focusing the box opens the history view; otherwise the launch
        // keyword or category is loaded straight away.
        if (Tools.isBlank(searchText) && typeId == 0) {
            //弹出键盘
            etSearch.requestFocus();
        } else {
            refreshData();
        }
    }

    /**
     * Rebuilds the history tag row from the stored JSON string array. It is called at start, on
     * each focus gain and after each successful list load, so keywords saved by initCourseListInfo
     * appear. The history container is shown on every call, and the clear button only when the
     * list has entries.
     */
    public void initHistory() {
        String search = NeuEduApplication.getAppToConfig().getClassSearchHistory();
        List<String> list = JSON.parseArray(search, String.class);
        Log.e("tag", "长度为" + list.size());
        llSearchLog.setVisibility(View.VISIBLE);
        if (list.size() != 0) {
            tvClearHistory.setVisibility(View.VISIBLE);
        } else {
            tvClearHistory.setVisibility(View.GONE);
        }
        //设置二级页面的顶部东西
        courseSearchTopAdapter = new SingleCourseSearchTopAdapter(list, rvTopTag, this);
        rvTopTag.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tag runs a search for it: the text goes into the box, and clearing
                // focus hands the search to the focus listener, which reloads from page 1 for this
                // non-blank text when the box was focused.
                searchText = (String) courseSearchTopAdapter.getData().get(position);
                // A null entry is ignored and leaves the current state untouched.
                if (searchText == null) {
                    return;
                }
                courseSearchTopAdapter.selectedBean(searchText);
                pageNo = 1;
                etSearch.setText(searchText);
                etSearch.clearFocus();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View v2 = getWindow().peekDecorView();
                if (null != v2) {
                    imm.hideSoftInputFromWindow(v2.getWindowToken(), 0);
                }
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

        SearchCourseLinerLayoutManager newslidesManager = new SearchCourseLinerLayoutManager(SearchCertNewActivity.this, false);
        rvTopTag.setLayoutManager(newslidesManager);
        rvTopTag.setAdapter(courseSearchTopAdapter);
    }

    private void initView() {

        // Pull-to-refresh and the state layout's retry click both go through refreshData, while
        // pull-up goes through loadMoreData.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());
        stateLayout.setOnStateViewClickedListener(() -> refreshData());
        // 初始adapter,list.
        mAdapter = new BaseQuickAdapter<CertCoursePublicResponse.DataBean, BaseViewHolder>(R.layout.item_public_cert_course_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCoursePublicResponse.DataBean item) {
                ImageView image = helper.getView(R.id.iv_course_image);
                TextView base = helper.getView(R.id.tv_course_name);
                TextView tv_number = helper.getView(R.id.tv_number);
                TextView tv_yuan = helper.getView(R.id.tv_yuan);
                TextView bottom_price = helper.getView(R.id.tv_price);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(image);

                base.setText(item.getCertCourseName());
                //学习人数
                int url = item.getUserTotal();
                if (url < 20) {
                    tv_number.setText("200+人学习");
                } else if (url != 21 && url > 50) {
                    if (url != 51 && url > 100) {
                        if (url != 101 && url > 200) {
                            if (url != 201 && url > 500) {
                                if (url != 501 && url > 999) {
                                    if (url >= 1000) {
                                        tv_number.setText(((url) * 4) + "人学习");
                                    }
                                } else
                                    tv_number.setText(((url) * 5) + "人学习");
                            } else
                                tv_number.setText(((url) * 9) + "人学习");
                        } else
                            tv_number.setText(((url) * 12) + "人学习");
                    } else
                        tv_number.setText(((url) * 15) + "人学习");
                } else
                    tv_number.setText(((url) * 21) + "人学习");

                // A price of 0 shows the free label with the currency view hidden; any other price
                // is formatted by Tools.spanStringForPrice.
                if (item.getCertCoursePrice() == 0) {
                    tv_yuan.setVisibility(View.GONE);
                    bottom_price.setText("免费");
                } else {
                    tv_yuan.setVisibility(View.VISIBLE);
                    bottom_price.setText(Tools.spanStringForPrice(item.getCertCoursePrice()));
                }

            }
        };
        rvCourseList.setAdapter(mAdapter);
        rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the loaded rows are ignored.
                if (position >= mAdapter.getData().size()) {
                    // 防越界
                    return;
                }
                int id = view.getId();
                // The click is dropped whenever ClickUtil.check returns true for this view's id.
                if (ClickUtil.check(id)) {
                    return;
                }
                // Opens the course detail screen, passing the tapped row's certCourseId.
                Intent intent = new Intent();
                intent.putExtra("certCourseId", mAdapter.getData().get(position).getCertCourseId());
                intent.setClass(SearchCertNewActivity.this, PublicCertCourseDetailActivity.class);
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
        rvCourseList.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Offline, the refresh spinner is stopped; an empty list gets the no-network state, while a
     * list that already has rows keeps them and only shows a message. Online, it starts a
     * replacing first-page load.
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
     * Ends the refresh animation and re-enables load-more, so a later pull-up can fetch again
     * after a failure.
     */
    private void onLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
    }

    /**
     * Advances the page before loading; initCourseListInfo undoes the step if the request fails.
     */
    private void loadMoreData() {
        pageNo++;
        initCourseListInfo();
    }

    /**
     * Loads one page using the box text and typeId. It reads the box directly rather than
     * searchText, so whatever is typed at call time is what gets searched.
     */
    private void initCourseListInfo() {
        String keyword = etSearch.getText().toString().trim();
        if (Tools.isNotBlank(keyword)) {
            //已在搜索框里有搜索到东西
            NeuEduApplication.getAppToConfig().setClassSearchHistory(keyword);
            typeId = 0;
        }
        // With no keyword and no category there is nothing to ask for, so no request is sent.
        if (Tools.isBlank(keyword) && typeId == 0) {
            return;
        }
        // The request carries the page, page size, category and keyword; tag(this) groups it under
        // this activity in OkHttpUtils.
        String url = Urls.doGetCertCourseListUrl("", 1, pageNo, pageSize, typeId, keyword);
        Log.e("company.example", url);

        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("company.example", response);


                certCoursePublicResponse = parseJson(response, CertCoursePublicResponse.class);
                if (certCoursePublicResponse.getCode() == 200) {
                    stateLayout.setVisibility(View.VISIBLE);
                    // History is rebuilt here so the keyword saved just before the request shows
                    // up.
                    initHistory();
                    List<CertCoursePublicResponse.DataBean> data = certCoursePublicResponse.getData();
                    // A first page replaces the rows and clears isFresh, so later pages append.
                    // Example: a refresh loads rows 1 to 10, then a pull-up with pageNo 2 appends
                    // rows 11 to 20.
                    if (isFresh) {
                        mAdapter.setNewData(data);
                        isFresh = false;
                    } else {
                        mAdapter.addData(data);
                    }
                    stateLayout.showLoadSuccess();
                    refreshLayout.finishRefresh();
                    // Empty results bring back the history area and the hot list; otherwise both
                    // are hidden.
                    if (mAdapter.getData().size() == 0) {
                        stateLayout.showNoData();
                        llSearchLog.setVisibility(View.VISIBLE);
                        ll_hot.setVisibility(View.VISIBLE);

                    } else {
                        llSearchLog.setVisibility(View.GONE);
                        ll_hot.setVisibility(View.GONE);
                    }

                    // Paging ends when the loaded row count equals the server total, for example
                    // 20 of 20; any other count keeps load-more open.
                    if (certCoursePublicResponse.getTotalrows() == mAdapter.getData().size()) {
                        refreshLayout.setNoMoreData(true);
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.finishLoadMore(true);
                    }

                } else {
                    // On a non-200 code, a failed load-more steps pageNo back so the next pull-up
                    // asks for the same page, while a failed first page shows the failed state.
                    onLoad();
                    refreshLayout.finishLoadMore(false);
                    if (!isFresh) {
                        pageNo--;
                    } else {
                        stateLayout.showLoadFailed();
                    }

                }


            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport errors roll back a load-more page the same way but leave the state
                // layout as it is.
                onLoad();
                refreshLayout.finishLoadMore(false);
                if (!isFresh) {
                    pageNo--;
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Copies launch extras into fields. Missing int extras default to 0, so a launch without
        // typeId means a plain keyword search; missing string extras come back as null.
        title = intent.getStringExtra("title");
        courseType = intent.getIntExtra("courseType", 0);
        searchText = intent.getStringExtra("searchText");
        typeId = intent.getIntExtra("typeId", 0);
    }

    @OnClick({R.id.iv_clear_edit, R.id.tv_cancel_search, R.id.tv_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            // The clear icon relaunches this screen with an intent carrying no extras and finishes
            // the current one, so none of title, courseType, searchText or typeId is carried over.
            case R.id.iv_clear_edit:
                //清除
                Intent intent = new Intent(SearchCertNewActivity.this, SearchCertNewActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_cancel_search:
                finish();
                break;
            case R.id.tv_clear_history:
                // Overwrites the stored history value with "0" and hides the history views; the
                // tag row is only rebuilt on the next initHistory call.
                NeuEduApplication.getAppToConfig().setClassSearchHistory("0");
                rvTopTag.setVisibility(View.GONE);
                tvSearchHistory.setVisibility(View.GONE);
                tvClearHistory.setVisibility(View.GONE);
                break;
            default:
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down closes the screen directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Registers only when not yet registered, so a repeat call does not register twice; it is
     * paired with the unregister in onDestroy.
     */
    private void registEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegistEnentBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegistEnentBus();
    }

    /**
     * Delivered on the main thread; an event with mMethod 1 closes this screen, and other values
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuCampBackEvent event) {
        if (event.mMethod == 1) {
            finish();

        }

    }

    /**
     * Fetches the popular list; it is called only from onCreate. Errors are ignored, which leaves
     * the hot list without an adapter.
     */
    private void getPopularAdmissionsList() {
        final String url = Urls.getAllSearchList();
        Log.e("company.example", url);
        OkHttpUtils.post().tag(this).url(url).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("company.example", response);
                GetPopularAdmissionsListResponse getTypeListResponse = parseJson(response, GetPopularAdmissionsListResponse.class);
                if (getTypeListResponse.getCode() == 200) {
                    List<GetPopularAdmissionsListResponse.DataDTO> data = getTypeListResponse.getData();


                    // A single-column grid that refuses vertical scrolling, so the hot list does
                    // not scroll on its own.
                    GridLayoutManager layoutManager = new GridLayoutManager(SearchCertNewActivity.this, 1) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    rvHotlist.setLayoutManager(layoutManager);
                    listAdapter = new ListTypeAdapter(data);
                    rvHotlist.setAdapter(listAdapter);


                }


            }


        });


    }

    private ListTypeAdapter listAdapter;


    /**
     * 热门考试列表
     */
    @BindView(R.id.rv_hotlist)
    RecyclerView rvHotlist;

    @BindView(R.id.ll_hot)
    LinearLayout ll_hot;


    /**
     * Renders the popular list as ranked rows, each opening its course detail when tapped.
     */
    private class ListTypeAdapter extends RecyclerView.Adapter<ListTypeAdapter.ViewHolder> {
        private List<GetPopularAdmissionsListResponse.DataDTO> jobBean;

        public ListTypeAdapter(List<GetPopularAdmissionsListResponse.DataDTO> jobBean) {
            this.jobBean = jobBean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list, parent, false);
            return new ViewHolder(view);

        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {//设置值

            // The listener reads the entry at the position bound here and opens the detail screen
            // with that entry's certCourseId.
            holder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("certCourseId", jobBean.get(position).getCertCourseId());
                    intent.setClass(SearchCertNewActivity.this, PublicCertCourseDetailActivity.class);
                    startActivity(intent);

                }

            });


            // The top three ranks get their own badge backgrounds, white numbers and a hot icon;
            // every other rank gets a shared badge, a coloured number and no icon. Each branch
            // sets all three, so a recycled row does not keep a previous rank's styling.
            if (position == 0) {
                holder.tv_num.setBackgroundResource(R.drawable.shape_search1);
                holder.iv_hot.setVisibility(View.VISIBLE);
                holder.tv_num.setTextColor(Color.parseColor("#ffffff"));
            } else if (position == 1) {
                holder.tv_num.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_num.setBackgroundResource(R.drawable.shape_search2);
                holder.iv_hot.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                holder.tv_num.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_num.setBackgroundResource(R.drawable.shape_search3);
                holder.iv_hot.setVisibility(View.VISIBLE);

            } else {
                holder.tv_num.setTextColor(Color.parseColor("#F86643"));
                holder.tv_num.setBackgroundResource(R.drawable.shape_search_other);
                holder.iv_hot.setVisibility(View.GONE);
            }
            // Ranks are shown starting from 1: position 0 reads 1.
            holder.tv_num.setText(String.valueOf(position + 1));

            holder.tv_name.setText(jobBean.get(position).getCertCourseName());


        }


        @Override
        public int getItemCount() {
            return jobBean.size();
        }

        //item的viewholder
        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_num;
            private final LinearLayout ll_bg;
            private final TextView tv_name;

            private final ImageView iv_hot;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_num = itemView.findViewById(R.id.tv_num);

                ll_bg = itemView.findViewById(R.id.ll_bg);

                tv_name = itemView.findViewById(R.id.tv_name);

                iv_hot = itemView.findViewById(R.id.iv_hot);
            }
        }
    }


}

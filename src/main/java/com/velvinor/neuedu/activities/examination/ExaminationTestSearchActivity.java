/*
 * Search screen for exam test papers: the user types a term or taps a stored history tag, and
 * matching papers are fetched page by page into a pull-to-refresh list. Focus on the search box
 * drives the screen. Gaining focus shows the history tags. Losing focus with text runs a page-1
 * search, so both Enter and tag clicks search by clearing focus. pageNo and isFresh are shared by
 * refresh, load-more and the HTTP callback, which replaces the list on a fresh search and appends
 * otherwise. Each row's button follows the paper's status: it opens a test screen or the result
 * screen, or shows a bottom unlock view that an EventBus event hides again. When courseType is
 * 999, losing focus with text hands the text back to the caller instead of searching.
 */
package com.velvinor.neuedu.activities.examination;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.examination.bean.ExaminatiionBankExercisesBean;
import com.velvinor.neuedu.activities.examination.bean.ExaminationBankStyle;
import com.velvinor.neuedu.activities.examination.test.ExamiationTestFinishedActivity;
import com.velvinor.neuedu.activities.examination.test.ExaminationTestHomeActivity;
import com.velvinor.neuedu.activities.examination.utils.ExaminationStyleUtils;
import com.velvinor.neuedu.activities.examination.view.ExaminationBankBuyView;
import com.velvinor.neuedu.adapter.CourseSearchTopAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.manager.SearchCourseLinerLayoutManager;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.event.NeuExamineEvent;
import com.velvinor.neuedu.listener.ExaminaeDialogBtnClickListener;
import com.velvinor.neuedu.statelayout.MultiStateLayout;
import com.velvinor.neuedu.utils.Tools;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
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

public class ExaminationTestSearchActivity extends BaseActivity {

    public static final int SEARCH_COURSE_RESULT_CODE = 11111;
    /**
     * Key under which the trimmed search text is returned to the caller in the courseType 999
     * mode.
     */
    public static final String SEARCH_TEXT = "searchText";
    @BindView(R.id.title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_edit)
    ImageView ivClearEdit;
    @BindView(R.id.tv_search_history)
    TextView tvSearchHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.rv_top_tag)
    NeuEduHorizontalRecycleView rvTopTag;
    /**
     * Rebuilt on every initHistory call with the freshly parsed history; the tag click handler
     * reads items through this field, so it always uses the latest instance.
     */
    CourseSearchTopAdapter courseSearchTopAdapter;
    /**
     * Row adapter for results; its data list is what the paging check and the empty-state checks
     * count.
     */
    BaseQuickAdapter<ExaminatiionBankExercisesBean.DataDTO, BaseViewHolder> mAdapter;
    @BindView(R.id.swipe_target)
    NeuEduVerticalRecycleView rvCourseList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Switches among the result list and the load-failed, no-data and no-network views; its retry
     * click refreshes from page 1.
     */
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    /**
     * Bottom view for unlocking a paper, filled and shown from a row's unlock button.
     */
    @BindView(R.id.eb_bottom)
    ExaminationBankBuyView eb_bottom;

    /**
     * One-based page sent as currentPage: reset to 1 by a new search or refresh, raised by
     * load-more, and stepped back when an appended page fails.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    /**
     * Set from the intent with a default of 0; the value 999 switches the box to hand-back mode in
     * the focus listener.
     */
    Integer courseType;
    Integer typeId;
    /**
     * True while the next successful response should replace the list rather than append to it;
     * cleared once a first page lands. It also decides whether a failure rolls pageNo back or
     * shows the failed state.
     */
    boolean isFresh = true;
    String title = "";
    /**
     * Initial text from the intent, put into the box in onCreate, so the refresh in onResume
     * searches for it straight away.
     */
    String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_examination_list);
        // Views must be bound before initView and initHistory touch them.
        ButterKnife.bind(this);
        initView();
        initHistory();
        // Subscribes for NeuExamineEvent, which hides the bottom unlock view; paired with
        // unregistering in onDestroy.
        registEventBus();
        rlTitle.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams viewGroup = titleRl.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewGroup;//布局参数父类必须是RelativeLayout
        // Starts with the title row at its normal position; the focus listener pulls it up by
        // size_30_dp when results show and puts it back to 0 on focus.
        layoutParams.topMargin = 0;
        titleRl.setLayoutParams(layoutParams);
        etSearch.requestFocus();
        // Focus and text are set before the listeners below are attached, so neither fires them;
        // the first search comes from refreshData in onResume.
        etSearch.setText(searchText);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a real Enter key press searches; when the IME reports an action with no
                // KeyEvent, event is null and false is returned, leaving the action unhandled.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                        String searchStr = etSearch.getText().toString().trim();
                        if (searchStr != null && !"".equals(searchStr)) {
                            // Clearing focus is what starts the search: it fires the focus
                            // listener below with hasFocus false, which runs a page-1 query for
                            // non-empty text.
                            etSearch.clearFocus();
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            View localView = getWindow().peekDecorView();
                            if (null != localView) {
                                inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                            }
                        } else {
                            // Blank input only shows a prompt, yet the key is still consumed by
                            // returning true.
                            showMsg("请输入检索的测试名");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The clear button follows whether the box holds text at each focus change, not at
                // each keystroke.
                String searchStr = etSearch.getText().toString().trim();
                if (searchStr != null && !"".equals(searchStr)) {
                    ivClearEdit.setVisibility(View.VISIBLE);
                } else {
                    ivClearEdit.setVisibility(View.GONE);
                }
                ViewGroup.LayoutParams params = titleRl.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;//布局参数父类必须是RelativeLayout
                // Gaining focus swaps the result area for the history tags and reloads the
                // history, so terms saved by the last search appear.
                if (hasFocus) {
                    stateLayout.setVisibility(View.GONE);
                    rvTopTag.setVisibility(View.VISIBLE);
                    tvSearchHistory.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.VISIBLE);
                    initHistory();
                    layoutParams.topMargin = 0;
                } else {
                    // In 999 mode, a lost focus with text saves it to the course history and ends
                    // the screen with RESULT_OK and the text under SEARCH_TEXT; empty text only
                    // prompts, and both paths return before the margin is changed.
                    if (courseType.intValue() == 999) {
                        if (!TextUtils.isEmpty(searchStr)) {
                            NeuEduApplication.getAppConfig().setCourseSearchHistory(searchStr);
                            Intent intent0 = new Intent();
                            intent0.putExtra(SEARCH_TEXT, searchStr);
                            setResult(RESULT_OK, intent0);
                            finish();
                            return;
                        } else {
                            showMsg("请输入课程关键字进行检索！");
                            return;
                        }
                    }
                    // Otherwise a new search starts from page 1 with isFresh set, so the response
                    // replaces the list, and the history views are hidden; empty text leaves them
                    // as they are.
                    if (searchStr != null && !"".equals(searchStr)) {
                        isFresh = true;
                        pageNo = 1;
                        initCourseListInfo();
                        stateLayout.setVisibility(View.VISIBLE);
                        rvTopTag.setVisibility(View.GONE);
                        tvSearchHistory.setVisibility(View.GONE);
                        tvClearHistory.setVisibility(View.GONE);
                    }
                    // Outside the 999 return paths, every lost focus pulls the title row up by
                    // size_30_dp, even when the text is empty.
                    layoutParams.topMargin = -(int) getResources().getDimension(R.dimen.size_30_dp);
                }
                titleRl.setLayoutParams(layoutParams);
            }
        });

    }

    public void initHistory() {
        // The stored history is parsed as a JSON array of strings. Clearing the history with "0"
        // stores an empty array. Every call also adds one more touch listener to
        // rvTopTag, so repeated focus gains stack up listeners.
        List<String> topTags = JSON.parseArray(NeuEduApplication.getAppConfig().getExaminationSearchHistory(), String.class);
        // The clear button appears only when at least one stored term was parsed.
        if (topTags.size() != 0) {
            tvClearHistory.setVisibility(View.VISIBLE);
        } else {
            tvClearHistory.setVisibility(View.GONE);
        }
        courseSearchTopAdapter = new CourseSearchTopAdapter(topTags, rvTopTag, this);
        // Only item clicks act; the child-click and long-click callbacks are empty.
        rvTopTag.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the field, so it uses the adapter built by the latest initHistory
                // call.
                String topTitle = (String) courseSearchTopAdapter.getData().get(position);
                if (topTitle == null) {
                    return;
                }
                courseSearchTopAdapter.selectedBean(topTitle);
                // 显示搜索结果
                pageNo = 1;
                // The tag becomes the search text, and clearFocus then fires the focus listener,
                // which sets isFresh and runs the search; setting text alone does not search.
                etSearch.setText(topTitle);
                etSearch.setSelection(topTitle.length());
                etSearch.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View localView = getWindow().peekDecorView();
                if (null != localView) {
                    inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
                }
                // Hides the history and shows the result area directly, the same view switch the
                // lost-focus branch makes.
                stateLayout.setVisibility(View.VISIBLE);
                rvTopTag.setVisibility(View.GONE);
                tvSearchHistory.setVisibility(View.GONE);
                tvClearHistory.setVisibility(View.GONE);
            }
        });
        // The layout manager and adapter are replaced on each call, so the tag list shows the
        // newly parsed history.
        SearchCourseLinerLayoutManager layoutManager = new SearchCourseLinerLayoutManager(this, false);
        rvTopTag.setLayoutManager(layoutManager);
        rvTopTag.setAdapter(courseSearchTopAdapter);
    }

    /**
     * 初始化view
     */
    private void initView() {
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        //上拉加载更多监听
        refreshLayout.setOnLoadMoreListener((refreshLayout -> loadMoreData()));
        //重新加载点击
        stateLayout.setOnStateViewClickedListener(() -> refreshData());
        //设置适配器
        mAdapter = new BaseQuickAdapter<ExaminatiionBankExercisesBean.DataDTO, BaseViewHolder>(R.layout.item_examination_banck, new ArrayList<ExaminatiionBankExercisesBean.DataDTO>()) {
            // Binds one paper row; because rows are recycled, each bind first resets the parts
            // that only some statuses set.
            @Override
            protected void convert(BaseViewHolder holder, ExaminatiionBankExercisesBean.DataDTO examinationModulePaperDTOList) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvDes = holder.getView(R.id.tv_des);
                TextView tvProcess = holder.getView(R.id.tv_process);
                TextView tvState = holder.getView(R.id.tv_state);
                LinearLayout ll_state = holder.getView(R.id.ll_state);
                ImageView iv_unlock = holder.getView(R.id.iv_unlock);
                ProgressBar pb_process = holder.getView(R.id.pb_process);
                LinearLayout ll_process = holder.getView(R.id.ll_process);
                TextView tv_study_times = holder.getView(R.id.tv_study_times);
                // Concatenating an empty string turns a null paper name into the text null instead
                // of failing.
                tvTitle.setText(examinationModulePaperDTOList.getPaperName() + "");
                tvDes.setText(examinationModulePaperDTOList.getTotal() + "人次练习过");
                // The brush count label shows only for a positive count.
                if (examinationModulePaperDTOList.getBrushTotal() > 0) {
                    tv_study_times.setText("刷过" + examinationModulePaperDTOList.getBrushTotal() + "次");
                    tv_study_times.setVisibility(View.VISIBLE);
                } else {
                    tv_study_times.setVisibility(View.GONE);
                }

                // Skipped when questionNum is 0, which avoids a division by zero; integer division
                // gives, for 3 answered of 8, 300 / 8 = 37 percent. When skipped, the label and
                // bar are left untouched.
                if (examinationModulePaperDTOList.getQuestionNum() != 0) {
                    tvProcess.setText("做题进度" + examinationModulePaperDTOList.getAnswers() + "/" + examinationModulePaperDTOList.getQuestionNum());
                    pb_process.setProgress(examinationModulePaperDTOList.getAnswers() * 100 / examinationModulePaperDTOList.getQuestionNum());
                }
                // Clears the unlock icon, progress row, left drawable and click listener so a
                // recycled row does not keep another paper's state.
                iv_unlock.setVisibility(View.GONE);
                ll_process.setVisibility(View.GONE);
                tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvState.setOnClickListener(null);
                // A positive userPaperId picks the button from paperStatus; zero or below shows
                // the unlock state instead.
                if (examinationModulePaperDTOList.getUserPaperId() > 0) {
                    switch (examinationModulePaperDTOList.getPaperStatus()) {
                        // Status 0 uses style type 1 and opens the test home screen with the
                        // paper's ids, name and question count.
                        case 0://首次 去答题
                            ExaminationBankStyle bank1Style = ExaminationStyleUtils.getInstance().getStyleByType(1);
                            tvState.setText("去答题");

                            tvState.setTextColor(bank1Style.getColor());
                            ll_state.setBackgroundResource(bank1Style.getRes());
                            tvState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ExaminationTestSearchActivity.this, ExaminationTestHomeActivity.class);
                                    intent.putExtra("paperId", examinationModulePaperDTOList.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus", examinationModulePaperDTOList.getPaperStatus());
                                    intent.putExtra("chapterName", examinationModulePaperDTOList.getPaperName());
                                    intent.putExtra("questionQuantity", examinationModulePaperDTOList.getQuestionNum());
                                    intent.putExtra("questionBankUserPaperId", examinationModulePaperDTOList.getQuestionBankUserPaperId());
                                    startActivity(intent);
                                }
                            });
                            break;
                        // Status 1 uses style type 0, shows the progress row, and opens the same
                        // screen with continue set to true.
                        case 1://继续刷题
                            ExaminationBankStyle bank2Style = ExaminationStyleUtils.getInstance().getStyleByType(0);
                            tvState.setText("继续刷题");
                            tvState.setTextColor(bank2Style.getColor());
                            ll_state.setBackgroundResource(bank2Style.getRes());
                            ll_process.setVisibility(View.VISIBLE);
                            tvState.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ExaminationTestSearchActivity.this, ExaminationTestHomeActivity.class);
                                    intent.putExtra("paperId", examinationModulePaperDTOList.getQuestionBankPaperId());
                                    intent.putExtra("paperStatus", examinationModulePaperDTOList.getPaperStatus());
                                    intent.putExtra("chapterName", examinationModulePaperDTOList.getPaperName());
                                    intent.putExtra("questionQuantity", examinationModulePaperDTOList.getQuestionNum());
                                    intent.putExtra("questionBankUserPaperId", examinationModulePaperDTOList.getQuestionBankUserPaperId());
                                    intent.putExtra("continue",true);
                                    startActivity(intent);
                                }
                            });

                            break;
                        case 2://结束测试  查看结果  再测一次
                            ExaminationBankStyle bank4Style;
                            // For status 2, repeat equal to 1 offers another run on the test home
                            // screen with style type 2; any other repeat value opens the finished
                            // screen with style type 4.
                            if (examinationModulePaperDTOList.getRepeat() == 1) {
                                bank4Style = ExaminationStyleUtils.getInstance().getStyleByType(2);
                                tvState.setText("再测一次");
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationTestSearchActivity.this, ExaminationTestHomeActivity.class);
                                        intent.putExtra("paperId", examinationModulePaperDTOList.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", examinationModulePaperDTOList.getPaperStatus());
                                        intent.putExtra("chapterName", examinationModulePaperDTOList.getPaperName());
                                        intent.putExtra("questionQuantity", examinationModulePaperDTOList.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId", examinationModulePaperDTOList.getQuestionBankUserPaperId());
                                        startActivity(intent);

                                    }
                                });
                            } else {
                                bank4Style = ExaminationStyleUtils.getInstance().getStyleByType(4);
                                tvState.setText("查看结果");
                                tvState.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(ExaminationTestSearchActivity.this, ExamiationTestFinishedActivity.class);
                                        intent.putExtra("paperId", examinationModulePaperDTOList.getQuestionBankPaperId());
                                        intent.putExtra("paperStatus", examinationModulePaperDTOList.getPaperStatus());
                                        intent.putExtra("chapterName", examinationModulePaperDTOList.getPaperName());
                                        intent.putExtra("questionQuantity", examinationModulePaperDTOList.getQuestionNum());
                                        intent.putExtra("questionBankUserPaperId", examinationModulePaperDTOList.getQuestionBankUserPaperId());
                                        startActivity(intent);

                                    }
                                });
                            }

                            // Both status-2 variants share the colour and background applied here
                            // after the branch picks the style.
                            tvState.setTextColor(bank4Style.getColor());
                            ll_state.setBackgroundResource(bank4Style.getRes());
                            break;
                        // Other status values get no text, style or listener beyond the resets
                        // above.
                        default:
                            break;
                    }
                } else {//解锁
                    // Locked papers show the lock icon and style type 3; the button fills the
                    // bottom buy view with this paper and shows it.
                    iv_unlock.setVisibility(View.VISIBLE);
                    ExaminationBankStyle bank6Style = ExaminationStyleUtils.getInstance().getStyleByType(3);
                    tvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_examine_unlick_pic, 0, 0, 0);
                    tvState.setText("解锁");

                    tvState.setTextColor(bank6Style.getColor());
                    ll_state.setBackgroundResource(bank6Style.getRes());
                    tvState.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eb_bottom.setData(examinationModulePaperDTOList, new ExaminaeDialogBtnClickListener() {
                                @Override
                                public void onSubmit(String str) {
                                    // A confirmed unlock reloads the list from page 1 so the row
                                    // shows its new status.
                                    refreshData();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            // The view stays shown until a NeuExamineEvent with method 1 hides it.
                            eb_bottom.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };
        rvCourseList.setAdapter(mAdapter);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Without a network the refresh spinner stops at once; an empty list switches to the
        // no-network state, while loaded rows stay visible with a toast.
        if (!NetworkUtils.isConnected()) {
            //刷新失败
            onLoad();
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
        } else {
            // A refresh always restarts at page 1 and replaces the list.
            isFresh = true;
            pageNo = 1;
            initCourseListInfo();
        }
    }

    private void onLoad() {
        // Stops the pull-down spinner and clears the no-more-data flag, so pull-up loading works
        // again after a refresh.
        refreshLayout.finishRefresh();//刷新完成
        refreshLayout.setNoMoreData(false);//重置没有数据
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // The page counter rises on each load-more and is sent as currentPage.
        pageNo++;
        // After a successful first page isFresh is false, so this page is appended to the list.
        initCourseListInfo();
    }

    /**
     * Builds and sends one search request for the current edit text. It does nothing when the text
     * is empty, so a refresh with an empty box leaves the list and the refresh spinner as they
     * are. pageNo and pageSize are sent as currentPage and pageSize.
     */
    private void initCourseListInfo() {
        String searchStr = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(searchStr)) {
            // Every request, including refreshes and load-more pages, passes the term to the
            // examination history store that initHistory reads back.
            NeuEduApplication.getAppConfig().setExaminationSearchHistory(searchStr);
            UserBean user = NeuEduApplication.getUser_2();
            String token = "";
            // An absent user or a blank token sends an empty token.
            if (user != null && Tools.isNotBlank(user.getToken()))
                token = user.getToken();
            // The page parameters are appended to the URL that doGetgetExercises builds from the
            // token and the trimmed box text.
            String url = Urls.doGetgetExercises(token, 1, 0, etSearch.getText().toString().trim())
                    + "&currentPage=" + pageNo + "&pageSize=" + pageSize;
            // The callbacks read pageNo and isFresh as they are when the response arrives, not as
            // they were when the request was sent.
            OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onLoad();
                    // A failed appended page steps pageNo back so the next pull-up asks for the
                    // same page again; a failed first page or refresh shows the failed state
                    // instead.
                    if (!isFresh && pageNo > 1) {
                        pageNo--;
                    } else {
                        stateLayout.showLoadFailed();
                    }
                    refreshLayout.finishLoadMore(false);

                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("17doit.com", response);
                    ExaminatiionBankExercisesBean result = parseJson(response, ExaminatiionBankExercisesBean.class);
                    // Only code 200 counts as success; any other code follows the same
                    // rollback-or-failed path as a network error.
                    if (result.getCode() == 200) {
                        rlTitle.setVisibility(View.VISIBLE);
                        final List<ExaminatiionBankExercisesBean.DataDTO> newData = result.getData();
                        // The first page replaces the list and clears isFresh; later pages are
                        // appended.
                        if (isFresh) {
                            mAdapter.setNewData(newData);
                            isFresh = false;
                        } else {
                            mAdapter.addData(newData);
                        }
                        // The success state is shown first, then replaced by the no-data state
                        // when the list is empty.
                        stateLayout.showLoadSuccess();
                        refreshLayout.finishRefresh();
                        if (mAdapter.getData().size() == 0) {
                            stateLayout.showNoData();
                        }

                        // Paging stops only when the server's total row count equals the adapter
                        // size exactly. For example, 10 total rows and 10 items loaded stops
                        // paging.
                        if (result.getTotalrows() == mAdapter.getData().size()) {
                            refreshLayout.setNoMoreData(true);//没有数据
                            refreshLayout.finishLoadMoreWithNoMoreData();//结束上拉加载
                        } else {
                            // Any count short of or beyond the total keeps load-more on; with 25
                            // rows in pages of 10, loading stops only when the third page brings
                            // the count to 25.
                            refreshLayout.setNoMoreData(false);
                            refreshLayout.finishLoadMore(true);//结束上拉加载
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
    }


    @Override
    protected void handleIntent(Intent intent) {
        // Missing int extras default to 0, so courseType is 0 unless the caller passes one.
        title = intent.getStringExtra("title");
        courseType = intent.getIntExtra("courseType", 0);
        searchText = intent.getStringExtra("searchText");
        typeId = intent.getIntExtra("typeId", 0);
    }

    @OnClick({R.id.btn_back, R.id.tv_clear_history, R.id.iv_clear_edit, R.id.tv_cancel_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://结束搜索
                finish();
                break;
            // Clearing the box neither searches nor changes focus; the clear button stays until
            // the next focus change.
            case R.id.iv_clear_edit:
                etSearch.setText("");
                break;
            case R.id.tv_cancel_search:
                finish();
                break;
            case R.id.tv_clear_history:
                // Stores "0" as the history and hides the tag area; the next focus gain reparses
                // the store through initHistory.
                NeuEduApplication.getAppConfig().setExaminationSearchHistory("0");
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
        unRegistEnentBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key down ends the screen directly and consumes the key; other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void registEventBus() {
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegistEnentBus() {
        // Unregisters only when registered, so a second call does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // Called on the main thread when a NeuExamineEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NeuExamineEvent messageEvent) {
        // Only method 1 is handled, and it hides the bottom unlock view.
        switch (messageEvent.mMethod) {
            case 1:
                eb_bottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back, so statuses changed in a test screen
        // show up; with a connection and an empty box nothing is requested.
        refreshData();
    }
}

/*
 * Searches notices by keyword. The text in the search box, or a typeId passed in the launching
 * intent, drives a paged GET to the notice-search URL, and the results fill a pull-to-refresh
 * list. Focus on the box switches between two modes: gaining focus shows the recent-search tag row
 * and hides the results, while losing focus with a keyword or a non-zero typeId resets to page 1
 * and runs the search. pageNo, isFresh and searchText are shared by the refresh, load-more and
 * request paths, and isFresh decides whether a reply replaces the list or extends it. Tapping a
 * result opens DataDownloadActivity with that notice's id, and a NeuCampBackEvent whose mMethod is
 * 1 closes the screen.
 */
package com.velvinor.neuedu.activities.jobwanted;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.SingleCourseSearchTopAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.component.manager.SearchCourseLinerLayoutManager;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.NoticeListResponse;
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

 public class SearchpPolicyAdviceActivity extends BaseActivity {
     /**
      * Result rows. Its data list is the running total of all loaded pages, and that total is
      * compared with the server's totalrows to stop load-more.
      */
     BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder> mAdapter;
     /**
      * Last parsed reply. The field shares its type's name, so in expression position such as
      * NoticeListResponse.getCode() the name means this field, while NoticeListResponse.class and
      * NoticeListResponse.DataDTO still name the class.
      */
     private NoticeListResponse NoticeListResponse;
     @BindView(R.id.refreshLayout)
     SmartRefreshLayout refreshLayout;
     @BindView(R.id.swipe_target)
     NeuEduVerticalRecycleView rvCourseList;   //课程列表
     @BindView(R.id.et_search)
     EditText etSearch;
     @BindView(R.id.tv_search_history)
     TextView tvSearchHistory;
     @BindView(R.id.tv_clear_history)
     TextView tvClearHistory;
     @BindView(R.id.state_layout)
     MultiStateLayout stateLayout;
     @BindView(R.id.ll_search_log)
     LinearLayout llSearchLog;
     @BindView(R.id.rv_top_tag)
     NeuEduHorizontalRecycleView rvTopTag;//最近搜索
     @BindView(R.id.iv_clear_edit)
     ImageView ivClearEdit;
     //     传递的参数
     Integer typeId;
     /**
      * 1-based page sent as currentPage. Load-more raises it before the request, and a failed
      * load-more lowers it again, so the same page is asked for on the next try.
      */
     Integer pageNo = 1;
     /**
      * Rows requested per page.
      */
     Integer pageSize = 10;
     /**
      * True while the next reply should replace the list. The first successful reply sets it false
      * so later pages are appended. Example: refresh sets it true and pageNo to 1, the reply
      * replaces the list, then load-more asks for page 2 and appends it.
      */
     boolean isFresh = true;

     String title = "";
     Integer courseType;
     /**
      * Keyword last read from the box. handleIntent may replace it with the intent's searchText,
      * and it is read again on each enter key, focus change and tag tap.
      */
     String searchText="";
     /**
      * Rebuilt by every initHistory call from the stored history.
      */
     private SingleCourseSearchTopAdapter courseSearchTopAdapter;



     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_searchp_policy_advice);
         // Binds the @BindView fields and the onClick handler. This must run before initView and
         // initHistory, which use those views.
         ButterKnife.bind(this);
         initView();
         initHistory();
         registEventBus();
         // Puts any keyword handed over by the intent into the box and moves the cursor to its
         // end.
         etSearch.setText(searchText);
         if (Tools.isNotBlank(searchText)) {
             etSearch.setSelection(searchText.length());
         }

         // Enter only reads the keyword and drops focus; the search itself runs in the focus
         // listener below when focus is lost. A blank keyword with typeId 0 gets a prompt and
         // returns before clearFocus, so the box keeps focus.
         etSearch.setOnEditorActionListener((v, actionId, event) -> {
             // An editor action that comes without a key event falls through to return false
             // unhandled.
             if (event != null) {
                 if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                         && event.getAction() == KeyEvent.ACTION_DOWN) {
                     searchText = etSearch.getText().toString().trim(); //获取edittext中输入的字符串
                     if (!Tools.isNotBlank(searchText) && typeId == 0) {
                         showMsg("请输入关键字");
                         return false;
                     }
                     etSearch.clearFocus();
                     //点击搜索的时候隐藏软键盘
                     InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                     View decorView = getWindow().peekDecorView();
                     if (decorView != null) {
                         imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                     }
                     return true;
                 }
             }
             return false;

         });
         // The clear icon is hidden while text changes and shown after any change, including one
         // that empties the box.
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
         etSearch.setOnFocusChangeListener((v, hasFocus) -> {
             searchText = etSearch.getText().toString().trim();
             // On a focus change, the clear icon follows whether the trimmed text is empty.
             if (searchText == null || "".equals(searchText)) {
                 ivClearEdit.setVisibility(View.GONE);
             }else {
                 ivClearEdit.setVisibility(View.VISIBLE);
             }
             // Gaining focus switches to history mode: the result state layout is hidden and the
             // tags are reloaded from storage.
             if (hasFocus) {
                 stateLayout.setVisibility(View.GONE);
                 rvTopTag.setVisibility(View.VISIBLE);
                 tvSearchHistory.setVisibility(View.VISIBLE);
                 llSearchLog.setVisibility(View.GONE);
                 initHistory();

             } else {
                 // Losing focus searches only with a keyword or a non-zero typeId. Page 1 and
                 // isFresh make the reply replace the list.
                 if (Tools.isNotBlank(searchText) || typeId != 0) {
                     isFresh = true;
                     pageNo = 1;
                     initCourseListInfo();
                     rvTopTag.setVisibility(View.GONE);
                     tvSearchHistory.setVisibility(View.GONE);
                     tvClearHistory.setVisibility(View.GONE);
                     llSearchLog.setVisibility(View.GONE);
                 }
             }
         });

         // With neither a keyword nor a typeId, the box takes focus, which through the focus
         // listener shows the history. Otherwise the first page loads at once.
         if ((Tools.isBlank(searchText) && typeId == 0)) {
             etSearch.requestFocus();
         } else {
             refreshData();
         }
     }

     /**
      * Parses the stored history as a JSON string array and rebuilds the tag row. The
      * clear-history link is shown only when the array is non-empty. This runs at start, on each
      * focus gain and after each successful search.
      */
     public void initHistory() {
         //        查看是否有最近搜索的数据
         List<String> list = JSON.parseArray(NeuEduApplication.getAppToConfig().getClassSearchHistory(), String.class);
         Log.e("tag", "长度为" + list.size());
         llSearchLog.setVisibility(View.GONE);
         if (list.size() == 0) {
             tvClearHistory.setVisibility(View.GONE);
         } else {
             tvClearHistory.setVisibility(View.VISIBLE);
         }
         courseSearchTopAdapter = new SingleCourseSearchTopAdapter(list, rvTopTag, SearchpPolicyAdviceActivity.this);
         rvTopTag.addOnItemTouchListener(new SimpleClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // A tapped tag becomes the box text, and focus is dropped. If the box held focus,
                 // the focus listener then searches for that tag from page 1.
                 searchText = (String) courseSearchTopAdapter.getData().get(position);
                 if (searchText == null) {
                     return;
                 }

                 courseSearchTopAdapter.selectedBean(searchText);
                 pageNo = 1;
                 etSearch.setText(searchText);
                 etSearch.clearFocus();
                 //点击搜索的时候隐藏软键盘
                 InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                 View decorView = getWindow().peekDecorView();
                 if (decorView != null) {
                     imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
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
         SearchCourseLinerLayoutManager layoutManager = new SearchCourseLinerLayoutManager(this, false);
         rvTopTag.setLayoutManager(layoutManager);
         rvTopTag.setAdapter(courseSearchTopAdapter);
     }

     /**
      * Wires pull-to-refresh, load-more and the state layout's retry click to refreshData and
      * loadMoreData, and sets up the result adapter and row taps.
      */
     private void initView() {
         refreshLayout.setOnRefreshListener(refreshLayout -> {
             refreshData();
         });
         refreshLayout.setOnLoadMoreListener(refreshLayout -> {
             loadMoreData();
         });
         stateLayout.setOnStateViewClickedListener(this::refreshData);
         mAdapter = new BaseQuickAdapter<NoticeListResponse.DataDTO, BaseViewHolder>(R.layout.item_notice_list, new ArrayList<NoticeListResponse.DataDTO>()) {
             @Override
             protected void convert(BaseViewHolder helper, NoticeListResponse.DataDTO item) {

                 ImageView imageView = helper.getView(R.id.iv_course_image);
                 TextView title = helper.getView(R.id.tv_course_name);
                 TextView tvNumber = helper.getView(R.id.tv_number);
                 TextView yuan = (TextView)helper.getView(R.id.tv_yuan);
                 TextView price = (TextView)helper.getView(R.id.tv_price);


                 RequestOptions options = new RequestOptions();
                 options.placeholder(R.mipmap.course_image_default);
                 options.fallback(R.mipmap.course_image_default);
                 RequestOptions.circleCropTransform();
                 Glide.with(mContext).load(item.getNoticeCover()).apply(options).into(imageView);
                 title.setText(item.getNoticeName());
                 // Shows the hit count with a viewed-by label, and getDayAgo with a days-ago label
                 // in the view whose id is tv_price.
                 tvNumber.setText(String.valueOf(item.getNoticeHits() + "人看过"));
                 price.setText(item.getDayAgo() + "天前");
             }
         };
         rvCourseList.setAdapter(mAdapter);
         rvCourseList.addOnItemTouchListener(new SimpleClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // Ignores a touch position past the loaded rows.
                 if (position >= mAdapter.getData().size()) {
                     return;
                 }
                 if (ClickUtil.check(view.getId())) {
                     return;
                 }
                 Intent intent = new Intent();
                 // The notice id travels as a string extra named noticeId.
                 intent.putExtra("noticeId", String.valueOf(mAdapter.getData().get(position).getNoticeId()));
                 intent.setClass(SearchpPolicyAdviceActivity.this, DataDownloadActivity.class);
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
      * Entry point for pull-to-refresh and retry. Offline, it stops the spinner and shows the
      * no-network state only if the list is empty; otherwise it shows a message and keeps the
      * rows. Online, it reloads page 1 in replace mode.
      */
     private void refreshData() {
         // 刷新当前界面
         // 判断网络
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
      * 结束下拉刷新
      */
     private void onLoad() {
         refreshLayout.finishRefresh();
         // Resetting no-more-data lets load-more fire again after a refresh.
         refreshLayout.setNoMoreData(false);
     }

     private void loadMoreData() {
         // Advances the page before the request. onError and a non-200 reply step it back, because
         // isFresh is false by then.
         pageNo += 1;
         initCourseListInfo();
     }

     private void initCourseListInfo() {

         // Reads the box into a local that hides the field, so the request uses the current text.
         String searchText = etSearch.getText().toString().trim();
         if (Tools.isNotBlank(searchText)) {
             // 提交第一条有效的数据
             NeuEduApplication.getAppToConfig().setClassSearchHistory(searchText);
             typeId = 0;
         }

         // A blank keyword with typeId 0 sends nothing. Clearing the box therefore sends a request
         // only while typeId is still non-zero.
         if (Tools.isBlank(searchText) && typeId == 0) {
             return;
         }

         String url = Urls.searchNotice();
         Log.e("search.example", url);
         // tag(this) files the call under this activity in OkHttpUtils.
         OkHttpUtils.get()
                 .tag(this)
                 .url(url)
                 .addParams("noticeName",searchText)
                 .addParams("currentPage", String.valueOf(pageNo))
                 .addParams("pageSize", String.valueOf(pageSize))

                 .build()
                 .execute(new StringCallback() {
                     @Override
                     public void onError(Call call, Exception e, int id) {
                         // Stops both spinners. A failed load-more returns its page number, and a
                         // failed page-1 request leaves pageNo at 1.
                         onLoad();
                         refreshLayout.finishLoadMore(false);
                         if (!isFresh) {
                             pageNo -= 1;
                         }
                     }

                     @Override
                     public void onResponse(String response, int id) {
                         Log.e("search.example4444", response);
                         NoticeListResponse = parseJson(response, NoticeListResponse.class);
                         if (NoticeListResponse.getCode() == 200) {
                             stateLayout.setVisibility(View.VISIBLE);
                             // Refreshes the tags so the keyword just saved shows up.
                             initHistory();
                             List<NoticeListResponse.DataDTO> data = NoticeListResponse.getData();
                             if (isFresh) {
                                 mAdapter.setNewData(data);
                                 isFresh = false;
                             } else {
                                 mAdapter.addData(data);
                             }
                             stateLayout.showLoadSuccess();
                             refreshLayout.finishRefresh();

                             // Empty after merging means nothing matched, so the no-data state
                             // replaces the success state.
                             if (mAdapter.getData().size() == 0) {
                                 stateLayout.showNoData();
                             }
                             // Load-more stops once the loaded row count equals totalrows.
                             // Example: with 25 total and pageSize 10, pages 1 to 3 bring the
                             // count to 10, 20 and 25, and the third reply disables load-more.
                             if (NoticeListResponse.getTotalrows() == mAdapter.getData().size()) {
                                 refreshLayout.setNoMoreData(true);
                                 refreshLayout.finishLoadMoreWithNoMoreData();
                             } else {
                                 refreshLayout.setNoMoreData(false);
                                 refreshLayout.finishLoadMore(true);
                             }
                         } else {
                             // On a non-200 code the refresh and load-more spinners are
                             // finished in this branch; a failed load-more gives its page back
                             // and keeps the list.
                             refreshLayout.finishRefresh();
                             refreshLayout.finishLoadMore(false);
                             if (!isFresh) {
                                 pageNo -= 1;
                             } else {
                                 stateLayout.showLoadFailed();
                             }
                         }


                     }
                 });

     }


     @Override
     protected void handleIntent(Intent intent) {
         // With no extras, typeId and courseType default to 0 and the string extras come back
         // null.
         title = intent.getStringExtra("title");
         courseType = intent.getIntExtra("courseType", 0);
         searchText = intent.getStringExtra("searchText"); // 搜索的关键字
         typeId = intent.getIntExtra("typeId", 0);
     }

     /**
      * tv_clear_history stores "0" as the history and hides the tag row and both history labels.
      * iv_clear_edit empties the box and calls initCourseListInfo. tv_cancel_search closes the
      * screen.
      */
     @OnClick({R.id.tv_clear_history, R.id.iv_clear_edit, R.id.tv_cancel_search})
     public void onClick(View view) {
         switch (view.getId()) {
             case R.id.tv_clear_history:
                 NeuEduApplication.getAppToConfig().setClassSearchHistory("0");
                 rvTopTag.setVisibility(View.GONE);
                 tvSearchHistory.setVisibility(View.GONE);
                 tvClearHistory.setVisibility(View.GONE);
                 break;
             case R.id.iv_clear_edit:
                 etSearch.setText("");
                 initCourseListInfo();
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

     /**
      * onPause, onStop, showMsg and onActivityResult only call through to the superclass.
      */
     @Override
     protected void onPause() {

         super.onPause();
     }

     @Override
     protected void onStop() {

         super.onStop();
     }

     /**
      * Back on key-down finishes the activity and consumes the event. Other keys get the default
      * handling.
      */
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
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

     /**
      * Checks first because EventBus rejects registering the same subscriber twice.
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

     /**
      * Unregisters the subscription taken in onCreate.
      */
     @Override
     protected void onDestroy() {

         super.onDestroy();
         unRegistEnentBus();
     }

     /**
      * Delivered on the main thread. An mMethod of 1 closes this screen, and other values are
      * ignored.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void onMessageEvent(NeuCampBackEvent neuCampBackEvent) {
         if (neuCampBackEvent.mMethod == 1) {
             // 上一步页面
             finish();
         }

     }
 }

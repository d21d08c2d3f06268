/*
 * Shows the signed-in user's certification courses in a paged list with pull-to-refresh. From that
 * list the user can open a course that has started, or edit the real name stored for a course.
 * onStart calls refreshData, which resets to page 1 and calls initData, and load-more raises
 * pageNo and also calls initData. The shared isFresh flag decides whether a successful response
 * replaces the adapter data or appends to it. Without a token, no request is sent and the empty
 * view and login link show instead.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.LoginActivity;
import com.velvinor.neuedu.activities.certcourse.MyCertCourseDetailActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.CertCourseBottomDialog;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCourseMineResponse;
import com.velvinor.neuedu.entity.response.CommonResponse;
import com.velvinor.neuedu.listener.CampEditRealNameComfirmListener;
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

public class MyCertCourseFragment extends NeuEduLazyLoadFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    MultiStateLayout stateLayout;
    @BindView(R.id.rv_my_cert_course_list)
    NeuEduVerticalRecycleView rvMyCertCourseList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, which nulls the bound
     * view fields, so the network callbacks return early when stateLayout is null.
     */
    Unbinder unbinder;
    /**
     * Read again on every initData call; updateUserRealName reuses the token from the most recent
     * read.
     */
    UserBean userBean;
    BaseQuickAdapter<CertCourseMineResponse.DataBean, BaseViewHolder> mAdapter;

    /**
     * Page number sent to the server, starting at 1; pageSize is the number of rows requested per
     * page.
     */
    Integer pageNo = 1;
    Integer pageSize = 10;
    /**
     * True means the next non-empty successful page replaces the list, after which it turns false
     * so later pages append. For example, a refresh loads page 1 with setNewData, and a load-more
     * then fetches page 2 and adds it with addData.
     */
    boolean isFresh = true;

    /**
     * Holds only the rows of the latest response, not the whole list; the full list lives in
     * mAdapter.getData().
     */
    List<CertCourseMineResponse.DataBean> courseDataList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        userBean = NeuEduApplication.getUser_2();
        // A missing user or blank token sends no request: the refresh spinner stops, and the empty
        // container and login link are shown.
        if(userBean == null || Tools.isBlank(userBean.getToken())){
            onLoad();
            llEmpty.setVisibility(View.VISIBLE);

            tvLogin.setVisibility(View.VISIBLE);
        }else{
            tvLogin.setVisibility(View.GONE);
            // Only pageNo and pageSize change between calls; the other query arguments are fixed.
            String myCertCourseURL = Urls.doGetCertCourseListUrl(userBean.getToken(),2,pageNo,pageSize,0,"");
            // Tagging with this fragment lets onDestroy cancel the request while it is still in
            // flight.
            OkHttpUtils.get().tag(this).url(myCertCourseURL)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (stateLayout == null) return;
                    // Ends the refresh and load-more spinners; a failed first page shows the
                    // failed state, a failed load-more rolls pageNo back and keeps the list.
                    onLoad();
                    if (!isFresh) pageNo--;
                    refreshLayout.finishLoadMore(false);
                    if (isFresh) stateLayout.showLoadFailed();
                }

                @Override
                public void onResponse(String response, int id) {
                    if (stateLayout == null) return;
                    Log.e("sample.example",response);
                    CertCourseMineResponse rsp = parseJson(response,CertCourseMineResponse.class);
                    // Only code 200 touches the list; any other code shows the server message and,
                    // on the first page, the failed state.
                    if(rsp.getCode() == 200){
                        courseDataList = rsp.getData();
                        // An empty first page shows the empty view; an empty later page keeps the
                        // loaded list. Both spinners are finished.
                        if(courseDataList.size() == 0){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            if(isFresh){
                                llEmpty.setVisibility(View.VISIBLE);
                                stateLayout.setVisibility(View.GONE);
                            }

                        }else{
                            llEmpty.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            // The first page after a refresh replaces whatever rows were shown
                            // before, and later pages append to them.
                            if(isFresh){
                                mAdapter.setNewData(courseDataList);
                                mAdapter.notifyDataSetChanged();
                                isFresh = false;
                            }else{
                                mAdapter.addData(courseDataList);
                                mAdapter.notifyDataSetChanged();
                            }

                            stateLayout.showLoadSuccess();

                            refreshLayout.finishRefresh();
                            if (mAdapter.getData().size() == 0) {
                                stateLayout.showNoData();
                            }
                            // Load-more stays enabled until the rows held equal the server's
                            // total. For example, with totalrows 23 and pageSize 10, page 2 leaves
                            // 20 rows, so load-more stays on; page 3 brings 23 rows and turns it
                            // off.
                            if (rsp.getTotalrows() == mAdapter.getData().size()) {
                                //已完成
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                //未完成
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore(true);
                            }
                        }

                    }else{
                        // A non-200 code is handled like a network error, plus the server's
                        // message; on a later page, pageNo goes back so a retry asks for the same
                        // page.
                        onLoad();
                        if (!isFresh) pageNo--;
                        refreshLayout.finishLoadMore(false);
                        showMsg(rsp.getMsg());
                        if (isFresh) stateLayout.showLoadFailed();
                    }
                }
            });
        }
    }

    /**
     * Stops the refresh spinner and clears the no-more-data flag so load-more can fire again; it
     * does not end a running load-more, which is why the error paths also call finishLoadMore.
     */
    private void onLoad() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // When offline, an empty list switches to the no-network state, while a list that already
        // has rows is kept and only a message is shown.
        if (!NetworkUtils.isConnected()) {
            onLoad();
            if (mAdapter.getData().size() == 0) {
                stateLayout.showNoNetwork();
            } else {
                showMsg(getString(R.string.wifi_state_error));
            }
        } else {
            // Both values must be reset before initData so the response is read as page 1 and
            // replaces the list.
            isFresh = true;
            pageNo = 1;
            initData();
        }
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // pageNo is raised before the request and is rolled back if the request fails.
        pageNo++;
        initData();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view setup happens here after binding, since initView is empty; the listeners and
        // adapter need the bound views.
        View view = inflater.inflate(R.layout.fragment_my_cert_course, container, false);
        unbinder = ButterKnife.bind(this, view);

        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData());

        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMoreData());

        // Tapping the failed or no-network state view retries with a full refresh.
        stateLayout.setOnStateViewClickedListener(() -> refreshData());

        // The adapter starts with an empty list and is filled only by the initData callback.
        mAdapter = new BaseQuickAdapter<CertCourseMineResponse.DataBean, BaseViewHolder>(R.layout.item_my_cert_course_list, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, CertCourseMineResponse.DataBean item) {
                ImageView imageView = helper.getView(R.id.iv_cert_course_image);
                TextView tvCertStatus = helper.getView(R.id.tv_cert_status);
                TextView tvCertCourseName = helper.getView(R.id.tv_course_name);
                TextView tvCertDate = helper.getView(R.id.tv_cert_date);

                // Start and end times are shown with hyphens turned into dots, joined by " - ".
                tvCertDate.setText(item.getStartTime().replace('-','.')
                        +" - "+ item.getEndTime().replace('-','.'));

                RequestOptions options = new RequestOptions();
                // The default course image shows while loading and when the URL is null.
                options.placeholder(R.mipmap.course_image_default);   //加载成功之前占位图
                options.fallback(R.mipmap.course_image_default);      //url为空的时候,显示的图片
                RequestOptions.circleCropTransform();
                Glide.with(mContext).load(item.getImageUrl()).apply(options).into(imageView);

                tvCertCourseName.setText(item.getCertCourseName());
                // The status view first gets the date range; the switch below replaces it with a
                // label for states 0, 1 and 2, and any other state keeps the dates.
                tvCertStatus.setText(item.getStartTime().replace("-",".")
                        +" - "+ item.getEndTime().replace("-","."));

                int status = item.getCertCourseState();
                switch(status){
                    case 0 ://未开始
                        tvCertStatus.setText("未开始");
                        tvCertStatus.setTextColor(Color.rgb(43, 101, 235));
                        tvCertCourseName.setTextColor(Color.rgb(0, 0, 0));
                        break;
                    case 1 ://进行中
                        tvCertStatus.setText("进行中");
                        tvCertDate.setTextColor(Color.parseColor("#666666"));
                        tvCertStatus.setTextColor(Color.rgb(255,141,41));
                        tvCertCourseName.setTextColor(Color.rgb(0, 0, 0));
                        break;
                    case 2 ://已结束
                        tvCertStatus.setText("已结束");
                        tvCertDate.setTextColor(Color.parseColor("#90C2C2C2"));
                        tvCertStatus.setTextColor(Color.rgb(194, 194, 194));
                        tvCertCourseName.setTextColor(Color.rgb(194, 194, 194));
                        break;
                }

                // Registering the edit icon sends its taps to onItemChildClick rather than
                // onItemClick.
                helper.addOnClickListener(R.id.iv_cert_edit);
            }
        };
        rvMyCertCourseList.setAdapter(mAdapter);
        rvMyCertCourseList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions past the data, such as the load-more footer, are ignored.
                if (position >= mAdapter.getData().size()) {
                    return;
                }
                // A tap is dropped when ClickUtil.check returns true for this view id.
                if(ClickUtil.check(view.getId())) return;

                int certCourseState = mAdapter.getData().get(position).getCertCourseState();
                // Courses in state 0 cannot be opened; the user only sees a message.
                if(certCourseState == 0){
                    showMsg("认证课尚未开放");
                    return ;
                }
                Intent intent = new Intent();
                // The detail screen receives only the course id under the key "certCourseId".
                intent.putExtra("certCourseId",mAdapter.getData().get(position).getCertCourseId());
                intent.setClass(getHoldingActivity(), MyCertCourseDetailActivity.class);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_cert_edit:
                        // The bottom dialog's button opens a name dialog filled with this row's
                        // current real name. On submit, the row is updated locally, the update is
                        // sent to the server, and the bottom dialog is closed. The position is the
                        // one captured when the icon was tapped.
                        CertCourseBottomDialog cardDialog = new CertCourseBottomDialog(getHoldingActivity());
                        cardDialog.setButtonClickListener(() -> DialogFactory.showCampEditRealNameDialog(getHoldingActivity(), mAdapter.getData().get(position).getRealName(),
                                new CampEditRealNameComfirmListener() {
                                    @Override
                                    public void onSubmit(String realName) {
                                        // The local row takes the new name before the request is
                                        // sent, and a failed request does not restore the old
                                        // name.
                                        mAdapter.getData().get(position).setRealName(realName);
                                        updateUserRealName(mAdapter.getData().get(position).getCertCourseId(),realName);
                                        cardDialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }));
                        cardDialog.show();
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        return view;
    }

    /**
     * Sends the new name for one course with the token from the last initData; the outcome is
     * reported only as a message, and the list is not reloaded.
     */
    private void updateUserRealName(int certCourseId, String realName) {

        String updateNameURL = Urls.updateUserRealNameByCertCourse(certCourseId,userBean.getToken(),realName);
        OkHttpUtils.get().tag(this).url(updateNameURL)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMsg("姓名修改失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("sample.example",response);
                CommonResponse rsp = parseJson(response,CommonResponse.class);
                if(rsp.getCode() == 200){
                   showMsg("姓名修改成功");
                }else {
                    showMsg(rsp.getMsg());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_cert_course;
    }


    @OnClick(R.id.tv_login)
    public void onClick(View view) {
        // Repeat taps are filtered by ClickUtil before the login screen opens.
        if(ClickUtil.check(view.getId())) return;
        switch (view.getId()){
            case R.id.tv_login :
                startActivity(new Intent(getHoldingActivity(), LoginActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        // Reloading page 1 on every start makes the list refresh after returning from the login or
        // detail screen.
        refreshData();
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
        // Unbinding nulls the view fields that the callbacks check before touching views.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels every request tagged with this fragment, covering both list and name-update
        // calls.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

}

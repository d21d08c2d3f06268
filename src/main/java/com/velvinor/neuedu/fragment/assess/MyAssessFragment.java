/*
 * Lists the user's own assessment records, passed in through the fragment's arguments, and shows
 * an empty view when there are none. The list can be replaced later through refresh. Each record's
 * module value sets its behaviour. Below 100, a row shows its creation time and a button that
 * opens AssessWebViewActivity. At 100 or more, a row shows its finish time, hides the button, and
 * opens AssessDetailNewActivity when tapped. onCreateView runs in order: bind views, read the
 * list, build the adapter, install the tap listener, then fill the list or show llEmpty.
 */
package com.velvinor.neuedu.fragment.assess;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.assess.AssessDetailNewActivity;
import com.velvinor.neuedu.activities.assess.AssessWebViewActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.entity.response.MyAssessListResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAssessFragment extends NeuEduLazyLoadFragment {

    Unbinder unbinder;
    BaseQuickAdapter<MyAssessListResponse.DataBean, BaseViewHolder> mAdapter;

    @BindView(R.id.rv_assess_list)
    NeuEduVerticalRecycleView rvAssessList;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * This list is what refresh rewrites in place, and its size decides whether llEmpty is shown.
     */
    public ArrayList<MyAssessListResponse.DataBean> assessDataList = new ArrayList<>();

    public MyAssessFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_assess, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // If the arguments are missing or the stored value is not an ArrayList, the exception is
        // caught and assessDataList keeps its empty starting list.
        try {
            assessDataList = (ArrayList<MyAssessListResponse.DataBean>) bundle.getSerializable("assessDataList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter = new BaseQuickAdapter<MyAssessListResponse.DataBean, BaseViewHolder>(R.layout.item_my_assess, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MyAssessListResponse.DataBean item) {
                ImageView imageView = helper.getView(R.id.iv_assess_cover);
                TextView tv_personal = helper.getView(R.id.tv_personal);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                options.circleCropTransform();
                Glide.with(mContext).load(item.getCoverUrl())
                        .apply(options)
                        .into(imageView);

                helper.setText(R.id.tv_type_name, item.getTypeName());
                helper.setText(R.id.tv_text_desc, item.getTextDesc());
                // For example, module 99 shows getCreateTime and a visible button, while module
                // 100 shows getFinishAt and hides the button.
                if (item.getModule() < 100) {
                    helper.setText(R.id.tv_create_time, item.getCreateTime());
                } else {
                    helper.setText(R.id.tv_create_time, item.getFinishAt());
                }

                Button button = helper.getView(R.id.btn_goto_detail);
                if (item.getModule() < 100) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
                // The listener is set on every bind, so a recycled row's button acts on the item
                // last bound to it. The title comes from getReportTitle for module 100 or more and
                // from getTypeName otherwise. The url, renarenTypeId, download flag and module are
                // passed along unchanged.
                button.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    if (item.getModule() >= 100) {
                        intent.putExtra("title", item.getReportTitle());
                        intent.putExtra("url", item.getAssessUrl());
                    } else {
                        intent.putExtra("title", item.getTypeName());
                        intent.putExtra("url", item.getAssessUrl());
                    }
                    intent.putExtra("renarenTypeId", item.getRenarenTypeId());
                    intent.putExtra("canBeDownLoad", item.getCanDownloadReport());
                    intent.putExtra("module", item.getModule());
                    intent.setClass((getHoldingActivity()), AssessWebViewActivity.class);
                    startActivity(intent);
                });
            }
        };
        rvAssessList.setAdapter(mAdapter);
        rvAssessList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions at or past the end of the data, such as position 5 in a
                // five-entry list.
                if (position >= mAdapter.getData().size()) return;
                if (ClickUtil.check(view.getId())) return;
                // Only rows with module 100 or more open the detail screen when tapped. Rows below
                // 100 do nothing here and rely on their button instead.
                if (mAdapter.getData().get(position).getModule() >= 100) {
                    Intent intent = new Intent();
                    intent.setClass((getHoldingActivity()), AssessDetailNewActivity.class);
                    intent.putExtra("typeId", mAdapter.getData().get(position).getTypeId());
                    intent.putExtra("renarenTypeId", mAdapter.getData().get(position).getRenarenTypeId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // With an empty list, only the empty view shows, and the adapter keeps its empty starting
        // list.
        if (assessDataList.size() != 0) {
            mAdapter.setNewData(assessDataList);
            mAdapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick({R.id.btn_goto_assess_list})
    public void onClick(View view) {
        // Returns early when ClickUtil.check reports true for the view's id, before the id is
        // matched.
        if (ClickUtil.check(view.getId())) return;
        if (view.getId() == R.id.btn_goto_assess_list) {
            // Closes the holding activity rather than starting a new screen.
            getHoldingActivity().finish();
        }
    }

    /**
     * Clears assessDataList, copies the new entries into it, then shows or hides llEmpty the same
     * way onCreateView does. It uses mAdapter and llEmpty, so it must be called only between
     * onCreateView and onDestroyView.
     */
    public void refresh(List<MyAssessListResponse.DataBean> assessDataNewList) {
        assessDataList.clear();
        assessDataList.addAll(assessDataNewList);
        if (assessDataList.size() != 0) {
            mAdapter.setNewData(assessDataList);
            mAdapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.GONE);
        } else {
            mAdapter.notifyDataSetChanged();
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Matches the layout that onCreateView inflates.
        return R.layout.fragment_my_assess;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {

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
        // Clears rvAssessList and llEmpty, and removes the click listener from
        // btn_goto_assess_list.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels any OkHttpUtils requests tagged with this fragment before the base class tears
        // it down.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

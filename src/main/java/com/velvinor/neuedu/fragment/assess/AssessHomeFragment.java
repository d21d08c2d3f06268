/*
 * Shows a list of assessment types passed in through the fragment's arguments, and opens a detail
 * screen for the tapped one. onCreateView does all of the setup. It inflates the layout, binds
 * rvAssessList, reads the list stored under "assessDataList", builds an adapter that renders each
 * entry's cover, title and description, and hands the list to that adapter. Tapping a row starts
 * AssessDetailNewActivity with that row's typeId and renarenTypeId. The bindings are released in
 * onDestroyView, and OkHttpUtils requests tagged with this fragment are cancelled in onDestroy.
 */
package com.velvinor.neuedu.fragment.assess;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.assess.AssessDetailNewActivity;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.entity.response.AssessListResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class AssessHomeFragment extends NeuEduLazyLoadFragment {

    Unbinder unbinder;
    /**
     * Created in onCreateView with an empty list, and given the real data only after the touch
     * listener is installed.
     */
    BaseQuickAdapter<AssessListResponse.DataBean, BaseViewHolder> mAdapter;

    @BindView(R.id.rv_assess_list)
    NeuEduVerticalRecycleView rvAssessList;

    /**
     * Replaced in onCreateView by the list read from the arguments.
     */
    ArrayList<AssessListResponse.DataBean> assessDataList = new ArrayList<>();

    public AssessHomeFragment() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assess_home, container, false);
        // Binding must happen before rvAssessList is used below. The returned unbinder is what
        // onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // The arguments must be set and must hold an ArrayList of DataBean under the key
        // "assessDataList".
        assessDataList =( ArrayList<AssessListResponse.DataBean>)bundle.getSerializable("assessDataList");
        mAdapter = new BaseQuickAdapter<AssessListResponse.DataBean, BaseViewHolder>(R.layout.item_assess_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AssessListResponse.DataBean item) {
                ImageView imageView = helper.getView(R.id.iv_assess_cover);

                RequestOptions options = new RequestOptions();
                // The placeholder is shown while the cover loads, and the fallback is shown when
                // getCoverUrl returns null.
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                options.circleCropTransform();
                Glide.with(mContext).load(item.getCoverUrl())
                        .apply(options)
                        .into(imageView);

                helper.setText(R.id.tv_type_name, item.getAssessTitle());
                helper.setText(R.id.tv_text_desc, item.getTextDesc());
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
                // Ignores positions at or past the end of the adapter's data, for example position
                // 3 when only entries 0 to 2 are loaded.
                if (position >= mAdapter.getData().size()) return;
                // Returns without navigating when ClickUtil.check reports true for this view's id.
                if (ClickUtil.check(view.getId())) return;

                Intent intent = new Intent();
                // Both ids are read from the tapped entry and sent as extras under these two keys.
                intent.putExtra("typeId", mAdapter.getData().get(position).getTypeId());
                intent.putExtra("renarenTypeId", mAdapter.getData().get(position).getRenarenTypeId());
                intent.setClass((getHoldingActivity()), AssessDetailNewActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Replaces the adapter's empty starting list with the argument list, and
        // notifyDataSetChanged then redraws the rows.
        mAdapter.setNewData(assessDataList);
        mAdapter.notifyDataSetChanged();
        return view;
    }

    @Override
    protected int getLayoutId() {
        // Returns the same layout that onCreateView inflates itself.
        return R.layout.fragment_assess_home;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
    }

    @OnClick({})
    public void onClick(View v) {
        if (ClickUtil.check(v.getId())) return;

        int id = v.getId();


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
        // Clears rvAssessList. unbinder is set only in onCreateView, so this relies on
        // onCreateView having run.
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

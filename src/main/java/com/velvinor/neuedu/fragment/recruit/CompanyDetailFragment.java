/*
 * Shows one company's details: onCreateView reads the companyId argument, binds the views, and
 * gives each of the two horizontal lists an adapter, one for pictures and one for strengths. It
 * then starts one GET request. A reply with code 200 fills both adapters and the description and
 * address text views; any other code shows the reply's message. The adapters must exist before
 * initCompanyInfo runs, because the reply callback writes straight into them.
 */
package com.velvinor.neuedu.fragment.recruit;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CompanyResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 企业详情
 */
public class CompanyDetailFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls the four bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_desc)
    TextView tvCompanyDesc;
    /**
     * Read from the arguments under the key companyId; Bundle.getInt gives 0 when the key is
     * absent. Only used to build the detail request URL.
     */
    Integer companyId;
    @BindView(R.id.rv_pic_list)
    NeuEduHorizontalRecycleView rvPicList;
    @BindView(R.id.rv_super_list)
    NeuEduHorizontalRecycleView rvSuperList;
    /**
     * Picture adapter; starts empty and gets its rows from the detail reply, padded to three
     * entries when there are one or two.
     */
    BaseQuickAdapter<CompanyResponse.DataBean.PicListBean, BaseViewHolder> mAdapter;
    BaseQuickAdapter<CompanyResponse.DataBean.SuperiorityListBean, BaseViewHolder> mAdapter2;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment system adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_company_detail, container, false);
        // Must come before the adapters are set, because rvPicList and rvSuperList stay null until
        // ButterKnife fills them.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        companyId = bundle.getInt("companyId");

        // Each picture row loads the item's URL into iv_company_pic with Glide. The default course
        // image shows while loading and when the URL is null, and the corners are rounded with a 6
        // pixel radius.
        mAdapter = new BaseQuickAdapter<CompanyResponse.DataBean.PicListBean, BaseViewHolder>(R.layout.item_company_pic_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyResponse.DataBean.PicListBean item) {
                ImageView icon = helper.getView(R.id.iv_company_pic);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.course_image_default);
                options.fallback(R.mipmap.course_image_default);
                RequestOptions.circleCropTransform();
                options.transforms(new RoundedCorners(6));
                Glide.with(mContext).load(item.getPicUrl()).apply(options).into(icon);
            }
        };
        rvPicList.setAdapter(mAdapter);

        // Each strengths row shows only the item's point name.
        mAdapter2 = new BaseQuickAdapter<CompanyResponse.DataBean.SuperiorityListBean, BaseViewHolder>(R.layout.item_company_super_list, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyResponse.DataBean.SuperiorityListBean item) {
                ((TextView) helper.getView(R.id.tv_super_name)).setText(item.getPointName());
            }
        };
        rvSuperList.setAdapter(mAdapter2);

        // Started last, so both adapters and the text views are in place when the reply arrives.
        initCompanyInfo();
        return view;
    }

    /**
     * Fetches the detail for companyId. The request is tagged with this fragment, so OkHttpUtils
     * can find it by that tag.
     */
    private void initCompanyInfo() {
        String url = Urls.doGetCompanyDetailUrl(companyId);
        Log.e("17doit.com", url);
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        // parseJson comes from BaseFragment; only code 200 fills the views.
                        CompanyResponse res = parseJson(response, CompanyResponse.class);
                        if (res.getCode() == 200) {
                            List<CompanyResponse.DataBean.PicListBean> dataList = res.getData().getPicList();
                            List<CompanyResponse.DataBean.PicListBean> dataList2 = new ArrayList<>();
                            // pad the picture list to three entries by repeating the first one; a
                            // list the server leaves out goes to the adapter as null, which shows none
                            if (dataList != null && dataList.size() < 3 && !dataList.isEmpty()) {
                                dataList2.addAll(dataList);
                                // Adds 3 - size copies of the first item: one picture p becomes
                                // [p, p, p], two pictures p1, p2 become [p1, p2, p1]. Only
                                // dataList2 grows, so the loop bound stays fixed.
                                for (int i = 0; i < 3 - dataList.size(); i++) {
                                    dataList2.add(dataList.get(0));
                                }
                                mAdapter.setNewData(dataList2);
                            } else {
                                // Lists of three or more, empty lists and null all go through
                                // unchanged.
                                mAdapter.setNewData(dataList);
                            }
                            List<CompanyResponse.DataBean.SuperiorityListBean> dataList3 = res.getData().getSuperiorityList();
                            // The strengths list gets no padding.
                            mAdapter2.setNewData(dataList3);

                            tvCompanyDesc.setText(res.getData().getDescription());
                            tvCompanyAddress.setText(res.getData().getAddress());
                        } else {
                            showMsg(res.getMsg());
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
        // Nulls the bound views; a second unbind on the same handle throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        // Names the same layout that onCreateView inflates directly.
        return R.layout.fragment_company_detail;
    }
}

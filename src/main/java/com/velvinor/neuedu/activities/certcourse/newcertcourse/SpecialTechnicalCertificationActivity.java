/*
 * Shows the subtypes of one certification type as an expandable two-level list, and opens a course
 * detail screen when the user applies for an entry. handleIntent reads the extras and posts typeId
 * to the cert-type-list endpoint. On a 200 response with data, the first data entry supplies the
 * header image and, when it has subtypes, the title and the outer list. Each outer row shows one
 * subtype and a count of its children, and its toggle flips an open flag kept on the response
 * object itself. Open rows show a nested list whose button starts PublicCertCourseDetailActivity
 * with that child's certCourseId.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.certcourse.PublicCertCourseDetailActivity;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.GetAppCertTypeListResponse;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SpecialTechnicalCertificationActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Sent as the only request parameter.
     */
    private String typeId;
    private String typename;
    /**
     * Outer adapter. Row toggles call notifyDataSetChanged on it, and it is assigned in onResponse
     * before being attached, so it is set before any row exists.
     */
    private ListTypeAdapter listAdapter;
    /**
     * Overwritten by each bind that builds a nested list, so it refers only to the most recently
     * created nested adapter.
     */
    private ListZiAdapter listziAdapter;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_technical_certification);
        ButterKnife.bind(this);



    }

    @Override
    protected void handleIntent(Intent intent) {
        typeId = intent.getStringExtra("typeId");
        typename = intent.getStringExtra("typename");

        // The request depends on typeId, so it is issued only after the extras are read.
        getAppCertTypeList();
    }

    private void getAppCertTypeList() {
        String appCertTypeList = Urls.getAppCertTypeList();
        Log.e("sample.example", appCertTypeList);
        // Posts typeId as a form parameter. Tagging with this activity lets requests from this
        // screen be addressed by tag.
        OkHttpUtils
                .post()
                .addParams("typeId",typeId)
                .tag(this)
                .url(appCertTypeList)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("sample.example", response);
                        // parseJson comes from the base class and maps the body onto
                        // GetAppCertTypeListResponse.
                        GetAppCertTypeListResponse known = parseJson(response, GetAppCertTypeListResponse.class);
                        // The emptiness check is also what makes the get(0) calls below valid.
                        if (known.getCode() == 200 && !known.getData().isEmpty()) {
                            List<GetAppCertTypeListResponse.DataDTO> dataDTO = known.getData();
                            // Only the first entry of data is used; an empty data list leaves the
                            // screen as it was.
                            if (dataDTO.get(0).getSubTypes().size() != 0) {
                                // A one-column grid that refuses vertical scrolling, so the list
                                // itself never scrolls vertically.
                                GridLayoutManager layoutManager
                                        = new GridLayoutManager(SpecialTechnicalCertificationActivity.this, 1) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                layoutManager.setOrientation(RecyclerView.VERTICAL);
                                rvList.setLayoutManager(layoutManager);
                                // The adapter gets the whole data list but reads only its index 0.
                                listAdapter = new ListTypeAdapter(dataDTO);
                                rvList.setAdapter(listAdapter);
                                tvTitle.setText(dataDTO.get(0).getTypeName());
                            }
                            // The header image loads even when there are no subtypes; fit() scales
                            // it to ivTop's measured size.
                            Picasso.with(SpecialTechnicalCertificationActivity.this).load(dataDTO.get(0).getDescImg()).fit().into(ivTop);

                        }

                    }
                });

    }


    @OnClick({R.id.btn_back, R.id.tv_title})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                // Back closes this screen.
                finish();
                break;
            case R.id.tv_title:
                break;
        }
    }


    /**
     * Outer list: one row per subtype of the first data entry.
     */
    private class ListTypeAdapter extends RecyclerView.Adapter<ListTypeAdapter.ViewHolder> {
        private List<GetAppCertTypeListResponse.DataDTO> jobBean;

        public ListTypeAdapter(List<GetAppCertTypeListResponse.DataDTO> jobBean) {
            this.jobBean = jobBean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_technical, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // The nested list is only set up when the subtype has children; otherwise any adapter
            // left on a recycled holder is cleared.
            if (jobBean.get(0).getSubTypes().get(position).getSubTypes().size() != 0) {

                GridLayoutManager layoutManager
                        = new GridLayoutManager(SpecialTechnicalCertificationActivity.this, 1) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                // Each such bind creates a fresh layout manager and nested adapter, replacing
                // whatever the recycled holder had.
                holder.rv_list.setLayoutManager(layoutManager);
                listziAdapter = new ListZiAdapter(jobBean.get(0).getSubTypes().get(position).getSubTypes());
                holder.rv_list.setAdapter(listziAdapter);
            } else {
                holder.rv_list.setAdapter(null);
            }
            holder.tv_title.setText(jobBean.get(0).getSubTypes().get(position).getTypeName());
            holder.tv_mark.setText(jobBean.get(0).getSubTypes().get(position).getDescription());
            // Example: a subtype with three children puts 3 in this label. A subtype with none
            // shows 0 and gets no nested adapter.
            holder.tv_num.setText("包含" + jobBean.get(0).getSubTypes().get(position).getSubTypes().size() + "个报考梯度");

            // The open flag lives on the response item, so the expanded state follows the data
            // rather than the recycled holder.
            if (jobBean.get(0).getSubTypes().get(position).isOpen()) {
                holder.rv_list.setVisibility(View.VISIBLE);
                holder.iv_more.setBackgroundResource(R.mipmap.icon_tec_low);
            } else {
                holder.rv_list.setVisibility(View.GONE);
                holder.iv_more.setBackgroundResource(R.mipmap.icon_tec_more);
            }
            // Toggling flips this subtype's flag and rebinds every row, which redraws the arrow
            // icon and the nested list's visibility.
            holder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jobBean.get(0).getSubTypes().get(position).isOpen()) {
                        jobBean.get(0).getSubTypes().get(position).setOpen(false);
                    } else {
                        jobBean.get(0).getSubTypes().get(position).setOpen(true);
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {

            // Only reached through an adapter that onResponse created after finding this count
            // nonzero.
            return jobBean.get(0).getSubTypes().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_title;
            private final TextView tv_mark;
            private final RecyclerView rv_list;
            private final TextView tv_num;
            private final ImageView iv_more;
            private final RelativeLayout rl_more;

            /**
             * Child views are looked up once per holder and reused on every bind.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_mark = (TextView) itemView.findViewById(R.id.tv_mark);
                rv_list = (RecyclerView) itemView.findViewById(R.id.rv_list);
                tv_num = (TextView) itemView.findViewById(R.id.tv_num);
                iv_more = (ImageView) itemView.findViewById(R.id.iv_more);
                rl_more = (RelativeLayout) itemView.findViewById(R.id.rl_more);
            }
        }
    }


    /**
     * Nested list: one row per child of a subtype, each with an apply button.
     */
    private class ListZiAdapter extends RecyclerView.Adapter<ListZiAdapter.ViewHolder> {
        private List<GetAppCertTypeListResponse.DataDTO.SubTypesDTO.SubTypesDTO1> jobBean;

        public ListZiAdapter(List<GetAppCertTypeListResponse.DataDTO.SubTypesDTO.SubTypesDTO1> jobBean) {
            this.jobBean = jobBean;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_application, parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            holder.tv_name.setText(jobBean.get(position).getTypeName());
            holder.tv_dec.setText(jobBean.get(position).getDescription());
            holder.bt_appi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // certCourseId is the only extra the detail screen receives from here.
                    intent.putExtra("certCourseId",jobBean.get(position).getCertCourseId());
                    intent.setClass(SpecialTechnicalCertificationActivity.this, PublicCertCourseDetailActivity.class);
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {

            return jobBean.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv_name;
            private final TextView tv_dec;
            private final Button bt_appi;

            public ViewHolder(View itemView) {
                super(itemView);

                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_dec = (TextView) itemView.findViewById(R.id.tv_dec);
                bt_appi = (Button) itemView.findViewById(R.id.bt_appi);
            }
        }
    }


}

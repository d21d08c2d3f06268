/*
 * Shows two lists for a certification course: related certifications for the course id passed in
 * the arguments, and other recommendations. onCreateView binds the views, reads the id, and starts
 * both POST requests before returning the view. The responses fill the lists later. Each success
 * handler parses the JSON, and only on code 200 does it give its RecyclerView a single-column grid
 * that does not scroll vertically, plus an adapter. Only the related list also shows or hides
 * view_list, depending on whether it got any rows.
 */
package com.velvinor.neuedu.fragment.newcertcourse;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.CourseSquare.CertListAdapter;
import com.velvinor.neuedu.adapter.CourseSquare.otherAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.GetOtherRecommendListResponse;
import com.velvinor.neuedu.entity.response.GetRelatedCertListResponse;
import com.velvinor.neuedu.utils.Tools;
import com.aliyun.vodplayerview.fragment.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RelatedCertificationCoursesFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.rv_List)
    RecyclerView rvList;
    @BindView(R.id.rv_other)
    RecyclerView rvOther;
    @BindView(R.id.view_list)
    View view_list;
    /**
     * Course id read from the arguments and sent as the typeId parameter of the related-list
     * request.
     */
    private int certCourseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_related_certification_courses_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must carry "certCourseId". Bundle.getInt returns 0 when the key is
        // missing, so the request would then send "0".
        certCourseId = getArguments().getInt("certCourseId");
        // Both requests run in parallel, and their callbacks may arrive in either order. Each one
        // writes only to its own RecyclerView.
        getRelatedCertList();
        getOtherRecommendList();
        return view;
    }

    private void getRelatedCertList() {
        String url = Urls.getRelatedCertList();
        UserBean user = NeuEduApplication.getUser_2();
        if (user != null && Tools.isNotBlank(user.getToken())) {
            user.getToken();
        }
        // Logs the request URL at error level under a fixed tag.
        Log.e("17doit.com", url);
        OkHttpUtils
                .post()
                .addParams("typeId", String.valueOf(certCourseId))
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        GetRelatedCertListResponse getRelatedCertListResponse = DialogFactory.parseJson(s, GetRelatedCertListResponse.class);
                        // Any code other than 200 leaves the list and view_list as they are.
                        if (getRelatedCertListResponse.getCode() == 200) {
                            List<GetRelatedCertListResponse.DataDTO> data=new ArrayList<>();
                            data=getRelatedCertListResponse.getData();
                            // An empty result hides view_list with GONE, which also frees its
                            // space. For example, 0 rows gives GONE and 3 rows gives VISIBLE.
                            if(data.size() == 0){
                                view_list.setVisibility(View.GONE);
                            }
                            else{
                                view_list.setVisibility(View.VISIBLE);
                            }
                            // One span makes the grid a plain vertical list. With vertical
                            // scrolling off, the RecyclerView does not take vertical scroll
                            // gestures itself.
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 1) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            manager.setOrientation(GridLayoutManager.VERTICAL);
                            rvList.setLayoutManager(manager);
                            // The hosting activity must be a BaseFragmentActivity, or this cast
                            // throws a ClassCastException.
                            CertListAdapter certListAdapter=new CertListAdapter((BaseFragmentActivity) getContext(),data);
                            rvList.setAdapter(certListAdapter);
                        }
                    }
                });
    }
    /**
     * Fetches the recommendation list. It sends no parameters, so it does not depend on
     * certCourseId.
     */
    private void getOtherRecommendList() {
        String url = Urls.getOtherRecommendList();
        UserBean user = NeuEduApplication.getUser_2();
        if (user != null && Tools.isNotBlank(user.getToken())) {
            user.getToken();
        }
        Log.e("17doit.com", url);
        OkHttpUtils
                .post()
                .tag(this)
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        GetOtherRecommendListResponse getOtherRecommendListResponse = DialogFactory.parseJson(s, GetOtherRecommendListResponse.class);
                        // Unlike the related list, an empty result here changes no visibility and
                        // just sets an empty adapter.
                        if (getOtherRecommendListResponse.getCode() == 200) {
                            List<GetOtherRecommendListResponse.DataDTO> data=new ArrayList<>();
                            data=getOtherRecommendListResponse.getData();
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 1) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            manager.setOrientation(GridLayoutManager.VERTICAL);
                            rvOther.setLayoutManager(manager);
                            // Same rule as above: the host must be a BaseFragmentActivity for this
                            // cast to succeed.
                            otherAdapter certListAdapter=new otherAdapter((BaseFragmentActivity) getContext(),data);
                            rvOther.setAdapter(certListAdapter);
                        }
                    }
                });
    }
    /**
     * Required by BaseFragment. This screen has no player state to confirm or reset, so both of
     * these methods are empty.
     */
    @Override
    public void confirmPlayInfo() {

    }

    @Override
    public void defaultPlayInfo() {

    }
}

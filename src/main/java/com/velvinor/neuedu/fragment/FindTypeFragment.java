/*
 * Shows course categories in two panes: top-level types on the left and the selected type's
 * sub-types in a sticky-header list on the right. onCreateView binds views, builds both adapters,
 * wires left-item clicks and requests the categories once through initCourseType. When they
 * arrive, the first type is marked selected and its sub-types fill the right pane via initRight. A
 * left click fades the right pane, swaps its content when that animation ends, and initRight fades
 * it back. The search label opens CourseSearchActivity.
 */
package com.velvinor.neuedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.CourseSearchActivity;
import com.velvinor.neuedu.adapter.CourseTypeIndexStickyAdapter;
import com.velvinor.neuedu.adapter.FindTypeLeftAdapter;
import com.velvinor.neuedu.anim.AlphaAnim;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.FindTypeResponse;
import com.velvinor.neuedu.utils.ClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 用途：查找分类
 */
public class FindTypeFragment extends NeuEduLazyLoadFragment {


    @BindView(R.id.rv_left_type)
    NeuEduVerticalRecycleView rvLeftType;
    @BindView(R.id.rv_right_tag)
    StickyListHeadersListView rvRightType;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    /**
     * Released in onDestroyView; the bound fields are null afterwards.
     */
    Unbinder unbinder;


    FindTypeLeftAdapter leftAdapter;
    CourseTypeIndexStickyAdapter courseTypeIndexStickyAdapter;
    /**
     * Empty lists handed to the adapters at creation; later data goes in through setNewData and
     * setNewDatas.
     */
    List<FindTypeResponse.DataBean.SubTypesBeanX>  typesBeanXList= new ArrayList<>();
    List<FindTypeResponse.DataBean>  dataBeans= new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_find;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_type_find, container, false);
        unbinder = ButterKnife.bind(this,view);


        //设置左侧的分类列表
        leftAdapter= new FindTypeLeftAdapter(getContext(),dataBeans);


        courseTypeIndexStickyAdapter = new CourseTypeIndexStickyAdapter(getHoldingActivity(),typesBeanXList,FindTypeFragment.this);


        rvRightType.setAdapter(courseTypeIndexStickyAdapter);
        rvLeftType.setAdapter(leftAdapter);

        rvLeftType.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked item is read now so the animation-end callback fills the right pane
                // with it.
                FindTypeResponse.DataBean openIndex = leftAdapter.getItem(i);

                AlphaAnim alphaAnim = new AlphaAnim();
                // The right pane is refilled only in onAnimationEnd, after this first animation
                // (values 1f to 0.3f) finishes.
                alphaAnim.startAnimation(200, 0, rvRightType, 1f, 0.3f, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        initRight(openIndex);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // The left highlight moves right away, before the right pane changes.
                leftAdapter.selected(i);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });



        initCourseType();



        return view;
    }

    @OnClick({R.id.tv_search})
    public  void onClick(View view){
        if(ClickUtil.check(view.getId())){
            return;
        }
        if(view.getId()==R.id.tv_search){
            //进入单课搜索
            Intent intent=new Intent();
            intent.setClass(getHoldingActivity(),CourseSearchActivity.class);
            // Always searches with courseType 2, whatever category is selected.
            intent.putExtra("courseType", 2);
            startActivity(intent);
        }
    }



    /**
     * 获取课程分类
     */
    private void initCourseType(){
        String url=Urls.doGetCourseAllTypeUrl();
        Log.e("17doit.com",url);
        // Tagged with this fragment so onDestroy can cancel it.
        OkHttpUtils.get()
                .tag(this)
                .url(url)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com",response);
                        // A null rvRightType means the views were unbound, so the late reply is
                        // ignored.
                        if (rvRightType == null) {
                            return;
                        }
                        FindTypeResponse findTypeResponse=parseJson(response,FindTypeResponse.class);
                        // Only code 200 updates the panes.
                        if( findTypeResponse.getCode()==200){
                            List<FindTypeResponse.DataBean> list=findTypeResponse.getData();

                            leftAdapter.setNewData(list);


                            // With no types, the right pane keeps its previous content.
                            if (list.size()!=0){
                                // Flags are set on items already handed to the adapter, so
                                // notifyDataSetChanged below is what redraws them.
                                list.get(0).setSelected(true);
                                initRight(list.get(0));
                            }

                            // The second item gets setBottomSelected only when there are at least
                            // three types: 3 types flag index 1, 2 types flag nothing.
                            if(list.size()>2){
                                list.get(1).setBottomSelected(true);
                            }


                            leftAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * 功能：处理右侧数据
     */
    private void initRight(FindTypeResponse.DataBean openIndex) {
        // Reverses the click animation (0.3f to 1f) while the new sub-types are loaded.
        AlphaAnim alphaAnim = new AlphaAnim();
        alphaAnim.startAnimation(200, 0, rvRightType, 0.3f, 1f, null);

        Log.e("initRight:", openIndex.getTypeName()+","+ openIndex.getSubTypes().size());
        // Replaces the right pane with the given type's sub-types.
        courseTypeIndexStickyAdapter.setNewDatas(openIndex.getSubTypes());
        //代表右侧有新类别出现 右侧侧标重新定位
        courseTypeIndexStickyAdapter.notifyDataSetChanged();
    }



    //生命周期管理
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
        // Clears the bound views, which initCourseType's callback tests for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Cancels the category request if it is still running.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }


}

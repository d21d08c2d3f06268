/*
 * Builds the public camp home screen: a banner carousel, a horizontal row of group types, a list
 * of camp groups filtered by the chosen type, and a floating advert that shrinks and grows.
 * onCreateView binds the views, stores the sticky-bar scroll threshold and calls initData, which
 * starts separate requests for the banner (through the presenter), the types, the groups of type 0
 * and the advert. The type, group and advert requests are tagged with the fragment so onDestroy
 * can cancel them. One type adapter feeds two horizontal lists: one inside the scroll content, and
 * one in an outside bar that the scroll listener shows past the threshold. Tapping a type reloads
 * the group list, and tapping a group row opens the company screen.
 */
package com.velvinor.neuedu.fragment.camp;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.activities.camp.CampCompanyActivity;
import com.velvinor.neuedu.activities.camp.CampHomeActivity;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BannerViewInterface;
import com.velvinor.neuedu.base.NeuEduLazyLoadFragment;
import com.velvinor.neuedu.component.NeuEduHorizontalRecycleView;
import com.velvinor.neuedu.component.NeuEduScrollView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.dialog.DialogFactory;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CampGroupListResponse;
import com.velvinor.neuedu.entity.response.CampGroupTypeListRespone;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.fragment.camp.adapter.PublicCampContentAdapter;
import com.velvinor.neuedu.presenter.impl.AdvPagePresenterImpl;
import com.velvinor.neuedu.utils.ClickUtil;
import com.velvinor.neuedu.utils.UIHelper;
import com.velvinor.neuedu.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the presenter's view: showBanner receives the carousel data, and showAlertAdv is left
 * empty.
 */
public class PublicCampFragmentNew extends NeuEduLazyLoadFragment implements BannerViewInterface {



    @BindView(R.id.scrollView)
    NeuEduScrollView scrollView;

    @BindView(R.id.banner)
    Banner banner;


    /**
     * Type bar inside the scrolling content; it is made INVISIBLE rather than GONE when the
     * outside copy shows, so it keeps its space and the content height does not change.
     */
    @BindView(R.id.ll_inside_fixed_bar)
    LinearLayout inside_fixed_bar;

    @BindView(R.id.lv_content)
    ListView lv_content;

    /**
     * Sticky copy of the type bar outside the scroll view, visible only while the scroll y is at
     * or past topHeight.
     */
    @BindView(R.id.ll_outside_fixed)
    LinearLayout ll_outside_fixed;

    /**
     * Inner type list; it shares certTypeAdapter with rv_course_type_bar.
     */
    @BindView(R.id.rv_course_type)
    NeuEduHorizontalRecycleView reCourseType;

    /**
     * Outside type list; its scrolling is mirrored with reCourseType so both show the same offset
     * when they swap.
     */
    @BindView(R.id.rv_course_type_bar)
    NeuEduHorizontalRecycleView rv_course_type_bar;

    /**
     * Floating advert whose RelativeLayout rightMargin is animated by pushAnim and whose image is
     * swapped between the small and big versions of advBean.
     */
    @BindView(R.id.iv_adv)
    ImageView ivAdv;


    /**
     * Shown in place of lv_content when a group response succeeds but carries no data.
     */
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * 公司列表适配器
     */
    private PublicCampContentAdapter publicCampContentAdapter;

    /**
     * Single adapter instance behind both type lists, so one notifyDataSetChanged redraws both and
     * their selection states always match.
     */
    BaseQuickAdapter certTypeAdapter;

    /**
     * 视图绑定对象
     */
    Unbinder unbinder;

    /**
     * 显示固定栏的纵向滚动阈值
     */
    private int topHeight;

    /**
     * 用户对象
     */
    UserBean userBean;


    /**
     * 课程类别数据集合
     */
    List<CampGroupTypeListRespone.DataDTO> typeList;
    /**
     * 公司列表数据集合
     */
    ArrayList<CampGroupListResponse.DataDTO> campDataList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_public_camp_new;
    }

    /**
     * Left empty: view setup happens in onCreateView and initData instead.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Each init step sends its own asynchronous request, so responses can arrive in any order; the
     * type and group adapters are created synchronously before their requests go out, so they
     * exist when responses land.
     */
    @Override
    public void initData() {
        userBean = NeuEduApplication.getUser_2();
        //初始化轮播广告
        initBanner();
        //初始化类别列表
        initType();
        //初始化公司列表
        initCampany();
        //初始化课程广告
        initCourseAdv();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 9527 with RESULT_OK; the invitationCode extra is handed to the
        // host, so the cast requires the fragment to sit in CampHomeActivity or it throws
        // ClassCastException.
        if (requestCode == 9527 && resultCode == Activity.RESULT_OK) {
            //显示邀请码校验对话框
            String invitationCode = data.getStringExtra("invitationCode");
            ((CampHomeActivity) getHoldingActivity()).showCheckCodeDialog(invitationCode);

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_public_camp_new, container, false);
        // ButterKnife fills the @BindView fields through the generated binding here, so initData
        // must run after this line or its view fields would be null.
        unbinder = ButterKnife.bind(this, view);
        // 135 dp converted to pixels; the scroll listener compares the raw scroll y against it, so
        // on a 3.0 density screen the sticky bar appears from about y 405.
        topHeight = ViewUtils.dip2px(getContext(), 135);
        /**
         * 初始化数据
         */
        initData();

        return view;
    }

    @OnClick({})
    public void onClick(View view) {
        if (ClickUtil.check(view.getId())) return;
        switch (view.getId()) {


        }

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

    /**
     * Pending callbacks are removed before super runs, so delayed pushAnim(1) runs posted on this
     * handler do not touch ivAdv after the view is torn down.
     */
    @Override
    public void onDestroyView() {
        //移除所有等待中的回调和消息
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels every OkHttp request tagged with this fragment, which covers the advert, type
        // and group requests, so their callbacks do not arrive after destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();

    }

    /**
     * 加载课程广告
     */
    private void initCourseAdv() {
        // Requests banner data with arguments 3 and 6; only the first returned item is used as the
        // floating advert.
        String url = Urls.doGetHomeBannerUrl(3,6);
        Log.e("17doit.com", url);
        OkHttpUtils.get().tag(this).url(url).build().execute(
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        HomeBannerResponse homeBannerResponse = parseJson(response,HomeBannerResponse.class);
                        // A code of 200 means success; any other code shows the server message,
                        // and a network error is ignored.
                        if (homeBannerResponse.getCode() == 200) {
                            Log.e("tag","超时时间"+homeBannerResponse.getServertime());
                            List<HomeBannerResponse.DataBean> data = homeBannerResponse.getData();
                            // Null or empty data hides the advert entirely.
                            if (data != null && data.size()!=0) {
                                // Kept in a field so that pushAnim can later swap between this
                                // item's small and big image URLs.
                                advBean = data.get(0);
                                ivAdv.setVisibility(View.VISIBLE);
                                RequestOptions options = new RequestOptions();
                                // The same drawable is used as the placeholder while loading and
                                // as the fallback when the URL is null, and corners are rounded by
                                // 6 px.
                                options.placeholder(R.mipmap.pic_adv_big);
                                options.fallback(R.mipmap.pic_adv_big);
                                options.circleCropTransform();
                                options.transforms(new RoundedCorners(6));
                                // The response can arrive after the fragment has detached, so the
                                // method returns instead of giving Glide a null context.
                                if (getContext()==null)return;
                                Glide.with(getContext()).load(advBean.getBigImgUrl()).apply(options).into(ivAdv);
                                ivAdv.setVisibility(View.VISIBLE);
                                // While the advert is big, a click opens the banner image in a
                                // float dialog and pushAnim(0) then shrinks it. While it is small,
                                // a click schedules a shrink in 3 s and pushAnim(0) expands it.
                                ivAdv.setOnClickListener(v -> {
                                    if (isBigAdv)DialogFactory.showFloatDialog(getContext(),advBean.getBannerImg());
                                    else handler.postDelayed(() -> pushAnim(1),3000);
                                    pushAnim(0);
                                });
                                // Shrinks the advert automatically 3 s after it first loads.
                                handler.postDelayed(() -> pushAnim(1),3000);
                            } else {
                                ivAdv.setVisibility(View.GONE);
                            }
                        } else {
                            showMsg(homeBannerResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });

    }

    /**
     * Handler bound to the looper of the thread that constructs the fragment, used for the delayed
     * shrink; pushAnim assigns a new Handler to this field on each call.
     */
    Handler handler = new Handler();
    /**
     * True while the advert shows its big image at rightMargin 0; pushAnim sets it to false when
     * shrinking and back to true when expanding.
     */
    boolean isBigAdv = true;

    /**
     * who == 1 only shrinks, and only when the advert is big; any other value toggles, expanding
     * when small and shrinking when big. Shrinking animates rightMargin from 0 to startWidth over
     * 500 ms, then loads the small image and sets the margin to endWidth. Expanding loads the big
     * image first, then animates the margin from startWidth to 0 over 300 ms. Every exception is
     * swallowed, so a missing view or context just skips the animation.
     */
    private void pushAnim(int who) {
        try {
            handler = new Handler();
            // Both targets are derived from the current layout width, and endWidth is always 100
            // more than startWidth; e.g. width 150 gives startWidth 50 and endWidth 150.
            int startWidth = 200 - ivAdv.getLayoutParams().width;
            int endWidth = 300 - ivAdv.getLayoutParams().width;
            // A one-element array lets the lambda and Glide callback below assign the animator,
            // since captured locals must be effectively final.
            final ValueAnimator[] animator = new ValueAnimator[1];
            if (who == 1) {
                if (isBigAdv) {
                    animator[0] = ValueAnimator.ofInt(0, startWidth);
                    animator[0].addUpdateListener(animation -> {
                        int currentValue = (int)animation.getAnimatedValue();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                        if (layoutParams == null) return;
                        layoutParams.rightMargin = currentValue;
                        ivAdv.requestLayout();
                        // The last animation frame reports the end value, so the small image is
                        // requested once the slide finishes.
                        if (currentValue == startWidth) {
                            // Skips the image load when the host activity is null, finishing or
                            // destroyed; the cast assumes the context is an Activity.
                            if (!isDestroy((Activity) getContext())) {
                                Glide.with(getContext()).load(advBean.getSmallImgUrl()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        ivAdv.setImageDrawable(resource);
                                        layoutParams.rightMargin = endWidth;
                                        ivAdv.requestLayout();
                                    }
                                });
                            }
                        }
                    });
                    animator[0].setDuration(500).start();
                    // The flag flips when the animation starts, not when it ends, so a pushAnim
                    // call during the 500 ms already treats the advert as small.
                    isBigAdv = false;
                }
            } else {
                if (!isBigAdv) {
                    if (!isDestroy((Activity) getContext())) {
                        // The big image is loaded first so the image is swapped before the advert
                        // slides back.
                        Glide.with(getContext()).load(advBean.getBigImgUrl()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                ivAdv.setImageDrawable(resource);
                                animator[0] = ValueAnimator.ofInt(startWidth, 0);
                                animator[0].addUpdateListener(animation -> {
                                    int currentValue = (int)animation.getAnimatedValue();
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                                    layoutParams.rightMargin = currentValue;
                                    ivAdv.requestLayout();
                                });
                                animator[0].setDuration(300).start();
                                // Set only once the big image arrives; if Glide never delivers it,
                                // the advert stays flagged as small.
                                isBigAdv = true;
                            }
                        });
                    }
                } else {
                    // Same shrink as the who == 1 branch, reached when a click arrives while the
                    // advert is big.
                    animator[0] = ValueAnimator.ofInt(0, startWidth);
                    animator[0].addUpdateListener(animation -> {
                        int currentValue = (int)animation.getAnimatedValue();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivAdv.getLayoutParams();
                        layoutParams.rightMargin = currentValue;
                        ivAdv.requestLayout();
                        if (currentValue == startWidth) {
                            if (!isDestroy((Activity) getContext())) {
                                Glide.with(getContext()).load(advBean.getSmallImgUrl()).into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        ivAdv.setImageDrawable(resource);
                                        layoutParams.rightMargin = endWidth;
                                        ivAdv.requestLayout();
                                    }
                                });
                            }
                        }
                    });
                    animator[0].setDuration(500).start();
                    isBigAdv = false;
                }
            }
        } catch (Exception ignore) {}
    }

    /**
     * Left empty; this screen shows no alert advert.
     */
    @Override
    public void showAlertAdv(HomeBannerResponse bannerResponse) {

    }


    /**
     * 首页轮播广告
     */
    private AdvPagePresenterImpl advPagePresenter;

    /**
     * The presenter loads banner data with arguments 1 and 6 asynchronously and reports back
     * through showBanner on this fragment.
     */
    public void initBanner() {

        //创建首页广告业务处理器
        advPagePresenter = new AdvPagePresenterImpl(this);
        //加载广告信息
        advPagePresenter.loadBanner(1,6);

    }


    /**
     * 轮播广告
     */
    List<HomeBannerResponse.DataBean> banners = new ArrayList<HomeBannerResponse.DataBean>();

    /**
     * 显示服务器返回的轮播广告
     */
    @Override
    public void showBanner(HomeBannerResponse bannerResponse) {

        // Only code 200 is handled; other codes and null data leave the banner without an adapter
        // and show no message.
        int code = bannerResponse.getCode();
        if (code == 200) {

            //轮播广告数据
            banners = bannerResponse.getData();

            if (banners == null) {
                return;
            }

            //设置适配器
            banner.setAdapter(new BannerImageAdapter<HomeBannerResponse.DataBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeBannerResponse.DataBean data, int position, int size) {
                    // Each page loads its image with 30 px rounded corners; getContext is called
                    // on each bind and assumes the fragment is still attached.
                    Glide.with(getContext()).load(data.getBannerImg()).
                            apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))

                            .into(holder.imageView);

                }
            }).addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setIndicator(new CircleIndicator(getActivity()));
        }

    }
    /**
     * Advert item set by initCourseAdv; pushAnim reads its image URLs, and pushAnim is only
     * scheduled or clicked after this is assigned.
     */
    HomeBannerResponse.DataBean advBean;

    private int totalDx = 0;

    //初始化课程类型列表
    public void initType() {
        // Sticky-bar switch: at or past topHeight the outside bar shows, the inner bar becomes
        // INVISIBLE and nested scrolling of the list is enabled; below the threshold this is
        // reversed. For example, with topHeight 405, y 404 keeps the inner bar and y 405 swaps to
        // the outside bar.
        scrollView.setScrollChangeListener((x, y, oldX, oldY) -> {
            Log.d("test","当前x："+x+"当前y:"+y);
            if (y >= topHeight) {
                ll_outside_fixed.setVisibility(View.VISIBLE);
                inside_fixed_bar.setVisibility(View.INVISIBLE);
                lv_content.setNestedScrollingEnabled(true);
            } else {
                ll_outside_fixed.setVisibility(View.INVISIBLE);
                inside_fixed_bar.setVisibility(View.VISIBLE);
                lv_content.setNestedScrollingEnabled(false);
            }


        });

        // Starts with an empty list that the type response replaces; convert picks the selected or
        // unselected background and text colour from the item's flag.
        certTypeAdapter = new BaseQuickAdapter<CampGroupTypeListRespone.DataDTO, BaseViewHolder>(R.layout.item_cert_course_type, new ArrayList<CampGroupTypeListRespone.DataDTO>()) {
            @Override
            protected void convert(BaseViewHolder helper, CampGroupTypeListRespone.DataDTO item) {
                //绑定课程类别对应控件数据
                TextView tv_type_name = helper.getView(R.id.tv_type_name);
                LinearLayout ll_background = helper.getView(R.id.ll_background);
                tv_type_name.setText(item.getTypeName());
                if (item.isSelected()) {
                    ll_background.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item_selected));
                    tv_type_name.setTextColor(Color.rgb(44, 145, 255));
                }else {
                    ll_background.setBackground(getContext().getDrawable(R.drawable.bg_cert_course_type_item));
                    tv_type_name.setTextColor(Color.rgb(124, 137, 167));
                }


            }
        };

        // Setting the same adapter on both lists keeps their rows and selection identical.
        reCourseType.setAdapter(certTypeAdapter);
        rv_course_type_bar.setAdapter(certTypeAdapter);
        // One touch listener serves both lists. A tap clears every selection, marks the tapped
        // position, redraws both lists and requests the groups for that type id. The position
        // indexes typeList, whose order matches the adapter because the adapter was filled from
        // it. Until the type response arrives typeList is null, so taps are ignored.
        SimpleClickListener simpleClickListener = new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!UIHelper.isNullForList(typeList)) {
                    for (CampGroupTypeListRespone.DataDTO dataDTO : typeList) {
                        dataDTO.setSelected(false);
                    }
                    typeList.get(position).setSelected(true);
                    certTypeAdapter.notifyDataSetChanged();
                    // The prepended entry has id 0, the same id initCampany requests first, so
                    // selecting it reloads the unfiltered list.
                    sendCampListRequest(typeList.get(position).getGroupTypeId());
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        };
        rv_course_type_bar.addOnItemTouchListener(simpleClickListener);
        reCourseType.addOnItemTouchListener(simpleClickListener);

        // Mirrors scrolling: while the inner list is visible and itself scrolling, the same dx and
        // dy are applied to the outside bar. The non-idle check stops that scrollBy from echoing
        // back, since a list moved by scrollBy stays idle.
        reCourseType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("17doit.com f", "滑动x" + dx + "" + "滑动y" + dy);
                if (reCourseType.getVisibility() == View.VISIBLE) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        //设置原课程类别列表和固定栏列表一块滑动
                        rv_course_type_bar.scrollBy(dx, dy);
                    }
                }
            }
        });

        // Reverse mirror of the listener above: drags on the outside bar are copied to the inner
        // list.
        rv_course_type_bar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rv_course_type_bar.getVisibility()==View.VISIBLE) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                        //设置原课程类别列表和固定栏列表一块滑动
                        reCourseType.scrollBy(dx, dy);
                    }
                }
            }
        });


        String urls = Urls.doGetCampGroupTypeList();
        OkHttpUtils.get().tag(this).url(urls).build().execute(
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        CampGroupTypeListRespone respone = parseJson(response,CampGroupTypeListRespone.class);

                        if (respone.getCode() == 200) {

                            typeList = respone.getData();

                            // A non-empty list gets a preselected first entry with group type id 0
                            // named 全部, matching the id-0 group request sent by initCampany; a
                            // null or empty list leaves the adapter empty.
                            if (!UIHelper.isNullForList(typeList)) {
                                CampGroupTypeListRespone.DataDTO dto = new CampGroupTypeListRespone.DataDTO();
                                dto.setGroupTypeId(0);
                                dto.setTypeName("全部");
                                dto.setSelected(true);
                                typeList.add(0,dto);
                                certTypeAdapter.setNewData(typeList);

                            }
                        } else {

                            // A non-200 code shows the server message; onError below does nothing.
                            showMsg(respone.getMsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }
                });

    }

    /**
     * 加载公司列表数据
     */
    public void initCampany() {

        //初始化适配器,初始化的时候集合为空集合
        publicCampContentAdapter = new PublicCampContentAdapter(getContext(), campDataList);
        //设置适配器
        lv_content.setAdapter(publicCampContentAdapter);

        // 添加条目点击事件
        lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Rows whose view id ClickUtil.check flags are dropped. The position indexes
            // campDataList directly because that list backs the adapter, and the row's
            // learningGroupId is passed to CampCompanyActivity.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtil.check(view.getId()))return;
                Intent intent = new Intent();
                intent.putExtra("learningGroupId",campDataList.get(position).getLearningGroupId());
                intent.setClass(getHoldingActivity(), CampCompanyActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 加载公司列表
         */
        sendCampListRequest(0);

    }
    /**
     * Loads the groups for one type id, with 0 used for the all-types entry and an empty string as
     * the second URL argument. On code 200 the shared campDataList is cleared and refilled in
     * place, then notifyDataSetChanged redraws the list. A null or empty result shows ll_empty
     * instead of the list.
     */
    public void sendCampListRequest(Integer groupTypeId) {
        String url = Urls.doGetCampGroupList(groupTypeId, "");
        Log.e("17doit.com", "camp list request");
        OkHttpUtils.get().tag(this).url(url).build().execute(
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("17doit.com", response);
                        CampGroupListResponse campGroupListResponse = parseJson(response,CampGroupListResponse.class);
                        if (campGroupListResponse.getCode() == 200) {

                            //清空数据集合
                            campDataList.clear();
                            if (UIHelper.isNullForList(campGroupListResponse.getData())) {
                                //没有数据不显示内容
                                ll_empty.setVisibility(View.VISIBLE);
                                lv_content.setVisibility(View.GONE);
                            }else {
                                ll_empty.setVisibility(View.GONE);
                                lv_content.setVisibility(View.VISIBLE);
                            }
                            //设置公司数据集合
                            if (campGroupListResponse.getData() != null) {
                                campDataList.addAll(campGroupListResponse.getData());
                            }
                            //更新公司列表
                            publicCampContentAdapter.notifyDataSetChanged();


                        } else {

                            showMsg(campGroupListResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }
                });
    }


    /**
     * Treats a null, finishing or destroyed activity as gone; the SDK check is needed because
     * isDestroyed only exists from API 17.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity== null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

}

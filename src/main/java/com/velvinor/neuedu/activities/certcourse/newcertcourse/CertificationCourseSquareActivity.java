/*
 * Picks which of two tabs a certificate-course pager opens on, then builds the pager. onCreate
 * binds the views and calls initlist, which requests the course list with the stored user's token.
 * Without a user, or with a blank token, it builds the pager at once on index 0. When the request
 * succeeds with code 200, the page at index 1 opens if any returned course has state 1; index 0
 * opens in every other case. initFragmentView creates the adapter and tabs, and setCurrentIndex
 * then moves both the pager and the tab strip to the chosen index.
 */
package com.velvinor.neuedu.activities.certcourse.newcertcourse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.CourseSquare.CourseSquareAdapter;
import com.velvinor.neuedu.application.NeuEduApplication;
import com.velvinor.neuedu.base.BaseFragment;
import com.velvinor.neuedu.base.BaseFragmentActivity;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.UserBean;
import com.velvinor.neuedu.entity.response.CertCourseMineResponse;
import com.velvinor.neuedu.utils.Tools;
import com.google.android.material.tabs.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class CertificationCourseSquareActivity extends BaseFragmentActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.cert_tab_layout)
    TabLayout certTabLayOut;
    @BindView(R.id.tv_scan)
    ImageView tvScan;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cert_view_pager)
    ViewPager certViewPager;
    /**
     * Tab labels in display order; positions 0 and 1 are the only indices initlist passes to
     * initFragmentView.
     */
    public static String[] titles = new String[]{"广场", "我的认证课"};
    private CourseSquareAdapter adapter;

    private UserBean userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_course_square);
        ButterKnife.bind(this);
        initlist();
    }

    private void initlist() {
        // Read once per creation; the token both gates the request and goes into the list URL.
        userBean = NeuEduApplication.getUser_2();
        if (userBean != null && !Tools.isBlank(userBean.getToken())) {
            String courseListUrl = Urls.doGetCertCourseListUrl(userBean.getToken(), 2, 1, 20,0,"");
            Log.e("17doit.com", "cert course list request");

            OkHttpUtils.get().tag(this).url(courseListUrl).build().execute(new StringCallback() {

                // Counts courses with state 1 in this one response; each request builds its own
                // callback, so the count starts at 0 for every request.
                private int listStateSize = 0;
                private List<CertCourseMineResponse.DataBean> courseDataList;

                // On a failed request the square tab (index 0) opens.
                @Override
                public void onError(Call call, Exception e, int id) {
                    initFragmentView(0);
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("17doit.com", response);
                    CertCourseMineResponse certCourseMineResponse = parseJson(response, CertCourseMineResponse.class);
                    // Any code other than 200 also opens the square tab (index 0).
                    if (certCourseMineResponse.getCode() == 200) {
                        courseDataList = certCourseMineResponse.getData();
                        //确定认证课中的状态
                        for (int i=0;i<courseDataList.size();i++){
                            // Example: states [0, 1, 1] give a count of 2, so index 1 opens;
                            // states [0, 0] or an empty list give 0, so index 0 opens.
                            if (courseDataList.get(i).getCertCourseState()==1){
                                listStateSize++;
                            }
                        }
                        if (listStateSize!=0){
                            initFragmentView(1);
                        }else {
                            initFragmentView( 0);
                        }
                    } else {
                        initFragmentView(0);
                    }
                }
            });
        }else{
            initFragmentView(  0);
        }

    }


    /**
     * fragment显示
     *
     * @param currentIndex 首次显示 那个fragment
     */
    private void initFragmentView(int currentIndex) {
        //加载适配器
        adapter = new CourseSquareAdapter(getSupportFragmentManager());

        //绑定适配器
        certViewPager.setAdapter(adapter);

        //添加Tablayout的Tab选项卡
        for (String title : titles) {
            certTabLayOut.addTab(certTabLayOut.newTab().setText(title));
        }

        //绑定ViewPager
        certTabLayOut.setupWithViewPager(certViewPager);

        //设置首先显示的fragment
        setCurrentIndex(currentIndex);
    }

    /**
     * 设置当前的fragment
     *
     * @param currentIndex 需要显示的fragment 对应的位置
     */
    private void setCurrentIndex(int currentIndex) {
        //设置当前fragment并显示
        certViewPager.setCurrentItem(currentIndex, true);

        //设置的fragment 在tab layout中选中
        TabLayout.Tab tab = certTabLayOut.getTabAt(currentIndex);
        // getTabAt returns null for an index with no tab, so currentIndex must be a valid tab
        // position (0 or 1 from initlist), or select() throws.
        tab.select();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Returns null because the pages here come from the pager adapter set up in initFragmentView,
     * not from a first fragment.
     */
    @Override
    protected BaseFragment getFirstFragment() {
        return null;
    }


    /**
     * Back closes this screen, and the scan icon opens SearchCertNewActivity on top of it.
     */
    @OnClick({R.id.btn_back, R.id.tv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_scan:
                startActivity(new Intent(this, SearchCertNewActivity.class));
                break;
        }
    }
}

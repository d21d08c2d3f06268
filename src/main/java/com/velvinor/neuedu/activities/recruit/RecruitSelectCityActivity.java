/*
 * Lets the user pick a city from two linked lists. Provinces load first from the server, and the
 * preselected or first province is highlighted. That province's cities then load into a
 * three-column grid on the right. Both lists are filled by asynchronous OkHttp requests tagged
 * with the activity, so onDestroy can cancel any that are still pending. loadCityList stores the
 * province in currentProvinceId before its request goes out, and the city tap reads that field to
 * build the result. selectCityId and selectProvinceId are read from the starting intent in
 * handleIntent and decide which city is marked when a province's cities arrive.
 */
package com.velvinor.neuedu.activities.recruit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.RecruitSelectCityLeftAdapter;
import com.velvinor.neuedu.adapter.RecruitSelectCityRightAdapter;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CityListResponse;
import com.velvinor.neuedu.entity.response.ProvinceListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择城市: provinces on the left, the chosen province's cities on the right. Callers pass the
 * current "cityId" and "provinceId" (0 for none) to preselect them, and start it for a result:
 * tapping a city returns RESULT_OK with "cityId", "provinceId" and "cityName".
 */
public class RecruitSelectCityActivity extends BaseActivity {

    /**
     * Ids the caller preselected. They stay fixed while the user browses, so going back to the
     * starting province marks the starting city again.
     */
    int selectCityId, selectProvinceId;

    /**
     * The left list holds provinces and the right grid holds the cities of currentProvinceId. Both
     * start empty and are replaced through setNewData when a response arrives.
     */
    RecruitSelectCityLeftAdapter leftAdapter;
    RecruitSelectCityRightAdapter rightAdapter;

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra reads as 0.
        selectCityId = intent.getIntExtra("cityId", 0);
        selectProvinceId = intent.getIntExtra("provinceId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_select_city);
        ((TextView) findViewById(R.id.tv_title)).setText("选择城市");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        NeuEduVerticalRecycleView rvProvince = findViewById(R.id.rv_province_list);
        leftAdapter = new RecruitSelectCityLeftAdapter(this, new ArrayList<>());
        rvProvince.setAdapter(leftAdapter);
        // Tapping a province highlights it and asks for its cities. The grid keeps showing the
        // previous cities until that response arrives.
        rvProvince.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                leftAdapter.selected(position);
                // The id is read from the adapter's current data, so the position indexes the list
                // last passed to setNewData.
                loadCityList(leftAdapter.getData().get(position).getProvinceId());
            }

            // Long presses and child-view clicks are ignored in both lists.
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

        RecyclerView rvCity = findViewById(R.id.rv_city_list);
        // Cities are laid out three per row.
        rvCity.setLayoutManager(new GridLayoutManager(this, 3));
        rightAdapter = new RecruitSelectCityRightAdapter(this, new ArrayList<>());
        rvCity.setAdapter(rightAdapter);
        rvCity.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped city is marked before finishing. The result carries its id and name
                // together with the province whose cities are listed.
                rightAdapter.selected(position);
                CityListResponse.DataBean city = rightAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("cityId", city.getCityId());
                // currentProvinceId is the value set by the latest loadCityList call.
                intent.putExtra("provinceId", currentProvinceId);
                intent.putExtra("cityName", city.getCityName());
                // setResult has to run before finish so the caller receives RESULT_OK and these
                // extras.
                setResult(RESULT_OK, intent);
                finish();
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

        // Only the province list is requested here; the city request is chained from its response.
        loadProvinceList();
    }

    /**
     * The province whose cities are listed on the right.
     */
    int currentProvinceId;

    /**
     * Fetches all provinces, shows them on the left, then calls loadCityList for the chosen one.
     * On error or a non-200 code a message is shown and neither list changes.
     */
    private void loadProvinceList() {
        OkHttpUtils.get().tag(this).url(Urls.getProvinceList()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMsg("加载失败，请重新加载");
            }

            @Override
            public void onResponse(String response, int id) {
                ProvinceListResponse res = parseJson(response, ProvinceListResponse.class);
                if (res.getCode() == 200) {
                    List<ProvinceListResponse.DataBean> provinces = res.getData();
                    // This is set before the empty check, so an empty reply still clears the list
                    // and sends no city request.
                    leftAdapter.setNewData(provinces);
                    if (provinces.isEmpty()) {
                        return;
                    }
                    // The province passed in is preselected; otherwise the first one.
                    int position = 0;
                    // The loop does not break, so if ids repeat the last match wins. For example,
                    // selectProvinceId 12 found at indexes 3 and 5 gives position 5. With no
                    // match, position stays 0.
                    for (int i = 0; i < provinces.size(); i++) {
                        if (provinces.get(i).getProvinceId() == selectProvinceId) {
                            position = i;
                        }
                    }
                    leftAdapter.selected(position);
                    loadCityList(provinces.get(position).getProvinceId());
                } else {
                    showMsg(res.getMsg());
                }
            }
        });
    }

    /**
     * Records provinceId first so the city tap can return it, then requests that province's
     * cities.
     */
    private void loadCityList(int provinceId) {
        currentProvinceId = provinceId;
        OkHttpUtils.get().tag(this).url(Urls.getCityListByProvinceId(provinceId)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMsg("加载失败，请重新加载");
            }

            @Override
            public void onResponse(String response, int id) {
                CityListResponse res = parseJson(response, CityListResponse.class);
                if (res.getCode() == 200) {
                    List<CityListResponse.DataBean> cities = res.getData();
                    for (CityListResponse.DataBean city : cities) {
                        // A city is marked only when both the province and the city id match the
                        // ones passed in. For example, with cityId 30 and provinceId 12, city 30
                        // of province 12 is marked, and every other province shows no mark.
                        city.setSelected(provinceId == selectProvinceId && city.getCityId() == selectCityId);
                    }
                    rightAdapter.setNewData(cities);
                } else {
                    showMsg(res.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity so no callback reaches the adapters
        // after the screen is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}

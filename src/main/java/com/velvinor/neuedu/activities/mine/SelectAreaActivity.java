/*
 * Works as a two-step picker. Provinces load when the screen opens. Tapping a province stores it
 * in mProvince and loads its cities into the second list, which replaces the previous cities.
 * Tapping a city returns that city together with the stored province. Each list request shows the
 * progress indicator and hides it in both callbacks.
 */
package com.velvinor.neuedu.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.adapter.ProvinceListAdapter;
import com.velvinor.neuedu.base.BaseActivity;
import com.velvinor.neuedu.component.NeuEduVerticalRecycleView;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.CityListResponse;
import com.velvinor.neuedu.entity.response.ProvinceListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 选择地区：左列省份，点选省份后右列显示其城市，点选城市后以 provinceId、provinceName、cityId、cityName
 * 返回调用方（请求码 8386）。
 */
public class SelectAreaActivity extends BaseActivity {

    private ProvinceListAdapter mProvinceAdapter;
    /**
     * Built inline, because a city row needs only its name. It starts with an empty list and is
     * refilled on each province tap.
     */
    private BaseQuickAdapter<CityListResponse.DataBean, BaseViewHolder> mCityAdapter;

    /**
     * Set on each province tap before that province's cities arrive; selectCity reads it to pair
     * the city with its province.
     */
    private ProvinceListResponse.DataBean mProvince;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_area);
        ((TextView) findViewById(R.id.tv_title)).setText("选择地区");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mProvinceAdapter = new ProvinceListAdapter();
        mProvinceAdapter.setOnItemClickListener(new ProvinceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProvinceListResponse.DataBean bean) {
                // Stored before the load starts, so selectCity needs no lookup to find the
                // province of the tapped city.
                mProvince = bean;
                loadCityList(bean.getProvinceId());
            }
        });
        NeuEduVerticalRecycleView rvProvinceList = findViewById(R.id.rv_province_list);
        rvProvinceList.setAdapter(mProvinceAdapter);

        // Created with an empty list; rows appear only after setNewData receives a province's
        // cities.
        mCityAdapter = new BaseQuickAdapter<CityListResponse.DataBean, BaseViewHolder>(R.layout.item_city_info, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, final CityListResponse.DataBean item) {
                helper.setText(R.id.tv_city_name, item.getCityName());
                // The listener is set in convert, so a recycled row always gets a listener for the
                // item it now shows, not the item it showed before.
                helper.getView(R.id.tv_city_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCity(item);
                    }
                });
            }
        };
        NeuEduVerticalRecycleView rvCityList = findViewById(R.id.rv_city_list);
        rvCityList.setAdapter(mCityAdapter);

        loadProvinceList();
    }

    /**
     * The province is the one whose cities are showing, so both go back together.
     */
    private void selectCity(CityListResponse.DataBean city) {
        Intent intent = new Intent();
        intent.putExtra("provinceId", mProvince.getProvinceId());
        intent.putExtra("provinceName", mProvince.getProvinceName());
        intent.putExtra("cityId", city.getCityId());
        intent.putExtra("cityName", city.getCityName());
        // RESULT_OK marks a finished choice; leaving with the back button sets no result.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadProvinceList() {
        showProgress();
        String url = Urls.getProvinceList();
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged; the province list keeps whatever it showed,
                // and the indicator is removed.
                Log.e(TAG, e.toString());
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                ProvinceListResponse provinceListResponse = parseJson(response, ProvinceListResponse.class);
                if (provinceListResponse.getCode() == 200) {
                    // setNewData replaces the adapter's whole list with the returned provinces.
                    mProvinceAdapter.setNewData(provinceListResponse.getData());
                } else {
                    showMsg(provinceListResponse.getMsg());
                }
            }
        });
    }

    /**
     * The id comes from the tapped province's bean and goes into the URL built by Urls.
     */
    private void loadCityList(int provinceId) {
        showProgress();
        String url = Urls.getCityListByProvinceId(provinceId);
        OkHttpUtils.get().tag(this).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, e.toString());
                hideProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgress();
                CityListResponse cityListResponse = parseJson(response, CityListResponse.class);
                if (cityListResponse.getCode() == 200) {
                    // Replacing the data, rather than adding to it, makes tapping another province
                    // swap the city list instead of mixing two provinces' cities.
                    mCityAdapter.setNewData(cityListResponse.getData());
                } else {
                    // A non-200 answer shows the server's message and leaves the previous cities
                    // in place.
                    showMsg(cityListResponse.getMsg());
                }
            }
        });
    }
}

/*
 * Loads advert data for a BannerViewInterface: each method builds a URL from deptId and position,
 * sends it through the base class's request, parses the JSON reply into a HomeBannerResponse and
 * passes that to the view. Both methods use the same URL builder, so they differ only in which
 * view method receives the result.
 */
package com.velvinor.neuedu.presenter.impl;

import android.util.Log;

import com.velvinor.neuedu.base.BannerViewInterface;
import com.velvinor.neuedu.base.BasePresenterImpl;
import com.velvinor.neuedu.config.Urls;
import com.velvinor.neuedu.entity.response.HomeBannerResponse;
import com.velvinor.neuedu.presenter.IAdvPagePresenter;

public class AdvPagePresenterImpl extends BasePresenterImpl implements IAdvPagePresenter {
    private BannerViewInterface bannerViewInterface;

    public AdvPagePresenterImpl(BannerViewInterface bannerViewInterface){
        this.bannerViewInterface = bannerViewInterface;
    }

    @Override
    public void loadBanner(int deptId,int position) {
        String url = Urls.doGetHomeBannerUrl(deptId,position);
        request(url,this, new OnStringResponse() {
            @Override
            public void onResponse(String jsonStr) {
                // Logs the banner reply at error level under a fixed tag.
                Log.e("17doit.com","banner"+jsonStr);
                HomeBannerResponse response = (HomeBannerResponse) parseJson(jsonStr,HomeBannerResponse.class);
                // The view may be null; the parsed response is then discarded.
                if(bannerViewInterface != null){
                    bannerViewInterface.showBanner(response);
                }
            }
        });
    }

    @Override
    public void loadAlertAdv(int deptId,int position) {
        // Same URL as loadBanner; only the view callback below differs.
        String url = Urls.doGetHomeBannerUrl(deptId,position);
        request(url,this, new OnStringResponse() {
            @Override
            public void onResponse(String jsonStr) {
                HomeBannerResponse response = (HomeBannerResponse) parseJson(jsonStr,HomeBannerResponse.class);
                if(bannerViewInterface != null){
                    bannerViewInterface.showAlertAdv(response);
                }
            }
        });
    }
}

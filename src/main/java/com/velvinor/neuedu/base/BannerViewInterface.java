package com.velvinor.neuedu.base;

import com.velvinor.neuedu.entity.response.HomeBannerResponse;

/**
 * A screen that shows the adverts loaded by AdvPagePresenterImpl. The response may be null when
 * the reply could not be parsed.
 */
public interface BannerViewInterface {

    /**
     * Check the response for null before reading it.
     */
    void showBanner(HomeBannerResponse response);

    void showAlertAdv(HomeBannerResponse response);
}

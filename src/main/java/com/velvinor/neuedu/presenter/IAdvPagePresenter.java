package com.velvinor.neuedu.presenter;

/**
 * Both loaders take the same pair of arguments, a deptId and a position.
 */
public interface IAdvPagePresenter {
    /**
     * 获取首页banner数据
     *
     */
    public void loadBanner(int deptId,int position);
    /**
     * 获取提示广告
     *
     */
    public void loadAlertAdv(int deptId,int position);
}

package com.velvinor.neuedu.entity.response;

/**
 * One notice shown in the job page's text switcher: its title and its id.
 */
public class ArticleListBean {

    private String title;
    private int articleid;

    /**
     * There are no setters, so title and articleid are fixed once the object is built.
     */
    public ArticleListBean(String title, int articleid) {
        this.title = title;
        this.articleid = articleid;
    }

    public String getTitle() {
        return title;
    }

    public int getArticleid() {
        return articleid;
    }
}

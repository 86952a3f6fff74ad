/*
 * Holds one guide-page ad: its image URL and its target URL.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultGuideAdvBean {
    /**
     * 点击广告后前往的页面的url
     */
    public String url;
    /**
     * 广告图片url
     */
    public String img;
}

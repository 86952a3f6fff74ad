/*
 * Holds one banner entry: an image URL and the banner's id.
 */
package com.edu.dzxc.mvp.model.entity.result;

public class ResultBannerBean {
    public String imgUrl;
    public String bannerId;
}

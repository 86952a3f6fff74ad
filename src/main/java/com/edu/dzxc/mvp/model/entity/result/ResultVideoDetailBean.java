/*
 * Video detail with string metadata, an int state and a list of ResultVideoListBean.ChildrenBean
 * items.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.ArrayList;
import java.util.List;

public class ResultVideoDetailBean {

    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String id;
    public String laws;
    public String km;
    public String cx;
    public String description;
    public String title;
    public String tags;
    public int state;

    private List<ResultVideoListBean.ChildrenBean> videoList;

    /**
     * Replaces a null list with a stored empty one, so the result is never null and items added to
     * it stay in the bean.
     */
    public List<ResultVideoListBean.ChildrenBean> getVideoList() {
        if(videoList==null){
            videoList = new ArrayList<>();
        }
        return videoList;
    }
}

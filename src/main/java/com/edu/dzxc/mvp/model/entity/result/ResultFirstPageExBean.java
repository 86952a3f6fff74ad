/*
 * Holds the home page's extra lists: recommended posts, and learning suggestion records.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultFirstPageExBean {
    // 推荐信息
    public List<ResultBlogBean.RecordsDTO> blogList;
    // 学车建议
    public List<ResultSuggestionMainBean.RecordsDTO>  feedbackList;
}

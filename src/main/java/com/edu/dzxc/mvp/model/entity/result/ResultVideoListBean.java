/*
 * Titled video group. getChildren never returns null, because it stores and returns an empty list
 * when children is missing. ChildrenBean is Serializable, but the outer class is not.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultVideoListBean {

    public String id;
    public String title;

    private List<ChildrenBean> children;
    public List<ChildrenBean> getChildren() {
        if(children==null){
            children = new ArrayList<>();
        }
        return children;
    }

    public static class ChildrenBean implements Serializable {

        public String id;
        public String title;
        public String videoCover;
        public String videoId;
        public String videoUrl;

    }
}

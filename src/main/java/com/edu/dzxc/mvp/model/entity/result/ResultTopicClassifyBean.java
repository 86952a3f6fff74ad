/*
 * Titled group of topic categories. Each DataDTO holds a name, progress, count, image and type,
 * all as strings.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultTopicClassifyBean {

    public String title;
    public List<DataDTO> data;

    public static class DataDTO {

        public String name;
        public String progress;
        public String count;
        public String img;
        public String type;
    }
}

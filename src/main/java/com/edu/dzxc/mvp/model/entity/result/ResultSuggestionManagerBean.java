/*
 * Two lists for one user: their own feedback entries, and the comments they left on shown
 * feedback. The comment fields use snake_case names. The comment status is an int, and the
 * feedback time is a long.
 */
package com.edu.dzxc.mvp.model.entity.result;

import java.util.List;

public class ResultSuggestionManagerBean {

    public List<MyFeedbackShowCommentsDTO> myFeedbackShowComments;
    public List<MyFeedbackDTO> myFeedback;

    public static class MyFeedbackShowCommentsDTO {

        public String feedbackshow_content;
        public String feedbackshow_user;
        public int feedbackshowcomment_status;
        public String feedbackshowcomment_content;
        public String feedbackshowcomment_id;
        public String feedbackshow_id;
    }

    public static class MyFeedbackDTO {

        public String feedbackId;
        public long feedbackTime;
        public String feedbackContent;
        public boolean replyed;
    }
}

package unnamed;

import com.edu.dzxc.mvp.ui.activity.VideoListNewActivity;

/**
 * Sets the video course screen's two adapters (its presenter goes through AnswerMembers).
 */
public final class VideoListNewActivityMembersInjector {
    private VideoListNewActivityMembersInjector() {
    }

    public static void injectCommentAdapter(VideoListNewActivity instance, VideoCommentAdapter commentAdapter) {
        instance.commentAdapter = commentAdapter;
    }

    public static void injectChapterAdapter(VideoListNewActivity instance, ChapterAdapter chapterAdapter) {
        instance.chapterAdapter = chapterAdapter;
    }
}

package unnamed;

import com.edu.dzxc.mvp.model.VideoListModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * The video course screen's bindings: its model, and the chapter and comment adapters built on the
 * view's activity (one of each per component).
 */
@Module
public abstract class VideoListNewActivityModule {

    @Binds
    public abstract CommentContract.Model bindVideoListModel(VideoListModel model);

    @ComponentScope
    @Provides
    public static ChapterAdapter provideChapterAdapter(CommentContract.View view) {
        return new ChapterAdapter(view.getActivity());
    }

    @ComponentScope
    @Provides
    public static VideoCommentAdapter provideCommentAdapter(CommentContract.View view, ChapterAdapter chapterAdapter) {
        return new VideoCommentAdapter(view.getActivity(), chapterAdapter);
    }
}

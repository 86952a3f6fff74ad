/*
 * Dagger factory for the video course screen's comment adapter: each get() reads the current view
 * and chapter adapter from the providers and passes them to
 * VideoListNewActivityModule.provideCommentAdapter. The factory stores nothing except the two
 * providers, so any reuse of one adapter has to come from how the component wraps it.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The comment list of the video course screen, on the view's activity and its chapter list.
 */
public final class CommentAdapterFactory implements Factory<VideoCommentAdapter> {
    public final Provider<CommentContract.View> viewProvider;
    public final Provider<ChapterAdapter> chapterAdapterProvider;

    public CommentAdapterFactory(Provider<CommentContract.View> viewProvider, Provider<ChapterAdapter> chapterAdapterProvider) {
        this.viewProvider = viewProvider;
        this.chapterAdapterProvider = chapterAdapterProvider;
    }

    public static CommentAdapterFactory create(Provider<CommentContract.View> viewProvider, Provider<ChapterAdapter> chapterAdapterProvider) {
        return new CommentAdapterFactory(viewProvider, chapterAdapterProvider);
    }

    @Override
    public VideoCommentAdapter get() {
        // Both providers are read again on every call; nothing from an earlier call is kept here.
        return VideoListNewActivityModule.provideCommentAdapter(viewProvider.get(), chapterAdapterProvider.get());
    }
}

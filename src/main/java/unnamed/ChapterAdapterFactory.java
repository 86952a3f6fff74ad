/*
 * Supplies a ChapterAdapter by passing the view from its provider to
 * VideoListNewActivityModule.provideChapterAdapter. Each get() asks the provider again and returns
 * what the module makes, so no instance is kept here.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The chapter list of the video course screen, on the view's activity.
 */
public final class ChapterAdapterFactory implements Factory<ChapterAdapter> {
    public final Provider<CommentContract.View> viewProvider;

    public ChapterAdapterFactory(Provider<CommentContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static ChapterAdapterFactory create(Provider<CommentContract.View> viewProvider) {
        return new ChapterAdapterFactory(viewProvider);
    }

    @Override
    public ChapterAdapter get() {
        return VideoListNewActivityModule.provideChapterAdapter(viewProvider.get());
    }
}

/*
 * Factory producing a SpecificAdapter2 from a MyBlogContract.View2 and a list of topic classify
 * beans. On every get() it hands both to TopicClassifyModule.provideTopicClassify, and nothing is
 * cached. A null adapter is turned into a NullPointerException with the given message.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;

import java.util.List;

public final class TopicClassifyFactory implements Factory<SpecificAdapter2> {
    /**
     * Holds the View2 provider that the constructor receives as viewProvider.
     */
    public final Provider<MyBlogContract.View2> moduleProvider;

    public final Provider<List<ResultTopicClassifyBean>> classifyBeansProvider;

    public TopicClassifyFactory(Provider<MyBlogContract.View2> viewProvider,
                                Provider<List<ResultTopicClassifyBean>> classifyBeansProvider) {
        this.moduleProvider = viewProvider;
        this.classifyBeansProvider = classifyBeansProvider;
    }

    @Override
    public SpecificAdapter2 get() {
        // Both providers are asked on each call, the view first and then the list.
        return provideInstance(moduleProvider.get(), classifyBeansProvider.get());
    }

    public static SpecificAdapter2 provideInstance(MyBlogContract.View2 view, List<ResultTopicClassifyBean> list) {
        return Preconditions.checkNotNull(TopicClassifyModule.provideTopicClassify(view, list), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TopicClassifyFactory create(Provider<MyBlogContract.View2> moduleProvider,
                                              Provider<List<ResultTopicClassifyBean>> classifyBeansProvider) {
        return new TopicClassifyFactory(moduleProvider, classifyBeansProvider);
    }
}

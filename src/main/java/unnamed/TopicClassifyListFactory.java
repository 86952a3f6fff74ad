/*
 * Dagger factory for the topic-classify list. It takes no inputs, create hands out one shared
 * instance held by InstanceHolder, and each get asks TopicClassifyModule.provideTopicList for the
 * list, throwing NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;

import java.util.List;

public final class TopicClassifyListFactory implements Factory<List<ResultTopicClassifyBean>> {
  @Override
  public List<ResultTopicClassifyBean> get() {
    return provideTopicClassifyList();
  }

  public static TopicClassifyListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<ResultTopicClassifyBean> provideTopicClassifyList() {
    return Preconditions.checkNotNull(TopicClassifyModule.provideTopicList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder, and so creates INSTANCE, only when create first reads the
   * field.
   */
  public static final class InstanceHolder {
    public static final TopicClassifyListFactory INSTANCE = new TopicClassifyListFactory();
  }
}

/*
 * Supplies the feedback list from FeedbackModule.emptyFeedbackList() through one shared, stateless
 * factory instance. get() and the static provide method both call the module each time and reject
 * a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;

import java.util.List;

@SuppressWarnings("unchecked")
public final class MyFeedbackListFactory implements Factory<List<ResultSuggestionManagerBean.MyFeedbackDTO>> {
  @Override
  public List<ResultSuggestionManagerBean.MyFeedbackDTO> get() {
    return provideMyFeedbackList();
  }

  public static MyFeedbackListFactory create() {
    return Holder.getInstance();
  }

  public static List<ResultSuggestionManagerBean.MyFeedbackDTO> provideMyFeedbackList() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(FeedbackModule.emptyFeedbackList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Holder {
    public static final MyFeedbackListFactory INSTANCE = new MyFeedbackListFactory();

    public static MyFeedbackListFactory getInstance() {
      return INSTANCE;
    }
  }
}

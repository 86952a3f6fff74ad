/*
 * Supplies MyMessageAdapter instances for injection. Each get pulls a view and a list of message
 * records from their providers and hands them to MyMessageListModule.provideAdapter.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;

import java.util.List;

public final class MessageListFactory implements Factory<MyMessageAdapter> {
  public final Provider<MyMessageContract.View> viewProvider;

  public final Provider<List<ResultMyMessageListBean.RecordsDTO>> recordsProvider;

  public MessageListFactory(Provider<MyMessageContract.View> viewProvider,
      Provider<List<ResultMyMessageListBean.RecordsDTO>> recordsProvider) {
    this.viewProvider = viewProvider;
    this.recordsProvider = recordsProvider;
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved until get is called.
   */
  public static MessageListFactory create(Provider<MyMessageContract.View> viewProvider,
      Provider<List<ResultMyMessageListBean.RecordsDTO>> recordsProvider) {
    return new MessageListFactory(viewProvider, recordsProvider);
  }

  public static MyMessageAdapter provideMessageList(MyMessageContract.View view,
      List<ResultMyMessageListBean.RecordsDTO> records) {
    // A null adapter from the module becomes a NullPointerException carrying this message, rather
    // than a null being injected.
    return Preconditions.checkNotNull(MyMessageListModule.provideAdapter(view, records), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyMessageAdapter get() {
    return provideMessageList(viewProvider.get(), recordsProvider.get());
  }
}

package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the study adapter from MyStudyModule, reading the view and records from their providers
 * on each get().
 */
public final class MyStudyFactory implements Factory<StudyAdapter> {
  public final Provider<MyStudyContract.View> view;

  public final Provider<List<ResultMyStudyBean.ScorePageBean.RecordsBean>> records;

  public MyStudyFactory(Provider<MyStudyContract.View> view,
      Provider<List<ResultMyStudyBean.ScorePageBean.RecordsBean>> records) {
    this.view = view;
    this.records = records;
  }

  @Override
  public StudyAdapter get() {
    return provideMyStudy(view.get(), records.get());
  }

  public static MyStudyFactory create(Provider<MyStudyContract.View> view,
      Provider<List<ResultMyStudyBean.ScorePageBean.RecordsBean>> records) {
    return new MyStudyFactory(view, records);
  }

  /**
   * A null adapter from the module is rejected, not returned.
   */
  public static StudyAdapter provideMyStudy(MyStudyContract.View view,
      List<ResultMyStudyBean.ScorePageBean.RecordsBean> records) {
    return Preconditions.checkNotNull(MyStudyModule.provideMyStudyAdapter(view, records), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import java.util.List;

/**
 * Supplies the study adapter from MyStudyModule, reading the view and records from their providers
 * on each get().
 */
public final class MyStudyFactory implements Factory<StudyAdapter> {
  public final Provider2<MyStudyContract.View> view;

  public final Provider2<List<ResultMyStudyBean.ScorePageBean.RecordsBean>> records;

  public MyStudyFactory(Provider2<MyStudyContract.View> view,
      Provider2<List<ResultMyStudyBean.ScorePageBean.RecordsBean>> records) {
    this.view = view;
    this.records = records;
  }

  @Override
  public StudyAdapter get() {
    return provideMyStudy(view.get(), records.get());
  }

  public static MyStudyFactory create(Provider2<MyStudyContract.View> view,
      Provider2<List<ResultMyStudyBean.ScorePageBean.RecordsBean>> records) {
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

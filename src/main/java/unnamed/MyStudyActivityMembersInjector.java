/*
 * Injects a MyStudyActivity with its presenter and two StudyAdapter fields, each taken from its
 * own provider on every injectMembers call. The two adapters share a type, so the Named qualifiers
 * on the static setters tell them apart, and each provider fills only its own field.
 */
package unnamed;

import com.edu.dzxc.mvp.presenter.MyStudyPresenter;
import com.edu.dzxc.mvp.ui.activity.MyStudyActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Named;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class MyStudyActivityMembersInjector implements MembersInjector<MyStudyActivity> {
  public final Provider<MyStudyPresenter> presenterProvider;

  public final Provider<StudyAdapter> myStudyAdapterProvider;

  /**
   * Same type as myStudyAdapterProvider, so swapping the two constructor arguments would still
   * compile but would put each adapter in the other field.
   */
  public final Provider<StudyAdapter> myExamStudyAdapterProvider;

  public MyStudyActivityMembersInjector(Provider<MyStudyPresenter> presenterProvider,
      Provider<StudyAdapter> myStudyAdapterProvider,
      Provider<StudyAdapter> myExamStudyAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.myStudyAdapterProvider = myStudyAdapterProvider;
    this.myExamStudyAdapterProvider = myExamStudyAdapterProvider;
  }

  public static MembersInjector<MyStudyActivity> create(
      Provider<MyStudyPresenter> presenterProvider,
      Provider<StudyAdapter> myStudyAdapterProvider,
      Provider<StudyAdapter> myExamStudyAdapterProvider) {
    return new MyStudyActivityMembersInjector(presenterProvider, myStudyAdapterProvider, myExamStudyAdapterProvider);
  }

  @Override
  public void injectMembers(MyStudyActivity instance) {
    // The presenter is set through the base activity injector before either adapter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectMyStudyAdapter(instance, myStudyAdapterProvider.get());
    injectMyExamStudyAdapter(instance, myExamStudyAdapterProvider.get());
  }

  /**
   * Being static, it can set the field with an adapter the caller already holds, with no injector
   * instance needed.
   */
  @Named("myStudyAdapter")
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.MyStudyActivity.myStudyAdapter")
  public static void injectMyStudyAdapter(MyStudyActivity instance, StudyAdapter myStudyAdapter) {
    instance.myStudyAdapter = myStudyAdapter;
  }

  @Named("myExamStudyAdapter")
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.MyStudyActivity.myExamStudyAdapter")
  public static void injectMyExamStudyAdapter(MyStudyActivity instance,
      StudyAdapter myExamStudyAdapter) {
    instance.myExamStudyAdapter = myExamStudyAdapter;
  }
}

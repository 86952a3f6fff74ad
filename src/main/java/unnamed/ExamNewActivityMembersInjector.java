/*
 * Writes three provided values into an ExamNewActivity. injectMembers calls get() once on each
 * provider, in this order: the presenter goes to AnswerMembers.injectPresenter, the NormalDialog
 * to injectExitDialog and the AnswerSheetAdapter to injectPopupExamAdapater. Whether repeated
 * injections share instances depends on how each provider is scoped.
 */
package unnamed;

import com.flyco.dialog.widget.NormalDialog;
import dagger.internal.InjectedFieldSignature;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.edu.dzxc.mvp.presenter.ExamNewPresenter;
import com.edu.dzxc.mvp.ui.activity.ExamNewActivity;

public final class ExamNewActivityMembersInjector implements MembersInjector<ExamNewActivity> {
  public final Provider<ExamNewPresenter> presenterProvider;

  public final Provider<NormalDialog> exitDialogProvider;

  public final Provider<AnswerSheetAdapter> popupExamAdapterProvider;

  public ExamNewActivityMembersInjector(Provider<ExamNewPresenter> presenterProvider, Provider<NormalDialog> exitDialogProvider, Provider<AnswerSheetAdapter> popupExamAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.exitDialogProvider = exitDialogProvider;
    this.popupExamAdapterProvider = popupExamAdapterProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored and not called until
   * injectMembers.
   */
  public static MembersInjector<ExamNewActivity> create(Provider<ExamNewPresenter> presenterProvider, Provider<NormalDialog> exitDialogProvider, Provider<AnswerSheetAdapter> popupExamAdapterProvider) {
    return new ExamNewActivityMembersInjector(presenterProvider, exitDialogProvider, popupExamAdapterProvider);
  }

  @Override
  public void injectMembers(ExamNewActivity instance) {
    AnswerMembers.injectPresenter(instance, presenterProvider.get());
    injectExitDialog(instance, exitDialogProvider.get());
    injectPopupExamAdapater(instance, popupExamAdapterProvider.get());
  }

  /**
   * The dialog is stored in the activity's injectedHelper field, as the signature annotation
   * records.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.ExamNewActivity.injectedHelper")
  public static void injectExitDialog(ExamNewActivity instance, NormalDialog exitDialog) {
      instance.injectedHelper = exitDialog;
  }

  /**
   * The adapter is stored in the activity's simulateAdapter field, as the annotation records.
   */
  @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.ExamNewActivity.simulateAdapter")
  public static void injectPopupExamAdapater(ExamNewActivity instance, AnswerSheetAdapter popupExamAdapater) {
      instance.simulateAdapter = popupExamAdapater;
  }
}

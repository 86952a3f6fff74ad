package unnamed;

import dagger.internal.InjectedFieldSignature;

import com.flyco.dialog.widget.NormalDialog;
import com.edu.dzxc.mvp.ui.activity.ScienceTestNewActivity;

/**
 * Sets ScienceTestNewActivity's own injected fields: the confirm dialog and the answer-sheet
 * data source (the presenter goes in through BaseActivity_MembersInjector).
 */
public final class ScienceTestActivityInjector {
    private ScienceTestActivityInjector() {
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.ScienceTestNewActivity.examDependency")
    public static void injectRecord(ScienceTestNewActivity instance, NormalDialog record) {
        instance.examDependency = record;
    }

    @InjectedFieldSignature("com.edu.dzxc.mvp.ui.activity.ScienceTestNewActivity.answerCardAdapter")
    public static void injectDataSource(ScienceTestNewActivity instance, AnswerSheetAdapter dataSource) {
        instance.answerCardAdapter = dataSource;
    }
}

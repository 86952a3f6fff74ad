/*
 * Injection component for the answer-result, exam-main and result screens, built on AppComponent
 * and ExamModule. Its builder takes the AppComponent and a QuestionCallback instance before
 * build().
 */
package unnamed;

import com.jess.arms.di.component.AppComponent;
import com.edu.dzxc.mvp.ui.activity.AnswerResultActivity;
import com.edu.dzxc.mvp.ui.activity.ExamMainActivity;
import com.edu.dzxc.mvp.ui.activity.ResultActivity;

@ComponentScope
@Component2(
        dependencies = {AppComponent.class},
        modules = {ExamModule.class}
)
public interface ExamComponent2 {
    void injectAnswerResult(AnswerResultActivity answerResultActivity);

    void injectExamMain(ExamMainActivity examMainActivity);

    void injectResult(ResultActivity resultActivity);

    @Component2.Builder
    interface Builder {
        ExamComponent2 build();

        Builder setDependency(AppComponent appComponent);

        /**
         * BindsInstance puts this exact QuestionCallback into the graph, so classes injected here
         * can request it directly.
         */
        @dagger.BindsInstance
        Builder setModule(StudyContract.QuestionCallback questionCallback);
    }
}

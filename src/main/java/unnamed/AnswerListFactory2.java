package unnamed;

import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

/**
 * Provider of the answer model built by DialogModule from the view and the answer list.
 */
public final class AnswerListFactory2 implements w70<AnswerModel> {
    public final qd1<AnswerContract.View2> view;

    public final qd1<List<MyAnswer>> answers;

    public AnswerListFactory2(qd1<AnswerContract.View2> view,
            qd1<List<MyAnswer>> answers) {
        this.view = view;
        this.answers = answers;
    }

    @Override
    public AnswerModel get() {
        return provideAnswerModel(view.get(), answers.get());
    }

    public static AnswerListFactory2 create(qd1<AnswerContract.View2> view,
            qd1<List<MyAnswer>> answers) {
        return new AnswerListFactory2(view, answers);
    }

    public static AnswerModel provideAnswerModel(AnswerContract.View2 view, List<MyAnswer> answers) {
        return vb1.c(DialogModule.provideAnswerAdapter(view, answers), "Cannot return null from a non-@Nullable @Provides method");
    }
}

/*
 * Dagger-style factory that builds an AnswerSheetAdapter for the exam-result view: get() pulls a
 * view and a list of strings from its two providers and passes them to provideItemList, which
 * delegates construction to PopupFactory.createAdapter.
 */
package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.Provides;
import javax.inject.Provider;
import java.util.List;

public final class ModuleItemListFactory implements Factory<AnswerSheetAdapter> {
    public final Provider<ExamResultContract.View2> moduleProvider;
    public final Provider<List<String>> listProvider;

    public ModuleItemListFactory(Provider<ExamResultContract.View2> moduleProvider, Provider<List<String>> listProvider) {
        this.moduleProvider = moduleProvider;
        this.listProvider = listProvider;
    }

    public static ModuleItemListFactory create(Provider<ExamResultContract.View2> moduleProvider, Provider<List<String>> listProvider) {
        return new ModuleItemListFactory(moduleProvider, listProvider);
    }

    public static AnswerSheetAdapter provideItemList(ExamResultContract.View2 view, List<String> data) {
        // checkNotNull turns a null result from PopupFactory.createAdapter into a
        // NullPointerException carrying this message, so null never reaches an injection site.
        return Preconditions.checkNotNull(PopupFactory.createAdapter(view, data), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnswerSheetAdapter get() {
        return provideItemList(moduleProvider.get(), listProvider.get());
    }
}

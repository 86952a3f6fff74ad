/*
 * Factory that builds a LoadingDialog by passing the MistakesModel from its provider to
 * AnswerModule.provideLoadingDialog, with no caching. A null dialog raises a NullPointerException
 * carrying the given message.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesModuleFactory implements Factory<LoadingDialog> {
    public final Provider<MistakesExerciseContract.MistakesModel> moduleProvider;

    public ProvidesModuleFactory(Provider<MistakesExerciseContract.MistakesModel> moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public LoadingDialog get() {
        // Every get() asks the model provider again and calls the module method again.
        return provideInstance(moduleProvider.get());
    }

    public static LoadingDialog provideInstance(MistakesExerciseContract.MistakesModel module) {
        return Preconditions.checkNotNull(AnswerModule.provideLoadingDialog(module), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvidesModuleFactory create(Provider<MistakesExerciseContract.MistakesModel> moduleProvider) {
        return new ProvidesModuleFactory(moduleProvider);
    }
}

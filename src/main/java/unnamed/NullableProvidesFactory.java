package unnamed;

import androidx.annotation.Nullable;
import dagger.internal.Factory;

/**
 * Every get() delegates to AppModule.provideConfiguration. The result may be null, so callers must
 * check it.
 */
public final class NullableProvidesFactory implements Factory<ConfigModule.Configuration> {
    public final AppModule module;

    public NullableProvidesFactory(AppModule module) {
        this.module = module;
    }

    public static NullableProvidesFactory create(AppModule module) {
        return new NullableProvidesFactory(module);
    }

    @Nullable
    public static ConfigModule.Configuration provideValue(AppModule instance) {
        return instance.provideConfiguration();
    }

    @Override
    @Nullable
    public ConfigModule.Configuration get() {
        return provideValue(module);
    }
}

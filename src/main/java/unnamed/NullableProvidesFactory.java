package unnamed;

import androidx.annotation.Nullable;
import com.jess.arms.di.module.GlobalConfigModule;
import dagger.internal.Factory;

/**
 * Every get() reads the module's Gson configuration. The result may be null, so callers must
 * check it.
 */
public final class NullableProvidesFactory implements Factory<GlobalConfigModule.GsonConfiguration> {
    public final GlobalConfigModule module;

    public NullableProvidesFactory(GlobalConfigModule module) {
        this.module = module;
    }

    public static NullableProvidesFactory create(GlobalConfigModule module) {
        return new NullableProvidesFactory(module);
    }

    @Nullable
    public static GlobalConfigModule.GsonConfiguration provideValue(GlobalConfigModule instance) {
        return instance.mGsonConfiguration;
    }

    @Override
    @Nullable
    public GlobalConfigModule.GsonConfiguration get() {
        return provideValue(module);
    }
}

package unnamed;

import androidx.annotation.Nullable;
import dagger.internal.Factory;

public final class ModuleNullableFactory implements Factory<ModuleOption> {
    public final AppModule module;

    public ModuleNullableFactory(AppModule module) {
        this.module = module;
    }

    public static ModuleNullableFactory create(AppModule module) {
        return new ModuleNullableFactory(module);
    }

    /**
     * provideOption may return null, and it is passed through, so consumers must accept a null
     * ModuleOption.
     */
    @Nullable
    public static ModuleOption provideNullable(AppModule instance) {
        return instance.provideOption();
    }

    @Nullable
    @Override
    public ModuleOption get() {
        return provideNullable(module);
    }
}

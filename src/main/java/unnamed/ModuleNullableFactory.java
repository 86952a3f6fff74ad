package unnamed;

import androidx.annotation.Nullable;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import dagger.internal.Factory;

public final class ModuleNullableFactory implements Factory<BaseImageLoaderStrategy> {
    public final GlobalConfigModule module;

    public ModuleNullableFactory(GlobalConfigModule module) {
        this.module = module;
    }

    public static ModuleNullableFactory create(GlobalConfigModule module) {
        return new ModuleNullableFactory(module);
    }

    /**
     * The module's image loader strategy may be null, and it is passed through, so consumers must accept a null
     * BaseImageLoaderStrategy.
     */
    @Nullable
    public static BaseImageLoaderStrategy provideNullable(GlobalConfigModule instance) {
        return instance.mLoaderStrategy;
    }

    @Nullable
    @Override
    public BaseImageLoaderStrategy get() {
        return provideNullable(module);
    }
}

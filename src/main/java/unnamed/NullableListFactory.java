/*
 * Dagger factory that exposes the interceptor list held by a GlobalConfigModule. get reads the
 * module's mInterceptors field again on every call, and the result may be null, hence @Nullable.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;
import com.jess.arms.di.module.GlobalConfigModule;
import dagger.internal.Factory;
import okhttp3.Interceptor;

public final class NullableListFactory implements Factory<List<Interceptor>> {
  public final GlobalConfigModule module;

  public NullableListFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Interceptor> get() {
    return provideList(module);
  }

  public static NullableListFactory create(GlobalConfigModule module) {
    return new NullableListFactory(module);
  }

  @Nullable
  public static List<Interceptor> provideList(GlobalConfigModule instance) {
    // The module's own list is returned, not a copy.
    return instance.mInterceptors;
  }
}

package unnamed;

import androidx.annotation.Nullable;

import java.util.List;
import dagger.internal.Factory;

public final class NullableListFactory implements Factory<List<Interceptor>> {
  public final AppModule module;

  public NullableListFactory(AppModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public List<Interceptor> get() {
    return provideList(module);
  }

  public static NullableListFactory create(AppModule module) {
    return new NullableListFactory(module);
  }

  @Nullable
  public static List<Interceptor> provideList(AppModule instance) {
    return instance.provideInterceptors();
  }
}

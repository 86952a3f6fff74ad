/*
 * Dagger module that supplies VipNewModel whenever a VipContract.Model is requested.
 */
package unnamed;

import com.edu.dzxc.mvp.model.VipNewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Model 的 Module，用来实现 Model 的依赖注入
 */
@Module
public abstract class VipNewModelModule {

  @Binds
  public abstract VipContract.Model bindContract(VipNewModel model);
}

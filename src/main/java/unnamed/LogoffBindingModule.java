package unnamed;

import com.edu.dzxc.mvp.model.LogoffModel;

@Module
public abstract class LogoffBindingModule {
    /**
     * Maps requests for SubcomponentFactory.Builder to the LogoffModel instance.
     */
    @Binds
    public abstract SubcomponentFactory.Builder bindLogoffModel(LogoffModel m) ;
}

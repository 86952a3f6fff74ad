package unnamed;

import com.edu.dzxc.mvp.model.LogoffModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LogoffBindingModule {
    /**
     * Wherever LogoffContract.CancelAccountModel is needed, LogoffModel is supplied.
     */
    @Binds
    public abstract LogoffContract.CancelAccountModel bindLogoffModel(LogoffModel m) ;
}

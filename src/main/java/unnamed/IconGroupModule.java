package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * The icon screens' list of icon groups: one list per component, filled later from the server.
 */
@Module
public abstract class IconGroupModule {

    @ComponentScope
    @Provides
    public static List<ResultIconGroupBean> provideIconGroupList() {
        return new ArrayList<>();
    }
}

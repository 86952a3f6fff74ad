/*
 * Dagger factory that supplies the icon group list from IconGroupModule through one shared factory
 * instance.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;

import java.util.List;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IconGroupListProvider implements Factory<List<ResultIconGroupBean>> {
    @Override
    public List<ResultIconGroupBean> get() {
        return provideIconGroups();
    }

    public static List<ResultIconGroupBean> provideIconGroups() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so get never returns null.
        return Preconditions.checkNotNull(IconGroupModule.provideIconGroupList(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static IconGroupListProvider create() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first loaded; create returns this same object every time.
         */
        public static final IconGroupListProvider instance = new IconGroupListProvider();

        public static IconGroupListProvider getInstance() {
            return instance;
        }
    }
}

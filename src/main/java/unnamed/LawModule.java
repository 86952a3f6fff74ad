/*
 * Dagger module for the law list screen that binds LawModel to LawContract.ContractPresenter and
 * builds a LawAdapter over a component-scoped list.
 */
package unnamed;

import com.edu.dzxc.mvp.model.LawModel;
import com.edu.dzxc.mvp.model.entity.Law;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class LawModule {

    @Binds
    public abstract LawContract.ContractPresenter bindLawModel(LawModel model);

    @ComponentScope
    @Provides
    public static LawAdapter provideLawAdapter(LawContract.ContractView view, List<Law> list) {
        return new LawAdapter(list, view.getActivity());
    }

    /**
     * One empty list is made per component, so the adapter and any other injector of List<Law>
     * share that one instance.
     */
    @ComponentScope
    @Provides
    public static List<Law> provideLawList() {
        return new ArrayList<>();
    }
}

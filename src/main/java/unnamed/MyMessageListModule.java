/*
 * Dagger module for the message list screen: binds MyMessageListModel to the contract's Model and
 * supplies an adapter built over the list from provideRecords.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.edu.dzxc.mvp.model.MyMessageListModel;
import com.edu.dzxc.mvp.model.entity.result.ResultMyMessageListBean;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class MyMessageListModule {

    @Binds
    public abstract MyMessageListContract.Model bindMyMessageListModel(MyMessageListModel model);

    /**
     * Starts empty; the adapter holds this same list, so entries added to the injected list show
     * through it when both share the scoped instance.
     */
    @ComponentScope
    @Provides
    public static List<ResultMyMessageListBean.RecordsDTO> provideRecords() {
        return new ArrayList<>();
    }

    @ComponentScope
    @Provides
    public static MyMessageAdapter provideAdapter(MyMessageListContract.View view, List<ResultMyMessageListBean.RecordsDTO> list) {
        return new MyMessageAdapter(view, list);
    }
}

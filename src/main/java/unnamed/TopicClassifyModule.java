/*
 * Dagger module for the topic classify screen: it supplies a new empty topic list, builds
 * SpecificAdapter2 from the view and that list, and binds SpecificNewModel as the
 * MyBlogContract.Model.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;
import dagger.Binds;
import com.edu.dzxc.mvp.model.SpecificNewModel;
import com.edu.dzxc.mvp.model.entity.result.ResultTopicClassifyBean;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class TopicClassifyModule {

    @ComponentScope
    @Provides
    public static List<ResultTopicClassifyBean> provideTopicList() {
        return new ArrayList<>();
    }

    @ComponentScope
    @Provides
    public static SpecificAdapter2 provideTopicClassify(MyBlogContract.View2 view, List<ResultTopicClassifyBean> blogList) {
        return new SpecificAdapter2(view, blogList);
    }

    @Binds
    public abstract MyBlogContract.Model bindTopicClassifyContract(SpecificNewModel model);
}

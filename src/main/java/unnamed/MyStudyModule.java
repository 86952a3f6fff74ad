/*
 * Dagger module for the study screens. It binds MyStudyModel as the contract model and provides a
 * record list that both named StudyAdapter providers take.
 */
package unnamed;

import com.edu.dzxc.mvp.model.MyStudyModel;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import java.util.ArrayList;
import java.util.List;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public abstract class MyStudyModule {

	@Binds
	public abstract MyStudyContract.Model bindMyStudyModel(MyStudyModel model);

	/**
	 * Starts empty; both adapter providers below receive it as their rankings argument.
	 */
	@ComponentScope
	@Provides
	public static List<ResultMyStudyBean.ScorePageBean.RecordsBean> provideMyStudyRecords() {
		return new ArrayList<>();
	}

	//构建RecyclerView的Adapter
	@ComponentScope
	@Provides
	@Named("myStudyAdapter")
	public static StudyAdapter provideMyStudyAdapter(MyStudyContract.MyStudyView view, List<ResultMyStudyBean.ScorePageBean.RecordsBean> rankings) {
		// The two adapters differ only by their @Named qualifier, and each is built from the same
		// view and list types.
		return new StudyAdapter(view, rankings);
	}

	//构建RecyclerView的Adapter
	@ComponentScope
	@Provides
	@Named("myExamStudyAdapter")
	public static StudyAdapter provideMyExamStudyAdapter(MyStudyContract.MyStudyView view, List<ResultMyStudyBean.ScorePageBean.RecordsBean> rankings) {
		return new StudyAdapter(view, rankings);
	}



}

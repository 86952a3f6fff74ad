package unnamed;

import com.edu.dzxc.mvp.model.MyStudyModel;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;

import java.util.ArrayList;
import java.util.List;

@qw0
public abstract class MyStudyModule {

	@jc
	public abstract MyStudyContract.Builder bindMyStudyModel(MyStudyModel model);

	/**
	 * Scoped, so both adapters below share this one list instance within the component.
	 */
	@ComponentScope
	@ud1
	public static List<ResultMyStudyBean.ScorePageBean.RecordsBean> provideMyStudyRecords() {
		return new ArrayList<>();
	}

	//构建RecyclerView的Adapter
	@ComponentScope
	@ud1
	@tz0("myStudyAdapter")
	public static StudyAdapter provideMyStudyAdapter(MyStudyContract.MyStudyView view, List<ResultMyStudyBean.ScorePageBean.RecordsBean> rankings) {
		return new StudyAdapter(view, rankings);
	}

	//构建RecyclerView的Adapter
	@ComponentScope
	@ud1
	@tz0("myExamStudyAdapter")
	public static StudyAdapter provideMyExamStudyAdapter(MyStudyContract.MyStudyView view, List<ResultMyStudyBean.ScorePageBean.RecordsBean> rankings) {
		return new StudyAdapter(view, rankings);
	}



}

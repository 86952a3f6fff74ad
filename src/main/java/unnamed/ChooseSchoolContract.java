/*
 * Pairs the choose-school view, which shows a list of schools, with a model that queries that list
 * for a city as an Observable.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.result.ResultSchoolBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * 选择驾校
 */
public interface ChooseSchoolContract {

    interface View extends ActivityView {

        void showSchoolList(List<ResultSchoolBean> schoolList);
    }

    interface Model extends BaseModel2 {

        Observable<Resp<List<ResultSchoolBean>>> querySchoolList(String city);
    }
}

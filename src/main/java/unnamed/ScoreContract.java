package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultScoreBean;

import java.util.List;

import io.reactivex.Observable;

public interface ScoreContract {

    interface View extends ActivityView {

        void showScores(List<ResultScoreBean.RecordsBean> records);

    }

    /**
     * The name the transcript screen implements; the same view.
     */
    interface View2 extends View {
    }

    interface Model extends BaseModel2 {

        User getUser();

        String getToken();

        /**
         * The three string parameters are positional in the order moduleType, licenseType, kskm,
         * and swapped arguments still compile.
         */
        Observable<Resp<ResultScoreBean>> fetchScores(String moduleType, String licenseType, String kskm);

    }

}

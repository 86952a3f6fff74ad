package unnamed;

import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultScoreBean;

import java.util.List;

public interface ScoreContract {

    interface View2 extends ej0 {

        void showScores(List<ResultScoreBean.RecordsBean> records);

    }

    interface Model extends pi0 {

        User getUser();

        String getToken();

        /**
         * The three string parameters are positional in the order idCard, cardType, memberCode,
         * and swapped arguments still compile.
         */
        q11<Resp<ResultScoreBean>> fetchScores(String idCard,String cardType,String memberCode);

    }

}

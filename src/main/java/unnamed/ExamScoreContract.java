/*
 * Contract for exam scores. A Model supplies the user, the token, and Observable requests for
 * score pages, a single score and score submission. A View2 renders exam details, score, progress
 * and loading state, and reacts to logout.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.BaseResp;
import com.edu.dzxc.mvp.model.entity.ExamScore;
import com.edu.dzxc.mvp.model.entity.Resp;
import com.edu.dzxc.mvp.model.entity.User;

import java.util.List;

import io.reactivex.Observable;

/**
 * 考试成绩契约
 */
public interface ExamScoreContract {

    /**
     * Every request method takes the token and userId as explicit strings, so the caller first
     * gets them from getToken and getUser.
     */
    interface Model extends BaseModel2 {

        /**
         * 获取用户信息
         *
         * @return User
         */
        User getUser();

        /**
         * 获取用户 Token
         *
         * @return token
         */
        String getToken();

        /**
         * 获取考试信息列表
         */
        Observable<Resp<List<ExamScore>>> fetchExamScores(String token,
                                                          String page,
                                                          String userId);
        /**
         * 获取考试信息
         */
        Observable<Resp<ExamScore>> fetchExamScore(String token,
                                                   String id,
                                                   String userId);


        /**
         * Every field goes over as a string, including the total count. The response is a BaseResp
         * with no typed payload.
         */
        Observable<BaseResp> submitScore(String date, String userId, String title, String totalCount);
    }

    /**
     * Besides rendering, View2 inherits its other behaviour from ActivityView, which supplies
     * onOneKeyClick used below.
     */
    interface View2 extends ActivityView {

        /**
         * 显示详情
         *
         * @param examScore ExamScore
         */
        void showExamDetail(ExamScore examScore);

        /**
         * 显示考试详情
         *
         * @param examScore 考试成绩
         */
        void showExamScore(ExamScore examScore);

        /**
         * 设置当前进度
         *
         * @param progress 进度
         */
        void setProgress(float progress);

        /**
         * 显示加载状态
         */
        void showLoading(boolean enable);

        /**
         * A logged-out response leads to the login prompt.
         */
        default void onLogout() {
            // Implementers that do not override onLogout get onOneKeyClick as their logout
            // reaction.
            onOneKeyClick();
        }
    }

}

/*
 * Pairs the exam preparation screen's view, which receives the user with the exam details and sets
 * the start-measure control's visibility, with a model that returns the stored token and user.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.ExamDetail;
import com.edu.dzxc.mvp.model.entity.User;

/**
 * Contract of the exam preparation screen (PrepareTestActivity / PrepareTestPresenter).
 */
public interface PrepareTestView {
    interface View extends ActivityView {
        void setExamDetail(User user, ExamDetail examDetail);

        void setStartMeasureVisibility(int visibility);
    }

    interface Model extends BaseModel2 {
        String getToken();

        User getUser();
    }
}

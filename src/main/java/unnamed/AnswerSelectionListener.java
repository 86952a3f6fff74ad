/*
 * Callback that receives the MyAnswer a user has just selected.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.MyAnswer;

public interface AnswerSelectionListener {
    void onAnswerSelected(MyAnswer selectedAnswer);
}

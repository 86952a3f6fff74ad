/*
 * Callback contract for showing one answer result and moving to the next.
 */
package unnamed;

import com.edu.dzxc.mvp.model.entity.MyAnswer;

public interface AnswerResultView {
    void showAnswer(MyAnswer answer);

    void moveToNext();
}

package unnamed;

import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

/**
 * Where ExamPresenter keeps the answer sheet of a newly loaded exam: one entry per question.
 */
public interface AnswerStore {

    void saveAnswers(List<MyAnswer> answers);
}

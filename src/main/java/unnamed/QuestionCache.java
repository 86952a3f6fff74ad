package unnamed;

import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.List;

/**
 * Where ExamPresenter puts the exam's questions it loaded: the question pages show them.
 */
public interface QuestionCache {

    void putQuestions(List<MyAnswer> questions);
}

package unnamed;

import dagger.Module;
import dagger.Provides;
import com.edu.dzxc.mvp.model.entity.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * The question list a screen's graph shares: a new empty list, filled by the screen.
 */
@Module
public abstract class QuestionModule {

    @ComponentScope
    @Provides
    public static List<Question> provideQuestionList() {
        return new ArrayList<>();
    }
}

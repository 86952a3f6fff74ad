package unnamed;

import com.edu.dzxc.mvp.model.SuggestionModel;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the suggestion presenter and supplies the shared lists and adapters for the feedback
 * screen. Each provided value is created once per component scope.
 */
@qw0
public abstract class FeedbackModule {

    @jc
    public abstract SuggestionContract.Presenter createPresenter(SuggestionModel model);

    @ud1
    @ComponentScope
    public static  List<ResultSuggestionManagerBean.MyFeedbackDTO> emptyFeedbackList(){
        return new ArrayList<>();
    }

    @ud1
    @ComponentScope
    public static  List<ResultSuggestionManagerBean.MyFeedbackShowCommentsDTO> emptyCommentList(){
        return new ArrayList<>();
    }

    /**
     * Receives the same scoped comment list that emptyCommentList supplies.
     */
    @ud1
    @ComponentScope
    public static SuggestionCommentAdapter createCommentAdapter(SuggestionContract.View view,List<ResultSuggestionManagerBean.MyFeedbackShowCommentsDTO> comments){
        return  new SuggestionCommentAdapter(view.getActivity(),comments);
    }

    @ud1
    @ComponentScope
    public static SuggestionModel2 createFeedbackAdapter(SuggestionContract.View view, List<ResultSuggestionManagerBean.MyFeedbackDTO> feedbacks){
        return  new SuggestionModel2(view.getActivity(),feedbacks);
    }
}

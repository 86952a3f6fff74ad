/*
 * Dagger module for the feedback screen: binds SuggestionModel as the model contract, provides two
 * empty component-scoped lists, and builds the comment and feedback adapters around those lists
 * with the view's activity.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import com.edu.dzxc.mvp.model.SuggestionModel;
import com.edu.dzxc.mvp.model.entity.result.ResultSuggestionManagerBean;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class FeedbackModule {

    @Binds
    public abstract SuggestionContract.Model createPresenter(SuggestionModel model);

    /**
     * Component scope means every injection site in that component gets this same list instance,
     * so code that fills it changes the adapter's backing data.
     */
    @Provides
    @ComponentScope
    public static  List<ResultSuggestionManagerBean.MyFeedbackDTO> emptyFeedbackList(){
        return new ArrayList<>();
    }

    @Provides
    @ComponentScope
    public static  List<ResultSuggestionManagerBean.MyFeedbackShowCommentsDTO> emptyCommentList(){
        return new ArrayList<>();
    }

    @Provides
    @ComponentScope
    public static SuggestionCommentAdapter createCommentAdapter(SuggestionContract.View view,List<ResultSuggestionManagerBean.MyFeedbackShowCommentsDTO> comments){
        return  new SuggestionCommentAdapter(view.getActivity(),comments);
    }

    @Provides
    @ComponentScope
    public static SuggestionMyAdapter createFeedbackAdapter(SuggestionContract.View view, List<ResultSuggestionManagerBean.MyFeedbackDTO> feedbacks){
        return  new SuggestionMyAdapter(view.getActivity(),feedbacks);
    }
}

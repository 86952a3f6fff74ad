package unnamed;

import com.edu.dzxc.mvp.ui.fragment.SuggestionEvaluateListFragment;
import com.edu.dzxc.mvp.ui.fragment.SuggestionMyListFragment;

/**
 * The suggestion screens' component, as the fragments call it; DaggerSuggestionComponent is its
 * hand-written implementation.
 */
public interface SuggestionComponent {
    static DaggerSuggestionComponent.Builder builder() {
        return DaggerSuggestionComponent.builder();
    }

    void injectEvaluateList(SuggestionEvaluateListFragment fragment);

    void injectMyList(SuggestionMyListFragment fragment);
}

package unnamed;

import com.edu.dzxc.mvp.model.entity.Law;

import java.util.List;

/**
 * Where LawPresenter puts the laws it loaded: the law list shows them.
 */
public interface LawCache {

    void saveLaws(List<Law> laws);
}

package unnamed;

import com.edu.dzxc.mvp.model.entity.result.ResultIconGroupBean;

import java.util.List;

/**
 * Where IconPresenter puts the sign groups it loaded: the group list shows them.
 */
public interface IconGroupCache {

    void saveIconGroups(List<ResultIconGroupBean> iconGroups);
}

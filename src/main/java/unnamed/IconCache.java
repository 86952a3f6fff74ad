package unnamed;

import com.edu.dzxc.mvp.model.entity.Icon;

import java.util.ArrayList;

/**
 * Where IconPresenter puts the signs of a group it loaded: the sign list shows them.
 */
public interface IconCache {

    void saveIcons(ArrayList<Icon> icons);
}

package unnamed;

import android.content.Context;

import com.edu.dzxc.mvp.model.entity.SortModel;

import java.util.List;

/**
 * The school chooser's list: schools sorted by initial letter, one name a row.
 */
public class SchoolAdapter extends SortModelAdapter {

    public interface OnItemClickListener extends SortModelAdapter.ItemClickListener {
    }

    public SchoolAdapter(Context context, List<? extends SortModel> schools) {
        super(context, schools);
    }
}

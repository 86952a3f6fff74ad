package unnamed;

import android.content.Context;

import com.edu.dzxc.mvp.model.entity.result.ResultCourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapter list of a course (its callers also name it CourseAdapter). It is the course list
 * of VideoListAdapter under the names VideoListNewActivity and VideoListPresenter use: the
 * chapters come from the presenter's course page, and the chapter being played is marked by id.
 */
public class ChapterAdapter extends VideoListAdapter {

    public ChapterAdapter(Context context) {
        super(new ArrayList<ResultCourseBean.RecordsDTO>(), context);
    }

    public void setCourses(List<ResultCourseBean.RecordsDTO> courses) {
        setRecords(courses != null ? courses : new ArrayList<ResultCourseBean.RecordsDTO>());
    }

    /**
     * Marks the chapter with this id as the one playing; the list itself arrives through
     * setCourses.
     */
    public void loadChapters(String selectedId) {
        updateSelectedId(selectedId);
    }

    public void setOnChapterSelectListener(final OnChapterSelectListener listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ResultCourseBean.RecordsDTO record) {
                listener.onChapterSelected(record);
            }
        });
    }

    public interface OnChapterSelectListener {
        void onChapterSelected(ResultCourseBean.RecordsDTO record);
    }
}

package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.ExamScore;

import java.util.ArrayList;

/**
 * What DaggerExamScoreComponent provides to BestScoreActivity besides the presenter: the score
 * detail popup and the history list adapter.
 */
public final class ExamScoreModule {

    public static HistoryScoreAdapter provideHistoryScoreAdapter(ExamScoreContract.View2 view) {
        return new HistoryScoreAdapter(new ArrayList<ExamScore>(), view);
    }

    /**
     * The detail popup, shown below the screen's baseline. Dismissing it restores the window
     * alpha through setProgress(1f).
     */
    public static PopupWindow provideScorePopup(final ExamScoreContract.View2 view) {
        View contentView = LayoutInflater.from(view.getActivity()).inflate(R.layout.popup_exam_score, null, false);
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        window.setOnDismissListener(() -> view.setProgress(1f));
        return window;
    }
}

/*
 * Dagger module for the exam result screen. It binds SimulationTestModel as the screen's model and
 * provides a confirm dialog, an empty answer list, an adapter over that list, and a full-screen
 * popup whose grid shows that adapter. The dialog and the popup are both built against the view's
 * activity, so the view must be able to return its activity when they are created. The popup's
 * close button and its dismiss listener lead back through the static dismissPopup and the view's
 * setProgress.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.SimulationTestModel;
import com.edu.dzxc.mvp.model.entity.SimulationTestAnswerBean;

import java.util.ArrayList;
import java.util.List;
import com.flyco.dialog.widget.NormalDialog;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

@Module
public abstract class PopupMenuHelper {
    /**
     * The view argument is not used; only the window is dismissed.
     */
    public static void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    @Binds
    public abstract ExamResultContract2.ExamResultModel providePresenter(SimulationTestModel model);

    @ComponentScope
    @Provides
    public static NormalDialog createConfirmDialog(ExamResultContract2.ExamResultView view) {
        // Two buttons, cancel then confirm, share text size 15.5 and the same color; touching
        // outside the dialog does not close it.
        String[] buttons = new String[]{"取消", "确定"};
        NormalDialog builder = new NormalDialog(view.getActivity());
        builder.setCanceledOnTouchOutside(false);
        builder.style(1)
                .titleTextSize(23).contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000")).titleTextColor(Color.parseColor("#222222")).btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
                .dividerColor(Color.parseColor("#aaaaaa")).widthScale(0.85f)
                .btnText(buttons).btnPressColor(Color.GRAY);
        return builder;
    }

    @ComponentScope
    @Provides
    public static List<SimulationTestAnswerBean> createAnswerList() {
        return new ArrayList<>();
    }

    @ComponentScope
    @Provides
    public static SimulationAdapter createAnswerAdapter(ExamResultContract2.ExamResultView view, List<SimulationTestAnswerBean> list) {
        // The adapter is built over the list provided by createAnswerList.
        return new SimulationAdapter(view, list);
    }

    @ComponentScope
    @Named("popupMenu")
    @Provides
    public static PopupWindow createPopupMenu(final ExamResultContract2.ExamResultView view, SimulationAdapter answerAdapter) {
        final PopupWindow window = new PopupWindow(view.getActivity());
        // Inflated with no parent, so the window's size comes from setWidth and setHeight below
        // rather than from layout params.
        View contentView = LayoutInflater.from(view.getActivity()).inflate(R.layout.popuview_simulate_new, null, false);
        RecyclerView rlSimulate = contentView.findViewById(R.id.rlSimulate);
        // The grid shows eight answers per row.
        rlSimulate.setLayoutManager(new GridLayoutManager(view.getActivity(), 8));
        rlSimulate.setAdapter(answerAdapter);

        // 设置PopupWindow的View
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.setContentView(contentView);
        // 设置PopupWindow弹窗的宽
        window.setWidth(-1);
        // 设置PopupWindow弹窗的高
        window.setHeight(-1);
        // 设置PopupWindow可获得焦点
        window.setFocusable(true);
        // 设置点击menu以外其他地方以及返回键退出
        window.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        view.setProgress(1f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setProgress(1f);
            }
        });

        // The close view ends the popup through dismissPopup; PopupWindow.dismiss then fires the
        // dismiss listener above.
        contentView.findViewById(R.id.v_close).setOnClickListener(v -> dismissPopup(window, v));

        return window;
    }

}

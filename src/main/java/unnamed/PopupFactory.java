/*
 * Dagger module for the exam-result screen: binds ExamNewModel as the presenter and provides, once
 * per component scope, a two-button confirm dialog, a string list, an answer-sheet adapter, and
 * two popup windows told apart by @Named. The same scoped list instance goes into the adapter, and
 * the same scoped adapter backs the menu popup's grid. Both popups call view.setRate(1) when
 * dismissed.
 */
package unnamed;

import com.flyco.dialog.widget.NormalDialog;
import dagger.Module;
import dagger.Provides;
import dagger.Binds;
import javax.inject.Named;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.ExamNewModel;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class PopupFactory {
    @Binds
    public abstract ExamResultContract.Presenter createPresenter(ExamNewModel model);

    @ComponentScope
    @Provides
    public static NormalDialog createConfirmDialog(ExamResultContract.View2 view) {
        // Two labels, cancel then confirm, matched by the two sizes and two colours passed to
        // btnTextSize and btnTextColor.
        String[] buttons = {"取消", "确定"};
        NormalDialog dialogBuilder = new NormalDialog(view.getActivity());
        // Touches outside do not close the dialog, so it ends only through a button or other
        // explicit dismissal.
        dialogBuilder.setCanceledOnTouchOutside(false);
        dialogBuilder.style(1)
                .titleTextSize(23f)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .titleTextColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
                .dividerColor(Color.parseColor("#aaaaaa"))
                .widthScale(0.85f)
                .btnText(buttons)   //按钮的文字
                .titleLineColor(Color.GRAY);
        return dialogBuilder;
    }

    @ComponentScope
    @Provides
    public static List<String> newStringList() {
        // Scoped, so every injection point in one component shares this single list instance.
        return new ArrayList<>();
    }

    @ComponentScope
    @Provides
    public static AnswerSheetAdapter createAdapter(ExamResultContract.View2 view, List<String> dataList) {
        return new AnswerSheetAdapter(view, dataList);
    }

    @ComponentScope
    @Named("popupMenu")
    @Provides
    public static PopupWindow createPopupMenu(ExamResultContract.View2 view, AnswerSheetAdapter adapter) {
        PopupWindow popupWindow = new PopupWindow(view.getActivity());
        View viewPopup = LayoutInflater.from(view.getActivity()).inflate(R.layout.popuview_simulate_new, null, false);
        (viewPopup.findViewById(R.id.tvPost)).setVisibility(View.GONE);

        RecyclerView rlSimulate = viewPopup.findViewById(R.id.rlSimulate);
        // Six columns, so answer items wrap to a new row after every sixth entry.
        rlSimulate.setLayoutManager(new GridLayoutManager(view.getActivity(), 6));
        rlSimulate.setAdapter(adapter);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setContentView(viewPopup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Fills the whole window in both directions, unlike the tip popup's fixed fraction of the
        // screen.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // 0xFFFFFF has a zero alpha byte, so the drawable is fully transparent and the popup's own
        // layout supplies all visible background.
        ColorDrawable dw = new ColorDrawable(0xFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        // Sets the rate to 1 on creation, the same value the dismiss listener restores.
        view.setRate(1f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setRate(1);
            }
        });
        // The close view dismisses only this popup; dismissPopup ignores the clicked view passed
        // to it.
        viewPopup.findViewById(R.id.v_close).setOnClickListener((v) -> dismissPopup(popupWindow, v));
        return popupWindow;
    }

    public static void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    @ComponentScope
    @Named("popupTip")
    @Provides
    public static PopupWindow createTipPopup(ExamResultContract.View2 view) {
        PopupWindow popupWindow = new PopupWindow(view.getActivity());
        View viewPopup = LayoutInflater.from(view.getActivity()).inflate(R.layout.popu_firstwrong, null, false);
        TextView btnCheck = viewPopup.findViewById(R.id.btnCheck);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        view.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Sizes the popup from the display, for example 1080×1920 pixels gives 864×1152 (0.8 and
        // 0.6 of each side).
        int width = dm.widthPixels, height = dm.heightPixels;
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setContentView(viewPopup);
        // The int cast truncates, so a width of 0.8 × 1081 = 864.8 becomes 864.
        popupWindow.setWidth((int) (width * 0.8));
        popupWindow.setHeight((int) (height * 0.6));
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xFFFFFF);
        popupWindow.setBackgroundDrawable(dw);
        // Resets the rate to 1 on dismissal, even though this popup never changes it when created.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setRate(1);
            }
        });
        return popupWindow;
    }
}

/*
 * Dagger module for the answer screens: it binds ExamModel as AnswerContract.Model and, per
 * component scope, supplies a styled confirm dialog, one answer list, two adapters and two popups,
 * all built against the activity of the injected AnswerContract.View2. Because the list is scoped,
 * ExamAdapter and SimulateAdapter within one component receive the same List instance, so changes
 * made through one are visible to the other. Both popups reset the view's score to 1f when
 * dismissed.
 */
package unnamed;

import unnamed.ComponentScope;
import dagger.Provides;
import dagger.Binds;
import dagger.Module;
import com.flyco.dialog.widget.NormalDialog;
import javax.inject.Named;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.ExamModel;
import com.edu.dzxc.mvp.model.entity.MyAnswer;

import java.util.ArrayList;
import java.util.List;

@Deprecated
@Module
public abstract class DialogModule {

    @Binds
    public abstract AnswerContract.Model bindExamContract(ExamModel model);

    @ComponentScope
    @Provides
    public static NormalDialog provideConfirmDialog(AnswerContract.View2 view) {
        // Button labels in left-to-right order, passed to btnText; the dialog cannot be cancelled
        // by touching outside it.
        String[] stringArr = { "取消", "确定" };
        NormalDialog mMaterialDialog = new NormalDialog(view.getActivity());
        mMaterialDialog.setCanceledOnTouchOutside(false);
        // Both buttons share one text size and color, and the dialog takes 85 percent of the
        // screen width through widthScale.
        mMaterialDialog
                .style(1)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .titleTextColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
                .dividerColor(Color.parseColor("#aaaaaa"))
                .widthScale(.85f)
                .btnText(stringArr)
                .titleLineColor(Color.GRAY);

        return mMaterialDialog;
    }

    /**
     * Starts empty and is created once per component, which is what lets both adapters below work
     * on the same data.
     */
    @ComponentScope
    @Provides
    public static List<MyAnswer> provideAnswerList() {
        return new ArrayList<>();
    }

    @ComponentScope
    @Provides
    public static ExamAdapter provideAnswerAdapter(AnswerContract.View2 view, List<MyAnswer> list) {
        return new ExamAdapter(view.getActivity(), list);
    }

    @ComponentScope
    @Provides
    public static SimulateAdapter provideSimulateAdapter(AnswerContract.View2 view, List<MyAnswer> list) {
        return new SimulateAdapter(view, list);
    }

    //=========================== popup ===========================

    @ComponentScope
    @Provides
    @Named("popupMenu")
    public static PopupWindow providePopupMenu(AnswerContract.View2 view, SimulateAdapter adapter) {
        final AnswerContract.View2 _view = view;
        PopupWindow popupWindow = new PopupWindow(view.getActivity());
        View contentView = LayoutInflater.from(view.getActivity()).inflate(R.layout.popuview_simulate, null, false);
        RecyclerView rlSimulate = contentView.findViewById(R.id.rlSimulate);
        // The shared SimulateAdapter is laid out as a grid of five columns inside a popup that
        // fills its parent in both directions.
        rlSimulate.setLayoutManager(new GridLayoutManager(view.getActivity(), 5));
        rlSimulate.setAdapter(adapter);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // 0xffffff has a zero alpha byte, so the background drawable is fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));

        // The score is set to 1f once when the popup is built and again each time it is dismissed.
        view.setScore(1f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                _view.setScore(1f);
            }
        });

        return popupWindow;
    }

    @ComponentScope
    @Provides
    @Named("popupTip")
    public static PopupWindow providePopupTip(AnswerContract.View2 view) {
        final AnswerContract.View2 _view = view;
        // Declared final so the button's click listener can dismiss this same popup.
        final PopupWindow popupWindow = new PopupWindow(view.getActivity());
        LayoutInflater inflater = LayoutInflater.from(view.getActivity());
        View view_popu = inflater.inflate(R.layout.popu_firstwrong, null, false);
        TextView btnCheck = (TextView) view_popu.findViewById(R.id.btnCheck);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Size comes from the display metrics: on a 1080 by 1920 pixel display the popup is 864 by
        // 1152 pixels, 80 and 60 percent, truncated to int.
        DisplayMetrics dm = new DisplayMetrics();
        view.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setContentView(view_popu);
        popupWindow.setWidth((int) (width * 0.80));
        popupWindow.setHeight((int) (height * 0.60));
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                _view.setScore(1f);
            }
        });

        return popupWindow;
    }
}

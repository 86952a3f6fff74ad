/*
 * Dagger module that supplies the answer screen's objects from an AnswerNewContract.ApiConfig. It
 * provides a styled confirm dialog, an initially empty string list, an AnswerSheetAdapter over
 * that list, and a full-screen popup showing the adapter in a six-column grid. It also binds
 * AnswerNewModel as the contract's Model. Each provided object is component-scoped, so each is
 * built once per component and the popup holds the same adapter instance that the component
 * provides elsewhere.
 */
package unnamed;

import com.flyco.dialog.widget.NormalDialog;
import dagger.Module;
import javax.inject.Named;
import dagger.Provides;
import dagger.Binds;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.AnswerNewModel;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class PopupModule {

    @ComponentScope
    @Provides
    public static NormalDialog createOptionDialog(AnswerNewContract.ApiConfig activity) {
        // Button labels in display order: cancel, then confirm.
        String[] buttons = new String[] {"取消", "确定"};
        NormalDialog d = new NormalDialog(activity.getActivity());
        d.setCanceledOnTouchOutside(false);
        d.style(1)
                .titleTextSize(23f)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .titleTextColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f,15.5f)
                .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
                .dividerColor(Color.parseColor("#aaaaaa"))
                .widthScale(0.85f)
                .btnText(buttons)
                .titleLineColor(Color.GRAY);
        return d;
    }

    /**
     * Component-scoped, so the same list instance goes into AnswerSheetAdapter. Filling this list
     * changes what the adapter shows.
     */
    @ComponentScope
    @Provides
    public static List<String> createStringList() {
        return new ArrayList<>();
    }

    /**
     * Requests for the contract's Model are served by AnswerNewModel.
     */
    @Binds
    public abstract AnswerNewContract.Model createPresenter(AnswerNewModel model);
    
    @ComponentScope
    @Provides
    public static AnswerSheetAdapter createSimulateAdapter(AnswerNewContract.ApiConfig activity, List<String> items) {
        return new AnswerSheetAdapter(activity, items);
    }

    @ComponentScope
    @Named("popupMenu")
    @Provides
    public static PopupWindow createPopupWindow(AnswerNewContract.ApiConfig activity, AnswerSheetAdapter adapter) {
        final PopupWindow popupWindow = new PopupWindow(activity.getActivity());
        // Inflated without a parent, so the popup's size comes only from setWidth and setHeight
        // below.
        View myView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.popuview_simulate_new, null, false);
        myView.findViewById(R.id.tvPost).setVisibility(View.GONE);
        RecyclerView rlSimulate = myView.findViewById(R.id.rlSimulate);
        rlSimulate.setLayoutManager(new GridLayoutManager(activity.getActivity(), 6));
        rlSimulate.setAdapter(adapter);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setContentView(myView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // Fully transparent background (alpha byte 0x00), so only the inflated content is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        // Window alpha is set to 1 at creation and again on every dismissal, so any alpha applied
        // while the popup was showing is undone when it closes.
        activity.setWindowAlpha(1f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.setWindowAlpha(1f);
            }
        });
        // The close view dismisses the popup, which also triggers the alpha reset above.
        myView.findViewById(R.id.v_close).setOnClickListener(v -> dismissPopup(popupWindow, v));
        return popupWindow;
    }

    public static void dismissPopup(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

}

/*
 * Dagger module for the simulated test screen. It binds ScienceTestNewModel as
 * ScienceTestContract.Model and builds the answer-sheet popup, a tip popup and a confirm dialog
 * from the injected view's activity. Every provider except the binding is component-scoped, so
 * each object is built once and reused for the component's lifetime. The string list and
 * AnswerSheetAdapter are the same instances wired into the popup menu's grid, and both popups
 * reset the window alpha to 1.0 when dismissed.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.ScienceTestNewModel;
import com.flyco.dialog.widget.NormalDialog;

import java.util.ArrayList;
import java.util.List;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import javax.inject.Named;

/**
 * 模拟试题目底部弹出菜单
 */
@Module
public abstract class SimulatePopupModule {



    @Binds
    public abstract ScienceTestContract.Model bindScienceTestModel(ScienceTestNewModel model);



    /**
     * Shared list: the adapter and any other injector of List<String> in this component get this
     * one instance.
     */
    @ComponentScope
    @Provides
    public static List<String> provideStringList() {
        return new ArrayList<>();
    }


    @ComponentScope
    @Provides
    public static AnswerSheetAdapter provideSimulateAdapter(ScienceTestContract.View view, List<String> list) {
        return new AnswerSheetAdapter(view, list);
    }

    /**
     * Full-screen popup with the post button hidden and the answers laid out six per row in a
     * grid.
     */
    @ComponentScope
    @Provides
    @Named("popupMenu")
    public static PopupWindow providePopupMenu(ScienceTestContract.View view, AnswerSheetAdapter adapter) {
        PopupWindow popupWindow = new PopupWindow(view.getActivity());
        View v = LayoutInflater.from(view.getActivity()).inflate(R.layout.popuview_simulate_new, null, false);
        v.findViewById(R.id.tvPost).setVisibility(View.GONE);
        RecyclerView simulate = (RecyclerView) v.findViewById(R.id.rlSimulate);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getActivity(), 6);
        simulate.setLayoutManager(gridLayoutManager);
        simulate.setAdapter(adapter);
        //myPopwindow_anim_style是PopupWindow的动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置PopupWindow的view
        popupWindow.setContentView(v);
        //设置PopupWindow弹出窗体的宽
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        //实例化一个ColorDrawable颜色为白色透明
        ColorDrawable dw = new ColorDrawable(0xffffff);
        // 0xffffff has a zero alpha byte, so the background is fully transparent even though its
        // RGB is white.
        popupWindow.setBackgroundDrawable(dw);
        //设置背景阴影
        view.setWindowAlpha(1.0f);
        //设置PopupWindow关闭监听，当PopupWindow关闭，背景颜色的变化
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                view.setWindowAlpha(1.0f);

            }
        });
        //关闭模拟面板的关闭按钮
        View vClose = v.findViewById(R.id.v_close);
        // The close view dismisses through dismissPopup, which in turn fires the dismiss listener
        // above.
        vClose.setOnClickListener(v1 -> {
            dismissPopup(popupWindow, v1);
        });
        return popupWindow;
    }

    /**
     * Acts only on the popup, and dismiss() runs the popup's OnDismissListener.
     */
    public static void dismissPopup(PopupWindow popupWindow, View v1) {
        popupWindow.dismiss();
    }

    /**
     * Tip popup sized from the display: on a 1080 by 1920 screen it is (int)(1080*0.8)=864 wide
     * and (int)(1920*0.6)=1152 high.
     */
    @ComponentScope
    @Provides
    @Named("popupTip")
    public static PopupWindow providePopupTip(ScienceTestContract.View view) {
        PopupWindow popupWindow = new PopupWindow(view.getActivity());
        View v = LayoutInflater.from(view.getActivity()).inflate(R.layout.popu_firstwrong, null, false);
        TextView btnCheck = (TextView) v.findViewById(R.id.btnCheck);
        // The check button only dismisses the popup, and the dismiss listener then restores the
        // window alpha.
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //计算窗口大小
        DisplayMetrics d = new DisplayMetrics();
        // The pixel sizes are read once when the popup is built, so it keeps them even if the
        // display size changes later.
        view.getActivity().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取尺寸
        int weight = d.widthPixels;
        int height = d.heightPixels;
        //myPopwindow_anim_style是PopupWindow的动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        //设置PopupWindow的view
        popupWindow.setContentView(v);
        //设置PopupWindow弹出窗体的宽
        popupWindow.setWidth((int) (weight * 0.8));
        //设置PopupWindow弹出窗体的高
        popupWindow.setHeight((int) (height * 0.6));
        //设置PopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        //实例化一个ColorDrawable颜色为白色透明
        ColorDrawable dw = new ColorDrawable(0xffffff);
        popupWindow.setBackgroundDrawable(dw);
        //设置PopupWindow关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                view.setWindowAlpha(1.0f);
            }
        });
        return popupWindow;
    }

    /**
     * Builds a single dialog per component with cancel and confirm buttons in that order, and
     * touching outside does not close it. Its title, content and button actions are not set here.
     */
    @ComponentScope
    @Provides
    public static NormalDialog provideConfirmDialog(ScienceTestContract.View view) {
        final String[] buttonText = new String[]{"取消", "确定"};
        NormalDialog dialog = new NormalDialog(view.getActivity());
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is 85% of the screen wide, and both buttons share one text size and colour.
        dialog.style(1)
                .titleTextSize(23)
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#000000"))
                .titleTextColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#249dc7"), Color.parseColor("#249dc7"))
                .dividerColor(Color.parseColor("#aaaaaa"))
                .widthScale(0.85f)
                .btnText(buttonText)
                .btnPressColor(Color.GRAY);
        return dialog;
    }
}

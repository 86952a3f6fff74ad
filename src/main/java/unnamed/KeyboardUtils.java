package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <pre>
 *     desc  : 键盘相关工具类 KeyboardUtils.java
 * </pre>
 */
public final class KeyboardUtils {

    /**
     * Static helpers only; constructing an instance always throws.
     */
    public KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Window Action 的抽象，供 Activity/Window 相关入口使用。
     */
    public interface WindowAction {
        void apply(Window window);
    }

    /**
     * 隐藏键盘。
     *
     * @param view 焦点视图
     */
    public static void hideSoftInput(final View view) {
        if (view == null) {
            return;
        }
        final InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Flag 0 puts no condition on hiding the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘：焦点移到 view 上后弹出软键盘。
     *
     * @param activity 所在 Activity
     * @param view     接收输入的视图
     */
    public static void showSoftInput(final Activity activity, final View view) {
        if (activity == null || view == null) {
            return;
        }
        final InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * showSoftInput 的另一名称。
     */
    public static void showKeyboard(final Activity activity, final View view) {
        showSoftInput(activity, view);
    }

    /**
     * Activity 中是否应该主动隐藏软键盘。
     * 判定目标：触摸点没有落在任何输入框上时，认为用户在点击其他区域。
     *
     * @param window Activity window
     * @param ev     touch event
     * @return true 表示应该隐藏
     */
    public static boolean shouldHideSoftInput(final Window window, final MotionEvent ev) {
        // Returns true only when all of these hold: the keyboard appears open, focus is on an
        // EditText, and the touch lands on no visible EditText.
        if (window == null || ev == null) {
            return false;
        }
        // 调用方区分：仅在 Activity 可见软键盘且当前焦点为 EditText 时才执行隐藏
        if (!isWindowSoftInputShown(window)) {
            return false;
        }
        View view = window.getCurrentFocus();
        if (!(view instanceof EditText)) {
            return false;
        }

        final View decorView = window.getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            return false;
        }

        // Only the first hit branch of the tree is searched. An EditText under a later overlapping
        // sibling is not found.
        final View editText = findEditText((ViewGroup) decorView, ev);
        return editText == null;
    }

    /**
     * 从可见树中查找“触摸点下的可编辑输入框”。
     * <p>
     * 说明：
     * <ul>
     *   <li>从根节点递归向下遍历，命中的第一个子 ViewGroup 的查找结果即为返回值</li>
     *   <li>仅在 View 可见且触摸点命中时才纳入候选</li>
     * </ul>
     *
     * @param root ViewGroup 根节点
     * @param ev   touch event
     * @return 命中的 EditText，未命中返回 null
     */
    public static View findEditText(final ViewGroup root, final MotionEvent ev) {
        if (root == null) {
            return null;
        }
        // Children are checked in index order, and a hit on a plain view keeps the loop going. A
        // hit ViewGroup ends the search with its own result, even when that result is null.
        for (int i = 0; i < root.getChildCount(); i++) {
            final View child = root.getChildAt(i);
            if (child != null && child.isShown() && isTouchInView(child, ev)) {
                if (child instanceof EditText) {
                    return child;
                }
                if (child instanceof ViewGroup) {
                    return findEditText((ViewGroup) child, ev);
                }
            }
        }
        return null;
    }

    /**
     * 根据 context 获取底层 Activity。
     * @param context 可能是 Activity 或 ContextWrapper
     * @return 查找到的 Activity，找不到返回 null
     */
    public static Activity getActivity(final Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            // Keeps unwrapping base contexts until an Activity turns up. Returns null when the
            // chain ends in something that is not a wrapper.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 获取导航栏高度。
     *
     * @param context 上下文
     * @return 导航栏高度，无法判断时返回 0
     */
    public static int getNavigationBarHeight(final Context context) {
        final WindowManager wm = (context instanceof Activity)
                ? ((Activity) context).getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        final Display display = wm.getDefaultDisplay();
        final DisplayMetrics realDm = new DisplayMetrics();
        display.getRealMetrics(realDm);
        final int realHeight = realDm.heightPixels;
        final int realWidth = realDm.widthPixels;
        final DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int availableHeight = metrics.heightPixels;
        int availableWidth = metrics.widthPixels;

        // The usable size excludes the navigation bar. The vertical difference is preferred, and
        // the horizontal one covers a side bar. Example: real 2340, usable 2214 gives 126.
        return (realHeight > availableHeight) ? Math.max(realHeight - availableHeight, 0) : Math.max(realWidth - availableWidth, 0);
    }

    /**
     * 判断 Window 中软键盘是否处于展开状态。
     *
     * @param window window
     * @return true 推断键盘展开
     */
    public static boolean isWindowSoftInputShown(final Window window) {
        if (window == null) {
            return false;
        }
        final View decorView = window.getDecorView();
        if (!(decorView instanceof ViewGroup)) {
            return false;
        }
        return isGroupSoftInputShown((ViewGroup) decorView);
    }

    /**
     * 通过“可视区与窗口高度差 + 导航栏高度”推断键盘开关状态。
     *
     * @return true: 推断键盘展开
     */
    public static boolean isGroupSoftInputShown(final ViewGroup activityRoot) {
        if (activityRoot == null) {
            return false;
        }
        final int height = activityRoot.getHeight();
        final Rect r = new Rect();
        // Example: a root height of 2340, a visible bottom of 1500 and a 126 navigation bar leave
        // 714, so the keyboard counts as shown.
        activityRoot.getWindowVisibleDisplayFrame(r);
        // 窗口高度减去可视区底部后仍大于导航栏高度时，认为键盘已占用底部空间。
        return height - r.bottom - getNavigationBarHeight(activityRoot.getContext()) > 0;
    }


    /**
     * 命中判定封装，统一返回触摸点是否落在 View 的全局可视区。
     * @param view View
     * @param ev   MotionEvent
     * @return true: 命中
     */
    public static boolean isTouchInView(final View view, final MotionEvent ev) {
        if (view == null || ev == null) {
            return false;
        }
        final Rect outRect = new Rect();
        view.getGlobalVisibleRect(outRect);
        // Event coordinates are truncated to int and checked against the view's rectangle in root
        // coordinates.
        return outRect.contains((int) ev.getX(), (int) ev.getY());
    }

    /**
     * 面向 Activity/Window 的封装调用
     * <p>
     * Boolean 返回的是成功与否
     *
     * @param activity 目标 Activity
     * @param window   目标 window
     * @param action   window 执行回调
     * @return true 表示调用成功
     */
    public static boolean runWithCopiedSystemUi(final Activity activity, final Window window, final WindowAction action) {
        if (activity == null || window == null || action == null) {
            return false;
        }
        // 执行回调和同步系统 UI 期间，window 暂时不可获取焦点
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // If action throws, the copy is skipped and FLAG_NOT_FOCUSABLE stays set.
        action.apply(window);
        copyActivitySystemUiVisibility(activity, window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return true;
    }

    /**
     * 从 source activity 拷贝 systemUiVisibility 到目标 window。
     *
     * @param sourceActivity source activity
     * @param targetWindow   target window
     * @return true 表示拷贝成功
     */
    public static boolean copyActivitySystemUiVisibility(final Activity sourceActivity, final Window targetWindow) {
        if (sourceActivity == null) {
            return false;
        }
        // An activity without a window yields null here, and the copy then returns false.
        return copySystemUiVisibilityBetween(sourceActivity.getWindow(), targetWindow);
    }

    /**
     * 两个 window 的 systemUiVisibility 同步。
     *
     * @param sourceWindow 来源 Window
     * @param targetWindow 目标 Window
     * @return true 表示处理成功
     */
    public static boolean copySystemUiVisibilityBetween(final Window sourceWindow, final Window targetWindow) {
        if (sourceWindow == null || targetWindow == null) {
            return false;
        }
        // The target's whole flag set is replaced, not merged.
        targetWindow
                .getDecorView()
                .setSystemUiVisibility(sourceWindow.getDecorView().getSystemUiVisibility());
        return true;
    }

}

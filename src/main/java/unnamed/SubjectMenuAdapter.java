/*
 * Adapter for a fixed pair of subject pages, each a scrolling menu of practice options with
 * progress bars and a pull-to-refresh. It fills each page from a list of page results in bindData,
 * which records which page a holder shows. That position then picks the subject code that taps and
 * refreshes pass to the host activity. Most menu taps first check that a user is stored and
 * otherwise start a login flow. One entry instead asks, through a reusable dialog, whether to open
 * an external app, falling back to its store page.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.edu.dzxc.R;
import com.edu.dzxc.mvp.model.entity.result.ResultFirstPageBean;
import com.edu.dzxc.mvp.ui.activity.BaseLoginActivity;
import com.edu.dzxc.mvp.ui.activity.IconPageActivity;
import com.edu.dzxc.mvp.ui.activity.LoginActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.widget.RoundProgressBarWidthProgress;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SubjectMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Page data indexed by adapter position; may be null, in which case pages keep their layout
     * defaults and only the video-versus-subject toggle runs.
     */
    public List<ResultFirstPageBean> items;
    /**
     * Host used for inflating, Glide loading and launching; the login-guarded taps and the refresh
     * cast it to MainActivity, so those paths need a MainActivity host.
     */
    public Activity activity;

    public SubjectMenuAdapter(Activity activity, List<ResultFirstPageBean> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        // Always two pages whatever the list size, so a non-null list needs at least two entries
        // or bindData fails on items.get(1).
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from onCreateViewHolder is a MenuViewHolder, so this check only guards the
        // cast.
        if (holder instanceof MenuViewHolder) {
            ((MenuViewHolder) holder).bindData(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // One layout serves both pages; viewType is ignored and the page differences come from
        // bindData.
        return new MenuViewHolder(LayoutInflater.from(activity).inflate(R.layout.view_subject1_new, viewGroup, false));
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RoundProgressBarWidthProgress sequenceProgress;
        public RoundProgressBarWidthProgress examProgress;
        public TextView totalQuestionsText;
        public TextView examResultText;
        public TextView timeText;
        public ImageView subjectCenterIcon;
        public View videoExplainLayout;
        public ImageView firstVideoImage;
        public ImageView secondVideoImage;
        public SmartRefreshLayout refreshLayout;
        /**
         * Page index set by bindData and read by click and refresh handlers to choose the subject
         * code; it stays 0 until the first bind.
         */
        public int position;
        /**
         * Built lazily by showTipDialog and kept so later taps reuse the same dialog.
         */
        public AlertDialog packageHintDialog;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            refreshLayout = itemView.findViewById(R.id.smartRefreshLayout);
            sequenceProgress = itemView.findViewById(R.id.pb_sequence_exercise);
            examProgress = itemView.findViewById(R.id.pb_exam);
            // This holder is the single click listener for every menu entry; onClick tells them
            // apart by view id.
            itemView.findViewById(R.id.ll_icon).setOnClickListener(this);
            itemView.findViewById(R.id.ll_law).setOnClickListener(this);
            itemView.findViewById(R.id.ll_specified).setOnClickListener(this);
            itemView.findViewById(R.id.ll_wrong_collect).setOnClickListener(this);
            itemView.findViewById(R.id.ll_exam).setOnClickListener(this);
            itemView.findViewById(R.id.ll_sequence_exercise).setOnClickListener(this);
            itemView.findViewById(R.id.ll_sl_lib).setOnClickListener(this);
            itemView.findViewById(R.id.ll_simulation_test).setOnClickListener(this);
            timeText = itemView.findViewById(R.id.tv_time);
            totalQuestionsText = itemView.findViewById(R.id.tv_total_questions);
            examResultText = itemView.findViewById(R.id.tv_exam_result);
            // Stamped once when the holder is created, not on each bind, so the text shows the
            // creation day's month and date.
            timeText.setText(new SimpleDateFormat("MM月dd日更新到最新题库", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
            subjectCenterIcon = itemView.findViewById(R.id.ll_subject_center);
            subjectCenterIcon.setOnClickListener(this);
            videoExplainLayout = itemView.findViewById(R.id.ll_video_explan);
            videoExplainLayout.setOnClickListener(this);
            itemView.findViewById(R.id.ll_12123).setOnClickListener(this);
            firstVideoImage = itemView.findViewById(R.id.iv_video_first);
            secondVideoImage = itemView.findViewById(R.id.iv_video_second);
            // Pull-to-refresh routes to onRefresh, which uses the position bound at the time of
            // the pull.
            refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        }

        public boolean checkAndRedirectLogin() {
            // Stricter than ensureLogin: a stored guest on first run also counts as not logged in.
            if (UserPreferences.getInstance().getUser() == null || (UserPreferences.getInstance().isFirstRun() && UserPreferences.getInstance().isGuest())) {
                // Clearing the flag first means a guest is redirected only once; on the next check
                // a stored guest passes.
                UserPreferences.getInstance().setFirstRun(false);
                if (activity instanceof BaseLoginActivity) {
                    ((BaseLoginActivity) activity).onOneKeyClick();
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Request code 4096 matches the one used by ensureLogin, so the host sees both
                    // login launches the same way.
                    activity.startActivityForResult(intent, 4096);
                }
                return false;
            } else {
                return true;
            }
        }

        public final void launchActivityWithExtras(Class<?> cls, String... args) {
            Intent intent = new Intent(activity, cls);
            if (args != null) {
                // One argument sets only subjectType; two set subjectType and userType; any other
                // count sends no extras.
                switch (args.length) {
                    case 1:
                        intent.putExtra("subjectType", args[0]);
                        break;
                    case 2:
                        intent.putExtra("userType", args[1]);
                        intent.putExtra("subjectType", args[0]);
                        break;
                }
            }
            // Every launch uses request code 2457, so the host cannot tell the target activities
            // apart by request code.
            activity.startActivityForResult(intent, 2457);
        }

        public final void launchPage(Class<?> cls) {
            // Empty varargs arrive as a zero-length array, not null, so this launches with no
            // extras.
            launchActivityWithExtras(cls);
        }

        public void bindData(int position) {
            this.position = position;
            if (items != null) {
                // Process text has the form done/total; for example "120/1500" gives a max of 1500
                // and progress of 120, while text without a slash leaves the bar unchanged.
                // Non-numeric parts make parseInt throw.
                String[] split = items.get(position).getProcess().split("/");
                if (split != null && split.length > 1) {
                    sequenceProgress.setMax(Integer.parseInt(split[1]));
                    sequenceProgress.setProgress(Integer.parseInt(split[0]));
                }
                // The best score is shown against a fixed scale of 100.
                examProgress.setMax(100);
                examProgress.setProgress(items.get(position).getBest());
                totalQuestionsText.setText(items.get(position).getProcess());
                examResultText.setText(items.get(position).getBestString());
            }
            // A first video image switches the page to the video section; the second image is
            // loaded even if it is null.
            if (items != null && items.get(position).videoExplain_show1 != null) {
                subjectCenterIcon.setVisibility(View.GONE);
                videoExplainLayout.setVisibility(View.VISIBLE);
                Glide.with(activity).load(items.get(position).videoExplain_show1).into(firstVideoImage);
                Glide.with(activity).load(items.get(position).videoExplain_show2).into(secondVideoImage);
            } else {
                subjectCenterIcon.setVisibility(View.VISIBLE);
                videoExplainLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Sign and law entries open IconPageActivity without a login check; every other entry
            // except the external-app prompt first needs ensureLogin to pass.
            switch (v.getId()) {
                case R.id.ll_12123:
                    showTipDialog();
                    break;
                case R.id.ll_exam:
                    // When ensureLogin fails it has already started a login flow, so the tap
                    // simply ends.
                    if (ensureLogin()) {
                        ((MainActivity) activity).saveValue("mockExam", codeForIndex(position));
                    }
                    break;
                case R.id.ll_icon:
                    // The same activity shows either content, chosen by the isIcon extra: true
                    // here, false for the law entry.
                    activity.startActivity(new Intent(activity, IconPageActivity.class).putExtra("isIcon", true));
                    break;
                case R.id.ll_law:
                    activity.startActivity(new Intent(activity, IconPageActivity.class).putExtra("isIcon", false));
                    break;
                case R.id.ll_sequence_exercise:
                    if (ensureLogin()) {
                        ((MainActivity) activity).saveValue("order", codeForIndex(position));
                    }
                    break;
                case R.id.ll_simulation_test:
                // Both the simulation entry and the subject-center icon store the same emulateExam
                // value.
                case R.id.ll_subject_center:
                    if (ensureLogin()) {
                        ((MainActivity) activity).saveValue("emulateExam", codeForIndex(position));
                    }
                    break;
                case R.id.ll_sl_lib:
                    if (ensureLogin()) {
                        ((MainActivity) activity).saveValue("selectionlib", codeForIndex(position));
                    }
                    break;
                case R.id.ll_specified:
                    if (ensureLogin()) {
                        ((MainActivity) activity).saveValue("target", codeForIndex(position));
                    }
                    break;
                case R.id.ll_video_explan:
                    if (ensureLogin()) {
                        ((MainActivity) activity).saveValue("videoExplain", codeForIndex(position));
                    }
                    break;
                case R.id.ll_wrong_collect:
                    if (ensureLogin()) {
                        ((MainActivity) activity).saveValue("wrongCollect", codeForIndex(position));
                    }
                    break;
            }
        }

        // Opens the installed app, otherwise sends the user to its store page
        private void onConfirmOpenApp(DialogInterface dialog, int which) {
            // The package name is checked and launched literally; launchApp does nothing if the
            // package has no launch intent.
            if (PackageUtils.isAppInstalled(activity, "com.tmri.app.main")) {
                launchApp("com.tmri.app.main");
            } else {
                AppMarketUtils.openAppDetail(activity, "com.tmri.app.main");
            }
        }

        private void onCancelDialog(DialogInterface dialog, int which) {
            // Dismisses the cached dialog rather than the passed-in one; it is the same dialog,
            // since only showTipDialog builds it.
            packageHintDialog.dismiss();
        }

        public final void showTipDialog() {
            // Built on first use with this holder's activity, then reused for every later tap.
            if (packageHintDialog == null) {
                packageHintDialog = new MaterialAlertDialogBuilder(activity)
                        .setTitle("温馨提示")
                        .setMessage("是否打开”交管12123“APP。")
                        .setPositiveButton("确定", (dialog, which) -> onConfirmOpenApp(dialog, which))
                        .setNegativeButton("取消", (dialog, which) -> onCancelDialog(dialog, which))
                        .create();
            }
            packageHintDialog.show();
        }

        public final void launchApp(String packageName) {
            // Returns null when the package has no launchable activity, in which case nothing
            // starts and no error is shown.
            Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage != null) {
                activity.startActivity(launchIntentForPackage);
            }
        }

        /**
         * Passes the current page's subject code to the host, then ends the spinner on a timer
         * rather than waiting for any result.
         */
        private void onRefresh(RefreshLayout refreshLayout) {
            ((MainActivity) activity).saveToken(codeForIndex(position));
            // The spinner closes after a 3000 ms delay.
            refreshLayout.finishRefresh(3000);
        }

        /**
         * Only checks that a user is stored; unlike checkAndRedirectLogin it ignores the first-run
         * and guest flags.
         */
        public boolean ensureLogin() {
            if (UserPreferences.getInstance().getUser() == null) {
                if (activity instanceof BaseLoginActivity) {
                    ((BaseLoginActivity) activity).onOneKeyClick();
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(intent, 4096);
                }
                return false;
            }
            return true;
        }
    }

    // Maps a page index to its subject code
    public final String codeForIndex(int index) {
        // Page 0 gives "1" and page 1 gives "4", the only pages getItemCount produces.
        if (index == 0) {
            return "1";
        }
        if (index == 1) {
            return "4";
        }
        // Index 3 gives "F"; every other index, such as 2 or -1, gives an empty string.
        return index == 3 ? "F" : "";
    }
}

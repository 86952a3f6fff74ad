/*
 * Shows the signed-in user's profile page: name, avatar, VIP state, study statistics and a radio
 * group for the user's kskm value, plus a grid of entries that open other screens. Dagger injects
 * mPresenter first, then initData fills the views from the presenter's current user and re-arms
 * any stored learning reminder. Results come back through showHistoryResult, onAuthChecked and the
 * EventBus subscribers setUser and onEvent, and onResume asks the presenter to reload both.
 * Tapping a kskm button saves the value to UserPreferences and posts a "changeSubjectType" event,
 * which onEvent handles by reloading history for that value. A click stores its view id in
 * lastClickedId so that onAuthChecked can later pick the screen to open.
 */
package com.edu.dzxc.mvp.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.PermissionUtil;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.MessageEvent;
import com.edu.dzxc.mvp.model.entity.User;
import com.edu.dzxc.mvp.model.entity.result.ResultHistoryBean;
import com.edu.dzxc.mvp.presenter.MainPresenter;
import com.edu.dzxc.mvp.ui.activity.AboutActivity;
import com.edu.dzxc.mvp.ui.activity.AuthCoachActivity;
import com.edu.dzxc.mvp.ui.activity.AuthSchoolActivity;
import com.edu.dzxc.mvp.ui.activity.ChangeUserPhoneAuthActivity;
import com.edu.dzxc.mvp.ui.activity.CoachEnrollmentInformationActivity;
import com.edu.dzxc.mvp.ui.activity.CoachSparringServiceActivity;
import com.edu.dzxc.mvp.ui.activity.MainActivity;
import com.edu.dzxc.mvp.ui.activity.MistakesNewActivity;
import com.edu.dzxc.mvp.ui.activity.MyBlogActivity;
import com.edu.dzxc.mvp.ui.activity.MyMessageListActivity;
import com.edu.dzxc.mvp.ui.activity.MyStudyActivity;
import com.edu.dzxc.mvp.ui.activity.OrderListActivity;
import com.edu.dzxc.mvp.ui.activity.PersonInfoActivity;
import com.edu.dzxc.mvp.ui.activity.SchoolManagerActivity;
import com.edu.dzxc.mvp.ui.activity.SelectCarTypeActivity;
import com.edu.dzxc.mvp.ui.activity.SettingActivity;
import com.edu.dzxc.mvp.ui.activity.StudentUnlockActivity;
import com.edu.dzxc.mvp.ui.activity.SuggestionActivity;
import com.edu.dzxc.mvp.ui.activity.VipNew3Activity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AlarmManagerUtils;
import com.jess.arms.di.component.AppComponent;
import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;
import unnamed.LoginRedirectFragment;
import unnamed.DaggerMainComponent;
import unnamed.DensityUtil;
import unnamed.HomeContract;
import com.jess.arms.utils.Preconditions;
import timber.log.Timber;
import com.jess.arms.mvp.IPresenter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import unnamed.ShareHelper;
import unnamed.SpUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.jess.arms.utils.ArmsUtils;
import unnamed.UserPreferences;

public class PersonFragment extends LoginRedirectFragment<MainPresenter> implements HomeContract.HomeFragmentView {
    /**
     * Static list of eleven license-type labels, filled in insertion order by an instance
     * initializer of an anonymous ArrayList subclass; it is shared by every instance.
     */
    public static final ArrayList<String> licenseTypes = new ArrayList<String>() {
        {
            add("C1驾照：小型汽车");
            add("C2驾照：小型自动挡汽车");
            add("A1驾照：大型客车");
            add("A2驾照：牵引车");
            add("A3驾照：城市公交车");
            add("B1驾照：中型客车");
            add("B2驾照：大型货车");
            add("C3驾照：低速载货汽车");
            add("D驾照：普通三轮摩托车");
            add("E驾照：普通二轮摩托车");
            add("F驾照：轻便摩托车");
        }
    };

    /**
     * 获取一个 {@link PersonFragment} 实例
     */
    public static PersonFragment newInstance() {
        // No arguments bundle is set, because the fragment reads its state from UserPreferences
        // and the presenter.
        PersonFragment fragment = new PersonFragment();
        return fragment;
    }


    @BindView(R.id.ivUserVip)
    public ImageView ivUserVip;

    @BindView(R.id.tvUserDay)
    public TextView tvUserDay;

    /**
     * Declared as an ImageView because setCoachMenuVisible, setSchoolMenuVisible and
     * setPersonMenuVisible swap its image, and showHistoryResult toggles its visibility.
     */
    @BindView(R.id.ll_vip_info)
    public ImageView llVipInfo;

    @BindView(R.id.tv_my_study)
    public View vStudy;

    @BindView(R.id.tv_my_news)
    public View vNews;

    @BindView(R.id.ll_my_blog)
    public View vBlog;

    @BindView(R.id.ll_my_order)
    public View vMyOrder;

    @BindView(R.id.ll_share)
    public View vShare;

    @BindView(R.id.iv_avatar)
    public ImageView iv_avatar;

    @BindView(R.id.tvUserName)
    public TextView tvUserName;

    @BindView(R.id.tvSchool)
    public TextView tvSchool;

    @BindView(R.id.ll_my_person_menu)
    public View llMyPersonMenu;

    @BindView(R.id.tv_auth_status)
    public TextView tvAuthStatus;

    @BindView(R.id.ll_school_manager)
    public View llSchoolManager;

    @BindView(R.id.iv_my_news_not_read)
    public View ivMyNewsNotRead;

    @BindView(R.id.ll_sparring_mode)
    public View llSparringMode;

    @BindView(R.id.ll_driving_school_settlement)
    public View llDrivingSchoolSettlement;

    @BindView(R.id.ll_invite_students)
    public View llInviteStudents;

    @BindView(R.id.ll_invite_coaches)
    public View llInviteCoaches;
    @BindView(R.id.ll_enrollment_information)
    public View llEnrollmentInformation;
    @BindView(R.id.iv_my_study_plan)
    public ImageView iv_my_study_plan;
    @BindView(R.id.tv_qualified_rate)
    public TextView tvQualifiedRate;
    @BindView(R.id.tv_average_time)
    public TextView tvAverageTime;
    @BindView(R.id.tv_best_result)
    public TextView tvBestResult;
    @BindView(R.id.tv_car_type)
    public TextView tvCarType;
    @BindView(R.id.tv_learning_reminder)
    public TextView tvLearningReminder;
    @BindView(R.id.ll_activity_score)
    public View llActivityScore;
    @BindView(R.id.tv_activity_score)
    public TextView tvActivityScore;
    /**
     * Each button's tag holds a kskm value, and the listener in initData compares that tag with
     * the stored user's kskm.
     */
    @BindView(R.id.rg_kskm)
    public RadioGroup rg_kskm;
    /**
     * Starts false. While it is false, the enrollment, school manager and sparring entries show
     * the notice dialog instead of opening their screens.
     */
    public boolean isAuthed = false;
    /**
     * Created on the first showHistoryResult call and reused after that, so later results update
     * one badge instead of adding another.
     */
    public Badge newsPopup;
    public AlertDialog regDialog;
    /**
     * -1 matches no case in onAuthChecked, so an auth result that arrives before any click opens
     * nothing.
     */
    public int lastClickedId=-1;
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_person_new2, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection assigns mPresenter. It has to run before initData, which calls
        // mPresenter.getCurrentUser().
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loads a local drawable through Glide into the study-plan image, using Glide's automatic
        // disk caching.
        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.ic_person_study_plan))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(iv_my_study_plan);
        // This listener also fires when updateUserInfo or onEvent call rg_kskm.check(), so the tag
        // comparison below stops those calls from saving again and posting another event.
        rg_kskm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With no stored user, the login path runs and nothing is saved.
                if (UserPreferences.getInstance().getUser() == null) {
                    onOneKeyClick();
                    return;
                }
                RadioButton btn = group.findViewById(checkedId);
                // Example: stored kskm "1" and the user taps the button tagged "4". The tags
                // differ, so kskm becomes "4", it is saved, and onEvent reloads history for "4".
                if (btn.isChecked()) {
                    if (!btn.getTag().equals(UserPreferences.getInstance().getUser().getKskm())) {
                        User user = UserPreferences.getInstance().getUser();
                        user.setKskm(btn.getTag().toString());
                        UserPreferences.getInstance().setUser(user);
                        // The event goes to every subscriber registered for the
                        // "changeSubjectType" tag, including onEvent in this class.
                        EventBus.getDefault().post(new MessageEvent(btn.getTag().toString()), "changeSubjectType");
                    }
                }
            }
        });
        // 0 means no reminder, which is the value the picker's cancel button writes.
        long learningClockTime = SpUtils.getLong("learning_reminder", 0);
        // Only the hour and minute of the stored millis are used, so a reminder saved as 07:30 on
        // any day re-arms an alarm at 07:30 and labels the row "07:30". The alarm is set again
        // each time initData runs.
        if (learningClockTime > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(learningClockTime);
            AlarmManagerUtils.setAppOpenAlarm(getActivity(), 1, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0, 1, 0, "大众学车提醒开启学习");
            tvLearningReminder.setText(new SimpleDateFormat("HH:mm").format(learningClockTime));
        }
        // updateUserInfo returns at once if the presenter has no current user.
        updateUserInfo(mPresenter.getCurrentUser());
    }

    @Override
    public void showTests(List<PrepareTestFragment.SubjectConfig> subjectConfigs) {

    }

    public void onPracticeCountLoaded() {
    }

    public void onLoadFinished() {
    }

    @Override
    public void showHistoryResult(ResultHistoryBean resultHistoryBean) {
        // A null result leaves every view as it was.
        if (resultHistoryBean == null) return;
        tvSchool.setVisibility(View.GONE);
        ivUserVip.setImageResource(R.drawable.sl_my_person_vip);
        tvUserDay.setVisibility(View.VISIBLE);
        // Example: studyDay 12 gives the text with 12 filled into the %d slot.
        tvUserDay.setText(String.format("已坚持学习%d天", resultHistoryBean.studyDay));
        tvBestResult.setText(resultHistoryBean.best);
        // Shows the pass rate followed by "%", with a 13dp font size (converted to px) set through
        // SpanUtils.
        tvQualifiedRate.setText(new SpanUtils().append(resultHistoryBean.percentOfPass).append("%").setFontSize(DensityUtil.dp2px(13.0F)).create());
        tvAverageTime.setText(resultHistoryBean.averageTime);
        User user = UserPreferences.getInstance().getUser();
        // VIP is derived only from vipExpiredTime being positive, so 0 or a negative value stores
        // vip false. The updated user is written back so that later readers of UserPreferences see
        // it.
        user.vip = resultHistoryBean.vipExpiredTime > 0;
        UserPreferences.getInstance().setUser(user);
        ivUserVip.setSelected(resultHistoryBean.vipExpiredTime > 0);
        // The VIP info image is hidden only when the derived vip flag and hasVip are both true.
        // Any other combination shows it.
        llVipInfo.setVisibility(user.vip && resultHistoryBean.hasVip ? View.GONE : View.VISIBLE);
        if (newsPopup == null) {
            newsPopup = new QBadgeView(getActivity())
                    .bindTarget(vNews)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setShowShadow(true)
                    .setExactMode(true);
        }
        // The message badge shows notReadMsg exactly, because exact mode is set when the badge is
        // created.
        newsPopup.setBadgeNumber(resultHistoryBean.notReadMsg);
        // The empty-string concatenation turns the score into text, and the ll_activity_score
        // click later passes that text on as the "integral" extra. The host must be a MainActivity
        // for the cast. Its unread dot shows when notFinishOrder + notReadMsg > 0, for example 0
        // and 2.
        tvActivityScore.setText(resultHistoryBean.activityScore + "");
        ((MainActivity) getActivity()).setNotReadVisible(resultHistoryBean.notFinishOrder + resultHistoryBean.notReadMsg > 0);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before ArmsUtils tries to start it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Reached when the presenter reports that the phone number is already registered.
     */
    public void onPhoneRegistered() {
        showRegDialog();
    }

    /**
     * The dialog is built on first use and reused, so its button listeners are attached only once.
     * Cancel opens the phone change screen with isAuth true and the user's schoolId. OK logs out
     * through the mPresenter.
     */
    public final void showRegDialog() {
        if (regDialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_has_reg, null);
            (view.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchActivity(new Intent(getActivity(), ChangeUserPhoneAuthActivity.class)
                            .putExtra("isAuth", true)
                            .putExtra("schoolId", UserPreferences.getInstance().getUser().schoolId)
                    );
                    // The anonymous listener reaches the dialog through the static accessor
                    // getRegDialog.
                    getRegDialog(PersonFragment.this).dismiss();
                }
            });
            (view.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainPresenter) getPresenter(PersonFragment.this)).logout();
                    getRegDialog(PersonFragment.this).dismiss();

                }
            });
            regDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(true)
                    .create();
        }
        // Each call shows the same instance that was built on the first call.
        regDialog.show();
    }

    public AlertDialog noticeDialog;

    public void showNoticeDialog() {
        // The notice dialog is built once. Its title and button text are set in the
        // OnShowListener, so they follow the user type at each show rather than at build time.
        if (noticeDialog == null) {
            View view = View.inflate(getActivity(), R.layout.dialog_map_notice4, null);
            TextView textView = view.findViewById(R.id.tv_title);
            TextView btnSure = view.findViewById(R.id.btn_ok);
            view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "coach" user type opens coach authentication. Any other type, null
                    // included, opens school authentication.
                    launchActivity(new Intent(getActivity(), "coach".equals(UserPreferences.getInstance().getUserType()) ? AuthCoachActivity.class : AuthSchoolActivity.class));
                    noticeDialog.dismiss();
                }
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(this::dismissNoticeDialog);
            // The dialog cannot be cancelled, so only its two buttons close it.
            noticeDialog = new AlertDialog.Builder(getActivity(), R.style.MyDialogStyle)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            noticeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Reads the user type again on every show, so switching between coach and
                    // school accounts changes the text without rebuilding the dialog.
                    textView.setText("coach".equals(UserPreferences.getInstance().getUserType()) ? "完成教练认证后可解锁此功能" : "完成驾校入驻后可解锁此功能");
                    btnSure.setText("coach".equals(UserPreferences.getInstance().getUserType()) ? "去完成认证" : "去完成入驻");
                }
            });


        }
        noticeDialog.show();
    }

    private void dismissNoticeDialog(View view) {
        noticeDialog.dismiss();
    }


    @OnClick({R.id.cl_user_info, R.id.tv_learning_reminder, R.id.ll_about_us, R.id.tv_wrong_collect,
            R.id.ll_invite_students,R.id.cl_car_type,
            R.id.ll_invite_coaches, R.id.ll_enrollment_information, R.id.tv_my_study, R.id.ll_bind, R.id.ll_my_blog, R.id.tv_my_news, R.id.ll_suggestion, R.id.ll_school_manager, R.id.ll_vip_info,
            R.id.ll_setting, R.id.ll_driving_school_settlement, R.id.ll_activity_score, R.id.ll_my_order, R.id.ll_share, R.id.ll_sparring_mode, R.id.tv_my_study_plan})
    public void onclickWay(View view) {
        // With no stored user, every entry sends the user to the login path and lastClickedId
        // keeps its old value.
        if (UserPreferences.getInstance().getUser() == null) {
            onOneKeyClick();
            return;
        }

        // Kept so that onAuthChecked, which runs after the mPresenter's check, knows which screen
        // was asked for.
        lastClickedId = view.getId();
        switch (view.getId()) {
            case R.id.cl_car_type:
                startActivity(new Intent(requireActivity(), SelectCarTypeActivity.class));
                break;

            case R.id.cl_user_info:
            case R.id.iv_avatar:
                // Guests go to the login path instead of the profile screen.
                if (UserPreferences.getInstance().isGuest()) onOneKeyClick();
                else
                    launchActivity(new Intent(getActivity(), PersonInfoActivity.class));
                break;
            case R.id.tv_learning_reminder:
                // When the app is not exempt from battery optimization, the user is asked to grant
                // auto-start, and the method returns without showing the time picker.
                if (!isIgnoringBatteryOptimization()) {
                    //没有关闭电池优化
                    new AlertDialog.Builder(getActivity())
                            .setTitle("请允许App使用自启动权限")
                            .setMessage("用于设定闹钟进行学习提醒,以及推送")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PermissionUtil.requestPermission(getActivity(), PermissionUtil.AUTO_START);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                // Choosing a time saves its full millis, but the alarm uses only its hour and
                // minute, matching how initData re-arms it.
                TimePickerBuilder timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        SpUtils.putLong("learning_reminder", date.getTime());
                        AlarmManagerUtils.setAppOpenAlarm(getActivity(), 1, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0, 1, 0, "大众学车提醒开启学习");
                    }
                });
                // The cancel button clears the reminder: it writes 0, which initData treats as no
                // reminder, and cancels the alarm with the same action string and 1.
                timePickerView.addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SpUtils.putLong("learning_reminder", 0);
                        AlarmManagerUtils.cancelAlarm(getActivity(), "com.edu.dzxc.util.alarmopen", 1);
                    }
                }).setTitleText("选择时间")
                        .setCancelText("取消设置")
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .build()
                        .show();
                break;
            // Opens the VIP screen with the stored kskm as "subjectType". onAuthChecked also has
            // an ll_vip_info case, reached only if an auth check finishes while this id is the
            // last click.
            case R.id.ll_vip_info:
                if (UserPreferences.getInstance().isGuest()) onOneKeyClick();
                else
                    startActivity(new Intent(mContext, VipNew3Activity.class)
                        .putExtra("subjectType", UserPreferences.getInstance().getUser().getKskm()));
                break;
            // Both study and mistakes screens get the stored user's kskm under the "subjectType"
            // key.
            case R.id.tv_my_study://我的学习
                Intent intent = new Intent(mContext, MyStudyActivity.class);
                intent.putExtra("subjectType", UserPreferences.getInstance().getUser().getKskm());
                startActivity(intent);
                break;
            case R.id.tv_wrong_collect:
                intent = new Intent(mContext, MistakesNewActivity.class);
                intent.putExtra("subjectType", UserPreferences.getInstance().getUser().getKskm());
                startActivity(intent);
                break;
            // The presenter loads the study plan for the user's kskm field, and the result comes
            // back through the view contract.
            case R.id.tv_my_study_plan:
                if (UserPreferences.getInstance().isGuest()) onOneKeyClick();
                else
                    mPresenter.loadStudyPlan(UserPreferences.getInstance().getUser().kskm);
                break;
            case R.id.tv_my_news://消息中心
                startActivity(new Intent(requireActivity(), MyMessageListActivity.class));
                break;
            case R.id.ll_setting://设置
                startActivity(new Intent(requireActivity(), SettingActivity.class));
                break;
            case R.id.ll_suggestion:
                startActivity(new Intent(requireActivity(), SuggestionActivity.class));
                break;
            case R.id.ll_about_us:
                launchActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            // Sends a WeChat open SDK auth request with user-info scope and a fixed state string,
            // which the response handler can match against.
            case R.id.ll_bind:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_bind";
                WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false).sendReq(req);
                break;
            // Guests go to login. Authed users open enrollment information. Everyone else sees the
            // notice dialog.
            case R.id.ll_enrollment_information://学员报名信息
                if (UserPreferences.getInstance().isGuest()) onOneKeyClick();
                else if (isAuthed)
                    startActivity(new Intent(mContext, CoachEnrollmentInformationActivity.class));
                else showNoticeDialog();
                break;
            case R.id.ll_my_blog:
                if (UserPreferences.getInstance().isGuest()) onOneKeyClick();
                else
                    startActivity(new Intent(requireActivity(), MyBlogActivity.class));
                break;
            // When authed, the presenter checks school authorization, and on success onAuthChecked
            // opens SchoolManagerActivity because lastClickedId still holds this id.
            case R.id.ll_school_manager://驾校管理
                if (isAuthed) mPresenter.checkSchoolAuth();
                else showNoticeDialog();

                break;
            case R.id.ll_sparring_mode:
                if (isAuthed)
                    startActivity(new Intent(mContext, CoachSparringServiceActivity.class));
                else showNoticeDialog();
                break;

            // Passes whatever score text is currently shown, so before any history result it
            // carries the layout's initial text.
            case R.id.ll_activity_score:

                if (UserPreferences.getInstance().isGuest()) onOneKeyClick();
                else
                    startActivity(new Intent(requireActivity(), StudentUnlockActivity.class)
                            .putExtra("integral", tvActivityScore.getText().toString()));
                break;
            // The three share entries differ only in the number passed to ShareHelper;
            // ll_invite_students and ll_share share one case.
            case R.id.ll_driving_school_settlement:
                ShareHelper.showShareDialog(getActivity(), 6);
                break;
            case R.id.ll_invite_coaches:
                ShareHelper.showShareDialog(getActivity(), 5);
                break;
            case R.id.ll_invite_students:
            case R.id.ll_share:
                ShareHelper.showShareDialog(getActivity(), 0);
                break;
            case R.id.ll_my_order:
                if (UserPreferences.getInstance().isGuest()) onOneKeyClick();
                else
                    launchActivity(new Intent(getActivity(), OrderListActivity.class));
                break;
        }
    }

    /**
     * Default-tag EventBus subscriber: a User posted anywhere in the app refreshes this screen
     * through updateUserInfo.
     */
    @Override
    @Subscriber
    public void setUser(User user) {
        Timber.tag("DIDDone--").d("none tag");
        updateUserInfo(user);
    }

    /**
     * Fills the header and menus from user. A null user leaves every view unchanged.
     */
    public final void updateUserInfo(User user) {
        if (user == null) return;
        String userName = user.userName;
        // Falls back to the phone number when the user has no userName.
        if (userName == null)
            userName = user.phone;
        // Which label shows depends on mPresenter.isVipUser(): true gives the fixed underlined
        // text, false gives the name with paint flags cleared.
        if (mPresenter.isVipUser()) {
            tvUserName.setText("登录/注册");
            tvUserName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        } else{
            tvUserName.getPaint().setFlags(0);
            tvUserName.setText(userName);
        }
                ivUserVip.setImageResource(user.vip ? R.drawable.ic_my_person_vip_on : R.drawable.ic_my_person_vip_off);
        // The order matters: each call made with true sets llVipInfo's image and tvAuthStatus, so
        // the person menu goes last and wins. The result is the person menu shown, coach and
        // school menus hidden, and the auth status hidden.
        setCoachMenuVisible(false);
        setSchoolMenuVisible(false);
        setPersonMenuVisible(true);
        // Builds the label from the fixed prefix and the user's zjcx, both in the color
        // 0xFF2D7DFF.
        tvCarType.setText(new SpanUtils().append("切换题库-").setForegroundColor(0xFF2D7DFF).append(user.getZjcx()).setForegroundColor(0xFF2D7DFF).create());
        // Uses the kskm of the stored user, not of the user argument. A value other than "1", "F"
        // or "4" leaves the group's checked button unchanged.
        switch (UserPreferences.getInstance().getUser().getKskm()) {
            case "1":
                rg_kskm.check(R.id.rb_kskm1);
                break;
            case "F":
                rg_kskm.check(R.id.rb_kskm_full);
                break;
            case "4":
                rg_kskm.check(R.id.rb_kskm4);
                break;
        }
        // For zjcx "C6" only rb_kskm4 stays visible. Every other value restores both buttons,
        // which undoes an earlier "C6" state.
        if ("C6".equals(UserPreferences.getInstance().getUser().getZjcx())) {
            rg_kskm.findViewById(R.id.rb_kskm1).setVisibility(View.GONE);
            rg_kskm.findViewById(R.id.rb_kskm_full).setVisibility(View.GONE);

        } else {
            rg_kskm.findViewById(R.id.rb_kskm1).setVisibility(View.VISIBLE);
            rg_kskm.findViewById(R.id.rb_kskm_full).setVisibility(View.VISIBLE);
        }
        // Loads the avatar URL cropped to a circle, with ic_person shown while it loads.
        Glide.with(this)
                .load(user.avatar)
                .placeholder(R.drawable.ic_person)
                .circleCrop()
                .into(iv_avatar);
        // The activity score row appears only for the "coach" user type.
        llActivityScore.setVisibility("coach".equals(UserPreferences.getInstance().getUserType()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the four coach entries. Only a true value changes the info image and shows
     * the auth status, so false touches nothing else.
     */
    public final void setCoachMenuVisible(boolean visible) {
        llEnrollmentInformation.setVisibility(visible ? View.VISIBLE : View.GONE);
        llSparringMode.setVisibility(visible ? View.VISIBLE : View.GONE);
        llInviteStudents.setVisibility(visible ? View.VISIBLE : View.GONE);
        llDrivingSchoolSettlement.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            llVipInfo.setImageResource(R.drawable.ic_person_coach_info);
            tvAuthStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern for the school manager entry: true also sets the school info image and shows
     * the auth status.
     */
    public final void setSchoolMenuVisible(boolean visible) {
        llSchoolManager.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            llVipInfo.setImageResource(R.drawable.ic_person_school_info);
            tvAuthStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the personal entries. True sets the VIP info image and hides the auth status.
     */
    public final void setPersonMenuVisible(boolean visible) {
        llMyPersonMenu.setVisibility(visible ? View.VISIBLE : View.GONE);
        vBlog.setVisibility(visible ? View.VISIBLE : View.GONE);
        vShare.setVisibility(visible ? View.VISIBLE : View.GONE);
        vMyOrder.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            llVipInfo.setImageResource(R.drawable.ic_person_vip_info);
            tvAuthStatus.setVisibility(View.GONE);
        }
    }


    /**
     * Static accessor used by the anonymous click listeners in showRegDialog.
     */
    public static AlertDialog getRegDialog(PersonFragment fragment) {
        return fragment.regDialog;
    }

    /**
     * Returns the presenter as IPresenter, so callers cast to MainPresenter to reach logout.
     */
    public static IPresenter getPresenter(PersonFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * Returns null for a null photo. Otherwise it returns a new ARGB_8888 bitmap the size of
     * photo, with photo drawn at the origin and watermark drawn with its top-left corner at pixel
     * (440, 780), so a photo smaller than that clips or omits the watermark.
     */
    public static Bitmap drawWatermark(Bitmap photo, Bitmap watermark) {
        if (photo == null) {
            return null;
        }
        int photoWidth = photo.getWidth();
        int photoHeight = photo.getHeight();
        watermark.getWidth();
        watermark.getHeight();
        //创建一个空白的图片（宽高与photo一样）
        Bitmap bitmap = Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888);
        //实例化一块新画布
        Canvas canvas = new Canvas(bitmap);
        //把背景绘画到新画布上
        canvas.drawBitmap(photo, 0.0F, 0.0F, null);
        //把水印绘制到固定位置
        canvas.drawBitmap(watermark, 440.0F, 780.0F, null);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Returns false when no PowerManager is available, which sends the reminder click down the
     * permission path.
     */
    public final boolean isIgnoringBatteryOptimization() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getActivity().getPackageName());
        }
        return isIgnoring;
    }

    @Override
    public void onAuthChecked() {
        // Dispatches on the id stored by onclickWay. Any id other than these two opens nothing.
        switch (lastClickedId) {
            case R.id.ll_school_manager:
                startActivity(new Intent(mContext, SchoolManagerActivity.class));
                break;
            case R.id.ll_vip_info:
                startActivity(new Intent(mContext, AuthSchoolActivity.class));
                break;
        }
    }

    public void onLoadFailed() {
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    /**
     * Refreshes the header after any returning activity, whatever its request or result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateUserInfo(mPresenter.getCurrentUser());
    }

    /**
     * Runs after a kskm change: it checks the radio button that matches the stored user's kskm,
     * applies the same "C6" visibility rule as updateUserInfo, then reloads history for that
     * value.
     */
    @Subscriber(tag = "changeSubjectType")
    public void onEvent(MessageEvent messageEvent) {
        if (UserPreferences.getInstance().getUser() == null) return;
        switch (UserPreferences.getInstance().getUser().getKskm()) {
            case "1":
                rg_kskm.check(R.id.rb_kskm1);
                break;
            case "F":
                rg_kskm.check(R.id.rb_kskm_full);
                break;
            case "4":
                rg_kskm.check(R.id.rb_kskm4);
                break;
        }
        if ("C6".equals(UserPreferences.getInstance().getUser().getZjcx())) {
            rg_kskm.findViewById(R.id.rb_kskm1).setVisibility(View.GONE);
            rg_kskm.findViewById(R.id.rb_kskm_full).setVisibility(View.GONE);

        } else {
            rg_kskm.findViewById(R.id.rb_kskm1).setVisibility(View.VISIBLE);
            rg_kskm.findViewById(R.id.rb_kskm_full).setVisibility(View.VISIBLE);
        }
        // The loaded history comes back through showHistoryResult, which refreshes the statistics
        // and badge.
        mPresenter.loadHistory(UserPreferences.getInstance().getUser().getKskm());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh when there is no stored user or the mPresenter has not been injected
        // yet.
        if (UserPreferences.getInstance().getUser() == null) return;
        if (mPresenter == null) return;
        // Both requests run on each resume, so the header and statistics follow changes made on
        // other screens.
        mPresenter.refreshUserInfo();
        mPresenter.loadHistory(UserPreferences.getInstance().getUser().getKskm());
    }
}

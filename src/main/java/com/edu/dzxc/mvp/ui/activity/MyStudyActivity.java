/*
 * Shows a learner's study statistics for one exam subject, with a score line chart and a paged
 * list for each of two kinds of exam. initData picks the starting subject from the stored user,
 * asks the presenter to load it, and wires the subject radio buttons, the two lists, the two
 * WebViews and two toggles that switch each section between chart and list. When showStudyData
 * receives a result it fills the text tiles and progress bars and stores each score list as a
 * WebView tag. loadEchartData then reads that tag to build the chart URL. The paging buttons move
 * an adapter's page and then recompute which buttons are visible, assuming five items per page.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.edu.dzxc.R;
import com.edu.dzxc.app.utils.SpanUtils;
import com.edu.dzxc.mvp.model.entity.result.ResultMyStudyBean;
import com.edu.dzxc.mvp.presenter.MyStudyPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.DensityUtil;
import unnamed.MyStudyComponent2;
import unnamed.MyStudyContract;
import unnamed.StatusBarUtils;
import unnamed.StudyAdapter;
import unnamed.UserPreferences;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import dagger.internal.Preconditions;
import javax.inject.Inject;
import javax.inject.Named;
import timber.log.Timber;

public class MyStudyActivity extends BaseLoginActivity<MyStudyPresenter> implements MyStudyContract.MyStudyView, View.OnClickListener {
    /**
     * When checked, shows the rlSimulation list area with its paging buttons; when unchecked,
     * shows the webView chart instead.
     */
    @BindView(R.id.toolbar_toggle_header)
    public ToggleButton toggleButton;
    @BindView(R.id.tv_study_kskm)
    public TextView tv_study_kskm;
    @BindView(R.id.tv_update_time)
    public TextView tv_update_time;
    @BindView(R.id.tv_study_day)
    public TextView tv_study_day;
    @BindView(R.id.tv_my_no_study)
    public TextView tv_my_no_study;
    @BindView(R.id.tv_my_error)
    public TextView tv_my_error;
    @BindView(R.id.tv_my_collect)
    public TextView tv_my_collect;
    @BindView(R.id.tv_my_log)
    public TextView tv_my_log;
    @BindView(R.id.tv_pass_rate)
    public TextView tv_pass_rate;
    @BindView(R.id.pb_my_study_do_not)
    public ProgressBar pb_my_study_do_not;
    @BindView(R.id.pb_my_study_do)
    public ProgressBar pb_my_study_do;
    @BindView(R.id.tv_my_study_do_not)
    public TextView tv_my_study_do_not;
    @BindView(R.id.tv_my_study_do)
    public TextView tv_my_study_do;
    @BindView(R.id.tv_my_study_do_not_rate)
    public TextView tv_my_study_do_not_rate;
    @BindView(R.id.tv_my_study_do_rate)
    public TextView tv_my_study_do_rate;

    /**
     * rlSimulation and rlExam are the list containers that toggleButton and toggleButtonExam show
     * or hide.
     */
    @BindView(R.id.rl_simulation)
    public View rlSimulation;
    @BindView(R.id.rl_exam)
    public View rlExam;
    /**
     * webView charts the emulateExamScorePage records and webViewExam charts the mockExamScorePage
     * records, through their tags.
     */
    @BindView(R.id.wv_data)
    public WebView webView;
    @BindView(R.id.rv_list)
    public RecyclerView rvMyStudy;
    @BindView(R.id.ll_error_page)
    public View llErrorPage;
    @BindView(R.id.btn_left)
    public View btnLeft;
    @BindView(R.id.btn_right)
    public View btnRight;
    @BindView(R.id.wv_exam_data)
    public WebView webViewExam;
    @BindView(R.id.rv_exam_list)
    public RecyclerView rvMyExamStudy;
    @BindView(R.id.toolbar_toggle_header_exam)
    public ToggleButton toggleButtonExam;
    @BindView(R.id.ll_exam_error_page)
    public View llExamErrorPage;
    @BindView(R.id.btn_exam_left)
    public View btnExamLeft;
    @BindView(R.id.btn_exam_right)
    public View btnExamRight;
    @BindView(R.id.rb_study_kskm1)
    public RadioButton rb_study_kskm1;
    @BindView(R.id.rb_study_kskm4)
    public RadioButton rb_study_kskm4;
    @BindView(R.id.rb_study_kskm_full)
    public RadioButton rb_study_kskm_full;
    @BindView(R.id.rg_kskm)
    public RadioGroup rg_kskm;

    @Inject
    @Named("myStudyAdapter")
    public StudyAdapter myStudyAdapter;

    @Inject
    @Named("myExamStudyAdapter")
    public StudyAdapter myExamStudyAdapter;

    static {
        // 允许从资源中加载矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Holds "1", "4" or "F". The radio listeners compare against it to skip reloading the same
     * subject, and the launched screens receive it as an extra.
     */
    public String subjectType;
    /**
     * Latest result passed to showStudyData; it stays null until the first load arrives.
     */
    public ResultMyStudyBean studyData;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses the device's current date and default locale, not a time from the loaded data.
        tv_update_time.setText("同步更新\n" + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(System.currentTimeMillis())));

        String kskm = UserPreferences.getInstance().getUser().getKskm();
        this.subjectType = kskm;
        // Any value other than "4" or "F" falls into the default branch, which also rewrites
        // subjectType to "1". For example, a stored "2" loads subject 1.
        switch (kskm) {
            case "1":
            default:
                this.subjectType = "1";
                // The checks here run before any radio listener is attached, so they trigger no
                // load. The single initial load is the explicit call below.
                rg_kskm.check(R.id.rb_study_kskm1);
                break;
            case "4":
                rg_kskm.check(R.id.rb_study_kskm4);
                break;
            case "F":
                rg_kskm.check(R.id.rb_study_kskm_full);
                break;
        }
        //C6 只能看科目四
        if ("C6".equals(UserPreferences.getInstance().getUser().getZjcx())) {
            // Only the subject-4 choice stays visible for this licence type.
            rb_study_kskm1.setVisibility(View.GONE);
            rb_study_kskm_full.setVisibility(View.GONE);
        }

        //加载数据
        mPresenter.loadMyStudy(this.subjectType);
        // Each radio listener returns early on the unchecking event from the button that lost
        // selection, and also when the subject is unchanged. Switching from 1 to 4 fires
        // rb_study_kskm1 with false, which returns, then rb_study_kskm4 with true, which sets "4"
        // and loads once.
        rb_study_kskm1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                if ("1".equals(subjectType)) return;
                subjectType = "1";
                //刷新数据
                mPresenter.loadMyStudy(subjectType);
            }
        });

        rb_study_kskm4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                if ("4".equals(subjectType)) return;
                subjectType = "4";
                //刷新数据
                mPresenter.loadMyStudy(subjectType);
            }
        });

        rb_study_kskm_full.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                if ("F".equals(subjectType)) return;
                subjectType = "F";
                //刷新数据
                mPresenter.loadMyStudy(subjectType);
            }
        });

        // Vertical scrolling is disabled so the list moves only page by page through the left and
        // right buttons.
        rvMyStudy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapters must already be injected here, which setupActivityComponent takes care of.
        rvMyStudy.setAdapter(myStudyAdapter);
        rvMyExamStudy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMyExamStudy.setAdapter(myExamStudyAdapter);

        // The collection and error tiles open the same mistakes screen with a different flag. The
        // not-done tile opens the answer screen.
        tv_my_collect.setOnClickListener(this::onCollectClick);
        tv_my_error.setOnClickListener(this::onErrorClick);
        tv_my_no_study.setOnClickListener(this::onNoStudyClick);

        // Each WebView first loads the chart page without data; loadEchartData reloads it with
        // scores once a result arrives.
        setupWebView(webViewExam);
        setupWebView(webView);

        // The on and off texts swap which of the two words is drawn blue and which white.
        toggleButtonExam.setTextOff(Html.fromHtml("<font color='#FFFFFF'>曲线</font>　<font color='#2D7DFF'>明细</font>"));
        toggleButtonExam.setTextOn(Html.fromHtml("<font color='#2D7DFF'>曲线</font>　<font color='#FFFFFF'>明细</font>"));

        toggleButtonExam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Logs the new state at error level on every toggle.
                Timber.e("OnCheckedChangeListener:%s", isChecked);
                // Shows either the list or the chart. Paging buttons appear only while the list is
                // shown, and are recomputed at that moment.
                rlExam.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                webViewExam.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (isChecked) {
                    refreshExamPageButtons();
                } else {
                    btnExamLeft.setVisibility(View.GONE);
                    btnExamRight.setVisibility(View.GONE);
                }
            }
        });
        // The listener runs only if the state actually changes. When the layout already leaves the
        // toggle unchecked, this call fires nothing and the initial visibility comes from the
        // layout.
        toggleButtonExam.setChecked(false);

        // Same chart and list switch as the exam section, applied to webView, rlSimulation and
        // btnLeft/btnRight.
        toggleButton.setTextOff(Html.fromHtml("<font color='#FFFFFF'>曲线</font>　<font color='#2D7DFF'>明细</font>"));
        toggleButton.setTextOn(Html.fromHtml("<font color='#2D7DFF'>曲线</font>　<font color='#FFFFFF'>明细</font>"));

        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Timber.e("OnCheckedChangeListener:%s", isChecked);
                rlSimulation.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                webView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                if (isChecked) {
                    refreshPageButtons();
                } else {
                    btnLeft.setVisibility(View.GONE);
                    btnRight.setVisibility(View.GONE);
                }
            }
        });
        toggleButton.setChecked(false);
    }

    /**
     * Opens the mistakes screen with isCollect false; onCollectClick uses true.
     */
    private void onErrorClick(View view) {
        openMistakesActivity(false);
    }

    /**
     * Opens the answer screen in "order" mode for the current subject.
     */
    private void onNoStudyClick(View view) {
        openAnswerActivity();
    }

    private void onCollectClick(View view) {
        openMistakesActivity(true);
    }

    /**
     * Fills every statistic from one result, then hands each score list to its chart.
     */
    @Override
    public void showStudyData(ResultMyStudyBean data) {
        studyData = data;
        // The %d conversion needs studyDay to be an integer type; otherwise String.format throws
        // an IllegalFormatConversionException.
        tv_study_day.setText(String.format("已坚持学习%d天", data.studyDay));

        String zjc = UserPreferences.getInstance().getUser().getZjcx();

        // Shows the user's licence type from preferences, not the selected subject.
        tv_study_kskm.setText("当前题库：" + zjc + "题库");
        // Each tile is built as a label line, then the count in bold dark 18dp text, then a unit
        // word.
        tv_my_collect.setText(new SpanUtils().append("我的收藏\n")
                .append(data.collection + "").setForegroundColor(0xFF333333).setTypeface(Typeface.DEFAULT_BOLD).setFontSize(DensityUtil.dp2px(18.0F)).append(" 题")
                .setTypeface(Typeface.DEFAULT).create());
        tv_my_error.setText(new SpanUtils().append("我的错题\n")
                .append(data.errors + "").setForegroundColor(0xFF333333).setTypeface(Typeface.DEFAULT_BOLD).setFontSize(DensityUtil.dp2px(18.0F)).append(" 题")
                .create());
        tv_my_no_study.setText(new SpanUtils().append("未作试题\n").append(data.unreaded + "").setTypeface(Typeface.DEFAULT_BOLD)
                .setForegroundColor(0xFF333333).setFontSize(DensityUtil.dp2px(18.0F)).append(" 题")
                .setTypeface(Typeface.DEFAULT).create());
        tv_my_log.setText(new SpanUtils().append("考试记录\n").append(data.examCount + "").setForegroundColor(0xFF333333)
                .setTypeface(Typeface.DEFAULT_BOLD).setFontSize(DensityUtil.dp2px(18.0F)).append(" 次")
                .setTypeface(Typeface.DEFAULT).create());
        // The total question count sits above a 12dp caption.
        tv_pass_rate.setText(new SpanUtils().append(data.total + "").append("\n总题库")
                .setFontSize(DensityUtil.dp2px(12.0F)).create());

        tv_my_study_do_not.setText(new SpanUtils().append("未作试题 ").append(data.unreaded + "").setTypeface(Typeface.DEFAULT_BOLD)
                .setForegroundColor(0xFF333333).setFontSize(DensityUtil.dp2px(15.0F))
                .create());
        // Both bars use total as their maximum, so each fills in proportion to its count. For
        // example, total 1000 and unreaded 250 fills a quarter.
        pb_my_study_do_not.setMax(data.total);
        pb_my_study_do_not.setProgress(data.unreaded);
        // Returning true consumes every touch on the bar, so the user cannot change it.
        pb_my_study_do_not.setOnTouchListener((v, event) -> true);
        // Shows the percentage from the result rather than computing it from the bar. A value of
        // 25 prints as "25%".
        tv_my_study_do_not_rate.setText(String.format("%d%%", data.unreadedPercent));//未作试题比例

        tv_my_study_do.setText(new SpanUtils().append("已作试题 ").append(data.readed + "").setTypeface(Typeface.DEFAULT_BOLD)
                .setForegroundColor(0xFF333333).setFontSize(DensityUtil.dp2px(15.0F))
                .create());
        pb_my_study_do.setMax(data.total);
        pb_my_study_do.setProgress(data.readed);
        pb_my_study_do.setOnTouchListener((v, event) -> true);//不允许拖动
        tv_my_study_do_rate.setText(String.format("%d%%", data.readedPercent));//已做试题的比例

        // The tags must be set before loadEchartData runs, because that method reads its records
        // only from the WebView's tag.
        webViewExam.setTag(studyData.mockExamScorePage.records);
        webView.setTag(studyData.emulateExamScorePage.records);
        loadEchartData(webViewExam);
        loadEchartData(webView);

    }

    /**
     * Joins the score of each record from the WebView's tag with commas and reloads the chart page
     * with them in the data query parameter.
     */
    public final void loadEchartData(WebView webView) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{xAxis: {type: 'category',boundaryGap: false,data: ['1', '2', '3', '4', '5', '6', '7', '8', '9', '10']},");
        buffer.append("yAxis: {type: 'value',min: 0,max: 100,splitNumber:5},");
        buffer.append("grid: {top: '3%',left: '3%',right: '3%',bottom: '3%',containLabel: true},");
        buffer.append("series: [{").append("type: 'line',").append("data: [");
        StringBuffer dataBuffer = new StringBuffer();
        // The tag is stored as a raw List, hence the unchecked cast; it is null if no tag was set.
        List<ResultMyStudyBean.ScorePageBean.RecordsBean> records = (List) webView.getTag();
        if (records != null) {
            for (ResultMyStudyBean.ScorePageBean.RecordsBean s : records) {
                // Adds a comma before every score except the first. Scores 80, 92 and 95 give
                // "80,92,95".
                if (dataBuffer.length() > 0) dataBuffer.append(",");
                dataBuffer.append(s.score);
            }
        }
        buffer.append(dataBuffer).append("],");
        buffer.append("markLine: {symbolSize: 0,label: {distance: [0, 8]},data: [{name: '90分及格线',yAxis: 90,label: {formatter: '{b}',position: 'insideEndTop'}}]}");
        buffer.append("}]").append("}");

        // With null or empty records the URL ends in "?data=" with nothing after it.
        webView.loadUrl("file:///android_asset/echart/myechart2.html?data=" + dataBuffer);
    }

    /**
     * 控制模拟测试的上一页与下一页按钮的显示状态
     */
    public final void refreshExamPageButtons() {
        // Both buttons start hidden, so an empty list shows neither. Left shows after the first
        // page. Right shows while items remain past the current five. With 12 items, pageIndex 1
        // gives 2*5=10<12, so right shows; pageIndex 2 gives 15, so it hides.
        btnExamLeft.setVisibility(View.GONE);
        btnExamRight.setVisibility(View.GONE);
        if (myExamStudyAdapter.getItemCount() > 0) {
            if (myExamStudyAdapter.pageIndex > 0) {
                btnExamLeft.setVisibility(View.VISIBLE);
            }
            if ((myExamStudyAdapter.pageIndex + 1) * 5 < myExamStudyAdapter.getItemCount()) {
                btnExamRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 控制上一页与下一页按钮的显示状态
     */
    public final void refreshPageButtons() {
        // Same rule as refreshExamPageButtons, applied to myStudyAdapter and btnLeft/btnRight.
        btnLeft.setVisibility(View.GONE);
        btnRight.setVisibility(View.GONE);
        if (myStudyAdapter.getItemCount() > 0) {
            if (myStudyAdapter.pageIndex > 0) {
                btnLeft.setVisibility(View.VISIBLE);
            }
            if ((myStudyAdapter.pageIndex + 1) * 5 < myStudyAdapter.getItemCount()) {
                btnRight.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent, lets the layout draw under it and asks for dark status
        // bar icons. The LIGHT_STATUS_BAR flag takes effect only from API 23.
        StatusBarUtils.setTransparent(this);
        //改变状态栏颜色
        StatusBarUtils.setColor(this, 0, 0);
        //设置状态栏字体颜色为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Returns the layout id rather than calling setContentView.
        return R.layout.activity_my_study;
    }

    @Override
    public void showToast(@NonNull String message) {
        // Throws on a null message before showing the snackbar.
        com.jess.arms.utils.Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * No loading indicator is shown; both loading callbacks do nothing.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Decides each section on its own: a list with items is shown, and an empty list is replaced
     * by its error page.
     */
    @Override
    public void showErrorHint() {
        rvMyStudy.setVisibility(myStudyAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        llErrorPage.setVisibility(myStudyAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        rvMyExamStudy.setVisibility(myExamStudyAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        llExamErrorPage.setVisibility(myExamStudyAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MyStudyComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.btn_exam_left, R.id.btn_exam_right})
    @Override
    public void onClick(View v) {
        // The left buttons call changePage(true) and the right buttons call changePage(false).
        // Each then recomputes only its own section's buttons from the new pageIndex.
        switch (v.getId()) {
            case R.id.btn_left:
                myStudyAdapter.changePage(true);
                refreshPageButtons();
                break;
            case R.id.btn_right:
                myStudyAdapter.changePage(false);
                refreshPageButtons();
                break;
            case R.id.btn_exam_left:
                myExamStudyAdapter.changePage(true);
                refreshExamPageButtons();
                break;
            case R.id.btn_exam_right:
                myExamStudyAdapter.changePage(false);
                refreshExamPageButtons();
                break;
        }
    }

    /**
     * Starts MistakesNewActivity without waiting for a result, passing the collect flag and the
     * current subject.
     */
    public final void openMistakesActivity(boolean isCollect) {
        startActivity(new Intent(getActivity(), MistakesNewActivity.class)
                .putExtra("isCollect", isCollect)
                .putExtra("subjectType", subjectType));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Passes subjectType first and "order" second, which startActivityWithExtras maps to
     * subjectType and userType.
     */
    public final void openAnswerActivity() {
        startActivityWithExtras(AnswerNewActivity.class, subjectType, "order");
    }

    /**
     * Exactly one extra becomes subjectType, and two become subjectType and userType. Any other
     * count, or null, starts the screen with no extras, always with request code 2457.
     */
    public final void startActivityWithExtras(Class<?> tClass, String... extras) {
        Intent intent = new Intent(this, tClass);
        if (extras != null) {
            switch (extras.length) {
                case 1:
                    intent.putExtra("subjectType", extras[0]);
                    break;
                case 2:
                    intent.putExtra("userType", extras[1]);
                    intent.putExtra("subjectType", extras[0]);
                    break;
            }
        }
        startActivityForResult(intent, 2457);
    }

    public final void setupWebView(WebView webView) {
        // JavaScript and DOM storage are enabled for the local chart page, and file access for the
        // asset URL. Zoom is switched off while the built-in controls stay hidden.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Returning true after loadUrl keeps every followed link inside this WebView rather than
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        // Loads the page without a data parameter; loadEchartData replaces it once scores exist.
        webView.loadUrl("file:///android_asset/echart/myechart2.html");
    }
}

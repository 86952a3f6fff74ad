/*
 * Older subject menu that inflates activity_subject1 and opens a screen for each of four rows. The
 * order and mock exam rows start their activities with userType "1", and the error-pick row starts
 * one without extras. The video row only shows a snackbar. findViews must run before setListeners,
 * which dereferences the fields it fills.
 */
package com.edu.dzxc.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.edu.dzxc.R;
import com.jess.arms.utils.ArmsUtils;


@Deprecated
public class Subject1Activity extends AppCompatActivity implements View.OnClickListener {
	public RelativeLayout orderLayout;				// 顺序刷题
	public RelativeLayout simulateLayout;			// 仿真考试
	public RelativeLayout videoLayout;				// 科目一专题
	public RelativeLayout selectWrongLayout;		// 易错精选
	
	static {
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject1);
		// 初始化UI
		findViews();
		setListeners();
	}
	
	public final void setListeners() {
		orderLayout.setOnClickListener(this);
		simulateLayout.setOnClickListener(this);
		videoLayout.setOnClickListener(this);
		selectWrongLayout.setOnClickListener(this);
	}
	
	public final void findViews() {
		orderLayout = (RelativeLayout) findViewById(R.id.rlOrder);
		simulateLayout = (RelativeLayout) findViewById(R.id.rlSimulate);
		videoLayout = (RelativeLayout) findViewById(R.id.rlVideo);
		selectWrongLayout = (RelativeLayout) findViewById(R.id.rlSelectWrong);
	}
	
	@Override
	public void onClick(View v) {
		// Stays null for the video row and for any unmatched ID, so in those cases no activity is
		// started.
		Intent intent = null;
		switch (v.getId()) {
			case R.id.rlOrder:
				// 顺序刷题
				intent = new Intent(this, AnswerActivity.class);
				intent.putExtra("userType", "1");
				break;
			case R.id.rlSimulate:
				// 仿真考试
				intent = new Intent(this, PrepareTestActivity.class);
				intent.putExtra("userType", "1");
				break;
			case R.id.rlVideo:
				// 科目一专题视频
				ArmsUtils.snackbarText("该功能暂未开放");
				break;
			case R.id.rlSelectWrong:
				// 易错精选
				intent = new Intent(this, MistakesCollectionActivity.class);
				break;
		}
		if (intent != null)
			startActivity(intent);
	}
}

/*
 * Older subject menu that works like Subject1Activity but tags the screens it launches with
 * userType "4". It inflates the same activity_subject1 layout, so the row IDs used in findViews
 * come from that shared layout. findViews must run before setListeners, which uses the fields it
 * sets.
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
public class Subject4Activity extends AppCompatActivity implements View.OnClickListener {
	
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
		// Remains null for the video row, so only a snackbar appears and no activity starts.
		Intent intent = null;
		switch (v.getId()) {
			case R.id.rlOrder:
				// 顺序刷题
				intent = new Intent(this, AnswerActivity.class);
				// Same extra key as in Subject1Activity; only the value differs.
				intent.putExtra("userType","4");
				break;
			case R.id.rlSimulate:
				// 仿真考试
				intent = new Intent(this, PrepareTestActivity.class);
				intent.putExtra("userType","4");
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

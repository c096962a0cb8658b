/*
 * Lets the user pick one of three themes by tapping an icon, storing the choice as an integer in
 * private preferences before closing the screen; the back image only closes it. The preferences
 * editor is created in controlLayer and reused by every icon click, so that hook must have run
 * before any click arrives.
 */
package com.dradefen.itwindcloudinformationproject.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.BaseActivity;
import com.dradefen.itwindcloudinformationproject.R;

/**
 * 主题更换界面
 *
 */
public class ThemeActivity extends BaseActivity implements View.OnClickListener {

	SharedPreferences shp=null;
	SharedPreferences.Editor editor=null;
	RelativeLayout toplayout=null;
	TextView title;
	Resources resources=null;
	@Override
	public void onCreateView() {
		setContentView(R.layout.theme_update_layout);
		
	}

	@Override
	public void findViewById() {
		
		resources=getResources();
		findViewById(R.id.theme_ico1).setOnClickListener(this);
		findViewById(R.id.theme_ico2).setOnClickListener(this);
		findViewById(R.id.theme_ico3).setOnClickListener(this);
		toplayout=(RelativeLayout) findViewById(R.id.theme_layout_top);
		title=(TextView) findViewById(R.id.main_top_title);
		// The title text is the fourth entry of the gridstr2 string array.
		title.setText(resources.getStringArray(R.array.gridstr2)[3]);
		toplayout.findViewById(R.id.main_top_menuimg).setOnClickListener(this);
		
		
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void controlLayer() {
		shp=this.getSharedPreferences("theme", MODE_PRIVATE);
		editor=shp.edit();
		
	}

	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		case R.id.theme_ico1:
			
			commitCount(0);
			break;
			
		case R.id.theme_ico2:
			
			
			commitCount(1);
			break;
		case R.id.theme_ico3:
		
			commitCount(2);
			break;
		//返回上一级
		case R.id.main_top_menuimg:
			finish();
			break;
		}
		
	}

	private void commitCount(int type){
		
		
		editor.putInt("count", type);
		// commit writes synchronously, so the chosen value is stored under "count" before finish
		// closes the screen.
		editor.commit();
		finish();
		
	}

}

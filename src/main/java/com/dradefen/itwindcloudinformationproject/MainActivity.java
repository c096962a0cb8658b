/*
 * Main screen. On creation (through BaseFrameActivity) it sets the layout, finds the top bar's
 * menu image, gives it the logo and places a MainFragment in the frame container. Each onResume
 * reapplies the window background from the saved theme index, so a theme chosen elsewhere shows on
 * return. The back key is consumed to show an animated exit confirmation, and confirming finishes
 * the activity and ends the process.
 */
package com.dradefen.itwindcloudinformationproject;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradefen.itwindcloudinformationproject.fragment.MainFragment;
import com.dradefen.itwindcloudinformationproject.util.MainFinal;
import com.dradefen.itwindcloudinformationproject.view.Effectstype;
import com.dradefen.itwindcloudinformationproject.view.NiftyDialogBuilder;

public class MainActivity extends BaseFrameActivity {

	// 用于存储皮肤
	SharedPreferences sharedpf = null;

	Fragment mFragment = null;

	Resources resources = null;

	RelativeLayout toplayout = null;

	ImageView img = null;

	@Override
	public void onCreateView() {
		setContentView(R.layout.activity_main);

	}

	@Override
	public void findViewById() {
		resources = getResources();
		toplayout = (RelativeLayout) findViewById(R.id.main_layout_top);
		// The image is looked up inside the top bar, so main_top_menuimg must be a child of
		// main_layout_top; otherwise img stays null and controlLayer throws.
		img = (ImageView) toplayout.findViewById(R.id.main_top_menuimg);

	}

	@Override
	public void controlLayer() {
		img.setBackgroundResource(R.drawable.logo);
		initView();

	}

	@Override
	protected void onResume() {
		super.onResume();
		showTheme();

	}

	/**
	 * 加载主题
	 */
	private void showTheme() {

		sharedpf = getSharedPreferences("theme", Context.MODE_PRIVATE);
		if (sharedpf != null) {
			// Index 0 is used when no theme was ever saved, and any stored value must lie within
			// MainFinal.img_draw's bounds.
			int count = sharedpf.getInt("count", 0);
			getWindow().setBackgroundDrawableResource(
					MainFinal.img_draw[count]);
		}

	}

	private void initView() {
		mFragment = new MainFragment();
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		// Using replace instead of add removes any fragment already in the container, so the
		// container holds a single MainFragment.
		ft.replace(R.id.main_framelayout, mFragment, "fragment").commit();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// If building or showing the dialog throws, the app exits directly instead, so the
			// back key still leaves the app.
			try {
				dialogShow();

			} catch (Exception e) {
				this.finish();
				System.exit(0);
			}
			// Returning true consumes the back press, so the default finish does not run.
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	public void dialogShow() throws Exception {
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
				.getInstance(this);
		Effectstype effectdialog = Effectstype.Fall;
		dialogBuilder
				.withTitle(resources.getString(R.string.app_name))
				.withDividerColor("#11000000")
				.withMessage(resources.getString(R.string.exit_system))
				.withIcon(getResources().getDrawable(R.drawable.logo))
				.isCancelableOnTouchOutside(true).withDuration(700)
				.withEffect(effectdialog)
				.withButton1Text(resources.getString(R.string.ok))
				.withButton2Text(resources.getString(R.string.cancel))
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MainActivity.this.finish();
						System.exit(0);

					}
				})
				.setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
					}
				}).show();

	}
}

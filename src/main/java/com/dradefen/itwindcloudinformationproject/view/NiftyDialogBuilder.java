/*
 * Is itself a Dialog built from dialog_layout. The constructor looks up the title, message, icon,
 * divider and two buttons once. The with and set methods write straight into those views and
 * return this, so calls chain before show. The chosen effect and duration are only stored. When
 * the dialog appears, onShow makes a new animator for the effect and plays it on the root view,
 * and plays nothing if no effect was chosen.
 */
package com.dradefen.itwindcloudinformationproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.R;

/**
 * 自定义对话框(dialog_layout)，显示时按所选效果播放动画
 *
 */
public class NiftyDialogBuilder extends Dialog implements
		DialogInterface.OnShowListener {

	private final View mDialogView;
	private final TextView mTitle;
	private final TextView mMessage;
	private final ImageView mIcon;
	private final View mDivider;
	private final Button mButton1;
	private final Button mButton2;

	private Effectstype type = null;
	/**
	 * Default animation length, handed to the effect on show unless withDuration replaced it.
	 */
	private int mDuration = 700;

	/**
	 * Each call builds a new dialog with the dialog_untran theme; no instance is kept or reused.
	 */
	public static NiftyDialogBuilder getInstance(Context context) {
		return new NiftyDialogBuilder(context, R.style.dialog_untran);
	}

	public NiftyDialogBuilder(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_layout);
		mDialogView = findViewById(R.id.main);
		mTitle = (TextView) findViewById(R.id.alertTitle);
		mMessage = (TextView) findViewById(R.id.message);
		mIcon = (ImageView) findViewById(R.id.icon);
		mDivider = findViewById(R.id.titleDivider);
		mButton1 = (Button) findViewById(R.id.btnok);
		mButton2 = (Button) findViewById(R.id.btncancel);
		// Registering the dialog as its own show listener is what starts the entrance animation;
		// another setOnShowListener call would replace it, and the effect would no longer play.
		setOnShowListener(this);
	}

	public NiftyDialogBuilder withTitle(CharSequence title) {
		mTitle.setText(title);
		return this;
	}

	public NiftyDialogBuilder withDividerColor(String colorString) {
		// Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
		// a string it cannot read.
		mDivider.setBackgroundColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withMessage(CharSequence msg) {
		mMessage.setText(msg);
		return this;
	}

	public NiftyDialogBuilder withIcon(Drawable icon) {
		mIcon.setImageDrawable(icon);
		return this;
	}

	public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	public NiftyDialogBuilder withDuration(int duration) {
		mDuration = duration;
		return this;
	}

	public NiftyDialogBuilder withEffect(Effectstype type) {
		this.type = type;
		return this;
	}

	public NiftyDialogBuilder withButton1Text(CharSequence text) {
		mButton1.setText(text);
		return this;
	}

	public NiftyDialogBuilder withButton2Text(CharSequence text) {
		mButton2.setText(text);
		return this;
	}

	public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
		mButton1.setOnClickListener(click);
		return this;
	}

	public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
		mButton2.setOnClickListener(click);
		return this;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		if (type != null) {
			// getAnimator returns a fresh effect each time, so showing the same dialog again
			// replays the animation from a new set.
			type.getAnimator().setDuration(mDuration).start(mDialogView);
		}
	}
}

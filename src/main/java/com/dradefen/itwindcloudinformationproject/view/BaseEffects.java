/*
 * Base of the dialog entrance effects: start first calls the subclass's setupAnimation, which
 * fills the shared AnimatorSet for the given view, and then plays that set. setDuration only
 * stores mDuration for subclasses and returns this for chaining.
 */
package com.dradefen.itwindcloudinformationproject.view;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * 对话框出现时的动画效果，子类在setupAnimation中把动画放进getAnimatorSet()
 *
 */
public abstract class BaseEffects {

	protected long mDuration;

	private final AnimatorSet mAnimatorSet = new AnimatorSet();

	protected abstract void setupAnimation(View view);

	public BaseEffects setDuration(long duration) {
		mDuration = duration;
		return this;
	}

	public AnimatorSet getAnimatorSet() {
		return mAnimatorSet;
	}

	// 对view播放动画
	public void start(View view) {
		setupAnimation(view);
		mAnimatorSet.start();
	}
}

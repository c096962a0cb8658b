/*
 * Shakes the view horizontally by animating translationX through the listed values within the
 * effect's duration.
 */
package com.dradefen.itwindcloudinformationproject.util;

import android.view.View;

import com.dradefen.itwindcloudinformationproject.view.BaseEffects;
import com.nineoldandroids.animation.ObjectAnimator;

public class Shake extends BaseEffects {

	@Override
	protected void setupAnimation(View view) {

		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f ,-25, 0.9f, 1, 0).setDuration(mDuration));

	}
}

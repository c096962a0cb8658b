/*
 * Entrance effect that shrinks the view from double size to normal through 1.5 while fading it in.
 * The fade runs one and a half times the set duration, so it ends after the scaling does.
 */
package com.dradefen.itwindcloudinformationproject.util;

import android.view.View;

import com.dradefen.itwindcloudinformationproject.view.BaseEffects;
import com.nineoldandroids.animation.ObjectAnimator;

public class Fall extends BaseEffects {

	@Override
	protected void setupAnimation(View view) {
		getAnimatorSet().playTogether(
		
				ObjectAnimator.ofFloat(view, "scaleX", 2, 1.5f, 1)
						.setDuration(mDuration),
				ObjectAnimator.ofFloat(view, "scaleY", 2, 1.5f, 1)
						.setDuration(mDuration),
				
				ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(
						mDuration * 3 / 2)

		);
	}
}

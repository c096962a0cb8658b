/*
 * Picks a dialog effect; each getAnimator call builds a new Fall or Shake, so no AnimatorSet is
 * shared between two shows.
 */
package com.dradefen.itwindcloudinformationproject.view;

import com.dradefen.itwindcloudinformationproject.util.Fall;
import com.dradefen.itwindcloudinformationproject.util.Shake;

/**
 * 对话框可选的动画效果
 *
 */
public enum Effectstype {
	Fall {
		@Override
		public BaseEffects getAnimator() {
			return new Fall();
		}
	},
	Shake {
		@Override
		public BaseEffects getAnimator() {
			return new Shake();
		}
	};

	public abstract BaseEffects getAnimator();
}

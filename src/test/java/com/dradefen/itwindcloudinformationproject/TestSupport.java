package com.dradefen.itwindcloudinformationproject;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.time.Duration;

/** Helpers shared by the tests. */
public class TestSupport {

	/** Lets the main looper's clock run for the given time. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static void idle() {
		idle(10);
	}

	public static int resId(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}
}

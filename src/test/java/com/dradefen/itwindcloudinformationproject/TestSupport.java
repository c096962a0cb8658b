package com.dradefen.itwindcloudinformationproject;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.util.InitRequestQueue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import news.NewsServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers shared by the tests. */
public class TestSupport {

	/** Lets the main looper's clock run for the given time. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static void idle() {
		idle(10);
	}

	/** Runs the main looper until the condition holds, while requests are answered on other threads. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			idle();
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
		idle(100);
	}

	public static int resId(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Starts the news stand-in and points the app's HTTP traffic at it. */
	public static NewsServer startServer() throws Exception {
		NewsServer server = new NewsServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	public static void stopServer(NewsServer server) {
		server.stop();
		if (InitRequestQueue.mRequestQueue != null) {
			InitRequestQueue.mRequestQueue.stop();
			InitRequestQueue.mRequestQueue = null;
		}
	}

	/** The items the list shows, in order. */
	public static List<WindCloudnewsInfo> shown(ListView list) {
		List<WindCloudnewsInfo> items = new ArrayList<WindCloudnewsInfo>();
		if (list.getAdapter() != null) {
			HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
			for (int i = 0; i < a.getWrappedAdapter().getCount(); i++) {
				items.add((WindCloudnewsInfo) a.getWrappedAdapter().getItem(i));
			}
		}
		return items;
	}

	public static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (WindCloudnewsInfo item : shown(list)) {
			titles.add(item.getTitle());
		}
		return titles;
	}

	/** Titles of page p (from 1) of the stand-in's items of a section, n a page. */
	public static List<String> page(NewsServer server, String section, int n, int p) {
		List<String> titles = new ArrayList<String>();
		for (String[] item : server.items) {
			if (item[0].equals(section)) {
				titles.add(item[1]);
			}
		}
		return titles.subList(Math.min(titles.size(), (p - 1) * n), Math.min(titles.size(), p * n));
	}

	/** A finger moving over the view through the given points, then lifted. */
	public static void drag(View view, float x, float... ys) {
		long t = SystemClock.uptimeMillis();
		int[] actions = new int[ys.length];
		Arrays.fill(actions, MotionEvent.ACTION_MOVE);
		actions[0] = MotionEvent.ACTION_DOWN;
		actions[ys.length - 1] = MotionEvent.ACTION_UP;
		for (int i = 0; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0));
		}
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static String message(Dialog dialog) {
		return text(dialog.getWindow().getDecorView(), R.id.message);
	}

	public static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}

/*
 * Robolectric tests of the home screen. Each test builds MainActivity through the shared
 * controller field, runs queued work, then checks one behavior: the logo, theme background and
 * first tiles; the page indicator switching the ViewPager; which screen and "type" extra a tile
 * starts; dragging a tile to a new cell; storing and applying the theme choice; and the exit
 * dialog on back. tap and assertOpens are shared by several tests, and helpers such as idle, text
 * and resId come from TestSupport.
 */
package com.dradefen.itwindcloudinformationproject;

import static com.dradefen.itwindcloudinformationproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.dradefen.itwindcloudinformationproject.ui.AllInformationActivity;
import com.dradefen.itwindcloudinformationproject.ui.AppleNewsActivity;
import com.dradefen.itwindcloudinformationproject.ui.ThemeActivity;
import com.dradefen.itwindcloudinformationproject.util.MainFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own controller and
	 * activity; the theme test reuses this controller to pause and resume the same home screen.
	 */
	ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);

	MainActivity start() {
		MainActivity activity = home.setup().get();
		// Runs queued work so the grids have laid out their children before the tests read them.
		TestSupport.idle();
		return activity;
	}

	/** Taps the tile at the position and returns what it starts. */
	static Intent tap(MainActivity activity, int grid, int position) {
		GridView view = (GridView) activity.findViewById(grid);
		// The child index matches the adapter position only while the grid's first visible
		// position is 0; the id argument is the position, as getItemId returns.
		view.performItemClick(view.getChildAt(position), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertOpens(Intent intent, Class<?> screen, int type) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The default of -1 makes a missing "type" extra fail unless -1 is expected.
		assertEquals(type, intent.getIntExtra("type", -1));
	}

	@Test
	public void startShowsHomeScreen() {
		MainActivity activity = start();
		ImageView logo = (ImageView) activity.findViewById(R.id.main_top_menuimg);
		assertEquals(R.drawable.logo, resId(logo.getBackground()));
		// With no theme chosen yet, the window background is expected to be theme image 0.
		assertEquals(MainFinal.img_draw[0], resId(activity.getWindow().getDecorView().getBackground()));
		GridView grid = (GridView) activity.findViewById(R.id.first_main_gridview);
		String[] labels = activity.getResources().getStringArray(R.array.gridstr1);
		// The first six children must show the first six labels of gridstr1, in order.
		assertEquals(6, grid.getChildCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(labels[i], text(grid.getChildAt(i), R.id.main_gridview_item_name));
		}
	}

	@Test
	public void indicatorSwitchesPages() {
		MainActivity activity = start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.main_viewpager);
		View indicator = activity.findViewById(R.id.main_pagenum);
		// One indicator toggles between the two pages; idle(1000) gives the page scroll time to
		// settle before the current item and the indicator image are checked.
		indicator.performClick();
		idle(1000);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.main_page_two, resId(indicator.getBackground()));
		indicator.performClick();
		idle(1000);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(R.drawable.main_page_one, resId(indicator.getBackground()));
	}

	@Test
	public void pageOneTilesOpenNewsLists() {
		MainActivity activity = start();
		// Tile 1 opens the all-information list with type 1, and tile 5 opens the Apple news list
		// with type 2.
		assertOpens(tap(activity, R.id.first_main_gridview, 1), AllInformationActivity.class, 1);
		assertOpens(tap(activity, R.id.first_main_gridview, 5), AppleNewsActivity.class, 2);
	}

	@Test
	public void pageTwoTilesOpenListsAndTheme() {
		MainActivity activity = start();
		assertOpens(tap(activity, R.id.two_gridview, 2), AllInformationActivity.class, 5);
		// The theme tile is checked only for its target screen, not for a type extra.
		assertEquals(ThemeActivity.class.getName(), tap(activity, R.id.two_gridview, 3).getComponent().getClassName());
	}

	@Test
	public void draggedTileMovesAndKeepsItsTarget() {
		MainActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.first_main_gridview);
		View first = grid.getChildAt(0), third = grid.getChildAt(2);
		// All events share down time t; the 1000 wait between down and move is longer than the
		// platform's long-press timeout, so the grid's long click fires and the move and up drag
		// the first tile onto the third.
		long t = SystemClock.uptimeMillis();
		float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
		float tx = third.getLeft() + third.getWidth() / 2f;
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		idle(1000);
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, tx, y, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, tx, y, 0));
		idle(100);
		String[] labels = activity.getResources().getStringArray(R.array.gridstr1);
		// After move(0, 2) the former second tile is first and the dragged tile sits at index 2,
		// as [A, B, C] becomes [B, C, A].
		assertEquals(labels[1], text(grid.getChildAt(0), R.id.main_gridview_item_name));
		assertEquals(labels[0], text(grid.getChildAt(2), R.id.main_gridview_item_name));
		// Tapping index 2 now opens type 0, so a tile's click follows the moved bean rather than
		// its old position.
		assertOpens(tap(activity, R.id.first_main_gridview, 2), AllInformationActivity.class, 0);
	}

	@Test
	public void themeChoiceIsStoredAndShown() {
		start();
		// The theme screen is built on its own while the home activity from start stays under the
		// shared controller.
		ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
		theme.findViewById(R.id.theme_ico2).performClick();
		assertTrue(theme.isFinishing());
		SharedPreferences prefs = theme.getSharedPreferences("theme", Context.MODE_PRIVATE);
		// Picking theme_ico2 stores 1 under "count" in the "theme" preferences and finishes the
		// theme screen.
		assertEquals(1, prefs.getInt("count", 0));
		// Pause then resume makes the home screen apply the stored choice, so its background
		// becomes theme image 1.
		MainActivity activity = home.pause().resume().get();
		assertEquals(MainFinal.img_draw[1], resId(activity.getWindow().getDecorView().getBackground()));
		theme = Robolectric.buildActivity(ThemeActivity.class).setup().get();
		// Leaving through the top menu image also finishes the theme screen and must keep the
		// stored value at 1.
		theme.findViewById(R.id.main_top_menuimg).performClick();
		assertTrue(theme.isFinishing());
		assertEquals(1, prefs.getInt("count", 0));
	}

	@Test
	public void backShowsExitDialog() {
		MainActivity activity = start();
		// Back goes straight to onKeyDown; the dialog must then carry the app name, the exit
		// message, ok and cancel.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(1000);
		Dialog exit = dialog();
		assertTrue(exit.isShowing());
		View window = exit.getWindow().getDecorView();
		assertEquals(string(R.string.app_name), text(window, R.id.alertTitle));
		assertEquals(string(R.string.exit_system), message(exit));
		assertEquals(string(R.string.ok), text(window, R.id.btnok));
		assertEquals(string(R.string.cancel), text(window, R.id.btncancel));
		// Cancel only closes the dialog.
		window.findViewById(R.id.btncancel).performClick();
		assertFalse(exit.isShowing());
	}
}

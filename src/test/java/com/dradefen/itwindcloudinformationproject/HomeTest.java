package com.dradefen.itwindcloudinformationproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.util.MainFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void startShowsHomeScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.idle();
		ImageView logo = (ImageView) activity.findViewById(R.id.main_top_menuimg);
		assertEquals(R.drawable.logo, TestSupport.resId(logo.getBackground()));
		assertEquals(MainFinal.img_draw[0], TestSupport.resId(activity.getWindow().getDecorView().getBackground()));
		GridView grid = (GridView) activity.findViewById(R.id.first_main_gridview);
		String[] labels = activity.getResources().getStringArray(R.array.gridstr1);
		assertEquals(6, grid.getChildCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(labels[i], ((TextView) grid.getChildAt(i).findViewById(R.id.main_gridview_item_name)).getText());
		}
	}
}

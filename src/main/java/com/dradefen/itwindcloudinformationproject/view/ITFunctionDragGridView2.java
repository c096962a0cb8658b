/*
 * Second-page grid with the same long-press dragging; it only forwards the layout-inflation
 * constructor.
 */
package com.dradefen.itwindcloudinformationproject.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 第二页的可拖动gridview
 *
 */
public class ITFunctionDragGridView2 extends ITFunctionDragGridView1 {

	public ITFunctionDragGridView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

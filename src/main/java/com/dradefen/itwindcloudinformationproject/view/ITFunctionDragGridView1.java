/*
 * Adds long-press dragging to a grid. A long click records the pressed cell and its position and
 * stops the parent from intercepting touches. Move events then shift that cell by the finger's
 * offset from the touch-down point, and lifting over another cell calls the adapter's move.
 * Touch-down points are recorded only while nothing is dragged, so the offset is measured from the
 * press that became the long click.
 */
package com.dradefen.itwindcloudinformationproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dradefen.itwindcloudinformationproject.adapter.MainGridViewAdapter1;

/**
 * 可拖动格子的gridview：长按拿起一个格子，格子跟着手指走，松开在另一个格子上就移到那里
 *
 */
public class ITFunctionDragGridView1 extends GridView implements
		AdapterView.OnItemLongClickListener {

	// 被拿起的格子，没有拖动时为null
	private View dragView = null;
	private int dragPosition;
	private float downX, downY;

	public ITFunctionDragGridView1(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		dragView = view;
		dragPosition = position;
		// 拖动时不让ViewPager翻页
		getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragView == null) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				downX = ev.getX();
				downY = ev.getY();
			}
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			dragView.setTranslationX(ev.getX() - downX);
			dragView.setTranslationY(ev.getY() - downY);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragView.setTranslationX(0);
			dragView.setTranslationY(0);
			dragView = null;
			// The target comes from where the finger lifts, not from the shifted cell, and the
			// drop casts the adapter to MainGridViewAdapter1. A CANCEL puts the cell back without
			// moving any tile.
			int target = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (ev.getAction() == MotionEvent.ACTION_UP
					&& target != INVALID_POSITION && target != dragPosition) {
				((MainGridViewAdapter1) getAdapter()).move(dragPosition, target);
			}
			break;
		}
		// Returns true while dragging, so GridView's own scrolling and clicking see none of these
		// events.
		return true;
	}
}

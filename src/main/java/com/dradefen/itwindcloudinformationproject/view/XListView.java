/*
 * Extends ListView with pull-to-refresh at the top and pull-to-load-more at the bottom.
 * dispatchTouchEvent follows vertical finger movement: at the first row it grows the header
 * container's height, and at the last row it grows the footer content's bottom margin, each by the
 * movement divided by 1.8. On release it calls onRefresh or onLoadMore on the listener when the
 * pull went far enough. mPullRefreshing and mPullLoading block repeat calls until the owner calls
 * stopRefresh or stopLoadMore. Every event still goes on to ListView, so normal scrolling keeps
 * working.
 */
package com.dradefen.itwindcloudinformationproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.R;

/**
 * 下拉刷新、上拉加载更多的ListView。第0行是xlistview_header，最后一行是xlistview_footer
 *
 */
public class XListView extends ListView {

	// 手指移动的距离和头部/底部变化的比例
	private static final float OFFSET_RADIO = 1.8f;
	// 底部被拉起超过这个距离(px)松开就加载更多
	private static final int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * Y of the previous event, so each move adds only the step since the last one, not the
	 * distance from the press.
	 */
	private float mLastY;
	private IXListViewListener mListViewListener;

	// 头部：mHeaderContainer的高度就是头部露出的高度
	private final View mHeaderContainer;
	private final TextView mHeaderHint;
	private final TextView mHeaderTime;
	private final View mHeaderArrow;
	private final View mHeaderProgress;
	/**
	 * Full header height read from the content view's layout params; a pull must pass it to start
	 * a refresh, and the header is held at it while refreshing. The layout must give that view a
	 * fixed pixel height, since this reads the raw params value.
	 */
	private final int mHeaderHeight;
	private boolean mPullRefreshing = false;

	// 底部
	private final View mFooterContent;
	private final TextView mFooterHint;
	private final View mFooterProgress;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		mHeaderContainer = inflater.inflate(R.layout.xlistview_header, null);
		// The inflated header sits in a plain LinearLayout at height 0, so it stays hidden until
		// setHeaderHeight raises that height.
		LinearLayout header = new LinearLayout(context);
		header.addView(mHeaderContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0));
		mHeaderHeight = mHeaderContainer.findViewById(
				R.id.xlistview_header_content).getLayoutParams().height;
		mHeaderHint = (TextView) mHeaderContainer
				.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) mHeaderContainer
				.findViewById(R.id.xlistview_header_time);
		mHeaderArrow = mHeaderContainer.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgress = mHeaderContainer
				.findViewById(R.id.xlistview_header_progressbar);
		// Added as a non-selectable header, so it takes position 0 and data rows start at position
		// 1.
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterHint = (TextView) footer
				.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		addFooterView(footer, null, false);
		// Load-more starts off, which hides the footer content until the owner turns it on.
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	// 是否可以上拉加载更多，可以时点击底部也会加载
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
		// With load-more off, the click listener is removed as well, so the hidden footer cannot
		// start a load.
		mFooterContent.setOnClickListener(enable ? new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		} : null);
	}

	// 头部和底部回到平时的样子
	public void stopRefresh() {
		// The owner calls this when its refresh is done; until then mPullRefreshing keeps the
		// header held open and blocks another onRefresh.
		mPullRefreshing = false;
		mHeaderHint.setText(R.string.xlistview_header_hint_normal);
		mHeaderArrow.setVisibility(View.VISIBLE);
		mHeaderProgress.setVisibility(View.INVISIBLE);
		setHeaderHeight(0);
	}

	/**
	 * Clearing mPullLoading here is what lets a later startLoadMore run again.
	 */
	public void stopLoadMore() {
		mPullLoading = false;
		mFooterHint.setText(R.string.xlistview_footer_hint_normal);
		mFooterHint.setVisibility(View.VISIBLE);
		mFooterProgress.setVisibility(View.INVISIBLE);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Positive when the finger moves down; a 90 px move down at the first row adds 90 /
			// 1.8 = 50 px of header height.
			float deltaY = ev.getY() - mLastY;
			mLastY = ev.getY();
			// getHeaderHeight() > 0 lets an open header also shrink when the finger moves back up,
			// while a new pull needs a downward move.
			if (getFirstVisiblePosition() == 0
					&& (getHeaderHeight() > 0 || deltaY > 0)) {
				// 在顶部下拉：头部跟着手指变高，超过头部高度提示松开刷新
				setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
				if (!mPullRefreshing) {
					// If the header content were 60 px tall, the hint would switch to ready once
					// the container passes 60 px, that is after more than 108 px of travel from
					// closed.
					mHeaderHint.setText(getHeaderHeight() > mHeaderHeight
							? R.string.xlistview_header_hint_ready
							: R.string.xlistview_header_hint_normal);
				}
			} else if (mEnablePullLoad && getLastVisiblePosition() == getCount() - 1
					&& (getFooterMargin() > 0 || deltaY < 0)) {
				// 在底部上拉
				setFooterMargin(getFooterMargin() - (int) (deltaY / OFFSET_RADIO));
				// The margin above grows by minus deltaY / 1.8, because an upward move has
				// negative deltaY: 180 px up adds 100 px, past the 50 px threshold. The last
				// visible position equals getCount() - 1 only when the footer, the last position,
				// is on screen.
				if (!mPullLoading) {
					mFooterHint.setText(getFooterMargin() > PULL_LOAD_MORE_DELTA
							? R.string.xlistview_footer_hint_ready
							: R.string.xlistview_footer_hint_normal);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A refresh starts only when none is running and the header was pulled past its full
			// height.
			if (!mPullRefreshing && getHeaderHeight() > mHeaderHeight) {
				mPullRefreshing = true;
				mHeaderHint.setText(R.string.xlistview_header_hint_loading);
				mHeaderArrow.setVisibility(View.INVISIBLE);
				mHeaderProgress.setVisibility(View.VISIBLE);
				if (mListViewListener != null) {
					mListViewListener.onRefresh();
				}
			}
			// 松开后正在刷新时露出整个头部，否则收回
			setHeaderHeight(mPullRefreshing ? mHeaderHeight : 0);
			// The margin can only have grown in the branch guarded by mEnablePullLoad;
			// startLoadMore also ignores the call while a load is running.
			if (getFooterMargin() > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			// The footer drops back to rest on every release, whether or not a load started.
			setFooterMargin(0);
			break;
		}
		// Passed on every time, so ListView still scrolls and handles clicks alongside the header
		// and footer changes.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Shared by the footer click and the pull release; it returns early while a load is in flight,
	 * so onLoadMore runs at most once until stopLoadMore.
	 */
	private void startLoadMore() {
		if (mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterHint.setVisibility(View.INVISIBLE);
		mFooterProgress.setVisibility(View.VISIBLE);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private int getHeaderHeight() {
		return mHeaderContainer.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		// Clamped at 0 because Android reads negative layout heights as MATCH_PARENT or
		// WRAP_CONTENT, which would show the whole header.
		mHeaderContainer.getLayoutParams().height = Math.max(height, 0);
		mHeaderContainer.requestLayout();
	}

	private int getFooterMargin() {
		// The cast needs mFooterContent's parent in xlistview_footer to be a LinearLayout;
		// setFooterMargin clamps at 0, so pushing back down past rest cannot give a negative
		// margin.
		return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterMargin(int margin) {
		((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin = Math
				.max(margin, 0);
		mFooterContent.requestLayout();
	}

	/**
	 * 下拉刷新和上拉加载更多的回调
	 */
	public interface IXListViewListener {
		/**
		 * Called from a touch release on the UI thread; no further call comes until stopRefresh.
		 */
		void onRefresh();

		/**
		 * Called from a footer click or a pull release; no further call comes until stopLoadMore.
		 */
		void onLoadMore();
	}
}

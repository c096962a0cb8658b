/*
 * Turns a list of tile beans into grid cells: each cell is inflated from main_gridview_item or
 * recycled, then gets the bean's image resource and name. The adapter holds the list it was given,
 * so move reorders that list in place and notifies the grid to redraw.
 */
package com.dradefen.itwindcloudinformationproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.R;
import com.dradefen.itwindcloudinformationproject.entity.ViewPagerBeanInfo;
import com.dradefen.itwindcloudinformationproject.util.MainFinal;

import java.util.List;

/**
 * 第一页gridview的适配器，格子的顺序可以被拖动改变
 *
 */
public class MainGridViewAdapter1 extends BaseAdapter {

	LayoutInflater inflater = null;

	List<ViewPagerBeanInfo> list;

	public MainGridViewAdapter1(Context context) {
		this(context, MainFinal.getbeans1(context));
	}

	/**
	 * Lets a subclass supply its own tiles; this list object itself is kept, so later moves change
	 * it.
	 */
	protected MainGridViewAdapter1(Context context, List<ViewPagerBeanInfo> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_gridview_item, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.main_gridview_src))
				.setImageResource(list.get(position).getId());
		((TextView) convertView.findViewById(R.id.main_gridview_item_name))
				.setText(list.get(position).getName());
		return convertView;
	}

	// 把from位置的格子移到to位置
	public void move(int from, int to) {
		// remove shifts later tiles left before the insert, so move(0, 2) on [A, B, C, D] gives
		// [B, C, A, D]; an index outside the list throws IndexOutOfBoundsException.
		list.add(to, list.remove(from));
		notifyDataSetChanged();
	}
}

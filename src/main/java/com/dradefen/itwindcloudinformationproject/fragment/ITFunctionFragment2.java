/*
 * Shows a second grid and, on a tap, matches the tapped cell's label against the gridstr2 array to
 * pick a screen. The first three entries open AllInformationActivity with types 3 to 5, and the
 * fourth opens ThemeActivity with no extras. onActivityCreated sets resources, intent and v before
 * initView, which uses all three.
 */
package com.dradefen.itwindcloudinformationproject.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.R;
import com.dradefen.itwindcloudinformationproject.adapter.MainGridViewAdapter2;
import com.dradefen.itwindcloudinformationproject.ui.AllInformationActivity;
import com.dradefen.itwindcloudinformationproject.ui.ThemeActivity;
import com.dradefen.itwindcloudinformationproject.view.ITFunctionDragGridView2;

public class ITFunctionFragment2 extends Fragment {
	private ITFunctionDragGridView2 gridview;
	private MainGridViewAdapter2 gridviewAdt2;
	TextView tv = null;
	View v = null;
	Resources resources = null;
	Intent intent = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.thesecond_main_gridview, container, false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		resources = getResources();
		// Types 3 to 5 follow the 0 to 2 used by the first grid page. AllInformationActivity reads
		// types of 3 and up from gridstr2 at index type minus 3, so type 4 is titled with
		// gridstr2[1].
		intent = new Intent(getActivity(), AllInformationActivity.class);
		v = getView();
		initView();
	}
	private void initView() {
		final String[] str = resources.getStringArray(R.array.gridstr2);
		gridview = (ITFunctionDragGridView2) v.findViewById(R.id.two_gridview);
		gridviewAdt2 = new MainGridViewAdapter2(getActivity());
		gridview.setAdapter(gridviewAdt2);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Matching is by label text, so a cell whose label equals none of the four entries
				// is ignored.
				tv = (TextView) view.findViewById(R.id.main_gridview_item_name);
				String text = tv.getText().toString();
				if (text.equals(str[0])) {
					intentShow(3);
				} else if (text.equals(str[1])) {
					intentShow(4);
				}else if(text.equals(str[2])){
					intentShow(5);
				}else if(text.equals(str[3])){//主题
					startActivity(new Intent(getActivity(), ThemeActivity.class));
				}
			}
		});
	}
	private void intentShow(int type) {
		intent.putExtra("type", type);
		startActivity(intent);
	}
}

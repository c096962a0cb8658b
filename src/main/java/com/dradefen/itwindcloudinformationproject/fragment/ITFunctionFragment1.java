/*
 * Shows a grid of items and, on a tap, reads the tapped cell's label to pick a screen. Labels
 * matching the first three entries of the gridstr1 array open AllInformationActivity with a type
 * of 0 to 2. Labels matching the next three open AppleNewsActivity with a type of 0 to 2.
 * onActivityCreated sets the view, resources and intent fields before initView runs, and initView
 * and its listener depend on all three.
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
import com.dradefen.itwindcloudinformationproject.adapter.MainGridViewAdapter1;
import com.dradefen.itwindcloudinformationproject.ui.AllInformationActivity;
import com.dradefen.itwindcloudinformationproject.ui.AppleNewsActivity;
import com.dradefen.itwindcloudinformationproject.view.ITFunctionDragGridView1;

public class ITFunctionFragment1 extends Fragment {
	View v = null;
	TextView tv = null;
	Resources resources = null;
	Intent intent = null;

	private ITFunctionDragGridView1 gridview;
	private MainGridViewAdapter1 gridviewAdt;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return  inflater.inflate(R.layout.first_main_gridview, container, false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		v = getView();
		resources = getResources();
		// A single Intent is reused for every intentShow call, and each call overwrites its "type"
		// extra before starting the activity.
		intent = new Intent(getActivity(), AllInformationActivity.class);
		initView();
	}
	private void initView() {
		final String[] str = resources.getStringArray(R.array.gridstr1);
		gridview = (ITFunctionDragGridView1) v.findViewById(R.id.first_main_gridview);
		gridviewAdt = new MainGridViewAdapter1(getActivity());
		gridview.setAdapter(gridviewAdt);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The choice is made by comparing the cell's label text with the array entries,
				// not by position, so it follows the text wherever the cell sits; a label equal to
				// none of the six entries does nothing.
				tv = (TextView) view.findViewById(R.id.main_gridview_item_name);
				String text = tv.getText().toString();
				if (text.equals(str[0])) {
					intentShow(0);
				} else if (text.equals(str[1])) {
					intentShow(1);
				}else if(text.equals(str[2])){
					intentShow(2);
				}else if(text.equals(str[3])){
					intentJump(0);
				}else if(text.equals(str[4])){
					intentJump(1);
				}else if(text.equals(str[5])){
					intentJump(2);
				}
			}
		});
		
	}
	// 打开AllInformationActivity显示对应类型的资讯
	private void intentShow(int type) {
		intent.putExtra("type", type);
		startActivity(intent);
	}
	/**
	 * This builds a fresh Intent on each call instead of using the field, which is kept for
	 * AllInformationActivity.
	 */
	private void intentJump(int type){
		Intent intent = new Intent(getActivity(),AppleNewsActivity.class);
		intent.putExtra("type", type);
		startActivity(intent);
	}
}

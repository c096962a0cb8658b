/*
 * Serves a ViewPager one Fragment per page from a caller-built list, so page count and order
 * follow that list; FragmentPagerAdapter calls getItem only when the FragmentManager holds no
 * fragment for a page yet.
 */
package com.dradefen.itwindcloudinformationproject.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 主界面ViewPager的适配器，每页一个Fragment
 *
 */
public class PagerAdapter extends FragmentPagerAdapter {

	ArrayList<Fragment> list;

	public PagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}
}

/*
 * Hosts a two-page ViewPager whose pages are the two grid fragments, plus an image that serves as
 * both page indicator and page toggle. Tapping the image flips between page 0 and page 1. Each
 * page change, whether from a swipe or a tap, plays page_in on the image. When that animation
 * ends, the image's picture is swapped to match the current page and page_to is played.
 */
package com.dradefen.itwindcloudinformationproject.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dradefen.itwindcloudinformationproject.R;
import com.dradefen.itwindcloudinformationproject.adapter.PagerAdapter;

import java.util.ArrayList;

public class MainFragment extends Fragment implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	View v = null;
	ViewPager viewpager = null;
	ArrayList<Fragment> list = new ArrayList<Fragment>();
	ImageView pager_img = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main, container, false);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		v = getView();
		initLayout();
	}
	private void initLayout() {
		// 绑定控件
		viewpager = (ViewPager) v.findViewById(R.id.main_viewpager);
		pager_img = (ImageView) v.findViewById(R.id.main_pagenum);
		// 绑定(注册)监听
		viewpager.setOnPageChangeListener(this);
		pager_img.setOnClickListener(this);
		// 添加Fragment
		list.add(new ITFunctionFragment1());
		list.add(new ITFunctionFragment2());
		// 导入适配器
		PagerAdapter mpa = new PagerAdapter(getChildFragmentManager(), list);
		viewpager.setAdapter(mpa);
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


	}

	@Override
	public void onPageSelected(int position) {
			setpage();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_pagenum:
			// Only two pages exist, so any item other than 0 is treated as page 1 and sends the
			// pager back to 0. The setCurrentItem call then fires onPageSelected, which updates
			// the image.
			if(viewpager.getCurrentItem() == 0){
				viewpager.setCurrentItem(1);
			}else{
				viewpager.setCurrentItem(0);
			}
			break;

		}
	}
	// 页码指示图的切换动画
	private void setpage() {
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.page_in);
		animation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
					
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// The page is read when the first animation ends, so the picture matches wherever
				// the pager is at that moment.
				int i = viewpager.getCurrentItem();
				if(i == 0){
					pager_img.setBackgroundResource(R.drawable.main_page_one);
				}else{
					pager_img.setBackgroundResource(R.drawable.main_page_two);
				}
				Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.page_to);
				pager_img.startAnimation(animation1);
			}
		});
		pager_img.startAnimation(animation);
	}
	
}

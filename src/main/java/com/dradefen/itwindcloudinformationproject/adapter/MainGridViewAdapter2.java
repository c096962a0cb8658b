/*
 * Second-page tile adapter with the same cells and move behavior, fed by the list from
 * MainFinal.getbeans2.
 */
package com.dradefen.itwindcloudinformationproject.adapter;

import android.content.Context;

import com.dradefen.itwindcloudinformationproject.util.MainFinal;

/**
 * 第二页gridview的适配器
 *
 */
public class MainGridViewAdapter2 extends MainGridViewAdapter1 {

	public MainGridViewAdapter2(Context context) {
		super(context, MainFinal.getbeans2(context));
	}
}

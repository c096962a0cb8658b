/*
 * Base for plain activities. onCreate runs the subclass's onCreateView and then findViewById, and
 * onStart runs controlLayer, so controlLayer repeats each time the activity becomes visible again.
 * deResult starts a background MyAsyncTask for a request type and page, and the task passes its
 * results to the given callback.
 */
package com.dradefen.itwindcloudinformationproject;

import android.app.Activity;
import android.os.Bundle;

import com.dradefen.itwindcloudinformationproject.util.BaseInterface;
import com.dradefen.itwindcloudinformationproject.util.DataReturning;
import com.dradefen.itwindcloudinformationproject.util.MyAsyncTask;

public abstract class BaseActivity extends Activity implements BaseInterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateView();
		findViewById();
	}

	@Override
	protected void onStart() {
		super.onStart();
		controlLayer();

	}

	/**
	 * 得到数据
	 * 
	 * @param type
	 *            请求类型
	 * @param page
	 *            页码
	 * @param drs
	 *            数据回调
	 */
	protected synchronized void deResult(Integer type, Integer page,
			DataReturning drs) {
		MyAsyncTask myas = new MyAsyncTask(drs);
		myas.execute(type, page);

	}

}

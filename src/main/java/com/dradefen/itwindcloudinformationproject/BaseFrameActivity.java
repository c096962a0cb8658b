/*
 * Base for fragment activities. It runs onCreateView, findViewById and controlLayer once, in that
 * order, during onCreate, while BaseActivity runs controlLayer on every start.
 */
package com.dradefen.itwindcloudinformationproject;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.dradefen.itwindcloudinformationproject.util.BaseInterface;

public abstract class BaseFrameActivity extends FragmentActivity implements
		BaseInterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onCreateView();
		findViewById();
		controlLayer();

	}

}

/*
 * Holds one Volley request queue for the process. It is created on the first getRequestQueue call
 * from the given context and returned on every later call.
 */
package com.dradefen.itwindcloudinformationproject.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class InitRequestQueue {
	public static RequestQueue mRequestQueue;

	public static RequestQueue getRequestQueue(Context appContext) {
		if (mRequestQueue == null) {
			
			mRequestQueue = Volley.newRequestQueue(appContext);
		}
		
		return mRequestQueue;
	}

}

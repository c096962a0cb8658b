/*
 * Fetches one page of API news on a background thread and hands the text to the DataReturning
 * callback on the main thread.
 */
package com.dradefen.itwindcloudinformationproject.util;

import android.os.AsyncTask;

public class MyAsyncTask extends AsyncTask<Integer, Integer, String> {

	DataReturning requestData;

	public MyAsyncTask() {}

	public MyAsyncTask(DataReturning requestData) {

		this.requestData = requestData;
	}

	@Override
	protected String doInBackground(Integer... params) {
		String str = null;
		// params[0] picks the source and params[1] is the page: 0 uses url_iphone, while 1 and 2
		// use url_android with the two keyword queries. Any other source leaves the result null.
		if (params[0] == 0) {
			str = VolleyHelper.request(MainFinal.url_iphone,
					MainFinal.httpArg_iphone + params[1]);
		} else if (params[0] == 1) {
			str = VolleyHelper.request(MainFinal.url_android,
					MainFinal.httpArg_ard + params[1]);
		} else if (params[0] == 2) {
			str = VolleyHelper.request(MainFinal.url_android,
					MainFinal.httpArg_xinji + params[1]);
		}
		return str;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		super.onProgressUpdate(values);

	}

	@Override
	protected void onPostExecute(final String result) {

		super.onPostExecute(result);

		System.out.println("-----result----" + result);
		// A null result, from an unknown source or a failed request, goes to failing_data with a
		// fixed message.
		if (result != null) {
			requestData.success_data(result);
		} else {

			requestData.failing_data("返回数据为空");
		}

	}

}

/*
 * Network helpers: an asynchronous Volley string fetch that reports through DataReturning, a
 * blocking GET that returns the body or null, a jsoup parser that turns a listing page into news
 * items, and a date formatter. The first three are static synchronized, so they share one lock and
 * a slow blocking request delays the others.
 */
package com.dradefen.itwindcloudinformationproject.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 网络请求辅助类，其中有几个针对特殊要求制定的方法
 * 
 *
 */
public class VolleyHelper {

	// 使用共享的请求队列发送字符串请求
	public static synchronized void htmlStringRequest(String url,
			Context context, final DataReturning datareturn) {
		StringRequest stringRequest;
		RequestQueue mRequestQueue;
		// Both branches yield the same shared queue, because getRequestQueue creates it only on
		// first use.
		if (InitRequestQueue.mRequestQueue == null) {
			mRequestQueue = InitRequestQueue.getRequestQueue(context);
		} else {

			mRequestQueue = InitRequestQueue.mRequestQueue;
		}

		// 适用监听的回调形式
		stringRequest = new StringRequest(url,

		new Response.Listener<String>() {
			// Volley calls both listeners on the main thread; a failure passes the error's
			// toString as its text.
			@Override
			public void onResponse(String response) {

				datareturn.success_data(response);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				datareturn.failing_data(error.toString());
			}
		});
		// The tag lets the queued requests be cancelled together with cancelAll.
		stringRequest.setTag("zxy"); // 设置Tag值
		mRequestQueue.add(stringRequest);
		mRequestQueue.start();

	}

	// 用jsoup库，解析第一个界面gridview上代表的页面网站的htm
	public static synchronized ArrayList<WindCloudnewsInfo> jsouphtml1(
			String data) throws Exception {
		// Items come from the li elements inside the first element whose class attribute is
		// exactly "list-column clearfix". Each li needs an imgtxt element holding an img, an h1
		// with a link, and a p; otherwise get(0) throws and the exception reaches the caller.
		ArrayList<WindCloudnewsInfo> list = new ArrayList<WindCloudnewsInfo>();
		Document document = Jsoup.parse(data);
		Elements elements = document.getElementsByAttributeValue("class",
				"list-column clearfix");
		Elements ul = elements.after("ul");
		Elements li = ul.get(0).getElementsByTag("li");
		for (int i = 0; i < li.size(); i++) {
			WindCloudnewsInfo wcl = new WindCloudnewsInfo();
			// 用Elements返回标签对象
			Elements div = li.get(i).getElementsByClass("imgtxt");
			Elements img = div.get(0).getElementsByTag("img");
			Elements h1 = div.get(0).getElementsByTag("h1");
			Elements a = h1.get(0).getElementsByTag("a");
			// 获取a标签中的url值
			String url = a.get(0).attr("href");
			// 获取h1中第一个title值
			String title = h1.text();
			Elements p = div.get(0).getElementsByTag("p");
			String content = p.get(0).text();
			wcl.setTitle(title);
			// The href is joined to a fixed host prefix, and the date is the day of parsing, not a
			// value read from the page.
			wcl.setUrl("http://sztv.cutv.com/" + url);
			wcl.setImg_url(img.attr("src"));
			wcl.setMyabstract(content);
			wcl.setDatetime(VolleyHelper.sdfDate(new Date()));
			list.add(wcl);
		}

		return list;
	}

	// 请求发送方法返回String用于json数据的解析
	public static synchronized String request(String httpUrl, String httpArg) {
		String result = null;

		StringBuffer sbf = new StringBuffer();
		httpUrl = httpUrl + "?" + httpArg;

		try {
			URL url = new URL(httpUrl);

			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setRequestMethod("GET");

			// 填入apikey
			connection
					.setRequestProperty("apikey", "YOUR_API_KEY");
			connection.connect();
			InputStream is = connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(

			is, "UTF-8"));
			String strRead = null;
			// Each line gets "\r\n" appended, so the result always ends with a line break.
			while ((strRead = reader.readLine()) != null) {
				sbf.append(strRead);
				sbf.append("\r\n");
			}
			reader.close();

			result = sbf.toString();

		} catch (Exception e) {
			// Any failure, including an error status that makes getInputStream throw, is only
			// printed, and null is returned.
			e.printStackTrace();

		}
		return result;

	}

	// 将Date类型格式化成String
	@SuppressLint("SimpleDateFormat")
	public static String sdfDate(Date time) {
		// The pattern gives a four-digit year, then a two-digit month and day, joined by hyphens
		// in the default time zone.
		SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");

		return sf2.format(time);
	}

}

/*
 * Static tables and helpers shared by the screens. They hold grid icon ids that pair with string
 * arrays, listing page addresses with their suffixes, and API addresses with query prefixes. There
 * is also a network check with a settings dialog, and a conversion of API news entries into the
 * app's news type. Each query prefix ends in "page=", so callers append a page number.
 */
package com.dradefen.itwindcloudinformationproject.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.dradefen.itwindcloudinformationproject.R;
import com.dradefen.itwindcloudinformationproject.entity.AppleInfo;
import com.dradefen.itwindcloudinformationproject.entity.ViewPagerBeanInfo;
import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.view.Effectstype;
import com.dradefen.itwindcloudinformationproject.view.NiftyDialogBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用到的一些静态数据
 *
 */
public class MainFinal {
	// 第一个垂直页面上的图片
	public static int[] mImageIds1 = new int[] { R.drawable.ico0,
			R.drawable.ico1, R.drawable.ico_2, R.drawable.ico_3,
			R.drawable.ico4, R.drawable.ico5 };
	// 第二个垂直页面上的图片
	public static int[] mImageIds2 = new int[] { R.drawable.ico6,
			R.drawable.ico7, R.drawable.ico8, R.drawable.ico9 };

	// 要爬取网站页面的网址
	// 睿智观察
	public static String url_intent = "http://sztv.cutv.com/media/guancha/";
	// 移动梦坊
	public static String url_yidong = "http://sztv.cutv.com/media/net/";
	// 电商世界
	public static String url_dianzi = "http://sztv.cutv.com/media/commerce/";
	// 通信热点
	public static String url_newIt = "http://sztv.cutv.com/media/it/";
	// 创客AZ
	public static String url_guangdian = "http://sztv.cutv.com/media/news/";
	// 达人英姆
	public static String url_jingyin = "http://sztv.cutv.com/media/renwu/";

	// ios数据API
	public static String url_iphone = "http://apis.baidu.com/txapi/apple/apple";
	/**
	 * A caller appending page 2 gets "num=10&page=2", which request joins to url_iphone after a
	 * "?".
	 */
	public static String httpArg_iphone = "num=10&page=";
	// 安卓资讯API
	public static String url_android = "http://apis.baidu.com/songshuxiansheng/real_time/search_news";
	/**
	 * The keyword is URL-encoded with the platform default charset before it goes into the query.
	 */
	public static String httpArg_ard = "keyword="
			+ URLEncoder.encode("安卓") + "&count=10&page=";
	// 新机曝光资讯参数
	public static String httpArg_xinji = "keyword=" + URLEncoder.encode("新机曝光")
			+ "&count=10&page=";

	// 新浪设备资讯
	static String url_newlight = "http://tech.sina.com.cn/mobile/tag/%E6%96%B0%E6%9C%BA%E6%9B%9D%E5%85%89";

	/**
	 * Holds the six listing addresses above in declaration order; url_newlight is not among them,
	 * and url_all_stern below also has six entries.
	 */
	public static String[] url_all = new String[] { url_intent, url_yidong,
			url_dianzi, url_newIt, url_guangdian, url_jingyin };

	public static String[] url_all_stern = new String[] { "list_139_",
			"list_140_", "list_620_", "list_141_", "list_138_", "list_142_" };
	public static int[] img_draw = new int[] { R.drawable.theme_default,
			R.drawable.theme_blue, R.drawable.theme_green };

	/**
	 * Pairs each gridstr1 string with the icon id at the same index. gridstr1 may have at most six
	 * entries, since a seventh would index past mImageIds1; with fewer entries the later icons go
	 * unused.
	 */
	public static List<ViewPagerBeanInfo> getbeans1(Context c) {
		List<ViewPagerBeanInfo> list1 = new ArrayList<ViewPagerBeanInfo>();
		String[] str = c.getResources().getStringArray(R.array.gridstr1);

		for (int i = 0; i < str.length; i++) {
			ViewPagerBeanInfo bean = new ViewPagerBeanInfo();
			bean.setName(str[i]);
			bean.setId(mImageIds1[i]);
			list1.add(bean);

		}
		return list1;
	}

	/**
	 * Same pairing for gridstr2 with mImageIds2, which allows at most four entries.
	 */
	public static List<ViewPagerBeanInfo> getbeans2(Context c) {
		List<ViewPagerBeanInfo> list2 = new ArrayList<ViewPagerBeanInfo>();
		String[] str = c.getResources().getStringArray(R.array.gridstr2);
		for (int i = 0; i < str.length; i++) {
			ViewPagerBeanInfo bean = new ViewPagerBeanInfo();
			bean.setName(str[i]);
			bean.setId(mImageIds2[i]);
			list2.add(bean);
		}
		return list2;
	}

	// 判断网络连接状态方法
	public static boolean isConn(Context context) {
		boolean bisConnFlag = false;
		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = conManager.getActiveNetworkInfo(); // 获取当前活动的网络信息
		// A null active network means there is no connection, so the flag stays false; otherwise
		// the result is whether that network is available.
		if (network != null) { // 判断网络是否已经连接
			bisConnFlag = conManager.getActiveNetworkInfo().isAvailable();
		}
		return bisConnFlag;
	}

	// 当网络不可用时做一个对话框,
	public static void showNoNetWorkDlg(final Context context) {

		// The shared builder from getInstance is set up with the app name, the no-network message
		// and the launcher icon, and a tap outside cancels it. The first button opens wireless
		// settings and the second only dismisses the dialog.
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
				.getInstance(context);
		Effectstype effect = Effectstype.Fall;
		dialogBuilder
				.withTitle(
						context.getResources().getString(R.string.app_name))//
				.withDividerColor("#11000000")
				.withMessage(
						context.getResources().getString(R.string.nointent))//
				.withIcon(
						context.getResources().getDrawable(R.drawable.ic_launcher))//
				.isCancelableOnTouchOutside(true).withDuration(700)//
				.withEffect(effect)//

				.withButton1Text(
						context.getResources().getString(R.string.setting))//
				.withButton2Text(
						context.getResources().getString(R.string.know))//
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = null;
						// Above API level 10 the public settings action is used; older systems get
						// an explicit component for the wireless settings screen.
						if (Build.VERSION.SDK_INT > 10) {
							intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);

						} else {
							intent = new Intent();
							intent.setClassName("com.android.settings",
									"com.android.settings.WirelessSettings");
						}
						context.startActivity(intent);
						dialogBuilder.dismiss();
					}
				})//
				.setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
					}
				}).show();
	}

	/**
	 * Copies each API entry into a new WindCloudnewsInfo, keeping the order. picUrl becomes
	 * img_url, description becomes the abstract and ctime the date. An empty list gives an empty
	 * result.
	 */
	public static ArrayList<WindCloudnewsInfo> listPackedIn(
			List<AppleInfo.newsListInfo> list) {

		ArrayList<WindCloudnewsInfo> data_list = new ArrayList<WindCloudnewsInfo>();
		for (int i = 0; i < list.size(); i++) {
			WindCloudnewsInfo wci = new WindCloudnewsInfo();
			wci.setTitle(list.get(i).getTitle());
			wci.setUrl(list.get(i).getUrl());
			wci.setImg_url(list.get(i).getPicUrl());
			wci.setMyabstract(list.get(i).getDescription());
			wci.setDatetime(list.get(i).getCtime());
			data_list.add(wci);
		}
		return data_list;
	}

}

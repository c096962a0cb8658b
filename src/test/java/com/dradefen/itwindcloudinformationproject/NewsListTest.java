/*
 * Robolectric tests of the news lists against a NewsServer started before and stopped after each
 * test. Helpers launch a list screen with a "type" extra, wait until its list is visible, drag it
 * to pull down or up, and count the server's recorded requests by substring. Tests cover section
 * pages and API lists, paging by pull and by footer tap with refresh back to page 1 and no request
 * past page 5, the no-network dialog, failure dialogs, and opening and sharing an article.
 */
package com.dradefen.itwindcloudinformationproject;

import static com.dradefen.itwindcloudinformationproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.ui.AllInformationActivity;
import com.dradefen.itwindcloudinformationproject.ui.AppleNewsActivity;
import com.dradefen.itwindcloudinformationproject.ui.WebViewActivity;

import com.dradefen.itwindcloudinformationproject.util.MainFinal;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import news.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
	NewsServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
	}

	@After
	public void stop() {
		stopServer(server);
	}

	/**
	 * Builds and sets up the screen with its "type" extra; returning the controller lets a test
	 * pause and resume the same activity.
	 */
	static <T extends Activity> ActivityController<T> start(Class<T> screen, int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static <T extends Activity> T open(Class<T> screen, int type) {
		return start(screen, type).get();
	}

	static ListView list(Activity activity) throws InterruptedException {
		final ListView list = (ListView) activity.findViewById(R.id.all_xlistview);
		// Waits until the list turns visible before any test reads its rows.
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		return list;
	}

	@Test
	public void siteListShowsSectionPage() throws Exception {
		Activity activity = open(AllInformationActivity.class, 2);
		ListView list = list(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
		assertEquals("电商世界", text(activity.getWindow().getDecorView(), R.id.main_top_title));
		// The first screen must be page 1 of the commerce section at the server's page size.
		assertEquals(page(server, "commerce", NewsServer.PAGE_SIZE, 1), titles(list));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// Child 0 is the XListView header, so the first news row is child 1.
		View row = list.getChildAt(1);
		assertEquals("双十二电商战报", text(row, R.id.information_itme_titletv));
		assertEquals("平台成交再创新高", text(row, R.id.information_itme_texttv));
		assertEquals(today, text(row, R.id.information_itme_timetv));
	}

	@Test
	public void apiListsShowTheirNews() throws Exception {
		ListView iosList = list(open(AppleNewsActivity.class, 0));
		List<WindCloudnewsInfo> ios = shown(iosList);
		assertEquals(page(server, "apple", 10, 1), titles(iosList));
		assertEquals("系统更新修复漏洞详解", ios.get(0).getMyabstract());
		assertEquals("2026-11-01", ios.get(0).getDatetime());
		String[] keywords = { "安卓", "新机曝光" };
		// Types 1 and 2 must each show three items whose title or abstract contains keywords[type
		// - 1].
		for (int type = 1; type <= 2; type++) {
			List<WindCloudnewsInfo> news = shown(list(open(AppleNewsActivity.class, type)));
			assertEquals(3, news.size());
			for (WindCloudnewsInfo item : news) {
				assertTrue((item.getTitle() + item.getMyabstract()).contains(keywords[type - 1]));
			}
		}
	}

	long asked(String part) {
		// Substring match, so "page=1" would also count a "page=10" request.
		return server.requests.stream().filter(r -> r.contains(part)).count();
	}

	static void pullUp(ListView list) {
		// The numbers after the list fall from 300 to 50 here and rise from 50 to 350 in pullDown,
		// giving an upward and a downward drag.
		drag(list, 100, 300, 200, 100, 50);
	}

	static void pullDown(ListView list) {
		drag(list, 100, 50, 150, 250, 350);
	}

	@Test
	public void pullingPagesThroughSiteList() throws Exception {
		final ListView list = list(open(AllInformationActivity.class, 0));
		pullUp(list);
		idle(3000);
		// Loading replaces the rows instead of appending, so the titles must equal page 2 alone.
		waitFor(() -> titles(list).equals(page(server, "guancha", NewsServer.PAGE_SIZE, 2)));
		// Exactly one page-2 request shows that the pull fired onLoadMore once.
		assertEquals(1, asked("http://sztv.cutv.com/media/guancha/list_139_2.shtml"));
		// After the load, the header's refresh-time label shows today's date.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(list, R.id.xlistview_header_time));
		pullDown(list);
		idle(2000);
		assertEquals(page(server, "guancha", NewsServer.PAGE_SIZE, 1), titles(list));
		// n is a final copy because a lambda can capture only effectively final locals.
		for (int p = 2; p <= 5; p++) {
			final int n = p;
			pullUp(list);
			idle(3000);
			waitFor(() -> titles(list).equals(page(server, "guancha", NewsServer.PAGE_SIZE, n)));
		}
		// A sixth pull must neither ask for page 6 nor ask again for page 5; the 300 ms sleep
		// gives any stray background request time to reach the server.
		pullUp(list);
		idle(3000);
		Thread.sleep(300);
		assertEquals(0, asked("list_139_6"));
		assertEquals(1, asked("list_139_5"));
	}

	@Test
	public void footerPagesThroughApiList() throws Exception {
		final ListView list = list(open(AppleNewsActivity.class, 0));
		// Tapping the footer works only because the screen turned load-more on, since XListView
		// sets the click listener only then.
		View footer = list.findViewById(R.id.xlistview_footer_content);
		footer.performClick();
		idle(2000);
		waitFor(() -> titles(list).equals(page(server, "apple", 10, 2)));
		// The API pages by query parameters, 10 items per page.
		assertEquals(1, asked("num=10&page=2"));
		pullDown(list);
		idle(2000);
		assertEquals(page(server, "apple", 10, 1), titles(list));
		for (int p = 2; p <= 5; p++) {
			final int n = p;
			footer.performClick();
			idle(2000);
			// Page 2 was already requested once before the refresh, so its count must reach 2;
			// pages 3 to 5 are asked for once each.
			waitFor(() -> asked("page=" + n) == (n == 2 ? 2 : 1) && titles(list).equals(page(server, "apple", 10, n)));
		}
		footer.performClick();
		idle(2000);
		Thread.sleep(300);
		// The extra tap after page 5 must not ask for page 5 again.
		assertEquals(1, asked("page=5"));
	}

	@Test
	public void noNetworkShowsDialogAndRequestsNothing() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screens show the nointent dialog and send no request.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity site = open(AllInformationActivity.class, 0);
		idle(1000);
		assertEquals(string(R.string.nointent), message(dialog()));
		// OK opens the wireless settings screen and closes the dialog.
		dialog().findViewById(R.id.btnok).performClick();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(site).getNextStartedActivity().getAction());
		assertFalse(dialog().isShowing());
		// The API screen shows the same dialog, and cancel only closes it.
		open(AppleNewsActivity.class, 0);
		idle(1000);
		Dialog shown = dialog();
		assertTrue(shown.isShowing());
		shown.findViewById(R.id.btncancel).performClick();
		assertFalse(shown.isShowing());
		Thread.sleep(300);
		// The 300 ms sleep leaves time for any background request before checking that none
		// arrived.
		assertTrue(server.requests.isEmpty());
	}

	@Test
	public void failuresShowTheirDialogs() throws Exception {
		// a page the stand-in doesn't have; the page before it stays
		ActivityController<AllInformationActivity> site = start(AllInformationActivity.class, 2);
		ListView siteList = list(site.get());
		pullUp(siteList);
		idle(3000);
		// The failed pull shows the intenttime dialog; after pause and resume the list still holds
		// page 1 instead of being emptied.
		waitFor(() -> dialog() != null && message(dialog()).equals(string(R.string.intenttime)));
		site.pause().resume();
		assertEquals(page(server, "commerce", NewsServer.PAGE_SIZE, 1), titles(siteList));
		// a page that can't be parsed: OK asks for it again
		String saved = MainFinal.url_all[0];
		MainFinal.url_all[0] = server.url(0);
		try {
			open(AllInformationActivity.class, 0);
			waitFor(() -> message(dialog()).equals(string(R.string.service)));
			final Dialog first = dialog();
			first.findViewById(R.id.btnok).performClick();
			// OK sends the same request again, making the count 2, and a new dialog appears once
			// that request fails too.
			waitFor(() -> asked(server.url(0)) == 2 && dialog() != first);
		} finally {
			MainFinal.url_all[0] = saved;
		}
		// the API list when a later page fails; pulling down keeps page 1
		final Dialog last = dialog();
		ListView apiList = list(open(AppleNewsActivity.class, 0));
		// Closing the socket leaves a port with nothing listening; setting it as http.proxyPort
		// makes the next page request fail.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		apiList.findViewById(R.id.xlistview_footer_content).performClick();
		idle(2000);
		waitFor(() -> dialog() != last && message(dialog()).equals(string(R.string.service)));
		pullDown(apiList); // back to the top, then pull
		pullDown(apiList);
		idle(2000);
		assertEquals(page(server, "apple", 10, 1), titles(apiList));
	}

	/** Taps the second row of the first site list and opens what it starts. */
	WebViewActivity openArticle() throws Exception {
		Activity activity = open(AllInformationActivity.class, 0);
		ListView list = list(activity);
		// Child 2 is the second news row after the header, so position 2 maps to shown item index
		// 1.
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		// The row's item arrives as the Serializable extra "news".
		WindCloudnewsInfo item = (WindCloudnewsInfo) intent.getSerializableExtra("news");
		assertEquals(shown(list).get(1).getTitle(), item.getTitle());
		// The article screen is built from that same intent, so it receives the item.
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void rowOpensArticle() throws Exception {
		WebViewActivity article = openArticle();
		WebView web = (WebView) article.findViewById(R.id.information_body_webview);
		// The web view must load the item's url, which is the server's url(1).
		assertEquals(server.url(1), shadowOf(web).getLastLoadedUrl());
		article.findViewById(R.id.web_back).performClick();
		assertTrue(article.isFinishing());
	}

	@Test
	public void shareSendsTitleAbstractAndUrl() throws Exception {
		WebViewActivity article = openArticle();
		article.findViewById(R.id.it_share).performClick();
		// Sharing wraps ACTION_SEND in a chooser, so the send intent is read from the chooser's
		// EXTRA_INTENT.
		Intent chooser = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("芯片产业链观察") && text.contains("芯片产业链观察的深度观察") && text.contains(server.url(1)));
	}
}

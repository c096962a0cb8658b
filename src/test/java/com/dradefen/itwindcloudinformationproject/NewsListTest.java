package com.dradefen.itwindcloudinformationproject;

import static com.dradefen.itwindcloudinformationproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.ui.AllInformationActivity;
import com.dradefen.itwindcloudinformationproject.ui.AppleNewsActivity;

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

	static <T extends Activity> T open(Class<T> screen, int type) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static ListView list(Activity activity) throws InterruptedException {
		final ListView list = (ListView) activity.findViewById(R.id.all_xlistview);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
		return list;
	}

	@Test
	public void siteListShowsSectionPage() throws Exception {
		Activity activity = open(AllInformationActivity.class, 2);
		ListView list = list(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.loading_layout).getVisibility());
		assertEquals("电商世界", text(activity.getWindow().getDecorView(), R.id.main_top_title));
		assertEquals(page(server, "commerce", NewsServer.PAGE_SIZE, 1), titles(list));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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
		for (int type = 1; type <= 2; type++) {
			List<WindCloudnewsInfo> news = shown(list(open(AppleNewsActivity.class, type)));
			assertEquals(3, news.size());
			for (WindCloudnewsInfo item : news) {
				assertTrue((item.getTitle() + item.getMyabstract()).contains(keywords[type - 1]));
			}
		}
	}
}

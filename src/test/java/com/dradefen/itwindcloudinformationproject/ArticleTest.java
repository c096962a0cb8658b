package com.dradefen.itwindcloudinformationproject;

import static com.dradefen.itwindcloudinformationproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.ui.AllInformationActivity;
import com.dradefen.itwindcloudinformationproject.ui.WebViewActivity;

import news.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	NewsServer server;
	WindCloudnewsInfo item;

	@Before
	public void start() throws Exception {
		server = startServer();
	}

	@After
	public void stop() {
		stopServer(server);
	}

	/** Taps the second row of the first site list and opens what it starts. */
	WebViewActivity openArticle() throws Exception {
		Activity activity = NewsListTest.open(AllInformationActivity.class, 0);
		ListView list = NewsListTest.list(activity);
		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		item = (WindCloudnewsInfo) intent.getSerializableExtra("news");
		assertEquals(shown(list).get(1).getTitle(), item.getTitle());
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	@Test
	public void rowOpensArticle() throws Exception {
		WebViewActivity article = openArticle();
		WebView web = (WebView) article.findViewById(R.id.information_body_webview);
		assertEquals(server.url(1), shadowOf(web).getLastLoadedUrl());
		article.findViewById(R.id.web_back).performClick();
		assertTrue(article.isFinishing());
	}

	@Test
	public void shareSendsTitleAbstractAndUrl() throws Exception {
		WebViewActivity article = openArticle();
		article.findViewById(R.id.it_share).performClick();
		Intent chooser = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("芯片产业链观察") && text.contains("芯片产业链观察的深度观察") && text.contains(server.url(1)));
	}
}

/*
 * Models the iOS news API reply: a newslist array of items, read only through getters.
 */
package com.dradefen.itwindcloudinformationproject.entity;

import java.util.List;

/**
 * ios资讯API返回的json
 *
 */
public class AppleInfo {

	private List<newsListInfo> newslist;

	public List<newsListInfo> getNewslist() {
		return newslist;
	}

	/**
	 * One newslist element; all five values, ctime included, stay plain strings, so no date
	 * parsing or URL checks happen here.
	 */
	public static class newsListInfo {
		private String title;
		private String url;
		private String picUrl;
		private String description;
		private String ctime;

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public String getDescription() {
			return description;
		}

		public String getCtime() {
			return ctime;
		}
	}
}

/*
 * One news item with mutable title, url, image address, abstract and date strings. Being
 * Serializable lets it travel in an Intent extra, as when a list row starts the article screen
 * with it under "news".
 */
package com.dradefen.itwindcloudinformationproject.entity;

import java.io.Serializable;

/**
 * 一条资讯：标题、网址、图片地址、摘要和日期
 *
 */
public class WindCloudnewsInfo implements Serializable {

	/**
	 * Declared explicitly so deserializing does not depend on the JVM-computed version, which
	 * changes whenever the class's members change.
	 */
	private static final long serialVersionUID = 1L;

	private String title;
	private String url;
	private String img_url;
	private String myabstract;
	private String datetime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public String getMyabstract() {
		return myabstract;
	}

	public void setMyabstract(String myabstract) {
		this.myabstract = myabstract;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}

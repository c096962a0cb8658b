/*
 * Models the reply of the Android news and new-phone feeds: the items sit two levels down, under
 * retData and then data, as WindCloudnewsInfo objects.
 */
package com.dradefen.itwindcloudinformationproject.entity;

import java.util.ArrayList;

/**
 * 安卓资讯和新机曝光API返回的json
 *
 */
public class CellphoneInfo {

	private RetData retData;

	public RetData getRetData() {
		return retData;
	}

	public static class RetData {
		private ArrayList<WindCloudnewsInfo> data;

		public ArrayList<WindCloudnewsInfo> getData() {
			return data;
		}
	}
}

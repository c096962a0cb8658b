/*
 * Binds a list of news items to list rows. getView reuses recycled rows through a ViewHolder tag,
 * fills in the title, abstract and time, and loads each item's picture with Volley's
 * NetworkImageView. Image requests go through the RequestQueue chosen in the constructor, and each
 * load builds its own ImageLoader backed by a small in-memory bitmap cache.
 */
package com.dradefen.itwindcloudinformationproject.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.dradefen.itwindcloudinformationproject.R;
import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.util.InitRequestQueue;

import java.util.ArrayList;

/**
 * ListView 的适配器
 * 
 */
public class XListViewAdapter extends BaseAdapter {

	// 定义填充器
	LayoutInflater inflater = null;

	// 定义集合对象
	ArrayList<WindCloudnewsInfo> list;

	Context context;

	RequestQueue requestQueue = null;

	/**
	 * The list is kept by reference, not copied; a null list shows as empty. The queue is
	 * InitRequestQueue.mRequestQueue when set, else the one getRequestQueue returns.
	 */
	public XListViewAdapter(ArrayList<WindCloudnewsInfo> list, Context context) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.context = context;

		// 得到申请的队列
		requestQueue = InitRequestQueue.mRequestQueue == null ? InitRequestQueue
				.getRequestQueue(context) : InitRequestQueue.mRequestQueue;

	}

	@Override
	public int getCount() {
		// Because getCount is 0 for a null list, the ListView asks getView for no rows, and
		// getView reads the list without checking for null.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as its id, so ids shift when items are inserted or removed.
		return position;
	}

	@SuppressLint("InflateParams") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		// A row is inflated only when no recycled view is offered, and the holder stored as its
		// tag avoids repeating the findViewById lookups when the row is reused.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.information_item_layout,
					null);
			vh = new ViewHolder();
			vh.img = (NetworkImageView) convertView
					.findViewById(R.id.information_itme_img);
			vh.title = (TextView) convertView
					.findViewById(R.id.information_itme_titletv);
			vh.text = (TextView) convertView
					.findViewById(R.id.information_itme_texttv);
			vh.time = (TextView) convertView
					.findViewById(R.id.information_itme_timetv);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// The placeholder and error images are set on every bind, so a reused row shows the
		// placeholder while the new URL loads or when it fails.
		vh.img.setDefaultImageResId(R.drawable.default_img);
		vh.img.setErrorImageResId(R.drawable.default_img);
		vh.title.setText(list.get(position).getTitle());
		vh.text.setText(list.get(position).getMyabstract());
		vh.time.setText(list.get(position).getDatetime());
		showImageByNetworkImageView(vh.img, list.get(position).getImg_url());

		return convertView;
	}

	static final class ViewHolder {
		NetworkImageView img;
		TextView title;
		TextView text;
		TextView time;
	}

	public synchronized void showImageByNetworkImageView(NetworkImageView nt,
			String url) {
		// LruCache counts entries by default, so this cache holds at most 30 bitmaps, and a new
		// cache is created on every call.
		final LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(
				30);// 建立LruCache

		// 缓存内容
		ImageLoader.ImageCache imageCache = new ImageLoader.ImageCache() {
			@Override
			public void putBitmap(String key, Bitmap value) {
				lruCache.put(key, value);
			}

			@Override
			public Bitmap getBitmap(String key) {
				return lruCache.get(key);
			}
		};

		// 得到ImageLoader
		ImageLoader imageLoader = new ImageLoader(requestQueue, imageCache);

		// 传送给NetworkImageView控件
		nt.setImageUrl(url, imageLoader);

	}

}

/*
 * Shows a pull-to-refresh list of news for the category given by the "type" extra, fetched as HTML
 * and parsed into WindCloudnewsInfo items. The first request uses the type's base URL. Load-more
 * requests the next numbered page and appends each parsed page to all_list, while refresh drops
 * the newest page and shows the one before it. Failures show a dialog, and after a parse failure
 * its OK button repeats the request.
 */
package com.dradefen.itwindcloudinformationproject.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradefen.itwindcloudinformationproject.BaseActivity;
import com.dradefen.itwindcloudinformationproject.R;
import com.dradefen.itwindcloudinformationproject.adapter.XListViewAdapter;
import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.util.DataReturning;
import com.dradefen.itwindcloudinformationproject.util.MainFinal;
import com.dradefen.itwindcloudinformationproject.util.VolleyHelper;
import com.dradefen.itwindcloudinformationproject.view.Effectstype;
import com.dradefen.itwindcloudinformationproject.view.NiftyDialogBuilder;
import com.dradefen.itwindcloudinformationproject.view.XListView;

import java.util.ArrayList;
import java.util.Date;

public class AllInformationActivity extends BaseActivity implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener {
	TextView title;
	RelativeLayout toplayout = null;
	LinearLayout loading_layout = null;
	private XListView mListView;
	private Handler mHandler;
	/**
	 * all_list.get(n-1) holds page n, so page follows its size.
	 */
	private ArrayList<ArrayList<WindCloudnewsInfo>> all_list = new ArrayList<ArrayList<WindCloudnewsInfo>>();
	/**
	 * Holds the items of the page last loaded or restored; onItemClick reads from it.
	 */
	private ArrayList<WindCloudnewsInfo> data_list = new ArrayList<WindCloudnewsInfo>();
	
	XListViewAdapter xAdapter= null;
	Resources resources = null;
	Intent intent = null;
	/**
	 * Starts at 1 before anything loads, so the first load-more asks for page 2, and onResume
	 * skips rebinding until a second page exists.
	 */
	int page = 1;
	int type = 0;
	String url = null;
	boolean bintent = false;
	String str = null;

	@Override
	public void onCreateView() {
		setContentView(R.layout.all_listview_layout);
	}
	@Override
	public void findViewById() {
		resources = getResources();
		intent = getIntent();
		if(intent != null){
			type = intent.getIntExtra("type", 0);
		}
		toplayout = (RelativeLayout) findViewById(R.id.all_layout_top);
		loading_layout = (LinearLayout) findViewById(R.id.loading_layout);
		title = (TextView) findViewById(R.id.main_top_title);
		// Types 0 to 2 read gridstr1 directly and types 3 to 5 read gridstr2 at type minus 3, so
		// type 5 gives gridstr2[2]. The same string titles the error dialog.
		str = type<3 ? resources.getStringArray(R.array.gridstr1)[type] : resources.getStringArray(R.array.gridstr2)[type-3];
		title.setText(str);
		// xlistview展示listview
		mListView = (XListView) findViewById(R.id.all_xlistview);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		mHandler = new Handler();
		toplayout.findViewById(R.id.main_top_menuimg).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}
	@Override
	public void controlLayer() {
		// If the first check fails, the no-network dialog is shown and the connection is checked
		// once more; data is requested only if that second check passes.
		bintent = MainFinal.isConn(this);
		if(!bintent){
			MainFinal.showNoNetWorkDlg(this);
			bintent = MainFinal.isConn(this);
		}
		url = MainFinal.url_all[type];
			if(bintent){
				requestData();
			}
			
	}
	// 请求数据
	private void requestData() {
		VolleyHelper.htmlStringRequest(url, this, new DataReturning() {
			
			@Override
			public void success_data(String result) {
				try {
					data_list = VolleyHelper.jsouphtml1(result);
					all_list.add(data_list);
					page = all_list.size();
					bindData();
					// Only the first success swaps the loading layout for the list, because later
					// pages find it already hidden.
					if(loading_layout.getVisibility() == LinearLayout.VISIBLE){
						loading_layout.setVisibility(LinearLayout.GONE);
						mListView.setVisibility(LinearLayout.VISIBLE);
					}
				} catch (Exception e) {
					dialogShow(resources.getString(R.string.service),true);
				}
			}
			
			@Override
			public void failing_data(String result) {
				dialogShow(resources.getString(R.string.intenttime),false);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(page>1){
			bindData();
		}
	}
	private void bindData() {
		xAdapter = new XListViewAdapter(all_list.get(page-1), getApplicationContext());
		mListView.setAdapter(xAdapter);
	}
	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (page > 1) {
					--page;
					data_list = all_list.get(page-1);
					// After the decrement, index page is the last list, so this drops the newest
					// page. With three pages loaded, page becomes 2, data_list takes all_list[1]
					// and all_list[2] is removed.
					all_list.remove(page);
					bindData();
				}
				onLoad();
			}
		}, 2000);
	}
	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (page != 5) {
					// This asks for the page after the current one: with page 2, the URL is the
					// base, then the type's stern part, then 3 and ".shtml". page itself only
					// moves when that request succeeds, and at page 5 nothing is requested.
					url = MainFinal.url_all[type]+MainFinal.url_all_stern[type]+(page+1)+".shtml";
					requestData();
				}
				onLoad();
			}
		}, 3000);
	}
	// 跳转到WebViewActivity
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, WebViewActivity.class);
		// position is reduced by one before indexing data_list, so row positions are taken to run
		// one ahead of the data.
		intent.putExtra("news", data_list.get(position - 1));
		startActivity(intent);
	}
	private void onLoad() {
		// This is called after both refresh and load-more, whether or not anything was requested,
		// to end both list states and stamp the time.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(VolleyHelper.sdfDate(new Date()));
	}
	/*================================================================
	 * 扩展部分
	 ================================================================*/
	// 显示自定义对话框，b为true时确定按钮会重新请求数据
	public void dialogShow(String msg,final boolean b){
		final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(this);
		Effectstype effect = Effectstype.Fall;
		dialogBuilder.withTitle(str)
				.withDividerColor("#11000000")
				.withMessage(msg)
		        .withIcon(getResources().getDrawable(R.drawable.logo))
				.isCancelableOnTouchOutside(true)
				.withDuration(700)
				.withEffect(effect)
				.withButton1Text(resources.getString(R.string.ok))
				.withButton2Text(resources.getString(R.string.cancel))
		        .setButton1Click(new View.OnClickListener() {
		            
					@Override
		            public void onClick(View v) {
						if(b){
							requestData();
						}
		            	dialogBuilder.dismiss();
		            }
		        })
		        .setButton2Click(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
		            	 dialogBuilder.dismiss();
					}
				}).show();
	}
	
}

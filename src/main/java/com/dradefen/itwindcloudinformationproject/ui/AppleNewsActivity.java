/*
 * Shows a paged list of news for one of three categories chosen by the "type" extra, loading JSON
 * through deResult and parsing it with Gson. Type 0 is parsed as AppleInfo and its news list
 * converted by MainFinal.listPackedIn; any other type is parsed as CellphoneInfo and its retData
 * data is used directly. page is raised before each load-more request and lowered again if it
 * fails. Refresh drops the newest page and shows the previous one.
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
import com.dradefen.itwindcloudinformationproject.entity.AppleInfo;
import com.dradefen.itwindcloudinformationproject.entity.CellphoneInfo;
import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.util.DataReturning;
import com.dradefen.itwindcloudinformationproject.util.MainFinal;
import com.dradefen.itwindcloudinformationproject.util.VolleyHelper;
import com.dradefen.itwindcloudinformationproject.view.Effectstype;
import com.dradefen.itwindcloudinformationproject.view.NiftyDialogBuilder;
import com.dradefen.itwindcloudinformationproject.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

public class AppleNewsActivity extends BaseActivity implements
		XListView.IXListViewListener, AdapterView.OnItemClickListener,View.OnClickListener {
	TextView title;
	LinearLayout loading_layout = null;
	RelativeLayout toplayout = null;
	Resources resources = null;
	private XListView mListView;
	private Handler mHandler;
	private ArrayList<WindCloudnewsInfo> data_list = new ArrayList<WindCloudnewsInfo>();
	ArrayList<ArrayList<WindCloudnewsInfo>> all_list = new ArrayList<ArrayList<WindCloudnewsInfo>>();
	XListViewAdapter xAdapter = null;
	Intent intent = null;
	/**
	 * This is the page number passed to deResult; it starts at 1 and is raised before each
	 * load-more request.
	 */
	int page = 1;
	int type = 0;
	boolean bintent = false;

	@Override
	public void onCreateView() {
		setContentView(R.layout.all_listview_layout);

	}

	@Override
	public void findViewById() {
		intent = getIntent();
		if(intent != null){
			type = intent.getIntExtra("type", 0);
		}
		resources = getResources();
		toplayout = (RelativeLayout) findViewById(R.id.all_layout_top);
		loading_layout = (LinearLayout) findViewById(R.id.loading_layout);
		title = (TextView) toplayout.findViewById(R.id.main_top_title);
		// Types 0 to 2 come from the first grid's last three entries, so the title is read at type
		// plus 3: type 1 gives gridstr1[4]. The dialog title uses the same index.
		title.setText(resources.getStringArray(R.array.gridstr1)[type+3]);
		toplayout.findViewById(R.id.main_top_menuimg).setOnClickListener(this);

		mListView = (XListView) findViewById(R.id.all_xlistview);
		mListView.setPullLoadEnable(true);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);
		mHandler = new Handler();
	}

	@Override
	public void controlLayer() {
		// A failed check shows the no-network dialog and checks again once; only a passing second
		// check starts the request.
		bintent = MainFinal.isConn(this);
		if(!bintent){
			MainFinal.showNoNetWorkDlg(this);
			bintent = MainFinal.isConn(this);
		}
		// request declares Exception, so any exception thrown while starting it is shown with the
		// intenttime message.
		try {
			if (bintent) {
				request();
			}
		} catch (Exception e) {
			dialogShow(resources.getString(R.string.intenttime));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	private void request() throws Exception {
		deResult(type, page, new DataReturning() {

			@Override
			public void success_data(String result) {
				Gson gson = new Gson();
				if (type == 0) {
					AppleInfo ai = gson.fromJson(result, AppleInfo.class);
					data_list = MainFinal.listPackedIn(ai.getNewslist());
				} else {
					CellphoneInfo ci = gson.fromJson(result,CellphoneInfo.class);
					data_list = ci.getRetData().getData();
				}
				// Each success appends one page to all_list and shows it, leaving data_list
				// pointing at the newest page, which onItemClick reads.
				all_list.add(data_list);
				bindData();
				// Only the first success swaps the loading layout for the list.
				if (loading_layout.getVisibility() == LinearLayout.VISIBLE) {
					loading_layout.setVisibility(LinearLayout.GONE);
					mListView.setVisibility(LinearLayout.VISIBLE);
				}
			}

			@Override
			public void failing_data(String result) {
				// The page that failed was not added, so the counter steps back to the last one.
				if (page > 1) {
					--page;
				}
				dialogShow(resources.getString(R.string.service));
			}
		});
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
					// With three pages loaded, page becomes 2, the view shows all_list[1], and
					// then all_list[2] is removed. Because bindData reads data_list rather than
					// all_list, binding before the removal shows the same rows.
					data_list = all_list.get(page-1);
					bindData();
					all_list.remove(page);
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
				// Stops at page 5: a request is only made when a page was added.
				if (page != 5) {
					// page is raised before the request so that deResult is asked for the next
					// page; on success the new list is appended.
					++page;
					try {
						request();
					} catch (Exception e) {
						dialogShow(resources.getString(R.string.intenttime));
					}
				}
				onLoad();
			}
		}, 2000);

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
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(VolleyHelper.sdfDate(new Date()));
	}

	private void bindData() {
		// Whatever page data_list holds, last loaded or restored, is what the list shows.
		xAdapter = new XListViewAdapter(data_list, getApplicationContext());
		mListView.setAdapter(xAdapter);
	}
	/*================================================================
	 * 扩展部分
	 ================================================================*/
	// 显示自定义对话框
	public void dialogShow(String msg){
		final NiftyDialogBuilder dialogBuilder=NiftyDialogBuilder.getInstance(this);
		Effectstype effect = Effectstype.Fall;
		dialogBuilder.withTitle(resources.getStringArray(R.array.gridstr1)[type+3])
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
		            	// Both buttons only dismiss, so this dialog offers no retry.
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
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_top_menuimg:
			finish();
			break;
		default:
			break;
		}
		
	}
}

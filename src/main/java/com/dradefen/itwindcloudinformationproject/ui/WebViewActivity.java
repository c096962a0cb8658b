/*
 * Shows a news item's page in a WebView, with the window progress bar tracking the load, and
 * offers to share the item's title, abstract and link through the system chooser. The item arrives
 * as the serializable "news" extra. controlLayer reads it and loads its URL through mWebView,
 * which findViewById sets, so findViewById must run first. A failure while sharing is shown in a
 * dialog.
 */
package com.dradefen.itwindcloudinformationproject.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.dradefen.itwindcloudinformationproject.BaseActivity;
import com.dradefen.itwindcloudinformationproject.R;
import com.dradefen.itwindcloudinformationproject.entity.WindCloudnewsInfo;
import com.dradefen.itwindcloudinformationproject.view.Effectstype;
import com.dradefen.itwindcloudinformationproject.view.NiftyDialogBuilder;

/**
 * 网页详情界面
 * 
 * 
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	WebView mWebView;
	Intent intent = null;
	WindCloudnewsInfo wcl = null;
	TextView tView;
	Resources resources = null;

	@Override
	public void onCreateView() {
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.information_body_layout);
		resources = getResources();
	}

	@Override
	public void findViewById() {
		mWebView = (WebView) findViewById(R.id.information_body_webview);
		findViewById(R.id.web_back).setOnClickListener(this);
		findViewById(R.id.it_share).setOnClickListener(this);

	}

	@Override
	public void controlLayer() {
		intent = getIntent();
		if (intent != null) {

			// wcl is kept as a field because the share button reads it too. The chrome client
			// below scales WebView progress from 0–100 to the window's 0–10000 range, so 45
			// becomes 4500.
			wcl = (WindCloudnewsInfo) intent.getSerializableExtra("news");
			// 执行webView获取WebChromeClient
			mWebView.setWebChromeClient(new WebChromeClient() {
				//监听网页加载进度
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					//设置倍率
					WebViewActivity.this.setProgress(newProgress * 100);
				}
			});

			// 获取WebViewClient
			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					// Each load error shows a short toast made of the webpage string followed by
					// the error description.
					Toast.makeText(
							WebViewActivity.this,
							resources.getString(R.string.webpage) + description,
							Toast.LENGTH_SHORT).show();
				}
			});
			mWebView.loadUrl(wcl.getUrl());

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.web_back:
			finish();
			break;
		case R.id.it_share:
			// Sharing is skipped when no item was received; any exception while building or
			// starting the share is shown in the dialog with the failure string instead of
			// propagating.
			if (wcl != null) {
				try {
					shareMsg(wcl.getTitle(), wcl.getMyabstract(),
							wcl.getImg_url(), wcl.getUrl());
				} catch (Exception e) {
					dialogShow(resources.getString(R.string.failure));
				}
			}
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	// 做一个小对话框,当防止程序异常时给出提示
	public void dialogShow(final String msg) {
		// getInstance supplies the dialog builder for this context; both buttons only dismiss it,
		// and a tap outside cancels it.
		final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder
				.getInstance(this);
		Effectstype effect = Effectstype.Fall;
		dialogBuilder
				.withTitle(resources.getString(R.string.app_name))//
				.withDividerColor("#11000000").withMessage(msg)//
				.withIcon(getResources().getDrawable(R.drawable.logo))//
				.isCancelableOnTouchOutside(true)//
				.withDuration(700)//
				.withEffect(effect)//
				.withButton1Text(resources.getString(R.string.ok))//
				.withButton2Text(resources.getString(R.string.cancel))//
				.setButton1Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();

					}
				}).setButton2Click(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogBuilder.dismiss();
					}
				}).show();
	}

	// 实现分享功能的方法
	public void shareMsg(String msgTitle, String msgText, String imgPath,
			String url) {
		// The shared text is a tab and the title, a blank line, the abstract, then the URL on its
		// own line.
		Intent intent = new Intent(Intent.ACTION_SEND);
		
		intent.setType("image/*");
		intent.setType("text/plain"); // 纯文本
		intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
		intent.putExtra(Intent.EXTRA_TITLE, msgTitle);

		intent.putExtra(Intent.EXTRA_TEXT, "\t" + msgTitle + "\n\n" + msgText
				+ "\n" + url);
		// The chooser is titled with the fx string and lets the user pick the receiving app.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent,
				resources.getString(R.string.fx)));
	}

}

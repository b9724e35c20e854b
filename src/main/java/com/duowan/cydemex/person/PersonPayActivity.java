/*
 * Payment screen that takes an order url and fetches the order text from it over OkHttp while a
 * loading box is shown. It then hands the response body to the pay SDK's PayTask. The activity
 * finishes when the url is missing, when the order request fails, or after the payment call
 * returns.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.log.MLog;

public class PersonPayActivity extends MakeFriendsActivity {
	private static final String KEY_URL = "key_url";
	private LoadingTipBox loadingTipBox;

	private static final String TAG = "PersonPayActivity";
	
	/**
	 * Entry point for callers; the url travels in the intent under KEY_URL.
	 */
	public static void startActivity(Context context, String url) {
		Intent intent = new Intent(context, PersonPayActivity.class);
		intent.putExtra(KEY_URL, url);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(KEY_URL);
		// A null or empty url finishes the screen at once, before any dialog or request.
		if (url == null || url.isEmpty()) {
			finish();
			return;
		}
		loadingTipBox = new LoadingTipBox(this);
		loadingTipBox.showDialog(30000);
		// The order comes from the url; it is then handed to the pay SDK.
		com.duowan.cydemex.common.httputil.OkHttpUtil.getInstance().getAsync(url, new com.duowan.cydemex.common.httputil.ResponseCallBack<String>() {
			@Override
			public void onSucceeded(okhttp3.Call call, final String body) {
				// OkHttp callbacks arrive off the UI thread, so both paths switch to it before
				// touching the dialog or finishing.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingTipBox.hideDialog();
						pay(body);
					}
				});
			}

			@Override
			public void onFailure(okhttp3.Call call, Exception e) {
				MLog.error(TAG, "order request failed", e);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadingTipBox.hideDialog();
						finish();
					}
				});
			}
		});
	}

	private void pay(String orderInfo) {
		// PayTask.pay blocks, so it runs on a new thread and finish is posted back to the UI
		// thread. If the call throws, the error is only logged and the activity stays open.
		new Thread() {
			public void run() {
				try {
					PayTask alipay = new PayTask(PersonPayActivity.this);
					alipay.pay(orderInfo, true);
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							finish();
						}
					});
				} catch (Exception e) {
					MLog.error(this, "Alipay error", e);
				}
			};
		}.start();
	}
}

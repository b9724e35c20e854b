package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.base.AppInfo;
import com.yy.pushsvc.report.PushReporter;
import com.yy.pushsvc.report.PushTokenState;
import com.yy.pushsvc.template.TemplateCallback;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.ScreenUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YYPushMsgBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "YYPushMsgBroadcastReceiver";
	private PushDBHelper mDb = null;

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (mDb == null) {
			mDb = new PushDBHelper(context);
		}

		boolean isValidIntent = false;

		try {
			if (intent.hasExtra("payload") || intent.hasExtra("NotificationPayload")) {
				String type = intent.getStringExtra("PushBroadcastType");
				if ((type != null) && type.equals("PushMsgClick")) {
					try {
						byte[] content;
						if(intent.hasExtra("payload"))
							content = intent.getByteArrayExtra("payload");
						else
							content = intent.getByteArrayExtra("NotificationPayload");

						long msgid = intent.getLongExtra("MsgID", 0l);
						int channelType = intent.getIntExtra("ChannelType", 0);
						onMessageClicked(msgid, content, channelType,context);
						PushLog.inst().log(TAG + ".onReceive PUSH_BROADCAST_PUSHMSGCLICK");
					} catch (Throwable throwable) {
						PushLog.inst().log(TAG + ".onReceive PUSH_BROADCAST_PUSHMSGCLICK:" + Log.getStackTraceString(throwable));
					}

					return;
				}

				if (isSupportTransfer(intent)) {

					if (isInteruptByDelay(context, intent)) {

						return;
					}

					if (isExsistMsgid(intent)) {

						return;
					}

					ScreenUtil.acquireWakeLock(context, AppInfo.instance().getOptConfig().optScreenOn, AppInfo.instance().getOptConfig().optScreenUnLock);

					TemplateManager.getInstance().templateNotificationIntercept(context, intent, new TemplateCallback() {
						@Override
						public void onSendDefault(int type) {
							//预设的提示样式消息
							long msgid = intent.getLongExtra("MsgID", 0l);
							byte[] content = intent.getByteArrayExtra("payload");
							if (content == null) {
								content = intent.getByteArrayExtra("NotificationPayload");
							}
							int transType = intent.getIntExtra("transType", 0);
							int channelType = intent.getIntExtra("ChannelType", 0);
							PushLog.inst().log(TAG + ".onReceive onSendDefault msgID=" + msgid+ ", channelType = "+channelType);

							switch (type) {
								case 1:
									YYPushMsgBroadcastReceiver.this.onNotificationArrived(msgid, content, context, channelType);
									break;
								case 2:
									YYPushMsgBroadcastReceiver.this.onPushMessageReceived(msgid, content, context, channelType);
									break;
								default:
									YYPushMsgBroadcastReceiver.this.onPushMsgIntercept(msgid, content, channelType, transType, context);
									break;
							}
						}

						@Override
						public void onSendCustom() {
							//为自定义模版消息，由上层模块拦截处理
							long msgid = intent.getLongExtra("MsgID", 0l);
							byte[] content = intent.getByteArrayExtra("payload");
							if (content == null) {
								content = intent.getByteArrayExtra("NotificationPayload");
							}
							int transType = intent.getIntExtra("transType", 0);
							int channelType = intent.getIntExtra("ChannelType", 0);
							PushLog.inst().log(TAG + ".onReceive onSendCustom msgID=" + msgid+ ", channelType = "+channelType);
							YYPushMsgBroadcastReceiver.this.onPushMsgIntercept(msgid, content, channelType, transType, context);
						}
					});

					return;
				}
			}
			if (intent.hasExtra("payload")) {
				PushLog.inst().log(TAG + ".onReceive intent contens payload.");
				if (intent.hasExtra("ChannelType")) {
					int channel = intent.getIntExtra("ChannelType", 0);
					long msgid = intent.getLongExtra("MsgID", 0l);
					PushLog.inst().log(TAG + ".onReceive get message from channel=" + channel + ", msgid=" + msgid);
					
					if (isExsistMsgid(intent)) {

						return;
					}

					if (channel != 0) {
						if (!PushMgr.getInstace().checkValidMsgId(msgid)) {
							PushLog.inst().log(TAG + ".onReceive intercept the same msgid message");
							isValidIntent = false;
						} else {
							sendMsgReceivedToPushService(context, msgid);
							if (intent.hasExtra("ChannelType")) {
								channel = intent.getIntExtra("ChannelType", 0);
							} else {
								channel = -1;
							}
							onPushMessageReceived(msgid, intent.getByteArrayExtra("payload"), context, channel);
							PushMgr.getInstace().recordMsg(intent.getByteArrayExtra("payload"), msgid, true);
							PushLog.inst().log(TAG + ".onReceive intent app finish handling");
							isValidIntent = true;
						}
					} else {
						// the msg from yy push, onReceive push message body
						sendMsgReceivedToPushService(context, msgid);

						onPushMessageReceived(msgid, intent.getByteArrayExtra("payload"), context, 0);
						isValidIntent = true;
					}
				} else {
					PushLog.inst().log(TAG + ".onReceive intent has no channelType!");
					isValidIntent = false;
				}
			}

		} catch (Throwable throwable) {
			PushLog.inst().log(TAG + ".onReceive exception:" + Log.getStackTraceString(throwable));
			isValidIntent = false;
		}

		if (intent.hasExtra("token_key_v1")) {
			byte[] token = intent.getByteArrayExtra("token_key_v1");
			String tokenType = intent.getStringExtra("RealTokenType");

			if ((token == null) || (tokenType == null)) {
				PushLog.inst().log(TAG + ".onReceive invalid token or push type or token type");
				return;
			}

			if(!tokenType.equals("yypush")) {
				PushTokenState.getInstance().addThridpartToken(tokenType, new String(token));
			}

			PushLog.inst().log(TAG + ".onReceive intent contains token, token=" + new String(token) + ", tokentype = " + tokenType);

			onTokenReceived(tokenType, token, !tokenType.equals("yypush"), context);

			if (tokenType.equals("yypush") && (null == PushService.instance())) {
				synchronized (this) {
					if(null != YYPushCallBackManager.getInstance().getPushTokenCallBack()){
						if(!CommonHelper.getYYTokenCallBackFlag()){
							CommonHelper.setYYTokenCallBackFlag(true);

							PushLog.inst().log(TAG + ".onReceive, call IYYPushTokenCallback.onSuccess, token = " + new String(token));
							YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(new String(token));

							PushReporter.getInstance().newReportSucEvtToWellato(0L,"YYCallbackEvt",new String(token));
						}
					}
					else{
						PushLog.inst().log(TAG + ".onReceive, call IYYPushTokenCallback callback is null");
						PushReporter.getInstance().newReportFailEvtToWellato(0L,"YYCallbackEvt","","",new String(token));
					}
				}
			}

			isValidIntent = true;
		}

		if (intent.hasExtra("RegPushAppRes")) {
			PushLog.inst().log(TAG + ".onReceive intent contains reg push app res.");

			onAppBindRes(intent.getIntExtra("RegPushAppRes", -1), intent.getStringExtra("account"),context);
			isValidIntent = true;
		}

		if (intent.hasExtra("UnregPushAppRes")) {
			PushLog.inst().log(TAG + ".onReceive intent contains unreg push app res.");

			onAppUnbindRes(intent.getIntExtra("UnregPushAppRes", -1), intent.getStringExtra("account"),context);
			isValidIntent = true;
		}

		if (intent.hasExtra("SetTagRes")) {
			PushLog.inst().log(TAG + ".onReceive intent contains set tag res.");

			onSetTagRes(intent.getIntExtra("SetTagRes", -1),context);
			isValidIntent = true;
		}

		if (intent.hasExtra("DelTagRes")) {
			PushLog.inst().log(TAG + ".onReceive intent contains del tag res.");

			onDelTagRes(intent.getIntExtra("DelTagRes", -1),context);
			isValidIntent = true;
		}
		
		String type = intent.getStringExtra("PushBroadcastType");
		if (type != null) {
			if (type.equals("ClickedNotificationMsgID")) {
				long msgID = intent.getLongExtra("MsgID", 0l);
				byte[] payload = intent.getByteArrayExtra("NotificationPayload");
				int channelType = intent.getIntExtra("ChannelType", 0);
				PushLog.inst().log(TAG + ".onReceive notification is clicked msgID="+msgID+", channelType = "+channelType);
				onNotificationClicked(msgID, payload, context, channelType);

				isValidIntent = true;
			} else if(type.equals("NotificationArrived")){
				long msgID = intent.getLongExtra("MsgID", 0l);
				byte[] payload = intent.getByteArrayExtra("NotificationPayload");
				int channelType = intent.getIntExtra("ChannelType", 0);

				PushLog.inst().log(TAG + ".onReceive notification is arrived msgID="+msgID+", channelType = "+channelType);
				onNotificationArrived(msgID, payload, context, channelType);

				isValidIntent = true;
			}
		}
		
		if (!isValidIntent) {
			PushLog.inst().log(TAG + ".onReceive received invalid msg, intent action=" + intent.getAction());
		}
	}
	/*****
	 * 判断是否需要进行转分发拦截
	 * @param intent
	 * @return
	 */
	private boolean isSupportTransfer(Intent intent){
		boolean isCheck = false;
		int channelType = intent.getIntExtra("ChannelType", 0);
		int transType = intent.getIntExtra("transType", 0);

		if(channelType == 67 && transType == 2
				||
				channelType == 4 && transType == 2) {
			isCheck = true;
		}
		PushLog.inst().log("YYPushMsgBroadcastReceiver isSupportTransfer :" + isCheck + " ,transType :" + transType);
		return isCheck;
	}

	private void sendMsgReceivedToPushService(Context context, long msgID){
		Intent intent = new Intent();
		intent.setPackage(context.getApplicationContext().getPackageName());
		intent.putExtra("PushBroadcastType", "AppMsgReceived");
		intent.putExtra("MsgID", msgID);
		intent.setAction(CommonHelper.getPushServiceAction(AppPackageUtil.getAppKey(context.getApplicationContext())));
		context.getApplicationContext().sendBroadcast(intent);
		PushMgr.getInstace().onMsgReceived(msgID);
	}

	/***
	 * 判断是否在延后推送中拦截
	 * @param intent
	 * @return
	 */
	private final boolean isInteruptByDelay(final Context context, final Intent intent){
		try {
			int optDelay = AppInfo.instance().getOptConfig().optDelayPush;
			final int isNeedShow = intent.getIntExtra("isNeedShow", 0);
			boolean isScreenOn = ScreenUtil.isScreenOn(context);
			boolean isDelayMsg = TemplateManager.getInstance().isDelayMsgCheck(intent);
			PushLog.inst().log(TAG + ".onReceive , optDelayPush="+optDelay + ", isNeedShow="+ isNeedShow + ", isScreenOn=" + isScreenOn + ", isDelayMsg="+isDelayMsg);
			if (0 != optDelay && 0 == isNeedShow && !isScreenOn && isDelayMsg) {
				boolean isEmpty = mDb.isEmptyDelayTable();
				PushLog.inst().log(TAG + ".onReceive , optDelayPush="+optDelay + ", isNeedShow="+ isNeedShow + ", isScreenOn=" + isScreenOn + ", isDelayMsg=" + isDelayMsg + ", isEmptyDelay="+ isEmpty);
				if(isEmpty) {
					final long msgid = intent.getLongExtra("MsgID", 0l);
					final long pushid = intent.getLongExtra("PushID", 0l);
					final int channel = intent.getIntExtra("ChannelType", 0);
					byte[] content = intent.getByteArrayExtra("payload");
					if (content == null) {
						content = intent.getByteArrayExtra("NotificationPayload");
					}
					final int transType = intent.getIntExtra("transType", 0);
					final String payloadStr = new String(content);
					final long curTime = System.currentTimeMillis();
					PushThreadPool.getPool().execute(new Runnable() {

						@Override
						public void run() {
							if (0 != msgid && !StringUtil.isNullOrEmpty(payloadStr)) {
								PushDBHelper.PushDelayMsg item = new PushDBHelper.PushDelayMsg(pushid, msgid, payloadStr, curTime, channel, transType);
								PushLog.inst().log("YYPushMsgBroadcastReceiver.savePushDelayMsgToDB " + item);
								mDb.savePushDelayMsgToDB(item);
								TemplateManager.getInstance().revertWatchTime();
							}
						}
					});
					return true;
				}
			}
		} catch (Throwable e){
			PushLog.inst().log(TAG + ".isInteruptByDelay " + Log.getStackTraceString(e));
		}
		return false;
	}
	
	private final static List<Long> syncMsgidList = Collections.synchronizedList(new ArrayList<Long>());

	private final boolean isExsistMsgid(Intent intent){
		long msgid = intent.getLongExtra("MsgID", 0l);
		if(syncMsgidList.contains(msgid)){
			PushLog.inst().log(TAG + ".onReceive already exsits msgid=" + msgid);
			return  true;
		} else {
			syncMsgidList.add(msgid);
			return false;
		}
	}
	
	/**
	 * get callback when the message arrives
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param content
	 * @param context
	 */
	public void onPushMessageReceived(long msgID, byte[] content, Context context, int channelid) {
		Log.i("Receiver", "onPushMessageReceived:"+msgID);
	}

	/**
	 * get callback when a push token is received
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param pushType
	 * @param content
	 * @param context
	 */
	public void onTokenReceived(String pushType, byte[] content, boolean isThirdParty, Context context) {

	}

	/**
	 * the executing result for the app binding push service.
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param res result code
	 * @param context
	 */
	public void onAppBindRes(int res, String account, Context context) {

	}

	/**
	 * for unbinding the app
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param res result code
	 * @param context
	 */
	public void onAppUnbindRes(int res, String account, Context context) {

	}

	/**
	 * get callback when setting user account tags
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param res result code
	 * @param context
	 */
	public void onSetTagRes(int res, Context context) {

	}

	/**
	 * get callback when deleting user account tags
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param res result code
	 * @param context
	 */
	public void onDelTagRes(int res, Context context) {

	}

	/**
	 * get call back when clicking  notifications
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param msgID
	 * @param content
	 * @param context
	 */
	public void onNotificationClicked(long msgID, byte[] content, Context context, int channel) {
	}

	/**
	 * get call back when notification arrives
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param msgID
	 * @param content
	 * @param context
	 */
	public void onNotificationArrived(long msgID, byte[] content, Context context, int channel) {
	}
	
	public void onMessageClicked(long msgID, byte[] content, int channel, Context context) {
	}

	/**
	 * get call back when the intercept message arrives
	 * the method running in main thread, if you want to do heavy operation,
	 * you should do in a child thread.
	 *
	 * @param content
	 * @param context
	 */
	public void onPushMsgIntercept(long msgID, byte[] content, int channel, int transType, Context context) {

	}
	
}

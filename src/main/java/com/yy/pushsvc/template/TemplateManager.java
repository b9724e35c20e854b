/*
 * Turns an incoming push intent into a system notification, drawn from a downloaded layout
 * template when the payload names one and otherwise shown as a plain title-and-text notification.
 * The public intercept method pulls the payload bytes and message extras from the intent. The
 * private overload then parses the JSON, looks up the small and optional large template through
 * PushNotModleUtil, and hands the result to sendBroadCast or sendDefaultBroadCast. Templates
 * missing from the local cache are fetched on PushThreadPool, and the notification is then built
 * from the main looper. One shared instance comes from getInstance, and init must run first
 * because later calls read the stored context, delay-message watcher and inner-show flag.
 */
package com.yy.pushsvc.template;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.yy.base.AppInfo;
import com.yy.pushsvc.R;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;
import com.yy.pushsvc.util.PushThreadPool;
import com.yy.pushsvc.util.PushTypeUtil;
import com.yy.pushsvc.util.StringUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateManager {

    /**
     * Used to move notification building back onto the main thread after a template has been
     * fetched on a pool thread.
     */
    private Handler                 mainHandler = new Handler(Looper.getMainLooper());

    private static final String     TAG = "TemplateManager:";

    /**
     * Payload keys for the default notification; title and desc are read first, and the pushTitle
     * and pushtext keys below are the fallback when those keys are absent.
     */
    public static final String PUSH_NOTIFICATION_TITLE    = "title";
    public static final String PUSH_NOTIFICATION_DESC     = "desc";
    public static final String PUSH_NOTIFICATION_TICKER   = "ticker";
    public static final String PUSH_NOTIFICATION_SKIPLNK   = "skiplink";
    public static final String PUSH_NOTIFICATION_ACTION   = "action";

    /**
     * Alternate title and text keys; sendBroadCast reads only these two for templated
     * notifications.
     */
    public static final String PUSH_NOTIFICATION_TITLE2    = "pushTitle";
    public static final String PUSH_NOTIFICATION_DESC2     = "pushtext";

    /**
     * 推送过来Payload 大字段key值
     */
    public static final String PUSH_NOTIFICATION_TYPE     = "yycustompushtype";
    /**
     * Holds the object whose classmap and skiplinkmap entries decide where a tap on the default
     * notification leads.
     */
    public static final String PUSH_NOTIFICATION_DATA     = "yycustompushdata";
    /**
     * A large template is used only when both the large type and large data keys are present and
     * the large type is positive.
     */
    public static final String PUSH_NOTIFICATION_LARGE_TYPE     = "yycustompushlargetype";
    public static final String PUSH_NOTIFICATION_LARGE_DATA     = "yycustompushlargedata";
    /**
     * Template cache set in init; the intercept path fetches its own instance with getInstance on
     * the context it is given.
     */
    private               PushNotModleUtil pushUtil;
    /**
     * 模板大字段跳转内容key值
     */
    public static final String TEMPLATE_CLASSMAP              = "classmap";
    public static final String TEMPLATE_SKIPLINKMAP           = "skiplinkmap";

    /**
     * Created and started once in init; revertWatchTime forwards to it only after that.
     */
    private PushDelayMsgWatcher watcher;

    /**
     * Read from the app option config in init; when true, a payload with transType 2 and no
     * template key still gets a default notification.
     */
    private       boolean notifyInnerShow;

    /**
     * Resource ids used for the large and small icons of both notification styles until initImg
     * replaces them.
     */
    private int         defaultBigImgId = R.drawable.yy_bear_logo;
    private int         defaultSmallImgId = R.drawable.yy_bear_logo;
    /**
     * When set, the big template view is also used as the heads-up view on API 21 and above.
     */
    private       boolean         showLargeImg = false;

    /**
     * Context captured by the first init call; the channel id, the cancel in removeNotification
     * and the click intent all read this field rather than the context passed per call, so init
     * must come first.
     */
    private Context context;
    private       boolean isFirstNew;  //是否已初始化

    /**
     * Starts as a no-op so the default and custom paths can report before a caller supplies a
     * callback; each public intercept call overwrites it.
     */
    TemplateCallback callback = new TemplateCallback() {
        @Override
        public void onSendCustom() {

        }

        @Override
        public void onSendDefault(int sendDefaultNotificationCode) {

        }
    };

    /**
     * Private so that the holder class below creates the only instance.
     */
    private TemplateManager(){
        isFirstNew = false;
    };

    /**
     * Fallback title and text taken from the intent extras of the latest intercept; used by the
     * default notification when the payload gives none.
     */
    private String defaultTitle;
    private String defaultText;

    /**
     * Runs once: later calls are ignored because isFirstNew stays true, so a different context
     * passed afterward is never stored. It starts the async template load and the delay-message
     * watcher.
     */
    public void init(final Context context){
        if(!isFirstNew){
            isFirstNew = true;
            this.context = context;
            pushUtil = PushNotModleUtil.getInstance(context);
            pushUtil.asyncInitModleJson();
            //延迟消息上报
            watcher = new PushDelayMsgWatcher(context);
            watcher.onStart();
            notifyInnerShow = AppInfo.instance().getOptConfig().optInnerOnShow;

        }
    }

    /**
     * Does nothing before init, since the watcher is only created there.
     */
    public void revertWatchTime() {
        if (watcher != null) {
            watcher.revertTime();
        }
    }

    /**
     * Returns this so it can be chained after getInstance.
     */
    public TemplateManager initImg(int bigImgId, int smallImgId){
        defaultBigImgId   = bigImgId;
        defaultSmallImgId = smallImgId;
        return this;
    }

    //删除自定义notification
    public void removeNotification(Intent intent){
        // The skiplink extra is expected to be a JSON string holding notificationId; a missing
        // key, bad JSON or a context not yet set by init all end in the catch and are only logged.
        if(null != intent && intent.hasExtra(PUSH_NOTIFICATION_SKIPLNK)){
            int notificationId = -1;
            String messageJson = intent.getStringExtra(PUSH_NOTIFICATION_SKIPLNK);
            Log.i(TAG, messageJson);
            try{
                JSONObject jsonObject = new JSONObject(messageJson);
                notificationId = jsonObject.getInt("notificationId");
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancel(notificationId);
            }catch (Throwable e){
                PushLog.inst().log("onActivityCreated removeNotification:" + Log.getStackTraceString(e));            }
        }
    }

    /**
     * 是延迟消息校验
     *
     * @param intent             [param]
     * @return boolean 是否为延迟消息
     */
    public boolean isDelayMsgCheck(Intent intent) {
        boolean isDelay = false;
        int delay = 0;
        try {
            // Falls back to the NotificationPayload extra when payload is absent; if both are
            // absent, the String constructor throws and the method returns false.
            byte[] pushDataByte = intent.getByteArrayExtra("payload");
            if (pushDataByte == null) {
                pushDataByte = intent.getByteArrayExtra("NotificationPayload");
            }
            String data = new String(pushDataByte, "UTF-8");
            JSONObject jsonObject = new JSONObject(data);
            // A payload without a pushsdk object makes the optInt call throw, which is logged and
            // treated as not delayed; any nonzero delay, positive or negative, counts as delayed.
            JSONObject pushSdk = jsonObject.optJSONObject("pushsdk");
            delay = pushSdk.optInt("delay", 0);
            if (delay != 0) {
                isDelay = true;
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + "isDelayCheck exception:" + Log.getStackTraceString(e));
        }
        return isDelay;
    }

    /**
     *
     * @param context
     * @param intent
     * @param callback 发送自定义通知栏回调
     *
     */
    public void templateNotificationIntercept(Context context, Intent intent, TemplateCallback callback){

        try{
            // Stored before parsing so every later outcome, including fallbacks run on the pool
            // thread, reports to this callback.
            this.callback = callback;
            byte[] pushDataByte = intent.getByteArrayExtra("payload");

            if(pushDataByte == null){
                pushDataByte = intent.getByteArrayExtra("NotificationPayload");
            }

            // A missing MsgID gives 0, which becomes notification id 0.
            long msgId = intent.getLongExtra("MsgID", 0);
            int transType = intent.getIntExtra("transType", 0);
            String channelType = PushTypeUtil.getChannelTypeFromInt(intent.getIntExtra("ChannelType", 0));

            // If neither payload extra exists this throws, which is logged here, and no
            // notification or callback follows.
            String payload = new String(pushDataByte, "UTF-8");
            // Read on each call and kept in fields so showDefaultNotification can use them without
            // extra parameters.
            defaultTitle = intent.getStringExtra("defaultTitle");
            defaultText = intent.getStringExtra("defaultText");
            templateNotificationIntercept(context, channelType, payload, msgId, transType);
        }catch (Throwable e){
            PushLog.inst().log("templateNotificationIntercept:" + Log.getStackTraceString(e));
        }
    }

    /**
     * 消息拦截处理
     * @param ctx
     * @param channelType
     * @param payload
     * @param msgId
     * @param transType
     */
    private void templateNotificationIntercept(final Context ctx, final String channelType, final String payload, final long msgId, final int transType) {
        // Computed before the try so the catch can still post a default notification under the
        // same id.
        final int notificationId = createNotificationId(msgId);
        try {
            PushLog.inst().log(TAG + ".templateNotificationIntercept, payloadStr=" + payload);
            // An empty payload is a silent no-op: no notification and no callback.
            if (!TextUtils.isEmpty(payload)) {
                final JSONObject payloadObj = new JSONObject(payload);

                // Templates are used only on supported devices; otherwise, or when the type key is
                // missing, the default path runs. getInt throws on a non-numeric type, which lands
                // in the outer catch and also takes the default path.
                if (isSupportTemplate() && payloadObj.has(PUSH_NOTIFICATION_TYPE)) {
                    final int modelId = payloadObj.getInt(PUSH_NOTIFICATION_TYPE);

                    int largeModelId = 0;
                    boolean hasLargePush = false;
                    // For example, yycustompushlargetype 5 with a yycustompushlargedata object
                    // makes hasLargePush true, while a large type of 0 leaves it false and the
                    // small template alone is used.
                    if (payloadObj.has(PUSH_NOTIFICATION_LARGE_TYPE) && payloadObj.has(PUSH_NOTIFICATION_LARGE_DATA)) {
                        largeModelId = payloadObj.getInt(PUSH_NOTIFICATION_LARGE_TYPE);
                        JSONObject largePushObj = payloadObj.getJSONObject(PUSH_NOTIFICATION_LARGE_DATA);
                        if (largeModelId > 0 && null != largePushObj) {
                            hasLargePush = true;
                        }
                    }
                    if (hasLargePush) {
                        if (modelId > 0) {
                            final PushNotModleUtil pushUtil = PushNotModleUtil.getInstance(ctx);
                            String smallModelId = "" + modelId;
                            String largeModelIdStr = "" + largeModelId;
                            // Reads from the local template cache; if either the small or the
                            // large template is missing, both are fetched synchronously on the
                            // pool thread.
                            final String modleJson = pushUtil.getFromData(smallModelId);
                            final String largeModleJson = pushUtil.getFromData(largeModelIdStr);
                            PushLog.inst().log(TAG + ".modleJson:" + modleJson + "/largeModleJson=" + largeModleJson);
                            if (TextUtils.isEmpty(modleJson) || TextUtils.isEmpty(largeModleJson)) {
                                final int finalLargeModelId = largeModelId;
                                PushThreadPool.getPool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Blocking fetches run off the main thread; the
                                            // results are then posted back to the main looper to
                                            // build the notification.
                                            final String modleJson = pushUtil.getSyncModleJson(smallModelId);
                                            final String largeModleJson = pushUtil.getSyncModleJson("" + finalLargeModelId);
                                            PushLog.inst().log(TAG + ".Thread.modleJson:" + modleJson + "/largeModleJson=" + largeModleJson);
                                            mainHandler.post(new Runnable() {
                                                public void run() {
                                                    sendBroadCast(ctx, modleJson, payloadObj, largeModleJson, notificationId, true, msgId, transType, channelType);
                                                }
                                            });
                                        } catch (Throwable e) {
                                            PushLog.inst().log(TAG + ".onReceive exception:" + Log.getStackTraceString(e));

                                            // On failure the default notification is posted
                                            // directly from the pool thread.
                                            sendDefaultBroadCast(ctx, notificationId, msgId, channelType, payload, transType);
                                        }
                                    }
                                });
                            } else {
                                sendBroadCast(ctx, modleJson, payloadObj, largeModleJson, notificationId, true, msgId, transType, channelType);
                            }
                        } else {
                            // A non-positive small model id cannot be drawn, so the default
                            // notification is shown even when a large template is present.
                            sendDefaultBroadCast(ctx, notificationId, msgId, channelType, payload, transType);
                        }
                    } else {
                        if (modelId > 0) {
                            final PushNotModleUtil pushUtil = PushNotModleUtil.getInstance(ctx);
                            String modelIdStr = "" + modelId;
                            // Same cache-then-fetch flow as above but without a large template, so
                            // sendBroadCast gets null and isLargePush false.
                            final String modleJson = pushUtil.getFromData(modelIdStr);
                            PushLog.inst().log(TAG + ".modleJson:" + modleJson);
                            if (TextUtils.isEmpty(modleJson)) {
                                PushThreadPool.getPool().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            final String modleJson = pushUtil.getSyncModleJson("" + modelId);
                                            PushLog.inst().log(TAG + ".Thread.modleJson:" + modleJson);
                                            mainHandler.post(new Runnable() {
                                                public void run() {
                                                    sendBroadCast(ctx, modleJson, payloadObj, null, notificationId, false, msgId, transType, channelType);
                                                }
                                            });
                                        } catch (Throwable e) {
                                            PushLog.inst().log(TAG + ".onReceive exception:" + Log.getStackTraceString(e));

                                            sendDefaultBroadCast(ctx, notificationId, msgId, channelType, payload, transType);
                                        }
                                    }
                                });
                            } else {
                                sendBroadCast(ctx, modleJson, payloadObj, null, notificationId, false, msgId, transType, channelType);
                            }
                        } else {
                            sendDefaultBroadCast(ctx, notificationId, msgId, channelType, payload, transType);
                        }
                    }
                } else {
                    sendDefaultBroadCast(ctx, notificationId, msgId, channelType, payload, transType);
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".templateNotificationIntercept() exception:" + Log.getStackTraceString(e));
            sendDefaultBroadCast(ctx, notificationId, msgId, channelType, payload, transType);
        }
    }

    /**
     * Templates are allowed only on API 23 and above and only when the device is not MIUI; if the
     * MIUI check throws, isSupport stays false.
     */
    private boolean isSupportTemplate() {
        boolean isSupportVer = Build.VERSION.SDK_INT >= 23;
        PushLog.inst().log(TAG + ".isSupportTemplate isSupportVer:" + isSupportVer);
        boolean isSupport = false;
        try {
            boolean isMiUi = AppPackageUtil.isMiUi();
            PushLog.inst().log(TAG + ".isSupportTemplate isMiUi:" + isMiUi);
            isSupport = isSupportVer && !isMiUi;
        } catch (Throwable e) {
            // 无法判断是否为MIUI时不支持模板
        }
        return isSupport;
    }


    //发送默认broadcast
    private void sendDefaultBroadCast(Context ctx, int notificationId, long msgId, String channelType, String payload, int transType){
        // A payload that does not parse leaves hasTemplate false, so only transType decides the
        // outcome.
        boolean hasTemplate = false;
        try {
            final JSONObject payloadObj = new JSONObject(payload);
            hasTemplate = payloadObj.has(PUSH_NOTIFICATION_TYPE);
        } catch (Throwable e) {
        }
        try {
            // 带模板字段, 或开启了应用内展示且transType为2时, 由sdk展示默认通知栏
            if (hasTemplate || (!hasTemplate && notifyInnerShow && transType == 2)) {
                showDefaultNotification(ctx, notificationId, msgId, channelType, payload);
                callback.onSendDefault(3);
            } else {
                switch (transType) {
                    case 1:
                        showDefaultNotification(ctx, notificationId, msgId, channelType, payload);
                        callback.onSendDefault(1);
                        break;
                    case 2:
                        callback.onSendDefault(2);
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "sendDefaultBroadCast failed:" + Log.getStackTraceString(e));
        }
    }

    /**
     * 展示默认通知栏(兼容格式)
     */
    private void showDefaultNotification(Context context, int notificationId, long msgId, String channelType, String payload) {
        try {
            JSONObject payloadObj = new JSONObject(payload);
            // The title comes from title whenever that key exists, even if empty, else from
            // pushTitle; an empty result falls back to defaultTitle. For example,
            // {"title":"","pushTitle":"Hi"} yields an empty title and then defaultTitle.
            String title = payloadObj.has(PUSH_NOTIFICATION_TITLE) ? payloadObj.optString(PUSH_NOTIFICATION_TITLE) : payloadObj.optString(PUSH_NOTIFICATION_TITLE2);
            if (StringUtil.isNullOrEmpty(title)) {
                title = defaultTitle;
            }
            String content = payloadObj.has(PUSH_NOTIFICATION_DESC) ? payloadObj.optString(PUSH_NOTIFICATION_DESC) : payloadObj.optString(PUSH_NOTIFICATION_DESC2);
            if (StringUtil.isNullOrEmpty(content)) {
                content = defaultText;
            }
            // The ticker defaults to the chosen title when the payload has no ticker key.
            String tickerString = payloadObj.optString(PUSH_NOTIFICATION_TICKER, title);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
            String serviceType = getServiceType(payloadObj);
            int notifyInnerIntentType = 0;
            // A null intent from getClassIntent means the payload named no target, so a tap opens
            // the app's launch activity.
            Intent intent = getClassIntent(payloadObj, notificationId, msgId, notifyInnerIntentType, serviceType, channelType);

            if (intent == null) {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            }

            // Using notificationId as the request code keeps one PendingIntent per notification;
            // FLAG_CANCEL_CURRENT replaces any earlier one with the same id.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Bitmap mLargeIcon1 = BitmapFactory.decodeResource(context.getResources(), defaultBigImgId);
            // Priority 1 is high priority, and defaults 7 combines sound, vibration and lights.
            builder.setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).setPriority(1).setOngoing(false).setContentTitle(title).setContentText(content).setDefaults(7).setTicker(tickerString).setLargeIcon(mLargeIcon1).setSmallIcon(defaultSmallImgId);

            String channelId;
            NotificationManagerCompat mgrCompat = NotificationManagerCompat.from(context);
            // On API 26 and above a notification needs a channel; its id is the app key as text,
            // and importance 4 is high. Android allows creating a channel that already exists.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                channelId = String.valueOf(AppPackageUtil.getAppKey(this.context));
                NotificationChannel channel = new NotificationChannel(channelId, "Default", 4);
                mgr.createNotificationChannel(channel);
                builder.setChannelId(channelId);
            }
            mgrCompat.notify(notificationId, builder.setAutoCancel(true).build());
            PushLog.inst().log(TAG + "showDefaultNotification//payload=" + payloadObj.toString());

        } catch (Throwable e) {
            PushLog.inst().log(TAG + "showDefaultNotification failed!" + Log.getStackTraceString(e));
        }
    }

    /**
     * 展示模板通知栏
     * @param context
     * @param modleJson
     * @param payloadObj
     * @param largeModleJson
     * @param notificationId
     * @param isLargePush
     */
    private void sendBroadCast(Context context,  String modleJson, final JSONObject payloadObj, String largeModleJson, int notificationId, boolean isLargePush, long msgId, int transType, String channelType) {
        // If the small view cannot be built, or a large push's big view cannot be built, the
        // payload goes to sendDefaultBroadCast and the method returns.
        RemoteViews customRV = null;
        RemoteViews customBigRV = null;
        String title = "";
        String content = "";
        YYPushCustomViewUtil viewUtil = new YYPushCustomViewUtil();
        // A null payload returns without any notification or callback.
        if(null == payloadObj) return;
        try {
            title = payloadObj.optString(PUSH_NOTIFICATION_TITLE2);
            content = payloadObj.optString(PUSH_NOTIFICATION_DESC2);
            viewUtil.init(payloadObj.optString("pushId"), payloadObj.optJSONObject("report"), payloadObj.optString(PUSH_NOTIFICATION_TYPE), payloadObj.optString(PUSH_NOTIFICATION_LARGE_TYPE), getServiceType(payloadObj), channelType);
            // The false and true flags select small and large layout parsing in
            // YYPushCustomViewUtil.
            customRV = viewUtil.parsePushCustomContent(context, payloadObj, modleJson, false, notificationId, msgId, transType);
            if (customRV != null) {
                if (isLargePush) {
                    customBigRV = viewUtil.parsePushCustomContent(context, payloadObj, largeModleJson, true, notificationId, msgId, transType);
                    if (customBigRV == null) {
                        sendDefaultBroadCast(context, notificationId, msgId, channelType, payloadObj.toString(), transType);
                        return;
                    }
                }
            } else {
                sendDefaultBroadCast(context, notificationId, msgId, channelType, payloadObj.toString(), transType);
                return;
            }
        } catch (Throwable e) {
            PushLog.inst().log("sendBroadCast exception!!" +  Log.getStackTraceString(e));
            sendDefaultBroadCast(context, notificationId, msgId, channelType, payloadObj.toString(), transType);
            return;
        }
        // Reached only when customRV is non-null and, for a large push, customBigRV is non-null
        // too.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, null);
        if(customBigRV !=null) {
            builder.setCustomBigContentView(customBigRV);
            if(Build.VERSION.SDK_INT >= 21 && showLargeImg) {
                builder.setCustomHeadsUpContentView(customBigRV);
            }
        }
        builder.setAutoCancel(true);
        // setShowWhen is called only on API 17 and above.
        if (Build.VERSION.SDK_INT >= 17) {
            builder.setShowWhen(true);
        }
        // Title and text are still set from pushTitle and pushtext while the custom view supplies
        // the layout.
        builder.setCustomContentView(customRV)
                .setWhen(System.currentTimeMillis())
                .setPriority(1)
                .setOngoing(false)
                .setDefaults(7)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(defaultSmallImgId);

        // Sets the system default notification sound in addition to setDefaults.
        Uri ringUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(ringUri);
        String channelId;
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Same channel creation as the default notification, so both styles share one channel id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            channelId = String.valueOf(AppPackageUtil.getAppKey(this.context));
            NotificationChannel channel = new NotificationChannel(channelId, "Default", 4);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }

        Notification notification = builder.build();

        notificationManagerCompat.notify(notificationId,notification);

        PushLog.inst().log(TAG + "sendBroadCast//payload=" + payloadObj.toString());

        //handle yypushimage
        viewUtil.handlePushImages(context, notificationId,notification);

        // Reported only after the notification is posted; every earlier failure goes through
        // sendDefaultBroadCast instead.
        callback.onSendCustom();
    }

    /**
     * With a yycustompushdata object, picks the first non-empty classmap value and the first
     * non-empty skiplinkmap value in key iteration order, using type 1 if a class was found and
     * type 2 otherwise. Without data but with an action key, the top-level skiplink is used as
     * type 2. Otherwise the type stays 0 and null is returned.
     */
    private Intent getClassIntent(final JSONObject messageJson, int notificationId, long msgId, int transType, String serviceType, String channelType){
        Intent ret = null;
        String invokeClass = null;
        String invokeSkilink = null;
        int notifyIntentType = 0;
        try {
            if(null != messageJson && messageJson.has(PUSH_NOTIFICATION_DATA)){
                JSONObject dataObj = messageJson.getJSONObject(PUSH_NOTIFICATION_DATA);
                if(null!= dataObj && dataObj.has(TEMPLATE_CLASSMAP)){
                    JSONObject classmapObj = dataObj.getJSONObject(TEMPLATE_CLASSMAP);

                    Iterator iterator =  classmapObj.keys();
                    while(iterator.hasNext()){
                        invokeClass = classmapObj.getString((String)iterator.next());
                        if(invokeClass == null || invokeClass.equals("")){
                            continue;
                        }

                        break;
                    }
                }

                if(null!= dataObj && dataObj.has(TEMPLATE_SKIPLINKMAP)){
                    JSONObject skiplinkmapObj = dataObj.getJSONObject(TEMPLATE_SKIPLINKMAP);
                    Iterator iterator =  skiplinkmapObj.keys();
                    while(iterator.hasNext()){
                        invokeSkilink = skiplinkmapObj.getString((String)iterator.next());
                        if(invokeSkilink == null || invokeSkilink.equals("")){
                            continue;
                        }

                        break;
                    }
                }

                // For example, classmap {"a":""} with skiplinkmap {"a":"x"} leaves invokeClass
                // empty after the loop, so the type is 2 with skiplink x.
                if(!StringUtil.isNullOrEmpty(invokeClass)){
                    notifyIntentType = 1;
                }else{
                    notifyIntentType = 2;
                }
            }else if(null!= messageJson && messageJson.has(PUSH_NOTIFICATION_ACTION)){
                invokeSkilink = messageJson.optString(PUSH_NOTIFICATION_SKIPLNK);
                notifyIntentType = 2;
            }

            PushLog.inst().log( TAG + "getClassIntent notifyIntentType=" + notifyIntentType);
            //{"skiplinkmap":{"phone":""},"classmap":{"phone":"LoginActivity"}}

            switch(notifyIntentType){
                // Type 1 passes the template type strings to ClickIntentUtil; type 2 passes empty
                // strings for them.
                case 1:
                    String pushId = messageJson.optString("pushId", "");
                    JSONObject reportObj = messageJson.optJSONObject("report");
                    String pushType = messageJson.optString(PUSH_NOTIFICATION_TYPE, "");
                    String pushLargeType = messageJson.optString(PUSH_NOTIFICATION_LARGE_TYPE, "");
                    ret = ClickIntentUtil.getLuluboxIntent(context, messageJson.toString(), invokeClass, invokeSkilink, pushId, reportObj, pushType, pushLargeType, notificationId,msgId, transType, serviceType, channelType);
                    break;
                case 2:
                    pushId = messageJson.optString("pushId", "");
                    reportObj = messageJson.optJSONObject("report");
                    ret = ClickIntentUtil.getLuluboxIntent(context, messageJson.toString(),  invokeClass, invokeSkilink, pushId, reportObj, "", "", notificationId,msgId, transType, serviceType, channelType);
                    break;
                default:
                    break;
            }
        }catch (Throwable e){
            Log.e(TAG, "getClassIntent exception:" + Log.getStackTraceString(e));
        }
        return ret;
    }

    /**
     * Returns an empty string when serviceType is absent or cannot be read.
     */
    private String getServiceType(JSONObject messageJson) {
        String serviceType = "";
        if (messageJson.has("serviceType")) {
            try {
                serviceType = messageJson.getString("serviceType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return serviceType;
    }

    /**
     * 创建NotificationId
     *
     * @param msgId
     * @return
     */
    private int createNotificationId(long msgId) {
        // Ids below Integer.MAX_VALUE, negatives included, are cast directly; larger ones are
        // reduced modulo Integer.MAX_VALUE, so 2147483648 becomes 1 and Integer.MAX_VALUE itself
        // becomes 0.
        if (msgId < Integer.MAX_VALUE) {
            return (int) msgId;
        }
        try {
            return (int) (msgId % Integer.MAX_VALUE);
        } catch (Exception e) {
            return (int) msgId;
        }
    }

    /**
     * Holder class: the instance is created when getInstance first touches it, and JVM class
     * initialization runs that creation once.
     */
    static class Instance{
        static TemplateManager instance = new TemplateManager();
    }

    public static TemplateManager getInstance(){ return TemplateManager.Instance.instance; }

    /**
     * Read only in sendBroadCast, and only when a big view exists.
     */
    public void setShowLargeImg(boolean show){
        showLargeImg = show;
    }

}

/*
 * Exposes one shared module that a web page calls by method name, and turns each call into an
 * event on the "plugin_cydemex" bus or into a deferred reply. invoke picks a handler and always
 * passes it a null Context. Each reply to the page is a JSON string wrapped in single quotes.
 * Red-packet remaining time, RSA encoding and red-diamond balance each keep one stored callback,
 * so only the most recent caller that supplied a callback gets the later answer. release
 * unregisters the encode and balance handlers and clears the red-packet callback.
 */
package com.cydemex.mobile.webview;

import app.event.args.GiftRedDotEvent;
import app.event.args.RedPacketRemainEvent;
import app.event.args.ShowQuadeLioEvent;
import eventargs.RefreshGiftPacketEventArgs;
import eventargs.ResetFloatWebEventArgs;
import app.event.args.ResizeFloatWebEventArgs;
import eventargs.ShowGiftPacketEventArgs;
import app.event.args.ShowRedDiamondWebViewWithLimitEventArgs;
import eventargs.PreShowGiftPanelEventArgs;
import eventargs.NextRedPacketsEventArgs;
import app.event.args.QueryRedDiamondBalanceEventArgs;
import app.event.args.RsaEncodeEventArgs;

import services.ServiceLocator;

import android.content.Context;
import android.util.Base64;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FpUtils;
import com.duowan.cydemex.model.CydeMexPluginModel;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.EventBus;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsBinders;
import com.yy.yywebbridgesdk.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.mobile.config.FloatWebConfig;
import com.cydemex.mobile.event.RefreshHottestRank_EventArgs;
import com.cydemex.mobile.event.ShowLotteryView_EventArgs;
import com.cydemex.mobile.tools.multiplayer.sylevel.eventarg.IYYLoveWithdraw;
import com.garvato.core.CoreManager;
import crypto.RsaUtils;
import balance.BalanceQuery;

import java.security.PublicKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge module registered as "cydemex". invoke picks a handler by method name. Most handlers post
 * one event on the "plugin_cydemex" bus and reply at once with an empty ResultData.
 * queryRedPacketsRemain, encode and queryRedDiamondBalance instead reply later through a stored
 * callback.
 */
public class CydeMexApiModule implements IApiModule{
    /**
     * Built lazily on the first sharedInstance call and never cleared here, so every caller shares
     * the same handlers and their stored callbacks.
     */
    private static CydeMexApiModule instance;
    /**
     * These three handlers are named classes kept in fields because each holds a callback between
     * the request and the bus event that answers it; release and onRedPacketsRemainChange reach
     * them through these fields.
     */
    private QueryRedPacketsRemainMethod redPacketsRemainMethod = new QueryRedPacketsRemainMethod();
    private EncodeMethod encodeMethod = new EncodeMethod();
    private QueryRedDiamondBalanceMethod queryRedDiamondBalanceMethod = new QueryRedDiamondBalanceMethod();
    /**
     * Synchronized so that two threads that both find instance null cannot each build a module
     * with its own set of stored callbacks.
     */
    public synchronized static CydeMexApiModule sharedInstance(){
            LogInjectManager.info("Inject_CydeMexApiModule", new Object[]{"sharedInstance"});
            if (instance == null){
                instance = new CydeMexApiModule();
            }

            return instance;
    }

    /**
     * Nothing in this class subscribes to RedPacketRemainEvent; the event reaches the page only
     * when other code calls this method with it.
     */
    public void onRedPacketsRemainChange(RedPacketRemainEvent event){
        LogInjectManager.info("Inject_CydeMexApiModule", new Object[]{"onRedPacketsRemainChange", event});
        redPacketsRemainMethod.onRedPacketsRemainChange(event);
    }

    /**
     * Parses targetUid and giftId from the page's JSON, takes the host uid from the plugin model,
     * and posts the panel events.
     */
    private IApiMethod showQuadeLioMethod = new IApiMethod() {

        @Override
        public String invoke(String params, final Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$1", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();

            Logger.debug("CydeMexApiModule", "showQuadeLio param:" + params);
            // When FpUtils.isEmpty reports params empty, no event is posted and the callback is
            // not called; only the returned JSON reaches the page.
            if (!FpUtils.isEmpty(params)) {

                try {
                    JSONObject jsonObject = new JSONObject(params);
                    long targetUid = jsonObject.optLong("targetUid");
                    // optInt already yields 0 for a missing or non-numeric key, so {"targetUid":5}
                    // gives giftId 0 and {"targetUid":5,"giftId":12} gives 12.
                    int giftId = jsonObject.has("giftId") ? jsonObject.optInt("giftId") : 0;
                    // Stays 0 when the plugin model is absent, and ShowQuadeLioEvent is then
                    // posted with sid 0.
                    long sid = 0;

                    CydeMexPluginModel pluginModel = CydeMexPluginModel.getInstance();
                    if (pluginModel != null) {
                        sid = pluginModel.getCompereUid();
                    }
                    else {
                        Logger.debug("CydeMexApiModule", "showQuadeLio model is null");
                    }

                    // PreShowGiftPanelEventArgs is posted before ShowQuadeLioEvent. On a parse
                    // error neither is posted, but the callback below still receives the empty
                    // result.
                    Logger.debug("CydeMexApiModule", "showQuadeLio targetUid:" + targetUid + ", giftId:" + giftId);
                    ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new PreShowGiftPanelEventArgs());
                    ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowQuadeLioEvent(sid, targetUid, true, giftId));
                } catch (JSONException e) {
                    Logger.error("CydeMexApiModule", e);
                }

                // The callback fires once, after the events are posted or the parse error is
                // logged, and never on the empty-params path.
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
            }

            return JsonParser.toJson(resultData);
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$1", new Object[]{"methodName"});
            return "showQuadeLio";
        }

    };

    /**
     * Ignores params. It reports "0041" through CydeMexPluginModel on every call, then posts
     * ShowGiftPacketEventArgs and answers with an empty ResultData.
     */
    private IApiMethod showGiftPacketMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$2", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();

            Logger.debug("CydeMexApiModule", "showGiftPacket param:" + params);
            CydeMexPluginModel.reportTimesEvent("0041");
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowGiftPacketEventArgs());
            Logger.debug("CydeMexApiModule", "h5 post IYYLoveCallback_showGiftPacket_EventArgs");
            String json = JsonParser.toJson(resultData);

            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$2", new Object[]{"methodName"});
            return "showGiftPacket";
        }
    };

    /**
     * Ignores params and posts RefreshGiftPacketEventArgs. The empty result goes both to the
     * callback and to the return value.
     */
    private IApiMethod refreshGiftPacketMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$3", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();

            Logger.debug("CydeMexApiModule", "refreshGiftPacket param:" + params);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RefreshGiftPacketEventArgs());
            String json = JsonParser.toJson(resultData);

            if (callback != null) {
               callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$3", new Object[]{"methodName"});
            return "refreshGiftPacket";
        }
    };

    /**
     * Deserializes the whole params string into a FloatWebConfig and passes whatever fromJson
     * produced to ResizeFloatWebEventArgs, without any check here.
     */
    private IApiMethod resizeFloatWebMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$4", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "resizeFloatWeb param:" + params);

            FloatWebConfig config = JsonParser.fromJson(params, FloatWebConfig.class);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ResizeFloatWebEventArgs(config));

            String json = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$4", new Object[]{"methodName"});
            return "resizeFloatWeb";
        }
    };

    /**
     * Ignores params and posts ResetFloatWebEventArgs with no payload.
     */
    private IApiMethod resetFloatWebMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$5", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "resetFloatWeb param:" + params);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ResetFloatWebEventArgs());

            String json = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$5", new Object[]{"methodName"});
            return "resetFloatWeb";
        }
    };

    /**
     * Reads the boolean "enable" and posts GiftRedDotEvent with it, so {"enable":true} posts true
     * and a missing key posts false.
     */
    private IApiMethod giftButtonRedDotMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$6", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "giftButtonRedDot param:" + params);

            // The false default means any parse failure still posts GiftRedDotEvent(false) rather
            // than skipping the event.
            boolean enable = false;
            try {
                JSONObject jsonObject = new JSONObject(params);
                enable = jsonObject.optBoolean("enable", false);
            } catch (Exception e) {
                Logger.error("CydeMexApiModule", "giftButtonRedDot parse json error", e);
            }
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new GiftRedDotEvent(enable));

            String json = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$6", new Object[]{"methodName"});
            return "giftButtonRedDot";
        }
    };

    /**
     * Ignores params and posts NextRedPacketsEventArgs.
     */
    private IApiMethod nextRedPacketsMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$7", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "nextRedPackets param:" + params);
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new NextRedPacketsEventArgs());

            String json = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$7", new Object[]{"methodName"});
            return "nextRedPackets";
        }
    };

    /*
        Keeps the page's callback; the remaining time is pushed later through onRedPacketsRemainChange.
     */
    class QueryRedPacketsRemainMethod implements IApiMethod {
        /**
         * One slot. Each invoke that supplies a callback replaces the previous one, and only
         * release clears it.
         */
        Callback callback;

        /**
         * Not unbound after use, so every event pushes to the same stored callback until release
         * or a newer invoke replaces it. For example, remainSecond 30 sends '{"remain":30}'.
         */
        public void onRedPacketsRemainChange(RedPacketRemainEvent event) {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedPacketsRemain",
                    new Object[]{"onRedPacketsRemainChange", event});
            long remain = event.remainSecond;
            Logger.info("CydeMexApiModule", "onRedPacketsRemainChange");
            String json;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("remain", remain);
                json = jsonObject.toString();
            } catch (Exception e) {
                Logger.error("CydeMexApiModule", "mCallback error", e);
                json = "{}";
            }

            // With no stored callback the update is dropped; events are not queued for a later
            // caller.
            if (callback != null)
                callback.invokeCallback("'" + json + "'");
        }

        public void release() {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedPacketsRemain", new Object[]{"release"});
            callback = null;
        }

        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedPacketsRemain",
                    new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "queryRedPacketsRemain param %s", params);

            // A call without a callback keeps the earlier one rather than clearing it.
            if (callback != null) {
                this.callback = callback;
            }

            // Answers at once with an empty result; the real value arrives only through
            // onRedPacketsRemainChange.
            return JsonParser.toJson(resultData);
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedPacketsRemain", new Object[]{"methodName"});
            return "queryRedPacketsRemain";
        }
    }

    /*
       Encrypts "src" with the RSA public key off the main thread; the Base64 result is
       delivered to the page's callback through the bus event.
     */
    class EncodeMethod extends EmptyEventCompat implements IApiMethod {
        /**
         * Set by invoke and read by onRSAEncode after the background encryption posts its event.
         * Like the red-packet slot, a later invoke overwrites it.
         */
        IApiModule.Callback callback;

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$Encode", new Object[]{"methodName"});
            return "encode";
        }

        /**
         * Receives the RsaEncodeEventArgs posted by the background task in invoke, once the proxy
         * has bound this handler.
         */
        public void onRSAEncode(RsaEncodeEventArgs event) {
            LogInjectManager.info("Inject_CydeMexApiModule$Encode", new Object[]{"onRSAEncode", event});
            String json = event.base64;
            Logger.info("CydeMexApiModule", "onRSAEncode");
            // Unbinds before replying, so one bind serves only one event; the next invoke with a
            // callback binds again.
            onEventUnBind();
            try {
                // The Base64 ciphertext is logged only in debuggable builds.
                final boolean isDebugOn = BasicConfig.getInstance().isDebuggable();
                if (isDebugOn) {
                    Logger.debug("CydeMexApiModule", "debug output onRSAEncode:%s", json);
                }

                JSONObject jsonObject = new JSONObject();
                // The reply has the form '{"encode":"<base64>"}'.
                jsonObject.put("encode", json);
                json = jsonObject.toString();
            } catch (Exception e) {
                json = "{}";
                Logger.error("CydeMexApiModule", "mCallback error", e);
            }

            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }
        }

        /**
         * Parsed from publicKeyPem on the first background run and reused by later runs.
         */
        PublicKey publicKey;
        /**
         * The PEM text that RsaUtils.generatePublicKey turns into publicKey the first time a task
         * runs.
         */
        String publicKeyPem = "-----BEGIN PUBLIC KEY-----\n" +
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDCacExx40wqzozIWntZg9pMSqt\n" +
                "ZI87szWREIyppU20inQXg7CPD9A4GoX9M015uJcuc+qAT7iqV0Vmaj0qd6VgM/IE\n" +
                "h4DoUYw08bkQka32dm/6luOWfwNqrwlgcC5dLKn6lvb92dX7dRNJ1YeGsPy+dFKh\n" +
                "zmgrg1qQ9vTO3/2YRQIDAQAB\n" +
                "-----END PUBLIC KEY-----\n";
        @Override
        public String invoke(final String params, com.yy.mobile.util.javascript.apiModule.IApiModule.Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$Encode", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "encode param %s", params);

            // Binding happens only when a callback is given. Without one, encryption still runs
            // and posts its event, but this handler is not listening for it.
            if (callback != null) {
                this.callback = callback;
                onEventBind();
            }

            // Parsing the key and encrypting run on the task executor, not on the calling thread.
            // invoke therefore returns before the result exists.
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LogInjectManager.info("Inject_CydeMexApiModule$Encode$1", new Object[]{"run"});
                    try {
                        if (publicKey == null) {
                            publicKey = RsaUtils.generatePublicKey(publicKeyPem);
                            Logger.debug("CydeMexApiModule", "pk init done");
                        }
                        else {
                            Logger.debug("CydeMexApiModule", "pk exist");
                        }

                        JSONObject jsonObject = new JSONObject(params);
                        // getString throws when "src" is missing. The catch then logs it, no event
                        // is posted, and the bound callback stays unanswered.
                        String src = jsonObject.getString("src");
                        // String.getBytes uses the platform default charset, which is UTF-8 on
                        // Android.
                        byte[] encode = RsaUtils.encrypt(src.getBytes(), publicKey);
                        // NO_WRAP keeps the Base64 output on one line. The Base64 alphabet has no
                        // quotes or newlines, so the value fits inside the quoted JSON reply as
                        // is.
                        src = new String(Base64.encode(encode, Base64.NO_WRAP));
                        ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RsaEncodeEventArgs(src));
                    } catch (Exception e) {
                        Logger.error("CydeMexApiModule", "encode error", e);
                    }
                }
            });

            return JsonParser.toJson(resultData);
        }

        /**
         * Created on the first bind and reused for every later bind and unbind.
         */
        private EventBinder eventBinder;

        @Override
        public void onEventBind() {
            LogInjectManager.info("Inject_CydeMexApiModule$Encode", new Object[]{"onEventBind"});
            // Runs the base class bind before attaching the proxy; onEventUnBind below keeps the
            // same order.
            super.onEventBind();
            if (eventBinder == null) {
                eventBinder = new RsaEncodeEventProxy();
            }
            eventBinder.bindEvent(this);
        }

        @Override
        public void onEventUnBind() {
            LogInjectManager.info("Inject_CydeMexApiModule$Encode", new Object[]{"onEventUnBind"});
            super.onEventUnBind();
            if (eventBinder != null) {
                eventBinder.unBindEvent();
            }
        }
    }

    /**
     * Builds a lottery page address carrying the current user id and channel id, and asks the host
     * to open it through ShowRedDiamondWebViewWithLimitEventArgs.
     */
    private IApiMethod rechargeRedDiamondMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$8", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "rechargeRedDiamond param:" + params);

            // 128 is only the starting capacity; the builder grows if the URL is longer.
            StringBuilder url = new StringBuilder(128);
            // With uid 1001 and current sid 2002, the query part becomes "piUid=1001&chId=2002".
            // Both values are read at call time.
            url.append("https://m.lottery.example/act/lottery/lottery_mobile_v3.html?")
                    .append("piUid=")
                    .append(CydeMexPluginModel.getMyUid())
                    .append("&chId=")
                    .append(CydeMexPluginModel.getInstance().getCurrentSid());
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowRedDiamondWebViewWithLimitEventArgs(url.toString()));

            String json = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$8", new Object[]{"methodName"});
            return "rechargeRedDiamond";
        }
    };

    /*
       Requests the balance off the main thread; the answer arrives as a bus event.
     */
    class QueryRedDiamondBalanceMethod extends EmptyEventCompat implements IApiMethod {
        /**
         * Single slot, replaced by each invoke that supplies a callback and read when the balance
         * event arrives.
         */
        Callback callback;

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedDiamondBalance", new Object[]{"methodName"});
            return "queryRedDiamondBalance";
        }

        /**
         * Runs when the bound BalanceQueryEventProxy delivers the answer to the query started in
         * invoke. For example, balance 120 replies '{"balance":120}'.
         */
        public void onQueryRedDiamondBalance(QueryRedDiamondBalanceEventArgs event) {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedDiamondBalance",
                    new Object[]{"onQueryRedDiamondBalance", event});
            long balance = event.balance;
            Logger.info("CydeMexApiModule", "onQueryRedDiamondBalance");
            // Unbinds first, so each bind receives only one balance event.
            onEventUnBind();
            String json;
            try {
                final boolean isDebugOn = BasicConfig.getInstance().isDebuggable();
                if (isDebugOn) {
                    Logger.debug("CydeMexApiModule", "debug output queryRedDiamondBalance:%d", balance);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("balance", balance);
                json = jsonObject.toString();
            } catch (Exception e) {
                json = "{}";
                Logger.error("CydeMexApiModule", "mCallback error", e);
            }

            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }
        }

        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedDiamondBalance",
                    new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "queryRedDiamondBalance param %s", params);

            // As with encode, the handler listens only when a callback is supplied. The query is
            // still sent without one.
            if (callback != null) {
                this.callback = callback;
                onEventBind();
            }

            // The query is only started here; a thrown exception is logged, no event follows, and
            // a bound callback then waits with no answer.
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    LogInjectManager.info("Inject_CydeMexApiModule$QueryRedDiamondBalance$1", new Object[]{"run"});
                    try {
                        ServiceLocator.getService(BalanceQuery.class).queryRedDiamond();
                    }
                    catch (Exception e) {
                        Logger.error("CydeMexApiModule", "queryRedDiamondBalance error", e);
                    }
                }
            });

            return JsonParser.toJson(resultData);
        }

        /**
         * Created once on the first bind and reused afterwards.
         */
        private EventBinder eventBinder;

        @Override
        public void onEventBind() {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedDiamondBalance", new Object[]{"onEventBind"});
            super.onEventBind();
            if (eventBinder == null) {
                eventBinder = new BalanceQueryEventProxy();
            }
            eventBinder.bindEvent(this);
        }

        @Override
        public void onEventUnBind() {
            LogInjectManager.info("Inject_CydeMexApiModule$QueryRedDiamondBalance", new Object[]{"onEventUnBind"});
            super.onEventUnBind();
            if (eventBinder != null) {
                eventBinder.unBindEvent();
            }
        }
    }

    /**
     * Ignores params and posts IYYLoveWithdraw to the plugin bus.
     */
    private IApiMethod jumpToWithdrawMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$9", new Object[]{"invoke", params, callback, context});
            ResultData resultData = new ResultData();
            Logger.debug("CydeMexApiModule", "jumpToWithdraw param:" + params);

            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new IYYLoveWithdraw());

            String json = JsonParser.toJson(resultData);
            if (callback != null) {
                callback.invokeCallback("'" + json + "'");
            }

            return json;
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$9", new Object[]{"methodName"});
            return "jumpToWithdraw";
        }
    };

    /**
     * Posts ShowLotteryView_EventArgs after a delay. It never calls the callback.
     */
    private IApiMethod showLuckyWheelMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$10", new Object[]{"invoke", params, callback, context});
            Logger.debug("CydeMexApiModule", "showLotteryView");

            // 500 is the delay handed to executeDelayed, so the event is posted after invoke has
            // already returned.
            YYTaskExecutor.executeDelayed(new Runnable() {
                @Override
                public void run() {
                    LogInjectManager.info("Inject_CydeMexApiModule$10$1", new Object[]{"run"});
                    ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new ShowLotteryView_EventArgs());
                }
            }, 500);
            // Returns a fresh empty result straight away, with no callback reply.
            return JsonParser.toJson(new ResultData());
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$10", new Object[]{"methodName"});
            return "showLuckyWheel";
        }
    };

    /**
     * Posts RefreshHottestRank_EventArgs synchronously and returns an empty result. The callback
     * is ignored.
     */
    private IApiMethod refreshHottestRankMethod = new IApiMethod() {
        @Override
        public String invoke(String params, Callback callback, Context context) {
            LogInjectManager.info("Inject_CydeMexApiModule$11", new Object[]{"invoke", params, callback, context});
            ((EventBus) EventApi.getPluginBus("plugin_cydemex")).post(new RefreshHottestRank_EventArgs());
            return JsonParser.toJson(new ResultData());
        }

        @Override
        public String methodName() {
            LogInjectManager.info("Inject_CydeMexApiModule$11", new Object[]{"methodName"});
            return "refreshHottestRank";
        }
    };


    /**
     * Names are matched case-sensitively, except showLuckyWheel, refreshHottestRank and
     * showQuadeLio. Those three also accept any letter case, so "showgiftpanel" matches.
     */
    @Override
    public InvokeResult invoke(String methodName, String params, Callback callback) {
        LogInjectManager.info("Inject_CydeMexApiModule", new Object[]{"invoke", methodName, params, callback});
        Logger.debug("CydeMexApiModule", "methodName %s", methodName);

        // Stays null until a branch that defers to the shared tail below assigns a handler.
        IApiMethod method = null;

        // The exact-match checks run before the three case-insensitive ones, so an exact name
        // always reaches its own handler first.
        if ("showGiftPacket".equals(methodName)) {
            method = showGiftPacketMethod;
        } else if ("refreshGiftPacket".equals(methodName)) {
            method = refreshGiftPacketMethod;
        } else if ("resizeFloatWeb".equals(methodName)) {
            method = resizeFloatWebMethod;
        } else if ("resetFloatWeb".equals(methodName)) {
            method = resetFloatWebMethod;
        } else if ("giftButtonRedDot".equals(methodName)) {
            method = giftButtonRedDotMethod;
        } else if ("nextRedPackets".equals(methodName)) {
            method = nextRedPacketsMethod;
        } else if ("queryRedPacketsRemain".equals(methodName)) {
            // Each of the three deferred handlers returns from its own branch, with its immediate
            // empty result marked handled.
            InvokeResult result = new InvokeResult();
            result.data = redPacketsRemainMethod.invoke(params, callback, null);
            result.handled = true;
            return result;
        }
        else if ("encode".equals(methodName)) {
            InvokeResult result = new InvokeResult();
            result.data = encodeMethod.invoke(params, callback, null);
            result.handled = true;
            return result;
        }
        else if ("rechargeRedDiamond".equals(methodName)) {
            method = rechargeRedDiamondMethod;
        }
        else if ("queryRedDiamondBalance".equals(methodName)) {
            InvokeResult result = new InvokeResult();
            result.data = queryRedDiamondBalanceMethod.invoke(params, callback, null);
            result.handled = true;
            return result;
        }
        else if ("jumpToWithdraw".equals(methodName)) {
            method = jumpToWithdrawMethod;
        }
        else if ("showLuckyWheel".equalsIgnoreCase(methodName)) {
            method = showLuckyWheelMethod;
        }
        else if ("refreshHottestRank".equalsIgnoreCase(methodName)) {
            method = refreshHottestRankMethod;
        }
        else if ("showQuadeLio".equalsIgnoreCase(methodName)) {
            method = showQuadeLioMethod;
        }
        else {
            // Unknown names are reported through JsBinders.onMethodNoExists. A fresh InvokeResult
            // is then returned without data or handled being set here.
            JsBinders.onMethodNoExists(callback);
            return new InvokeResult();
        }

        InvokeResult result = new InvokeResult();
        // The Context argument is always null here, and none of the handlers in this class read
        // it.
        result.data = method.invoke(params, callback, null);
        result.handled = true;
        return result;
    }

    @Override
    public String moduleName() {
        LogInjectManager.info("Inject_CydeMexApiModule", new Object[]{"moduleName"});
        return "cydemex";
    }

    @Override
    public void release() {
        LogInjectManager.info("Inject_CydeMexApiModule", new Object[]{"release"});
        Logger.debug("CydeMexApiModule", "release");
        // Removes the encode and balance handlers from CoreManager; their eventBinder proxies are
        // not unbound here.
        CoreManager.unregisterClient(encodeMethod);
        CoreManager.unregisterClient(queryRedDiamondBalanceMethod);
        // Clears the red-packet callback, so later remaining-time events are dropped until a new
        // queryRedPacketsRemain call stores another one.
        redPacketsRemainMethod.release();
    }
}

/*
 * Decides whether to show two main-page ads, a web-dialog popup and a small clickable icon, and
 * shows them. checkAdConfigLogic starts isShowMainPagePopupAd and isShowMainPageClickAd. Each of
 * these calls getAutoAdConfig for an asynchronous HTTP fetch of JSON config, filters by login, uid
 * and market channel, and applies a display-type rule to state kept in the user preference store.
 * Results pass between these steps as positional Object arrays through VLResHandler param, so the
 * indexes must match on both sides. The single instance, created lazily, keeps request guard flags
 * and the click ad's display type across calls.
 */
package com.duowan.cydemex.common;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.duowan.cydemex.MarketManager;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Common ad logic.
 *
 */
public class CommonAdLogic {
    private static final String TAG = "CommonAdLogic";
    /**
     * Preference keys: for each ad, ADINDX holds the config adIndex last seen, ISSHOW whether the
     * ad counts as already shown, and LASTSHOWTIME the epoch millis of the last show or first
     * check; a changed adIndex makes the show state read as fresh.
     */
    public static final String MAINPAGE_CLICKAD_ISSHOW = "MainPageClickAd_isShow";
    public static final String MAINPAGE_CLICKAD_LASTSHOWTIME = "MainPageClickAd_LastShowTime";
    public static final String MAINPAGE_CLICKAD_ADINDX = "MainPageClickAd_AdIndex";
    public static final String MAINPAGE_POPUPAD_ISSHOW = "MainPagePopupAd_isShow";
    public static final String MAINPAGE_POPUPAD_LASTSHOWTIME = "MainPagePopupAd_LastShowTime";
    public static final String MAINPAGE_POPUPAD_ADINDX = "MainPagePopupAd_AdIndex";

    /**
     * Config ids sent to UrlProvider.getConfigUrlById and compared in getAutoAdConfig to pick
     * which JSON layout to parse.
     */
    public static String MAIN_PAGE_POPUPAD = "mainpagePopupAd";
    public static String MAIN_PAGE_CLICKAD = "mainpageClickAd";


    /**
     * Created lazily by getInstance; the click listener in initAdView also reaches this class
     * through it.
     */
    private static CommonAdLogic instance = null;
    /**
     * displayType from the last click ad config; while it is 0, the default,
     * onClickMainPageClickAd does nothing.
     */
    private int mMainPageClickAdDisplayType = 0;
    /**
     * Guard flags: each is set true before its request starts and blocks repeat requests; the
     * popup and click flags return to false only when their ad is shown, the guild flag only
     * through its setter.
     */
    private boolean mRequestMainPagePopupAd = false;
    private boolean mRequestMainPageClickAd = false;
    private boolean mRequestGuildAppChannel = false;

    /** Whether the app talks to the test environment (the setting the misc model switches). */
    public static boolean isTestServer() {
        return com.duowan.cydemex.common.EnvSetting.INSTANCE.getMIsTestServer();
    }

    /**
     * Lazy singleton: the first call creates the instance and later calls return it.
     */
    public static CommonAdLogic getInstance() {
        if (instance == null) {
            instance = new CommonAdLogic();
        }
        return instance;
    }

    /**
     * Hides the icon with INVISIBLE, which keeps its layout space, and stores ISSHOW true; display
     * type 1 in isShowMainPageClickAd reads that flag to stop showing the icon, while types 0 and
     * 2 remove it on the next check.
     */
    public void onClickMainPageClickAd(View adIcon) {
        if (mMainPageClickAdDisplayType == 0) {
            return;
        }
        adIcon.setVisibility(View.INVISIBLE);
        SharedPreferences.Editor editor = CommonModel.getUserPreference().edit();
        editor.putBoolean(MAINPAGE_CLICKAD_ISSHOW, true);
        editor.apply();
    }

    /**
     * Fetches the config for type and gives the handler a positional array: for the popup {url,
     * adIndex, displayType, supportUI, noDecorative, channels}, for the click ad the same with
     * clickIcon inserted at index 1. The isShow methods unpack by these indexes. A type that
     * matches neither id gets no callback at all.
     */
    private void getAutoAdConfig(final String type, final VLResHandler handler) {

        String url = UrlProvider.getConfigUrlById(type);

        MLog.debug(TAG, "getAutoAdConfig: type:%s, url:%s", type, url);
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (handler != null) {
                    handler.handlerError();
                }
            }

            @Override
            public void onSucceeded(Call call, String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if (type.equals(MAIN_PAGE_POPUPAD)) {
                        //mainpagePopupAd, need jump to url
                        String url = jsonObject.getString("url");
                        int adIndex = jsonObject.getInt("adIndex");
                        int displayType = jsonObject.getInt("displayType");

                        // supportUI and noDecorative are derived from the first two urlParams
                        // entries, and only when the array holds at least two; for a one-entry
                        // array both params stay null.
                        JSONArray array = jsonObject.getJSONArray("urlParams");
                        String supportParam = null;
                        String decorativeParam = null;
                        if (array.length() >= 2) {
                            supportParam = array.getString(0);
                            decorativeParam = array.getString(1);
                        }
                        boolean supportUI = !FP.empty(supportParam);
                        boolean noDecorative = !FP.empty(decorativeParam);
                        // channels, url, adIndex and displayType are all required; a missing key
                        // throws and lands in the catch below.
                        String channels = jsonObject.getString("channels");
                        MLog.debug(TAG, "url:%s, type:%s", url, type);
                        handler.setParam(new Object[]{url, adIndex, displayType, supportUI, noDecorative, channels});
                        handler.handlerSuccess();
                    } else if (type.equals(MAIN_PAGE_CLICKAD)) {
                        //mainpageClickAd, need jump to url
                        String url = jsonObject.getString("url");
                        // clickIcon is required for the click ad only; the rest of this branch
                        // mirrors the popup branch.
                        String clickIcon = jsonObject.getString("clickIcon");
                        int adIndex = jsonObject.getInt("adIndex");
                        int displayType = jsonObject.getInt("displayType");

                        JSONArray array = jsonObject.getJSONArray("urlParams");
                        String supportParam = null;
                        String decorativeParam = null;
                        if (array.length() >= 2) {
                            supportParam = array.getString(0);
                            decorativeParam = array.getString(1);
                        }
                        boolean supportUI = !FP.empty(supportParam);
                        boolean noDecorative = !FP.empty(decorativeParam);
                        String channels = jsonObject.getString("channels");
                        MLog.debug(TAG, "url:%s, type:%s", url, type);
                        handler.setParam(new Object[]{url, clickIcon, adIndex, displayType, supportUI, noDecorative, channels});
                        handler.handlerSuccess();
                    }
                } catch (Exception e) {
                    // Any parse or cast failure, including a missing key, becomes handlerError.
                    MLog.error(TAG, "exp 3: %s", e.getMessage());
                    handler.handlerError();
                }
            }
        });
    }

    /**
     * Starts both ad checks unless one of that kind is already pending. isDetached is captured
     * now, so a view that detaches while the fetch is in flight still counts as attached when the
     * result arrives. When an ad is not shown its flag stays true, so later calls skip it until a
     * setter clears the flag.
     */
    public void checkAdConfigLogic(final boolean isDetached, final ViewStub stubAdArea) {
        if (!mRequestMainPagePopupAd) {
            mRequestMainPagePopupAd = true;

            isShowMainPagePopupAd(new VLResHandler() {
                @Override
                protected void handler(boolean isSuccess) {
                    if (isSuccess) {
                        // The shape comes from isShowMainPagePopupAd's newResult, {url, supportUI,
                        // noDecorative}, not from the raw config array.
                        Object[] result = (Object[]) param();
                        String url = (String) result[0];
                        boolean supportUI = (boolean) result[1];
                        boolean noDecorative = (boolean) result[2];
                        if (!url.isEmpty() && !isDetached) {
                            //show popup ad
                            mRequestMainPagePopupAd = false;
                            WebFactory.navigateWebDialog(url, "", supportUI, noDecorative, false);
                        }
                    }
                }
            });
        }

        if (!mRequestMainPageClickAd) {
            mRequestMainPageClickAd = true;
            //set clickAdView
            isShowMainPageClickAd(new VLResHandler() {
                @Override
                protected void handler(boolean isSuccess) {
                    if (isSuccess) {
                        // The shape comes from isShowMainPageClickAd's newResult, {url, clickIcon,
                        // supportUI, noDecorative}; both url and clickIcon must be non-empty
                        // before the icon is inflated.
                        Object[] result = (Object[]) param();
                        String url = (String) result[0];
                        String clickIcon = (String) result[1];
                        boolean supportUI = (boolean) result[2];
                        boolean noDecorative = (boolean) result[3];
                        if (!url.isEmpty() && !clickIcon.isEmpty() && !isDetached) {
                            //show small icon
                            initAdView(stubAdArea, url, clickIcon, supportUI, noDecorative);
                            // Reset after inflating, so the next checkAdConfigLogic call can fetch
                            // the click ad config again.
                            mRequestMainPageClickAd = false;
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs the guild channel check once; the guard stays true after success or failure, so a retry
     * needs setRequestGuildAppChannel(false) first. On success result[0] is the url opened in a
     * web dialog with all three flags true.
     */
    public void runGuildAppChannelLogic() {
        if (mRequestGuildAppChannel) {
            return;
        }

        mRequestGuildAppChannel = true;
        CommonModel.isGuildAppChannel(new VLResHandler() {
            @Override
            protected void handler(boolean isSuccess) {
                if (isSuccess) {
                    Object[] result = (Object[]) param();
                    String url = (String) result[0];
                    WebFactory.navigateWebDialog(url, "", true, true, true);
                } else {
                    MLog.info(TAG, "isGuildAppChannel fail");
                }
            }
        });
    }

    /**
     * Inflates the stub, finds the ad_icon ImageView and wires its click to open jumpurl and then
     * hide the icon through onClickMainPageClickAd. The stub must not have been inflated before,
     * since an Android ViewStub inflates only once. identity and webToken receive the caller's
     * supportUI and noDecorative and are forwarded to navigateWebDialog in the same positions. A
     * null stub or a layout without ad_icon returns without doing anything.
     */
    private void initAdView(ViewStub stubAdArea, final String jumpurl, final String imageUrl, final boolean identity, final boolean webToken) {
        ImageView adView = null;
        if (stubAdArea != null) {
            View adArea = stubAdArea.inflate();
            adView = (ImageView) adArea.findViewById(com.duowan.cydemex.R.id.ad_icon);
        }
        if (adView == null) {
            return;
        }
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //jump to url
                WebFactory.navigateWebDialog(jumpurl, "", identity, webToken, true);
                //hide the icon and remember the click
                CommonAdLogic.getInstance().onClickMainPageClickAd(view);
            }
        });
        Image.load(imageUrl, adView, 0, 0);
    }

    /**
     * Decides whether the click icon may be shown and answers resHandler with {url, clickIcon,
     * supportUI, noDecorative} or an error. The gates run in this order: fetch success, a
     * logged-in user with a non-zero uid, a non-empty url, the channel filter, then the
     * display-type rule against stored state.
     */
    public void isShowMainPageClickAd(final VLResHandler resHandler) {
        getAutoAdConfig(MAIN_PAGE_CLICKAD, new VLResHandler(0) {
            @Override
            protected void handler(boolean isSuccess) {

                // A uid of 0 is treated as no user even when isUserLogin reports true.
                if ((!isSuccess) || (!LoginApi.INSTANCE.isUserLogin()) || (LoginApi.INSTANCE.getUid() == 0)) {
                    resHandler.handlerError();
                    return;
                }

                Object[] result = (Object[]) param();
                String url = (String) result[0];
                String clickIcon = (String) result[1];
                int adIndex = (int) result[2];
                int displayType = (int) result[3];
                boolean supportUI = (boolean) result[4];
                boolean noDecorative = (boolean) result[5];
                String channels = (String) result[6];
                Log.d(TAG, "MainPageClickAd" +
                        " adIndex=" + adIndex +
                        " displayType=" + displayType +
                        " url=" + url +
                        " channels=" + channels);


                if (url.isEmpty()) {
                    resHandler.handlerError();
                    return;
                }

                String boundSource = MarketManager.getMarketChannelId();
                // channels is matched as a substring of the market channel id, not split into a
                // list: channels "ab" passes for id "xaby" and fails for "xy"; empty channels
                // passes every id.
                if (!channels.isEmpty() && !boundSource.contains(channels)) {
                    resHandler.handlerError();
                    return;
                }

                Object[] newResult = {url, clickIcon, supportUI, noDecorative};

                final SharedPreferences preferences = CommonModel.getUserPreference();
                final SharedPreferences.Editor editor = preferences.edit();
                // -1 is the fallback for both an absent key and a read error, and either one makes
                // the ad count as new below.
                int oldAdIndex = -1;
                try {
                    oldAdIndex = preferences.getInt(MAINPAGE_CLICKAD_ADINDX, -1);
                } catch (Exception e) {
                    MLog.error(TAG, "exp 1: %s", e.getMessage());
                }
                boolean isShow = false;
                long lastShowTime = 0;

                // A new or changed adIndex stores the new index and leaves isShow false and
                // lastShowTime 0, so the ad is judged as never shown; the stored ISSHOW and
                // LASTSHOWTIME are ignored rather than read.
                if ((oldAdIndex == -1) || (adIndex != oldAdIndex)) {
                    editor.putInt(MAINPAGE_CLICKAD_ADINDX, adIndex);
                } else {
                    try {
                        isShow = preferences.getBoolean(MAINPAGE_CLICKAD_ISSHOW, false);
                        lastShowTime = preferences.getLong(MAINPAGE_CLICKAD_LASTSHOWTIME, 0);
                    } catch (Exception e) {
                        MLog.error(TAG, "exp 2: %s", e.getMessage());
                    }
                }

                // Saved before the switch so onClickMainPageClickAd knows whether to record a
                // click; any non-zero value, even an unknown one, makes clicks store ISSHOW.
                mMainPageClickAdDisplayType = displayType;
                switch (displayType) {
                    // Type 0 shows on every check and clears both stored show markers.
                    case 0: //all the time display
                        resHandler.setParam(newResult);
                        resHandler.handlerSuccess();

                        editor.remove(MAINPAGE_CLICKAD_ISSHOW);
                        editor.remove(MAINPAGE_CLICKAD_LASTSHOWTIME);
                        editor.apply();
                        break;
                    // Type 1 shows until ISSHOW is true, and for the click ad only
                    // onClickMainPageClickAd sets it, so the icon keeps appearing until it is
                    // tapped.
                    case 1: //just display once
                        if (isShow) {
                            resHandler.handlerError();
                        } else {
                            resHandler.setParam(newResult);
                            resHandler.handlerSuccess();
                        }

                        editor.remove(MAINPAGE_CLICKAD_LASTSHOWTIME);
                        editor.apply();
                        break;
                    // Type 2 shows when nothing is recorded or 24 hours (86,400,000 ms, within int
                    // range) have passed: shown at T, a check at T+23h is rejected and one at
                    // T+25h shows and records T+25h.
                    case 2: //display one time within 24 hours
                        if ((lastShowTime != 0) && (System.currentTimeMillis() - lastShowTime < 24 * 60 * 60 * 1000)) {
                            resHandler.handlerError();
                        } else {
                            long newLastShowTime = System.currentTimeMillis();

                            resHandler.setParam(newResult);
                            resHandler.handlerSuccess();

                            editor.putLong(MAINPAGE_CLICKAD_LASTSHOWTIME, newLastShowTime);
                        }
                        editor.remove(MAINPAGE_CLICKAD_ISSHOW);
                        editor.apply();
                        break;
                    default:
                        resHandler.handlerError();
                        break;
                }
            }
        });
    }

    /**
     * Decides whether the popup may be shown and answers resHandler with {url, supportUI,
     * noDecorative} or an error. It uses the same login, url and channel gates as
     * isShowMainPageClickAd, but its own POPUPAD preference keys and display-type rules.
     */
    public void isShowMainPagePopupAd(final VLResHandler resHandler) {

        getAutoAdConfig(MAIN_PAGE_POPUPAD, new VLResHandler(0) {
            @Override
            protected void handler(boolean isSuccess) {
                if ((!isSuccess) || (!LoginApi.INSTANCE.isUserLogin()) || (LoginApi.INSTANCE.getUid() == 0)) {
                    resHandler.handlerError();
                    return;
                }

                Object[] result = (Object[]) param();
                String url = (String) result[0];
                int adIndex = (int) result[1];
                int displayType = (int) result[2];
                boolean supportUI = (boolean) result[3];
                boolean noDecorative = (boolean) result[4];
                String channels = (String) result[5];
                Log.d(TAG, "MainPagePopupAd" +
                        " adIndex=" + adIndex +
                        " displayType=" + displayType +
                        " url=" + url +
                        " channels=" + channels);


                if (url.isEmpty()) {
                    resHandler.handlerError();
                    return;
                }

                String boundSource = MarketManager.getMarketChannelId();
                if (!channels.isEmpty() && !boundSource.contains(channels)) {
                    resHandler.handlerError();
                    return;
                }

                Object[] newResult = {url, supportUI, noDecorative};

                final SharedPreferences preferences = CommonModel.getUserPreference();
                final SharedPreferences.Editor editor = preferences.edit();
                int oldAdIndex = -1;
                try {
                    oldAdIndex = preferences.getInt(MAINPAGE_POPUPAD_ADINDX, -1);
                } catch (Exception e) {
                    MLog.error(TAG, "exp 4: %s", e.getMessage());
                }
                boolean isShow = false;
                long lastShowTime = 0;

                // As for the click ad, a new or changed adIndex resets the judged state to never
                // shown.
                if ((oldAdIndex == -1) || (adIndex != oldAdIndex)) {
                    editor.putInt(MAINPAGE_POPUPAD_ADINDX, adIndex);
                } else {
                    try {
                        isShow = preferences.getBoolean(MAINPAGE_POPUPAD_ISSHOW, false);
                        lastShowTime = preferences.getLong(MAINPAGE_POPUPAD_LASTSHOWTIME, 0);
                    } catch (Exception e) {
                        MLog.error(TAG, "exp 5: %s", e.getMessage());
                    }
                }

                switch (displayType) {
                    // Type 0 delays the popup: the first check only records the time and rejects,
                    // and checks within the next 24 hours reject. The first check at or after 24
                    // hours shows it and sets ISSHOW, and every later check rejects. Recorded at
                    // T: T+10h rejects, T+30h shows, T+40h rejects.
                    case 0: //display once, no earlier than 24 hours after the first check
                        if (isShow) {
                            resHandler.handlerError();

                            editor.putBoolean(MAINPAGE_POPUPAD_ISSHOW, true);
                            editor.apply();
                        } else {
                            if (lastShowTime == 0) {
                                long newLastShowTime = System.currentTimeMillis();

                                resHandler.handlerError();

                                editor.putLong(MAINPAGE_POPUPAD_LASTSHOWTIME, newLastShowTime);
                                editor.putBoolean(MAINPAGE_POPUPAD_ISSHOW, false);
                                editor.apply();

                            } else {
                                if (System.currentTimeMillis() - lastShowTime >= 24 * 60 * 60 * 1000) {
                                    resHandler.setParam(newResult);
                                    resHandler.handlerSuccess();

                                    editor.putBoolean(MAINPAGE_POPUPAD_ISSHOW, true);
                                    editor.apply();
                                } else {
                                    resHandler.handlerError();

                                    editor.putBoolean(MAINPAGE_POPUPAD_ISSHOW, false);
                                    editor.apply();
                                }
                            }


                        }
                        return;
                    // Type 1 shows on the first check and sets ISSHOW on every check, so, unlike
                    // the click ad, the popup appears once per adIndex without any user action.
                    case 1: //display once
                        if (isShow) {
                            resHandler.handlerError();
                        } else {
                            resHandler.setParam(newResult);
                            resHandler.handlerSuccess();
                        }

                        editor.putBoolean(MAINPAGE_POPUPAD_ISSHOW, true);

                        editor.remove(MAINPAGE_POPUPAD_LASTSHOWTIME);

                        editor.apply();
                        return;
                    // Type 2 follows the click ad's 24-hour rule, recording the show time and
                    // clearing ISSHOW.
                    case 2: //display one time within 24 hours
                        if ((lastShowTime != 0) && (System.currentTimeMillis() - lastShowTime < 24 * 60 * 60 * 1000)) {

                            resHandler.handlerError();
                        } else {

                            long newLastShowTime = System.currentTimeMillis();

                            resHandler.setParam(newResult);
                            resHandler.handlerSuccess();

                            editor.putLong(MAINPAGE_POPUPAD_LASTSHOWTIME, newLastShowTime);
                        }

                        editor.remove(MAINPAGE_POPUPAD_ISSHOW);
                        editor.apply();
                        return;
                }
                // Every handled case returns, so reaching this line means an unknown display type.
                resHandler.handlerError();
            }
        });
    }

    /**
     * Lets a caller set or clear the popup guard; false makes the next checkAdConfigLogic call
     * fetch the popup config again.
     */
    public void setRequestMainPagePopupAd(boolean mRequestMainPagePopupAd) {
        this.mRequestMainPagePopupAd = mRequestMainPagePopupAd;
    }

    /**
     * Does the same for the click ad guard used by checkAdConfigLogic.
     */
    public void setRequestMainPageClickAd(boolean mRequestMainPageClickAd) {
        this.mRequestMainPageClickAd = mRequestMainPageClickAd;
    }

    /**
     * Does the same for the guild channel guard; false lets runGuildAppChannelLogic run again.
     */
    public void setRequestGuildAppChannel(boolean mRequestGuildAppChannel) {
        this.mRequestGuildAppChannel = mRequestGuildAppChannel;
    }
}

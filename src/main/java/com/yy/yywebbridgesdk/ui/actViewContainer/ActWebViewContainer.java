/*
 * Hosts an activity page in a YYActWebView aligned to the bottom-right of a RelativeLayout root.
 * The ActInfo given to createView is kept by reference, so size updates write into the caller's
 * object. Extra JavaScript interfaces added before the web view exists are cached and added when
 * the view reports its interface setup. After each page load, updateData pushes JSON tagged with
 * the activity name, either to refreshAct or, for competition activities, to
 * updateGiftCompetition. A different URL merges the info, resizes the view and loads the new page.
 * All calls reach the page through exeJs, which escapes the data into a single-quoted literal.
 */
package com.yy.yywebbridgesdk.ui.actViewContainer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.yy.yywebbridgesdk.javascript.IModuleApiFactory;
import com.yy.yywebbridgesdk.ui.actfuntioncontroller.ActInfo;
import com.yy.yywebbridgesdk.ui.purewebview.WebViewBuilder;
import com.yy.yywebbridgesdk.ui.purewebview.YYActWebChromeClient;
import com.yy.yywebbridgesdk.ui.purewebview.YYActWebView;
import com.yy.yywebbridgesdk.ui.purewebview.YYActWebViewClient;
import com.duowan.lovebase.utils.DimensionUtil;
import com.yy.yywebbridgesdk.utils.log.L;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActWebViewContainer implements IActViewContainer {

    private static final String TAG = "ActWebViewContainer";

    private Context context;

    private YYActWebView actWebView;

    private ActInfo actInfo;

    private IModuleApiFactory moduleApiFactory;

    private boolean isLandscape;
    /**
     * Filled only while the web view is null. It is replayed on each interface setup and cleared
     * in destroy.
     */
    private final Map<String, Object> mCacheOtherJsInterFaceMap = new HashMap<>();

    public ActWebViewContainer(Context context, IModuleApiFactory moduleApiFactory) {
        this.context = context;
        this.moduleApiFactory = moduleApiFactory;
    }

    @Override
    public void createView(ActInfo actInfo, Boolean landscape) {
        Log.i(TAG,"createView");
        // Stored by reference, not cloned.
        this.actInfo = actInfo;
        isLandscape = landscape;
        actWebView = WebViewBuilder.buildYYWebViewByCustomWebClient(context, actInfo.url, new YYActWebChromeClient(), new YYActWebViewClient() {
            @Override
            public void onAddJavascriptInterface(YYActWebView webView) {
                Log.i(TAG,"onAddJavascriptInterface");
                super.onAddJavascriptInterface(webView);
                // Runs after the base setup, so the cached interfaces are added on top of it.
                addOtherJsInterfaces(webView);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                Log.i(TAG,"onPageStarted");
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG,"onPageFinished");
                super.onPageFinished(view, url);
                // Uses the ActInfo passed to createView. While that object is still the stored
                // one, its URL matches, so this only pushes the current data into the page.
                updateData(actInfo);
            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                Log.i(TAG,"onLoadResource");
                super.onLoadResource(webView, s);
            }
        }, moduleApiFactory);
    }

    private void addOtherJsInterfaces(WebView webView) {
        Log.i(TAG,"addOtherJsInterfaces");
        for (Map.Entry<String, Object> entry : mCacheOtherJsInterFaceMap.entrySet()) {
            addOtherJavascriptInterface(webView, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Reads w and h from the URL query in dp. A stored non-zero w or h replaces a URL value that
     * is 0 or unwanted. The results are converted to pixels and written back into actInfo.
     * Example: "...?w=120" with no h and a stored h of 90 gives 120 by 90 dp. If w fails to parse,
     * the error is logged and both sizes fall back to the stored values.
     */
    public void updateActSize() {
        float widthValue = 0;
        float heightValue = 0;
        try {
            Uri url = Uri.parse(actInfo.url);

            String width = url.getQueryParameter("w");
            if (width != null) {
                widthValue = Float.parseFloat(width);
            }
            String height = url.getQueryParameter("h");
            if (height != null) {
                heightValue = Float.parseFloat(height);
            } else {
                heightValue = 0;
            }
        } catch (Exception e) {
            L.error(TAG, "parse url is error, the url is:" + actInfo.url);
        }

        if (((widthValue == 0) || (!actInfo.isUseUrlWidthHeight)) && (actInfo.w != 0)) {
            widthValue = actInfo.w;
        }

        if (((heightValue == 0) || (!actInfo.isUseUrlWidthHeight)) && (actInfo.h != 0)) {
            heightValue = actInfo.h;
        }

        actInfo.w = DimensionUtil.dipToPx(context, widthValue);
        actInfo.h = DimensionUtil.dipToPx(context, heightValue);
    }


    @Override
    public void attachToRoot(View rootView) {
        Log.i(TAG,"attachToRoot");
        // Converts the size before the layout parameters read it.
        updateActSize();
        if (rootView instanceof RelativeLayout && actWebView != null) {
            RelativeLayout root = (RelativeLayout) rootView;
            if (null != root) {
                root.addView(actWebView, getAndroidLayoutParams());
            }
        }
    }


    private RelativeLayout.LayoutParams getAndroidLayoutParams() {
        RelativeLayout.LayoutParams layoutParams = null;
        // Falls back to 100 by 200 dp unless both stored sizes are non-zero.
        if (null != actInfo && 0 != actInfo.w && 0 != actInfo.h) {
            layoutParams = new RelativeLayout.LayoutParams(actInfo.w, actInfo.h);
        } else {
            int width = DimensionUtil.dpToPx(100);
            int height = DimensionUtil.dpToPx(200);
            layoutParams = new RelativeLayout.LayoutParams(width, height);
        }

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        // The margins offset the view from the root's right and bottom edges. A null actInfo would
        // fail here.
        layoutParams.rightMargin = actInfo.rightMargin;
        layoutParams.bottomMargin = actInfo.bottomMargin;

        return layoutParams;
    }

    @Override
    public void updateData(ActInfo actInfo) {

        Log.i(TAG,"updateData");
        if (actInfo == null) {
            return;
        }

        String url = actInfo.url;
        String json = actInfo.jsonData;
        // The data becomes the parsed JSON plus an actId key holding the stored activity name.
        // Null or invalid JSON leaves this empty, and the page then receives ''.
        String actData = "";
        if (json != null) {
            try {
                JSONObject data = new JSONObject(json);
                data.put("actId", this.actInfo.actName);
                actData = data.toString();
            } catch (JSONException e) {
                L.error(this, "jsonData Error on onPageFinished: ", e);
            }
        }
        if (url.equals(this.actInfo.url)) {
            // Competition activities get their data through updateGiftCompetition. With empty
            // actData the parse fails and only an error is logged.
            if (this.actInfo.isCompet) {
                updateCompetRevenueAct(actData, this.actInfo.actName);
            } else {
                exeJs("refreshAct", actData, this.actInfo.actName);
            }
        } else {
            // Merges into the stored object, recomputes the pixel size and loads the merged URL.
            // refreshAct is also sent at once, before the new page has finished loading.
            // onPageFinished sends the data again once it has.
            this.actInfo.updateInfoButNotView(actInfo);
            updateActSize();
            actWebView.setUrl(this.actInfo.url, true);
            actWebView.setLayoutParams(getAndroidLayoutParams());
            exeJs("refreshAct", actData, this.actInfo.actName);
        }
    }

    private void exeJs(String funName, String jsonData, String actName) {
        Log.i(TAG, "[startWebByActName] exeJs funName=" + funName + ",actName=" + actName);
        if (actWebView != null) {
            String jsons = jsonData;
            if(TextUtils.isEmpty(jsonData)){
                jsons = "";
            }
            // Null or empty data is sent as an empty string, and the rest is trimmed before
            // escaping.
            actWebView.loadJavaScript("javascript:" + funName + "('" + escapeJsString(jsons.trim()) + "')");
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'' || c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029 || c == '<' || c == '>') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Parses the JSON again and sets actId, overwriting any value already there, then calls
     * updateGiftCompetition. Invalid JSON is logged and no call is made.
     */
    private void updateCompetRevenueAct(String json, String actId) {
        if (json != null) {
            try {
                L.debug(TAG, "updateCompetRevenueAct-----------------" + actId + ",json:" + json);
                JSONObject data = new JSONObject(json);
                data.put("actId", actId);
                exeJs("updateGiftCompetition", data.toString(), actId);
            } catch (JSONException e) {
                L.error("WebViewController", "Empty Catch on updateCompetRevenueAct", e);
            }
        }
    }


    @SuppressLint("JavascriptInterface")
    private void addOtherJavascriptInterface(WebView webView, String key, Object value) {
        if (key != null && value != null) {
            Log.i(TAG, "addOtherJavascriptInterface name:" + key);
            if(webView != null){
                webView.addJavascriptInterface(value, key);
            }else{
                mCacheOtherJsInterFaceMap.put(key, value);
            }
        }
    }


    public void addOtherJavascriptInterface(String key, Object value) {
        addOtherJavascriptInterface(actWebView, key, value);
    }

    public void removeOtherJavascriptInterface(String key) {
        // Acts only on the live web view; cached entries are not removed.
        if (key != null && actWebView != null) {
            actWebView.removeOtherJavascriptInterface(key);
        }
    }

    @Override
    public void destroy() {
        // Clearing the cache first stops a later interface setup from replaying old objects.
        mCacheOtherJsInterFaceMap.clear();
        if (actWebView != null) {
            actWebView.destroyForce();
            if (actWebView.getParent() != null && actWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) actWebView.getParent()).removeView(actWebView);
            }
        }
    }

    @Override
    public View getView() {
        return actWebView;
    }

    @Override
    public void invokeJsMethod(String method, String jsonData) {
        exeJs(method,jsonData, actInfo == null ?"":actInfo.actName);
    }

    @Override
    public void onOrientationChange(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    @Override
    public void setVisibility(int visibility) {
        // Requires createView to have built the web view.
        actWebView.setVisibility(visibility);
    }
}

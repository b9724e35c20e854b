/*
 * Hosts an activity page in a YYActWebView that is pinned to a corner of a RelativeLayout root.
 * createView builds the web view from a cloned ActInfo and makes the page background transparent.
 * Each finished page load calls the page's refreshAct with the stored JSON. updateActSize turns
 * URL or ActInfo sizes from dp into pixels and writes them back into the stored ActInfo, which
 * getAndroidLayoutParams then reads. updateData either pushes new JSON into the current page or
 * switches to a new URL. All JavaScript calls go through exeJs, which escapes the data into a
 * single-quoted string literal.
 */
package com.yy.yywebbridgesdk.ui.actViewContainer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ActLoopWebViewContainer implements IActViewContainer {

    private static final String TAG = "ActWebViewContainer";

    private Context context;

    private YYActWebView actWebView;

    private ActInfo actInfo;

    private IModuleApiFactory moduleApiFactory;

    private boolean isLandscape;

    public ActLoopWebViewContainer(Context context, IModuleApiFactory moduleApiFactory) {
        this.context = context;
        this.moduleApiFactory = moduleApiFactory;
    }

    @Override
    public void createView(ActInfo actInfo, Boolean landscape) {
        // The container works on its own copy, so size changes written by updateActSize do not
        // reach the caller's object.
        this.actInfo = actInfo.clone();
        isLandscape = landscape;
        actWebView = WebViewBuilder.buildYYWebViewByCustomWebClient(context, actInfo.url, new YYActWebChromeClient(), new YYActWebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // transparent background
               if(webView!=null){
                   webView.setBackgroundColor(0);
               }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Reads the stored copy at load time, so after updateData switches URLs the new
                // page receives the merged info's data.
                exeJs("refreshAct", ActLoopWebViewContainer.this.actInfo.jsonData, ActLoopWebViewContainer.this.actInfo.actName);

            }

            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }
        }, moduleApiFactory);
    }

    /**
     * Width and height come from the URL's w and h query values in dp. The stored w or h is used
     * instead when the URL value is 0 or isUseUrlWidthHeight is false, provided the stored value
     * is non-zero. Example: "...?w=120&h=80" with the flag set gives 120 and 80 dp. With the flag
     * cleared and a stored w of 150, the width becomes 150 dp. A parse failure on w is logged and
     * leaves both values at 0, so both fall back to the stored sizes. The results are converted to
     * pixels and overwrite actInfo.w and actInfo.h.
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
        // The size must be in pixels before getAndroidLayoutParams reads it.
        updateActSize();
        if (rootView instanceof RelativeLayout && actWebView != null) {
            RelativeLayout root = (RelativeLayout) rootView;
            if (null != root) {
                root.addView(actWebView, getAndroidLayoutParams(rootView));
            } else {
                root.addView(actWebView);
            }
        }
    }


    /**
     * Without a context the view wraps its content.
     */
    private RelativeLayout.LayoutParams getAndroidLayoutParams(View rootView) {
        if (context == null) {
            return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        RelativeLayout.LayoutParams layoutParams = null;
        if (actInfo != null) {
            layoutParams = new RelativeLayout.LayoutParams(actInfo.w, actInfo.h);
        } else {
            int width = DimensionUtil.dpToPx(100);
            int height = DimensionUtil.dpToPx(200);
            layoutParams = new RelativeLayout.LayoutParams(width, height);
        }
        // Aligning bottom-right with margins of the root size minus the view size puts the view's
        // top-left at the root's top-left. Example: a 1080x1920 root and a 300x200 view give
        // margins of 780 and 1720, so the view covers (0,0) to (300,200). This depends on the root
        // already having its laid-out size.
        layoutParams.setMargins(0, 0, rootView.getWidth() - actInfo.w, rootView.getHeight() - actInfo.h);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        return layoutParams;
    }


    @Override
    public void updateData(ActInfo actInfo) {
        if (actInfo == null) {
            return;
        }

        String url = actInfo.url;
        String json = actInfo.jsonData;
        // The same URL only pushes the new JSON into the loaded page, with no reload.
        if(url.equals(this.actInfo.url)){
            exeJs("refreshAct", json, this.actInfo.actName);
        }else{
            // A new URL merges the info into the stored copy, recomputes the size, and resizes the
            // view in its parent before loading. refreshAct then follows from onPageFinished.
            this.actInfo.updateInfoButNotView(actInfo);
            updateActSize();
            if (actWebView.getParent() instanceof View) {
                actWebView.setLayoutParams(getAndroidLayoutParams((View) actWebView.getParent()));
            }
            actWebView.setUrl(url, true);
        }
    }

    /**
     * Builds a call of the form javascript:fn('data'). Null or empty data becomes an empty string,
     * and surrounding whitespace is trimmed. Nothing runs before createView.
     */
    private void exeJs(String funName, String jsonData, String actName) {
        L.info(TAG, "[startWebByActName] exeJs funName=" + funName + ",actName=" + actName);
        if (actWebView != null) {
            String jsons = jsonData;
            if(TextUtils.isEmpty(jsonData)){
                jsons = "";
            }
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
     * Parses the JSON, adds the actId key and sends it to updateGiftCompetition. Null input does
     * nothing, and invalid JSON is logged without making any call.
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

    @Override
    public void destroy() {
        if (actWebView != null) {
            // The view is destroyed first and then detached from whatever parent holds it.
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
        // With no ActInfo yet, the action name used only for logging is empty.
        exeJs(method,jsonData, actInfo == null ?"":actInfo.actName);
    }

    @Override
    public void onOrientationChange(boolean isLandscape) {
        // Only the flag is stored; the layout is not changed.
        this.isLandscape = isLandscape;
    }

    @Override
    public void setVisibility(int visibility) {
        // Requires createView to have run, since the web view is built there.
        actWebView.setVisibility(visibility);
    }
}

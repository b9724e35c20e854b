// Stand-in for the host's web view plugin behind WebViewNavigator (the host's page fragments and its
// real-name page are not part of this app): a page fragment is a plain WebView that loads the address
// given, or the options' "yyweburl", on a clear background where the options ask for "transparent".
// The real-name page is the host's own and is not opened.
package navigator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yy.mobile.ui.BaseLinkFragment;

public class HostWebViewNavigator implements WebViewNavigator {

    @Override
    public void toRealNameAuth(Activity activity) {
        Log.i("HostWebViewNavigator", "toRealNameAuth: the host's real-name page is not part of this app");
    }

    @Override
    public Object createWebViewProxy(Context context, String url) {
        Bundle options = new Bundle();
        options.putString("yyweburl", url);
        return createWebViewProxy(context, options);
    }

    @Override
    public Object createWebViewProxy(Context context, Bundle options) {
        Page page = new Page();
        page.setArguments(new Bundle(options));
        return page;
    }

    /** One page: a WebView on the options' address. */
    public static class Page extends BaseLinkFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle options = getArguments() == null ? new Bundle() : getArguments();
            WebView web = new WebView(inflater.getContext());
            web.getSettings().setJavaScriptEnabled(true);
            if (options.getBoolean("transparent")) {
                web.setBackgroundColor(Color.TRANSPARENT);
            }
            String url = options.getString("yyweburl");
            if (url != null && !url.isEmpty()) {
                web.loadUrl(url);
            }
            return web;
        }
    }
}

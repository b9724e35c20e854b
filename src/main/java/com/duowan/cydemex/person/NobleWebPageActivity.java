/*
 * Shows a noble page in an embedded web view under a title bar. The bar's left button steps back
 * and its right button opens a help page. initViews loads the page address that getContentUrl
 * builds from device, login and channel state as query parameters. A back press, from the title
 * bar or the hardware key, first goes back through the web view's history and closes the activity
 * only when no history is left. onDestroy destroys the web view and drops the reference, so a
 * later back press finishes directly.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.duowan.cydemex.BaseActivity;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.http.HostEnum;
import com.duowan.cydemex.common.http.UrlProvider;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.h5.BuzWebView;
import com.duowan.cydemex.util.Des3Util;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import com.ixrozo.model.GameLogic;
import com.yy.hiidostatis.api.WellatoSDK;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NobleWebPageActivity extends BaseActivity {
    private Context mContext;

    private static final String TAG = "NobleWebPageActivity";

    private static final String nobleUrl = "/page/noble-201807-feat-m/";

    /**
     * The help address is the same path as nobleUrl with a fragment appended.
     */
    private static final String nobleHelpUrl = nobleUrl + "#/desc";

    @BindView(R.id.root)
    ViewGroup mRootView;

    @BindView(R.id.buz_webview)
    BuzWebView mWebView;

    @BindView(R.id.mf_title)
    MFTitle mfTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_noble_web_page;
    }

    @Override
    public void initViews() {
        mContext = this;
        mfTitle.setTitle(R.string.noble_page_title);

        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        mfTitle.setRightImageBtn(R.drawable.icon_necessary_notice, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebFactory.navigateFrom(mContext, getNobleHelpUrl(), true);
            }
        });
        // The help icon is 23 dp square, with 10 dp passed as the third size argument, and dipToPx
        // converts both values to pixels for this screen.
        int helpNoticeSize = DimensionUtil.dipToPx(mContext, 23);
        mfTitle.setRightImageBtnSize(helpNoticeSize, helpNoticeSize, DimensionUtil.dipToPx(getBaseContext(), 10));

        String contentUrl = getContentUrl();
        // The full address, including the web token, is logged only in debuggable builds.
        if (MLog.isDebuggable()) {
            MLog.info(TAG, "noble web url: %s", contentUrl);
        }
        mWebView.loadUrl(contentUrl);
    }

    private String getContentUrl() {

        String hdid = WellatoSDK.instance().getHdid(getApplicationContext());
        // An id that FP.empty reports as empty is replaced with an empty string, so deviceId is
        // always put in the map.
        hdid = FP.empty(hdid) ? "" : hdid;
        String identity = "IDENTITY_PLACEHOLDER";
        String salt = "SALT_PLACEHOLDER";

        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("deviceId", hdid);
        // The identity is encrypted with the salt and then URL-encoded, and the one-argument
        // URLEncoder.encode uses the platform default charset.
        params.put("identity", URLEncoder.encode(Des3Util.des3Encode(identity, salt)));
        params.put("xhWebToken", LoginApi.INSTANCE.getWebToken());

        long sid = GameLogic.INSTANCE.getSid();
        long ssid = GameLogic.INSTANCE.getSubSid();
        params.put("sid", String.valueOf(sid));
        params.put("ssid", String.valueOf(ssid));
        // the compere is only known while inside a channel
        long compereUid = -1;
        // Both ids must be positive to count as being inside a channel; for example, sid 5 with
        // ssid 0 leaves compereUid at -1, and -1 is what gets sent.
        if (sid > 0 && ssid > 0) {
            compereUid = GlobalAppManager.getModel(EngagementModel.class).getCompereUid();
        }
        params.put("compereUid", String.valueOf(compereUid));


        return UrlProvider.generateUrl(HostEnum.JY, nobleUrl, params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private void back() {
        // mWebView is null after onDestroy, so this check lets back() simply finish.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return;
            }
        }

        finish();
    }

    private String getNobleHelpUrl() {
        return UrlProvider.generateUrl(HostEnum.JY, nobleHelpUrl, null);
    }

    public static void navigateTo(Context context) {
        Intent nobleIntent = new Intent(context, NobleWebPageActivity.class);
        context.startActivity(nobleIntent);
    }
}

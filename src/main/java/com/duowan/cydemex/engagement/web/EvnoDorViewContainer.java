/*
 * Keeps a web container that starts transparent and hidden and hands its display work to a
 * WebViewBusiness created together with the view. openWeb makes the root visible and forwards the
 * URL, and closeWeb hides it and forwards the close. Both only log and do nothing while the root
 * view or the business is missing. A hide event from the RxBus, posted when the web page closes
 * its window, resets the business type to DEFAULT and clears its show tag.
 */
package com.duowan.cydemex.engagement.web;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.component.SafeComponent;
import com.duowan.cydemex.engagement.eventargs.Engagement_OnWebFragmentHide_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import org.jetbrains.annotations.NotNull;

public class EvnoDorViewContainer extends SafeComponent {
    private static final String TAG = "EvnoDorViewContainer";
    private boolean mIsCreated;

    @Nullable
    private WebViewBusiness mWebViewBusiness;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        MLog.info(TAG, "onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // The binder is created once and reused each time the view is recreated, and unBindEvent
        // in onDestroyView pairs with every bind.
        if (mEvnoDorViewContainerSniperEventBinder == null) {
            mEvnoDorViewContainerSniperEventBinder = new EvnoDorViewContainer$$EventBinder();
        }
        mEvnoDorViewContainerSniperEventBinder.bindEvent(this);
        super.onViewCreated(view, savedInstanceState);
        MLog.info(TAG, "onViewCreated");

        // The container starts hidden, and only openWeb makes it visible.
        mRootView.setBackgroundResource(R.color.transparent);
        mRootView.setVisibility(View.GONE);

        // The business must be injected before setBusinessType, which does nothing while
        // mWebViewBusiness is null.
        injectWebViewBusiness(new DefaultWebViewBusiness(R.id.cydemex_fragment_webView_container, this));
        setBusinessType(BusinessType.DEFAULT);

        // Set last, so that openWeb treats the view as created only once the business exists.
        mIsCreated = true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_web_container;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        MLog.info(TAG, "onDestroyView");
        // Cleared so that openWeb can tell the view has been destroyed; the business reference is
        // kept.
        mIsCreated = false;
        if (mEvnoDorViewContainerSniperEventBinder != null) {
            mEvnoDorViewContainerSniperEventBinder.unBindEvent();
        }
    }

    private void injectWebViewBusiness(@NotNull WebViewBusiness webViewBusiness) {
        MLog.info(TAG, "injectWebViewBusiness");
        mWebViewBusiness = webViewBusiness;
    }

    public BusinessType getBusinessType() {
        MLog.info(TAG, "getBusinessType");
        // Falls back to DEFAULT before the view has been created.
        if (mWebViewBusiness != null) {
            return mWebViewBusiness.getBusinessType();
        }

        return BusinessType.DEFAULT;
    }

    public void setBusinessType(BusinessType types) {
        if (mWebViewBusiness != null) {
            mWebViewBusiness.setBusinessType(types);
        }
    }

    @BusEvent
    public void onWebFragmentHide(Engagement_OnWebFragmentHide_EventArgs args) {
        MLog.info(TAG, "onWebFragmentHide");
        if (mWebViewBusiness != null) {
            mWebViewBusiness.setBusinessType(BusinessType.DEFAULT);
            mWebViewBusiness.setShowTag(false);
        }
    }

    public void openWeb(String url, Param param) {
        boolean webViewShowed = isWebViewShowed();
        MLog.info(TAG, "openWeb " + mIsCreated + ";" + webViewShowed);
        // Returns early only when the view is not created and the business also reports itself
        // shown. A destroyed view with nothing shown still reaches the null checks below, which
        // log and skip.
        if (!mIsCreated && webViewShowed) {
            return;
        }

        if (mRootView != null && mWebViewBusiness != null) {
            mRootView.setVisibility(View.VISIBLE);
            mWebViewBusiness.openWeb(url, param);
        } else {
            MLog.info(TAG, "openWeb " + (mRootView == null) + ";" + (mWebViewBusiness == null));
        }
    }

    public boolean closeWeb() {
        MLog.info(TAG, "closeWeb " + (mRootView == null) + ";" + (mWebViewBusiness == null));
        if (mRootView != null && mWebViewBusiness != null) {
            // The root is hidden even when the business close returns false.
            mRootView.setVisibility(View.GONE);
            return mWebViewBusiness.closeWeb();
        }

        return false;
    }

    public boolean isWebViewShowed() {
        if (mWebViewBusiness != null) {
            return mWebViewBusiness.isShowed();
        }

        return false;
    }

    /**
     * Returns a new instance on every call, not a shared one.
     */
    public static EvnoDorViewContainer getInstance() {
        return new EvnoDorViewContainer();
    }

    private EventBinder mEvnoDorViewContainerSniperEventBinder;
}

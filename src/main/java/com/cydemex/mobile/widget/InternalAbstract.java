/*
 * Base RelativeLayout that supplies default answers for the InAppPushManager callbacks, so
 * subclasses override only what they need. The view serves as its own content, reports the
 * Translate value of ChannelNavigator, refuses horizontal drag and returns 500 from onFinish. The
 * remaining callbacks, some of which receive RefreshState values from the SmartRefreshLayout
 * library, only log their arguments. Being abstract, the class is used only through subclasses.
 */
package com.cydemex.mobile.widget;

import refresh.ColorUtilsKt;
import refresh.InAppPushManager;
import refresh.LoadMoreLayout;

import style.ChannelNavigator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class InternalAbstract extends RelativeLayout implements InAppPushManager {

    public InternalAbstract(Context context) {
        super(context);
    }

    public InternalAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fixed for every instance; a subclass that needs another ChannelNavigator value overrides
     * this.
     */
    public ChannelNavigator getSpinnerStyle() {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"getSpinnerStyle"});
        return ChannelNavigator.Translate;
    }

    @NonNull
    public View getView() {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"getView"});
        // Returns the layout itself, so its own children are what the host shows.
        return this;
    }

    public boolean isSupportHorizontalDrag() {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"isSupportHorizontalDrag"});
        return false;
    }

    public int onFinish(LoadMoreLayout layout, boolean success) {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"onFinish", layout, new Boolean(success)});
        // Returns 500 whatever the layout or success flag; a subclass overrides this to return
        // another value.
        return 500;
    }

    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"onHorizontalDrag", new Float(percentX), new Integer(offsetX), new Integer(offsetMax)});
    }

    public void onInitialized(ColorUtilsKt kernel, int height, int maxDragHeight) {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"onInitialized", kernel, new Integer(height), new Integer(maxDragHeight)});
    }

    public void onStartAnimator(LoadMoreLayout layout, int height, int maxDragHeight) {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"onStartAnimator", layout, new Integer(height), new Integer(maxDragHeight)});
    }

    public void onStateChanged(LoadMoreLayout layout, RefreshState oldState, RefreshState newState) {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"onStateChanged", layout, oldState, newState});
    }

    /**
     * The colors are only logged; a subclass that tints itself overrides this.
     */
    public void setPrimaryColors(int... colors) {
        LogInjectManager.info("Inject_InternalAbstract", new Object[]{"setPrimaryColors", colors});
    }
}

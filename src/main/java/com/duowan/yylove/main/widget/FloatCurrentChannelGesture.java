/*
 * Lets the user drag a floating view around the screen and tap it to open the engagement screen.
 * onDown records the touch point and the gap between the view's bottom and the finger. Each
 * onScroll then moves the view by rewriting the right and bottom margins of its RelativeLayout
 * params, and the recorded gap makes the view follow the finger. A confirmed single tap is gated
 * by the protect model value: 0 and 1 post a ProtectModel_ViewClick_Event instead, 2 runs the tap,
 * and any other value does nothing. The touch state lives in fields, so each instance serves one
 * view.
 */
package com.duowan.yylove.main.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.application.aspectj.CatchViewClick;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.Utils;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.protect.event.ProtectModel_ViewClick_Event;
import nativemap.java.Types;
import com.yy.mobile.RxBus;

/**
 * 当前频道浮点view的gesture， an instance for one view
 *
 */
public class FloatCurrentChannelGesture extends GestureDetector.SimpleOnGestureListener {

    private Types.EJoinRoomType mEJoinRoomType;
    private View rootView;//浮动布局
    private int mViewBottom;
    private int screenWidth;
    private int screenHeight;
    private float xInScreen;
    private float yInScreen;
    private int mEventToViewBottom;//事件离底部距离

    public FloatCurrentChannelGesture(Types.EJoinRoomType mEJoinRoomType, View rootView) {
        this.mEJoinRoomType = mEJoinRoomType;
        this.rootView = rootView;
        screenWidth = rootView.getResources().getDisplayMetrics().widthPixels;
        screenHeight = rootView.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        xInScreen = e.getRawX();
        yInScreen = e.getRawY();
        mViewBottom = rootView.getBottom();//离父布局底部
        // Stores the view's bottom minus the raw touch Y. For example, a bottom of 1500 and a
        // touch at 1400 give 100, and onScroll keeps this gap while the finger moves.
        mEventToViewBottom = (int) (mViewBottom - yInScreen);
        return super.onDown(e);
    }

    @CatchViewClick("点击悬浮View")
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        int versionInt = GlobalAppManager.getProtectModel();
        MLog.info("ViewClickAspect",
                String.format("线程：%s  功能：%s, %s 类的 %s 方法执行了, protectModel:%d",
                        Thread.currentThread().getName(), "点击悬浮View",
                        FloatCurrentChannelGesture.class.getSimpleName(), "onSingleTapConfirmed", versionInt));
        switch (versionInt) {
            case 0:
            case 1:
                RxBus.getDefault().post(new ProtectModel_ViewClick_Event());
                // Returning false reports the tap as not handled.
                return false;
            case 2:
                return onSingleTapConfirmedBody(e);
            default:
                return false;
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        xInScreen = e2.getRawX();
        yInScreen = e2.getRawY();
        updateCurrentLayout();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    /**
     * The view must sit in a RelativeLayout, because its layout params are cast to
     * RelativeLayout.LayoutParams.
     */
    private void updateCurrentLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();

        int horizontalMargin;
        // While the view fits to the right of the finger, the right margin places its left edge at
        // the finger. For example, a screen of 1080, a view of 200 and x of 300 give 1080 - 300 -
        // 200 = 580. The else-if is reached only when x + width is at least screenWidth, and then
        // x at or below 0 gives screenWidth - width. Otherwise the margin is 0.
        if (xInScreen + rootView.getWidth() < screenWidth) {
            horizontalMargin = (int) (screenWidth - xInScreen - rootView.getWidth());
        } else if (xInScreen <= 0) {
            horizontalMargin = screenWidth - rootView.getWidth();
        } else {
            horizontalMargin = 0;
        }

        // Keeps the finger-to-bottom gap from onDown. For example, a screen of 1920, y of 1000 and
        // a gap of 100 give 820. The result is then clamped between 45dp and screenHeight - 45dp -
        // height, so the view stays 45dp clear of the top and bottom of the screen.
        int verticalMargin = (int) (screenHeight - yInScreen - mEventToViewBottom);
        if (verticalMargin > screenHeight - Utils.dp2px(45) - rootView.getHeight()) {
            verticalMargin = screenHeight - Utils.dp2px(45) - rootView.getHeight();
        } else if (verticalMargin < Utils.dp2px(45)) {
            verticalMargin = Utils.dp2px(45);
        }
        // Left and top are 0, so the position depends only on the right and bottom margins
        // computed above.
        layoutParams.setMargins(0, 0, horizontalMargin, verticalMargin);//left top right bottom
        rootView.setLayoutParams(layoutParams);
    }

    private boolean onSingleTapConfirmedBody(MotionEvent e) {
        // Only the default join type opens EngagementMainActivity. Every other type just returns
        // the superclass result.
        if (Types.EJoinRoomType.EJoinRoomDefault.equals(mEJoinRoomType)) {
            StatisticsLogic.getInstance().reportEvent("v2_1_EnterChannel_FloatingWindow");
            EngagementMainActivity.navigateFrom(rootView.getContext());
        }
        return super.onSingleTapConfirmed(e);
    }
}

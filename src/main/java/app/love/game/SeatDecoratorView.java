/*
 * View-side contract for seat decorations. It shows or hides the left and right containers, reacts
 * to changes in video height and tip state, sets default background resources, and exposes both
 * decorator containers.
 */
package app.love.game;

import android.view.ViewGroup;

import org.jetbrains.annotations.Nullable;

/**
 * 麦位装饰
 */
public interface SeatDecoratorView {

    public void onLeftContainerShow(boolean show);

    public void onRightContainerShow(boolean show);

    public void onVideoHeightChange(int height);

    public void onRightDefaultImageBgInit(int resId);

    public void onLeftDefaultImageBgInit(int resId);

    public void updateUpMicView(boolean updateUpMicView);

    public void updateVideoTips(int state);

    /**
     * May return null, so callers must check before using the container.
     */
    public @Nullable ViewGroup getRightSeatDecorator();

    public @Nullable ViewGroup getLeftSeatDecorator();

}

/*
 * Footer for a VLListView that spins a loading icon while it has height, and tells a registered
 * handler about a pull-up. onCreate must run first, since setContainerHeight uses the icon it
 * finds there.
 */
package com.duowan.cydemex.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLListView;

public class VLListFooterCommon extends VLListView.VLListFooter {
    ImageView loadingIcon;
    Animation animation;
    private PullUpRefreshHandler pullUpRefreshHandler;

    public interface PullUpRefreshHandler {
        void onPullUpToRefresh();
    }


    @Override
    public void onCreate(LayoutInflater inflater, ViewGroup root) {
        loadingIcon = (ImageView) inflater.inflate(R.layout.loading_listview_footer, root).findViewById(R.id.loadingIcon);
        animation = AnimationUtils.loadAnimation(loadingIcon.getContext(), R.anim.msg_vllist_loading);
    }

    /**
     * Calls the handler only on the change from state 2 to state 3; any other change, or no
     * handler, does nothing.
     */
    @Override
    public void onStateChanged(int oldState, int newState) {
        // pulled up past the threshold and released: start loading
        if (oldState == 2 && newState == 3) {
            if (pullUpRefreshHandler != null) {
                pullUpRefreshHandler.onPullUpToRefresh();
            }
        }
    }

    @Override
    protected void setContainerHeight(int height) {
        super.setContainerHeight(height);
        // Height 0 stops the spin; any other height starts it only when none is running, so
        // repeated height updates during a drag don't restart it.
        if (height == 0) {
            loadingIcon.clearAnimation();
        } else if (loadingIcon.getAnimation() == null || loadingIcon.getAnimation().hasEnded()) {
            loadingIcon.startAnimation(animation);
        }
    }

    public void setPullUpRefreshHandler(PullUpRefreshHandler pullUpRefreshHandler) {
        this.pullUpRefreshHandler = pullUpRefreshHandler;
    }
}

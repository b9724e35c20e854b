/*
 * Header for a VLListView with a pull-down loading icon: while it is dragged it shows one of
 * twelve frames chosen by pull distance, and in state 3 it notifies the listener and spins the
 * last frame. onCreate must run before the other callbacks, which use the views it sets up. The
 * last recorded state decides whether collapsing the container stops the spin.
 */
package com.duowan.cydemex.common;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.vl.VLListView;

import java.util.Arrays;
import java.util.List;

public class VLListHeaderCommon extends VLListView.VLListHeader {

    /**
     * The last frame is the same drawable the spin uses, so a full pull ends on the frame that
     * then starts to turn.
     */
    public final static List<Integer> LOAD_SMOOTH_RESOURCE = Arrays.asList(R.drawable.loading01,
            R.drawable.loading02, R.drawable.loading03,
            R.drawable.loading04, R.drawable.loading05,
            R.drawable.loading06, R.drawable.loading07,
            R.drawable.loading08, R.drawable.loading09,
            R.drawable.loading10, R.drawable.loading11,
            R.drawable.loading);
    public final static Integer LOADING_PROCESS_RESOURCE = R.drawable.loading;
    public static final int ICON_BIG = 0;
    public static final int ICON_SMALL = 1;
    private static final int LOADING_COUNT = LOAD_SMOOTH_RESOURCE.size() - 1;
    private Animation animation=null;
    private View header;

    public interface PullDownRefreshListener {
        void onPullDownRefresh();
    }

    private ImageView processIcon;
    private PullDownRefreshListener pullDownRefreshListener;
    private int iconSizeResource;
    private int state;

    public VLListHeaderCommon() {
        iconSizeResource = R.dimen.avatar_great_size;
    }

    /**
     * ICON_SMALL selects the small dimension; any other value falls back to the large one.
     */
    public VLListHeaderCommon(int type) {
        if (type == ICON_SMALL)
            iconSizeResource = R.dimen.avatar_small_size;
        else
            iconSizeResource = R.dimen.avatar_great_size;
    }

    @Override
    public void onCreate(LayoutInflater inflater, ViewGroup root) {
        header = inflater.inflate(R.layout.loading_listview_header, root);
        processIcon = (ImageView) header.findViewById(R.id.processIcon);
        animation = AnimationUtils.loadAnimation(processIcon.getContext(), R.anim.msg_vllist_loading);
        // Both sides use the chosen dimension, so the icon is square and centered.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(header.getResources().getDimensionPixelSize(iconSizeResource),
                header.getResources().getDimensionPixelSize(iconSizeResource));
        params.gravity = Gravity.CENTER;
        processIcon.setLayoutParams(params);
    }

    @Override
    public void onPushHeight(int pushHeight) {
        super.onPushHeight(pushHeight);
        float rightHeight = header.getHeight();
        // pick the loading frame by how far the header has been pulled
        int step = (int) ((float) pushHeight / (rightHeight / (float) LOAD_SMOOTH_RESOURCE.size()));
        if (step > LOADING_COUNT) step = LOADING_COUNT;
        // Frames change only while the pull is below the header height; any running spin is
        // cleared first so the static frame shows.
        if (pushHeight < rightHeight) {
            processIcon.clearAnimation();
            processIcon.setBackgroundResource(LOAD_SMOOTH_RESOURCE.get(step));
        }
    }

    @Override
    public void onStateChanged(int oldState, int state) {
        this.state = state;
        if (state == 3) {
            if (pullDownRefreshListener != null) {
                pullDownRefreshListener.onPullDownRefresh();
            }

            // Starts the spin only if none is running, so a repeated state 3 doesn't restart it.
            if(processIcon.getAnimation() == null || processIcon.getAnimation().hasEnded()){
                processIcon.setBackgroundResource(LOADING_PROCESS_RESOURCE);
                processIcon.startAnimation(animation);
            }
        }
    }

    @Override
    protected void setContainerHeight(int height) {
        super.setContainerHeight(height);
        // Collapsing stops the spin except in state 3, where it keeps turning.
        if (height == 0 && state != 3) {
            processIcon.clearAnimation();
        }
    }

    public void setPullDownRefreshListener(PullDownRefreshListener pullDownRefreshListener) {
        this.pullDownRefreshListener = pullDownRefreshListener;
    }


}

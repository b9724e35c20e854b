/*
 * Builds the tools panel from layout_tools_panel and wires three listeners in onViewCreated. The
 * camera_switch button switches the YYCamera camera, the root view swallows clicks, and, when a
 * parent view exists, any touch on the parent hides the panel.
 */
package com.duowan.cydemex.engagement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.cydemex.R;
import com.yy.mediaframework.YYCamera;

public class ToolsPanelController extends AbsController {
    private View mSwitchBtn;

    @Override
    public void onViewCreated(@Nullable View view) {
        mSwitchBtn = view.findViewById(R.id.camera_switch);
        mSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYCamera.getInstance().switchCamera();
            }
        });
        // Setting a click listener makes the root clickable, so touches on the panel itself are
        // consumed there.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 消费点击事件，不传给下层的view
            }
        });

        if (null != mParentView) {
            mParentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // 收到点击事件后隐藏，仍然传递事件
                    hide();
                    // hide runs for every touch event delivered here, not just taps, and returning
                    // false lets the parent keep handling the event.
                    return false;
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.layout_tools_panel, parent, false);
    }
}

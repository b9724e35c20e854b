/*
 * Shows the channel the user is currently in as a small bar with a logo, a name, an ID and a quit
 * button. The constructor inflates the layout into this FrameLayout. It also wires the quit button
 * to report a statistics event and then ask MainModel to leave the channel. setCurrentChannelInfo
 * fills the three views. It ignores a null argument, so the bar keeps whatever it showed before.
 */
package com.duowan.yylove.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.main.MainModel;
import com.duowan.cydemex.main.data.CurrentChannelInfo;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.StringUtils;

public class CurrentChannelView extends FrameLayout {
    private TextView mCurrentChannelNameView;
    private TextView mCurrentChannelIdView;
    private ImageView mCurrentChannelLogoView;

    public CurrentChannelView(Context context) {
        this(context, null);
    }

    public CurrentChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The views are looked up only after inflate has added the layout as children of this
        // FrameLayout.
        inflate(context, R.layout.main_current_channel, this);
        mCurrentChannelLogoView = (ImageView) findViewById(R.id.mainHomeCurrentChannelLogo);
        mCurrentChannelNameView = (TextView) findViewById(R.id.mainHomeCurrentChannelName);
        mCurrentChannelIdView = (TextView) findViewById(R.id.mainHomeCurrentChannelId);
        findViewById(R.id.mainHomeCurrentChannelQuit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogic.getInstance().reportEvent("v2_1_FloatingWindow_closed");
                // The event is reported before quitChannel runs, so it is logged even if leaving
                // the channel fails.
                GlobalAppManager.getModel(MainModel.class).quitChannel();
            }
        });
        showMarqueeText();
    }

    public void setCurrentChannelInfo(CurrentChannelInfo channelInfo) {
        if (channelInfo != null) {
            String logoUrl = channelInfo.logoUrl;
            // An info with a null or empty logoUrl falls back to a thumbnail that MainModel looks
            // up by sid. The same channel icon drawable is passed for both of Image.load's
            // drawable arguments.
            Image.load(StringUtils.isNullOrEmpty(logoUrl)
                            ? GlobalAppManager.getModel(MainModel.class)
                            .getThumbBySid(channelInfo.sid) : logoUrl,
                    mCurrentChannelLogoView, R.drawable.current_channel_icon,
                    R.drawable.current_channel_icon);
            mCurrentChannelNameView.setText(channelInfo.name);
            // Shows asid, not sid. For example, an asid of 12345 is shown as "ID:12345".
            mCurrentChannelIdView.setText(String.format("ID:%d", channelInfo.asid));
        }
    }

    /**
     * Gives the name view focus, which a marquee TextView needs before its text starts to scroll.
     */
    private void showMarqueeText() {
        if (mCurrentChannelNameView != null) {
            mCurrentChannelNameView.requestFocus();
        }
    }
}

/*
 * Chat list row that renders a game-vote message. The first text view gets white text set to what
 * ImageLoader builds from the avatar URL, and the second shows the nickname. Tapping the row opens
 * a channel user card for the message's sid.
 */
package com.cydemex.dreamer.channel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.yy.dreamer.lanririo.core.base.BaseChatViewHolder;
import com.yy.mobile.plugin.fennero.core.api.IChannelUserCardApi;
import com.yy.mobile.plugin.fennero.core.entity.GameVoteInfo;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.peiwan.util.ImageLoader;

public class LoveDanMuGameVoteHolder extends BaseChatViewHolder {
    public LoveDanMuGameVoteHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
    }

    public void bindData(final GameVoteInfo baseDisplayMessage, int pos) {
        LogInjectManager.info("Inject_LoveDanMuGameVoteHolder", new Object[]{"bindData", baseDisplayMessage, new Integer(pos)});
        // The sid is copied into a final local so the click listener can still read it after
        // bindData returns.
        final long uid = baseDisplayMessage.sid;
        TextView nickName = (TextView) findViewById(com.duowan.cydemex.R.id.id_chat_item_content_tv);
        // As an ARGB color int, -1 is 0xFFFFFFFF, which is opaque white.
        nickName.setTextColor(-1);
        ImageLoader builder = ImageLoader.with(this.itemView.getContext());
        builder.load(baseDisplayMessage.avatarUrl, 1057226766, 1057161388);
        nickName.setText(builder.build());
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogInjectManager.info("Inject_LoveDanMuGameVoteHolder$1", new Object[]{"onClick", v});
                // The user card needs a FragmentManager, so a row whose context is not a
                // FragmentActivity ignores taps.
                if (v.getContext() != null && v.getContext() instanceof FragmentActivity) {
                    FragmentActivity activity = (FragmentActivity)v.getContext();
                    FragmentManager manager = activity.getSupportFragmentManager();
                    // IChannelUserCardApi must be registered with CoreApiManager, because the
                    // result is used without a check.
                    IChannelUserCardApi userCardApi = CoreApiManager.getInstance()
                            .getApi(IChannelUserCardApi.class);
                    userCardApi.show(activity, manager, uid);
                }
            }
        });
        TextView content = (TextView) findViewById(com.duowan.cydemex.R.id.id_chat_item_content_none_icon_display_tv);
        content.setText(baseDisplayMessage.nickname);
    }
}

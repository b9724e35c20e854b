/*
 * Maps chat view types to their holders. Type 900 builds the guide-scribe row and 901 the
 * game-vote row, and each uses its own layout.
 */
package com.cydemex.dreamer.channel.publicchat;

import android.content.Context;
import android.view.ViewGroup;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.cydemex.R;
import com.yy.dreamer.lanririo.core.base.BaseChatViewHolder;
import com.yy.dreamer.lanririo.core.base.ChatViewHolderFactory;
import com.yy.mobile.util.log.Logger;
import com.cydemex.dreamer.channel.LoveDanMuGameVoteHolder;
import com.cydemex.dreamer.channel.LoveGuideScribeHolder;

public final class LoveChatViewHolderFactory extends ChatViewHolderFactory {
    private final String logTag = "LoveViewHolderPackage";

    public BaseChatViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        LogInjectManager.info("Inject_LoveViewHolderPackage", new Object[]{"createViewHolder", context, parent, new Integer(viewType)});
        // Any view type other than 900 or 901 leaves holder null, so the caller receives null and
        // must handle that case.
        BaseChatViewHolder holder = null;
        Logger.debug(logTag, "registerViewHolders called");
        switch (viewType) {
            case 900:
                holder = new LoveGuideScribeHolder(context, parent, R.layout.love_chat_item_guide_scribe);
                break;
            case 901:
                holder = new LoveDanMuGameVoteHolder(context, parent, R.layout.love_chat_item_danmu_game_vote);
                break;
        }
        return holder;
    }
}

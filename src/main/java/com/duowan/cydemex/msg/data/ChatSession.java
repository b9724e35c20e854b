/*
 * Wraps a one-to-one ImSession as a list item tagged with a chat type. Both types use the same row
 * layout, so callers tell them apart through isNormalType.
 */
package com.duowan.cydemex.msg.data;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.recyclerviewbase.BaseAdapterData;
import com.duowan.cydemex.msg.repository.ImSession;

/**
 * 会话（一对一）
 */

public class ChatSession implements BaseAdapterData {
    /**
     * Values for chatType; the constructor does not check them.
     */
    public static final int NORMAL_CHAT = 0;
	public static final int WHISPER_CHAT = 1;
    public ImSession imSession;
    public int chatType;
    public ChatSession(ImSession imSession, int chatType) {
        this.imSession = imSession;
        this.chatType = chatType;
    }

    @Override
    public int getItemViewType() {
        return R.layout.item_msg_normal;
    }

    public boolean isNormalType(){
        return chatType == NORMAL_CHAT;
    }
}

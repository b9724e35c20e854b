package com.duowan.cydemex.msg.adapter;

/**
 * A whisper from the peer in the channel, shown as a received chat message.
 */
public class VlWhisperReceiveListViewType extends VLChatMsgReceiveListViewType {
}

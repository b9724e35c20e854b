package com.duowan.cydemex.msg.adapter;

/**
 * A whisper this user sent to the peer in the channel, shown as a sent chat message.
 */
public class VlWhisperSendListViewType extends VLChatMsgSendListViewType {
}

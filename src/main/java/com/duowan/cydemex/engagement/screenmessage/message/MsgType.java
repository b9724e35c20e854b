/*
 * Lists the kinds of channel message. value maps each kind to the view tag key under which a
 * TextView stores the text it shows.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import com.duowan.cydemex.R;

public enum MsgType {
    NORMAL, GIFT, SEAL, NOBLE, NOTICE;

    public static int value(MsgType msgType) {
        switch (msgType) {
            case GIFT:
                return R.id.channel_gift_text_tag;
            case SEAL:
                return R.id.channel_seal_text_tag;
            case NOBLE:
                return R.id.channel_noble_text_tag;
            case NOTICE:
                return R.id.channel_notice_text_tag;

            // NORMAL and any kind not listed share the normal key. A null argument throws from the
            // switch.
            case NORMAL:
            default:
                return R.id.channel_normal_text_tag;
        }
    }
}

// Stand-in for the channel SDK's mobile channel description (com.yy.core.channel): the channel's
// speak mode, with the number the channel info property 275 carries.
package com.yy.core.channel;

import com.garvato.core.channel.ChannelInfo;

public class MobileChannelInfo {
    public enum SpeakModal {
        FreeModal(0), ChairModal(1), MicQueue(2);

        private final int number;

        SpeakModal(int number) {
            this.number = number;
        }

        public int number() {
            return number;
        }
    }

    private final SpeakModal speakModal;

    public MobileChannelInfo(SpeakModal speakModal) {
        this.speakModal = speakModal;
    }

    /** The speak mode of a channel as its channel mode tells it. */
    public static MobileChannelInfo of(ChannelInfo info) {
        switch (info.channelMode) {
            case MicQueue_Mode:
                return new MobileChannelInfo(SpeakModal.MicQueue);
            case ADMIN_Mode:
                return new MobileChannelInfo(SpeakModal.ChairModal);
            default:
                return new MobileChannelInfo(SpeakModal.FreeModal);
        }
    }

    public SpeakModal getSpeakModal() {
        return speakModal;
    }
}

/*
 * Pairs the sender, receiver, gift id and count of a random gift with the RandomGiftEffect it
 * produced.
 */
package app.event.args;

import com.cydemex.mobile.gift.model.RandomGiftEffect;

import io.reactivex.annotations.NonNull;

public class SendRandomGiftEvent {
    public final RandomGiftInfo info;
    public final RandomGiftEffect randomEffect;

    public SendRandomGiftEvent(@NonNull RandomGiftInfo info, @NonNull RandomGiftEffect randomEffect) {
        this.info = info;
        this.randomEffect = randomEffect;
    }

    @Override
    public String toString() {
        return "IYYLoveCallback_onSendRandomGift_EventArgs{" +
                "info=" + info +
                ", randomEffect=" + randomEffect +
                '}';
    }

    /**
     * Plain mutable holder filled field by field, with every value defaulting to zero.
     */
    public static class RandomGiftInfo {
        public long senderUid;
        public long receiverUid;
        public int giftId;
        public int num;
    }
}

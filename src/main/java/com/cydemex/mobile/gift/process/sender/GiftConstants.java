package com.cydemex.mobile.gift.process.sender;

/**
 * Events of the gift send chain.
 */
public final class GiftConstants {
    private GiftConstants() {
    }

    /** Posted on the plugin bus when a final sender reports that a send failed. */
    public static class SendGiftFailEvent {
    }
}

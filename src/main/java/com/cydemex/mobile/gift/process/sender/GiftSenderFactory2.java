/*
 * Maps an integer gift type to a GiftSender2 through the singleton instance, keeping each sender
 * in one of three static fields. Types 0 and 13, and any code not listed, share one
 * NormalGiftSender. Type 14 gets a PuzzleFinallySender, and 10086 gets a SealGiftSender.
 */
package com.cydemex.mobile.gift.process.sender;

import app.seal.SealGiftSender;

// Senders are created lazily and cached per gift type.
public final class GiftSenderFactory2 {
    /**
     * Shared by every type except 14 and 10086, so releasing it affects all of those types.
     */
    private static GiftSender2 defaultSender;
    private static GiftSender2 effectSender;
    private static GiftSender2 specialSender;
    public static final GiftSenderFactory2 instance = new GiftSenderFactory2();

    private GiftSenderFactory2() {
    }

    public final GiftSender2 getSender(int i) {
        NormalGiftSender normalGiftSender;
        // Types 0 and 13 behave exactly like the fallback branch: reuse the shared default, or
        // create it on first use.
        if (i == 0) {
            if (defaultSender == null) {
                NormalGiftSender normalGiftSender2 = new NormalGiftSender();
                defaultSender = normalGiftSender2;
                return normalGiftSender2;
            }
            return defaultSender;
        }
        // The flag is cleared when a default already exists, so the fallback creates at most once
        // per empty field. For example, getSender(5) followed by getSender(0) returns the same
        // NormalGiftSender.
        boolean create = true;
        if (i == 13) {
            if (defaultSender == null) {
                NormalGiftSender normalGiftSender3 = new NormalGiftSender();
                defaultSender = normalGiftSender3;
                return normalGiftSender3;
            }
            return defaultSender;
        } else if (i == 14) {
            if (effectSender == null) {
                effectSender = new PuzzleFinallySender();
            }
            return effectSender;
        } else if (i == 10086) {
            if (specialSender == null) {
                specialSender = new SealGiftSender();
            }
            return specialSender;
        } else {
            if (defaultSender != null) {
                create = false;
            }
            if (create) {
                normalGiftSender = new NormalGiftSender();
                defaultSender = normalGiftSender;
            }
            return defaultSender;
        }
    }
}

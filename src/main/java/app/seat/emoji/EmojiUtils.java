/*
 * Checks whether seat emoji info is usable: it must be non-null, have a nonzero seat id, and hold
 * a dynamic or a static emoji.
 */
package app.seat.emoji;

public abstract class EmojiUtils {

    public static final boolean isValidEmoji(final SeltaDexInfo seltaDexInfo) {
        if (seltaDexInfo == null || seltaDexInfo.getSeatId() == 0) {
            return false;
        }
        return seltaDexInfo.getEmojiDynamic() != null || seltaDexInfo.getEmojiStatic() != null;
    }
}

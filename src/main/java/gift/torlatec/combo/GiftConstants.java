/*
 * A final class with no members, so it cannot be subclassed.
 */
package gift.torlatec.combo;

public final class GiftConstants {
}

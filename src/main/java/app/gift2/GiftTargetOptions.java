/*
 * Singleton holding fixed negative indexes that mark gift targets other than ordinary seats:
 * compere -1, special seat -2 and right compere -3. Each getter logs its own name through
 * LogInjectManager before returning the constant. Reading the public static fields gives the same
 * values without that logging.
 */
package app.gift2;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

public final class GiftTargetOptions {
    public static final int compereIndex = -1;
    /** The same indexes under the names the single-video gift target uses. */
    public static final int COMPERE_INDEX = compereIndex;
    public static final int SPECIAL_SEAT_INDEX = -2;
    /**
     * Sole instance, since the constructor is private.
     */
    public static final GiftTargetOptions INSTANCE = new GiftTargetOptions();
    private static final int maxSeats = 4;
    private static final int noneIndex = -100;
    public static final int rightCompereIndex = -3;
    public static final int specialSeatIndex = -2;
    /**
     * Holds -3, the same value as rightCompereIndex, so the two cannot be told apart by value.
     */
    private static final int unassignedIndex = -3;

    private GiftTargetOptions() {
    }

    public final int getCompereIndex() {
        LogInjectManager.info("Inject_GiftTargetOptionConstant", new Object[]{"getCompereIndex"});
        return compereIndex;
    }

    public final int getRightCompereIndex() {
        LogInjectManager.info("Inject_GiftTargetOptionConstant", new Object[]{"getRightCompereIndex"});
        return rightCompereIndex;
    }

    public final int getSpecialSeatIndex() {
        LogInjectManager.info("Inject_GiftTargetOptionConstant", new Object[]{"getSpecialSeatIndex"});
        return specialSeatIndex;
    }
}

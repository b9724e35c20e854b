/*
 * Exposes the integers 2, 3, 4 and 5 through static getters backed by private constants; the class
 * is abstract and holds no instance state.
 */
package com.cydemex.dreamer.room.menu;

public abstract class MenuConstants {
    private static final int VALUE_TWO = 2;
    private static final int VALUE_THREE = 3;
    private static final int VALUE_FOUR = 4;
    private static final int VALUE_FIVE = 5;

    public static final int getValueThree() {
        return VALUE_THREE;
    }

    public static final int getValueFour() {
        return VALUE_FOUR;
    }

    public static final int getValueTwo() {
        return VALUE_TWO;
    }

    public static final int getValueFive() {
        return VALUE_FIVE;
    }

}

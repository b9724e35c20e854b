/*
 * Immutable event carrying a previous and a current type value; the constructor always overwrites
 * the -1 initializers.
 */
package com.duowan.cydemex.playmodel;

public class GrabLoveTypeChangeNotify {

    private int oldType = -1;
    private int curType = -1;

    public GrabLoveTypeChangeNotify(int oldType, int curType) {
        this.oldType = oldType;
        this.curType = curType;
    }

    public int getCurType() {
        return curType;
    }

    public int getOldType() {
        return oldType;
    }

}

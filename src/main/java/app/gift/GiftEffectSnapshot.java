/*
 * Same fields, filled in the same argument order, as GiftEffectParams.
 */
package app.gift;

import java.util.Map;

public final class GiftEffectSnapshot {

    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public long longValue;
    public boolean flag;
    public String label;
    public Map extras;
    public int index;

    /**
     * The map reference itself is stored, so later changes to that map show through extras; a null
     * label or map is kept as given.
     */
    public GiftEffectSnapshot(String label, int index, int i, int i1, int i2, int i3, int i4, long j, boolean z, Map<String, String> map) {
        this.firstInt = i;
        this.secondInt = i1;
        this.thirdInt = i2;
        this.fourthInt = i3;
        this.fifthInt = i4;
        this.longValue = j;
        this.flag = z;
        this.extras = map;
        this.label = label;
        this.index = index;
    }

}

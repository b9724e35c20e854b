/*
 * Mutable public holder for one set of gift effect values; the constructor copies its arguments
 * into fields with no checks.
 */
package app.gift;

import java.util.Map;

public final class GiftEffectParams {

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
     * Argument order differs from field order: label and index come first, then i to i4 fill
     * firstInt to fifthInt, so ("a", 2, 10, 20, 30, 40, 50, 7L, true, m) gives index 2, firstInt
     * 10, fifthInt 50.
     */
    public GiftEffectParams(String label, int index, int i, int i1, int i2, int i3, int i4, long j, boolean z, Map<String, String> map) {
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

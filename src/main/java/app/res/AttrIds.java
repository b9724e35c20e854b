/*
 * Holds int arrays of attribute ids for reading styled attributes; two come from generated
 * R.styleable arrays and eight are written out as literals. Each literal array lists its ids in
 * ascending order. A TypedArray obtained with one of these arrays is indexed by position in that
 * array, so inserting, removing or reordering an id shifts the index of every later attribute read
 * through it.
 */
package app.res;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds {

    /** The one attribute of MultiScrollNumber (number_size), as aapt declares it. */
    public static final int[] multiScrollNumberAttrs = com.duowan.cydemex.R.styleable.MultiScrollNumber;

    /** CircleImageView's attributes: border color (index 0) and border width (index 1). */
    public static final int[] circleImageViewAttrs = com.duowan.cydemex.R.styleable.CircleImageView;

    /**
     * 21 ids, so valid TypedArray indices run from 0 to 20.
     */
    public static final int[] attrsPrimary = {1828847655, 1828847656,
            1828847657,
            1828847658, 1828847659,
            1828847660, 1828847661,
            1828847662, 1828847663,
            1828847664, 1828847665, 1828847666,
            1828847667, 1828847668,
            1828847669, 1828847670,
            1828847671, 1828847672,
            1828847673, 1828847689,
            1828847690,};
    public static final int[] attrsSecondary = {1828847674, 1828847675,
            1828847676,
            1828847677,
            1828847678,
            1828847679,
            1828847680,
            1828847681};
    /**
     * 13 ids; the last three are larger than the rest, keeping ascending order.
     */
    public static final int[] attrsTertiary = {16842804, 16842901,
            16842903,
            16842904, 16842927,
            16843087, 16843105,
            16843106, 16843107,
            16843108, 1828847714,
            1828847715, 1828847716};
    public static final int[] attrsQuaternary = {1828847720,
            1828847721,
            1828847722, 1828847723,
            1828847724};
    public static final int[] attrsQuinary = {1828847647,
            1828847648,
            1828847649, 1828847650,
            1828847651, 1828847652,
            1828847653,
            1828847654};
    public static final int[] attrsSenary = {1828847682,
            1828847688,
            1828847713};
    /**
     * Nine ids, with the largest last.
     */
    public static final int[] attrsSeptenary = {16842948,
            16842964,
            1828847636,
            1828847638,
            1828847639,
            1828847646,
            1828847683,
            1828847698,
            2130969964};
    public static final int[] attrsOctonary = {1057095722,
            1057095723};
}

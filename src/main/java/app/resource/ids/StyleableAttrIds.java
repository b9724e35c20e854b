/*
 * Holds eleven static int arrays of attribute ids, one for each group name such as bar, panel,
 * dialog or icon. Each array lists its ids in ascending numeric order, and an entry is reached by
 * its position in the array, so inserting an id moves every later entry to a new index.
 */
package app.resource.ids;

public final class StyleableAttrIds {
	/**
	 * Nine ids.
	 */
	public static final int[] barAttrs = {
		0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae, 0x7f0400af, 
		0x7f0400b9, 0x7f0400ec, 0x7f0400f5, 0x7f0400f6, 
	};
	/**
	 * Twenty-one ids, the largest group.
	 */
	public static final int[] panelAttrs = {
		0x6d020027, 0x6d020028, 0x6d020029, 0x6d02002a, 0x6d02002b, 
		0x6d02002c, 0x6d02002d, 0x6d02002e, 0x6d02002f, 0x6d020030, 
		0x6d020031, 0x6d020032, 0x6d020033, 0x6d020034, 0x6d020035, 
		0x6d020036, 0x6d020037, 0x6d020038, 0x6d020039, 0x6d020049, 
		0x6d02004a, 
	};
	/**
	 * Eight ids.
	 */
	public static final int[] itemAttrs = {
		0x6d02003a, 0x6d02003b, 0x6d02003c, 0x6d02003d, 0x6d02003e, 
		0x6d02003f, 0x6d020040, 0x6d020041, 
	};
	/**
	 * Thirteen ids, drawn from two separate id ranges.
	 */
	public static final int[] dialogAttrs = {
		0x01010034, 0x01010095, 0x01010097, 0x01010098, 0x010100af, 
		0x0101014f, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 
		0x6d020062, 0x6d020063, 0x6d020064, 
	};
	public static final int[] tabAttrs = {
		0x7f0401da, 0x7f0404ba, 0x7f0404bb, 
	};
	public static final int[] badgeAttrs = {
		0x6d020042, 0x6d020048, 0x6d020061, 
	};
	public static final int[] buttonAttrs = {
		0x7f0404bf, 
	};
	public static final int[] cardAttrs = {
		0x6d020015, 
	};
	/**
	 * Seven consecutive ids.
	 */
	public static final int[] iconAttrs = {
		0x6d020002, 0x6d020003, 0x6d020004, 0x6d020005, 0x6d020006, 
		0x6d020007, 0x6d020008, 
	};
	public static final int[] textAttrs = {
		0x7f0402a8, 0x7f0402a9, 
	};
	public static final int[] sizeAttrs = {
		0x3f02002a, 0x3f02002b, 
	};
}

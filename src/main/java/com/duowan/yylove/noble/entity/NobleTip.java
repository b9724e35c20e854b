/*
 * Immutable holder of three strings, set once in the constructor.
 */
package com.duowan.yylove.noble.entity;

public class NobleTip {
	public final String mText1;
	public final String mText2;
	public final String mText3;
	
	public NobleTip(final String t1, final String t2, final String t3) {
		super();
		mText1 = t1;
		mText2 = t2;
		mText3 = t3;
	}
}

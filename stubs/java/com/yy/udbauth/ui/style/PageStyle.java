/*
 * Stand-in for the page style of the account SDK's sign-in pages (colours the host sets).
 */
package com.yy.udbauth.ui.style;

import android.content.Context;

public class PageStyle
{
	public int buttonColor;
	public int buttonPressedColor;
	public int textColor;
	public int titlebarColor;

	public PageStyle(Context context)
	{
	}
}

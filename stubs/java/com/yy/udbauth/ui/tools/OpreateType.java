/*
 * Stand-in for the kinds of operation the account SDK's sign-in pages report.
 */
package com.yy.udbauth.ui.tools;

public enum OpreateType
{
	NEXT_VERIFY
}

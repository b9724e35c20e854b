/*
 * Declares an empty class with no members, so its instances carry no data.
 */
package com.duowan.yylove

class AppProtect_Model_Changed_Event

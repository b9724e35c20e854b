/*
 * Carries the non-null keyword string for a requested search.
 */
package com.duowan.cydemex.search.event

class Search_OnDoSearchAction_Event(var keyword: String)

/*
 * Signal with no payload; SearchSuggestFragment reacts by dropping local history.
 */
package com.duowan.cydemex.search.event

class Search_OnNotifySuggestDataChage_Event

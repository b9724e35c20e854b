/*
 * Signal with no payload; receivers read history state from SearchModel.
 */
package com.duowan.cydemex.search.event

class Search_OnGetLocalSearchResult_Event

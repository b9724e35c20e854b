/*
 * Carries a nullable DoSearchData result, so receivers must handle null.
 */
package com.duowan.cydemex.search.event

import com.duowan.cydemex.search.entity.DoSearchData

class Search_OnDoSearchResult_Event(var data: DoSearchData?)

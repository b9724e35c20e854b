/*
 * Carries nullable HotSearchData, which SearchSuggestFragment ignores in favour of SearchModel
 * flags.
 */
package com.duowan.cydemex.search.event

import com.duowan.cydemex.search.entity.HotSearchData

class Search_OnGetHotSearchResult_Event(var _data: HotSearchData?)

/*
 * Carries a page number and a nullable BatchGetLiveData response.
 */
package com.duowan.cydemex.search.event

import com.duowan.cydemex.search.entity.BatchGetLiveData

class Search_OnBatchGetLive_Event(var page: Int, var resp: BatchGetLiveData?)

/*
 * Carries a page number and a nullable BatchGetAnchorData response.
 */
package com.duowan.cydemex.search.event

import com.duowan.cydemex.search.entity.BatchGetAnchorData

class Search_OnBatchGetAnchor_Event(var page: Int, var resp: BatchGetAnchorData?)

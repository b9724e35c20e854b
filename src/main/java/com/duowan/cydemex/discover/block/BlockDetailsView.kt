/*
 * Declares the callback a block-details screen implements to receive fetched data, which may be
 * null.
 */
package com.duowan.cydemex.discover.block

import com.duowan.cydemex.common.BaseView

interface BlockDetailsView : BaseView {
    fun onQuerySuccess(data: BlockDetailsData?)
}

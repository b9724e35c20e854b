/*
 * Turns contributor rank items into exactly three display wrappers ordered from the third slot
 * down to the first, so row i of the result holds input index 2 - i. Missing slots are filled with
 * zero-valued placeholders, and an empty input yields three placeholders.
 */
package com.fenvalor.contributor

import app.log.LogFacade
import com.cydemex.mobile.util.CollectionUtils
import java.util.ArrayList

/**
 *
 * @Description 贡献榜数据转换门面类
 */
class DefaultContributorDataSourceTransformerFacade: ContributorDataProvider {
    companion object {
        private const val TAG = "DefaultContributorDataSourceTransformerFacade"
    }

    /**
     * Both branches pass type 0, so every placeholder made here carries type 0 while real entries
     * keep their own rankType.
     */
    override fun getDataSource(contributorRankListItems: List<ContributorRankListItemWrapper>): MutableList<ContributorHolder.ContributorDataWrapper> {
        return if (CollectionUtils.isEmpty(contributorRankListItems)) {
            getEmptyDataSource(0)
        } else {
            getTransformDataSource(contributorRankListItems, 0)
        }
    }

    /**
     * 默认数据
     */
    override fun getEmptyDataSource(type: Int): MutableList<ContributorHolder.ContributorDataWrapper> {
        LogFacade.info(TAG, "getEmptyDataSource")
        val list: MutableList<ContributorHolder.ContributorDataWrapper> = ArrayList()
        // Index runs 2, 1, 0, so the placeholders are created with position values 3, 2, 1 in that
        // order.
        for (index in 2 downTo 0) {
            list.add(ContributorHolder.ContributorDataWrapper(ContributorHolder.ContributorData(0, index + 1, 0), type))
        }
        return list
    }

    override fun getTransformDataSource(
        contributorRankListItems: List<ContributorRankListItemWrapper>,
        type: Int
    ): MutableList<ContributorHolder.ContributorDataWrapper> {
        val list: MutableList<ContributorHolder.ContributorDataWrapper> = ArrayList()
        val listSize = contributorRankListItems.size
        // Only input indexes 0 to 2 are read; any items beyond the third are ignored.
        for (index in 2 downTo 0) {
            // Example with two items: index 2 becomes a placeholder with value 3, then item[1]
            // gets value 2 and item[0] gets value 1.
            if (index < listSize) {
                val one: ContributorRankListItemWrapper = contributorRankListItems[index]
                // Real rows take uid and score from the proto entry and use the wrapper's own
                // rankType, not the type parameter.
                list.add(ContributorHolder.ContributorDataWrapper(ContributorHolder.ContributorData(one.item.uid, index + 1, one.item.score), one.rankType))
            } else {
                list.add(ContributorHolder.ContributorDataWrapper(ContributorHolder.ContributorData(0, index + 1, 0), type))
            }
        }
        LogFacade.info(TAG, "getTransformDataSource size ${list.size}")
        return list
    }
}
